/*
 * Holds the saved state of JsonTreeParser.parse across a suspension inside a DeepRecursiveScope,
 * which lets the recursion over nested values run without growing the call stack. The fields keep
 * the parser, the current key, the map being filled and the scope. On resume, invokeSuspend
 * records the value and re-enters parse with this object.
 */
package json;

import java.util.LinkedHashMap;

import kotlin.coroutines.Continuation;
import continuations.ContinuationBase;

import kotlin.DeepRecursiveScope;

public final class ParseContinuation extends ContinuationBase {
    public final JsonTreeParser owner;
    public JsonTreeParser parser;
    public int label;
    public Object value;
    public String key;
    public LinkedHashMap map;
    public DeepRecursiveScope result;

    public ParseContinuation(JsonTreeParser reader, Continuation continuation) {
        super(continuation);
        this.owner = reader;
    }

    @Override
    public final Object invokeSuspend(Object Result) {
        this.value = Result;
        // sign bit marks this call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        return JsonTreeParser.parse(this.owner, null, this);
    }
}

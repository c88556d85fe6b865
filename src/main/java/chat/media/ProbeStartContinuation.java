/*
 * Holds the saved state of ChatFileCache.resolveCachedFile across a suspension: the file, path and
 * callback fields keep its locals and label keeps the step reached. On resume, invokeSuspend
 * stores the incoming value and re-enters resolveCachedFile with null arguments and this object as
 * its continuation.
 */
package chat.media;

import java.io.File;

import continuations.ContinuationBase;

import kotlin.jvm.functions.Function1;

public final class ProbeStartContinuation extends ContinuationBase {
    public final ChatFileCache owner;
    public int label;
    public Object result;
    public File file;
    public String path;
    public Function1 callback;

    public ProbeStartContinuation(ChatFileCache owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // sign bit marks this call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveCachedFile(null, null, null, null, null, this);
    }
}

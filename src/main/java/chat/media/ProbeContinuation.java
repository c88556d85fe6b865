/*
 * Holds the saved state of ChatVideoCache.prepareVideoFile across a suspension: the fields keep
 * its locals and label keeps the step reached. On resume, invokeSuspend stores the result and
 * re-enters prepareVideoFile with null arguments and this object as its continuation.
 */
package chat.media;

import java.io.File;

import continuations.ContinuationBase;

public final class ProbeContinuation extends ContinuationBase {
    public final ChatVideoCache owner;
    public ChatVideoCache probe;
    public int label;
    public Object result;
    public Object value;
    public File file;

    public ProbeContinuation(ChatVideoCache owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object Result) {
        this.result = Result;
        // sign bit marks this call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        return this.owner.prepareVideoFile(null, null, this);
    }
}

/*
 * Resumes AuthViewModel.uploadAvatar: invokeSuspend stores the incoming value in result, sets the
 * sign bit of state, and calls uploadAvatar again with null and this object. The loader, context
 * and uri fields are not touched here.
 */
package app.chat2;

import android.content.Context;
import android.net.Uri;

import H5.ContinuationImpl;

public final class LoaderContinuation extends ContinuationImpl {
    public AuthViewModel loader;
    public Context context;
    public Uri uri;
    public Object result;
    public int state;
    public final AuthViewModel authViewModel;

    public LoaderContinuation(AuthViewModel authViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.authViewModel = authViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.authViewModel.uploadAvatar(null, this);
    }
}

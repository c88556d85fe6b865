package app.dispatch2;

import com.google.android.gms.common.api.Result;

/**
 * Callback that receives a {@link Result}.
 */
public interface ResultCallback
{
    /**
     * @param result the delivered {@link Result}
     */
    void onResult(Result result);
}

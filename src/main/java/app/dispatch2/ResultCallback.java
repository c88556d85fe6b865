package app.dispatch2;

/**
 * Callback that receives a {@link ResultData}.
 */
public interface ResultCallback
{
    /**
     * @param result the delivered {@link ResultData}
     */
    void onResult(ResultData result);
}

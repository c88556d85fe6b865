/*
 * Fetches a download link for a chat attachment as a coroutine body that does not suspend. It
 * sends a GET for the attachment, authorized by the token, through the secondary client held by
 * ChatVideoCache. It then reads "download_url" from the JSON reply and returns it as a String. An
 * unsuccessful status, an empty link or any thrown error gives null instead. create and invoke
 * follow the suspend-lambda pattern, copying the id and token into a fresh instance for each run.
 */
package chat.media;

import kotlin.Result;

import lang.Unit;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import continuations.SuspendLambda;

import org.json.JSONObject;

import kotlin.jvm.functions.Function2;

import text.StringUtils;

import kotlinx.coroutines.CoroutineScope;

import results.ResultKt;

import kotlin.io.CloseableKt;

import http.OkHttpClient;
import http.Response;
import okhttp3.ResponseBody;

import app.connect.Message2;

public final class AttachmentDownloadUrl extends SuspendLambda implements Function2 {
    public final String attachmentId;
    public final String token;
    /**
     * Set by create before invokeSuspend runs; the request itself is built only from the id and
     * token.
     */
    public Object scope;

    public AttachmentDownloadUrl(String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.attachmentId = str;
        this.token = str2;
    }

    public final Continuation create(Object value, Continuation continuation) {
        AttachmentDownloadUrl attachmentDownloadUrl = new AttachmentDownloadUrl(this.attachmentId, this.token, continuation);
        attachmentDownloadUrl.scope = value;
        return attachmentDownloadUrl;
    }

    public final Object invoke(Object scope, Object continuation) {
        // Runs the whole request on the calling thread, so the value returned is the link or null.
        return ((AttachmentDownloadUrl) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object resultArg) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(resultArg);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        String str = this.attachmentId;
        String str2 = this.token;
        Object result;
        try {
            // The token goes in a Bearer Authorization header; execute blocks until the reply
            // arrives or an IO error is thrown, and the outer catch turns such an error into null.
            Response execute = ((OkHttpClient) ChatVideoCache.secondaryClientLazy.getValue()).newCall(new Message2().url(app.api.ServerHost.url("https://im.chat.example/v1/attachments/" + str + "/download")).header("Authorization", "Bearer ".concat(str2)).method("GET", null).build()).execute();
            try {
                if (execute.isSuccessful()) {
                    ResponseBody responseBody = execute.body;
                    String bodyText = responseBody != null ? responseBody.string() : null;
                    // A missing body is parsed as empty text, which JSONObject rejects with an
                    // exception, so that case also ends as null.
                    JSONObject jsonObject2 = new JSONObject(bodyText == null ? "" : bodyText);
                    String string = jsonObject2.optString("download_url", "");
                    result = string;
                    // An absent key also gives "" through optString, so absent and empty links
                    // both give null.
                    if (StringUtils.isEmpty(string)) {
                        result = null;
                    }
                } else {
                    result = null;
                }
            } catch (Throwable th) {
                // Closes the response with the original error attached and rethrows it, so the
                // outer catch still records the failure.
                try {
                    throw th;
                } catch (Throwable th2) {
                    CloseableKt.closeFinally(execute, th);
                    throw th2;
                }
            }
            // Closes the response on the normal path once result is set.
            CloseableKt.closeFinally(execute, null);
        } catch (Throwable th3) {
            result = ResultKt.createFailure(th3);
        }
        // any failure yields null
        return !(result instanceof Result.Failure) ? result : null;
    }
}

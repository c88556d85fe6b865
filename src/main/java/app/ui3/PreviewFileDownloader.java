/*
 * Downloads a URL into a file under the app cache's file_preview folder inside a coroutine and
 * returns that File, reporting progress as a 0 to 1 fraction through a state holder. create makes
 * a fresh copy bound to a new continuation, and invoke runs that copy's invokeSuspend, which does
 * all the work in one pass without suspending. Any failure, including the file name check, is
 * rethrown without being wrapped.
 */
package app.ui3;

import android.content.Context;

import app.api.SessionManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public final class PreviewFileDownloader extends H5.j_2 implements O5.d_2 {
    public final Context context;
    public final String fileName;
    public final String url;
    public final S0.c0_2 progressState;

    public PreviewFileDownloader(Context context, String fileName, String url, S0.c0_2 progressState, F5.d_2 continuation) {
        super(2, continuation);
        this.context = context;
        this.fileName = fileName;
        this.url = url;
        this.progressState = progressState;
    }

    @Override
    public final F5.d_2 create(Object value, F5.d_2 continuation) {
        String url = this.url;
        S0.c0_2 progressState = this.progressState;
        return new PreviewFileDownloader(this.context, this.fileName, url, progressState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PreviewFileDownloader) create((Y5.x_2) scope, (F5.d_2) continuation)).invokeSuspend(B5.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object resultArg) {
        try {
            G5.a_2 coroutineSingletons = G5.a_2.COROUTINE_SUSPENDED;
            a.a_2.d(resultArg);
            File previewDir = new File(this.context.getCacheDir(), "file_preview");
            previewDir.mkdirs();
            File target = new File(previewDir, this.fileName);
            // The trailing separator stops a sibling folder such as file_preview2 from passing the
            // prefix test, and a name like "." that resolves to the folder itself is rejected as
            // well, as are names whose .. parts climb out.
            String previewDirPath = previewDir.getCanonicalPath() + File.separator;
            if (!target.getCanonicalPath().startsWith(previewDirPath)) {
                throw new IOException("Invalid file name: " + this.fileName);
            }
            URLConnection connection = new URL(this.url).openConnection();
            String token = SessionManager.getToken();
            // The bearer header is added only when the session returns a token; otherwise the
            // request is sent without it.
            if (token != null) {
                connection.setRequestProperty("Authorization", "Bearer ".concat(token));
            }
            connection.connect();
            int contentLength = connection.getContentLength();
            InputStream inputStream = connection.getInputStream();
            S0.c0_2 progressState = this.progressState;
            try {
                FileOutputStream outputStream = new FileOutputStream(target);
                try {
                    // Copies in 8192-byte chunks; with a content length of 20000 and full reads of
                    // 8192, 8192 and 3616 bytes, progress goes 0.4096, 0.8192, then 1.0.
                    byte[] buffer = new byte[8192];
                    long total = 0L;
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read <= 0) {
                            break;
                        }
                        outputStream.write(buffer, 0, read);
                        total += (long) read;
                        // When the server sends no length the value is -1, so no progress is
                        // written and the state keeps its previous value.
                        if (contentLength > 0) {
                            progressState.setValue(((float) total) / contentLength);
                        }
                    }
                } catch (Throwable th) {
                    kotlin.io.CloseableKt.closeFinally(outputStream, th);
                    throw th;
                }
                // The output file is closed before the input stream, and on failure each
                // closeFinally receives the pending exception so it is not lost.
                kotlin.io.CloseableKt.closeFinally(outputStream, null);
            } catch (Throwable th) {
                kotlin.io.CloseableKt.closeFinally(inputStream, th);
                throw th;
            }
            kotlin.io.CloseableKt.closeFinally(inputStream, null);
            return target;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Turns a list of content Uris into local files and returns the files that exist and are not
 * empty. copyOnly chooses between copyToCache and compressImageForUpload. Unlike the
 * Unit-returning actions, invoke passes invokeSuspend's result back, so the caller receives the
 * ArrayList. A failure on one Uri drops only that entry, so the output can be shorter than the
 * input, and the surviving files keep the input order.
 */
package app.chat2;

import android.content.Context;
import android.net.Uri;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class FileCollectAction extends SuspendLambda implements Function2 {
    public Object scope;
    public final Context context;
    /**
     * True copies each Uri as it is. False compresses it as an image.
     */
    public final boolean copyOnly;
    public final ChatViewModel viewModel;
    public final List uris;

    public FileCollectAction(List list, boolean z, ChatViewModel chatViewModel, Context context, Continuation continuation) {
        super(2, continuation);
        this.uris = list;
        this.copyOnly = z;
        this.viewModel = chatViewModel;
        this.context = context;
    }

    public final Continuation create(Object value, Continuation continuation) {
        ChatViewModel chatViewModel = this.viewModel;
        Context context = this.context;
        FileCollectAction fileCollectAction = new FileCollectAction(this.uris, this.copyOnly, chatViewModel, context, continuation);
        fileCollectAction.scope = value;
        return fileCollectAction;
    }

    public final Object invoke(Object scope, Object continuation) {
        return ((FileCollectAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        List uris = this.uris;
        ArrayList arrayList = new ArrayList();
        for (Uri uri : (List<Uri>) uris) {
            boolean copyOnly = this.copyOnly;
            ChatViewModel chatViewModel = this.viewModel;
            Context context = this.context;
            Object createFailure;
            // Any Throwable from either conversion is caught, and createFailure turns it into a
            // Result failure. That failure becomes null just below, so one bad Uri does not stop
            // the loop.
            try {
                if (copyOnly) {
                    createFailure = chatViewModel.copyToCache(context, uri);
                } else {
                    createFailure = ChatViewModel.compressImageForUpload(chatViewModel, context, uri);
                }
            } catch (Throwable e) {
                createFailure = ResultKt.createFailure(e);
            }
            // Reduces a caught failure to null so the file check below treats it the same as a
            // missing file.
            if (createFailure instanceof Result.Failure) {
                createFailure = null;
            }
            // Failed conversions and missing or empty files are skipped.
            File file = (File) createFailure;
            // A file must exist and hold at least one byte. For example, a zero-byte copy is
            // dropped.
            boolean z = file != null && file.exists() && file.length() > 0;
            if (!z) {
                file = null;
            }
            if (file != null) {
                arrayList.add(file);
            }
        }
        // An empty Uri list gives an empty ArrayList, not null.
        return arrayList;
    }
}

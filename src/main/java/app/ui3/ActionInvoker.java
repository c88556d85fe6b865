/*
 * Re-invokes ReportScreenKt.ReportScreen with a fixed set of captured arguments whenever this
 * two-argument function is called. The constructor stores thirteen screen values and callbacks
 * plus two ints. invoke passes those thirteen back unchanged, then adds its first argument and two
 * ints derived from flags and retryCount.
 */
package app.ui3;

import app.chat2.ChatViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionInvoker implements Function2 {
  public final int jobId;

  public final String title;

  public final String subtitle;

  public final String url;

  public final boolean enabled;

  public final ChatViewModel stateHolder;

  public final Function0 onSuccess;

  public final Function0 onFailure;

  public final Function0 onCancel;

  public final Function0 onRetry;

  public final Function0 onRefresh;

  public final Function0 onClose;

  public final Function0 onComplete;

  public final int flags;

  public final int retryCount;

  public ActionInvoker(
      int jobId,
      String title,
      String subtitle,
      String url,
      boolean enabled,
      ChatViewModel stateHolder,
      Function0 onSuccess,
      Function0 onFailure,
      Function0 onCancel,
      Function0 onRetry,
      Function0 onRefresh,
      Function0 onClose,
      Function0 onComplete,
      int flags,
      int retryCount) {
    this.jobId = jobId;
    this.title = title;
    this.subtitle = subtitle;
    this.url = url;
    this.enabled = enabled;
    this.stateHolder = stateHolder;
    this.onSuccess = onSuccess;
    this.onFailure = onFailure;
    this.onCancel = onCancel;
    this.onRetry = onRetry;
    this.onRefresh = onRefresh;
    this.onClose = onClose;
    this.onComplete = onComplete;
    this.flags = flags;
    this.retryCount = retryCount;
  }

  @Override
  public final Object invoke(Object composerObj, Object changedObj) {
    // The first argument must be an S0.o_2 and the second an Integer. Casting the second and
    // calling getClass on it throws on null or on a non-Integer; otherwise its value is ignored.
    S0.o_2 composer = (S0.o_2) composerObj;
    ((Integer) changedObj).getClass();
    // flags goes in with its lowest bit set, for example 6 becomes 7, while retryCount goes in as
    // is; both results become the last two ReportScreen arguments.
    int changed = S0.i_2.N(flags | 1);
    int changed1 = S0.i_2.N(retryCount);
    ReportScreenKt.ReportScreen(
        jobId,
        title,
        subtitle,
        url,
        enabled,
        stateHolder,
        onSuccess,
        onFailure,
        onCancel,
        onRetry,
        onRefresh,
        onClose,
        onComplete,
        composer,
        changed,
        changed1);
    return Unit.INSTANCE;
  }
}

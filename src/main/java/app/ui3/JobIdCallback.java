/*
 * Zero-argument callback that, when invoked, hands a job's id to a one-argument function.
 */
package app.ui3;

import com.belleno.app.data.model.Job;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class JobIdCallback implements Function0 {
  public final int mode;

  public final Function1 callback;

  public final Job job;

  public JobIdCallback(Function1 callback, Job job, int mode) {
    this.mode = mode;
    this.callback = callback;
    this.job = job;
  }

  @Override
  public final Object invoke() {
    // Both branches are identical, so mode does not change the outcome: callback receives
    // job.getId() on every call.
    switch (mode) {
      case 0:
        {
          Integer integer = job.getId();
          callback.invoke(integer);
          return Unit.INSTANCE;
        }
      default:
        {
          Integer integer = job.getId();
          callback.invoke(integer);
          return Unit.INSTANCE;
        }
    }
  }
}

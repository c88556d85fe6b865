package app.concurrent;

import app.dispatch2.DispatchRunnable;
import app.futures.Completer;
import app.push.task2.Mapper;
import app.ui.MiniappHostKt;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Helps transform the result of an input future using an async function. */
public final class ChainedFuture extends ForwardingFuture implements Runnable {
  /**
   * Hands the mayInterruptIfRunning flag of a successful cancel over to run(), which uses it
   * to cancel the future returned by the function.
   */
  public final LinkedBlockingQueue<Boolean> cancelQueue = new LinkedBlockingQueue<Boolean>(1);
  /** Signalled once, when run() has finished, whether it succeeded or failed. */
  public final CountDownLatch doneLatch = new CountDownLatch(1);
  /**
   * Both fields are cleared when run() finishes, so other threads read them into a local and check
   * for null first.
   */
  public AsyncFunction function;
  public Mapper inputFuture;
  /**
   * Volatile because run() writes it while get() and cancel() read it from other threads.
   */
  public volatile Mapper resultFuture;

  public ChainedFuture(
      AsyncFunction function,
      Mapper inputFuture) {
    this.function = function;
    // Fails with a NullPointerException at construction if no input future is given.
    inputFuture.getClass();
    this.inputFuture = inputFuture;
  }

  @Override
  public Object get() throws InterruptedException, ExecutionException {
    // Once the delegate is done, its result is returned straight away.
    if (!delegate.isDone()) {
      Mapper oldInputFuture = inputFuture;
      if (oldInputFuture != null) {
        // Waits for the input; if the input failed, its ExecutionException is thrown here.
        oldInputFuture.get();
      }
      // once we get here, either we've got an error, or the function has been applied
      doneLatch.await();
      Mapper oldResultFuture = resultFuture;
      if (oldResultFuture != null) {
        oldResultFuture.get();
      }
    }
    return delegate.get();
  }

  @Override
  public Object get(long timeout, TimeUnit unit)
      throws InterruptedException, ExecutionException, TimeoutException {
    if (!delegate.isDone()) {
      // The timeout is one budget shared by every wait. For example, 2 s is 2,000,000,000 ns; if
      // the input takes 0.5 s, 1.5 s are left for the latch and the function's future.
      long remainingNanos = unit.toNanos(timeout);
      Mapper oldInputFuture = inputFuture;
      if (oldInputFuture != null) {
        long inputStartTime = System.nanoTime();
        oldInputFuture.get(remainingNanos, TimeUnit.NANOSECONDS);
        // Math.max keeps a clock that goes backwards from adding time back to the budget.
        remainingNanos -= Math.max(0, System.nanoTime() - inputStartTime);
      }
      long latchStartTime = System.nanoTime();
      if (doneLatch.await(remainingNanos, TimeUnit.NANOSECONDS) == true) {
        remainingNanos -= Math.max(0, System.nanoTime() - latchStartTime);
        Mapper oldResultFuture = resultFuture;
        if (oldResultFuture != null) {
          oldResultFuture.get(remainingNanos, TimeUnit.NANOSECONDS);
        }
      } else {
        // run() did not finish within the budget that was left.
        throw new TimeoutException();
      }
      // only the time left over from the waits above is spent on the delegate
      return delegate.get(remainingNanos, TimeUnit.NANOSECONDS);
    }
    // The delegate is already done, so it gets the caller's full timeout.
    return delegate.get(timeout, unit);
  }

  @Override
  public boolean cancel(boolean mayInterruptIfRunning) {
    // Only a cancel that actually succeeds hands the flag over. The queue holds one element, so a
    // second put would block until run() takes the first.
    boolean cancelled = delegate.cancel(mayInterruptIfRunning);
    if (cancelled) {
      // hand the flag to run(), retrying if interrupted and restoring the interrupt afterwards
      boolean interrupted = false;
      try {
        while (true) {
          try {
            cancelQueue.put(mayInterruptIfRunning);
            break;
          } catch (InterruptedException e) {
            interrupted = true;
          }
        }
      } finally {
        if (interrupted) {
          Thread.currentThread().interrupt();
        }
      }
      // Cancellation also reaches the input and the function's future, whichever of them are still
      // set.
      Mapper oldInputFuture = inputFuture;
      if (oldInputFuture != null) {
        oldInputFuture.cancel(mayInterruptIfRunning);
      }
      Mapper oldResultFuture = resultFuture;
      if (oldResultFuture != null) {
        oldResultFuture.cancel(mayInterruptIfRunning);
      }
    }
    return cancelled;
  }

  @Override
  public void run() {
    try {
      Object sourceResult;
      try {
        // Waits for the input and keeps waiting through interrupts.
        sourceResult = PathMeasureInit.getUninterruptibly(inputFuture);
      } catch (CancellationException e) {
        // The input was cancelled, so cancel this future and return.
        cancel(false);
        return;
      } catch (ExecutionException e) {
        // With no listener, the failure is dropped and only the latch signals completion.
        Completer listener = this.listener;
        if(listener != null) {
          listener.setException(e.getCause());
        }
        return;
      }

      // resultFuture is published before the cancellation check. A cancel that comes after this
      // sees it and cancels it directly. A cancel that came before is handled in the else branch,
      // which waits on the queue until cancel() has put its flag.
      Mapper outputFuture =
          this.resultFuture =
              function.apply(sourceResult);
      if (!delegate.isCancelled()) {
        outputFuture.addListener(
            new DispatchRunnable(1, this, outputFuture, false), MiniappHostKt.getExecutor());
      } else {
        // Propagate cancellation to the future returned by the function.
        outputFuture.cancel(takeUninterruptibly(cancelQueue));
        // Free the resources
        this.resultFuture = null;
      }
    } catch (UndeclaredThrowableException e) {
      Completer listener = this.listener;
      if(listener != null) {
        listener.setException(e.getCause());
      }
    } catch (Exception e) {
      Completer listener = this.listener;
      if(listener != null) {
        listener.setException(e);
      }
    } catch (Error e) {
      Completer listener = this.listener;
      if(listener != null) {
        listener.setException(e);
      }
    } finally {
      // This runs on every path, so get() waiting on the latch always wakes. Clearing both fields
      // lets them be released.
      function = null;
      inputFuture = null;

      doneLatch.countDown();
    }
  }

  /**
   * Blocks until an element arrives, even through interrupts. If any interrupt happened, the
   * thread's interrupt flag is set again before returning.
   */
  public static <V> V takeUninterruptibly(LinkedBlockingQueue<V> queue) {
    boolean interrupted = false; // ensure interrupt flag is restored to original state
    try {
      while (true) {
        try {
          return queue.take();
        } catch (InterruptedException e) {
          interrupted = true;
        }
      }
    } finally {
      if (interrupted) {
        Thread.currentThread().interrupt();
      }
    }
  }
}

package app.dispatch2;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

/**
 * No-op {@link Runnable} that extends {@link AbstractOwnableSynchronizer}
 * so an owner thread can be recorded; its string form is the wrapped task's.
 */
public final class OwnerRunnable
        extends AbstractOwnableSynchronizer implements Runnable
{
	public final Task task;

	public OwnerRunnable(Task task) {
		super();
        this.task=task;
    }

    /**
     * Static helper because setExclusiveOwnerThread is protected; this exposes it to callers
     * outside the class.
     */
    public static void setOwner(OwnerRunnable runnable, Thread thread) {
        runnable.setExclusiveOwnerThread(thread);
    }

    @Override
    public final void run() {
    }

    @Override
    public final String toString() {
        // Throws NullPointerException if task is null.
        return task.toString();
    }
}

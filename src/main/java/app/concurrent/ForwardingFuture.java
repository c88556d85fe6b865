/*
 * Future wrapper that forwards cancel, both get methods, status checks and listener registration
 * to a delegate Mapper. It either wraps a given future or builds its own delegate through
 * FutureAdapter from a DispatchTask that is given this instance.
 */
package app.concurrent;

import app.adapter.FutureAdapter;
import app.futures.Completer;
import app.http.DispatchTask;
import app.push.task2.Mapper;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ForwardingFuture implements Mapper {
    public final Mapper delegate;
    public Completer listener;

    public ForwardingFuture() {
        this.delegate = FutureAdapter.create(new DispatchTask(4, this));
    }

    public ForwardingFuture(Mapper to) {
        this.delegate = to;
        // A null future fails here with NullPointerException.
        to.getClass();
    }

    /**
     * Returns the argument itself when it already forwards, so repeated wrapping never nests
     * wrappers.
     */
    public static ForwardingFuture wrap(Mapper mapper) {
        if (mapper instanceof ForwardingFuture)
            return (ForwardingFuture) mapper;
        return new ForwardingFuture(mapper);
    }

    /**
     * cancel and both get methods are not final, so subclasses can wrap them; the status and
     * listener methods are final.
     */
    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return this.delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(timeout, unit);
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }
}

/*
 * Runs submitted commands one at a time, in submission order, on a delegate executor chosen by the
 * constructor. Each constructor records a kind (0 plain Executor, 1 SafeExecutor, 2
 * ExecutorService), and that kind selects how execute wraps commands and how runNext dispatches
 * them. execute appends a wrapper that also holds this executor to queue under lock, and it starts
 * dispatch only when active is null. runNext polls the head into active and hands it to the
 * delegate; when queue is empty it leaves active null, so the next execute restarts the chain.
 */
package app.tasks;

import app.measurement.ServiceTaskRunnable;
import app.util.collections.Intrinsics;

import executors.SafeExecutor;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor implements Executor {
    public final Object lock;
    public final ArrayDeque queue;
    /**
     * The task last handed to the delegate; null means nothing is dispatched, which is the cue for
     * execute to start dispatch.
     */
    public Runnable active;

    public final Executor delegate;
    /**
     * Set once per constructor: 0, 1 or 2; every switch in this class branches on it.
     */
    public final int kind;


    public SerialExecutor(Executor executor) {
        this.kind = 0;
        this.lock = new Object();
        // Only this constructor null-checks its argument.
        Intrinsics.checkNotNullParameter(executor, "executor");
        this.delegate = executor;
        this.queue = new ArrayDeque();
    }

    public SerialExecutor(SafeExecutor executor) {
        this.kind = 1;
        this.lock = new Object();
        this.queue = new ArrayDeque();
        this.delegate = executor;

    }

    public SerialExecutor(ExecutorService executorService) {
       this.kind=2;
        this.lock = new Object();
        this.queue = new ArrayDeque();
        this.delegate = executorService;
    }


    private void enqueue(Runnable command) {
        Intrinsics.checkNotNullParameter(command, "command");
        synchronized (this.lock) {
            this.queue.offer(new StampImageRunnable(0,command, this));
            // Only a command arriving while idle triggers dispatch; later ones wait in queue until
            // runNext reaches them.
            if (this.active == null) {
                runNext();
            }
        }
    }

    public void runNext() {

        switch (this.kind) {
            case 0: {

                synchronized (this.lock) {
                    Runnable offer = (Runnable) this.queue.poll();
                    Runnable runnable = offer;
                    this.active = offer;
                    if (runnable != null) {
                        this.delegate.execute(runnable);
                        return;
                    }
                    return;
                }
            }
            case 1: {
                scheduleNext();
                return;
            }
            // Unlike the other branches this takes no lock itself; the call from execute already
            // holds lock.
            default: {
                Runnable runnable = (Runnable) this.queue.poll();
                this.active = runnable;
                if (runnable != null) {
                   ( (ExecutorService) this.delegate).execute(runnable);
                    return;
                }
                return;
            }
        }
    }


    @Override
    public void execute(Runnable command) {
        switch (this.kind){
            case 0: {
                enqueue(command);
                return;
            }

            case 1:


                synchronized (this.lock) {
                Runnable runnable = command;


                this.queue.add(new StampImageRunnable(this, runnable, 11));


                if (this.active == null) {
                    runNext();
                }
            }
            return;

            default: {
                synchronized (this.lock) {


                   this.queue.add(new ServiceTaskRunnable(25, this, command));
                    if (this.active == null) {
                        runNext();
                    }
                }
                return;
            }
        }
    }

    /**
     * Reports only tasks still queued; the dispatched active task is not counted.
     */
    public boolean hasPending() {
        boolean pending;
        synchronized (this.lock) {
            pending = !this.queue.isEmpty();
        }
        return pending;
    }

    private void scheduleNext() {
        synchronized (this.lock) {
            Runnable runnable = (Runnable) this.queue.poll();
            this.active = runnable;
            if (runnable != null) {
                ((SafeExecutor) this.delegate).execute(runnable);
            }
        }
    }
}

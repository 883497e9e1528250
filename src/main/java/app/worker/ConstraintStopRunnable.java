/*
 * Under the worker's lock object u, calls b() if the flag v is set, and otherwise passes the
 * stored ResultFuture to w.m. Holding the lock keeps the check and the call together against other
 * code synchronized on u.
 */
package app.worker;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import futures.ResultFuture;

public class ConstraintStopRunnable implements Runnable {
    public final ResultFuture future;
    public final ConstraintTrackingWorker worker;

    public ConstraintStopRunnable(ConstraintTrackingWorker constraintTrackingWorker, ResultFuture resultFuture) {
        this.worker = constraintTrackingWorker;
        this.future = resultFuture;
    }

    @Override // java.lang.Runnable
    public void run() {
        synchronized (this.worker.u) {
            if (this.worker.v) {
                this.worker.b();
            } else {
                this.worker.w.m(this.future);
            }
        }
    }
}

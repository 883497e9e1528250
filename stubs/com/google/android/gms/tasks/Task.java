package com.google.android.gms.tasks;

/**
 * Stand-in for a Play task. It is complete and successful from the start.
 */
public class Task {
    private final Object result;

    public Task(Object result) {
        this.result = result;
    }

    /** Adds a completion listener; it is told at once. */
    public void addOnCompleteListener(OnCompleteListener listener) {
        listener.onComplete(this);
    }

    /** The result. */
    public Object getResult() {
        return result;
    }

    /** Whether the task succeeded. */
    public boolean isSuccessful() {
        return true;
    }
}

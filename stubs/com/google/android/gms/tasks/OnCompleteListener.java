package com.google.android.gms.tasks;

/**
 * Stand-in for the Play task's completion listener.
 */
public interface OnCompleteListener {

    void onComplete(Task task);
}

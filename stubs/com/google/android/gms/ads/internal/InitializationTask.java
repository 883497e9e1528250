package com.google.android.gms.ads.internal;

import android.content.Context;

import app.callbacks.InitCallback;

/**
 * Stand-in for the ads SDK's tasks that initialise the settings manager off the calling thread,
 * one handed to each executor; both do the same work.
 */
public class InitializationTask implements Runnable {
    public final MobileAdsSettingManager manager;
    public final Context context;
    public final InitCallback listener;

    public InitializationTask(MobileAdsSettingManager manager, Context context, InitCallback listener) {
        this.manager = manager;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void run() {
        manager.finishInitialization(context);
    }
}

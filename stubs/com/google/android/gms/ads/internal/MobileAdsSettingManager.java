package com.google.android.gms.ads.internal;

import android.content.Context;
import android.os.RemoteException;

import app.callbacks.InitCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the ads SDK's settings manager, which runs its start-up. Nothing is fetched:
 * finishInitialization(Context) marks it initialised and tells the queued listeners.
 */
public class MobileAdsSettingManager {
    private static MobileAdsSettingManager instance;

    public final Object initLock = new Object();
    /** Listeners waiting for initialisation to finish. */
    public final List<InitCallback> initListeners = new ArrayList<>();
    public boolean isInitializing;
    public boolean isInitialized;
    public final Object settingManagerLock = new Object();
    public Remote remoteManager;
    /** Request configuration; nothing is configurable here. */
    public final Object requestConfiguration = new Object();

    public static synchronized MobileAdsSettingManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettingManager();
        }
        return instance;
    }

    /** The initialisation status: no adapter reports one here. */
    public Map<String, Object> getInitializationStatus() {
        return Collections.emptyMap();
    }

    /** Makes the remote manager ready. */
    public void ensureRemoteManager(Context context) {
        if (remoteManager == null) {
            remoteManager = new Remote();
        }
    }

    /** Initialises on the calling thread and tells every queued listener. */
    public void finishInitialization(Context context) {
        List<InitCallback> listeners;
        synchronized (initLock) {
            isInitializing = false;
            isInitialized = true;
            listeners = new ArrayList<>(initListeners);
            initListeners.clear();
        }
        for (InitCallback listener : listeners) {
            listener.onInitializationComplete(getInitializationStatus());
        }
    }

    /** The remote settings manager; it keeps nothing. */
    public static class Remote {

        public void setInitializationListener(AdapterInitializationListener listener) throws RemoteException {
        }

        public void setAdapterCreator(AdapterCreator adapterCreator) throws RemoteException {
        }
    }
}

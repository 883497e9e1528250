/*
 * Start screen that begins ads initialization, resets player data on a first start, then after 500
 * ms opens MainActivity with a fade and finishes. MobileAdsSettingManager's initLock decides
 * whether this call starts the work. Its settingManagerLock covers the remote manager setup and
 * the choice of thread. The Timer made at the end of onCreate is cancelled in onDestroy.
 */
package com.quiz.thousand_logos;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.WindowManager;

import app.billing.GamePrefs;

import app.callbacks.InitCallback;

import com.google.android.gms.ads.internal.AdExecutors;
import com.google.android.gms.ads.internal.AdFlags;
import com.google.android.gms.ads.internal.AdLogger;
import com.google.android.gms.ads.internal.AdapterCreator;
import com.google.android.gms.ads.internal.AdapterInitializationListener;
import com.google.android.gms.ads.internal.ClientSingletons;
import com.google.android.gms.ads.internal.InitializationTask;
import com.google.android.gms.ads.internal.InitializationThreadFlag;
import com.google.android.gms.ads.internal.MobileAdsSettingManager;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("CustomSplashScreen")
public class SplashScreenActivity extends app.base.BaseActivity {

    public static final int DEFAULT_COUNT = 0;
    public GamePrefs playerRepo;
    public Timer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Context applicationContext = getApplicationContext();
        // The same InitCallback.INSTANCE is queued or called, and in the background cases it is
        // handed to InitializationTask.
        InitCallback listener = InitCallback.INSTANCE;
        MobileAdsSettingManager settingManager = MobileAdsSettingManager.getInstance();

        // queue the listener; only the first caller starts the ads initialization
        boolean startInitialization = false;
        synchronized (settingManager.initLock) {
            // While isInitializing is set the listener is only queued. If neither isInitializing
            // nor isInitialized is set, this caller sets isInitializing and starts the work.
            // Otherwise the listener is called right away.
            if (settingManager.isInitializing) {
                settingManager.initListeners.add(listener);
            } else if (!settingManager.isInitialized) {
                settingManager.isInitializing = true;
                settingManager.initListeners.add(listener);
                startInitialization = true;
            } else {
                listener.onInitializationComplete(settingManager.getInitializationStatus());
            }
        }

        // Only the call that set isInitializing gets here. startInitialization is read after
        // initLock is released, so the two locks are not held together.
        if (startInitialization) {
            if (applicationContext == null) {
                throw new IllegalArgumentException("Context cannot be null.");
            }
            synchronized (settingManager.settingManagerLock) {
                try {
                    // ensureRemoteManager comes first because the next two calls go through
                    // settingManager.remoteManager.
                    settingManager.ensureRemoteManager(applicationContext);
                    settingManager.remoteManager.setInitializationListener(new AdapterInitializationListener(settingManager));
                    settingManager.remoteManager.setAdapterCreator(new AdapterCreator());
                    Objects.requireNonNull(settingManager.requestConfiguration);
                    Objects.requireNonNull(settingManager.requestConfiguration);
                } catch (RemoteException e) {
                    AdLogger.error("MobileAdsSettingManager initialization failed", e);
                }
                // Loaded before the check below reads AdFlags.OFF_THREAD_INITIALIZATION.
                AdFlags.load(applicationContext);
                // The two executors are used only when a thread flag and the
                // AdFlags.OFF_THREAD_INITIALIZATION value are both true. Otherwise the work runs
                // synchronously here, on the thread calling onCreate.
                if (InitializationThreadFlag.ON_BACKGROUND_THREAD.get() && ClientSingletons.INSTANCE.flags.get(AdFlags.OFF_THREAD_INITIALIZATION)) {
                    AdLogger.debug("Initializing on bg thread");
                    // ON_BACKGROUND_THREAD is tested first, so with both thread flags true the
                    // work goes to BACKGROUND, not SINGLE_BACKGROUND.
                    AdExecutors.BACKGROUND.execute(new InitializationTask(settingManager, applicationContext, listener));
                } else if (InitializationThreadFlag.ON_SINGLE_BACKGROUND_THREAD.get() && ClientSingletons.INSTANCE.flags.get(AdFlags.OFF_THREAD_INITIALIZATION)) {
                    AdExecutors.SINGLE_BACKGROUND.execute(new InitializationTask(settingManager, applicationContext, listener));
                } else {
                    AdLogger.debug("Initializing on calling thread");
                    // In this branch initialization finishes before onCreate goes on to the player
                    // reset and the timer.
                    settingManager.finishInitialization(applicationContext);
                }
            }
        }

        Context appContext = getApplicationContext();
        playerRepo = new GamePrefs(appContext);

        // A missing "first_start_day" reads as 0, equal to DEFAULT_COUNT. So a first launch, and
        // any launch while it is still 0, resets all player data.
        int dayNumber = appContext.getSharedPreferences("FirstStart", Context.MODE_PRIVATE).getInt("first_start_day", 0);
        if (dayNumber == DEFAULT_COUNT) {
            playerRepo.resetAll();
        }

        timer = new Timer();
        // Runs once, 500 ms after scheduling, on the Timer's own thread rather than the UI thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                // finish takes the splash off the back stack, so Back from MainActivity does not
                // return here.
                finish();
            }
        }, 500);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A splash that is gone opens no screen, and the timer's thread ends.
        timer.cancel();
    }
}

package com.quiz.thousand_logos;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.WindowManager;

import app.billing.GamePrefs;

import app.callbacks.InitCallback;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import q2.i2_2;
import q2.j2_2;
import q2.l2_2;
import q2.m2_2;
import q2.n_2;

import s3.c90;
import s3.es;
import s3.n00;
import s3.u80;
import s3.uq;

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
        InitCallback listener = InitCallback.INSTANCE;
        m2_2 settingManager = m2_2.b();

        // queue the listener; only the first caller starts the ads initialization
        boolean startInitialization = false;
        synchronized (settingManager.a) {
            // While c is set the listener is only queued. If neither c nor d is set, this caller
            // sets c and starts the work. Otherwise the listener is called right away.
            if (settingManager.c) {
                settingManager.b.add(listener);
            } else if (!settingManager.d) {
                settingManager.c = true;
                settingManager.b.add(listener);
                startInitialization = true;
            } else {
                listener.a(settingManager.a());
            }
        }

        if (startInitialization) {
            if (applicationContext == null) {
                throw new IllegalArgumentException("Context cannot be null.");
            }
            synchronized (settingManager.e) {
                try {
                    settingManager.e(applicationContext);
                    settingManager.f.b3(new l2_2(settingManager));
                    settingManager.f.f3(new n00());
                    Objects.requireNonNull(settingManager.g);
                    Objects.requireNonNull(settingManager.g);
                } catch (RemoteException e) {
                    c90.h("MobileAdsSettingManager initialization failed", e);
                }
                uq.c(applicationContext);
                // The two executors are used only when a flag and the uq.S7 value are both true.
                // Otherwise the work runs synchronously here, on the thread calling onCreate.
                if ((Boolean) es.a.e() && (Boolean) n_2.d.c.a(uq.S7)) {
                    c90.b("Initializing on bg thread");
                    u80.a.execute(new i2_2(settingManager, applicationContext, listener));
                } else if ((Boolean) es.b.e() && (Boolean) n_2.d.c.a(uq.S7)) {
                    u80.b.execute(new j2_2(settingManager, applicationContext, listener));
                } else {
                    c90.b("Initializing on calling thread");
                    settingManager.d(applicationContext);
                }
            }
        }

        Context appContext = getApplicationContext();
        playerRepo = new GamePrefs(appContext);

        // A missing first_start_day reads as 0, which equals DEFAULT_COUNT and resets all player
        // data.
        int dayNumber = appContext.getSharedPreferences("FirstStart", Context.MODE_PRIVATE).getInt("first_start_day", 0);
        if (dayNumber == DEFAULT_COUNT) {
            playerRepo.resetAll();
        }

        // After 500 ms this opens MainActivity and finishes the splash, so Back does not return to
        // it. run executes on the Timer thread, not the main thread.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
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

package com.google.android.gms.ads.internal;

/**
 * Stand-in for the ads SDK's initialisation status listener given to the settings manager.
 */
public class AdapterInitializationListener {
    public final MobileAdsSettingManager manager;

    public AdapterInitializationListener(MobileAdsSettingManager manager) {
        this.manager = manager;
    }
}

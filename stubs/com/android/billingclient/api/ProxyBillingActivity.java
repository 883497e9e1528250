package com.android.billingclient.api;

import android.app.Activity;

/**
 * Stand-in for the billing library's screen that shows the Play purchase dialog. Nothing starts
 * it, as the stand-in client never gets a buy intent.
 */
public class ProxyBillingActivity extends Activity {
}

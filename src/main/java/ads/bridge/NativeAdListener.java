/*
 * Relays native ad events from an AbstractAdViewAdapter to a listener that must be an o10. A load
 * failure goes to the listener's e method with the adapter, the loaded callback e does nothing,
 * and opened and closed are always forwarded through the listener's a field. Clicks and
 * impressions are gated by the listener's b, a NativeAdData, and by its c field. Each forwarding
 * call catches and logs RemoteException.
 */
package ads.bridge;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;

import j3.m_2;

import java.util.Objects;

import com.google.android.gms.ads.LoadAdError;

import m2.g_2;

import com.google.android.gms.ads.internal.AdLogger;
import s3.o10;

import u2.l_2;

public final class NativeAdListener extends k2.c_2 implements
    g_2.a_2, m2.e_2.b_2, m2.e_2.a_2
{
  
  public final AbstractAdViewAdapter adapter;
  public final l_2 listener;

  public NativeAdListener(AbstractAdViewAdapter adapter, l_2 listener) {
    this.adapter = adapter;
    this.listener = listener;
  }

  /**
   * Left empty, so a successful load produces no relay from this listener.
   */
  @Override
  public final void e() {}

  @Override
  public final void c(LoadAdError adError) {((o10) listener).e(adapter, adError);}

  @Override
  public final void O() {
    o10 callback = (o10) listener;
    Objects.requireNonNull(callback);
    m_2.d("#008 Must be called on the main UI thread.");
    NativeAdData adData = callback.b;
    // Traced: c non-null relays at once; c null with b null logs and stops; c null with a b whose
    // overrideClickHandling is false logs a debug line and stops; otherwise the click is relayed.
    if (callback.c == null) {
      if (adData == null) {
        AdLogger.i("#007 Could not call remote method.", (RemoteException) null);
        return;
      }
      if (!adData.overrideClickHandling) {
        AdLogger.debug("Could not call onAdClicked since setOverrideClickHandling is not set to true");
        return;
      }
    }
    AdLogger.debug("Adapter called onAdClicked.");
    try {
      callback.a.b();
    } catch (RemoteException e) {
      AdLogger.i("#007 Could not call remote method.", e);
    }
  }

  @Override
  public final void b() {
    o10 callback = (o10) listener;
    Objects.requireNonNull(callback);
    m_2.d("#008 Must be called on the main UI thread.");
    AdLogger.debug("Adapter called onAdClosed.");
    try {
      callback.a.d();
    } catch (RemoteException e) {
      AdLogger.i("#007 Could not call remote method.", e);
    }
  }

  @Override
  public final void d() {
    o10 callback = (o10) listener;
    Objects.requireNonNull(callback);
    m_2.d("#008 Must be called on the main UI thread.");
    NativeAdData adData = callback.b;
    // Same gate as O, but on overrideImpressionRecording, before the impression is relayed through
    // a.o.
    if (callback.c == null) {
      if (adData == null) {
        AdLogger.i("#007 Could not call remote method.", (RemoteException) null);
        return;
      }
      if (!adData.overrideImpressionRecording) {
        AdLogger.debug("Could not call onAdImpression since setOverrideImpressionRecording is not set to true");
        return;
      }
    }
    AdLogger.debug("Adapter called onAdImpression.");
    try {
      callback.a.o();
    } catch (RemoteException e) {
      AdLogger.i("#007 Could not call remote method.", e);
    }
  }

  @Override
  public final void f() {
    o10 callback = (o10) listener;
    Objects.requireNonNull(callback);
    m_2.d("#008 Must be called on the main UI thread.");
    AdLogger.debug("Adapter called onAdOpened.");
    try {
      callback.a.m();
    } catch (RemoteException e) {
      AdLogger.i("#007 Could not call remote method.", e);
    }
  }
}

/*
 * Relays banner ad events from an AbstractAdViewAdapter to a listener that must be an o10, or each
 * event's cast throws ClassCastException. A load failure goes straight to the listener's b method
 * together with the adapter. The loaded, opened, clicked, closed and app-event callbacks each pass
 * the "#008" message to m_2.d, log a debug line and call one method on the listener's a field. In
 * those five relays a RemoteException is caught and logged, so it never reaches whoever raised the
 * event.
 */
package ads.bridge;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;

import j3.m_2;

import java.util.Objects;

import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.internal.AdLogger;
import s3.o10;

import u2.h_2;

/**
 * <p>The {@link BannerAdListener} listens to banner ad events and forwards them to the adapter's listener.
 */
public final class BannerAdListener extends k2.c_2
    implements l2.c_2, q2.a_2 {
  
  public final AbstractAdViewAdapter adapter;
  public final h_2 listener;

  /**
   * Both references are kept for this object's whole life; the adapter is what c hands back to the
   * listener with each load error.
   */
  public BannerAdListener(AbstractAdViewAdapter adapter, h_2 listener) {
    this.adapter = adapter;
    this.listener = listener;
  }

  @Override
  public final void c(LoadAdError adError) {((o10) listener).b(adapter, adError);}

  @Override
  public final void e() {
    o10 callback = (o10) listener;
    // Throws NullPointerException here, before any logging or remote call, when the listener was
    // null.
    Objects.requireNonNull(callback);
    m_2.d("#008 Must be called on the main UI thread.");
    AdLogger.debug("Adapter called onAdLoaded.");
    try {
      callback.a.k();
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

  @Override
  public final void O() {
    o10 callback = (o10) listener;
    Objects.requireNonNull(callback);
    m_2.d("#008 Must be called on the main UI thread.");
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
  public final void a(String name, String info) {
    o10 callback = (o10) listener;
    Objects.requireNonNull(callback);
    m_2.d("#008 Must be called on the main UI thread.");
    AdLogger.debug("Adapter called onAppEvent.");
    try {
      callback.a.Q1(name, info);
    } catch (RemoteException e) {
      AdLogger.i("#007 Could not call remote method.", e);
    }
  }
}

package ads.bridge;

import com.google.ads.mediation.AbstractAdViewAdapter;

import com.google.android.gms.ads.LoadAdError;

import s3.o10;

import u2.j_2;

/**
 * <p>The {@link InterstitialLoadCallback} listens to interstitial ad load events and forwards them to the adapter's
 * listener.
 */
public final class InterstitialLoadCallback extends t2.b_2 {
  
  public final AbstractAdViewAdapter adapter;
  public final j_2 listener;

  public InterstitialLoadCallback(AbstractAdViewAdapter adapter, j_2 listener) {
    this.adapter = adapter;
    this.listener = listener;
  }

  @Override
  public final void g(Object interstitialAd) {
    // Stored on the adapter before the full-screen callback is attached and before the listener is
    // told. A non-t2.a_2 ad throws ClassCastException.
    adapter.mInterstitialAd = (t2.a_2)interstitialAd;
    adapter.mInterstitialAd.c(new InterstitialFullScreenCallback(adapter, listener));
    ((o10) listener).f(adapter);
  }

  @Override
  public final void e(LoadAdError adError) {((o10) listener).d(adapter, adError);}
}

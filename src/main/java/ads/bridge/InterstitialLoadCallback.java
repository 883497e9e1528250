package ads.bridge;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import s3.o10;

import u2.j_2;

/**
 * <p>The {@link InterstitialLoadCallback} listens to interstitial ad load events and forwards them to the adapter's
 * listener.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
  
  public final AbstractAdViewAdapter adapter;
  public final j_2 listener;

  public InterstitialLoadCallback(AbstractAdViewAdapter adapter, j_2 listener) {
    this.adapter = adapter;
    this.listener = listener;
  }

  @Override
  public final void onAdLoaded(InterstitialAd interstitialAd) {
    // Stored on the adapter before the full-screen callback is attached and before the listener is
    // told.
    adapter.mInterstitialAd = interstitialAd;
    adapter.mInterstitialAd.setFullScreenContentCallback(new InterstitialFullScreenCallback(adapter, listener));
    ((o10) listener).f(adapter);
  }

  @Override
  public final void onAdFailedToLoad(LoadAdError adError) {((o10) listener).d(adapter, adError);}
}

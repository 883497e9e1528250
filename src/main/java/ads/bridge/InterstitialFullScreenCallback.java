package ads.bridge;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.FullScreenContentCallback;

import s3.o10;

import u2.j_2;

/**
 * <p>The {@link InterstitialFullScreenCallback} listens to full screen content events of an interstitial ad and forwards them to the
 * adapter's listener.
 */
public final class InterstitialFullScreenCallback extends FullScreenContentCallback {
  
  /**
   * Holds the same adapter and listener as the load callback, so full-screen events report the
   * adapter that loaded the ad. Both handlers cast the listener to o10.
   */
  public final AbstractAdViewAdapter adapter;
  public final j_2 listener;

  public InterstitialFullScreenCallback(AbstractAdViewAdapter adapter, j_2 listener) {
    this.adapter = adapter;
    this.listener = listener;
  }

    @Override
    public final void onAdDismissedFullScreenContent() {
        ((o10) listener).a(adapter);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        ((o10) listener).g(adapter);
    }

}

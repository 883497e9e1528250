/*
 * Copies a native ad's assets once, at construction, from a g_2 that must be an fv. Text, rating,
 * store, price and media are read through its a member; images, icon and video controller are
 * taken from b, c and d. Each remote read has its own try block, so a RemoteException is logged
 * and leaves only that field null while later reads still run.
 */
package ads.bridge;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;
import java.util.Objects;

import k2.o_2;

import m2.g_2;

import q3.b_2;

import com.google.android.gms.ads.internal.AdLogger;
import s3.fv;

public final class NativeAdData {
  public String headline;
  public List images;
  public String body;
  public m2.c_2 icon;
  public String callToAction;
  public String advertiser;
  public Double starRating;
  public String store;
  public String price;
  public Object mediaObject;
  public boolean overrideImpressionRecording;
  public boolean overrideClickHandling;
  public o_2 videoController;
  public Bundle extras;
  

  public NativeAdData(g_2 ad) {
       fv unifiedNativeAd = (fv)ad;
    Objects.requireNonNull(unifiedNativeAd);
    extras = new Bundle();
    try {
      headline = unifiedNativeAd.a.r();
    } catch (RemoteException e) {
      AdLogger.e("", e);
    }
    images = unifiedNativeAd.b;
    try {
      body = unifiedNativeAd.a.k();
    } catch (RemoteException e) {
      AdLogger.e("", e);
    }
    icon = unifiedNativeAd.c;
    try {
      callToAction = unifiedNativeAd.a.m();
    } catch (RemoteException e) {
      AdLogger.e("", e);
    }
    try {
      advertiser = unifiedNativeAd.a.j();
    } catch (RemoteException e) {
      AdLogger.e("", e);
    }

    try {
      // A returned -1 leaves starRating null; any other value, such as 4.5, is boxed into it.
      double rating = unifiedNativeAd.a.b();
      // -1 means no rating
      if (rating != -1) {
        starRating = rating;
      }
    } catch (RemoteException e) {
      AdLogger.e("", e);
    }

    try {
      store = unifiedNativeAd.a.v();
    } catch (RemoteException e) {
      AdLogger.e("", e);
    }
    try {
      price = unifiedNativeAd.a.p();
    } catch (RemoteException e) {
      AdLogger.e("", e);
    }
    try {
      q3.a_2 wrappedMedia = unifiedNativeAd.a.n();
      mediaObject = wrappedMedia != null ? b_2.o0(wrappedMedia) : null;
    } catch (RemoteException e) {
      AdLogger.e("", e);
    }

    // NativeAdListener checks these flags before relaying clicks and impressions when its
    // listener's c is null.
    overrideImpressionRecording = true;
    overrideClickHandling = true;



    try {
      // a.e() is read twice; when non-null it is handed to d.a, and d becomes videoController
      // whether or not that step ran or threw.
      if (unifiedNativeAd.a.e() != null) {
          unifiedNativeAd.d.a(unifiedNativeAd.a.e());
      }
    } catch (RemoteException e) {
        AdLogger.e("Exception occurred while getting video controller", e);
    }
    videoController = unifiedNativeAd.d;
  }

}

// Stand-in for the StartApp SDK (ad service client, not rebuilt).
package com.startapp.sdk.ads.nativead;

public interface NativeAdDisplayListener {
    void adClicked(NativeAdDetails nativeAd);
}

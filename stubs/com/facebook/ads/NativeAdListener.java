// Stand-in for the Meta Audience Network SDK (ad service client, not rebuilt).
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
}

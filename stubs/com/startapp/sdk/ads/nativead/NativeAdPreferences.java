// Stand-in for the StartApp SDK (ad service client, not rebuilt): what native ads to ask for.
package com.startapp.sdk.ads.nativead;

public class NativeAdPreferences {
}

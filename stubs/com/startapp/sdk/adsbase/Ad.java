// Stand-in for the StartApp SDK (ad service client, not rebuilt): any ad.
package com.startapp.sdk.adsbase;

public abstract class Ad {
}

// Stand-in for the Meta Audience Network SDK (ad service client, not rebuilt): any ad.
package com.facebook.ads;

public interface Ad {
}

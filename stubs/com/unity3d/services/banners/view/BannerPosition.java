// Stand-in for the Unity Ads SDK (ad service client, not rebuilt): where a banner sits.
package com.unity3d.services.banners.view;

public enum BannerPosition { BOTTOM_CENTER }

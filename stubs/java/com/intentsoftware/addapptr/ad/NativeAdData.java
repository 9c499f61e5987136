// Stand-in for the AATKit (AddApptr) ads SDK: shows no ad.
package com.intentsoftware.addapptr.ad;

/**
 * One loaded native ad. Nothing loads ads here, so AATKit.getNativeAd always returns null.
 */
public interface NativeAdData {
}

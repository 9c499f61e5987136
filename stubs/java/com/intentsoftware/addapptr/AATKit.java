// Stand-in for the AATKit (AddApptr) ads SDK: shows no ad.
package com.intentsoftware.addapptr;

import com.intentsoftware.addapptr.ad.NativeAdData;

/**
 * Entry point of the ads SDK. Placements are only numbered; nothing is loaded or shown.
 */
public class AATKit {

    private static int placements = 0;

    /**
     * Receives the SDK's ad events. None are sent here, so it asks nothing of the implementer.
     */
    public interface Delegate {
    }

    public static void init(AATKitConfiguration configuration) {
    }

    /**
     * Returns a new placement id.
     */
    public static int createPlacement(String name, PlacementSize size) {
        return placements++;
    }

    /**
     * Returns a new placement id.
     */
    public static int createNativeAdPlacement(String name, boolean supportsMainImage) {
        return placements++;
    }

    /**
     * No native ad is ever loaded, so this is always null.
     */
    public static NativeAdData getNativeAd(int placementId) {
        return null;
    }

    public static void showPlacement(int placementId) {
    }

    public static void startPlacementAutoReload(int placementId) {
    }
}

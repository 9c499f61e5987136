// Stand-in for the AATKit (AddApptr) ads SDK: shows no ad.
package com.intentsoftware.addapptr;

/**
 * The kinds of placement the app creates.
 */
public enum PlacementSize {
    Banner320x53,
    Fullscreen
}

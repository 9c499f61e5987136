// Stand-in for the StartApp ads SDK: shows no ad.
package com.startapp.sdk.ads.nativead;

import android.graphics.Bitmap;
import android.view.View;

/**
 * One loaded native ad. Nothing loads ads here, so no instance ever exists.
 */
public interface NativeAdDetails {

    Bitmap getImageBitmap();

    String getTitle();

    String getDescription();

    boolean isApp();

    void registerViewForInteraction(View view);
}

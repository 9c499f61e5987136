// Stand-in for the AATKit (AddApptr) ads SDK: shows no ad.
package com.intentsoftware.addapptr;

import android.app.Application;

/**
 * Settings handed to AATKit.init. With no ad service they change nothing.
 */
public class AATKitConfiguration {

    public AATKitConfiguration(Application application) {
    }

    public void setDelegate(AATKit.Delegate delegate) {
    }

    public void setShouldSkipRules(boolean shouldSkipRules) {
    }

    public void setTestModeAccountId(int testModeAccountId) {
    }
}

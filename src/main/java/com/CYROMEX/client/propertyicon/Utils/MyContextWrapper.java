package com.CYROMEX.client.propertyicon.Utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Wraps a context in one whose configuration uses the given language.
 */
public class MyContextWrapper extends ContextWrapper {

    public MyContextWrapper(Context base) {
        super(base);
    }

    /**
     * An empty language leaves the configuration as it is.
     */
    public static ContextWrapper wrap(Context context, String language) {
        if (!language.isEmpty()) {
            Configuration config = new Configuration(context.getResources().getConfiguration());
            config.setLocale(new Locale(language));
            context = context.createConfigurationContext(config);
        }
        return new MyContextWrapper(context);
    }
}

// Stands in for Twitter Kit 3.3.0 (com.twitter.sdk.android), which no registry serves: setting the
// kit up just keeps the application context; there is no sign-in service behind it.
package com.twitter.sdk.android.core;

import android.content.Context;

public class Twitter {
    private static volatile Context appContext;

    public static void initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}

// Stands in for Twitter Kit 3.3.0 (com.twitter.sdk.android), which no registry serves: setting the
// kit up does nothing; there is no sign-in service behind it.
package com.twitter.sdk.android.core;

import android.content.Context;

public class Twitter {
    /**
     * Empty here, unlike Twitter Kit, which sets up its singleton.
     */
    public static void initialize(Context context) {
    }
}

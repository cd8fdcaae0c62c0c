// Stands in for Twitter Kit 3.3.0 (com.twitter.sdk.android), which no registry serves: the tweet
// composer opens the twitter.com web intent for the link (an ACTION_VIEW for a browser), as the
// kit does without the Twitter app. Nothing is uploaded through the kit, so its UPLOAD_SUCCESS
// broadcast is never sent.
package com.twitter.sdk.android.tweetcomposer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.net.URL;

public class TweetComposer {
    public static class Builder {
        private final Context context;
        private URL url;

        public Builder(Context context) {
            if (context == null) throw new IllegalArgumentException("Context must not be null.");
            this.context = context;
        }

        public Builder url(URL url) {
            if (url == null) throw new IllegalArgumentException("url must not be null.");
            this.url = url;
            return this;
        }

        public void show() {
            // Always the web intent here; Twitter Kit first tries the Twitter app.
            Uri.Builder uri = Uri.parse("https://twitter.com/intent/tweet").buildUpon().appendQueryParameter("text", "");
            if (url != null) uri.appendQueryParameter("url", url.toString());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri.build());
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}

// Stands in for RongCloud's io.rong.message.ImageMessage: a picture message body.
package io.rong.message;

import android.net.Uri;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag("RC:ImgMsg")
public class ImageMessage extends MessageContent {
    private final Uri thumUri;

    private ImageMessage(Uri thumUri) { this.thumUri = thumUri; }

    /** The local file is the picture itself: here it is not uploaded, the thumbnail Uri is what travels. */
    public static ImageMessage obtain(Uri thumUri, Uri localUri) { return new ImageMessage(thumUri); }

    public Uri getThumUri() { return thumUri; }
}

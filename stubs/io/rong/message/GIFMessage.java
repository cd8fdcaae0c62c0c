// Stands in for RongCloud's io.rong.message.GIFMessage: an animated picture message body.
package io.rong.message;

import android.net.Uri;
import io.rong.imlib.model.MessageContent;

public class GIFMessage extends MessageContent {
    private GIFMessage() {}

    /**
     * localUri is dropped here; RongCloud's GIFMessage keeps it (getLocalUri).
     */
    public static GIFMessage obtain(Uri localUri) { return new GIFMessage(); }
}

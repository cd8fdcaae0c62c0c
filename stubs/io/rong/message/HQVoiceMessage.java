// Stands in for RongCloud's io.rong.message.HQVoiceMessage: a voice clip message body (file + seconds).
package io.rong.message;

import android.net.Uri;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag("RC:HQVCMsg")
public class HQVoiceMessage extends MessageContent {
    private final Uri fileUrl;
    private final int duration;

    private HQVoiceMessage(Uri fileUrl, int duration) { this.fileUrl = fileUrl; this.duration = duration; }

    public static HQVoiceMessage obtain(Uri localPath, int duration) { return new HQVoiceMessage(localPath, duration); }

    /**
     * Returns obtain's local path; RongCloud gives the uploaded file's URL here.
     */
    public Uri getFileUrl() { return fileUrl; }

    public int getDuration() { return duration; }
}

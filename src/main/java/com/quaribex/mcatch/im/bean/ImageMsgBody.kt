package com.quaribex.mcatch.im.bean

/** An image, or a location (map picture with its coordinates and place name). */
class ImageMsgBody : MsgBody() {
    var thumbUrl: String = ""
    /**
     * Both stay 0.0 unless set, so a real place at 0,0 looks the same as a plain image.
     */
    var lat: Double = 0.0
    var lng: Double = 0.0
    var poi: String = ""
}

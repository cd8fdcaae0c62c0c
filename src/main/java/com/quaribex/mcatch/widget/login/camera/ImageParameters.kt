package com.quaribex.mcatch.widget.login.camera

/**
 * Sizes and orientations of the camera preview; the covers above and below the preview leave a
 * square window in its middle.
 */
class ImageParameters {
    var mDisplayOrientation = 0
    var mLayoutOrientation = 0
    var mCoverHeight = 0
    var mCoverWidth = 0
    var mPreviewHeight = 0
    var mPreviewWidth = 0

    /**
     * Orientation 0 or 180 counts as portrait. Any other value counts as landscape.
     */
    fun isPortrait() = mLayoutOrientation == 0 || mLayoutOrientation == 180

    /** The size of each cover: half the difference between the preview's long and short sides. */
    fun calculateCoverWidthHeight() = Math.abs(mPreviewHeight - mPreviewWidth) / 2
}

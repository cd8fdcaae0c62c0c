package com.quaribex.mcatch.im.util

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore

/** Opens the gallery or the camera; the picture comes back to the activity's onActivityResult under requestCode. */
object PictureFileUtil {
    fun openGalleryPic(activity: Activity, requestCode: Int) {
        activity.startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), requestCode)
    }

    fun openGalleryCamera(activity: Activity, requestCode: Int) {
        // No output uri is passed, so the camera returns only a small thumbnail bitmap in the
        // result's extras.
        activity.startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode)
    }
}

/*
 * Saves a bitmap as a quality-100 JPEG into the shared "Pictures/Cropped pictures" album through
 * MediaStore and returns the new content Uri. getAppPicturePath picks the path form by API level.
 * From Android Q it gives a relative path, stored as RELATIVE_PATH. Before Q it gives an absolute
 * external-storage path; the folder is created here and the full file path goes into DATA. The
 * image bytes are then written through the resolver's output stream for the inserted row.
 */
package com.bribenex.base.utils

import android.content.Context
import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File

class MediaStoreUtils {
    /**
     * 保存 bitmap到公共目录
     */
    fun saveBitmapToPicturePublicFolder(context: Context, bitmap: Bitmap, displayName: String): Uri? {
        //设置 contentValue
        val values = ContentValues()
        //保存的名字
        values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")

        //设置路径 => 处理Android Q
        val path: String = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            getAppPicturePath()
        } else {
            getAppPicturePath()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //高版本
            values.put(MediaStore.Images.Media.RELATIVE_PATH, path)
        } else {
            //小于Android Q
            //新建文件夹
            val pt = File(path)
            if (!pt.exists()) {
                pt.mkdir()
            }
            //旧版本
            values.put(MediaStore.Images.Media.DATA, path + displayName)
        }

        //获取uri
        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        // A null Uri from insert skips writing and is returned as is. If no output stream opens,
        // the row's Uri is still returned but no image has been written.
        uri?.let {
            context.contentResolver.openOutputStream(uri)?.let { os ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)
                os.close()
            }
        }
        return uri
    }

    // 公共目录下自己的相册文件夹路径
    fun getAppPicturePath(): String {
        var pictureDirPath: String
        pictureDirPath = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            //低版本
            Environment.getExternalStorageDirectory().absolutePath +
                    "/" + Environment.DIRECTORY_PICTURES + "/Cropped pictures/"
        } else {
            //高版本
            Environment.DIRECTORY_PICTURES + "/Cropped pictures/"
        }
        return pictureDirPath
    }
}

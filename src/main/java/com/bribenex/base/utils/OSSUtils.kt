/*
 * Uploads an image, given as a file path or a content Uri, through the shared client in
 * BaseConstant.oss and emits its presigned public URL. Each call makes a unique key under image/
 * from the current millis and a random UUID. The put runs on the io scheduler, and the chain ends
 * in ioToUI.
 */
package com.bribenex.base.utils

import android.content.Context
import android.net.Uri
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.bribenex.base.common.BaseConstant
import com.bribenex.base.ext.ioToUI
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.UUID

object OSSUtils {
    fun getOssResponseUrl(context: Context, path: String) = Observable.just(path)
        .observeOn(Schedulers.io())
        .map {
            "image/" + System.currentTimeMillis() + "-" + UUID.randomUUID() + ".jpg"
        }
        .flatMap { name ->
            val p = PutObjectRequest("catch-app", name, path)
            // putObject is the blocking upload call, so the URL below is emitted only after the
            // upload finishes. An upload error thrown here reaches the subscriber's onError.
            BaseConstant.oss?.putObject(p)
            Observable.just(BaseConstant.oss?.presignPublicObjectURL("catch-app", name))
        }.ioToUI()

    fun getOssResponseUrl(context: Context, uri: Uri) = Observable.just(uri)
        .observeOn(Schedulers.io())
        .map {
            "image/" + System.currentTimeMillis() + "-" + UUID.randomUUID() + ".jpg"
        }
        .flatMap { name ->
            val p = PutObjectRequest("catch-app", name, uri)
            BaseConstant.oss?.putObject(p)
            Observable.just(BaseConstant.oss?.presignPublicObjectURL("catch-app", name))
        }.ioToUI()
}

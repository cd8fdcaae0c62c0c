/*
 * Parcelable holder of per-type notification switches and the online-status flag, all kept as
 * strings.
 */
package com.quaribex.mcatch.data.protocal.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NotificationSettingBean(
    /**
     * 是否开启配对通知
     */
    var match: String,
    /**
     * 是否开启消息通知
     */
    var message: String,
    /**
     * 是否开启喜欢通知
     */
    var like: String,
    /**
     * 是否开启访客通知
     */
    var visitor: String,
    /**
     * 是否开启接收信息
     */
    var receive_message: String,
    /**
     * 在线状态显示 0关闭 1开启
     */
    var online_status: String
) : Parcelable

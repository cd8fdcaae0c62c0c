/*
 * Sets up process-wide services when the app starts. It configures push and RongIM messaging with
 * a connection listener, a receive listener, and user and group info providers, and seeds
 * purchasable goods into the local database. On a background thread it creates the Alibaba OSS
 * client, initialises Fresco and Twitter, and stores the country code. Finally it reconnects to
 * RongIM when a token was saved earlier. The two provider methods return a placeholder at once and
 * refresh RongIM's cache once the network reply arrives.
 */
package com.quaribex.mcatch.app

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.telephony.TelephonyManager
import code.shiming.com.imageloader471.ImageLoader
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider
import com.facebook.drawee.backends.pipeline.Fresco
import com.bribenex.base.common.BaseApplication
import com.bribenex.base.common.BaseConstant
import com.bribenex.base.common.EventConfig
import com.bribenex.base.utils.SPUtil
import com.twitter.sdk.android.core.Twitter
import com.quaribex.mcatch.adapter.RongMessageItemProvider
import com.quaribex.mcatch.data.repository.ChatRepository
import com.quaribex.mcatch.data.repository.MeRepository
import com.quaribex.mcatch.db.CatchDatabase
import com.quaribex.mcatch.db.entity.PurchaseEntity
import com.quaribex.mcatch.im.util.LogUtil
import com.quaribex.mcatch.service.impl.ChatServiceImpl
import com.quaribex.mcatch.service.impl.MeServiceImpl
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Group
import io.rong.imlib.model.UserInfo
import io.rong.push.RongPushClient
import io.rong.push.pushconfig.PushConfig
import org.greenrobot.eventbus.EventBus

class ACatchApp : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        val pushConfig = PushConfig.Builder()
                // fcm配置
                .enableFCM(true)
                .build()
        RongPushClient.setPushConfig(pushConfig)
        RongIM.init(this, "YOUR_RONG_APP_KEY")
        RongIM.registerMessageTemplate(RongMessageItemProvider())
        RongIM.setConnectionStatusListener {
            LogUtil.d("融云连接状态改变$it")
        }
        // A message received while the app is open reaches the chats tab and the open room as event 13.
        RongIMClient.setOnReceiveMessageListener { message, _ ->
            EventBus.getDefault().post(EventConfig(13, message))
            false
        }
        RongIM.setUserInfoProvider({
            findUserById(it)
        }, true)
        RongIM.setGroupInfoProvider({
            queryGroupInfoById(it)
        }, true)
        // Seeds nine products, six paw packs and three VIP durations, only when the goods query
        // returns null or an empty list, so later starts add no duplicate rows.
        val purchaseDao = CatchDatabase.getInstance(this).goodsDao
        val goodsList = purchaseDao.queryAllGoods()
        if (goodsList == null || goodsList.isEmpty()) {
            purchaseDao.insertGoods(PurchaseEntity("catchpaw_100", "100 paws", 9.99, "100 paws"))
            purchaseDao.insertGoods(PurchaseEntity("catchpaws_200", "200 paws", 16.99, "200 paws"))
            purchaseDao.insertGoods(PurchaseEntity("catchpaws_300", "300 paws", 20.99, "300 paws"))
            purchaseDao.insertGoods(PurchaseEntity("catchpaws_500", "500 paws", 29.99, "500 paws"))
            purchaseDao.insertGoods(PurchaseEntity("catchpaws_1000", "1000 paws", 54.99, "1000 paws"))
            purchaseDao.insertGoods(PurchaseEntity("catchpaws_2000", "2000 paws", 89.99, "2000 paws"))
            purchaseDao.insertGoods(PurchaseEntity("catchvip_1m", "Catch VIP 1 Month", 14.99, "1mVip"))
            purchaseDao.insertGoods(PurchaseEntity("catchvip_3m", "Catch VIP 3 Months", 29.99, "3mVip"))
            purchaseDao.insertGoods(PurchaseEntity("catchvip_6m", "Catch VIP 6 Months", 49.99, "6mVip"))
        }
        // OSS setup, Fresco and Twitter initialisation and the country lookup run off the main
        // thread, so code that reads BaseConstant's OSS client or the saved country code early can
        // find them not yet set.
        Thread {
            val credentialProvider = OSSPlainTextAKSKCredentialProvider("YOUR_OSS_ACCESS_KEY_ID", "YOUR_OSS_ACCESS_KEY_SECRET")
            val conf = ClientConfiguration()
            // Timeouts are in milliseconds: 15 * 1000 gives 15000 ms, fifteen seconds each for
            // connecting and for socket reads.
            conf.connectionTimeout = 15 * 1000
            conf.socketTimeout = 15 * 1000
            conf.maxConcurrentRequest = 5 // 最大并发请求数
            conf.maxErrorRetry = 2 // 失败后重试次数
            conf.ipWithHeader = "catch-app.oss-us-east-1.aliyuncs.com" // the Host sent to an IP endpoint (a local storage)
            OSSLog.enableLog()
            // The catch.oss.url system property overrides the endpoint; without it the default
            // endpoint is used.
            val oss = OSSClient(BaseApplication.context, System.getProperty("catch.oss.url", "https://oss-us-east-1.aliyuncs.com"), credentialProvider, conf)
            BaseConstant.setOss(oss)
            Fresco.initialize(this)
            Twitter.initialize(this)

            val telephonyManager = ACatchApp@ this.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // The current network's country ISO code, for example "us", is saved uppercased as
            // "US"; when no network is registered the code can be empty.
            val iso = telephonyManager.networkCountryIso
            SPUtil.putString("com.catch.country.iso.code", iso.toUpperCase())
        }.start()
        // Connects only when a non-empty RongIM token was saved earlier; otherwise no connection
        // is attempted here.
        val token = SPUtil.getString("rong_token", "")
        if (token != null && token.isNotEmpty()) {
            RongIM.connect(token, object : RongIMClient.ConnectCallback() {
                override fun onSuccess(userId: String?) {
                    LogUtil.d("Rong Token Incorrect")
                }

                override fun onError(errorCode: RongIMClient.ConnectionErrorCode?) {
                    LogUtil.d("Rong Token Incorrect")
                }

                override fun onDatabaseOpened(code: RongIMClient.DatabaseOpenStatus?) {
                    LogUtil.d("onDatabaseOpened")
                }

            })
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        ImageLoader.getInstance().clearMemoryCache(this.applicationContext)
    }

    /**
     * Returns a placeholder UserInfo at once, with the id as its name and an empty photo URI. It
     * then fetches the profile and replaces RongIM's cached entry with the nickname and photo. The
     * id must be numeric, because toInt throws NumberFormatException otherwise; a failed fetch
     * leaves the placeholder in place.
     */
    @SuppressLint("CheckResult")
    fun findUserById(userId: String): UserInfo {
        val meService = MeServiceImpl()
        meService.setMeRepository(MeRepository())
        val userInfo = UserInfo(userId, userId, Uri.parse(""))
        meService.getPersonalProfileData(userId.toInt(), 0)
                .subscribe({
                    RongIM.getInstance().refreshUserInfoCache(UserInfo(userId, it.nickname, Uri.parse(it.photo)))
                }, {
                    it.printStackTrace()
                })

        return userInfo
    }

    /**
     * Works like findUserById for groups: returns a group named "Group" at once and refreshes
     * RongIM's group cache with group_name when the query succeeds. An error leaves the
     * placeholder, and a non-numeric id makes toInt throw.
     */
    @SuppressLint("CheckResult")
    fun queryGroupInfoById(groupId: String): Group {
        val chatService = ChatServiceImpl()
        chatService.setChatRepository(ChatRepository())
        val group = Group(groupId, "Group", Uri.parse(""))
        chatService.queryChatGroupNumber(groupId.toInt())
                .subscribe({
                    RongIM.getInstance().refreshGroupInfoCache(Group(groupId, it.group_name, Uri.parse("")))
                }, {

                })
        return group
    }
}

/*
 * Hosts the chat library's conversation fragment under a custom title bar and sets that bar up for
 * group or private chats from the fragment's conversation type in onStart. For private chats,
 * background service calls check whether the other user can still be messaged and load their
 * profile; each result is posted to the UI thread to redraw the title. The report, block, quit and
 * group buttons all take the fragment's targetId, parsed as a number where an int is needed. The
 * purchase query runs again on every resume, and a successful payment callback re-runs the profile
 * refresh, so the title's VIP-dependent online mark is redrawn.
 */
package com.quaribex.mcatch.ui.chat

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity

import com.bribenex.base.utils.SPUtil
import com.bribenex.base.utils.ToastUtils
import com.bribenex.base.widgets.CommonDialog
import com.orhanobut.hawk.Hawk
import com.quaribex.mcatch.R
import com.quaribex.mcatch.data.protocal.bean.HomeUserListBean
import com.quaribex.mcatch.data.protocal.bean.PurchaseHistoryBean
import com.quaribex.mcatch.data.repository.ChatRepository
import com.quaribex.mcatch.data.repository.HomeRepository
import com.quaribex.mcatch.data.repository.MeRepository
import com.quaribex.mcatch.db.entity.PurchaseEntity
import com.quaribex.mcatch.service.impl.ChatServiceImpl
import com.quaribex.mcatch.service.impl.HomeServiceImpl
import com.quaribex.mcatch.service.impl.MeServiceImpl
import com.quaribex.mcatch.ui.home.HomeReportReasonActivity
import com.quaribex.mcatch.ui.me.FeedbackActivity
import com.quaribex.mcatch.utils.PaymentUtil
import com.quaribex.mcatch.widget.dialog.EvaluatePopWindow
import com.quaribex.mcatch.widget.dialog.OnlyVipContactDialog
import com.quaribex.mcatch.widget.dialog.OptionReportOrBlockPopupWindow
import com.quaribex.mcatch.widget.dialog.VipDialog

import io.rong.imkit.RongIM
import io.rong.imkit.fragment.ConversationFragment
import io.rong.imkit.userInfoCache.RongUserInfoManager
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Group
import io.rong.imlib.model.Message
import io.rong.imlib.model.UserInfo

class ConversationActivity : FragmentActivity(), OptionReportOrBlockPopupWindow.OnOptionClickListener<Any?>,
    PaymentUtil.OnPayListener<PurchaseEntity>{
    /**
     * Kept as a field so onStart and every click handler read conversationType and targetId from
     * the same instance that onCreate places in the container.
     */
    private val conversationFragment = ConversationFragment()

    /**
     * Built on first use, which is usually the purchase query in onResume. The second argument is
     * this activity, which implements the pay listener callbacks below.
     */
    val mVipDialog by lazy {
        VipDialog(this,this)
    }
    /**
     * This activity is passed as the option listener, so the report and block choices arrive in
     * dealWithReport and dealWithBlock.
     */
    val mReportOrBlockPopupWindow by lazy {
        OptionReportOrBlockPopupWindow<Any?>(this, this)
    }
    /**
     * Takes three actions in order: open the feedback screen, do nothing, or record a rating flag
     * and open the store page.
     */
    val mEvaluatePopupWindow by lazy {
        EvaluatePopWindow(this,
            {
                //feedback
                val intent=Intent(this,FeedbackActivity::class.java)
                startActivity(intent)
            },{
            },{
                // The flag is written before the link is opened, so it stays set even when no app
                // can handle the link.
                Hawk.put("com.catch.have.rate.app.in.chat",true)
                val uri=Uri.parse("https://play.google.com/store/apps/details?id=com.catch.fwbhookupapp")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // resolveActivity returns null when no installed app handles ACTION_VIEW for this
                // URI. In that case a toast is shown instead of calling startActivity, which would
                // throw.
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                } else {
                    ToastUtils.showToast("You don't have an app market installed, not even a browser!")
                }
            })
    }
    lateinit var chatServiceImpl: ChatServiceImpl
    private var isMatch = false

    /**
     * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, used below, needs API 23.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        super.setContentView(R.layout.activity_conversation)
        // statusBarColor takes effect only while the window draws the system bar backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        //white status bar
        window.statusBarColor = Color.WHITE
        //dark status bar icons
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.conversation_container, conversationFragment)
        transaction.commit()

        initClick()
        // Registered on the shared RongIM instance. Every outgoing message is passed through
        // unchanged, and onSent returns true whatever the error code.
        RongIM.getInstance().setSendMessageListener(object : RongIM.OnSendMessageListener {
            override fun onSend(message: Message?): Message {
                return message!!
            }

            override fun onSent(message: Message?, sentMessageErrorCode: RongIM.SentMessageErrorCode?): Boolean {
                return true
            }
        })
    }

    /**
     * The layout is re-chosen on every start. In a group chat the cached group name is shown at
     * once, and refreshGroupInfo replaces it when the server answers. In a private chat the
     * fragment's user lookup and refreshUserInfo both write the title, and whichever finishes last
     * wins.
     */
    override fun onStart() {
        super.onStart()
        if (conversationFragment.conversationType == Conversation.ConversationType.GROUP) {
            findViewById<ImageView>(R.id.mGroupIv).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.mReportBtn).visibility = View.GONE
            findViewById<Button>(R.id.mQuitBtn).visibility = View.VISIBLE
            refreshGroupInfo()
            val groupInfo = RongUserInfoManager.getInstance().getGroupInfo(conversationFragment.targetId)
            groupInfo?.let {
                val name = it.name
                refreshTitle(name, 0, false)
            }
        } else if (conversationFragment.conversationType == Conversation.ConversationType.PRIVATE) {
            findViewById<ImageView>(R.id.mReportBtn).visibility = View.VISIBLE
            findViewById<Button>(R.id.mQuitBtn).visibility = View.GONE

            // This callback passes status 1, so the online mark starts unselected until the
            // profile request supplies the real status.
            conversationFragment.getUserInfo(conversationFragment.targetId) {
                runOnUiThread {
                    val title = it.name
                    refreshTitle(title, 1, true)
                }
            }
            refreshUserStatus()
            refreshUserInfo()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the purchase state is checked again after the user returns from
        // any other screen.
        mVipDialog.queryPurchase()
    }

    /**
     * After a purchase, reloading the profile redraws the title, and refreshTitle re-reads the
     * stored VIP flag.
     */
    override fun onSuccess(data: PurchaseEntity) {
        refreshUserInfo()
    }

    override fun onError() {
    }

    override fun onCancel() {
    }

    override fun reportServer(purchaseHistory: PurchaseHistoryBean,needToast:Boolean) {
    }

    /**
     * Called once from onCreate. The quit button and the group icon open the same group screen and
     * differ only in the isQuit extra.
     */
    fun initClick() {
        findViewById<ImageView>(R.id.mReportBtn).setOnClickListener {
            if (!mReportOrBlockPopupWindow.isShowing) {
                // The popup gets an empty ListBean because the report and block handlers use the
                // fragment's targetId instead.
                mReportOrBlockPopupWindow.showPopupWindow(HomeUserListBean.ListBean(), window.decorView.findViewById(android.R.id.content))
            }
        }

        findViewById<Button>(R.id.mQuitBtn).setOnClickListener {
            val intent = Intent(this, ChatGroupDataActivity::class.java)
            // targetId must be a numeric string. toInt throws NumberFormatException otherwise, and
            // the same holds for report, block and the profile and group refreshes.
            intent.putExtra("groupId", conversationFragment.targetId.toInt())
            intent.putExtra("isQuit", true)
            startActivity(intent)
        }

        findViewById<ImageView>(R.id.mReportIv).setOnClickListener {
            toReportPage()
        }

        findViewById<ImageView>(R.id.mCloseIv).setOnClickListener {
            finish()
        }

        findViewById<ImageView>(R.id.mGroupIv).setOnClickListener {
            val intent = Intent(this, ChatGroupDataActivity::class.java)
            intent.putExtra("groupId", conversationFragment.targetId.toInt())
            intent.putExtra("isQuit", false)
            startActivity(intent)
        }
        // This is a static RongIM listener, so it applies beyond this screen until it is replaced.
        RongIM.setConversationClickListener(object : RongIM.ConversationClickListener {
            override fun onMessageClick(context: Context?, view: View?, message: Message?): Boolean {
                return false
            }

            override fun onMessageLongClick(context: Context?, view: View?, message: Message?): Boolean {
                return false
            }

            override fun onMessageLinkClick(context: Context?, link: String?, message: Message?): Boolean {
                return false
            }

            override fun onUserPortraitClick(context: Context, conversationType: Conversation.ConversationType, userInfo: UserInfo, targetId: String): Boolean {
                // A tap on the user's own portrait returns false and is not handled here. Any
                // other portrait opens that user's profile and returns true. A missing stored id
                // falls back to "0".
                if (userInfo.userId == SPUtil.getString("user_id", "0")) {
                    return false
                }
                val intent = Intent(this@ConversationActivity, ChatMatchProfileActivity::class.java)
                intent.putExtra("cuid", userInfo.userId)
                startActivity(intent)
                return true
            }

            override fun onUserPortraitLongClick(context: Context?, conversationType: Conversation.ConversationType?, userInfo: UserInfo?, targetId: String?): Boolean {
                return false
            }
        })
    }

    fun toReportPage() {
        val intent = Intent(this, HomeReportReasonActivity::class.java)
        intent.putExtra("userid", conversationFragment.targetId.toInt())
        startActivity(intent)
    }

    override fun dealWithReport(listBean: Any?) {
        toReportPage()
    }

    @SuppressLint("CheckResult")
    override fun dealWithBlock(listBean: Any?) {
        // Runs on AsyncTask's executor, and the service call's result and error are both ignored.
        AsyncTask.execute {
            val homeServiceImpl = HomeServiceImpl()
            homeServiceImpl.setHomeRepository(HomeRepository())
            homeServiceImpl.userBlock(conversationFragment.targetId.toInt(), "2")
                .subscribe({
                }, {
                })
        }
    }

    /**
     * Status code 1 means the user no longer exists and code 2 means they refuse messages. Each
     * shows a dialog that cannot be cancelled, whose OK button finishes the activity. Any other
     * code changes nothing.
     */
    fun refreshUserStatus() {
        AsyncTask.execute {
            val chatServiceImpl = ChatServiceImpl()
            chatServiceImpl.setChatRepository(ChatRepository())
            chatServiceImpl.checkUserStatus(SPUtil.getString("user_id", "0") ?: "0", conversationFragment.targetId)
                .subscribe({
                    // The subscribe callback may run off the main thread, so each dialog is built
                    // inside runOnUiThread.
                    if (it.code == 1) {
                        runOnUiThread {
                            val builder = CommonDialog.Builder(this)
                                .setDialogContent("Sorry, this user is no longer exist on our app.")
                                .setDialogConfirm("OK")
                                .setDialogConfirmClick {
                                    finish()
                                }.build()
                            builder.setCancelable(false)
                            builder.showDialog()
                        }
                    } else if (it.code == 2) {
                        runOnUiThread {
                            val builder = CommonDialog.Builder(this)
                                .setDialogContent("Sorry, this user has rejected to receive your message.")
                                .setDialogConfirm("OK")
                                .setDialogConfirmClick {
                                    finish()
                                }.build()
                            builder.setCancelable(false)
                            builder.showDialog()
                        }
                    }
                }, {
                })
        }
    }

    /**
     * For example, a profile with is_like 3 and online_status 0 sets isMatch to true and draws the
     * title with a selected online mark.
     */
    fun refreshUserInfo() {
        AsyncTask.execute {
            val meServiceImpl = MeServiceImpl()
            val uid = conversationFragment.targetId.toInt()
            meServiceImpl.setMeRepository(MeRepository())
            meServiceImpl.getPersonalProfileData(uid, 0).subscribe({
                runOnUiThread {
                    isMatch = it.is_like == 3//judge if you are a successful match
                    refreshTitle(it.nickname, it.online_status, true)
                }
                // The library's user cache is updated from the background callback, keyed by the
                // numeric id written back as a string, with the profile photo as the portrait.
                RongIM.getInstance().refreshUserInfoCache(UserInfo("$uid", it.nickname, Uri.parse(it.photo)))
            }, {
            })
        }
    }

    @SuppressLint("CheckResult")
    fun refreshGroupInfo() {
        AsyncTask.execute {
            val chatServiceImpl = ChatServiceImpl()
            chatServiceImpl.setChatRepository(ChatRepository())
            val groupId = conversationFragment.targetId.toInt()
            // The group name is used as the title with status 0 and no online mark, and the group
            // is cached with an empty portrait URI.
            chatServiceImpl.queryChatGroupNumber(groupId).subscribe({
                runOnUiThread {
                    refreshTitle(it.group_name, 0, false)
                }
                RongIM.getInstance().refreshGroupInfoCache(Group("$groupId", it.group_name, Uri.parse("")))
            }, {
            })
        }
    }

    /**
     * The container is cleared before a freshly inflated row is added, so repeated calls from the
     * async refreshes replace the title rather than stacking rows.
     */
    fun refreshTitle(title: String, onlineStatus: Int, needShowOnline: Boolean) {
        findViewById<LinearLayout>(R.id.mGroupNameLl).removeAllViews()
        val view = LayoutInflater.from(this).inflate(R.layout.item_ids_chat_text, findViewById(R.id.mGroupNameLl), false)
        val mChatFriendsTv = view.findViewById<TextView>(R.id.mChatFriendsTv)
        val mOnlineMarkIv = view.findViewById<ImageView>(R.id.mOnlineMarkIv)
        val mOpenOnlineMark = view.findViewById<ImageView>(R.id.mOpenOnlineMark)
        mChatFriendsTv.text = title
        // The mark is selected only when onlineStatus is 0. The callers pass 0 for groups, 1 from
        // the fragment lookup, and the server's online_status after the profile loads.
        mOnlineMarkIv.isSelected = onlineStatus == 0
        if (needShowOnline) {
            mChatFriendsTv.setOnClickListener {
                val intent = Intent(this, ChatMatchProfileActivity::class.java)
                intent.putExtra("cuid", conversationFragment.targetId)
                startActivity(intent)
            }
            // The VIP flag is read on every call. VIP users see the real online mark. Others see a
            // placeholder whose tap offers the VIP dialog.
            if (SPUtil.getBoolean("isvip")) {
                mOnlineMarkIv.visibility = View.VISIBLE
                mOpenOnlineMark.visibility = View.GONE
            } else {
                mOnlineMarkIv.visibility = View.GONE
                mOpenOnlineMark.visibility = View.VISIBLE
                mOpenOnlineMark.setOnClickListener {
                    val mOnlyVipContactDialog = OnlyVipContactDialog.Builder(this)
                        .setTitle("Online or not?")
                        .setContent("Is this user online? Get Catch VIP to Check out!")
                        .setOk("Get Catch VIP")
                        .setOkClickListener {
                            // The isShowing check happens at tap time, and the VIP dialog appears
                            // 300 ms later.
                            if (!mVipDialog.isShowing) {
                                Handler().postDelayed({
                                    mVipDialog.show()
                                }, 300)
                            }
                        }
                        .build()
                    mOnlyVipContactDialog.showPop(this, window.decorView.findViewById(android.R.id.content))
                }
            }
        } else {
            mOnlineMarkIv.visibility = View.GONE
            mOpenOnlineMark.visibility = View.GONE
        }
        findViewById<LinearLayout>(R.id.mGroupNameLl).addView(view)
    }

}

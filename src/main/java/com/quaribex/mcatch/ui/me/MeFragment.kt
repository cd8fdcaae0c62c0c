/*
 * Shows the signed-in user's profile screen: avatar, name, VIP badge, gender and age, a horizontal
 * photo wall and a two-column grid of category tiles. initView wires up the lists, the refresh
 * layout and the clicks. initData then reads the paw count from the local database and asks
 * MePresenter for the profile, and the presenter answers through onPersonableProfile or onError.
 * updateUserInfo rebuilds both lists from the profile, and the grid's click handler depends on the
 * fixed tile order it builds. EventBus events, activity results and lifecycle callbacks either
 * re-fetch the profile or refresh only the paw tile.
 */
package com.quaribex.mcatch.ui.me

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bribenex.base.common.EventConfig
import com.bribenex.base.ui.fragment.BaseMvpFragment
import com.bribenex.base.utils.SPUtil
import com.bribenex.base.widgets.CommonDialog
import com.bribenex.base.widgets.recyclerview.WrapContentLinearLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.tbruyelle.rxpermissions2.RxPermissions
import com.quaribex.mcatch.Constants.CatchCache
import com.quaribex.mcatch.R
import com.quaribex.mcatch.adapter.MyCategoryAdapter
import com.quaribex.mcatch.adapter.MyPhotoWallAlbumAdapter
import com.quaribex.mcatch.data.protocal.bean.PersonalProfileBean
import com.quaribex.mcatch.data.protocal.entity.MyCategoryEntity
import com.quaribex.mcatch.db.CatchDatabase
import com.quaribex.mcatch.inject.component.DaggerMyFragmentComponent
import com.quaribex.mcatch.inject.module.AdsModel
import com.quaribex.mcatch.inject.module.MeModel
import com.quaribex.mcatch.mvp.presenter.me.MePresenter
import com.quaribex.mcatch.mvp.view.me.MeView
import com.quaribex.mcatch.ui.login.CameraPreViewActivity
import com.quaribex.mcatch.ui.login.VerifyCameraPreview2Activity
import com.quaribex.mcatch.widget.dialog.VerificationDialog

import kotlinx.android.synthetic.main.fragment_me.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 个人资料
 * */
class MeFragment : BaseMvpFragment<MePresenter>(), MeView, OnRefreshListener {
    /**
     * Paw balance shown on the third grid tile. It is re-read from the local database in onStart,
     * onResume, initData and on event type 31, and falls back to 0 when the database returns null.
     */
    var myPawCount: Int = 0

    /**
     * Set to the package name in initView and empty until then.
     */
    var FILE_DIR_NAME = ""
    val FILE_IMG_NAME = "images"

    /**
     * Grid tiles in click order, as updateUserInfo builds them: index 0 ads, 1 VIP, 2 paws, 3
     * verification, 4 feedback, 5 settings.
     */
    val mMyCategoryLists = mutableListOf<MyCategoryEntity>()
    /**
     * Album photos followed by one trailing add-camera entry whose url is addCameraSourcePath.
     */
    val mPhotoWallLists = mutableListOf<PersonalProfileBean.AlbumBean>()

    /**
     * Built in initView from glide_plus_icon_string, the package name and the add-camera mipmap
     * id. The photo-wall click handler recognises the add tile by that string.
     */
    var addCameraSourcePath: String =""

    /**
     * Set by onActivityResult after a VIP result so that the next profile reply shows the
     * thank-you dialog once; it is then cleared.
     */
    var needShowVipSuccessful = false

    /**
     * Last profile received, null until the first reply, so the verify and settings clicks reach
     * it through safe calls.
     */
    var personalProfileBean: PersonalProfileBean? = null
    /**
     * Copies of profile fields kept for the intents sent to the VIP, feedback and settings
     * screens; they are empty strings before the first profile.
     */
    var isVip: Boolean = false
    var photo = ""
    var nickname = ""
    var vipTime = ""
    var email = ""

    /**
     * Replaced only when the profile carries a non-empty card list, so an empty or null list keeps
     * the previous value.
     */
    var mAdsCardLists: List<PersonalProfileBean.CardListBean>? = null //当前廣告卡列表

    /**
     * Created lazily. Its second callback asks for camera and image permissions and, if granted,
     * opens CameraPreViewActivity in verify mode with request code 1. The busEvent extra 43 is the
     * same number that onAvatarEvent handles.
     */
    val mVerifyCationDialog: VerificationDialog by lazy {
        VerificationDialog(mActivity, { }, {
            // From SDK level 0x21 up it requests READ_MEDIA_IMAGES; below that it requests the
            // external storage read and write permissions instead. Both branches launch the same
            // intent.
            if(Build.VERSION.SDK_INT>=0x21) {
                RxPermissions(mActivity).request(Manifest.permission.CAMERA,Manifest.permission.READ_MEDIA_IMAGES)
                    .subscribe {
                        // RxPermissions emits true only when every requested permission is
                        // granted; a denial does nothing here.
                        if (it) {
                            val intent = Intent(mActivity, CameraPreViewActivity::class.java)
                            intent.putExtra("busEvent", 43)
                            intent.putExtra("isVerify", true)
                            startActivityForResult(intent, 1)
                        }
                    }
            }else{
            RxPermissions(mActivity).request(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe {
                    if (it) {
                        val intent = Intent(mActivity, CameraPreViewActivity::class.java)
                        intent.putExtra("busEvent", 43)
                        intent.putExtra("isVerify", true)
                        startActivityForResult(intent, 1)
                    }
                }
            }
        })
    }

    /**
     * Both adapters wrap the mutable lists directly, so list edits show only after a notify call.
     */
    val mMyCategoryAdapter: MyCategoryAdapter by lazy {
        MyCategoryAdapter(mMyCategoryLists)
    }

    val mMyPhotoWallAdapter: MyPhotoWallAlbumAdapter by lazy {
        MyPhotoWallAlbumAdapter(mPhotoWallLists)
    }

    /**
     * Builds the Dagger component from the activity component with new ads and me modules and
     * injects this fragment, including mPresenter.
     */
    override fun injectComponent() {
        DaggerMyFragmentComponent.builder()
            .activityComponent(activityComponent)
            .adsModel(AdsModel())
            .meModel(MeModel())
            .build()
            .inject(this)
    }

    override fun onStart() {
        super.onStart()
        // Refreshes the paw count each time the fragment starts and renames the tile whose icon is
        // the paw icon. Because it matches by resId rather than index, nothing changes before the
        // first profile fills the list.
        CatchDatabase.getInstance(mActivity.applicationContext).myPaw.updateMyPaw()?.let {
            myPawCount = it.money
        } ?: run { myPawCount = 0 }
        mMyCategoryLists.forEach {
            if (it.resId == R.mipmap.icon_my_paw) {
                it.categoryName = "$myPawCount Paws"
                mMyCategoryAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun initView(view: View) {
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this)
        FILE_DIR_NAME = mActivity.packageName
        mPresenter.mView = this
        // For example, with prefix P and package com.quaribex.mcatch the path is P, then
        // com.quaribex.mcatch/mipmap/, then the numeric resource id.
        addCameraSourcePath = "${getString(R.string.glide_plus_icon_string)}${mActivity.packageName}/mipmap/${R.mipmap.icon_add_camera}"
        //        初始化相簿
        mPhotoWallRv?.let {
            it.layoutManager = WrapContentLinearLayoutManager(
                mActivity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            it.adapter = mMyPhotoWallAdapter
        }

//        初始化个人信息 集合
        mMyProfileCategoryRv?.let {
            it.layoutManager = GridLayoutManager(mActivity, 2, RecyclerView.VERTICAL, false)
            it.adapter = mMyCategoryAdapter
        }

//        初始化 验证 dialog
        mVerifyCationDialog?.let {
            it.isVisible()
        }

//        初始化刷新
        mSmartRefreshLayout?.let {
            it.setEnableLoadMore(false)
            it.setEnableRefresh(true)
            it.setOnRefreshListener(this)
        }

        initClick()

        // Runs last so the adapters and click handlers are in place before the profile request
        // goes out.
        initData()
    }

    fun initClick() {
        mMyProfileClickV.setOnClickListener {
            val intent = Intent(mActivity, MyProfileActivity::class.java)
            // Passes the profile only if one has arrived; before that MyProfileActivity starts
            // without it.
            this.personalProfileBean?.let { ppBean -> intent.putExtra("profileData", ppBean) }
            startActivity(intent)
        }

        // With an album of three photos the list holds four items. Positions 0 to 2 open
        // MyPhotoWallActivity with that AlbumBean, and position 3 is the add tile, which opens
        // MyNoPhotoWallActivity.
        mMyPhotoWallAdapter?.setOnItemClickListener { _, _, position ->
            val mAddCameraPhotoPath = mPhotoWallLists[position].url
//            显示 相機图标
            if (mAddCameraPhotoPath.contains(mActivity.resources.getString(R.string.glide_plus_icon_string))) {
                startActivity(Intent(mActivity, MyNoPhotoWallActivity::class.java))
            } else {
                val intent = Intent(mActivity, MyPhotoWallActivity::class.java)
                intent.putExtra("mPhotoWall", mPhotoWallLists[position])
                startActivity(intent)
            }
        }

        mEnterMyProfileIv.setOnClickListener {
        }

        // Dispatches on position, so these cases must stay in the same order in which
        // updateUserInfo adds the tiles.
        mMyCategoryAdapter.setOnItemClickListener { _, _, p ->
            when (p) {
                0 -> startActivity(Intent(mActivity, MyAdsActivity::class.java))
                1 -> toVipActivity()
                2 -> {
                    val intent = Intent(mActivity,MyPawActivity::class.java)
                    intent.putExtra("myPawCount", myPawCount)
                    startActivity(intent)

                }
                3 -> {
                    //verify_status=1 未验证 verify_status=4 验证失败
                    if (personalProfileBean?.verify_status == 1 || personalProfileBean?.verify_status == 4) {
                        CatchCache.isMyVerify = true
                        if (!mVerifyCationDialog.isShowing)
                            mVerifyCationDialog.show()
                    }

                }
                4 -> { //feedback
                    val intent = Intent(mActivity, FeedbackActivity::class.java)
                    intent.putExtra("username", nickname)
                    intent.putExtra("email", email)
                    startActivity(intent)
                }

                5 -> {
                    val intent = Intent(mActivity, MySettingActivity::class.java)
                    intent.putExtra("email",email)
                    // needChangePassword is put as false only when fb_userid is non-empty;
                    // otherwise the extra is left out.
                    if(personalProfileBean?.fb_userid != null && (personalProfileBean?.fb_userid?.length!! > 0)  ){
                        intent.putExtra("needChangePassword",false)
                    }
                    startActivity(intent)
                }
            }
        }

    }
      /**
       * Uses request code 0 so that onActivityResult can recognise the VIP center's result. photo,
       * nickname and vipTime are whatever the last profile set.
       */
      fun toVipActivity(){
          val  intent = Intent(mActivity, MyVipCenterActivity::class.java)
          intent.putExtra("photo",photo)
          intent.putExtra("nickname",nickname)
          intent.putExtra("vipTime",vipTime)
          this@MeFragment.startActivityForResult(intent,0)
      }
    fun initData() {
        CatchDatabase.getInstance(mActivity.applicationContext).myPaw.updateMyPaw()?.let {
            myPawCount = it.money
        } ?: run { myPawCount = 0 }
        // Parses the stored user_id as an Int, using 0 only when getString yields null, and asks
        // the presenter for the profile; the reply arrives in onPersonableProfile or onError.
        mPresenter.getPersonalProfile(SPUtil.getString("user_id", "")?.toInt() ?: 0, 0, true)
    }

    override fun onPersonableProfile(personalProfileBean: PersonalProfileBean) {
//        个人信息
        mSmartRefreshLayout.finishRefresh()
        // Posts the profile sticky as event type 20, so subscribers that register later still
        // receive it.
        EventBus.getDefault().postSticky(EventConfig(20,personalProfileBean))
        updateUserInfo(personalProfileBean)

        // Shown only on the first reply after a VIP result; its OK opens the VIP center again with
        // the fresh profile fields.
        if(needShowVipSuccessful){
            CommonDialog.Builder(mActivity).setDialogContent("Thank you. Your payment is Successfully done.\n\nLeading to VIP Zone now.")
                .setDialogConfirm("OK")
                .setDialogConfirmClick{
                    toVipActivity()
                }
                .build()
                .showDialog()
            needShowVipSuccessful = false
        }
    }

    fun updateUserInfo(personalProfileBean: PersonalProfileBean) {
        // Stores the profile in CatchCache, in this fragment and in SPUtil before rebuilding the
        // views.
        CatchCache.personalProfileBean = personalProfileBean
        this.personalProfileBean = personalProfileBean
        this.isVip = personalProfileBean.is_vip == 1
        SPUtil.putBoolean("isvip", isVip)
        this.photo = personalProfileBean.photo
        this.nickname = personalProfileBean.nickname
        this.vipTime = personalProfileBean.end_time
        this.email = personalProfileBean.email
        personalProfileBean.cardList?.let{
            if(it.isNotEmpty()){
                mAdsCardLists = personalProfileBean.cardList
                EventBus.getDefault().postSticky(EventConfig(16,personalProfileBean.cardList))
            }
        }
        // Cleared and rebuilt in full each time, so the six tiles always come in the same order.
        // The VIP label follows the isvip value just stored: is_vip 1 gives VIP ZONE, anything
        // else gives VIP.
        if(mMyCategoryLists.isNotEmpty())
            mMyCategoryLists.clear()
        mMyCategoryLists.add(MyCategoryEntity(R.mipmap.me_ads, "My Ads"))
        if(SPUtil.getBoolean("isvip"))
            mMyCategoryLists.add(MyCategoryEntity(R.mipmap.me_vip, "VIP ZONE"))
        else
            mMyCategoryLists.add(MyCategoryEntity(R.mipmap.me_vip, "VIP"))
        mMyCategoryLists.add(MyCategoryEntity(R.mipmap.icon_my_paw, "$myPawCount Paws"))
        // Statuses 2, 3 and 4 get their own icon and label; any other value, including 1, shows
        // the plain Verify tile.
        when (personalProfileBean.verify_status) {
            2 -> mMyCategoryLists.add(MyCategoryEntity(R.mipmap.icon_verifing, "Pending Verification"))
            3 -> mMyCategoryLists.add(MyCategoryEntity(R.mipmap.icon_verify_success, "Verified"))
            4 -> mMyCategoryLists.add(MyCategoryEntity(R.mipmap.icon_verify_failed, "Verification Failed"))
            else -> mMyCategoryLists.add(MyCategoryEntity(R.mipmap.icon_unverify, "Verify"))
        }
        mMyCategoryLists.add(MyCategoryEntity(R.mipmap.me_feedback, "Feedback"))
        mMyCategoryLists.add(MyCategoryEntity(R.mipmap.me_set, "Setting"))
        mMyCategoryAdapter?.notifyDataSetChanged()


//        头像
        mAvatarSdv?.let {
            it.setImageURI(personalProfileBean.photo)
        }

        mNikenameTv?.let {
            it.text = personalProfileBean.nickname
        }

//        vip 标识
        mVipIv?.let {
            it.visibility = if (personalProfileBean.is_vip == 1) View.VISIBLE else View.GONE
        }

        SPUtil.putBoolean("isvip", personalProfileBean.is_vip == 1)
//        性别 1:男 2:女 3:一对
        when (personalProfileBean.sex) {
            "1" -> {
                // Sex "1" and any unrecognised value both get the blue male styling. For example,
                // sex "0" with age 25 shows Male,25 through the else branch.
                textGenderAge?.let {
                    it.text = "Male,${personalProfileBean.age}"
                    it.setTextColor(Color.parseColor("#FF278AFF"))
                }
                linearGenderContainer?.let {
                    it.setBackgroundResource(R.drawable.bg_home_list_gender_male)
                }
                imageGender?.let {
                    it.setImageResource(R.drawable.home_icon_male)
                }
            }

            "2" -> {
                textGenderAge?.let {
                    it.text = "Female,${personalProfileBean.age}"
                }
                linearGenderContainer?.let {
                    it.setBackgroundResource(R.drawable.bg_home_list_gender_female)
                }
                textGenderAge?.let {
                    it.setTextColor(Color.parseColor("#FFFF4A3E"))
                }
                imageGender?.let {
                    it.setImageResource(R.drawable.home_icon_female)
                }
            }
            "3" -> {
                textGenderAge?.let {
                    it.text = "Couple,${personalProfileBean.age}"
                }
                linearGenderContainer.setBackgroundResource(R.drawable.bg_home_list_gender_couple)
                textGenderAge?.let {
                    it.setTextColor(Color.parseColor("#FFFF8800"))
                }
                imageGender?.let {
                    it.setImageResource(R.drawable.home_icon_couple)
                }
            }
            else->{
                textGenderAge.text = "Male,${personalProfileBean.age}"
                textGenderAge.setTextColor(Color.parseColor("#FF278AFF"))
                linearGenderContainer.setBackgroundResource(R.drawable.bg_home_list_gender_male)
                imageGender.setImageResource(R.drawable.home_icon_male)
            }
        }

//        闲置 相簿
        if(mPhotoWallLists.isNotEmpty())
            mPhotoWallLists.clear()
        // Rebuilt each time with album photos first and the add-camera bean last, so an empty
        // album still yields one tappable add tile.
        val addCameraBean = PersonalProfileBean.AlbumBean()
        addCameraBean.url = addCameraSourcePath
        if(personalProfileBean.album.isNotEmpty()){
            mPhotoWallLists.addAll(personalProfileBean.album)
        }
        mPhotoWallLists.add(addCameraBean)
        mMyPhotoWallAdapter?.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onVerifyEvent(eventConfig: EventConfig){
        // Both subscriber methods receive every EventConfig and filter by type. Type 15 also
        // closes the verification dialog before the reload below.
        if(eventConfig.eventType == 15){
            mVerifyCationDialog.dismiss()
        }
        // Types 9, 15 and 17 re-fetch the whole profile, type 31 re-reads only the paw balance,
        // and type 33 carries a profile to apply directly.
        if(eventConfig.eventType == 9 || eventConfig.eventType == 15 || eventConfig.eventType == 17){
            //                个人信息
            mPresenter.getPersonalProfile(SPUtil.getString("user_id", "")?.toInt() ?: 0, 0, true)
        }else if(eventConfig.eventType == 31){
            CatchDatabase.getInstance(mActivity.applicationContext).myPaw.updateMyPaw()?.let {
                myPawCount = it.money
            } ?: run { myPawCount = 0 }
            // Replaces index 2, which updateUserInfo fills with the paw tile, and notifies just
            // that item.
            mMyCategoryLists[2] = MyCategoryEntity(R.mipmap.icon_my_paw, "$myPawCount Paws")
            mMyCategoryAdapter.notifyItemChanged(2)
        }else if(eventConfig.eventType == 33){
            (eventConfig.eventObject as PersonalProfileBean)?.let {updateUserInfo(it)}
        }
    }

    override fun onError(errorCode: Int, errorMsg: String, needShowError: Boolean) {
        super.onError(errorCode, errorMsg, needShowError)
        // Stops the refresh spinner on failure too, after the base class has handled the error.
        mSmartRefreshLayout.finishRefresh()

    }
    override fun onRefresh(refreshLayout: RefreshLayout) {
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the register call in initView.
        EventBus.getDefault().unregister(this)
    }
    override fun onResume() {
        super.onResume()
        // Updates tile 2 only when the balance differs and the grid has been built. For example, a
        // count of 5 and stored money of 8 makes the tile read 8 Paws. A null row compares unequal
        // and resets the count to 0.
        val paw = CatchDatabase.getInstance(mActivity).myPaw.updateMyPaw()
        if (paw?.money != this.myPawCount && mMyCategoryLists.size >= 3) {
            this.myPawCount = paw?.money ?: 0
            mMyCategoryLists[2] = MyCategoryEntity(R.mipmap.icon_my_paw, "$myPawCount Paws")
            mMyCategoryAdapter.notifyItemChanged(2)
        }

    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 0 comes from toVipActivity, and result code 1 sets the flag and reloads so that
        // onPersonableProfile shows the success dialog. Request 1 from the camera preview is not
        // handled here.
        if( requestCode == 0 && resultCode == 1){
            needShowVipSuccessful = true
            initData()
        }
    }

    @SuppressLint("CheckResult")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAvatarEvent(eventConfig: EventConfig) {
        // Type 43 matches the busEvent extra given to CameraPreViewActivity. The event object is
        // cast to Uri and forwarded as a string extra to VerifyCameraPreview2Activity.
        if (eventConfig.eventType == 43) {
            val uri = eventConfig.eventObject as Uri
            val intent =Intent(context,VerifyCameraPreview2Activity::class.java)
            val bundle = Bundle()
            bundle.putString("uri",uri.toString())
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }
    override fun resLayoutId(): Int {
        return R.layout.fragment_me
    }
}

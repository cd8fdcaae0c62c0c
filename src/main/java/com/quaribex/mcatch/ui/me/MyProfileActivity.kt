/*
 * Shows the signed-in user's own profile and lets each field be edited, sending every change to
 * the presenter as a partial UserRegisterEntity. initView starts a profile fetch, builds the
 * option dialogs and the height list, and wires click handlers; the fetched bean is kept in
 * profileData and drawn by updateProfileData. Edits come back through dialog callbacks, activity
 * results, EventBus events or the location listener, and each one calls modifyPersonalProfileData.
 * A successful update triggers onUpdateSuccess, which fetches the profile again, so the screen is
 * redrawn from server data after every change.
 */
package com.quaribex.mcatch.ui.me

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import code.shiming.com.imageloader471.ImageLoader
import com.bumptech.glide.Glide
import com.bribenex.base.common.EventConfig
import com.bribenex.base.ext.getDp
import com.bribenex.base.ext.ioToUI
import com.bribenex.base.ui.activity.BaseMvpActivity
import com.bribenex.base.utils.OSSUtils
import com.bribenex.base.utils.SPUtil
import com.bribenex.base.utils.ToastUtils
import com.bribenex.base.widgets.CommonDialog
import com.bribenex.base.widgets.recyclerview.WrapContentLinearLayoutManager
import com.tbruyelle.rxpermissions2.RxPermissions
import com.quaribex.mcatch.R
import com.quaribex.mcatch.adapter.MyPhoneWallAdapter
import com.quaribex.mcatch.adapter.PersonalQuestionsAdapter
import com.quaribex.mcatch.data.protocal.bean.PersonalProfileBean
import com.quaribex.mcatch.data.protocal.entity.OptionEntity
import com.quaribex.mcatch.data.protocal.entity.OptionPickerEntity
import com.quaribex.mcatch.data.protocal.entity.UserRegisterEntity
import com.quaribex.mcatch.db.entity.TagEntity
import com.quaribex.mcatch.inject.component.DaggerMyProfileActivityComponent
import com.quaribex.mcatch.inject.module.MeModel
import com.quaribex.mcatch.mvp.presenter.me.MyNoPhotoWallPresenter
import com.quaribex.mcatch.mvp.view.me.MyNoPhotoWallView
import com.quaribex.mcatch.ui.login.CameraPreViewActivity
import com.quaribex.mcatch.ui.login.GenderActivity
import com.quaribex.mcatch.ui.login.QuestionsActivity
import com.quaribex.mcatch.ui.login.TagsActivity
import com.quaribex.mcatch.widget.dialog.OptionalDialog
import com.quaribex.mcatch.widget.dialog.RulerDialog
import com.quaribex.mcatch.widget.pickerview.builder.OptionsPickerBuilder
import com.quaribex.mcatch.widget.pickerview.listener.OnOptionsSelectChangeListener
import com.quaribex.mcatch.widget.pickerview.listener.OnOptionsSelectListener
import com.quaribex.mcatch.widget.pickerview.view.OptionsPickerView
import fr.quentinklein.slt.LocationTracker
import fr.quentinklein.slt.ProviderError
import java.io.IOException
import java.util.Locale
import kotlinx.android.synthetic.main.activity_my_profile.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyProfileActivity : BaseMvpActivity<MyNoPhotoWallPresenter>(), MyNoPhotoWallView {

    /**
     * Last profile received from the presenter or from an event of type 20; null until the first
     * fetch returns, so every read goes through a null-safe call.
     */
    var profileData: PersonalProfileBean? = null

    /**
     * Backing list for the photo wall; it is cleared and refilled in place, then followed by
     * notifyDataSetChanged, and is never reassigned.
     */
    var mPhotoWallBeans: MutableList<PersonalProfileBean.AlbumBean> = mutableListOf()

    val mMyPhotoWallAdapter: MyPhoneWallAdapter by lazy {
        MyPhoneWallAdapter(mPhotoWallBeans)
    }

    /**
     * Created on first access in initView, then refilled through setNewData whenever a profile
     * with questions arrives.
     */
    val mMyQuestionAdapter: PersonalQuestionsAdapter by lazy {
        PersonalQuestionsAdapter()
    }

    /**
     * 个人标签
     */
    var mLabels: ArrayList<TagEntity> = arrayListOf()

    /**
     * Built once on the first showPicker call and reused afterwards.
     */
    var optionPickerView: OptionsPickerView<OptionPickerEntity.OptionPickerBean>? = null

    /**
     * Holds the height list and the index to preselect. It is set in initView and replaced in
     * updateProfileData, so the non-null assertion at the height click holds once initView has
     * run.
     */
    var optionPickerEntity: OptionPickerEntity? = null

    /**
     * Order matters: a list position is the picker index, and the entry text is sent as the height
     * value. Index N holds N plus 141 cm from 142 upward, and index 0 and the last entry are
     * open-ended.
     */
    var heightsSource: MutableList<OptionPickerEntity.OptionPickerBean> = mutableListOf()

    /**
     * Only registers the location listener here; the tracker does not start until the location row
     * is tapped and permission is granted.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //定位回调
        locationTracker.addListener(object : LocationTracker.Listener {
            // Called for every fix while the tracker runs. Only a fix that arrives while
            // isLocation is true is uploaded.
            override fun onLocationFound(location: Location) {
                mLoadingDialog.cancelDialog()
                val geocoder = Geocoder(this@MyProfileActivity, Locale.getDefault())
                var addresses: List<Address> = emptyList()
                try {
                    // Asks for at most one address. An IOException or IllegalArgumentException is
                    // swallowed and leaves the list empty, which takes the same path as no result.
                    addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1) ?: emptyList()
                } catch (e: IOException) {
                } catch (e: IllegalArgumentException) {
                }
                if (addresses.isEmpty()) {
                    mCityTv.text = "Click to enable location service"
                } else {
                    val firstAddress = addresses[0]
                    runOnUiThread {
                        mLoadingDialog.cancelDialog()
                        // When neither locality nor admin area is known, the fix is dropped and
                        // isLocation stays true, so a later fix can still be uploaded.
                        if (firstAddress.locality.isNullOrEmpty() && firstAddress.adminArea.isNullOrEmpty()) {
                            return@runOnUiThread
                        }
                        if (isLocation) {
                            mCityTv.text = if (firstAddress.locality.isNullOrEmpty()) {
                                firstAddress.adminArea
                            } else {
                                firstAddress.locality
                            }
                            // The city sent is always locality, even when the label above fell
                            // back to the admin area.
                            val userRegisterEntity = UserRegisterEntity(
                                address = firstAddress.getAddressLine(0),
                                country = firstAddress.countryName,
                                city = firstAddress.locality,
                                longitude = location.longitude.toString(),
                                latitude = location.latitude.toString()
                            )
                            mPresenter.modifyPersonalProfileData(userRegisterEntity)
                            // Reset after one upload so that later fixes from the still-running
                            // tracker only close the loading dialog.
                            isLocation = false
                        }
                    }
                }
            }

            // A provider failure closes the loading dialog and shows the same prompt as an empty
            // geocoder result.
            override fun onProviderError(providerError: ProviderError) {
                mLoadingDialog.cancelDialog()
                mCityTv.text = "Click to enable location service"
            }
        })
    }

    override fun initActivityComponent() {
        DaggerMyProfileActivityComponent.builder()
            .activityComponent(activityComponent)
            .meModel(MeModel())
            .build()
            .inject(this)
    }

    override fun resLayoutId(): Int {
        return R.layout.activity_my_profile
    }

    /**
     * Runs after injection, so mPresenter is available. The profile fetch is asynchronous, so
     * profileData is normally still null while the dialogs below are built.
     */
    override fun initView() {
        // The view reference is set before any presenter call so that the fetch result can reach
        // onPersonableProfile.
        mPresenter.mView = this
        // Paired with unregisterEventBus in onDestroy; onModifyProfileEvent receives nothing until
        // this runs.
        registerEventBus()

        bottomActionBar.setRightVisible(false)

        // The ?: "0" fallback applies only when SPUtil returns null; the stored id is parsed with
        // toInt.
        val userID = SPUtil.getString("user_id", "") ?: "0"
        mPresenter.getPersonalProfile(userID.toInt(), 0, true)

        mPhotoWallRv.layoutManager = WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mPhotoWallRv.adapter = mMyPhotoWallAdapter

        mQuestionListsRv.layoutManager = WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Initial checked flags compare each label with profileData.ethnicity at construction
        // time; later profile loads do not rebuild this list.
        mQuestionListsRv.adapter = mMyQuestionAdapter

        //人种弹框
        ethnicityDialog = OptionalDialog(
            this, "Ethnicity", arrayListOf(
                OptionEntity("African", "African" == (profileData?.ethnicity ?: "")),
                OptionEntity("African American", "African American" == (profileData?.ethnicity ?: "")),
                OptionEntity("Arab", "Arab" == (profileData?.ethnicity ?: "")),
                OptionEntity("Asian", "Asian" == (profileData?.ethnicity ?: "")),
                OptionEntity("Caucasian(white)", "Caucasian(white)" == (profileData?.ethnicity ?: "")),
                OptionEntity("Hispanic", "Hispanic" == (profileData?.ethnicity ?: "")),
                OptionEntity("India", "India" == (profileData?.ethnicity ?: "")),
                OptionEntity("Mixed", "Mixed" == (profileData?.ethnicity ?: "")),
                OptionEntity("Native American", "Native American" == (profileData?.ethnicity ?: "")),
                OptionEntity("Other", "Other" == (profileData?.ethnicity ?: ""))
            )
        )
        //性取向弹框
        sexualityDialog = OptionalDialog(
            this, "My Sexuality", arrayListOf(
                OptionEntity("Straight", profileData?.sexuality == "1"),
                OptionEntity("Lesbian", profileData?.sexuality == "2"),
                OptionEntity("Gay", profileData?.sexuality == "3"),
                OptionEntity("Bisexual", profileData?.sexuality == "4"),
                OptionEntity("Other", profileData?.sexuality == "6")
            )
        )
        //年龄弹框
        ageDialog = RulerDialog(this, "My Age", 18, profileData?.age?.toFloat() ?: 20f, 99).apply {
            // Ruler range is 18 to 99, starting at the profile age or 20 when none is known yet;
            // updateProfileData moves it to the loaded age later.
            setScaleCount(1)
        }
        //身高数据
        heightsSource = mutableListOf(
            OptionPickerEntity.OptionPickerBean("<141cm"),
            OptionPickerEntity.OptionPickerBean("142cm(4'8\")"),
            OptionPickerEntity.OptionPickerBean("143cm"),
            OptionPickerEntity.OptionPickerBean("144cm"),
            OptionPickerEntity.OptionPickerBean("145cm(4'9\")"),
            OptionPickerEntity.OptionPickerBean("146cm"),
            OptionPickerEntity.OptionPickerBean("147cm(4'10\")"),
            OptionPickerEntity.OptionPickerBean("148cm"),
            OptionPickerEntity.OptionPickerBean("149cm"),
            OptionPickerEntity.OptionPickerBean("150cm(4'11\")"),
            OptionPickerEntity.OptionPickerBean("151cm"),
            OptionPickerEntity.OptionPickerBean("152cm(5'0\")"),
            OptionPickerEntity.OptionPickerBean("153cm"),
            OptionPickerEntity.OptionPickerBean("154cm"),
            OptionPickerEntity.OptionPickerBean("155cm(5'1\")"),
            OptionPickerEntity.OptionPickerBean("156cm"),
            OptionPickerEntity.OptionPickerBean("157cm(5'2\")"),
            OptionPickerEntity.OptionPickerBean("158cm"),
            OptionPickerEntity.OptionPickerBean("159cm"),
            OptionPickerEntity.OptionPickerBean("160cm(5'3\")"),
            OptionPickerEntity.OptionPickerBean("161cm"),
            OptionPickerEntity.OptionPickerBean("162cm"),
            OptionPickerEntity.OptionPickerBean("163cm(5'4\")"),
            OptionPickerEntity.OptionPickerBean("164cm"),
            OptionPickerEntity.OptionPickerBean("165cm(5'5\")"),
            OptionPickerEntity.OptionPickerBean("166cm"),
            OptionPickerEntity.OptionPickerBean("167cm"),
            OptionPickerEntity.OptionPickerBean("168cm(5'6\")"),
            OptionPickerEntity.OptionPickerBean("169cm"),
            OptionPickerEntity.OptionPickerBean("170cm(5'7\")"),
            OptionPickerEntity.OptionPickerBean("171cm"),
            OptionPickerEntity.OptionPickerBean("172cm"),
            OptionPickerEntity.OptionPickerBean("173cm(5'8\")"),
            OptionPickerEntity.OptionPickerBean("174cm"),
            OptionPickerEntity.OptionPickerBean("175cm(5'9\")"),
            OptionPickerEntity.OptionPickerBean("176cm"),
            OptionPickerEntity.OptionPickerBean("177cm"),
            OptionPickerEntity.OptionPickerBean("178cm(5'10\")"),
            OptionPickerEntity.OptionPickerBean("179cm"),
            OptionPickerEntity.OptionPickerBean("180cm(5'11\")"),
            OptionPickerEntity.OptionPickerBean("181cm"),
            OptionPickerEntity.OptionPickerBean("182cm"),
            OptionPickerEntity.OptionPickerBean("183cm(6'0\")"),
            OptionPickerEntity.OptionPickerBean("184cm"),
            OptionPickerEntity.OptionPickerBean("185cm(6'1\")"),
            OptionPickerEntity.OptionPickerBean("186cm"),
            OptionPickerEntity.OptionPickerBean("187cm"),
            OptionPickerEntity.OptionPickerBean("188cm(6'2\")"),
            OptionPickerEntity.OptionPickerBean("189cm"),
            OptionPickerEntity.OptionPickerBean("190cm"),
            OptionPickerEntity.OptionPickerBean("191cm(6'3\")"),
            OptionPickerEntity.OptionPickerBean("192cm"),
            OptionPickerEntity.OptionPickerBean("193cm(6'4\")"),
            OptionPickerEntity.OptionPickerBean("194cm"),
            OptionPickerEntity.OptionPickerBean("195cm"),
            OptionPickerEntity.OptionPickerBean("196cm(6'5\")"),
            OptionPickerEntity.OptionPickerBean("197cm"),
            OptionPickerEntity.OptionPickerBean("198cm(6'6\")"),
            OptionPickerEntity.OptionPickerBean("199cm"),
            OptionPickerEntity.OptionPickerBean("200cm"),
            OptionPickerEntity.OptionPickerBean("201cm(6'7\")"),
            OptionPickerEntity.OptionPickerBean("202cm"),
            OptionPickerEntity.OptionPickerBean("203cm(6'8\")"),
            OptionPickerEntity.OptionPickerBean("204cm"),
            OptionPickerEntity.OptionPickerBean("205cm"),
            OptionPickerEntity.OptionPickerBean("206cm(6'9\")"),
            OptionPickerEntity.OptionPickerBean("207cm"),
            OptionPickerEntity.OptionPickerBean("208cm(6'10\")"),
            OptionPickerEntity.OptionPickerBean("209cm"),
            OptionPickerEntity.OptionPickerBean("210cm"),
            OptionPickerEntity.OptionPickerBean("211cm(6'11\")"),
            OptionPickerEntity.OptionPickerBean("212cm"),
            OptionPickerEntity.OptionPickerBean("213cm(>7'0\")"),
            OptionPickerEntity.OptionPickerBean("214cm"),
            OptionPickerEntity.OptionPickerBean("215cm"),
            OptionPickerEntity.OptionPickerBean("216cm(>7'1\")"),
            OptionPickerEntity.OptionPickerBean("217cm"),
            OptionPickerEntity.OptionPickerBean("218cm(>7'2\")"),
            OptionPickerEntity.OptionPickerBean("219cm"),
            OptionPickerEntity.OptionPickerBean(">220cm(>7'3\")")
        )
        // Starts with index 0, the first entry; updateProfileData replaces this entity with the
        // index of the stored height.
        optionPickerEntity = OptionPickerEntity(0, heightsSource)

        // Maps the label back to the numeric code used when reading the profile: Straight 1,
        // Lesbian 2, Gay 3, Bisexual 4, and anything else 6. Only the sexuality field is set on
        // the entity sent.
        sexualityDialog?.setCheckCallback {
            textSexuality.text = it.name
            val userRegisterEntity = UserRegisterEntity()
            when (it.name) {
                "Gay" -> userRegisterEntity.sexuality = 3
                "Bisexual" -> userRegisterEntity.sexuality = 4
                "Lesbian" -> userRegisterEntity.sexuality = 2
                "Straight" -> userRegisterEntity.sexuality = 1
                else -> userRegisterEntity.sexuality = 6
            }
            mPresenter.modifyPersonalProfileData(userRegisterEntity)
        }
        // Ethnicity is stored as the label text itself, so the labels in the dialog double as the
        // saved values.
        ethnicityDialog?.setCheckCallback {
            textEthnicity.text = it.name
            val userRegisterEntity = UserRegisterEntity(
                ethnicity = it.name
            )
            mPresenter.modifyPersonalProfileData(userRegisterEntity)
        }
        // Draws whatever profileData holds at this point; the real data is drawn when
        // onPersonableProfile runs.
        updateProfileData()
        initClick()
    }

    /**
     * Set while an avatar upload is in flight, so that returning to this screen during the upload
     * shows the loading view again.
     */
    var needLoading = false

    override fun onResume() {
        super.onResume()
        if (needLoading) {
            showLoading()
        }
    }

    /**
     * Redraws every field from profileData and does nothing when it is null. It also refreshes
     * state that later edits depend on: the age ruler position, the height picker index and
     * mLabels for the tags screen.
     */
    fun updateProfileData() {
        profileData?.let { data ->
            //个人头像
            ImageLoader.getInstance().displayRoundImage(this, data.photo, mAvatarSdv,
                R.drawable.bg_white_radius_4, getDp(4))
            //个人昵称
            mUsernameEtn.text = data.nickname
            //个人介绍
            mProfileEtn.text = data.introduction
            //我的地址
            mCityTv.text = data.city
            //年龄处理
            ageDialog?.setfirstScale(data.age.toFloat())
            //身高处理
            var heightIndex = 0
            // A linear scan where the last match wins. When no entry equals the stored text,
            // heightIndex stays 0. For example, "160cm(5'3\")" sits at index 19, because 160 minus
            // 141 is 19.
            heightsSource.forEachIndexed { index, height ->
                if (height.name == data.height) {
                    heightIndex = index
                }
            }
            optionPickerEntity = OptionPickerEntity(heightIndex, heightsSource)

            //个人标签
            if (!data.label_ids.isNullOrEmpty()) {
                // Tags are only replaced when the list has entries, so an empty list leaves the
                // tags from the previous draw on screen.
                tagContainer.setTags(data.label_ids.map {
                    it.name
                })
            }
            // Rebuilt on every draw so that the tags screen always receives the server's current
            // labels.
            mLabels.clear()
            data.label_ids.forEach {
                mLabels.add(TagEntity(it.name, true, false, it.id))
            }

            //个人相册
            data.album?.let {
                // An empty album leaves the previous photos in place instead of clearing the wall.
                if (it.isNotEmpty()) {
                    mPhotoWallBeans.clear()
                    mPhotoWallBeans.addAll(it)
                    mMyPhotoWallAdapter.notifyDataSetChanged()
                }
            }
            //个人问答
            data.questionList?.let {
                // Like the album, an empty question list keeps the adapter's previous data.
                if (it.isNotEmpty()) {
                    mMyQuestionAdapter.setNewData(data.questionList)
                }
            }

            //性别
            data.sex?.let {
                // Codes outside 0 to 3 leave the previous gender text unchanged.
                when (data.sex) {
                    "0" -> textGender.text = "Secrecy"
                    "1" -> textGender.text = "Men"
                    "2" -> textGender.text = "Female"
                    "3" -> textGender.text = "Couple"
                }
            }
            //年龄
            mMyAgeTv.text = data.age
            //性取向
            data.sexuality?.let {
                when (data.sexuality) {
                    "1" -> textSexuality.text = "Straight"
                    "2" -> textSexuality.text = "Lesbian"
                    "3" -> textSexuality.text = "Gay"
                    "4" -> textSexuality.text = "Bisexual"
                    "6" -> textSexuality.text = "Other"
                }
            }
            //寻找
            data.seeking?.let {
                // Seeking arrives as a comma-joined list of codes in ascending order; any
                // combination not listed keeps the old text. This branch shows code 1 as "Men",
                // while onActivityResult shows it as "Male".
                when (data.seeking) {
                    "1" -> mSeekingTv.text = "Men"
                    "2" -> mSeekingTv.text = "Female"
                    "3" -> mSeekingTv.text = "couple"
                    "1,2" -> mSeekingTv.text = "Men,Female"
                    "1,3" -> mSeekingTv.text = "Men,couple"
                    "2,3" -> mSeekingTv.text = "Female,couple"
                    "1,2,3" -> mSeekingTv.text = "Men,Female,couple"
                }
            }
            //身高
            mMyHeightTv.text = data.height
            //人种
            textEthnicity.text = data.ethnicity
        }
    }

    /**
     * Last uploaded avatar URL, written only after the upload succeeds.
     */
    var ossUrl = ""

    /**
     * The location calls below run only after the RxPermissions request reports a grant.
     */
    @SuppressLint("MissingPermission")
    fun initClick() {
        // The tapped album entry is handed to MyPhotoWallActivity as the "mPhotoWall" extra.
        mMyPhotoWallAdapter.setOnItemChildClickListener { _, _, position ->
            val photoWallBean = mPhotoWallBeans[position]
            val photoWallIntent = Intent(this, MyPhotoWallActivity::class.java)
            photoWallIntent.putExtra("mPhotoWall", photoWallBean)
            startActivity(photoWallIntent)
        }

        mPhotoWallRl.setOnClickListener {
            // From API 33, media access is requested as READ_MEDIA_IMAGES; older versions ask for
            // the external storage pair. In both branches the camera opens only when the single
            // result reports every permission granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                RxPermissions(this).request(
                    Manifest.permission.CAMERA,
                    "android.permission.READ_MEDIA_IMAGES"
                )
                    .subscribe { granted ->
                        if (granted) {
                            val lauanch = Intent(this, CameraPreViewActivity::class.java)
                            // 44 is the same event type that onModifyProfileEvent handles as the
                            // picked image Uri to upload as the avatar.
                            lauanch.putExtra("busEvent", 44)
                            startActivity(lauanch)
                        }
                    }
            } else {
                RxPermissions(this)
                    .request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    .subscribe { granted ->
                        if (granted) {
                            val lauanch = Intent(this, CameraPreViewActivity::class.java)
                            lauanch.putExtra("busEvent", 44)
                            startActivity(lauanch)
                        }
                    }
            }

        }
        //修改昵称
        mEditNameIv.setOnClickListener {
            val modifyNameIntent = Intent(this, MyModifyNameActivity::class.java)
            // The current nickname is passed so the editor can prefill it; the new name returns as
            // event type 18.
            modifyNameIntent.putExtra("nickname", profileData?.nickname)
            startActivity(modifyNameIntent)
        }
        //修改介绍
        mEditIntroduceIv.setOnClickListener {
            val introduceIntent = Intent(this, MyIntroduceActivity::class.java)
            // The new text comes back as event type 19.
            introduceIntent.putExtra("introduce", profileData?.introduction ?: "")
            startActivity(introduceIntent)
        }
        //更多标签修改
        mEditTagIv.setOnClickListener {
            val tagsIntent = Intent(this, TagsActivity::class.java)
            // mLabels holds the tags from the last profile draw; the edited list returns in
            // onActivityResult under MODIFY_TAG_REQUEST_CODE.
            tagsIntent.putExtra("mLabelTags", mLabels)
            startActivityForResult(tagsIntent, MODIFY_TAG_REQUEST_CODE)
        }
        //回答问题
        mEditQuestionIv.setOnClickListener {
            val questionsIntent = Intent(this, QuestionsActivity::class.java)
            // Passes -1 as "type" when opening the questions screen from here.
            questionsIntent.putExtra("type", -1)
            startActivity(questionsIntent)
        }
        //编辑相册
        mPhotoWallIv.setOnClickListener {
            val noWallIntent = Intent(this, MyNoPhotoWallActivity::class.java)
            startActivity(noWallIntent)
        }

        //编辑年龄
        linearAge.setOnClickListener {
            // The chosen value returns as event type 2, carrying a decimal string.
            ageDialog?.show()
        }
        //编辑身高
        mLinearHeight.setOnClickListener {
            // Relies on initView having set optionPickerEntity before any click can happen.
            showPicker(optionPickerEntity!!)
        }
        //编辑性取向
        mLinearSexuality.setOnClickListener {
            sexualityDialog?.show()
        }
        //编辑人种
        mLinearEthnicity.setOnClickListener {
            ethnicityDialog?.show()
        }
        //编辑选择性别
        mMySeekingLl.setOnClickListener {
            val seekingIntent = Intent(this, GenderActivity::class.java)
            val bundle = Bundle()
            // The current comma-joined seeking codes are passed so the gender screen can preselect
            // them; the result returns under REQ_SEEKING_REQUEST_CODE.
            bundle.putString("gender", profileData?.seeking)
            bundle.putString("optionTitleName", "I am Seeking")
            seekingIntent.putExtras(bundle)
            startActivityForResult(seekingIntent, REQ_SEEKING_REQUEST_CODE)
        }
        //编辑地址
        mLocationTl.setOnClickListener {
            // ioToUI moves the result to the UI thread before the dialog and tracker calls. Both
            // branches do the same work on a grant.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                RxPermissions(this).request(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ).ioToUI()
                    .subscribe({ granted ->
                        if (granted) {
                            mLoadingDialog.showDialog()
                            // Arms the listener so that the next usable fix is uploaded once.
                            isLocation = true
                            // Stopping first means each tap restarts the tracker from a stopped
                            // state.
                            locationTracker.stopListening()
                            locationTracker.startListening(this)
                        }
                    }, {

                    })
            } else {
                val flowable =
                    RxPermissions(this).request(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                        .ioToUI()
                flowable
                    .subscribe({ granted ->
                        if (granted) {
                            mLoadingDialog.showDialog()
                            isLocation = true
                            locationTracker.stopListening()
                            locationTracker.startListening(this)
                        }
                    }, {
                        it.printStackTrace()
                    })
            }
        }
    }

    var sexualityDialog: OptionalDialog<OptionEntity>? = null

    var ethnicityDialog: OptionalDialog<OptionEntity>? = null

    var ageDialog: RulerDialog? = null

    var isLocation = false
    /**
     * The first argument evaluates to 300000 as a Long. Only the last factor is converted, and 300
     * times 1000L widens to Long.
     */
    val locationTracker = LocationTracker(60 * 5 * 1000
        .toLong(), 100f, true, true, true)

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops EventBus from delivering to this destroyed activity; the tracker is
        // stopped as well.
        unregisterEventBus()
        this@MyProfileActivity.run { locationTracker.stopListening(true) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("CheckResult")
    fun onModifyProfileEvent(eventConfig: EventConfig) {

        when (eventConfig.eventType) {
            44 -> {
                val path = eventConfig.eventObject as Uri
                // Keeps the loading view up across onResume until the upload callback clears the
                // flag.
                needLoading = true
                // Uploads the picked image and yields its remote URL. On success the local Uri is
                // shown at once through Glide, the URL is cached under "useravatar", and the
                // profile is updated. On an empty URL or an error, only a toast is shown. Every
                // path clears needLoading and hides the loading view.
                OSSUtils.getOssResponseUrl(this, path)
                    .subscribe({ url ->
                        if (url.isNullOrEmpty()) {
                            ToastUtils.showToast("Image acquisition failed")
                        } else {
                            ossUrl = url
                            val userRegisterEntity = UserRegisterEntity(
                                photo = ossUrl
                            )
                            SPUtil.putString("useravatar", ossUrl)
                            Glide.with(this).load(path).into(mAvatarSdv)
                            mPresenter.modifyPersonalProfileData(userRegisterEntity)
                        }
                        needLoading = false
                        hideLoading()
                    }, {
                        it.printStackTrace()
                        needLoading = false
                        hideLoading()
                        ToastUtils.showToast("Image acquisition failed")
                    })

            }
            18 -> {
                val newName = eventConfig.eventObject as String
                val userRegisterEntity = UserRegisterEntity(
                    nickname = newName
                )
                mPresenter.modifyPersonalProfileData(userRegisterEntity)
            }
            19 -> {
                val introduce = eventConfig.eventObject as String
                val userRegisterEntity = UserRegisterEntity(
                    introduction = introduce
                )
                mPresenter.modifyPersonalProfileData(userRegisterEntity)
            }
            20 -> {
                // Replaces the whole profile with the posted bean and redraws the screen without
                // fetching.
                profileData = eventConfig.eventObject as PersonalProfileBean
                updateProfileData()
            }
            17 -> {
                // Refetches from the server; a null stored id falls back to 0.
                val userID = SPUtil.getString("user_id", "0")
                mPresenter.getPersonalProfile(userID?.toInt() ?: 0, 0, true)
            }
            2 -> {
                val wheel = eventConfig.eventObject as String
                // Keeps only the part before the first dot, so "25.0" becomes "25"; a value
                // without a dot is used whole.
                val substring = wheel.split(".")[0]
                mMyAgeTv.text = substring
                val userRegisterEntity = UserRegisterEntity(
                    age = substring
                )
                mPresenter.modifyPersonalProfileData(userRegisterEntity)
            }
        }
    }

    /**
     * Any successful partial update triggers a full refetch, so onPersonableProfile redraws from
     * the server. This call passes false as the third argument, while initView and event 17 pass
     * true.
     */
    override fun onUpdateSuccess(msg: String?) {
        val userID = SPUtil.getString("user_id", "0")
        mPresenter.getPersonalProfile(userID?.toInt() ?: 0, 0, false)
    }


    /**
     * A dialog is shown only for a non-empty message; a null or empty failure is silent.
     */
    override fun onUpdateFailed(msg: String?) {
        if (!msg.isNullOrEmpty() && msg.isNotEmpty()) {
            CommonDialog.Builder(this)
                .setDialogContent(msg)
                .setDialogConfirm("OK")
                .setDialogConfirmClick {}
                .build()!!
                .showDialog()

        }

    }

    /**
     * Stores the bean, posts it as a sticky event of type 33 so that subscribers which register
     * later still receive it, and then redraws.
     */
    override fun onPersonableProfile(personalProfileBean: PersonalProfileBean) {
        profileData = personalProfileBean
        EventBus.getDefault().postSticky(EventConfig(33, personalProfileBean))
        updateProfileData()
    }


    companion object {
        const val MODIFY_TAG_REQUEST_CODE: Int = 1
        const val REQ_SEEKING_REQUEST_CODE: Int = 3
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored, so the profile keeps its previous values.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == MODIFY_TAG_REQUEST_CODE) {
                // Replaces mLabels with the list returned by the tags screen, which becomes the
                // source for the next tags launch.
                mLabels = data?.getSerializableExtra("tags") as ArrayList<TagEntity>
                var mLabelTags = ""
                var systems = ""
                mLabels?.let {
                    // User tags are joined by their text and system tags by systemId, each list
                    // separated by commas with no trailing comma. For example, user tags "a" and
                    // "b" with system ids 3 and 7 give "a,b" and "3,7", and an empty group gives
                    // "".
                    val filterMLabel = it.filter { label -> label.isUserTag }
                    filterMLabel.forEachIndexed { index, mLabel ->
                        mLabelTags += if (index != filterMLabel.size - 1) {
                            mLabel.tag + ","
                        } else {
                            mLabel.tag
                        }
                    }

                    val filterSystemLabel = it.filter { label -> !label.isUserTag }
                    filterSystemLabel.forEachIndexed { index, mLabel ->
                        systems += if (index != filterSystemLabel.size - 1) {
                            mLabel.systemId.toString() + ","
                        } else {
                            mLabel.systemId
                        }
                    }
                    val userRegisterEntity = UserRegisterEntity(
                        system_label = systems,
                        user_label = mLabelTags
                    )
                    mPresenter.modifyPersonalProfileData(userRegisterEntity)
                }
            } else if (REQ_SEEKING_REQUEST_CODE == requestCode) {
                val gender = data?.getStringExtra("gender") ?: ""
                // The raw code list is cached under "seeking" before the label is built; an
                // unknown combination shows an empty label but is still sent.
                SPUtil.putString("seeking", gender)
                var seekStr = ""
                when (gender) {
                    "1" -> seekStr = "Male"
                    "2" -> seekStr = "Female"
                    "3" -> seekStr = "couple"
                    "1,2" -> seekStr = "Male,Female"
                    "1,3" -> seekStr = "Male,couple"
                    "2,3" -> seekStr = "Female,couple"
                    "1,2,3" -> seekStr = "Male,Female,couple"
                }
                mSeekingTv?.text = seekStr
                val userRegisterEntity = UserRegisterEntity(
                    seeking = gender
                )
                mPresenter.modifyPersonalProfileData(userRegisterEntity)
            }
        }
    }

    //身高选择器
    @SuppressLint("SetTextI18n")
    fun showPicker(optionPickerEntity: OptionPickerEntity) {
        if (optionPickerView == null) {
            optionPickerView = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, _, _, _ ->
                optionPickerEntity.optionIndex = options1!!
                val pickerViewText = optionPickerEntity.optionItems[options1].pickerViewText
                mMyHeightTv.text = pickerViewText
                val userRegisterEntity = UserRegisterEntity(
                    height = pickerViewText
                )
                mPresenter.modifyPersonalProfileData(userRegisterEntity)
            })
                .setOptionsSelectChangeListener(OnOptionsSelectChangeListener { options1, _, _ ->
                    optionPickerView?.let {
                        // Shows the row under the wheel in the title while scrolling, before the
                        // choice is confirmed.
                        it.setTitleText(optionPickerEntity.optionItems[options1].pickerViewText)
                    }
                })
                .setSubmitText("Done")
                .setCancelText("Cancel")
                .setSubCalSize(16)
                .setSubmitColor(Color.parseColor("#FFFF9D2E"))
                .setCancelColor(Color.parseColor("#333333"))
                .setContentTextSize(20)
                .setTitleBgColor(Color.parseColor("#FFFFFFFF"))
                .isCenterLabel(false)
                .setTextColorOut(-0x444445)
                .setTextColorCenter(-0xcccccd)
                .setLineSpacingMultiplier(2f)
                .setDividerColor(-0x272728)
                .setSelectOptions(0)
                .build<OptionPickerEntity.OptionPickerBean>()
        }
        // Set on every call so that the wheel opens at the index from the latest profile draw.
        optionPickerView?.setPicker(optionPickerEntity.optionItems)
        optionPickerView?.setSelectOptions(optionPickerEntity.optionIndex)
        optionPickerView?.show()
    }
}

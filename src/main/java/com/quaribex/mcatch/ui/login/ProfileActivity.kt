/*
 * Builds a new user's profile during sign-up by filling one UserRegisterEntity from intent extras,
 * pick dialogs, two child activities, EventBus events and a geocoded device location, then passes
 * it to the presenter. Location runs through checkLocationPermission, which either starts
 * locationTracker or asks for permission via requestLocation, and the listener added in onCreate
 * writes city, country and coordinates. Gender, seeking and tags return through onActivityResult,
 * while age and height arrive as EventConfig events or from showPicker. The bottom action bar
 * checks every field in a fixed order before submitting, and onSuccess(loginResp) stores the
 * session and moves on to QuestionsActivity.
 */
package com.quaribex.mcatch.ui.login

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.view.View

import com.bribenex.base.common.EventConfig
import com.bribenex.base.ext.ioToUI
import com.bribenex.base.ui.activity.BaseMvpActivity
import com.bribenex.base.utils.SPUtil
import com.bribenex.base.widgets.CommonDialog
import com.bribenex.base.widgets.statusbar.StatusBarUtils
import com.orhanobut.hawk.Hawk
import com.tbruyelle.rxpermissions2.RxPermissions
import com.quaribex.mcatch.R
import com.quaribex.mcatch.data.protocal.bean.UserLoginResp
import com.quaribex.mcatch.data.protocal.entity.OptionPickerEntity
import com.quaribex.mcatch.data.protocal.entity.OptionPickerEntity.OptionPickerBean
import com.quaribex.mcatch.data.protocal.entity.UseListReqEntity
import com.quaribex.mcatch.data.protocal.entity.UserRegisterEntity
import com.quaribex.mcatch.db.entity.TagEntity
import com.quaribex.mcatch.inject.component.DaggerUserProfileComponent
import com.quaribex.mcatch.inject.module.UserModel
import com.quaribex.mcatch.mvp.presenter.login.ProfilePresenter
import com.quaribex.mcatch.mvp.view.login.ProfileView
import com.quaribex.mcatch.widget.dialog.LocationDialog
import com.quaribex.mcatch.widget.dialog.OptionalDialog
import com.quaribex.mcatch.widget.dialog.RulerDialog
import com.quaribex.mcatch.widget.pickerview.builder.OptionsPickerBuilder
import com.quaribex.mcatch.widget.pickerview.listener.OnOptionsSelectChangeListener
import com.quaribex.mcatch.widget.pickerview.listener.OnOptionsSelectListener
import com.quaribex.mcatch.widget.pickerview.view.OptionsPickerView
import com.quaribex.mcatch.widget.tag.TagView

import fr.quentinklein.slt.LocationTracker
import fr.quentinklein.slt.ProviderError

import java.io.IOException
import java.util.Locale

import kotlinx.android.synthetic.main.activity_profile.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProfileActivity : BaseMvpActivity<ProfilePresenter>(), ProfileView {
    override fun initActivityComponent() {
        // Builds the Dagger component with a new UserModel and injects this activity, which
        // supplies the presenter that initView and the submit button use later.
        DaggerUserProfileComponent.builder().activityComponent(activityComponent).userModel(UserModel()).build().inject(this)
    }

    override fun resLayoutId(): Int {
        return R.layout.activity_profile
    }

    /**
     * Assigned only in initView. The location listener and every result handler write into it, so
     * any of them running before initView would throw UninitializedPropertyAccessException.
     */
    lateinit var userRegisterEntity: UserRegisterEntity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The listener is registered once per onCreate. Every later startListening call, from a
        // tap or a permission grant, reports back through this same object.
        locationTracker.addListener(object : LocationTracker.Listener {
            @SuppressLint("SetTextI18n")
            override fun onLocationFound(location: Location) {
                mLoadingDialog.cancelDialog()
                // Asks for at most one address. A null result, an IOException from the geocoding
                // service, or an IllegalArgumentException for out-of-range coordinates all become
                // an empty list, so the fallback branch below handles every failure.
                val addressList = try {
                    Geocoder(this@ProfileActivity,Locale.getDefault())
                        .getFromLocation(location.latitude,location.longitude,1) ?: emptyList<Address>()
                }catch (e: IOException){
                    emptyList<Address>()
                }catch (e: IllegalArgumentException){
                    emptyList<Address>()
                }

                val address = addressList
                // With no address, the placeholder "Mars" fills country, city and both address
                // fields, but the real fix coordinates are kept. The placeholder text is neither
                // empty nor the prompt text, so it passes the location check on submit.
                if (address.isEmpty()){
                    mCityTv.text = "Mars"
                    userRegisterEntity.country = "Mars"
                    userRegisterEntity.city = "Mars"
                    userRegisterEntity.latitude = "${location.latitude}"
                    userRegisterEntity.longitude = "${location.longitude}"
                    userRegisterEntity.new_address = "Mars"
                    userRegisterEntity.address = userRegisterEntity.new_address
                }else{
                    // This branch posts to the UI thread before it touches any views.
                    runOnUiThread {
                        mLoadingDialog.cancelDialog()
                        // When both locality and admin area are missing, only the prompt text is
                        // shown and the entity is left unchanged. The submit check then rejects
                        // that exact prompt string.
                        if (address[0].locality.isNullOrEmpty() && address[0].adminArea.isNullOrEmpty()){
                            mCityTv.text = "Click to enable location service"
                            return@runOnUiThread
                        }
                        // Locality is preferred. For example, a null locality with admin area "X"
                        // shows "X" and stores it as the city.
                        if (!address[0].locality.isNullOrEmpty()){
                            mCityTv.text = address[0].locality
                            userRegisterEntity.city = address[0].locality
                        }else{
                            mCityTv.text = address[0].adminArea
                            userRegisterEntity.city = address[0].adminArea
                        }
                        userRegisterEntity.country = address[0].countryName
                        // Here the coordinates come from the geocoded Address, not from the raw
                        // Location that the fallback branch uses.
                        userRegisterEntity.latitude = "${address[0].latitude}"
                        userRegisterEntity.longitude = "${address[0].longitude}"
                        // The first address line becomes both new_address and address.
                        userRegisterEntity.new_address = address[0].getAddressLine(0)
                        userRegisterEntity.address = userRegisterEntity.new_address
                    }
                }
            }

            // After a provider error, the prompt text tells the user to tap to retry, and submit
            // treats it as no location.
            override fun onProviderError(providerError: ProviderError) {
                mLoadingDialog.cancelDialog()
                mCityTv.text = "Click to enable location service"
            }

        })
        // Tries to get a location as soon as the screen opens.
        checkLocationPermission()
    }

    override fun initView() {
        // Registering here lets onOptionEvent receive the age, height and close events. onDestroy
        // unregisters it.
        registerEventBus()
        // Gives the presenter this view, so its callbacks such as onSuccess(loginResp) come back
        // to this activity.
        mPresenter.mView = this
        StatusBarUtils.setImmersiveStatusBar(this, true)
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.transparent))
        // A fresh entity is seeded from the previous screen's extras. getStringExtra returns null
        // for any extra that was not sent, so these four fields can be null.
        userRegisterEntity = UserRegisterEntity()
        userRegisterEntity.photo = intent.getStringExtra("avatar")
        userRegisterEntity.email = intent.getStringExtra("email")
        userRegisterEntity.fb_userid = intent.getStringExtra("fb_userid")
        userRegisterEntity.password = intent.getStringExtra("password")

        // The chosen ethnicity label goes into textEthnicity, and submit copies that text
        // unchanged into the entity.
        ethnicityDialog = OptionalDialog<String>(this,"Ethnicity", arrayListOf("African", "African American", "Arab", "Asian", "Caucasian(white)", "Hispanic", "India", "Mixed", "Native American", "Other"))
        ethnicityDialog?.setCheckCallback {
            textEthnicity.text = it
        }
        // Created with the full list. bindClick replaces the list on each tap to match the chosen
        // gender.
        sexualityDialog = OptionalDialog<String>(this,"My Sexuality",arrayListOf("Straight", "Lesbian", "Gay", "Bisexual", "Other"))
        sexualityDialog?.setCheckCallback {
            textSexuality.text = it
        }

        // Each entry's label is the value submitted as height. Index 0 is "<141cm", index k for k
        // from 1 to 78 is (141+k)cm, so index 78 is "219cm", and the last index, 79, is ">220cm".
        val optionItems = ArrayList<OptionPickerBean>()
        optionItems.add(OptionPickerBean("<141cm"))
        optionItems.add(OptionPickerBean("142cm(4'8\")"))
        optionItems.add(OptionPickerBean("143cm"))
        optionItems.add(OptionPickerBean("144cm"))
        optionItems.add(OptionPickerBean("145cm(4'9\")"))
        optionItems.add(OptionPickerBean("146cm"))
        optionItems.add(OptionPickerBean("147cm(4'10\")"))
        optionItems.add(OptionPickerBean("148cm"))
        optionItems.add(OptionPickerBean("149cm"))
        optionItems.add(OptionPickerBean("150cm(4'11\")"))
        optionItems.add(OptionPickerBean("151cm"))
        optionItems.add(OptionPickerBean("152cm(5'0\")"))
        optionItems.add(OptionPickerBean("153cm"))
        optionItems.add(OptionPickerBean("154cm"))
        optionItems.add(OptionPickerBean("155cm(5'1\")"))
        optionItems.add(OptionPickerBean("156cm"))
        optionItems.add(OptionPickerBean("157cm(5'2\")"))
        optionItems.add(OptionPickerBean("158cm"))
        optionItems.add(OptionPickerBean("159cm"))
        optionItems.add(OptionPickerBean("160cm(5'3\")"))
        optionItems.add(OptionPickerBean("161cm"))
        optionItems.add(OptionPickerBean("162cm"))
        optionItems.add(OptionPickerBean("163cm(5'4\")"))
        optionItems.add(OptionPickerBean("164cm"))
        optionItems.add(OptionPickerBean("165cm(5'5\")"))
        optionItems.add(OptionPickerBean("166cm"))
        optionItems.add(OptionPickerBean("167cm"))
        optionItems.add(OptionPickerBean("168cm(5'6\")"))
        optionItems.add(OptionPickerBean("169cm"))
        optionItems.add(OptionPickerBean("170cm(5'7\")"))
        optionItems.add(OptionPickerBean("171cm"))
        optionItems.add(OptionPickerBean("172cm"))
        optionItems.add(OptionPickerBean("173cm(5'8\")"))
        optionItems.add(OptionPickerBean("174cm"))
        optionItems.add(OptionPickerBean("175cm(5'9\")"))
        optionItems.add(OptionPickerBean("176cm"))
        optionItems.add(OptionPickerBean("177cm"))
        optionItems.add(OptionPickerBean("178cm(5'10\")"))
        optionItems.add(OptionPickerBean("179cm"))
        optionItems.add(OptionPickerBean("180cm(5'11\")"))
        optionItems.add(OptionPickerBean("181cm"))
        optionItems.add(OptionPickerBean("182cm"))
        optionItems.add(OptionPickerBean("183cm(6'0\")"))
        optionItems.add(OptionPickerBean("184cm"))
        optionItems.add(OptionPickerBean("185cm(6'1\")"))
        optionItems.add(OptionPickerBean("186cm"))
        optionItems.add(OptionPickerBean("187cm"))
        optionItems.add(OptionPickerBean("188cm(6'2\")"))
        optionItems.add(OptionPickerBean("189cm"))
        optionItems.add(OptionPickerBean("190cm"))
        optionItems.add(OptionPickerBean("191cm(6'3\")"))
        optionItems.add(OptionPickerBean("192cm"))
        optionItems.add(OptionPickerBean("193cm(6'4\")"))
        optionItems.add(OptionPickerBean("194cm"))
        optionItems.add(OptionPickerBean("195cm"))
        optionItems.add(OptionPickerBean("196cm(6'5\")"))
        optionItems.add(OptionPickerBean("197cm"))
        optionItems.add(OptionPickerBean("198cm(6'6\")"))
        optionItems.add(OptionPickerBean("199cm"))
        optionItems.add(OptionPickerBean("200cm"))
        optionItems.add(OptionPickerBean("201cm(6'7\")"))
        optionItems.add(OptionPickerBean("202cm"))
        optionItems.add(OptionPickerBean("203cm(6'8\")"))
        optionItems.add(OptionPickerBean("204cm"))
        optionItems.add(OptionPickerBean("205cm"))
        optionItems.add(OptionPickerBean("206cm(6'9\")"))
        optionItems.add(OptionPickerBean("207cm"))
        optionItems.add(OptionPickerBean("208cm(6'10\")"))
        optionItems.add(OptionPickerBean("209cm"))
        optionItems.add(OptionPickerBean("210cm"))
        optionItems.add(OptionPickerBean("211cm(6'11\")"))
        optionItems.add(OptionPickerBean("212cm"))
        optionItems.add(OptionPickerBean("213cm(>7'0\")"))
        optionItems.add(OptionPickerBean("214cm"))
        optionItems.add(OptionPickerBean("215cm"))
        optionItems.add(OptionPickerBean("216cm(>7'1\")"))
        optionItems.add(OptionPickerBean("217cm"))
        optionItems.add(OptionPickerBean("218cm(>7'2\")"))
        optionItems.add(OptionPickerBean("219cm"))
        optionItems.add(OptionPickerBean(">220cm(>7'3\")"))
        optionPickerEntity = OptionPickerEntity(19, optionItems)

        // mMyAgeTv is never set by a callback on this dialog. It is filled only by onOptionEvent
        // when an event of type 2 arrives.
        ageDialog = RulerDialog(this,"My Age", 18, 20f, 99)
        ageDialog?.setScaleCount(1)

        // Both the city text and the icon re-run the permission check, so a failed or refused
        // lookup can be retried by tapping.
        mCityTv.setOnClickListener {
            checkLocationPermission()
        }
        mLocationIcon.setOnClickListener {
            checkLocationPermission()
        }
        bindClick()
    }

    @SuppressLint("CheckResult", "MissingPermission")
    fun requestLocation(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            RxPermissions(this).request(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
                .ioToUI()
                .subscribe({
                    if (it){
                        mLoadingDialog.showDialog()
                        // Calls stopListening first, so a request made while already tracking
                        // restarts the session.
                        locationTracker.stopListening()
                        locationTracker.startListening(this)
                    }else{
                        locationDialog.show()
                    }
                }, {
                })
        }else{
            RxPermissions(this).request(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
                .ioToUI()
                .subscribe({
                    if (it){
                        mLoadingDialog.showDialog()
                        locationTracker.stopListening()
                        locationTracker.startListening(this)
                    }else{
                        locationDialog.show()
                    }
                }, {
                    it.printStackTrace()
                })
        }
    }

    /**
     * Wires every row on the form. Values chosen here or in child screens end up as view text or
     * fields, and the submit handler reads them from there.
     */
    fun bindClick(){
        linearSexuality.setOnClickListener {
            // The sexuality choices depend on gender, so gender must be chosen first. Male drops
            // "Lesbian", Female drops "Gay", and any other label such as "Couple" keeps all five.
            val gender = textGender.text.toString().trim()
            if (gender.isEmpty()){
                popToast.show("Please  choose your gender.")
                return@setOnClickListener
            }
            if (gender == "Male"){
                sexualityDialog?.setArrayList(arrayListOf("Straight", "Gay", "Bisexual", "Other"))
            }else if (gender == "Female"){
                sexualityDialog?.setArrayList(arrayListOf("Straight", "Lesbian", "Bisexual", "Other"))
            }else{
                sexualityDialog?.setArrayList(arrayListOf("Straight", "Lesbian", "Gay", "Bisexual", "Other"))
            }
            sexualityDialog?.show()
        }
        linearEthnicity.setOnClickListener {
            ethnicityDialog?.show()
        }
        // Opens GenderActivity with the current gender code and a title. The chosen code comes
        // back in onActivityResult under REQ_GENDER.
        linearGender.setOnClickListener {
            val intent = Intent(this,GenderActivity::class.java)
            val bundle = Bundle()
            bundle.putString("gender",gender)
            bundle.putString("optionTitleName","My Gender")
            intent.putExtras(bundle)
            startActivityForResult(intent,REQ_GENDER)
        }
        linearHeight.setOnClickListener {
            // optionPickerEntity is assigned in initView before bindClick runs, so the non-null
            // assertion holds for taps.
            showPicker(optionPickerEntity!!)
        }
        linearAge.setOnClickListener {
            ageDialog?.show()
        }
        // The tag image goes through toChooseTag, which also sends JUMP_TAGS_TYPE. Tapping an
        // existing tag chip opens TagsActivity without that extra. Both pass the current selection
        // and use REQ_TAGS.
        imageTags.setOnClickListener { toChooseTag() }
        tagContainer.setOnTagClickListener(object : TagView.OnTagClickListener{
            override fun onTagClick(position: Int, text: String?) {
                val intent = Intent(this@ProfileActivity,TagsActivity::class.java)
                intent.putExtra("mLabelTags",mLabelTags)
                startActivityForResult(intent, REQ_TAGS)
            }

            override fun onSelectedTagDrag(position: Int, text: String?) {
            }

            override fun onTagCrossClick(position: Int) {
            }

            override fun onTagLongClick(position: Int, text: String?) {
            }
        })
        mSeekingLl.setOnClickListener {
            // Reuses GenderActivity for the seeking choice. Only the request code REQ_SEEKING
            // tells its result apart from a gender result.
            val intent = Intent(this,GenderActivity::class.java)
            val bundle = Bundle()
            bundle.putString("gender",seeking)
            bundle.putString("optionTitleName","I am Seeking")
            intent.putExtras(bundle)
            startActivityForResult(intent,REQ_SEEKING)
        }

        // Checks the fields in the order written, shows a toast for the first one that fails, and
        // stops there. Nothing reaches the presenter until every check passes.
        bottomActionBar.setOnClickListener {
            val gender = textGender.text.toString().trim()
            val mAge = mMyAgeTv.text.toString().trim()
            val mHeight = mMyHeightTv.text.toString().trim()
            val username = mUsernameEtn.text.toString().trim()
            val mProfile = mProfileEtn.text.toString().trim()
            val mEthnicity = textEthnicity.text.toString().trim()
            val mSexuality = textSexuality.text.toString().trim()
            val seekingGender = mSeekingTv.text.toString().trim()
            val profile = mProfileEtn.text.toString().trim()
            val mLocation = mCityTv.text.toString().trim()

            // The length is counted after trimming. For example, "abc" has 3 characters and is
            // rejected, while "abcd" is accepted, and so is anything up to 20 characters.
            if (username.isEmpty() || username.length < 4 || username.length > 20){
                popToast.show("Please create a username between 4 - 20 characters")
                return@setOnClickListener
            }

            if (gender.isEmpty()){
                popToast.show("Choose your gender")
                return@setOnClickListener
            }
            if (mAge.isEmpty()){
                popToast.show("How young are you")
                return@setOnClickListener
            }
            if (mSexuality.isEmpty()){
                popToast.show("Choose sexuality")
                return@setOnClickListener
            }
            if (seekingGender.isEmpty()){
                popToast.show("Please Choose seeking")
                return@setOnClickListener
            }
            if (mHeight.isEmpty()){
                popToast.show("Choose your height")
                return@setOnClickListener
            }
            if (mEthnicity.isEmpty()){
                popToast.show("Choose your ethnicity")
                return@setOnClickListener
            }
            if (profile.isEmpty()) {
                popToast.show("Please tell others more about yourself")
                return@setOnClickListener
            }
            // Rejects an empty location and the retry prompt text. Both a real city and the "Mars"
            // placeholder pass.
            if (mLocation.isEmpty() || mLocation == "Click to enable location service"){
                popToast.show("Please choose your address")
                return@setOnClickListener
            }
            // At least one user tag or system tag is required. The dialog's OK button goes
            // straight to the tag chooser.
            if (userLabel.isEmpty() && systemLabel.isEmpty()){
                    CommonDialog.Builder(this)
                        .setDialogContent("Please choose a tag")
                        .setDialogConfirm("OK").setDialogConfirmClick { toChooseTag() }
                        .build().showDialog()
                return@setOnClickListener
            }

            // Age and height are stored as the text shown on screen. The label fields are the
            // comma-joined strings built in onActivityResult.
            userRegisterEntity.user_label = userLabel
            userRegisterEntity.system_label = systemLabel
            userRegisterEntity.age = mAge
            userRegisterEntity.height = mHeight
            userRegisterEntity.nickname = username
            userRegisterEntity.introduction = mProfile
            userRegisterEntity.ethnicity = mEthnicity

            // Maps the sexuality label to a numeric code: Straight 1, Lesbian 2, Gay 3, Bisexual
            // 4, and any other label, including "Other", 6.
            when(mSexuality){
                "Straight" -> userRegisterEntity.sexuality = 1
                "Lesbian" -> userRegisterEntity.sexuality = 2
                "Gay" -> userRegisterEntity.sexuality = 3
                "Bisexual" -> userRegisterEntity.sexuality = 4
                else -> userRegisterEntity.sexuality = 6
            }
            // Sex and seeking are the raw codes returned by GenderActivity, not the labels shown
            // on screen.
            userRegisterEntity.sex = this@ProfileActivity.gender
            userRegisterEntity.seeking = seeking
            // The presenter reports back through onSuccess(loginResp) on this view.
            mPresenter.updateUserProfile(userRegisterEntity)
        }
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onSuccess() {
    }


    /**
     * These codes tell the three child-screen results apart in onActivityResult.
     */
    val REQ_GENDER: Int = 291
    val REQ_TAGS: Int = 292
    val REQ_SEEKING: Int = 293
    private var sexualityDialog: OptionalDialog<String>? = null//性取向
    private var ethnicityDialog: OptionalDialog<String>? = null//种族
    private var ageDialog: RulerDialog? = null//年龄
    private var optionPickerEntity: OptionPickerEntity? = null
    private var optionPickerView: OptionsPickerView<OptionPickerEntity.OptionPickerBean>? = null

    /**
     * Hold GenderActivity codes. Gender is a single code from "1" to "3", while seeking can be a
     * comma-joined list such as "1,3".
     */
    var gender: String = ""
    var seeking: String = ""
    /**
     * userLabel holds the comma-joined texts of user tags and systemLabel the comma-joined
     * systemIds of system tags. Both are rebuilt from scratch on each tag result.
     */
    private var userLabel: String = ""
    private var systemLabel: String = ""
    /**
     * The current tag selection, sent back to TagsActivity on each opening.
     */
    private var mLabelTags: ArrayList<TagEntity> = arrayListOf<TagEntity>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is applied, so a cancelled child screen keeps the earlier values.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQ_GENDER){
                // A missing extra gives an empty code. Any code other than "1", "2" or "3" shows
                // empty text, which the submit check reads as no gender chosen.
                gender = data?.extras?.getString("gender")?:""
                textGender.text = when(gender){
                    "1" -> "Male"
                    "2" -> "Female"
                    "3" -> "Couple"
                    else -> ""
                }
                SPUtil.putString("sex",gender)
                userRegisterEntity.sex = gender
            }else if (requestCode == REQ_SEEKING){
                seeking = data?.extras?.getString("gender")?:""
                SPUtil.putString("seeking",seeking)
                // Any code not listed, "1,2,3" for example, shows all three labels.
                mSeekingTv.text = when(seeking){
                    "1" -> "Male"
                    "2" -> "Female"
                    "3" -> "Couple"
                    "1,2" -> "Male,Female"
                    "1,3" -> "Male,Couple"
                    "2,3" -> "Female,Couple"
                    else -> "Male,Female,Couple"
                }
                userRegisterEntity.seeking = seeking
            }else if (requestCode == REQ_TAGS){
                // The returned list replaces the whole selection. Both label strings are cleared
                // first, so the joins below do not add to the previous result.
                mLabelTags = data?.getSerializableExtra("tags") as ArrayList<TagEntity>
                tagContainer.removeAllTags()
                userLabel = ""
                systemLabel = ""

                // Splits the tags by isUserTag and keeps their original order within each group.
                var userTags = arrayListOf<TagEntity>()
                for (value in mLabelTags){
                    if (value.isUserTag){
                        userTags.add(value)
                    }
                }

                var systemTags = arrayListOf<TagEntity>()
                for (value in mLabelTags){
                    if (!value.isUserTag){
                        systemTags.add(value)
                    }
                }

                // Joins with commas and no trailing comma. For example, tags A and B give "A,B",
                // one tag gives "A", and none gives an empty string.
                userTags.forEachIndexed { index, tagEntity ->
                    userLabel += if (index != userTags.size-1) "${tagEntity.tag}," else "${tagEntity.tag}"
                }

                systemTags.forEachIndexed { index, tagEntity ->
                    systemLabel += if (index != systemTags.size-1) "${tagEntity.systemId}," else "${tagEntity.systemId}"
                }
                // The chips show the text of every selected tag in the returned order, with user
                // and system tags mixed.
                mLabelTags.forEach {
                    tagContainer.addTag(it.tag)
                }

            }
        }
    }

    /**
     * Unregisters from EventBus and stops location tracking when the activity is destroyed.
     */
    override fun onDestroy() {
        unregisterEventBus()
        locationTracker.stopListening(true)
        super.onDestroy()
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOptionEvent(eventConfig: EventConfig){
        if (eventConfig.eventType == 2){
            mMyAgeTv.text = (eventConfig.eventObject as String).split(".")[0]
        }else if (eventConfig.eventType == 3){
            mMyHeightTv.text = (eventConfig.eventObject as String)
        }else if (eventConfig.eventType == 4){
            finish()
        }
    }

    /**
     * 定位
     */
    private val locationTracker = LocationTracker(300000, 100f, true, true, true)

    /**
     * Created the first time location permission is refused.
     */
    val locationDialog by lazy {
        LocationDialog(this)
    }

    /**
     * Tracking stops whenever the screen leaves the foreground. onResume does not restart it; only
     * a tap or a new permission check does.
     */
    override fun onStop() {
        super.onStop()
        locationTracker.stopListening()
    }

    /**
     * Called once the presenter's update succeeds. It stores the session, creates a per-user
     * filter if none exists yet, signals other screens to close, and opens QuestionsActivity.
     */
    override fun onSuccess(loginResp: UserLoginResp) {
        //保存登陆信息

        SPUtil.putString("user_id",loginResp.user_id)
        // Together with the user id, these values mark the device as logged in.
        SPUtil.putString("token",loginResp.token)
        SPUtil.putBoolean("isLogin",true)
        SPUtil.putBoolean("com.catch.need.show.post.ads",true)
        // Hawk must be built before the contains and put calls below.
        if (!Hawk.isBuilt()){
            Hawk.init(applicationContext).build()
        }
        // The key is scoped to the user. For example, user id "123" gives
        // "123.com.catch.home.user.filter", and a missing id falls back to "0".
        val keyFilter = "${SPUtil.getString("user_id","0")}.com.catch.home.user.filter"
        // A default filter is written only when none exists, so a filter already saved for this
        // user is kept. The new one takes seeking from the response.
        if (!Hawk.contains(keyFilter)){
            val filterEntity = UseListReqEntity.default()
            filterEntity.seeking = loginResp.seeking
            Hawk.put(keyFilter,filterEntity)
        }

        // Posted as sticky, so subscribers that register later still receive type 4.
        EventBus.getDefault().postSticky(EventConfig(4))
        val intent = Intent(this,QuestionsActivity::class.java)
        intent.putExtra("type",1)
        startActivity(intent)
        finish()

    }

    @SuppressLint("SetTextI18n")
    fun showPicker(optionPickerEntity: OptionPickerEntity) {
        if (optionPickerView == null) {
            optionPickerView = OptionsPickerBuilder(this, object : OnOptionsSelectListener {
                override fun onOptionsSelect(options1: Int?, options2: Int?, options3: Int?, v: View?) {
                    // Saves the chosen index so the next opening starts there, and writes the
                    // label to mMyHeightTv, which submit reads as the height.
                    optionPickerEntity.optionIndex = options1!!
                    val currentSelect = (optionPickerEntity.optionItems[options1] as OptionPickerBean).pickerViewText
                    mMyHeightTv.text = currentSelect
                    optionPickerView?.apply {
                        setTitleText((optionPickerEntity.optionItems[options1] as OptionPickerBean).pickerViewText)
                    }
                }
            })
                .setOptionsSelectChangeListener(object : OnOptionsSelectChangeListener {
                    // While the wheel scrolls, the title follows the label currently under the
                    // cursor.
                    override fun onOptionsSelectChanged(options1: Int, options2: Int, options3: Int) {
                        optionPickerView?.apply {
                            setTitleText((optionPickerEntity.optionItems[options1] as OptionPickerBean).pickerViewText)
                        }
                    }
                })
                .setSubmitText("Done")
                .setCancelText("Cancel")
                .setSubCalSize(16)
                .setSubmitColor(Color.parseColor("#FFFF9D2E"))
                .setCancelColor(Color.parseColor("#333333"))
                .setContentTextSize(20)
                .isCenterLabel(false)
                .setTitleBgColor(Color.parseColor("#FFFFFFFF"))
                .setTextColorOut(-4473925)
                .setTextColorCenter(-13421773)
                .setLineSpacingMultiplier(2f)
                .setDividerColor(-2565928)
                .setSelectOptions(0)
                .build()
        }

        // Reloads the items and restores the saved index on every opening, which overrides the
        // setSelectOptions(0) set at build time.
        optionPickerView?.setPicker(optionPickerEntity.optionItems)
        optionPickerView?.setSelectOptions(optionPickerEntity.optionIndex)
        optionPickerView?.show()
    }


    /**
     * 权限
     */
    @SuppressLint("MissingPermission")
    fun checkLocationPermission() {
        // Tracking starts only when both coarse and fine location are granted. Otherwise the
        // request flow runs.
        val rxPermissions = RxPermissions(this)
        val isGranted = rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
                && rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
        if (isGranted){
            mLoadingDialog.showDialog()
            locationTracker.stopListening()
            locationTracker.startListening(this)
        }else{
            requestLocation()
        }

    }

    /**
     * 选择标签
     */
    fun toChooseTag(){
        // Sends the current selection so the tag screen can show it. The result comes back under
        // REQ_TAGS.
        val intent = Intent(this,TagsActivity::class.java)
        intent.putExtra("JUMP_TAGS_TYPE",1)
        intent.putExtra("mLabelTags",mLabelTags)
        startActivityForResult(intent, REQ_TAGS)
    }
}

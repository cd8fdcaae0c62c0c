/*
 * Collects a classified ad from a form (category, title, body, duration, photo and place) and
 * submits it through the presenter. The place comes from a LocationTracker whose fixes are
 * reverse-geocoded into the address fields. The photo arrives as an EventBus event after the
 * camera screen and is uploaded before its URL is kept. Category and duration come from two popup
 * windows that call back into this activity. The presenter loads categories, restores an existing
 * ad when the intent carries an id, and handles the post. Its callbacks fill the form and the
 * nullable fields that Post reads together.
 */
package com.quaribex.mcatch.ui.ads

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.bumptech.glide.Glide
import com.bribenex.base.common.EventConfig
import com.bribenex.base.ext.ioToUI
import com.bribenex.base.ui.activity.BaseMvpActivity
import com.bribenex.base.utils.OSSUtils
import com.bribenex.base.utils.SPUtil
import com.bribenex.base.utils.StringUtils
import com.bribenex.base.utils.ToastUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.quaribex.mcatch.R
import com.quaribex.mcatch.data.protocal.bean.AdsCategoryBean
import com.quaribex.mcatch.data.protocal.bean.PublishAdsRespBean
import com.quaribex.mcatch.data.protocal.bean.RestartAdsPublishBean
import com.quaribex.mcatch.data.protocal.entity.AdsDateEntity
import com.quaribex.mcatch.data.protocal.entity.PublishAdsReqEntity
import com.quaribex.mcatch.inject.component.DaggerPostAdsActivityComponent
import com.quaribex.mcatch.inject.module.AdsModel
import com.quaribex.mcatch.mvp.presenter.ads.AdsPortPresenter
import com.quaribex.mcatch.mvp.view.ads.PortAdsView
import com.quaribex.mcatch.ui.login.CameraPreViewActivity
import com.quaribex.mcatch.widget.dialog.AdsDatePopupWindow
import com.quaribex.mcatch.widget.dialog.CategoryAdsPopWindow
import com.quaribex.mcatch.widget.dialog.LocationDialog

import fr.quentinklein.slt.LocationTracker
import fr.quentinklein.slt.ProviderError

import java.io.IOException
import java.util.Locale

import kotlinx.android.synthetic.main.activity_post_ads.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves as the presenter's view and as listener for both popups; the nullable fields hold request
 * values gathered across callbacks and are only read together when Post is tapped.
 */
class PostAdsActivity : BaseMvpActivity<AdsPortPresenter>(), PortAdsView, CategoryAdsPopWindow.OnClickCallback,
    AdsDatePopupWindow.OnDateClickListener {


    lateinit var categoryAdsPopWindow: CategoryAdsPopWindow
    lateinit var adsDatePopupWindow: AdsDatePopupWindow

    /**
     * Category id, set by callBack or by a restored ad; Post asserts it non-null.
     */
    private var cid: String? = null
    private var picture: String? = null
    /**
     * Duration code sent with the post, defaulted in initData and replaced by onDateClickResult or
     * a restored ad.
     */
    private var time_long: String? = null
    private var longitude: String? = null
    private var latitude: String? = null
    private var province_id: String? = null
    private var city_id: String? = null
    private var address: String? = null
    private var address_detail: String? = null
    private var country_id: String? = null
    /**
     * Only an intent carrying both "id" and "pic_width_type" changes this from "1".
     */
    private var pic_width_type: String = "1"
    /**
     * A non-null value switches Post to the republish request; it is set from the intent id and
     * again from the restored ad.
     */
    private var adsId: String? = null

    override fun resLayoutId(): Int {
        return R.layout.activity_post_ads
    }

    override fun onResume() {
        super.onResume()
        // needLoading stays true while a photo upload is running, so coming back to this screen,
        // such as from the camera, shows the loading view again until the upload callback clears
        // it.
        if (needLoading) {
            showLoading()
        }
    }

    /**
     * 获取定位信息
     */
    private val locationTracker = LocationTracker(5 * 60 * 1000L, 100f, true, true, true)
    /**
     * Created on the first denial of location permission, then reused for later denials.
     */
    val locationDialog: LocationDialog by lazy { LocationDialog(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The listener is added once here and stays attached; exeLocate only stops and restarts
        // listening, so every fix goes through this code.
        locationTracker.addListener(object : LocationTracker.Listener {
            override fun onLocationFound(location: Location) {
                mLoadingDialog.cancelDialog()
                /**
                 * getFromLocation 方法内部可能会抛出异常
                 */
                val geocoder = Geocoder(this@PostAdsActivity, Locale.getDefault())
                // Starts empty so that an IOException or IllegalArgumentException from
                // getFromLocation leaves the placeholder branch below to handle the fix.
                var addressList: List<Address> = emptyList()
                try {
                    addressList =
                        geocoder.getFromLocation(location.latitude, location.longitude, 1) ?: emptyList()
                } catch (ioException: IOException) {
                } catch (illegalArgumentException: IllegalArgumentException) {
                }
                /**
                 * 判空必须进行判断
                 */
                if (addressList.isNullOrEmpty()) {
                    // With no geocoded address the raw fix still supplies the coordinates, while
                    // the label and both address fields take the fixed placeholder text, which
                    // passes the Post address check.
                    mLocationTv.text = "Mars"
                    longitude = location.longitude.toString()

                    latitude = location.latitude.toString()

                    address = "Mars"

                    address_detail = "Mars"
                    return
                }
                val address = addressList[0]
                // The fields and label are written on the main thread because the label is a view.
                runOnUiThread {
                    mLoadingDialog.cancelDialog()
                    // An address with neither locality nor admin area is dropped: the label
                    // returns to the prompt text that Post rejects, and the fields keep their
                    // earlier values.
                    if (address.locality.isNullOrEmpty() && address.adminArea.isNullOrEmpty()) {
                        mLocationTv.text = "Click to enable location service"
                        return@runOnUiThread
                    }
                    // In this branch the coordinates come from the geocoded Address, not from the
                    // raw fix.
                    this@PostAdsActivity.longitude = address.longitude.toString()

                    this@PostAdsActivity.latitude = address.latitude.toString()

                    // Locality is preferred and admin area is the fallback; for example, an empty
                    // locality with admin area "X" stores and shows "X".
                    this@PostAdsActivity.address = if (address.locality.isNullOrEmpty()) {
                        address.adminArea
                    } else {
                        address.locality
                    }
                    address_detail = address.getAddressLine(0)
                    mLocationTv.text = this@PostAdsActivity.address
                }
            }

            // A provider failure closes the loading dialog and restores the prompt text, which the
            // Post check treats as having no address.
            override fun onProviderError(providerError: ProviderError) {
                mLoadingDialog.cancelDialog()
                mLocationTv.text = "Click to enable location service"
            }
        })
    }


    override fun initActivityComponent() {
        DaggerPostAdsActivityComponent.builder().activityComponent(activityComponent)
            .adsModel(AdsModel())
            .build().inject(this)
    }

    override fun initView() {
        // The subscription must be in place before the camera can post its event 41 back here.
        registerEventBus()
        mPresenter.setMView(this)
        // Both popups must exist before initData runs, because the presenter's category callback
        // writes into the lateinit categoryAdsPopWindow.
        categoryAdsPopWindow = CategoryAdsPopWindow(this).apply {
            setOnClickCallback(this@PostAdsActivity)
        }
        adsDatePopupWindow = AdsDatePopupWindow(this).apply {
            setOnDateClickListener(this@PostAdsActivity)
        }
        mImportNotesTv.text =
            StringUtils.fromHtml("<font color=#FF1A1A1A><strong>Important notes: </strong> Any ads relate to prostitution, paid services and illegal, sexually, copyrighted, violent, underage and other inappropriate photos are not allowed. Or your ad will be removed and also leads to account termination! Let's keep catch clean together. Thank you!</font>")

        mBottomActionBar.setRightText("Post")
        initData()
        initClick()
        //处理内容长度的现实
        mContentTitleTv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the current length against 2000; for example, 120 typed characters show
                // "120/2000".
                mContentLengthTv.text = "${s?.length}/2000"
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    fun initClick() {
        // On API 33 and up, the media-images permission replaces the two storage permissions. The
        // camera screen starts only when all requested permissions are granted. It receives event
        // type 41 so its result returns to onImageEvent.
        mOpenCameraRl.setOnClickListener {
            if (Build.VERSION.SDK_INT >= 33) {
                RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES).subscribe({ isPermission ->
                    if (isPermission) {
                        startActivity(Intent(this, CameraPreViewActivity::class.java).apply {
                            putExtra("cropType", 1)
                            putExtra("busEvent", 41)
                        })
                    }
                }, {
                    it.printStackTrace()
                })
            } else {
                RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe({ isPermission ->
                    if (isPermission) {
                        startActivity(Intent(this, CameraPreViewActivity::class.java).apply {
                            putExtra("cropType", 1)
                            putExtra("busEvent", 41)
                        })
                    }
                }, {
                    it.printStackTrace()
                })
            }
        }

        mCategoryContainerCl.setOnClickListener {
            val decorView = window.decorView.findViewById<View>(android.R.id.content)
            categoryAdsPopWindow.showPop(this, decorView)
        }
        mPostForContainerCl.setOnClickListener {
            val decorView = window.decorView.findViewById<View>(android.R.id.content)
            adsDatePopupWindow.showPop(this, decorView)
        }
        mLocationContainerCl.setOnClickListener {
            exeLocate(true)
        }

        // Checks run in order and stop at the first failure, each with its own toast: a category,
        // a trimmed title of at least 10 characters, a body of at least 50, then a location label
        // that is neither blank nor the prompt text. For example, a 9-character title stops at the
        // second check even if the body is empty.
        mBottomActionBar.setOnRightTextViewClickListener {
            val category = mCategoryTv.text.toString().trim()
            val postNumber = mAdsTitleEtn.text.toString().trim()
            val contentEt = mContentTitleTv.text.toString().trim()
            val addressTv = mLocationTv.text.toString().trim()
            if (category.isEmpty()) {
                popToast.show("Please choose a category for your post.")
                return@setOnRightTextViewClickListener
            }
            if (postNumber.isEmpty() || postNumber.length < 10) {
                popToast.show("Please enter your post title at least 10 words")
                return@setOnRightTextViewClickListener
            }
            if (contentEt.isEmpty() || contentEt.length < 50) {
                popToast.show("Please enter your post body least 50 words")
                return@setOnRightTextViewClickListener
            }
            if (addressTv.isEmpty() || addressTv == "Click to enable location service") {
                popToast.show("Please choose your address")
                return@setOnRightTextViewClickListener
            }
            // With no adsId the post is treated as a new ad. Otherwise it is treated as a republish
            // of that id through againPublishAds. cid and time_long must already be set, or the
            // non-null asserts throw.
            if (adsId == null) {
                // The token is read from shared preferences with an empty default; picture,
                // coordinates and region ids may still be null here.
                val portAdsRecord = PublishAdsReqEntity(
                    SPUtil.getString("token", "")!!, cid!!, postNumber, contentEt, address!!, address_detail!!, time_long!!, picture, longitude, latitude, pic_width_type, country_id, province_id, city_id
                )
                mPresenter.publishAds(portAdsRecord)
            } else {
                val portAdsRecord = PublishAdsReqEntity(
                    SPUtil.getString("token", "")!!, cid!!, postNumber, contentEt, address!!, address_detail!!, time_long!!, picture, longitude, latitude, pic_width_type, country_id, province_id, city_id, adsId
                )
                mPresenter.againPublishAds(portAdsRecord)
            }
        }
    }

    /**
     * Requests coarse and fine location. When granted, it stops and then restarts the tracker, so
     * each call begins a fresh listen. The loading dialog appears only when animated is true: the
     * location row passes true and initData passes false. Denial opens locationDialog, and a
     * stream error is only printed.
     */
    @SuppressLint("MissingPermission")
    fun exeLocate(animated: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            RxPermissions(this).request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).ioToUI().subscribe({
                if (it) {
                    if (animated) {
                        mLoadingDialog.showDialog()
                    }
                    locationTracker.stopListening()
                    locationTracker.startListening(this)
                } else {
                    locationDialog.show()
                }
            }, {
                it.printStackTrace()
            })
        } else {
            RxPermissions(this).request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).ioToUI().subscribe({
                if (it) {
                    if (animated) {
                        mLoadingDialog.showDialog()
                    }
                    locationTracker.stopListening()
                    locationTracker.startListening(this)
                } else {
                    locationDialog.show()
                }
            }, {
                it.printStackTrace()
            })
        }
    }

    fun initData() {
        // Defaults to the same code that "6 Months" selects, so Post works without opening the
        // date popup.
        time_long = "15552000"
        exeLocate(false)
        // Both blocks run on the main thread one after the other, so a restore request for an
        // intent id is sent before the category request.
        GlobalScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                if (intent.hasExtra("id")) {
                    if (intent.hasExtra("pic_width_type")) {
                        // Read as an int with default 1 and stored as its string form.
                        this@PostAdsActivity.pic_width_type = intent.getIntExtra("pic_width_type", 1).toString()
                    }
                    adsId = intent.getStringExtra("id")
                    adsId?.let {
                        mPresenter.getRestartPublishAdsMsg(it)
                    }
                }
            }
            withContext(Dispatchers.Main) {
                mPresenter.getCategoryAds(SPUtil.getString("token", "") ?: "", "")
            }
        }
    }

    override fun onPortAdsSuccess(publishAdsRespBean: PublishAdsRespBean) {
        // Passes the returned cid and the shown category label to the success screen, then closes
        // this one so Back doesn't return to the filled form.
        startActivity(Intent(this, AdsPublishSuccessActivity::class.java).apply {
            putExtra("id", publishAdsRespBean.cid)
            putExtra("categoryType", mCategoryTv.text.toString())
        })
        finish()
    }

    override fun getRestoreAdsMsg(restartAdsPublishBean: RestartAdsPublishBean) {
        // The restored values, the ad's place included, override those chosen on screen.
        adsId = restartAdsPublishBean.id
        address = restartAdsPublishBean.address
        address_detail = restartAdsPublishBean.address_detail
        longitude = restartAdsPublishBean.longitude
        latitude = restartAdsPublishBean.latitude
        mAdsTitleEtn.setText(restartAdsPublishBean.title ?: "")
        mContentTitleTv.setText(restartAdsPublishBean.content)
        cid = restartAdsPublishBean.cid
        picture = restartAdsPublishBean.picture
        time_long = restartAdsPublishBean.time_long.toString()
        // Setting the label to the restored address lets the Post check pass without a new
        // location fix.
        mLocationTv.text = restartAdsPublishBean.address
        /**
         * 已有图片时显示图片
         */
        if (this.picture.isNullOrEmpty().not()) {
            mAvatarSdv.setImageURI(picture)
        }
    }

    override fun onCategoryAds(adsCategoryBean: AdsCategoryBean) {
        // A null or empty list leaves the popup with whatever data it already had.
        if (adsCategoryBean.list.isNullOrEmpty().not()) {
            categoryAdsPopWindow.setCategoryData(adsCategoryBean.list)
        }
    }

    override fun callBack(listBean: AdsCategoryBean.ListBean) {
        // Picking a category supplies the cid that Post requires.
        cid = listBean.id;
        mCategoryTv.text = listBean.name
    }

    override fun onDateClickResult(adsDateEntity: AdsDateEntity) {
        mDateTv.text = adsDateEntity.date
        // Labels outside these four leave time_long unchanged. 2678400 is 31 × 86400, 15552000 is
        // 180 × 86400 and 31536000 is 365 × 86400, so the first three codes count days in seconds.
        when (adsDateEntity.date) {
            "1 Month" -> {
                time_long = "2678400"
            }
            "6 Months" -> {
                time_long = "15552000"
            }
            "1 Year" -> {
                time_long = "31536000"
            }
            "Forever" -> {
                time_long = "80235520"
            }
        }
    }

    /**
     * True only between receiving a camera image and the end of its upload; onResume reads it.
     */
    private var needLoading: Boolean = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("CheckResult")
    fun onImageEvent(eventConfig: EventConfig) {
        // Type 41 matches the busEvent given to the camera screen; its event object is cast to
        // Uri, so another payload type would throw.
        if (eventConfig.eventType == 41) {
            needLoading = true
            mCameraIv.visibility = View.GONE
            //准备上传到oss服务器
            val parse = eventConfig.eventObject as Uri
            // The upload result decides what is kept. A non-empty URL becomes picture, and the
            // preview loads the local Uri rather than the remote URL.
            OSSUtils.getOssResponseUrl(this, parse).subscribe({ url ->
                if (url.isNullOrEmpty().not()) {
                    picture = url;
                    Glide.with(this).load(parse).into(mAvatarSdv)
                } else {
                    // An empty URL keeps any earlier picture, so a republish still sends the
                    // restored image.
                    ToastUtils.showToast("Image acquisition failed")
                }
                needLoading = false;
                hideLoading()
            }, {
                // On an upload error, picture is also left unchanged and the loading state is
                // cleared as on success.
                needLoading = false;
                it.printStackTrace()
                hideLoading()
            })
        } else if (eventConfig.eventType == 30) {
            // Event type 30 closes this screen from elsewhere in the app.
            finish()
        }
    }

    override fun onDestroy() {
        // Unsubscribing and stopping the tracker before super keeps late events and location fixes
        // from reaching a destroyed activity's views.
        unregisterEventBus()
        locationTracker.stopListening(true)
        super.onDestroy()
    }

}

/*
 * Runs a square camera screen that opens a camera, captures a JPEG, rotates it and passes it to
 * UCrop for cropping; an image picked from the gallery goes to UCrop too. The cropped result is
 * posted as sticky EventBus events, and then the screen closes. The camera is opened in
 * surfaceCreated and in onResume through getCamera. startCameraPreview then sets orientation and
 * sizes before the preview starts, and onStop, onDestroy and restartPreview stop and release the
 * camera. mIsSafeToTakePhoto lets takePicture fire only after a preview has started. The intent's
 * busEvent extra sets the posted event type and whether the crop is locked to a square.
 */
package com.quaribex.mcatch.ui.login

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.hardware.Camera
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.Surface
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.core.content.ContextCompat

import com.bribenex.base.common.EventConfig
import com.bribenex.base.ui.activity.BaseActivity
import com.bribenex.base.utils.AnimationUtils
import com.bribenex.base.utils.BitmapUtils
import com.bribenex.base.utils.CacheUtil
import com.bribenex.base.utils.FileUtils
import com.bribenex.base.utils.ToastUtils
import com.bribenex.base.widgets.statusbar.StatusBarUtils
import com.quaribex.mcatch.R
import com.quaribex.mcatch.listener.MyAnimatorListener
import com.quaribex.mcatch.widget.login.camera.ImageParameters
import com.quaribex.mcatch.widget.login.camera.ResizeAnimation
import com.quaribex.mcatch.widget.login.camera.SquareCameraPreview
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity

import java.io.File
import java.io.IOException

import kotlinx.android.synthetic.main.activity_camera_pre_view.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CameraPreViewActivity : BaseActivity(), SurfaceHolder.Callback, Camera.PictureCallback {

    /**
     * Width cap passed to determineBestSize for preview sizes; PICTURE_SIZE_MAX_WIDTH is the cap
     * for picture sizes.
     */
    val PREVIEW_SIZE_MAX_WIDTH = 640
    val PICTURE_SIZE_MAX_WIDTH = 1280
    var mCamera: Camera? = null
    var mImageParameters: ImageParameters? = null
    var mCameraID = 0
    var isCrop = false//是否为裁剪状态
    /**
     * Set true only after startPreview succeeds; cleared by takePicture and stopCameraPreview, so
     * the shutter does nothing between a capture and the next preview start.
     */
    var mIsSafeToTakePhoto = false
    var cropType: Int = 0
    /**
     * 41 leaves the crop ratio free and any other value forces 1:1; onActivityResult reads the
     * event type again from the intent instead of this field.
     */
    var busEvent: Int = 42
    /**
     * Holds the last decoded capture until the shutter animation ends and it is rotated.
     */
    var bitmap: Bitmap? = null
    val output_X = 480
    val output_Y = 480
    var cropImageUri: Uri? = null
    /**
     * Set only in surfaceCreated and null until then.
     */
    var mSurfaceHolder: SurfaceHolder? = null

    companion object {
        /**
         * 打开相册
         */
        const val OPEN_GALLERY_PIC_CODE = 0x02

        const val CODE_RESULT_REQUEST = 0x03

        const val CODE_REQUEST_PREVIEW_CODE = 0x04
    }

    override fun userEventBus(): Boolean {
        return true
    }

    override fun resLayoutId(): Int {
        return R.layout.activity_camera_pre_view
    }

    override fun initActivityComponent() {
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        // Needed so onFinishEvent receives events; it is unregistered in onDestroy.
        registerEventBus()
        StatusBarUtils.setImmersiveStatusBar(this, false)
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.transparent))
        val vto = mPreviewView.getViewTreeObserver()
        mImageParameters = ImageParameters()

        // Reads the preview's measured size after layout, when width and height are known, then
        // removes itself so it runs once; the cover's width and height come from the same
        // calculation, so the cover is square.
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mImageParameters!!.mPreviewWidth = mPreviewView.getWidth()
                mImageParameters!!.mPreviewHeight = mPreviewView.getHeight()
                mImageParameters!!.mCoverHeight = (mImageParameters!!.calculateCoverWidthHeight())
                mImageParameters!!.mCoverWidth = (mImageParameters!!.calculateCoverWidthHeight())
                mPreviewView.getViewTreeObserver().removeOnGlobalLayoutListener(this)
            }
        })
        initCamera()
        imageSwapCamera.setOnClickListener {
            // Toggles between front and back. Without a front camera, getFrontCameraID returns the
            // back id, so a tap keeps the back camera.
            mCameraID = if (mCameraID == Camera.CameraInfo.CAMERA_FACING_FRONT) getBackCameraID() else getFrontCameraID()
            restartPreview()
        }
        imageClose.setOnClickListener {
            finish()
        }
        imageTakePhoto.setOnClickListener {
            takePicture()
        }

        mOpenGalleryIv.setOnClickListener {
            openGallery()
        }
        // Defaults are 0 and 42 when the extras are absent.
        cropType = intent.getIntExtra("cropType", 0)
        busEvent = intent.getIntExtra("busEvent", 42)
        // Only the presence of the extra matters, not its value.
        if (intent.hasExtra("isVerify")) {
            thumbnail_view.visibility = View.VISIBLE
        } else {
            thumbnail_view.visibility = View.GONE
        }
    }

    /**
     * Only registers the surface callback; the camera itself is opened in surfaceCreated.
     */
    fun initCamera() {
        mCameraID = getFrontCameraID()
        mImageParameters = ImageParameters()
        val previewView = findViewById<SquareCameraPreview>(R.id.mPreviewView)
        val surfaceHolder = previewView.holder
        surfaceHolder.addCallback(this)
    }

    override fun onResume() {
        super.onResume()
        // Reopens the camera after onStop released it.
        if (mCamera == null) {
            restartPreview()
        }
    }

    override fun onStop() {
        // Releasing on stop frees the camera while the screen is hidden; onResume opens it again.
        if (mCamera != null) {
            stopCameraPreview()
            mCamera!!.release()
            mCamera = null
        }
        super.onStop()
    }

    override fun onDestroy() {
            super.onDestroy()
            unregisterEventBus()
            // The null check makes this a no-op when onStop already released the camera.
            if (mCamera != null) {
                stopCameraPreview()
                mCamera!!.release()
                mCamera = null
            }
    }

    /**
     * The facing constant itself is used as the id passed to Camera.open.
     */
    fun getFrontCameraID(): Int {
        val pm = getPackageManager()
        if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
            return Camera.CameraInfo.CAMERA_FACING_FRONT
        }
        return getBackCameraID()
    }

    private fun restartPreview() {
        // The held camera is released first so that reopening with the new id does not find the
        // device still in use.
        if (mCamera != null) {
            stopCameraPreview()
            mCamera!!.release()
            mCamera = null
        }
        getCamera(mCameraID)
        startCameraPreview()
    }

    private fun startCameraPreview() {
        // When getCamera failed, nothing starts and the photo flag stays false, so the shutter
        // stays inert.
        if (mCamera == null) {
            return
        }
        // Orientation and parameters must be set before startPreview.
        determineDisplayOrientation()
        setupCamera()
        try {
            mCamera!!.setPreviewDisplay(mSurfaceHolder)
            mCamera!!.startPreview()
            setSafeToTakePhoto(true)
            setCameraFocusReady(true)
        } catch (e: IOException) {
            Log.d("TAG", "Can't start camera preview due to IOException " + e)
            e.printStackTrace()
        }
    }

    /**
     * Callers must ensure mCamera is non-null. The flags are cleared first so taps during teardown
     * are ignored.
     */
    private fun stopCameraPreview() {
        setSafeToTakePhoto(false)
        setCameraFocusReady(false)
        mCamera!!.stopPreview()
        val preview = findViewById<SquareCameraPreview>(R.id.mPreviewView)
        preview.setCamera(null)
    }

    private fun determineDisplayOrientation() {
        val cameraInfo = Camera.CameraInfo()
        Camera.getCameraInfo(mCameraID, cameraInfo)

        // Clockwise rotation needed to align the window display to the natural position
        val rotation = getWindowManager().getDefaultDisplay().getRotation()
        var degrees = 0
        // Maps the display rotation constant to degrees; ROTATION_90 gives 90.
        when (rotation) {
            Surface.ROTATION_0 -> degrees = 0

            Surface.ROTATION_90 -> degrees = 90

            Surface.ROTATION_180 -> degrees = 180

            Surface.ROTATION_270 -> degrees = 270
        }

        var displayOrientation: Int
        // CameraInfo.Orientation is the angle relative to the natural position of the device
        // in clockwise rotation (angle that is rotated clockwise from the natural position)
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Orientation is angle of rotation when facing the camera for
            // the camera image to match the natural orientation of the device
            displayOrientation = (cameraInfo.orientation + degrees) % 360
            // Front images are mirrored, so the sum is reversed. Example: front orientation 270 at
            // rotation 0 gives 270, then 90. Back orientation 90 at rotation 0 gives
            // (90-0+360)%360=90.
            displayOrientation = (360 - displayOrientation) % 360
        } else {
            displayOrientation = (cameraInfo.orientation - degrees + 360) % 360
        }

        mImageParameters!!.mDisplayOrientation = displayOrientation
        mImageParameters!!.mLayoutOrientation = degrees

        if (mCamera != null) {
            mCamera!!.setDisplayOrientation(mImageParameters!!.mDisplayOrientation)
        }
    }

    /**
     * Requires an open camera. Sizes are capped at 640 for preview and 1280 for picture.
     */
    private fun setupCamera() {
        val parameters = mCamera!!.getParameters()

        val bestPreviewSize = determineBestPreviewSize(parameters)
        val bestPictureSize = determineBestPictureSize(parameters)

        parameters.setPreviewSize(bestPreviewSize.width, bestPreviewSize.height)
        parameters.setPictureSize(bestPictureSize.width, bestPictureSize.height)

        // Continuous-picture focus is used only when the camera reports it; otherwise the focus
        // mode is left unchanged.
        if (parameters.getSupportedFocusModes().contains(
                        Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)
        }

        mCamera!!.setParameters(parameters)
    }

    /**
     * On failure the error is only logged and mCamera keeps its previous value.
     */
    private fun getCamera(cameraID: Int) {
        try {
            mCamera = Camera.open(cameraID)
            val preview = findViewById<SquareCameraPreview>(R.id.mPreviewView)
            preview.setCamera(mCamera)
        } catch (e: Exception) {
            Log.d("TAG", "Can't open camera with id " + cameraID)
            e.printStackTrace()
        }

    }

    private fun setSafeToTakePhoto(isSafeToTakePhoto: Boolean) {
        mIsSafeToTakePhoto = isSafeToTakePhoto
    }

    private fun setCameraFocusReady(isFocusReady: Boolean) {
        // Skips the update when the preview view is not found.
        if (findViewById<SquareCameraPreview>(R.id.mPreviewView) != null) {
            val cameraPreview = findViewById<SquareCameraPreview>(R.id.mPreviewView)
            cameraPreview.setIsFocusReady(isFocusReady)
        }
    }

    private fun determineBestPreviewSize(parameters: Camera.Parameters): Camera.Size {
        val sizes = parameters.getSupportedPreviewSizes()
        return determineBestSize(sizes, PREVIEW_SIZE_MAX_WIDTH)
    }

    private fun determineBestPictureSize(parameters: Camera.Parameters): Camera.Size {
        val sizes = parameters.getSupportedPictureSizes()
        return determineBestSize(sizes, PICTURE_SIZE_MAX_WIDTH)
    }

    private fun determineBestSize(sizes: List<Camera.Size>, widthThreshold: Int): Camera.Size {
        var bestSize: Camera.Size? = null
        val numOfSizes = sizes.size
        for (i in 0 until numOfSizes) {
            val size = sizes[i]
            // Integer division makes the 4:3 test loose: 640x480 gives 160==160, 642x481 also
            // passes, and 1280x720 gives 320 vs 240 and fails.
            val isDesireRatio = size.width / 4 == size.height / 3
            // Among the 4:3 matches no wider than widthThreshold the widest one wins, so the result
            // is the largest 4:3 size the camera reports within the threshold.
            val isBetterSize = bestSize == null || size.width > bestSize.width

            if (isDesireRatio && isBetterSize && size.width <= widthThreshold) {
                bestSize = size
            }
        }

        if (bestSize == null) {
            Log.d("TAG", "cannot find the best camera size")
            // Falls back to the last reported size; an empty list would throw here.
            return sizes[sizes.size - 1]//返回最后一个
        }
        return bestSize
    }

    override fun surfaceChanged(p0: SurfaceHolder, p1: Int, p2: Int, p3: Int) {

    }

    override fun surfaceDestroyed(p0: SurfaceHolder) {

    }

    /**
     * Keeps the holder for setPreviewDisplay, then opens and starts the camera.
     */
    override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
        mSurfaceHolder = surfaceHolder
        getCamera(mCameraID)
        startCameraPreview()
    }


    override fun onPictureTaken(data: ByteArray, camera: Camera) {
        // Decode the captured image, then rotate it and hand it to the cropper
        bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
        val anim = AnimationUtils.scaleAnimViewClick(imageTakePhoto)
        anim.addListener(object : MyAnimatorListener() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Rotates 90 degrees for the back camera and -90 for the front camera, then writes
                // the image through FileUtils to get a Uri for the cropper.
                val uri = FileUtils.getFileUri(BitmapUtils.rotate(bitmap, if (mCameraID == getBackCameraID()) 90 else -90), this@CameraPreViewActivity)
                this@CameraPreViewActivity.startCropImage(uri)
            }

        })
    }

    private fun resizeTopAndBtmCover(topCover: View, bottomCover: View) {
        val topAnim = ResizeAnimation(topCover, mImageParameters)
        topAnim.duration = 800
        topAnim.interpolator = AccelerateDecelerateInterpolator()
        topCover.startAnimation(topAnim)

        val btmAnim = ResizeAnimation(bottomCover, mImageParameters)
        btmAnim.duration = 800
        btmAnim.interpolator = AccelerateDecelerateInterpolator()
        bottomCover.startAnimation(btmAnim)
    }

    private fun takePicture() {
        if (mIsSafeToTakePhoto) {
            // Cleared before the call so a double tap requests only one capture; only the JPEG
            // callback is supplied.
            setSafeToTakePhoto(false)
            mCamera!!.takePicture(
                    null, null, null,
                    this)
        }
    }

    /**
     * 打开相册
     */
    private fun openGallery() {
        try {
            // The result comes back to onActivityResult with OPEN_GALLERY_PIC_CODE.
            startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), OPEN_GALLERY_PIC_CODE)
        } catch (e: ActivityNotFoundException) {
            ToastUtils.showToast("camera is not found")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                UCrop.REQUEST_CROP -> {
                    val resultUri = UCrop.getOutput(data!!)
                    val eventBus = intent.getIntExtra("busEvent", 42)
                    // Posts the crop Uri under the intent's busEvent (default 42), then posts
                    // eventType 1, which subscribers such as onFinishEvent treat as a close
                    // signal.
                    EventBus.getDefault().postSticky(EventConfig(eventBus, resultUri!!))
                    EventBus.getDefault().postSticky(EventConfig(1))
                    this@CameraPreViewActivity.finish()
                }
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // The returned error is read and then discarded.
            UCrop.getError(data!!)
        }
            // Handles the gallery result separately from the crop branch above.
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == OPEN_GALLERY_PIC_CODE) {
                    // Cropping a picked image requires mounted external storage; otherwise only a
                    // toast is shown.
                    if (hasSdcard()) {
                        val uri = data?.data
                        startCropImage(uri!!)
                    } else {
                        ToastUtils.showToast("SD Card is not found!")
                    }
                }
            }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishEvent(eventConfig: EventConfig) {
        // Only eventType 1 closes the screen; other types are ignored.
        if (eventConfig.eventType == 1) {
            this.finish()
        }
    }


    /**
     * 检查设备是否存在SDCard的工具方法
     */
    fun hasSdcard(): Boolean {
        val state = Environment.getExternalStorageState()
        return state == android.os.Environment.MEDIA_MOUNTED
    }

    /**
     * 开始裁剪
     */
    private fun startCropImage(uri: Uri) {
        // The output file is named by the current time in milliseconds and stored in the cache
        // directory.
        val name = "${System.currentTimeMillis()}.jpg"
        val options = UCrop.Options()
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL)
        options.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary))
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary))
        val uCrop = UCrop.of(uri, Uri.fromFile(File(CacheUtil.getCacheDirectory(this, null), name)))
                .withOptions(options)
        // busEvent 41 keeps a free aspect ratio; every other value locks the crop to a square.
        if (busEvent != 41){
            uCrop.withAspectRatio(1.0f, 1.0f)
        }
        uCrop.start(this@CameraPreViewActivity)
    }

    private fun getBackCameraID(): Int {
        return Camera.CameraInfo.CAMERA_FACING_BACK
    }
}

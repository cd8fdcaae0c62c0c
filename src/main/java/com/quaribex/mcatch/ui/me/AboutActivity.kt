/*
 * Shows an about page in an embedded WebView with a loading bar, plus links that open the terms
 * and privacy pages in WebViewActivity and a version label. initView sets up the WebView, attaches
 * the two client objects and loads the page. The chrome client's progress callbacks then drive the
 * bar animations through the shared currentProgress and isAnimationStart fields. Back presses walk
 * the WebView history before leaving, and the lifecycle overrides pause, resume and tear down the
 * WebView along with the activity.
 */
package com.quaribex.mcatch.ui.me

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.bribenex.base.ui.activity.BaseActivity
import com.bribenex.base.utils.PhoneUtils
import com.quaribex.mcatch.R
import com.quaribex.mcatch.ui.login.WebViewActivity
import kotlinx.android.synthetic.main.activity_about.*

class AboutActivity : BaseActivity() {

    // Bar value read at each progress callback and used as the start point of the next 300 ms
    // animation.
    private var currentProgress = 0
    // Set once progress reaches 100 so the fade-out starts once; while it stays true, later
    // reports of 100 go to startProgressAnimation instead.
    private var isAnimationStart = false
    private val aboutUrl = "https://www.dating-app.example/about.html"

    override fun resLayoutId(): Int = R.layout.activity_about

    override fun initActivityComponent() {
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Settings are applied only when the WebView exists; the clients and page load below have
        // the same condition.
        val mWebSettings: WebSettings? = mWebView?.settings
        if (mWebSettings != null) {
            mWebSettings.setSupportZoom(true)
            mWebSettings.loadWithOverviewMode = true
            mWebSettings.useWideViewPort = true
            mWebSettings.defaultTextEncodingName = "utf-8"
            mWebSettings.loadsImagesAutomatically = true
            mWebSettings.useWideViewPort = true
            mWebSettings.javaScriptEnabled = true
            saveData(mWebSettings)
            newWin(mWebSettings)
        }
        mWebView?.run {
            setWebChromeClient(mWebChromeClient)
            setWebViewClient(mWebViewClient)
            loadUrl(aboutUrl)
        }

        mBottomActionBar.setRightVisible(false)
        // Both links pass their page address to WebViewActivity through the "url" extra.
        mTermsOfUseTv.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("url","https://www.dating-app.example/terms.html")
            startActivity(intent)
        }
        mPrivacyPolicyTv.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("url","https://www.dating-app.example/privacy.html")
            startActivity(intent)
        }

        // Adds the version name straight after Catch with no separator, e.g. version 1.2 shows as
        // Catch1.2.
        mVersionTv.text = "Catch${PhoneUtils.getAppVersionName(this)}"
    }

    private fun newWin(mWebSettings: WebSettings) {
        //是否在WebView内加载页面
        mWebSettings.setSupportMultipleWindows(false)
        // 允许通过js打开新的窗口
        mWebSettings.javaScriptCanOpenWindowsAutomatically = true
    }

    private fun saveData(mWebSettings: WebSettings) {
        //开启DOM storage API功能
        mWebSettings.domStorageEnabled = true
        // 开启database storage API功能
        mWebSettings.setDatabaseEnabled(true)
    }

    // Compares only scheme, host and port with the about page, so any path on that site matches; a
    // null origin or any differing part gives false. Uri.getPort returns -1 when no port is
    // written, so an origin with an explicit :443 does not match the about page.
    private fun isAboutOrigin(origin: String?): Boolean {
        if (origin == null) return false
        val page = Uri.parse(aboutUrl)
        val requested = Uri.parse(origin)
        return page.scheme == requested.scheme && page.host == requested.host && page.port == requested.port
    }

    // Keeps every navigation inside this WebView
    private val mWebViewClient = object : WebViewClient() {
        // Returning true for every URL stops the WebView's default handling; the URL is loaded
        // into this same view instead, and a null URL or view just drops the navigation.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url != null && view != null) {
                view.loadUrl(url)
            }
            return true
        }
    }

    private val mWebChromeClient = object : WebChromeClient() {
        override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
            super.onReceivedIcon(view, icon)
        }

        override fun onGeolocationPermissionsHidePrompt() {
            super.onGeolocationPermissionsHidePrompt()
        }

        override fun onGeolocationPermissionsShowPrompt(
            origin: String?,
            callback: GeolocationPermissions.Callback?
        ) {
            if (callback != null)
                // Grants location only to the about page's own origin; the false argument means
                // the answer is not retained, so the next request asks again.
                callback.invoke(origin, isAboutOrigin(origin), false)
            super.onGeolocationPermissionsShowPrompt(origin, callback)
        }

        override fun onCreateWindow(
            view: WebView?,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message?
        ): Boolean {
            (resultMsg?.obj as WebView.WebViewTransport).webView = view
            // The transport now points at this same WebView, so the new window's content loads
            // into the current view.
            resultMsg.sendToTarget()
            return true
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            // Read before either animation so the tween starts from the value the bar shows now.
            currentProgress = mLoadingPb.progress
            if (!isAnimationStart && newProgress == 100) {
                isAnimationStart = true
                mLoadingPb.progress = newProgress
                startDismissAnimation(newProgress)
            } else {
                startProgressAnimation(newProgress)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first steps through page history; only when no earlier page remains does the
            // default handling run.
            if (mWebView?.canGoBack()!!) {
                mWebView?.goBack()//返回上一页面
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun startDismissAnimation(newProgress: Int) {
        // Fades the bar over 1500 ms while the update listener moves progress from newProgress
        // toward 100; called with 100, the offset is 0, so the bar stays full as it fades.
        var anim: ObjectAnimator = ObjectAnimator.ofFloat(mLoadingPb, "alpha", 1.0f, 0.0f)
        anim.duration = 1500
        anim.interpolator = DecelerateInterpolator()
        anim.addUpdateListener { animation ->
            var fraction = animation.animatedFraction
            var offset = 100 - newProgress
            mLoadingPb.progress = (newProgress + offset * fraction).toInt()
        }
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {
                mLoadingPb.progress = 0
                mLoadingPb.visibility = View.GONE
                isAnimationStart = false
            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {

            }

            override fun onAnimationStart(animator: Animator) {

            }

        })
        anim.start()
    }

    private fun startProgressAnimation(newProgress: Int) {
        // Tweens the bar from its last read value to the new one, e.g. 30 then 70 animates 30 to
        // 70 over 300 ms.
        var animator = ObjectAnimator.ofInt(mLoadingPb, "progress", currentProgress, newProgress)
        animator.duration = 300
        animator.interpolator = DecelerateInterpolator()
        animator.start()
    }

    override fun onResume() {
        super.onResume()
        // pauseTimers in onPause stops JavaScript timers for every WebView in the process, so they
        // must be restarted here.
        mWebView?.resumeTimers()
        mWebView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mWebView?.onPause()
        mWebView?.pauseTimers()
    }

    override fun onDestroy() {
        super.onDestroy()
        mWebView?.run {
            clearHistory();
            (parent as ViewGroup).removeView(this)
            loadUrl("about:blank")
            stopLoading()
            webChromeClient = null
            destroy()
        }
    }

}

/*
 * Runs a two-page login and sign-up screen held in a ViewPager. It turns form input or a Facebook
 * session into a UserLoginEntity or an email check, which the injected LoginPresenter sends on,
 * and it reacts to the presenter's LoginView callbacks. Both Facebook paths end in
 * execWebLoginAfterFBEmail. That method reads the email through a Graph request, stores it in Hawk
 * under the Facebook user id and submits login type "5". If the server then reports the Facebook
 * account as unknown, onError reads that stored email back and starts registration with a random
 * password. A successful login saves the session through SPUtil, opens MainActivity and closes
 * this screen, while each onStart separately pings the server on a background thread.
 */
package com.quaribex.mcatch.ui.login

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton

import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.bribenex.base.common.EventConfig
import com.bribenex.base.data.protocal.BaseNoneResponseResult
import com.bribenex.base.ext.dp
import com.bribenex.base.rx.BaseException
import com.bribenex.base.ui.activity.BaseMvpActivity
import com.bribenex.base.utils.AnimationUtils
import com.bribenex.base.utils.SPUtil
import com.bribenex.base.utils.StringUtils
import com.bribenex.base.utils.ToastUtils
import com.bribenex.base.widgets.CommonDialog
import com.bribenex.base.widgets.statusbar.StatusBarUtils
import com.orhanobut.hawk.Hawk
import com.quaribex.mcatch.R
import com.quaribex.mcatch.data.protocal.bean.UserLoginResp
import com.quaribex.mcatch.data.protocal.entity.UseListReqEntity
import com.quaribex.mcatch.data.protocal.entity.UserLoginEntity
import com.quaribex.mcatch.data.repository.MeRepository
import com.quaribex.mcatch.db.CatchDatabase
import com.quaribex.mcatch.im.util.LogUtil
import com.quaribex.mcatch.inject.component.DaggerUserLoginComponent
import com.quaribex.mcatch.inject.module.UserModel
import com.quaribex.mcatch.listener.MyAnimatorListener
import com.quaribex.mcatch.mvp.presenter.login.LoginPresenter
import com.quaribex.mcatch.mvp.view.login.LoginView
import com.quaribex.mcatch.service.impl.MeServiceImpl
import com.quaribex.mcatch.ui.app.MainActivity
import com.quaribex.mcatch.utils.login.LoginPagerAdapter
import com.quaribex.mcatch.widget.EmailAutoCompleteTextView

import io.reactivex.Observable

import java.security.SecureRandom

import leifu.viewpagertransfomerlibrary.transformer.CubePageTransformer

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * @Description: 登录页面
 */
@Route(path = "/mcatch/login")
class LoginActivity : BaseMvpActivity<LoginPresenter>(),
    LoginView {

    /**
     * Created once in onCreate and handed every onActivityResult, so the Facebook SDK can deliver
     * a login result to the callback registered in execFBLogin.
     */
    var callbackManager: CallbackManager? = null

    override fun initActivityComponent() {
        // Injects this activity's dependencies through a Dagger component built from the shared
        // activity component and a new UserModel.
        DaggerUserLoginComponent
            .builder()
            .activityComponent(activityComponent)
            .userModel(UserModel())
            .build()
            .inject(this)
    }

    override fun resLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun initView() {
        registerEventBus()
        // The presenter needs this view before any click handler built in initLoopSwitch can call
        // submitLogin or checkEmailIsExist, so it is set first.
        mPresenter!!.setMView(this)
        //设置状态栏
        StatusBarUtils.setImmersiveStatusBar(this, false)
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.transparent))
        initLoopSwitch()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hawk is read and written by the Facebook and login-success paths, so it is initialised
        // here unless it is already built.
        if(!Hawk.isBuilt()){
            Hawk.init(applicationContext).build()
        }
        if(callbackManager == null){
            callbackManager = CallbackManager.Factory.create()
        }
    }
    /**
     * Click span for the "Terms of user" phrase on the sign-up page; a tap opens WebViewActivity
     * with the terms page address as the "url" extra.
     */
    val protocolClick = object : ClickableSpan() {
        override fun onClick(widget: View) {
            val intent = Intent(this@LoginActivity, WebViewActivity::class.java);
            intent.putExtra("url", "https://www.app-site.example/terms.html")
            startActivity(intent);
        }
    }

    /**
     * Same pattern for the "Privacy Policy" phrase, passing the privacy page address instead.
     */
    val policyClick = object : ClickableSpan() {
        override fun onClick(widget: View) {
            val intent = Intent(this@LoginActivity, WebViewActivity::class.java);
            intent.putExtra("url", "https://www.app-site.example/privacy.html")
            startActivity(intent);
        }
    }
    override fun onStart() {
        super.onStart()
        // This runs on every start, including a return from the Facebook login or WebViewActivity,
        // so the server check repeats each time the screen comes back.
        touchServer()
    }
    /**
     * 登录/注册切换
     */
    fun initLoopSwitch() {
        // Page 0 is login and page 1 is sign-up, because the views are added to viewList in that
        // order; every currentItem switch below depends on that order.
        val viewPager0 = findViewById<ViewPager>(R.id.login_vapger)
        viewPager0.setPageTransformer(false, CubePageTransformer())
        val viewList = mutableListOf<View>()
        val viewLoginPage = layoutInflater.inflate(R.layout.layout_login, null, false)
        val viewSignupPager = layoutInflater.inflate(R.layout.layout_signup, null, false)
        viewList.add(viewLoginPage)
        viewList.add(viewSignupPager)

        viewLoginPage.findViewById<TextView>(R.id.textJoinNow).paint.flags = Paint.UNDERLINE_TEXT_FLAG
        // Validation and the request happen in onAnimationEnd, so nothing is sent until the
        // button's scale animation has finished.
        viewLoginPage.findViewById<ImageView>(R.id.buttonEnter).setOnClickListener {view ->
            AnimationUtils.scaleAnimViewClick(view).addListener(object : MyAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // These checks look at the raw text before trimming, so a field of only spaces
                    // passes here and is then sent as an empty string.
                    if(TextUtils.isEmpty(viewLoginPage.findViewById<EditText>(R.id.editUserName).text)){
                        popToast.show("Please enter your Email Username.")
                        return
                    }
                    if(TextUtils.isEmpty(viewLoginPage.findViewById<EditText>(R.id.editPassword).text)){
                        popToast.show("Please enter your password.")
                        return
                    }
                    val userName = viewLoginPage.findViewById<EditText>(R.id.editUserName).text.toString().trim()
                    val pw =  viewLoginPage.findViewById<EditText>(R.id.editPassword).text.toString().trim()
                    val aType : String
                    if(userName.contains("@")){
                        //邮箱登录
                        aType = "1"
                    }else if(StringUtils.isMobilePhone(userName)){
                        //手机号登录
                        aType = "2"
                    }else {
                        aType = "3"
                    }
                    val cityList = CatchDatabase.getInstance(this@LoginActivity)
                        .companyDao.allCity
                    val loginEntity : UserLoginEntity
                    // Only the first stored row is used. For that row, city is
                    // "country,city,address" joined with commas and location is its city field;
                    // with no rows, both are sent as empty strings.
                    if(cityList != null && cityList.size > 0){
                        val city = cityList[0].country +","+ cityList[0].city +","+ cityList[0].address
                        val location = cityList[0].city
                        loginEntity = UserLoginEntity(userName,pw,city,location,aType)
                    }else {
                        loginEntity = UserLoginEntity(userName,pw,"","",aType)
                    }
                    mPresenter!!.submitLogin(loginEntity)
                }
            })
        }
        viewLoginPage.findViewById<TextView>(R.id.forgetPasswordTv).setOnClickListener {
            startActivity(Intent(this,ForgetPasswordActivity::class.java))
        }
        viewLoginPage.findViewById<ImageView>(R.id.imageFacebook).setOnClickListener {
            facebookLogin()
        }

        viewLoginPage.findViewById<TextView>(R.id.textJoinNow).setOnClickListener {
            viewPager0.currentItem = 1
        }
        viewLoginPage.findViewById<View>(R.id.mGotoRegisterClickV).setOnClickListener {
            viewPager0.currentItem = 1
        }
        viewSignupPager.findViewById<EmailAutoCompleteTextView>(R.id.mRegisterEditUserName).dropDownVerticalOffset = 10.dp
        viewSignupPager.findViewById<TextView>(R.id.textLogin).paint.flags = Paint.UNDERLINE_TEXT_FLAG
        // The toggle only switches the sign-up password field between shown and masked; the login
        // page's password field is unaffected.
        viewSignupPager.findViewById<ToggleButton>(R.id.togglePassword).setOnCheckedChangeListener{
                _ , isChecked ->
            if (isChecked) { //选中显示密码
                viewSignupPager.findViewById<EditText>(R.id.mRegisterEditPassword).transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {//不选中隐藏密码
                viewSignupPager.findViewById<EditText>(R.id.mRegisterEditPassword).transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }
        viewSignupPager.findViewById<ImageView>(R.id.mRegisterButtonEnter).setOnClickListener {  view ->
            AnimationUtils.scaleAnimViewClick(view).addListener(object : MyAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Here both fields are trimmed before the empty checks, so a field of only
                    // spaces is rejected, unlike on the login page.
                    val username = viewSignupPager.
                    findViewById<EmailAutoCompleteTextView>(R.id.mRegisterEditUserName).text.toString().trim()
                    val password = viewSignupPager.findViewById<EditText>(R.id.mRegisterEditPassword).text.toString().trim()

                    if(TextUtils.isEmpty(username)){
                        popToast.show("Please enter your email address.")
                        return
                    }
                    if(TextUtils.isEmpty(password)){
                        popToast.show("Please enter your password.")
                        return
                    }
                    // Passing null as the Facebook id marks this as a plain email sign-up, so
                    // onCheckEmailSuccess adds no fb_userid extra.
                    mPresenter!!.checkEmailIsExist(username,password,null)

                }
            })
        }
        viewSignupPager.findViewById<ImageView>(R.id.mRegisterImageFacebook).setOnClickListener {
            facebookLogin()
        }
        viewSignupPager.findViewById<TextView>(R.id.textLogin).setOnClickListener {
            viewPager0.currentItem = 0
        }
        viewSignupPager.findViewById<View>(R.id.mGotoLoginClickV).setOnClickListener {
            viewPager0.currentItem = 0
        }
        //使用条款
        //需要对其部分设置监听
        val string = getString(R.string.register_user_policy)
        val spanableStr = SpannableStringBuilder(string)
        // Each phrase is found with indexOf and covered by a click span and a colour span of the
        // same length. The phrase must therefore appear in register_user_policy exactly as spelled
        // here.
        string.indexOf("Terms of user").let { i ->
            spanableStr.setSpan(protocolClick, i, i + "Terms of user".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanableStr.setSpan(
                ForegroundColorSpan(Color.parseColor("#AB6900")),
                i,
                i + "Terms of user".length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        string.indexOf("Privacy Policy").let { i ->
            spanableStr.setSpan(policyClick, i, i + "Privacy Policy".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanableStr.setSpan(
                ForegroundColorSpan(Color.parseColor("#AB6900")),
                i,
                i + "Privacy Policy".length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        viewSignupPager.findViewById<TextView>(R.id.mUserPolicyTv).text = spanableStr
        // LinkMovementMethod is what routes taps to the ClickableSpan onClick handlers; without it
        // the spans would only be coloured.
        viewSignupPager.findViewById<TextView>(R.id.mUserPolicyTv).movementMethod = LinkMovementMethod.getInstance()

        viewPager0.adapter = LoginPagerAdapter(viewList)
        // When the flag reads true, the login page shows. Otherwise the sign-up page shows and the
        // flag is written as true, so later launches open on login.
        val isFirst = SPUtil.getBoolean("is_not_first_inapp")
        if(isFirst){
            viewPager0.currentItem = 0
        }else {
            viewPager0.currentItem = 1
            SPUtil.putBoolean("is_not_first_inapp",true)
        }

    }
    /**
     * 发起FB登录认证
     */
    fun facebookLogin() {
        // An unexpired current token skips the SDK login and goes straight to reading the email;
        // otherwise execFBLogin first asks for the "email" read permission.
        val accessToken = AccessToken.getCurrentAccessToken()
        if(accessToken != null && !accessToken.isExpired){
            execWebLoginAfterFBEmail()
        }else {
            execFBLogin()
        }
    }
    /**
     * 执行登录
     */
    fun execWebLoginAfterFBEmail(){
        mLoadingDialog!!.cancelDialog()
        mLoadingDialog!!.showDialog()
        // The loading dialog stays up until the Graph response arrives, and the callback closes it
        // before any check.
        queryFBUserInfo{ obj: JSONObject?, response: GraphResponse ->
            mLoadingDialog!!.cancelDialog()
            obj?.let {jsonObject ->
                val fb_email = jsonObject.optString("email")
                // org.json optString returns an empty string for a missing field, so this check is
                // what catches a user who did not grant the email permission.
                if(fb_email == null || fb_email.isEmpty()){
                    ToastUtils.showToast("Please allow us to access your email to continue. Thank you.")
                    return@queryFBUserInfo
                }
                val accessToken = AccessToken.getCurrentAccessToken()
                if(accessToken == null || accessToken.isExpired){
                    //None Fb login token
                    return@queryFBUserInfo
                }
                val fb_Id = accessToken.userId
                // onError later reads the email back from this same key when the server does not
                // know the account, so the write has to come before submitLogin.
                fb_Id?.let {
                    //先存储FB认证邮箱
                    Hawk.put("$it.com.catch.page.login.fb.email",fb_email)
                }
                // Facebook logins send an empty password and empty location fields, with type "5",
                // and identify the user by fb_userid.
                val loginEntity = UserLoginEntity(fb_email,"","","","5",fb_userid = fb_Id)
                mPresenter!!.submitLogin(loginEntity)


            }
        }
    }

    /**
     * 执行FB登录认证
     */
    fun execFBLogin() {
        mLoadingDialog!!.cancelDialog()
        mLoadingDialog!!.showDialog()
        // The result comes back through onActivityResult to callbackManager and then to this
        // callback, which is registered on the shared LoginManager instance.
        LoginManager.getInstance().logInWithReadPermissions(this, listOf("email"))
        LoginManager.getInstance().registerCallback(callbackManager, object :FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult?) {
                mLoadingDialog!!.cancelDialog()
                // After a successful login the new token is current, so execWebLoginAfterFBEmail
                // can fetch it again through AccessToken.getCurrentAccessToken.
                result?.let {
                    execWebLoginAfterFBEmail()
                }

            }

            override fun onCancel() {
                mLoadingDialog!!.cancelDialog()
            }

            override fun onError(error: FacebookException?) {
                mLoadingDialog!!.cancelDialog()
            }

        })
    }

    /**
     * 查询用户FB登录邮箱等信息
     */
    fun queryFBUserInfo(callback:GraphRequest.GraphJSONObjectCallback) {
        // Without a valid token, no request is sent and the callback never runs.
        val accessToken = AccessToken.getCurrentAccessToken()
        if(accessToken == null || accessToken.isExpired){
            return
        }
        // newMeRequest targets the token's own user, and the "fields" parameter limits the reply
        // to the email; executeAsync returns at once and the callback runs when the response
        // arrives.
        val request = GraphRequest.newMeRequest(accessToken,callback);
        val parameters = Bundle();
        parameters.putString("fields", "email");
        request.parameters = parameters;
        request.executeAsync()
    }

    /**
     * Forwarding to callbackManager is what lets the Facebook SDK finish its login flow and call
     * the callback registered in execFBLogin.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(callbackManager != null){
            callbackManager!!.onActivityResult(requestCode,resultCode,data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * EventBus delivers this on the main thread while the screen is registered, from initView
     * until onDestroy; only eventType 4 closes it, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onFinishEvent(eventConfig: EventConfig) {
        if (eventConfig.eventType == 4) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    /**
     * Saves sex, user_id and token and sets isLogin before anything else reads them. The filter
     * key below is prefixed with the user_id just saved, so the default filter, with the server's
     * seeking value, is written only when none exists yet for that user.
     */
    override fun onLoginSuccess(loginResp: UserLoginResp) {
        if (mLoadingDialog!!.isShowing) {
            mLoadingDialog!!.hide()
        }
        SPUtil.putString("sex", loginResp.sex)
        SPUtil.putString("user_id", loginResp.user_id)
        SPUtil.putString("token", loginResp.token)
        SPUtil.putBoolean("isLogin", true)
        //第一次登陆默认写入搜索过滤条件
        if(!Hawk.contains("${SPUtil.getString("user_id", "0")}.com.catch.home.user.filter")){
            val useListReqEntity = UseListReqEntity.default()
            useListReqEntity.seeking = loginResp.seeking
            Hawk.put("${SPUtil.getString("user_id", "0")}.com.catch.home.user.filter",useListReqEntity)
        }
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)

        // Finishing after starting MainActivity removes this screen from the back stack.
        finish()
    }

    /**
     * Passes the checked credentials to AvatarsActivity. The fb_userid extra is added only when it
     * is non-null and non-empty, so email sign-ups carry no such extra.
     */
    override fun onCheckEmailSuccess(username: String, password: String, fb_userid: String?) {
        val intent = Intent(this, AvatarsActivity::class.java)
        intent.putExtra("email",username)
        intent.putExtra("password",password)
        fb_userid?.let {
            if(fb_userid.isNotEmpty()){
                intent.putExtra("fb_userid",fb_userid)
            }
        }
        startActivity(intent)
    }

    /**
     * The base class handles the general error first. Only the exact message "Cant Find This FB
     * Account" starts Facebook registration, using the email stored by execWebLoginAfterFBEmail
     * under the token's user id and a generated 10-character password.
     */
    override fun onError(errorCode: Int, errorMsg: String, needShowError: Boolean) {
        super.onError(errorCode, errorMsg, needShowError)
        if (mLoadingDialog!!.isShowing) {
            mLoadingDialog!!.hide()
        }
        //提示数据校验失败
        if(errorMsg == "Cant Find This FB Account"){
            //说明该facebook账号第一次登录，去注册
            val accessToken = AccessToken.getCurrentAccessToken()
            if(accessToken == null || accessToken.isExpired){
                return
            }
            val fbEmail = Hawk.get<String>("${accessToken.userId}.com.catch.page.login.fb.email")
            mPresenter!!.checkEmailIsExist(fbEmail,getRandomPassword(10),accessToken.userId)
        }
    }

    /**
     * Each character is drawn with SecureRandom from the 36 lowercase letters and digits. A length
     * of 10 gives 36^10, about 3.66×10^15 possible strings, and a length of 0 returns an empty
     * string.
     */
    fun getRandomPassword(length: Int): String {
        val char = "abcdefghijklmnopqrstuvwxyz0123456789"
        val random = SecureRandom()
        val sb = StringBuffer()
        for (i in 0 until length) {
            val number = random.nextInt(char.length)
            sb.append(char[number])
        }
        return sb.toString()
    }

    @SuppressLint("CheckResult")
    fun touchServer() {
        // A new MeServiceImpl and MeRepository are built on a plain new thread instead of going
        // through the injected presenter; the error branch hops to the UI thread before building
        // any dialog.
        Thread{
            val meServiceImpl = MeServiceImpl()
           meServiceImpl.setMeRepository(MeRepository())
            val observable : Observable<BaseNoneResponseResult> = meServiceImpl.touchServer()
            observable.subscribe({
                LogUtil.d("touch s")
            },{throwable ->
                runOnUiThread {
                    // Only a BaseException with msgCode -10 shows a dialog, with the error text or
                    // an empty string as its content; other failures are ignored.
                    val exception = throwable as? BaseException
                    exception?.let {
                        if(exception.msgCode == -10){
                            val dialog = CommonDialog.Builder(this)
                                .setDialogContent(exception.errorMsg ?: "")
                                .setNeedConfirm(false)
                                .setDialogConfirm("OK")
                                .setDialogConfirmClick {
                                }
                                .build()
                            // With cancelable turned off, the dialog cannot be dismissed with back
                            // or an outside touch.
                            dialog!!.setCancelable(false)
                            dialog.showDialog()
                        }

                    }
                }

            })

        }.start()

    }
}

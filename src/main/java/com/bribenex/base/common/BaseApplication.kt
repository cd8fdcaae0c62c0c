/*
 * Sets up process-wide state when the app starts: the static context, the root Dagger component
 * that each BaseActivity reads by casting its application, the stored encryption key and ARouter.
 */
package com.bribenex.base.common

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.bribenex.base.injection.component.AppComponent
import com.bribenex.base.injection.component.DaggerAppComponent
import com.bribenex.base.injection.module.AppModule
import com.bribenex.base.utils.SPUtil

open class BaseApplication : Application() {

    lateinit var appComponent: AppComponent

    override fun onCreate() {
        super.onCreate()
        context = this
        appComponent = DaggerAppComponent.builder().appModule(AppModule(this)).build()
        // the DES key that EncryptUtils reads for every request and response
        SPUtil.putString("encrypt_key", "YOUR_DES_KEY")
        ARouter.init(this)
    }

    companion object {
        /**
         * Unset until onCreate runs, and reading it earlier throws.
         */
        lateinit var context: Context
    }
}

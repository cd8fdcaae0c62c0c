/*
 * Holds one lazily built Retrofit that parses responses with a lenient Gson converter and returns
 * RxJava2 types. Every request passes a logging interceptor set to log nothing, then one that adds
 * content headers, an app key, a timestamp in seconds, a random nonce and a signature built from
 * them.
 */
package com.bribenex.base.data.net

import com.bribenex.base.data.factory.LenientGsonConverterFactory
import com.bribenex.base.utils.MD5
import com.google.gson.GsonBuilder
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.util.concurrent.TimeUnit

class RetrofitFactory1 private constructor() {
    private val interceptor = Interceptor { chain ->
        //这里是个签名一类的东西，请按照各自自己的规则来设置
        val appKey = "YOUR_APP_KEY"
        val appSecrect = "YOUR_APP_SECRET"
//时间是已经秒计算的，当前时间戳
        val times = (System.currentTimeMillis() / 1000).toString()
//取0到1000000的一个随机数
        val rands = Math.floor(Math.random() * 1000000)
        // rands is a Double, so with secret S, rands 42.0 and times "100", sign is S + "42.0" +
        // "100".
        val sign = appSecrect + rands.toString() + times
        val origRequest = chain.request()
        // Nonce and Timestamp carry the same text that was used in sign.
        val request = origRequest.newBuilder()
            .addHeader("Content-Type", "application/json")
            .addHeader("charset", "utf-8")
            .addHeader("App-Key", appKey) //开发者平台分配的应用的App Key
            .addHeader("Timestamp", times) //时间戳(秒为单位)
            .addHeader("Nonce", rands.toString()) //随机值(参考 获取Token)
            .addHeader("Signature",
                MD5.sha1(sign)
            ).build()
        chain.proceed(request)
    }

    private val retrofit: Retrofit

    init {
        // The base URL comes from a system property when it is set, and from the built-in default
        // otherwise.
        retrofit = Retrofit.Builder()
            .addConverterFactory(
                LenientGsonConverterFactory.create(
                    GsonBuilder().setLenient().create()
                )
            )
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(System.getProperty("catch.rong.api.url", "https://api-cn.ronghub.com/")!!)
            .client(initClient())
            .build()
    }

    /**
     * Interceptors run in the order they are added, so logging sees the request before the signing
     * headers exist.
     */
    private fun initClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(initLogInterceptor())
            .addInterceptor(interceptor)
            .readTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    private fun initLogInterceptor(): Interceptor {
        val logInterceptor = HttpLoggingInterceptor()
        logInterceptor.level = HttpLoggingInterceptor.Level.NONE
        return logInterceptor
    }

    fun <T> create(service: Class<T>): T {
        return retrofit.create(service)
    }

    /**
     * The instance is created on first access, and getInstance returns the same object.
     */
    companion object {
        @get:JvmName("instanceValue")
        val instance: RetrofitFactory1 by lazy { RetrofitFactory1() }

        @JvmStatic
        fun getInstance() = instance
    }
}

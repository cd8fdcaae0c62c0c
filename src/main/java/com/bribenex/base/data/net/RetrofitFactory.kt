/*
 * Builds one Retrofit instance when the lazy singleton is first used, and hands out service
 * implementations from it. Responses are parsed by the lenient Gson converter, and calls return
 * RxJava 2 types.
 */
package com.bribenex.base.data.net

import com.bribenex.base.data.factory.LenientGsonConverterFactory
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.util.concurrent.TimeUnit

/**
 * Retrofit for the app's own backend. Its address is the setting `catch.api.url`.
 */
class RetrofitFactory private constructor() {
    private val retrofit: Retrofit = Retrofit.Builder()
        .addConverterFactory(LenientGsonConverterFactory.create(GsonBuilder().setLenient().create()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .baseUrl(System.getProperty("catch.api.url", "https://api.example.com/")!!)
        .client(
            OkHttpClient.Builder()
                .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE })
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .build()
        )
        .build()

    fun <T> create(service: Class<T>): T = retrofit.create(service)

    companion object {
        @get:JvmName("instanceValue")
        val instance: RetrofitFactory by lazy { RetrofitFactory() }

        @JvmStatic
        fun getInstance() = instance
    }
}

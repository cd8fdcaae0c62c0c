/*
 * Retrofit converter factory that handles every response body, whatever its declared type, with a
 * JsonResponseBodyConverter built from the Gson adapter for that type.
 */
package com.bribenex.base.data.factory

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Gson converter whose responses go through JsonResponseBodyConverter (DES-decoded bodies).
 */
class LenientGsonConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type, annotations: Array<Annotation>, retrofit: Retrofit
    ): Converter<ResponseBody, *> =
        JsonResponseBodyConverter(gson, gson.getAdapter(TypeToken.get(type)))

    companion object {
        // Without an argument a plain, non-lenient Gson is used; RetrofitFactory passes a lenient
        // one.
        fun create(gson: Gson = Gson()) = LenientGsonConverterFactory(gson)
    }
}

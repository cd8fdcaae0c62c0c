/*
 * Decrypts the response body, round-trips it through fastjson to JSON text, and reads that text
 * with the given Gson TypeAdapter, rejecting any content left after the value.
 */
package com.bribenex.base.data.factory

import com.alibaba.fastjson.JSON
import com.bribenex.base.utils.EncryptUtils
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody
import retrofit2.Converter
import java.io.IOException

class JsonResponseBodyConverter<T>(
    private val gson: Gson,
    private val adapter: TypeAdapter<T>
) :
    Converter<ResponseBody, T> {

    @Throws(IOException::class)
    override fun convert(value: ResponseBody): T {

        //这里是对下载下来的json数据进行解密
        val deString = EncryptUtils.decryptDESString(value.string().trim())
        val jsonObject = JSON.parseObject(deString)


        val mediaType = "application/json; charset=utf-8".toMediaType()
        val jsonString = JSON.toJSONString(jsonObject)

        val body = ResponseBody.create(mediaType, jsonString)



        value.use {
            val jsonReader = gson.newJsonReader(body.charStream())
            val result = adapter.read(jsonReader)
            // Trailing content after the adapter's value raises JsonIOException.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            return result
        }
    }
}

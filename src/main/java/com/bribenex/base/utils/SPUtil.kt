/*
 * Wraps one private SharedPreferences file, "app_small", with typed getters and setters. All
 * writes share the single Editor ed, and each put or remove calls commit, which writes to disk
 * before it returns. Getters return the given default when the key is absent; getBoolean returns
 * false.
 */
package com.bribenex.base.utils

import android.content.Context
import android.content.SharedPreferences
import com.bribenex.base.common.BaseApplication

/**
 * 功能：封装SharedPreferences
 */
object SPUtil {
    /**
     * This is created on first use of the object, so BaseApplication.context must be set before
     * any SPUtil call.
     */
    @JvmField
    val sp: SharedPreferences =
        BaseApplication.context.getSharedPreferences("app_small", Context.MODE_PRIVATE)
    @JvmField
    var ed: SharedPreferences.Editor = sp.edit()

    //写入Boolean
    fun putBoolean(key: String, value: Boolean) {
        ed.putBoolean(key, value)
        ed.commit()
    }

    //读取Boolean
    fun getBoolean(key: String): Boolean {
        return sp.getBoolean(key, false)
    }

    //写入String
    fun putString(key: String, value: String) {
        ed.putString(key, value)
        ed.commit()
    }

    //读取String
    fun getString(key: String, value: String): String? {
        return sp.getString(key, value)
    }

    //写入Float
    fun putFloat(key: String, value: Float) {
        ed.putFloat(key, value)
        ed.commit()
    }

    //读取Float
    fun getFloat(key: String, value: Float): Float {
        return sp.getFloat(key, value)
    }

    //写入Int
    fun putInt(key: String, value: Int) {
        ed.putInt(key, value)
        ed.commit()
    }

    //读取Int
    fun getInt(key: String, value: Int): Int {
        return sp.getInt(key, value)
    }

    //写入Long
    fun putLong(key: String, value: Long) {
        ed.putLong(key, value)
        ed.commit()
    }

    //读取Long
    fun getLong(key: String, value: Long): Long {
        return sp.getLong(key, value)
    }

    fun putStringSet(key: String, value: Set<String>) {
        // Merges instead of replacing, e.g. stored {a} plus {b} saves {a, b}. The set is copied
        // first because the set returned by SharedPreferences must not be modified.
        val mutableSet = getStringSet(key)?.toMutableSet()
        mutableSet?.addAll(value)
        ed.putStringSet(key, mutableSet)
        ed.commit()
    }

    fun getStringSet(key: String): Set<String>? {
        return sp.getStringSet(key, setOf())
    }

    //删除
    fun remove(key: String) {
        ed.remove(key)
        ed.commit()
    }


}

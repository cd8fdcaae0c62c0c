package com.bribenex.base.ext

/**
 * 快捷初始化对象
 */
@Throws(IllegalAccessException::class, InstantiationException::class)
inline fun <reified T> quickConfig(init: T.() -> Unit) = T::class.java.newInstance().apply { init(this) }

/*
 * Holds a single compile-time string key kept as a shared constant.
 */
package com.quaribex.mcatch.Constants

object Constants {
    const val JUMP_TAGS_TYPE = "JUMP_TAGS_TYPE"  //跳转我的tags的类型
}

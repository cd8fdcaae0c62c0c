/*
 * Holds a single compile-time string constant shared across the app.
 */
package com.quaribex.mcatch.Constants

object AppConfig {
    const val OPEN_READED: String = "open_readed"  //开始阅读
}

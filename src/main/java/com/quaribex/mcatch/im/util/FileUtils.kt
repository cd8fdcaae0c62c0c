package com.quaribex.mcatch.im.util

import java.io.File

object FileUtils {
    /**
     * The last path segment. An empty path gives an empty name.
     */
    fun getFileName(path: String): String = File(path).name

    /** Size in bytes; 0 when the file does not exist. */
    fun getFileLength(path: String): Long = File(path).length()
}

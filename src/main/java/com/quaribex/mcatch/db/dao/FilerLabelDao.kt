/*
 * Looks up one FilterLabelBean row by exact name and returns null when none matches.
 */
package com.quaribex.mcatch.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.quaribex.mcatch.data.protocal.bean.FilterLabelBean

@Dao
interface FilerLabelDao {
    @Query("select * from FilterLabelBean where name == :tag")
    fun getFilterLabel(tag: String): FilterLabelBean?
}

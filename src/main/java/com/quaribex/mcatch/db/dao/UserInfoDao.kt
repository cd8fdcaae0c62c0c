package com.quaribex.mcatch.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.quaribex.mcatch.db.entity.UserInfoEntity

@Dao
interface UserInfoDao {
    /**
     * REPLACE lets the same userId be saved again to refresh cached details.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserInfo(userInfoEntity: UserInfoEntity)

    @Update
    fun updateUserInfo(userInfoEntity: UserInfoEntity)

    @Delete
    fun removeUserInfo(userInfoEntity: UserInfoEntity)

    /**
     * userId is the primary key, so at most one row can match; null while the user isn't cached.
     */
    @Query(value = "select * from UserInfoEntity where userId == :userId")
    fun queryUserInfo(userId: String): UserInfoEntity?
}

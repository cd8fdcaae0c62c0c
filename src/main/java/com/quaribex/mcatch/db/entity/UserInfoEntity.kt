/*
 * Cached user rows keyed by a caller-supplied userId; type may be null, defaulting to 0.
 */
package com.quaribex.mcatch.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity()
data class UserInfoEntity(
    @PrimaryKey(autoGenerate = false) var userId: String,
    var photo: String,
    var username: String,
    var type: Int? = 0
)

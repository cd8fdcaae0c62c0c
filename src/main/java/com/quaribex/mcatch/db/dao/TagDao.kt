package com.quaribex.mcatch.db.dao

import androidx.room.Dao

/** The TagEntity table; nothing queries it yet. */
@Dao
interface TagDao

/*
 * Room implementation of the query-free TagDao; it keeps only the database handle.
 */
package com.quaribex.mcatch.db.dao;

import androidx.room.RoomDatabase;

import java.util.List;

public final class TagDao_Impl implements TagDao {
  public final RoomDatabase __db;

  public TagDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return DaoSupport.noConverters();
  }
}

/*
 * Implements FilerLabelDao's name lookup through DaoSupport.first, binding the tag as a parameter
 * rather than splicing it into the SQL.
 */
package com.quaribex.mcatch.db.dao;

import static com.quaribex.mcatch.db.dao.DaoSupport.*;

import androidx.room.RoomDatabase;

import com.quaribex.mcatch.data.protocal.bean.FilterLabelBean;

import java.util.List;

public final class FilerLabelDao_Impl implements FilerLabelDao {
  public final RoomDatabase __db;

  public FilerLabelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public FilterLabelBean getFilterLabel(String tag) {
    // isSelected is stored as an integer, and any non-zero value reads back as true.
    return first(__db, "select * from FilterLabelBean where name == ?",
        c -> new FilterLabelBean(text(c, "id"), text(c, "name"), integer(c, "isSelected") != 0), tag);
  }

  public static List<Class<?>> getRequiredConverters() {
    return noConverters();
  }
}

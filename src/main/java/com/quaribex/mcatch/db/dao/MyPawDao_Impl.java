/*
 * Room DAO implementation for MyPawCountBean rows, which carry a single money column. The
 * constructor prepares an insert-or-replace and a delete once; addMyPawCount and remove run them
 * through write, and updateMyPaw builds a bean from a queried row's money value.
 */
package com.quaribex.mcatch.db.dao;

import static com.quaribex.mcatch.db.dao.DaoSupport.*;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.quaribex.mcatch.data.protocal.bean.MyPawCountBean;

import java.util.List;

public final class MyPawDao_Impl implements MyPawDao {
  public final RoomDatabase __db;

  private final EntityInsertionAdapter<MyPawCountBean> __insert;

  private final EntityDeletionOrUpdateAdapter<MyPawCountBean> __delete;

  public MyPawDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    __insert = inserter(__db, "INSERT OR REPLACE INTO `MyPawCountBean` (`money`) VALUES (?)", p -> new Object[] {p.getMoney()});
    // The delete matches on the amount, so every row holding the same money value is removed, not
    // only the bean passed in.
    __delete = changer(__db, "DELETE FROM `MyPawCountBean` WHERE `money` = ?", p -> new Object[] {p.getMoney()});
  }

  @Override
  public void addMyPawCount(MyPawCountBean myPawCountBean) {
    write(__db, () -> __insert.insert(myPawCountBean));
  }

  @Override
  public MyPawCountBean updateMyPaw() {
    // SQLite ignores case in table names, so myPawCountBean reaches the MyPawCountBean table.
    return first(__db, "select * from myPawCountBean", c -> new MyPawCountBean(integer(c, "money")));
  }

  @Override
  public void remove(MyPawCountBean myPawCountBean) {
    write(__db, () -> __delete.handle(myPawCountBean));
  }

  public static List<Class<?>> getRequiredConverters() {
    return noConverters();
  }
}

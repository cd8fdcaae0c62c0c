/*
 * Implements CheckUserPayDao over the HomeFilterCheckPayBean table using the DaoSupport helpers.
 * The insert, update and delete statements are built once in the constructor, and each write runs
 * inside its own transaction. The checkpay column is the match key for update and delete. The
 * query maps each row back through the bean's five-argument constructor.
 */
package com.quaribex.mcatch.db.dao;

import static com.quaribex.mcatch.db.dao.DaoSupport.*;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.quaribex.mcatch.data.protocal.bean.HomeFilterCheckPayBean;

import java.util.List;

public final class CheckUserPayDao_Impl implements CheckUserPayDao {
  public final RoomDatabase __db;

  private final EntityInsertionAdapter<HomeFilterCheckPayBean> __insert;

  private final EntityDeletionOrUpdateAdapter<HomeFilterCheckPayBean> __update;

  private final EntityDeletionOrUpdateAdapter<HomeFilterCheckPayBean> __delete;

  public CheckUserPayDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Under OR ABORT a constraint violation throws, so write() never marks the transaction
    // successful and it is rolled back.
    __insert = inserter(__db, "INSERT OR ABORT INTO `HomeFilterCheckPayBean` (`checkpay`,`pay1`,`pay2`,`paw1`,`paw2`) VALUES (?,?,?,?,?)",
        b -> new Object[] {b.getCheckpay(), b.getPay1(), b.getPay2(), b.getPaw1(), b.getPaw2()});
    // The last value binds the WHERE clause, so a row is matched by its current checkpay, and
    // checkpay itself is set to the same value.
    __update = changer(__db, "UPDATE OR ABORT `HomeFilterCheckPayBean` SET `checkpay` = ?,`pay1` = ?,`pay2` = ?,`paw1` = ?,`paw2` = ? WHERE `checkpay` = ?",
        b -> new Object[] {b.getCheckpay(), b.getPay1(), b.getPay2(), b.getPaw1(), b.getPaw2(), b.getCheckpay()});
    __delete = changer(__db, "DELETE FROM `HomeFilterCheckPayBean` WHERE `checkpay` = ?", b -> new Object[] {b.getCheckpay()});
  }

  @Override
  public void addCheckUserPay(HomeFilterCheckPayBean checkPayBean) {
    write(__db, () -> __insert.insert(checkPayBean));
  }

  @Override
  public List<HomeFilterCheckPayBean> getCheckUserPay() {
    // Each column is read by name, so the table's column order does not matter; the text columns
    // can come back null.
    return list(__db, "select * from HomeFilterCheckPayBean", c -> new HomeFilterCheckPayBean(text(c, "checkpay"),
        integer(c, "pay1"), integer(c, "pay2"), text(c, "paw1"), text(c, "paw2")));
  }

  @Override
  public void deleteAll() {
    exec(__db, "DELETE FROM HomeFilterCheckPayBean");
  }

  @Override
  public void updateCheckUserPay(HomeFilterCheckPayBean checkPayBean) {
    write(__db, () -> __update.handle(checkPayBean));
  }

  @Override
  public void delete(HomeFilterCheckPayBean... checkPayBean) {
    // All the given beans are deleted in one transaction, so a failure partway through leaves none
    // of them deleted.
    write(__db, () -> __delete.handleMultiple(checkPayBean));
  }

  public static List<Class<?>> getRequiredConverters() {
    return noConverters();
  }
}

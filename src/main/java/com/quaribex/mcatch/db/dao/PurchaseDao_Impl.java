/*
 * Room DAO implementation that saves purchase records and reads them all back. The constructor
 * prepares one insert over the twelve PurchaseHistoryBean columns. insert runs it through write,
 * and queryList turns each row of the table into a new bean filled by its setters.
 */
package com.quaribex.mcatch.db.dao;

import static com.quaribex.mcatch.db.dao.DaoSupport.*;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.quaribex.mcatch.data.protocal.bean.PurchaseHistoryBean;

import java.util.List;

public final class PurchaseDao_Impl implements PurchaseDao {
  public final RoomDatabase __db;

  private final EntityInsertionAdapter<PurchaseHistoryBean> __insert;

  public PurchaseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // id 0 is bound as NULL so that SQLite gives the row a new id.
    __insert = inserter(__db, "INSERT OR ABORT INTO `PurchaseHistoryBean` (`id`,`uid`,`orderId`,`purchaseToken`,`developerPayload`,"
        + "`productId`,`purchaseTime`,`signature`,`money`,`type`,`paw`,`packageName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)",
        p -> new Object[] {p.getId() == 0 ? null : p.getId(), p.getUid(), p.getOrderId(), p.getPurchaseToken(), p.getDeveloperPayload(),
            p.getProductId(), p.getPurchaseTime(), p.getSignature(), p.getMoney(), p.getType(), p.getPaw(), p.getPackageName()});
  }

  /**
   * Values are bound by position, so the array built in the constructor must follow the column
   * list of the INSERT. OR ABORT makes an insert that clashes with a unique key fail rather than
   * replace the stored row.
   */
  @Override
  public void insert(PurchaseHistoryBean purchaseHistoryBean) {
    write(__db, () -> __insert.insert(purchaseHistoryBean));
  }

  @Override
  public List<PurchaseHistoryBean> queryList() {
    // Columns are read by name. type and paw go through integerOrNull, so a NULL stays null in the
    // bean.
    return list(__db, "SELECT * FROM PurchaseHistoryBean", c -> {
      PurchaseHistoryBean p = new PurchaseHistoryBean();
      p.setId(integer(c, "id"));
      p.setUid(text(c, "uid"));
      p.setOrderId(text(c, "orderId"));
      p.setPurchaseToken(text(c, "purchaseToken"));
      p.setDeveloperPayload(text(c, "developerPayload"));
      p.setProductId(text(c, "productId"));
      p.setPurchaseTime(number(c, "purchaseTime"));
      p.setSignature(text(c, "signature"));
      p.setMoney(text(c, "money"));
      p.setType(integerOrNull(c, "type"));
      p.setPaw(integerOrNull(c, "paw"));
      p.setPackageName(text(c, "packageName"));
      return p;
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return noConverters();
  }
}

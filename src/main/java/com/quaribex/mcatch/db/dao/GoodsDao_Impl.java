/*
 * Implements GoodsDao for the PurchaseEntity table through DaoSupport. Inserts and deletes run
 * through adapters built in the constructor, each in its own transaction, and both queries share
 * one ROW mapper. Rows are deleted by skuid and looked up by queryKey.
 */
package com.quaribex.mcatch.db.dao;

import static com.quaribex.mcatch.db.dao.DaoSupport.*;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.quaribex.mcatch.db.entity.PurchaseEntity;

import java.util.List;

public final class GoodsDao_Impl implements GoodsDao {
  public final RoomDatabase __db;

  private final EntityInsertionAdapter<PurchaseEntity> __insert;

  private final EntityDeletionOrUpdateAdapter<PurchaseEntity> __delete;

  /**
   * Shared by queryGoods and queryAllGoods. price is read with getDouble directly, while the three
   * text columns may come back null.
   */
  private static final DaoSupport.Row<PurchaseEntity> ROW = c -> new PurchaseEntity(text(c, "skuid"), text(c, "goodsName"),
      c.getDouble(c.getColumnIndexOrThrow("price")), text(c, "queryKey"));

  public GoodsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    __insert = inserter(__db, "INSERT OR ABORT INTO `PurchaseEntity` (`skuid`,`goodsName`,`price`,`queryKey`) VALUES (?,?,?,?)",
        g -> new Object[] {g.getSkuid(), g.getGoodsName(), g.getPrice(), g.getQueryKey()});
    // Only skuid is bound, so a delete matches on skuid alone, whatever the entity's other fields
    // hold.
    __delete = changer(__db, "DELETE FROM `PurchaseEntity` WHERE `skuid` = ?", g -> new Object[] {g.getSkuid()});
  }

  @Override
  public void insertGoods(PurchaseEntity purchaseEntity) {
    write(__db, () -> __insert.insert(purchaseEntity));
  }

  @Override
  public void deleteGoods(PurchaseEntity purchaseEntity) {
    write(__db, () -> __delete.handle(purchaseEntity));
  }

  @Override
  public void deleteAllGoods() {
    exec(__db, "delete from PurchaseEntity");
  }

  /** Null when no goods have that key. */
  @Override
  public PurchaseEntity queryGoods(String queryKey) {
    // If several rows share the key, the first one the cursor yields is returned.
    return first(__db, "select * from purchaseentity where queryKey == ?", ROW, queryKey);
  }

  @Override
  public List<PurchaseEntity> queryAllGoods() {
    return list(__db, "select * from purchaseentity", ROW);
  }

  public static List<Class<?>> getRequiredConverters() {
    return noConverters();
  }
}

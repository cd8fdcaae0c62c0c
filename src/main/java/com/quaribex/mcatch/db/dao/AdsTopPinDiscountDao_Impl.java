/*
 * Stores and reads rows of AdsTopDiscountBean, a table keyed by an integer id with three nullable
 * text columns. Insert and delete each run in their own transaction through an adapter built once
 * in the constructor. The read maps at most one row back into a bean.
 */
package com.quaribex.mcatch.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaribex.mcatch.data.protocal.bean.AdsTopDiscountBean;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AdsTopPinDiscountDao_Impl implements AdsTopPinDiscountDao {
  public final RoomDatabase __db;

  // INSERT OR ABORT means that inserting a bean whose id already exists fails with a constraint
  // error instead of overwriting the stored row.
  public final EntityInsertionAdapter<AdsTopDiscountBean> __insertionAdapterOfAdsTopDiscountBean;

  // Deletes by id alone, so the text fields of the bean passed in play no part in choosing which
  // row goes.
  public final EntityDeletionOrUpdateAdapter<AdsTopDiscountBean> __deletionAdapterOfAdsTopDiscountBean;

  public AdsTopPinDiscountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdsTopDiscountBean = new EntityInsertionAdapter<AdsTopDiscountBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `AdsTopDiscountBean` (`id`,`one`,`three`,`seven`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdsTopDiscountBean value) {
        // Placeholders are 1-based and follow the column list in the query: id, one, three, seven.
        // A string field that is null is bound as SQL NULL rather than as text.
        stmt.bindLong(1, value.getId());
        if (value.getOne() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOne());
        }
        if (value.getThree() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getThree());
        }
        if (value.getSeven() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSeven());
        }
      }
    };
    this.__deletionAdapterOfAdsTopDiscountBean = new EntityDeletionOrUpdateAdapter<AdsTopDiscountBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `AdsTopDiscountBean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdsTopDiscountBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  // The assert throws if this is called inside a suspending transaction. If the insert throws,
  // setTransactionSuccessful is skipped and endTransaction in the finally block rolls the
  // transaction back.
  @Override
  public void addAdsTopPinDiscount(final AdsTopDiscountBean adsTopDiscountBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdsTopDiscountBean.insert(adsTopDiscountBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // A bean whose id matches no row deletes nothing and raises no error.
  @Override
  public void removeAdsTopPinDiscount(final AdsTopDiscountBean adsTopDiscountBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAdsTopDiscountBean.handle(adsTopDiscountBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // It only reads: it selects the whole table and maps just the first row the cursor yields. The
  // query has no ORDER BY, so when several rows exist, SQLite decides which one comes first.
  // Returns null when the table is empty.
  @Override
  public AdsTopDiscountBean updateAdsTopPinDiscount() {
    final String _sql = "select * from adstopdiscountbean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any value is read. A missing column
      // throws instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOne = CursorUtil.getColumnIndexOrThrow(_cursor, "one");
      final int _cursorIndexOfThree = CursorUtil.getColumnIndexOrThrow(_cursor, "three");
      final int _cursorIndexOfSeven = CursorUtil.getColumnIndexOrThrow(_cursor, "seven");
      final AdsTopDiscountBean _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        // id is stored as an integer and read back as an int.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpOne;
        if (_cursor.isNull(_cursorIndexOfOne)) {
          _tmpOne = null;
        } else {
          _tmpOne = _cursor.getString(_cursorIndexOfOne);
        }
        final String _tmpThree;
        if (_cursor.isNull(_cursorIndexOfThree)) {
          _tmpThree = null;
        } else {
          _tmpThree = _cursor.getString(_cursorIndexOfThree);
        }
        final String _tmpSeven;
        if (_cursor.isNull(_cursorIndexOfSeven)) {
          _tmpSeven = null;
        } else {
          _tmpSeven = _cursor.getString(_cursorIndexOfSeven);
        }
        _result = new AdsTopDiscountBean(_tmpId,_tmpOne,_tmpThree,_tmpSeven);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement is released back to Room's query pool even when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // This DAO uses no type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

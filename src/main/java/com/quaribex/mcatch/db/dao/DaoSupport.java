/*
 * write() is the only place a transaction is opened, and exec() and every DAO write go through it.
 * list() and first() read without an explicit transaction. inserter() and changer() wrap a SQL
 * string in Room's statement adapters, and all three paths share bind() to place values into
 * placeholders.
 */
package com.quaribex.mcatch.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

/**
 * What the hand-written DAO implementations share: each write in its own transaction, queries with
 * their values bound as parameters, and statements bound from an entity's column values in order.
 */
final class DaoSupport {
  /**
   * Maps the cursor's current row to one object; list() calls it once after each successful
   * moveToNext.
   */
  interface Row<T> { T read(Cursor c); }

  static List<Class<?>> noConverters() {
    return Collections.emptyList();
  }

  static void write(RoomDatabase db, Runnable work) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      work.run();
      // Reached only when the work returns normally. If the work throws, endTransaction runs
      // without this mark and the changes are rolled back.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /** Runs a writing statement such as DELETE with its parameters. */
  static void exec(RoomDatabase db, String sql, Object... args) {
    write(db, () -> {
      // A new statement is compiled on each call, inside the transaction that write() opened.
      SupportSQLiteStatement stmt = db.compileStatement(sql);
      bind(stmt, args);
      stmt.executeUpdateDelete();
    });
  }

  static <T> List<T> list(RoomDatabase db, String sql, Row<T> row, Object... args) {
    // The query is sized for the argument count so each value has a slot. The finally block closes
    // the cursor and releases the query even when a Row mapper throws.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, args.length);
    bind(query, args);
    db.assertNotSuspendingTransaction();
    Cursor cursor = DBUtil.query(db, query, false, null);
    try {
      List<T> result = new ArrayList<>();
      while (cursor.moveToNext()) result.add(row.read(cursor));
      return result;
    } finally {
      cursor.close();
      query.release();
    }
  }

  /** The first row, or null when there is none. */
  static <T> T first(RoomDatabase db, String sql, Row<T> row, Object... args) {
    // Every matching row is read and mapped before the first one is taken; the rest are discarded.
    List<T> rows = list(db, sql, row, args);
    return rows.isEmpty() ? null : rows.get(0);
  }

  static <T> EntityInsertionAdapter<T> inserter(RoomDatabase db, String sql, Function<T, Object[]> values) {
    return new EntityInsertionAdapter<T>(db) {
      @Override public String createQuery() { return sql; }
      // values must give one entry per placeholder in sql, in the same order.
      @Override public void bind(SupportSQLiteStatement stmt, T value) { DaoSupport.bind(stmt, values.apply(value)); }
    };
  }

  static <T> EntityDeletionOrUpdateAdapter<T> changer(RoomDatabase db, String sql, Function<T, Object[]> values) {
    return new EntityDeletionOrUpdateAdapter<T>(db) {
      @Override public String createQuery() { return sql; }
      @Override public void bind(SupportSQLiteStatement stmt, T value) { DaoSupport.bind(stmt, values.apply(value)); }
    };
  }

  /**
   * SQLite parameters are numbered from 1, hence i + 1. Booleans become 1 or 0, and other Numbers
   * are cut to long; for example, a BigDecimal of 2.7 binds as 2. Anything else binds as its
   * toString().
   */
  static void bind(androidx.sqlite.db.SupportSQLiteProgram stmt, Object[] values) {
    for (int i = 0; i < values.length; i++) {
      Object v = values[i];
      // Float and Double are tested before the general Number case; otherwise they would be cut to
      // long as well.
      if (v == null) stmt.bindNull(i + 1);
      else if (v instanceof Boolean) stmt.bindLong(i + 1, (Boolean) v ? 1 : 0);
      else if (v instanceof Double || v instanceof Float) stmt.bindDouble(i + 1, ((Number) v).doubleValue());
      else if (v instanceof Number) stmt.bindLong(i + 1, ((Number) v).longValue());
      else stmt.bindString(i + 1, v.toString());
    }
  }

  static String text(Cursor c, String column) {
    // getColumnIndexOrThrow throws IllegalArgumentException when the column is absent from the
    // result, so a misspelled name fails at once.
    int i = c.getColumnIndexOrThrow(column);
    return c.isNull(i) ? null : c.getString(i);
  }

  static Long number(Cursor c, String column) {
    int i = c.getColumnIndexOrThrow(column);
    return c.isNull(i) ? null : c.getLong(i);
  }

  static int integer(Cursor c, String column) {
    // Has no null check; integerOrNull is the reader that keeps NULL distinct from a number.
    return c.getInt(c.getColumnIndexOrThrow(column));
  }

  static Integer integerOrNull(Cursor c, String column) {
    Long v = number(c, column);
    // intValue keeps only the low 32 bits, so 4294967297 becomes 1.
    return v == null ? null : v.intValue();
  }
}

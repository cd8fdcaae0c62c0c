/*
 * Keeps conversation rows in ChatConversationsEntity, matched by targetId, and maps them to and
 * from entity objects. Writes go through two entity adapters and two reusable delete statements,
 * all built once in the constructor against the same database. Each write runs in its own
 * transaction, which commits only if setTransactionSuccessful is reached and always ends in a
 * finally block. Reads take a pooled query, walk a cursor and return either the first matching row
 * or every row. isRead is stored as 0 or 1, and unreadMessageCount is kept as text.
 */
package com.quaribex.mcatch.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaribex.mcatch.db.entity.ChatConversationsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatConversationsDao_Impl implements ChatConversationsDao {
  public final RoomDatabase __db;

  // INSERT OR REPLACE means that when a new row clashes with an existing row's key, SQLite removes
  // the old row and writes the new one. Inserting a conversation whose targetId is already stored
  // therefore overwrites it instead of failing.
  public final EntityInsertionAdapter<ChatConversationsEntity> __insertionAdapterOfChatConversationsEntity;

  // Matches rows on targetId. With UPDATE OR ABORT, a constraint clash cancels the statement
  // instead of replacing other rows.
  public final EntityDeletionOrUpdateAdapter<ChatConversationsEntity> __updateAdapterOfChatConversationsEntity;

  // These are reused compiled statements. acquire hands the statement out and release returns it,
  // so the two calls must be paired on every path, including when an exception is thrown.
  public final SharedSQLiteStatement __preparedStmtOfDeleteTargetIdsConversation;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllConversation;

  public ChatConversationsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatConversationsEntity = new EntityInsertionAdapter<ChatConversationsEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ChatConversationsEntity` (`portraitUrl`,`conversationType`,`senderUserName`,`latestMessage`,`unreadMessageCount`,`sentStatus`,`sentTime`,`targetId`,`isRead`,`latestMessageId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatConversationsEntity value) {
        // The ten placeholders follow the column order of the query. Nullable strings bind NULL
        // when they are absent, and the int and long fields are bound directly.
        if (value.getPortraitUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPortraitUrl());
        }
        stmt.bindLong(2, value.getConversationType());
        if (value.getSenderUserName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSenderUserName());
        }
        if (value.getLatestMessage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLatestMessage());
        }
        if (value.getUnreadMessageCount() == null) {
          stmt.bindNull(5);
        } else {
          // unreadMessageCount is a String in the entity, so it is stored as text and not as a
          // number.
          stmt.bindString(5, value.getUnreadMessageCount());
        }
        stmt.bindLong(6, value.getSentStatus());
        stmt.bindLong(7, value.getSentTime());
        if (value.getTargetId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTargetId());
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        _tmp = value.isRead() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        stmt.bindLong(10, value.getLatestMessageId());
      }
    };
    this.__updateAdapterOfChatConversationsEntity = new EntityDeletionOrUpdateAdapter<ChatConversationsEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ChatConversationsEntity` SET `portraitUrl` = ?,`conversationType` = ?,`senderUserName` = ?,`latestMessage` = ?,`unreadMessageCount` = ?,`sentStatus` = ?,`sentTime` = ?,`targetId` = ?,`isRead` = ?,`latestMessageId` = ? WHERE `targetId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatConversationsEntity value) {
        if (value.getPortraitUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPortraitUrl());
        }
        stmt.bindLong(2, value.getConversationType());
        if (value.getSenderUserName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSenderUserName());
        }
        if (value.getLatestMessage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLatestMessage());
        }
        if (value.getUnreadMessageCount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUnreadMessageCount());
        }
        stmt.bindLong(6, value.getSentStatus());
        stmt.bindLong(7, value.getSentTime());
        if (value.getTargetId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTargetId());
        }
        final int _tmp;
        _tmp = value.isRead() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        stmt.bindLong(10, value.getLatestMessageId());
        // Placeholder 11 is the WHERE value. Placeholders 8 and 11 both take the same targetId, so
        // an update never changes a row's targetId. A null targetId gives WHERE targetId = NULL,
        // which matches no row, so nothing is updated.
        if (value.getTargetId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTargetId());
        }
      }
    };
    this.__preparedStmtOfDeleteTargetIdsConversation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // In SQLite, == is the same equality test as =.
        final String _query = "delete from chatconversationsentity where targetId==?";
        return _query;
      }
    };
    // There is no WHERE clause, so every row goes when this runs.
    this.__preparedStmtOfDeleteAllConversation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from chatconversationsentity";
        return _query;
      }
    };
  }

  // Runs the REPLACE insert inside its own transaction. An exception skips
  // setTransactionSuccessful, and endTransaction then rolls the insert back.
  @Override
  public void insertConversations(final ChatConversationsEntity chatConversationEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatConversationsEntity.insert(chatConversationEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites all ten columns of the row whose targetId equals the entity's. If no row matches,
  // nothing changes and no row is added, which is unlike insertConversations.
  @Override
  public void updateConversations(final ChatConversationsEntity chatConversationEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfChatConversationsEntity.handle(chatConversationEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes rows whose targetId equals exactly one bound value. For example, passing "a,b" deletes
  // only a row whose targetId is the literal text "a,b". A null argument binds NULL and deletes
  // nothing.
  @Override
  public void deleteTargetIdsConversation(final String targetIds) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction opens. It is released in the finally
    // block after the transaction ends, so the next caller can reuse it even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTargetIdsConversation.acquire();
    int _argIndex = 1;
    if (targetIds == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, targetIds);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTargetIdsConversation.release(_stmt);
    }
  }

  // Empties the whole conversation table in one transaction, using the statement that has no WHERE
  // clause.
  @Override
  public void deleteAllConversation() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllConversation.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllConversation.release(_stmt);
    }
  }

  // Returns the first row whose targetId matches, or null when none does. A null argument always
  // yields null, because NULL never compares equal to anything.
  @Override
  public ChatConversationsEntity queryConversation(final String targetIds) {
    final String _sql = "select * from chatconversationsentity where targetId==?";
    // The 1 is the number of placeholders the pooled query must hold for this SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (targetIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetIds);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name once, before any row is read. A column missing from the result
      // throws instead of returning misplaced data.
      final int _cursorIndexOfPortraitUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "portraitUrl");
      final int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationType");
      final int _cursorIndexOfSenderUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderUserName");
      final int _cursorIndexOfLatestMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "latestMessage");
      final int _cursorIndexOfUnreadMessageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessageCount");
      final int _cursorIndexOfSentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sentStatus");
      final int _cursorIndexOfSentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sentTime");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfLatestMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "latestMessageId");
      final ChatConversationsEntity _result;
      // moveToFirst returns false on an empty result, and that is how the null result is chosen.
      if(_cursor.moveToFirst()) {
        final String _tmpPortraitUrl;
        if (_cursor.isNull(_cursorIndexOfPortraitUrl)) {
          _tmpPortraitUrl = null;
        } else {
          _tmpPortraitUrl = _cursor.getString(_cursorIndexOfPortraitUrl);
        }
        final int _tmpConversationType;
        _tmpConversationType = _cursor.getInt(_cursorIndexOfConversationType);
        final String _tmpSenderUserName;
        if (_cursor.isNull(_cursorIndexOfSenderUserName)) {
          _tmpSenderUserName = null;
        } else {
          _tmpSenderUserName = _cursor.getString(_cursorIndexOfSenderUserName);
        }
        final String _tmpLatestMessage;
        if (_cursor.isNull(_cursorIndexOfLatestMessage)) {
          _tmpLatestMessage = null;
        } else {
          _tmpLatestMessage = _cursor.getString(_cursorIndexOfLatestMessage);
        }
        final String _tmpUnreadMessageCount;
        if (_cursor.isNull(_cursorIndexOfUnreadMessageCount)) {
          _tmpUnreadMessageCount = null;
        } else {
          _tmpUnreadMessageCount = _cursor.getString(_cursorIndexOfUnreadMessageCount);
        }
        final int _tmpSentStatus;
        _tmpSentStatus = _cursor.getInt(_cursorIndexOfSentStatus);
        final long _tmpSentTime;
        _tmpSentTime = _cursor.getLong(_cursorIndexOfSentTime);
        final String _tmpTargetId;
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
        }
        final boolean _tmpIsRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
        // Any nonzero stored value reads back as true, so a stored 1 or 2 both give isRead true.
        _tmpIsRead = _tmp != 0;
        final int _tmpLatestMessageId;
        _tmpLatestMessageId = _cursor.getInt(_cursorIndexOfLatestMessageId);
        // The constructor arguments follow the same column order that the insert binds.
        _result = new ChatConversationsEntity(_tmpPortraitUrl,_tmpConversationType,_tmpSenderUserName,_tmpLatestMessage,_tmpUnreadMessageCount,_tmpSentStatus,_tmpSentTime,_tmpTargetId,_tmpIsRead,_tmpLatestMessageId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every stored conversation in whatever order SQLite yields, since the query has no
  // ORDER BY. An empty table gives an empty list, never null.
  @Override
  public List<ChatConversationsEntity> queryConversations() {
    final String _sql = "select * from chatconversationsentity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPortraitUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "portraitUrl");
      final int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationType");
      final int _cursorIndexOfSenderUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderUserName");
      final int _cursorIndexOfLatestMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "latestMessage");
      final int _cursorIndexOfUnreadMessageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMessageCount");
      final int _cursorIndexOfSentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sentStatus");
      final int _cursorIndexOfSentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sentTime");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfLatestMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "latestMessageId");
      // Sized from getCount so the list does not grow again while it fills. An empty cursor gives
      // a count of 0.
      final List<ChatConversationsEntity> _result = new ArrayList<ChatConversationsEntity>(_cursor.getCount());
      // The cursor starts before the first row. The first moveToNext lands on row one, and the
      // call returns false after the last row, which ends the loop.
      while(_cursor.moveToNext()) {
        final ChatConversationsEntity _item;
        final String _tmpPortraitUrl;
        if (_cursor.isNull(_cursorIndexOfPortraitUrl)) {
          _tmpPortraitUrl = null;
        } else {
          _tmpPortraitUrl = _cursor.getString(_cursorIndexOfPortraitUrl);
        }
        final int _tmpConversationType;
        _tmpConversationType = _cursor.getInt(_cursorIndexOfConversationType);
        final String _tmpSenderUserName;
        if (_cursor.isNull(_cursorIndexOfSenderUserName)) {
          _tmpSenderUserName = null;
        } else {
          _tmpSenderUserName = _cursor.getString(_cursorIndexOfSenderUserName);
        }
        final String _tmpLatestMessage;
        if (_cursor.isNull(_cursorIndexOfLatestMessage)) {
          _tmpLatestMessage = null;
        } else {
          _tmpLatestMessage = _cursor.getString(_cursorIndexOfLatestMessage);
        }
        final String _tmpUnreadMessageCount;
        if (_cursor.isNull(_cursorIndexOfUnreadMessageCount)) {
          _tmpUnreadMessageCount = null;
        } else {
          _tmpUnreadMessageCount = _cursor.getString(_cursorIndexOfUnreadMessageCount);
        }
        final int _tmpSentStatus;
        _tmpSentStatus = _cursor.getInt(_cursorIndexOfSentStatus);
        final long _tmpSentTime;
        _tmpSentTime = _cursor.getLong(_cursorIndexOfSentTime);
        final String _tmpTargetId;
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
        }
        final boolean _tmpIsRead;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
        _tmpIsRead = _tmp != 0;
        final int _tmpLatestMessageId;
        _tmpLatestMessageId = _cursor.getInt(_cursorIndexOfLatestMessageId);
        _item = new ChatConversationsEntity(_tmpPortraitUrl,_tmpConversationType,_tmpSenderUserName,_tmpLatestMessage,_tmpUnreadMessageCount,_tmpSentStatus,_tmpSentTime,_tmpTargetId,_tmpIsRead,_tmpLatestMessageId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are freed even if mapping a row throws partway
      // through.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every column maps to a String, int, long or boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

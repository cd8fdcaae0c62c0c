/*
 * Room DAO implementation for stored user profiles, looked up by userId. The constructor prepares
 * insert, update and delete statements once. The three write methods run them through write, and
 * queryUserInfo builds a UserInfoEntity from the matching row.
 */
package com.quaribex.mcatch.db.dao;

import static com.quaribex.mcatch.db.dao.DaoSupport.*;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.quaribex.mcatch.db.entity.UserInfoEntity;

import java.util.List;

public final class UserInfoDao_Impl implements UserInfoDao {
  public final RoomDatabase __db;

  private final EntityInsertionAdapter<UserInfoEntity> __insert;

  private final EntityDeletionOrUpdateAdapter<UserInfoEntity> __update;

  private final EntityDeletionOrUpdateAdapter<UserInfoEntity> __delete;

  public UserInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With OR REPLACE, a new row that clashes with a unique key makes SQLite delete the old row
    // first, so the insert overwrites instead of failing.
    __insert = inserter(__db, "INSERT OR REPLACE INTO `UserInfoEntity` (`userId`,`photo`,`username`,`type`) VALUES (?,?,?,?)",
        u -> new Object[] {u.getUserId(), u.getPhoto(), u.getUsername(), u.getType()});
    // userId is bound twice, once to SET and once to WHERE, so the row is found by the bean's own
    // id and that id stays unchanged. A bean whose id is not stored updates no row.
    __update = changer(__db, "UPDATE OR ABORT `UserInfoEntity` SET `userId` = ?,`photo` = ?,`username` = ?,`type` = ? WHERE `userId` = ?",
        u -> new Object[] {u.getUserId(), u.getPhoto(), u.getUsername(), u.getType(), u.getUserId()});
    __delete = changer(__db, "DELETE FROM `UserInfoEntity` WHERE `userId` = ?", u -> new Object[] {u.getUserId()});
  }

  @Override
  public void insertUserInfo(UserInfoEntity userInfoEntity) {
    write(__db, () -> __insert.insert(userInfoEntity));
  }

  @Override
  public void updateUserInfo(UserInfoEntity userInfoEntity) {
    write(__db, () -> __update.handle(userInfoEntity));
  }

  @Override
  public void removeUserInfo(UserInfoEntity userInfoEntity) {
    write(__db, () -> __delete.handle(userInfoEntity));
  }

  /** Null when the user is not stored. */
  @Override
  public UserInfoEntity queryUserInfo(String userId) {
    // SQLite reads == as =. type goes through integerOrNull, so a NULL type stays null.
    return first(__db, "select * from UserInfoEntity where userId == ?",
        c -> new UserInfoEntity(text(c, "userId"), text(c, "photo"), text(c, "username"), integerOrNull(c, "type")), userId);
  }

  public static List<Class<?>> getRequiredConverters() {
    return noConverters();
  }
}

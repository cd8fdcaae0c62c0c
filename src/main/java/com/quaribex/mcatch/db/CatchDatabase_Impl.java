/*
 * Defines the Room database for this package: it creates, validates, clears and observes ten
 * SQLite tables, and hands out one lazily built DAO object per DAO interface. Room calls
 * createOpenHelper once, and the RoomOpenHelper delegate inside it is the path every open takes: a
 * new file gets createAllTables, then onCreate; a version change gets onPreMigrate, the configured
 * migrations and onValidateSchema; every open ends in onOpen, which stores the connection and
 * starts the invalidation tracker. The tracker built by createInvalidationTracker and
 * clearAllTables both work on the same ten table names, and each DAO getter caches its instance in
 * a volatile field.
 */
package com.quaribex.mcatch.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.quaribex.mcatch.db.dao.AdsTopPinDiscountDao;
import com.quaribex.mcatch.db.dao.AdsTopPinDiscountDao_Impl;
import com.quaribex.mcatch.db.dao.ChatConversationsDao;
import com.quaribex.mcatch.db.dao.ChatConversationsDao_Impl;
import com.quaribex.mcatch.db.dao.CheckUserPayDao;
import com.quaribex.mcatch.db.dao.CheckUserPayDao_Impl;
import com.quaribex.mcatch.db.dao.CityDao;
import com.quaribex.mcatch.db.dao.CityDao_Impl;
import com.quaribex.mcatch.db.dao.FilerLabelDao;
import com.quaribex.mcatch.db.dao.FilerLabelDao_Impl;
import com.quaribex.mcatch.db.dao.GoodsDao;
import com.quaribex.mcatch.db.dao.GoodsDao_Impl;
import com.quaribex.mcatch.db.dao.MyPawDao;
import com.quaribex.mcatch.db.dao.MyPawDao_Impl;
import com.quaribex.mcatch.db.dao.PurchaseDao;
import com.quaribex.mcatch.db.dao.PurchaseDao_Impl;
import com.quaribex.mcatch.db.dao.TagDao;
import com.quaribex.mcatch.db.dao.TagDao_Impl;
import com.quaribex.mcatch.db.dao.UserInfoDao;
import com.quaribex.mcatch.db.dao.UserInfoDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CatchDatabase_Impl extends CatchDatabase {
  // Each of the ten DAO fields starts null and is set at most once, by its getter, under the lock
  // on this database. Being volatile lets a getter read it without the lock and still see a fully
  // built instance. This one is filled by getCompanyDao, which returns a CityDao.
  public volatile CityDao _cityDao;

  public volatile TagDao _tagDao;

  public volatile FilerLabelDao _filerLabelDao;

  public volatile CheckUserPayDao _checkUserPayDao;

  // Filled by getPurchase; the GoodsDao in _goodsDao is a separate instance with its own getter.
  public volatile PurchaseDao _purchaseDao;

  public volatile MyPawDao _myPawDao;

  public volatile AdsTopPinDiscountDao _adsTopPinDiscountDao;

  public volatile GoodsDao _goodsDao;

  public volatile ChatConversationsDao _chatConversationsDao;

  public volatile UserInfoDao _userInfoDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 4 is the schema version. When the version stored in the file differs, RoomOpenHelper looks
    // for migrations in the configuration; if none cover the gap and destructive fallback is
    // allowed, it calls dropAllTables and createAllTables instead.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is INTEGER PRIMARY KEY without AUTOINCREMENT, so the entity supplies the key. A row
        // stored with an id already present collides with the existing row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CityEntity` (`id` INTEGER NOT NULL, `latitude` TEXT, `longitude` TEXT, `address` TEXT, `country` TEXT, `province` TEXT, `city` TEXT, `countryId` TEXT, `provinceId` TEXT, `cityId` TEXT, PRIMARY KEY(`id`))");
        // AUTOINCREMENT makes SQLite hand out ids larger than any used before, tracked in
        // sqlite_sequence, so ids of deleted tags are not handed out again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TagEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tag` TEXT, `isSelectTag` INTEGER NOT NULL, `isUserTag` INTEGER NOT NULL, `systemId` TEXT)");
        // The key is name, not id. Two labels with the same name map to one row, while id must be
        // non-null but may repeat.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FilterLabelBean` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`name`))");
        // One row per distinct checkpay text. The other four columns are all NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HomeFilterCheckPayBean` (`checkpay` TEXT NOT NULL, `pay1` INTEGER NOT NULL, `pay2` INTEGER NOT NULL, `paw1` TEXT NOT NULL, `paw2` TEXT NOT NULL, PRIMARY KEY(`checkpay`))");
        // Apart from the autoincrement id, every column here is nullable, including the INTEGER
        // columns purchaseTime, type and paw.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PurchaseHistoryBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT, `orderId` TEXT, `purchaseToken` TEXT, `developerPayload` TEXT, `productId` TEXT, `purchaseTime` INTEGER, `signature` TEXT, `money` TEXT, `type` INTEGER, `paw` INTEGER, `packageName` TEXT)");
        // The only column, money, is also the primary key. Each distinct value can appear at most
        // once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MyPawCountBean` (`money` INTEGER NOT NULL, PRIMARY KEY(`money`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AdsTopDiscountBean` (`id` INTEGER NOT NULL, `one` TEXT NOT NULL, `three` TEXT NOT NULL, `seven` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // price is REAL, so it holds a floating-point value; skuid is the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PurchaseEntity` (`skuid` TEXT NOT NULL, `goodsName` TEXT NOT NULL, `price` REAL NOT NULL, `queryKey` TEXT NOT NULL, PRIMARY KEY(`skuid`))");
        // Keyed by targetId, so there is one row per target. unreadMessageCount is stored as TEXT
        // even though sentTime and latestMessageId are INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChatConversationsEntity` (`portraitUrl` TEXT NOT NULL, `conversationType` INTEGER NOT NULL, `senderUserName` TEXT NOT NULL, `latestMessage` TEXT NOT NULL, `unreadMessageCount` TEXT NOT NULL, `sentStatus` INTEGER NOT NULL, `sentTime` INTEGER NOT NULL, `targetId` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `latestMessageId` INTEGER NOT NULL, PRIMARY KEY(`targetId`))");
        // type is the only nullable column; userId is the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserInfoEntity` (`userId` TEXT NOT NULL, `photo` TEXT NOT NULL, `username` TEXT NOT NULL, `type` INTEGER, PRIMARY KEY(`userId`))");
        // room_master_table holds a single row, and only its identity_hash matters to Room.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the one row with key 42 rather than adding rows. On each
        // later open RoomOpenHelper compares this stored hash with the hashes passed to its
        // constructor, and fails the open if neither matches.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '40a37d450145513a7a63ab7ef14e968f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `CityEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `TagEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `FilterLabelBean`");
        _db.execSQL("DROP TABLE IF EXISTS `HomeFilterCheckPayBean`");
        _db.execSQL("DROP TABLE IF EXISTS `PurchaseHistoryBean`");
        _db.execSQL("DROP TABLE IF EXISTS `MyPawCountBean`");
        _db.execSQL("DROP TABLE IF EXISTS `AdsTopDiscountBean`");
        _db.execSQL("DROP TABLE IF EXISTS `PurchaseEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ChatConversationsEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `UserInfoEntity`");
        // mCallbacks is null when no callback was added to the database builder. Each callback
        // hears onDestructiveMigration after the tables are gone, so it can reseed data.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the tracker is initialised, and callbacks run last. That
        // way a callback that queries the database already has change tracking in place.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsCityEntity = new HashMap<String, TableInfo.Column>(10);
        // The Column arguments are name, type affinity, notNull, position in the primary key (1
        // for the first key column, 0 for a non-key column), default value (none) and where the
        // definition came from. Here id is INTEGER, NOT NULL and the first key column, matching
        // its CREATE TABLE line.
        _columnsCityEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityEntity.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityEntity.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityEntity.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityEntity.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityEntity.put("province", new TableInfo.Column("province", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityEntity.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityEntity.put("countryId", new TableInfo.Column("countryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityEntity.put("provinceId", new TableInfo.Column("provinceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityEntity.put("cityId", new TableInfo.Column("cityId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No table in this database has foreign keys or indices, so each expected set is empty. An
        // index added to the file outside the entities would therefore make validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCityEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCityEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCityEntity = new TableInfo("CityEntity", _columnsCityEntity, _foreignKeysCityEntity, _indicesCityEntity);
        final TableInfo _existingCityEntity = TableInfo.read(_db, "CityEntity");
        if (!_infoCityEntity.equals(_existingCityEntity)) {
          // The message names the table and its entity class, then prints the expected and found
          // shapes, so a failed migration shows exactly which columns differ.
          return new RoomOpenHelper.ValidationResult(false, "CityEntity(com.quaribex.mcatch.db.entity.CityEntity).\n"
                  + " Expected:\n" + _infoCityEntity + "\n"
                  + " Found:\n" + _existingCityEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsTagEntity = new HashMap<String, TableInfo.Column>(5);
        // TableInfo does not record AUTOINCREMENT; only the key position 1 is compared, so
        // AUTOINCREMENT is not checked here.
        _columnsTagEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagEntity.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagEntity.put("isSelectTag", new TableInfo.Column("isSelectTag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagEntity.put("isUserTag", new TableInfo.Column("isUserTag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTagEntity.put("systemId", new TableInfo.Column("systemId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTagEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTagEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTagEntity = new TableInfo("TagEntity", _columnsTagEntity, _foreignKeysTagEntity, _indicesTagEntity);
        final TableInfo _existingTagEntity = TableInfo.read(_db, "TagEntity");
        if (!_infoTagEntity.equals(_existingTagEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "TagEntity(com.quaribex.mcatch.db.entity.TagEntity).\n"
                  + " Expected:\n" + _infoTagEntity + "\n"
                  + " Found:\n" + _existingTagEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsFilterLabelBean = new HashMap<String, TableInfo.Column>(3);
        // id is NOT NULL but key position 0, and name is position 1. This matches PRIMARY
        // KEY(`name`) at table creation.
        _columnsFilterLabelBean.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterLabelBean.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterLabelBean.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFilterLabelBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFilterLabelBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFilterLabelBean = new TableInfo("FilterLabelBean", _columnsFilterLabelBean, _foreignKeysFilterLabelBean, _indicesFilterLabelBean);
        final TableInfo _existingFilterLabelBean = TableInfo.read(_db, "FilterLabelBean");
        if (!_infoFilterLabelBean.equals(_existingFilterLabelBean)) {
          return new RoomOpenHelper.ValidationResult(false, "FilterLabelBean(com.quaribex.mcatch.data.protocal.bean.FilterLabelBean).\n"
                  + " Expected:\n" + _infoFilterLabelBean + "\n"
                  + " Found:\n" + _existingFilterLabelBean);
        }
        final HashMap<String, TableInfo.Column> _columnsHomeFilterCheckPayBean = new HashMap<String, TableInfo.Column>(5);
        // checkpay is TEXT key position 1; pay1 and pay2 are INTEGER and paw1 and paw2 are TEXT,
        // all NOT NULL.
        _columnsHomeFilterCheckPayBean.put("checkpay", new TableInfo.Column("checkpay", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeFilterCheckPayBean.put("pay1", new TableInfo.Column("pay1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeFilterCheckPayBean.put("pay2", new TableInfo.Column("pay2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeFilterCheckPayBean.put("paw1", new TableInfo.Column("paw1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeFilterCheckPayBean.put("paw2", new TableInfo.Column("paw2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeFilterCheckPayBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeFilterCheckPayBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomeFilterCheckPayBean = new TableInfo("HomeFilterCheckPayBean", _columnsHomeFilterCheckPayBean, _foreignKeysHomeFilterCheckPayBean, _indicesHomeFilterCheckPayBean);
        final TableInfo _existingHomeFilterCheckPayBean = TableInfo.read(_db, "HomeFilterCheckPayBean");
        if (!_infoHomeFilterCheckPayBean.equals(_existingHomeFilterCheckPayBean)) {
          return new RoomOpenHelper.ValidationResult(false, "HomeFilterCheckPayBean(com.quaribex.mcatch.data.protocal.bean.HomeFilterCheckPayBean).\n"
                  + " Expected:\n" + _infoHomeFilterCheckPayBean + "\n"
                  + " Found:\n" + _existingHomeFilterCheckPayBean);
        }
        final HashMap<String, TableInfo.Column> _columnsPurchaseHistoryBean = new HashMap<String, TableInfo.Column>(12);
        // Expects 12 columns; every one except id has notNull false, matching the nullable columns
        // in CREATE TABLE.
        _columnsPurchaseHistoryBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseHistoryBean.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseHistoryBean.put("orderId", new TableInfo.Column("orderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseHistoryBean.put("purchaseToken", new TableInfo.Column("purchaseToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseHistoryBean.put("developerPayload", new TableInfo.Column("developerPayload", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseHistoryBean.put("productId", new TableInfo.Column("productId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseHistoryBean.put("purchaseTime", new TableInfo.Column("purchaseTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseHistoryBean.put("signature", new TableInfo.Column("signature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseHistoryBean.put("money", new TableInfo.Column("money", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseHistoryBean.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseHistoryBean.put("paw", new TableInfo.Column("paw", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseHistoryBean.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPurchaseHistoryBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPurchaseHistoryBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPurchaseHistoryBean = new TableInfo("PurchaseHistoryBean", _columnsPurchaseHistoryBean, _foreignKeysPurchaseHistoryBean, _indicesPurchaseHistoryBean);
        final TableInfo _existingPurchaseHistoryBean = TableInfo.read(_db, "PurchaseHistoryBean");
        if (!_infoPurchaseHistoryBean.equals(_existingPurchaseHistoryBean)) {
          return new RoomOpenHelper.ValidationResult(false, "PurchaseHistoryBean(com.quaribex.mcatch.data.protocal.bean.PurchaseHistoryBean).\n"
                  + " Expected:\n" + _infoPurchaseHistoryBean + "\n"
                  + " Found:\n" + _existingPurchaseHistoryBean);
        }
        final HashMap<String, TableInfo.Column> _columnsMyPawCountBean = new HashMap<String, TableInfo.Column>(1);
        // The single money column is both NOT NULL and key position 1.
        _columnsMyPawCountBean.put("money", new TableInfo.Column("money", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyPawCountBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyPawCountBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyPawCountBean = new TableInfo("MyPawCountBean", _columnsMyPawCountBean, _foreignKeysMyPawCountBean, _indicesMyPawCountBean);
        final TableInfo _existingMyPawCountBean = TableInfo.read(_db, "MyPawCountBean");
        if (!_infoMyPawCountBean.equals(_existingMyPawCountBean)) {
          return new RoomOpenHelper.ValidationResult(false, "MyPawCountBean(com.quaribex.mcatch.data.protocal.bean.MyPawCountBean).\n"
                  + " Expected:\n" + _infoMyPawCountBean + "\n"
                  + " Found:\n" + _existingMyPawCountBean);
        }
        final HashMap<String, TableInfo.Column> _columnsAdsTopDiscountBean = new HashMap<String, TableInfo.Column>(4);
        // id is INTEGER key position 1; one, three and seven are NOT NULL TEXT.
        _columnsAdsTopDiscountBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdsTopDiscountBean.put("one", new TableInfo.Column("one", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdsTopDiscountBean.put("three", new TableInfo.Column("three", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdsTopDiscountBean.put("seven", new TableInfo.Column("seven", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdsTopDiscountBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdsTopDiscountBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdsTopDiscountBean = new TableInfo("AdsTopDiscountBean", _columnsAdsTopDiscountBean, _foreignKeysAdsTopDiscountBean, _indicesAdsTopDiscountBean);
        final TableInfo _existingAdsTopDiscountBean = TableInfo.read(_db, "AdsTopDiscountBean");
        if (!_infoAdsTopDiscountBean.equals(_existingAdsTopDiscountBean)) {
          return new RoomOpenHelper.ValidationResult(false, "AdsTopDiscountBean(com.quaribex.mcatch.data.protocal.bean.AdsTopDiscountBean).\n"
                  + " Expected:\n" + _infoAdsTopDiscountBean + "\n"
                  + " Found:\n" + _existingAdsTopDiscountBean);
        }
        final HashMap<String, TableInfo.Column> _columnsPurchaseEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsPurchaseEntity.put("skuid", new TableInfo.Column("skuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseEntity.put("goodsName", new TableInfo.Column("goodsName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected affinity is REAL. Changing the entity's field type without a migration
        // would make this check, and so the open, fail.
        _columnsPurchaseEntity.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseEntity.put("queryKey", new TableInfo.Column("queryKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPurchaseEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPurchaseEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPurchaseEntity = new TableInfo("PurchaseEntity", _columnsPurchaseEntity, _foreignKeysPurchaseEntity, _indicesPurchaseEntity);
        final TableInfo _existingPurchaseEntity = TableInfo.read(_db, "PurchaseEntity");
        if (!_infoPurchaseEntity.equals(_existingPurchaseEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PurchaseEntity(com.quaribex.mcatch.db.entity.PurchaseEntity).\n"
                  + " Expected:\n" + _infoPurchaseEntity + "\n"
                  + " Found:\n" + _existingPurchaseEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsChatConversationsEntity = new HashMap<String, TableInfo.Column>(10);
        _columnsChatConversationsEntity.put("portraitUrl", new TableInfo.Column("portraitUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatConversationsEntity.put("conversationType", new TableInfo.Column("conversationType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatConversationsEntity.put("senderUserName", new TableInfo.Column("senderUserName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatConversationsEntity.put("latestMessage", new TableInfo.Column("latestMessage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Expected as TEXT, the same as the CREATE TABLE line, even though the column holds a
        // count.
        _columnsChatConversationsEntity.put("unreadMessageCount", new TableInfo.Column("unreadMessageCount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatConversationsEntity.put("sentStatus", new TableInfo.Column("sentStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatConversationsEntity.put("sentTime", new TableInfo.Column("sentTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Key position counts only key columns, not table order, so targetId, the eighth column,
        // is position 1 as the sole key.
        _columnsChatConversationsEntity.put("targetId", new TableInfo.Column("targetId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatConversationsEntity.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatConversationsEntity.put("latestMessageId", new TableInfo.Column("latestMessageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatConversationsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatConversationsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatConversationsEntity = new TableInfo("ChatConversationsEntity", _columnsChatConversationsEntity, _foreignKeysChatConversationsEntity, _indicesChatConversationsEntity);
        final TableInfo _existingChatConversationsEntity = TableInfo.read(_db, "ChatConversationsEntity");
        if (!_infoChatConversationsEntity.equals(_existingChatConversationsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ChatConversationsEntity(com.quaribex.mcatch.db.entity.ChatConversationsEntity).\n"
                  + " Expected:\n" + _infoChatConversationsEntity + "\n"
                  + " Found:\n" + _existingChatConversationsEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsUserInfoEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsUserInfoEntity.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoEntity.put("photo", new TableInfo.Column("photo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoEntity.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // type is INTEGER with notNull false, the only nullable column of this table.
        _columnsUserInfoEntity.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfoEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfoEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInfoEntity = new TableInfo("UserInfoEntity", _columnsUserInfoEntity, _foreignKeysUserInfoEntity, _indicesUserInfoEntity);
        final TableInfo _existingUserInfoEntity = TableInfo.read(_db, "UserInfoEntity");
        if (!_infoUserInfoEntity.equals(_existingUserInfoEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "UserInfoEntity(com.quaribex.mcatch.db.entity.UserInfoEntity).\n"
                  + " Expected:\n" + _infoUserInfoEntity + "\n"
                  + " Found:\n" + _existingUserInfoEntity);
        }
        // Reached only when all ten tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "40a37d450145513a7a63ab7ef14e968f", "bd27e17c1ae1a53238d9469b2341f33a");
    // configuration.name is the file name. A null name makes the support library open an in-memory
    // database instead of a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the same delegate works with any
    // SupportSQLiteOpenHelper implementation the builder chose.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CityEntity","TagEntity","FilterLabelBean","HomeFilterCheckPayBean","PurchaseHistoryBean","MyPawCountBean","AdsTopDiscountBean","PurchaseEntity","ChatConversationsEntity","UserInfoEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All ten DELETEs run in one transaction, so a failure partway leaves every table as it was.
      // Because no table has foreign keys, their order does not matter.
      super.beginTransaction();
      // DELETE does not reset sqlite_sequence, so TagEntity and PurchaseHistoryBean keep handing
      // out ids above the largest they ever used.
      _db.execSQL("DELETE FROM `CityEntity`");
      _db.execSQL("DELETE FROM `TagEntity`");
      _db.execSQL("DELETE FROM `FilterLabelBean`");
      _db.execSQL("DELETE FROM `HomeFilterCheckPayBean`");
      _db.execSQL("DELETE FROM `PurchaseHistoryBean`");
      _db.execSQL("DELETE FROM `MyPawCountBean`");
      _db.execSQL("DELETE FROM `AdsTopDiscountBean`");
      _db.execSQL("DELETE FROM `PurchaseEntity`");
      _db.execSQL("DELETE FROM `ChatConversationsEntity`");
      _db.execSQL("DELETE FROM `UserInfoEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends so the deletions are checkpointed from the write-ahead log
      // into the main file. The cursor is closed straight away because only the side effect is
      // wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller had an outer transaction open,
      // endTransaction only closed the nested level, so VACUUM is skipped and the file is not
      // shrunk.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CityDao.class, CityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TagDao.class, TagDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FilerLabelDao.class, FilerLabelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CheckUserPayDao.class, CheckUserPayDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PurchaseDao.class, PurchaseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MyPawDao.class, MyPawDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AdsTopPinDiscountDao.class, AdsTopPinDiscountDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GoodsDao.class, GoodsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatConversationsDao.class, ChatConversationsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserInfoDao.class, UserInfoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public CityDao getCompanyDao() {
    // The fast path reads the volatile field without locking; once it is set, callers never touch
    // the lock again.
    if (_cityDao != null) {
      return _cityDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock because two threads can both see null above. Only the first
        // creates the instance, and both return the same one.
        if(_cityDao == null) {
          _cityDao = new CityDao_Impl(this);
        }
        return _cityDao;
      }
    }
  }

  @Override
  public TagDao getTagDao() {
    if (_tagDao != null) {
      return _tagDao;
    } else {
      synchronized(this) {
        if(_tagDao == null) {
          _tagDao = new TagDao_Impl(this);
        }
        return _tagDao;
      }
    }
  }

  @Override
  public FilerLabelDao getFilterLabel() {
    if (_filerLabelDao != null) {
      return _filerLabelDao;
    } else {
      synchronized(this) {
        if(_filerLabelDao == null) {
          _filerLabelDao = new FilerLabelDao_Impl(this);
        }
        return _filerLabelDao;
      }
    }
  }

  @Override
  public CheckUserPayDao getCheckUserPay() {
    if (_checkUserPayDao != null) {
      return _checkUserPayDao;
    } else {
      synchronized(this) {
        if(_checkUserPayDao == null) {
          _checkUserPayDao = new CheckUserPayDao_Impl(this);
        }
        return _checkUserPayDao;
      }
    }
  }

  @Override
  public PurchaseDao getPurchase() {
    if (_purchaseDao != null) {
      return _purchaseDao;
    } else {
      synchronized(this) {
        if(_purchaseDao == null) {
          _purchaseDao = new PurchaseDao_Impl(this);
        }
        return _purchaseDao;
      }
    }
  }

  @Override
  public MyPawDao getMyPaw() {
    if (_myPawDao != null) {
      return _myPawDao;
    } else {
      synchronized(this) {
        if(_myPawDao == null) {
          _myPawDao = new MyPawDao_Impl(this);
        }
        return _myPawDao;
      }
    }
  }

  @Override
  public AdsTopPinDiscountDao getAdsTopPinDiscount() {
    if (_adsTopPinDiscountDao != null) {
      return _adsTopPinDiscountDao;
    } else {
      synchronized(this) {
        if(_adsTopPinDiscountDao == null) {
          _adsTopPinDiscountDao = new AdsTopPinDiscountDao_Impl(this);
        }
        return _adsTopPinDiscountDao;
      }
    }
  }

  @Override
  public GoodsDao getGoodsDao() {
    if (_goodsDao != null) {
      return _goodsDao;
    } else {
      synchronized(this) {
        if(_goodsDao == null) {
          _goodsDao = new GoodsDao_Impl(this);
        }
        return _goodsDao;
      }
    }
  }

  @Override
  public ChatConversationsDao getChatConversations() {
    if (_chatConversationsDao != null) {
      return _chatConversationsDao;
    } else {
      synchronized(this) {
        if(_chatConversationsDao == null) {
          _chatConversationsDao = new ChatConversationsDao_Impl(this);
        }
        return _chatConversationsDao;
      }
    }
  }

  @Override
  public UserInfoDao getUserInfo() {
    if (_userInfoDao != null) {
      return _userInfoDao;
    } else {
      synchronized(this) {
        if(_userInfoDao == null) {
          _userInfoDao = new UserInfoDao_Impl(this);
        }
        return _userInfoDao;
      }
    }
  }
}

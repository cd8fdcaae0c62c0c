/*
 * Reads every CityEntity row by column name into CityEntity's ten-argument constructor.
 */
package com.quaribex.mcatch.db.dao;

import static com.quaribex.mcatch.db.dao.DaoSupport.*;

import androidx.room.RoomDatabase;

import com.quaribex.mcatch.db.entity.CityEntity;

import java.util.List;

public final class CityDao_Impl implements CityDao {
  public final RoomDatabase __db;

  public CityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<CityEntity> getAllCity() {
    // Only city is turned from null into an empty string, so a NULL city never reaches the
    // constructor as null.
    return list(__db, "select * from CityEntity", c -> new CityEntity(integer(c, "id"), text(c, "latitude"),
        text(c, "longitude"), text(c, "address"), text(c, "country"), text(c, "province"), java.util.Objects.toString(text(c, "city"), ""),
        text(c, "countryId"), text(c, "provinceId"), text(c, "cityId")));
  }

  public static List<Class<?>> getRequiredConverters() {
    return noConverters();
  }
}

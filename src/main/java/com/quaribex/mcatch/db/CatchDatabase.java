/*
 * Defines the app's single Room database file, with ten entity tables at schema version 4, and
 * hands out one shared instance through getInstance. Callers take DAOs from that instance, and
 * each abstract getter below covers one group of tables.
 */
package com.quaribex.mcatch.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.quaribex.mcatch.data.protocal.bean.AdsTopDiscountBean;
import com.quaribex.mcatch.data.protocal.bean.FilterLabelBean;
import com.quaribex.mcatch.data.protocal.bean.HomeFilterCheckPayBean;
import com.quaribex.mcatch.data.protocal.bean.MyPawCountBean;
import com.quaribex.mcatch.data.protocal.bean.PurchaseHistoryBean;
import com.quaribex.mcatch.db.dao.AdsTopPinDiscountDao;
import com.quaribex.mcatch.db.dao.ChatConversationsDao;
import com.quaribex.mcatch.db.dao.CheckUserPayDao;
import com.quaribex.mcatch.db.dao.CityDao;
import com.quaribex.mcatch.db.dao.FilerLabelDao;
import com.quaribex.mcatch.db.dao.GoodsDao;
import com.quaribex.mcatch.db.dao.MyPawDao;
import com.quaribex.mcatch.db.dao.PurchaseDao;
import com.quaribex.mcatch.db.dao.TagDao;
import com.quaribex.mcatch.db.dao.UserInfoDao;
import com.quaribex.mcatch.db.entity.ChatConversationsEntity;
import com.quaribex.mcatch.db.entity.CityEntity;
import com.quaribex.mcatch.db.entity.PurchaseEntity;
import com.quaribex.mcatch.db.entity.TagEntity;
import com.quaribex.mcatch.db.entity.UserInfoEntity;

/*
 * Description: 本地公共数据库
 */
@Database(
        entities = {
                CityEntity.class,
                TagEntity.class,
                FilterLabelBean.class,
                HomeFilterCheckPayBean.class,
                PurchaseHistoryBean.class,
                MyPawCountBean.class,
                AdsTopDiscountBean.class,
                PurchaseEntity.class,
                ChatConversationsEntity.class,
                UserInfoEntity.class
        },
        exportSchema = false,
        version = 4)
public abstract class CatchDatabase extends RoomDatabase {

    public static final String DB_NAME = "CATCH_DATABASE.db";

    // Volatile so that a thread which sees this as non-null also sees the fully built database. It
    // stays null until the first getInstance call.
    public static volatile CatchDatabase instance;

    // The unsynchronized check skips the lock once the database exists. The inner check stops two
    // threads that both saw null from building two databases. Only the first caller's context is
    // used, and contexts passed later are ignored.
    public static CatchDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (CatchDatabase.class) {
                if (instance == null) {
                    instance = create(context);
                }
            }
        }
        return instance;
    }

    // Builds a new database object on every call, so code that calls this directly instead of
    // getInstance gets a second instance on the same file. With destructive fallback, a version
    // bump that has no migration drops and recreates the tables, and the stored rows are lost.
    // Main-thread queries are allowed, so DAO methods can run on the UI thread without Room
    // throwing.
    public static CatchDatabase create(final Context context) {
        return Room.databaseBuilder(
                context,
                CatchDatabase.class,
                DB_NAME)
                // 当数据库版本升级时，数据库中存在改变数据结构操作时，需更新此项，否则报错
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build();
    }

    // Room supplies the bodies of these getters, and each one returns the DAO bound to this
    // database.
    public abstract CityDao getCompanyDao();

    public abstract TagDao getTagDao();

    public abstract FilerLabelDao getFilterLabel();

    public abstract CheckUserPayDao getCheckUserPay();

    public abstract PurchaseDao getPurchase();

    public abstract MyPawDao getMyPaw();

    public abstract AdsTopPinDiscountDao getAdsTopPinDiscount();

    public abstract ChatConversationsDao getChatConversations();

    public abstract UserInfoDao getUserInfo();

    public abstract GoodsDao getGoodsDao();

}

package com.quaribex.mcatch.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bribenex.base.common.BaseApplication;
import com.quaribex.mcatch.db.dao.GoodsDao;
import com.quaribex.mcatch.db.entity.PurchaseEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class GoodsDaoTest {
    @Test
    public void goodsAreStoredReadByKeyAndDeleted() {
        CatchDatabase db = CatchDatabase.create(RuntimeEnvironment.getApplication());
        GoodsDao goods = db.getGoodsDao();
        PurchaseEntity paws = new PurchaseEntity("catchpaw_100", "100 paws", 0.99, "100Paw");
        goods.insertGoods(paws);
        goods.insertGoods(new PurchaseEntity("catchvip_1m", "VIP 1 month", 9.99, "1mVip"));

        assertEquals(paws, goods.queryGoods("100Paw"));
        assertEquals(2, goods.queryAllGoods().size());
        goods.deleteGoods(paws);
        assertNull(goods.queryGoods("100Paw"));
        db.close();
    }
}

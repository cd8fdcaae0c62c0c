package com.quaribex.mcatch.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bribenex.base.common.BaseApplication;
import com.bribenex.base.rx.BaseException;
import com.bribenex.base.utils.SPUtil;
import com.quaribex.mcatch.TestUtil;
import com.quaribex.mcatch.data.protocal.bean.AdCard;
import com.quaribex.mcatch.data.protocal.bean.AdsListBean;
import com.quaribex.mcatch.data.protocal.entity.AdsListReqEntity;
import com.quaribex.mcatch.data.protocal.entity.PublishAdsReqEntity;
import com.quaribex.mcatch.data.repository.AdsRepository;
import com.quaribex.mcatch.data.repository.MeRepository;
import com.quaribex.mcatch.service.impl.AdsServiceImpl;
import com.quaribex.mcatch.service.impl.AdsServiceImpl_MembersInjector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.AdsRoutes;
import stubs.backend.Backend;

/** The rules the ads jobs rest on, through the app's ads service against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AdsRulesTest {
    private AdsServiceImpl ads;

    @Before
    public void setUp() {
        Backend.INSTANCE.start();
        Backend.INSTANCE.reset();
        ads = new AdsServiceImpl();
        AdsServiceImpl_MembersInjector.injectAdsRepository(ads, new AdsRepository());
    }

    /** Signs a user up at a place and makes them the caller. */
    static String signUp(String nickname, String sex, String lat, String lng) {
        String uid = TestUtil.signUp(nickname, e -> {
            e.setSex(sex);
            e.setLatitude(lat);
            e.setLongitude(lng);
        });
        SPUtil.INSTANCE.putString("user_id", uid);
        return uid;
    }

    private String post(String cid, String title, String lat, String lng) {
        return ads.publishAds(new PublishAdsReqEntity("", cid, title, "A body of an ad", "Paris", "Paris",
                "2678400", null, lng, lat, "1", null, null, null, null)).blockingFirst().getCid();
    }

    private List<String> titles(AdsListReqEntity filter) {
        AdsListBean list = ads.getAdsList(filter).blockingFirst();
        List<String> titles = new ArrayList<>();
        for (AdCard c : list.getTopCard()) titles.add(c.getTitle() + "|" + c.getAddress());
        for (AdCard c : list.getList()) titles.add(c.getTitle() + "|" + c.getAddress());
        return titles;
    }

    private String refusal(Runnable call) {
        try {
            call.run();
        } catch (RuntimeException e) {
            return ((BaseException) e.getCause()).getErrorMsg();
        }
        return null;
    }

    @Test
    public void theFiltersNarrowTheListAndDistancesAreShown() {
        signUp("Ann", "2", "48.8566", "2.3522");
        post("2", "Ann in Paris", "48.8566", "2.3522");
        signUp("Bob", "1", "51.5074", "-0.1278");
        post("1", "Bob in London", "51.5074", "-0.1278");
        signUp("Cy", "1", "48.8566", "2.3522");

        AdsListReqEntity all = AdsListReqEntity.Companion.default_();
        assertEquals(List.of("Bob in London|Paris 343.6km", "Ann in Paris|Paris 0.0km"), titles(all));
        AdsListReqEntity men = AdsListReqEntity.Companion.default_();
        men.setSeeking(2);
        assertEquals(List.of("Bob in London|Paris 343.6km"), titles(men));
        AdsListReqEntity near = AdsListReqEntity.Companion.default_();
        near.setDistances(100);
        assertEquals(List.of("Ann in Paris|Paris 0.0km"), titles(near));
    }

    @Test
    public void aCancelledPinLosesFirstPlaceUntilRestored() {
        signUp("Ann", "2", "", "");
        String first = post("2", "First ad", null, null);
        post("2", "Second ad", null, null);
        Backend.INSTANCE.getUsers().get(SPUtil.INSTANCE.getString("user_id", "")).setPaws(20);

        ads.setAdsTop("", first, "2", "10", "86400", "10.0").blockingFirst();
        ads.cancelAdsTop(first).blockingFirst();
        assertEquals(List.of("Second ad|Paris", "First ad|Paris"), titles(AdsListReqEntity.Companion.default_()));
        ads.restoreAdsTop(first).blockingFirst();
        assertEquals("First ad|Paris", titles(AdsListReqEntity.Companion.default_()).get(0));
    }

    @Test
    public void aDeletedAdIsGoneAndARePostRestoresAnExpiredOne() {
        String ann = signUp("Ann", "2", "", "");
        String id = post("2", "Old ad", null, null);
        String other = post("3", "Gone ad", null, null);
        MeRepository me = new MeRepository();
        signUp("Bob", "1", "", "");
        assertEquals("This is not your ad", refusal(() -> me.deleteAds(other).blockingFirst()));
        SPUtil.INSTANCE.putString("user_id", ann);
        me.deleteAds(other).blockingFirst();
        assertEquals("This ad has been deleted", refusal(() -> ads.getAdsDetail(other).blockingFirst()));

        AdsRoutes.Ad ad = ((AdsRoutes.Ads) Backend.INSTANCE.state("ads", () -> null)).getAll().get(Integer.parseInt(id));
        ad.setExpires(ad.getCreated());
        ad.setCreated(ad.getCreated() - 2678400);
        assertTrue(titles(AdsListReqEntity.Companion.default_()).isEmpty());
        assertEquals(2678400L, ads.getRestartPublishAdsMsg(id).blockingFirst().getTime_long());
        ads.againPublishAds(new PublishAdsReqEntity("", "2", "Old ad again", "A body of an ad", "Lyon", "Lyon",
                "2678400", null, null, null, "1", null, null, null, id)).blockingFirst();
        assertEquals(List.of("Old ad again|Lyon"), titles(AdsListReqEntity.Companion.default_()));
    }
}

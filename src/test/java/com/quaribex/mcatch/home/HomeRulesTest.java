package com.quaribex.mcatch.home;

import static org.junit.Assert.assertEquals;

import com.bribenex.base.common.BaseApplication;
import com.bribenex.base.rx.BaseException;
import com.bribenex.base.utils.SPUtil;
import com.quaribex.mcatch.TestUtil;
import com.quaribex.mcatch.data.protocal.bean.HomeUserListBean;
import com.quaribex.mcatch.data.protocal.entity.PublishAdsReqEntity;
import com.quaribex.mcatch.data.protocal.entity.UseListReqEntity;
import com.quaribex.mcatch.data.repository.AdsRepository;
import com.quaribex.mcatch.data.repository.ChatRepository;
import com.quaribex.mcatch.data.repository.HomeRepository;
import com.quaribex.mcatch.service.impl.AdsServiceImpl;
import com.quaribex.mcatch.service.impl.AdsServiceImpl_MembersInjector;
import com.quaribex.mcatch.service.impl.ChatServiceImpl;
import com.quaribex.mcatch.service.impl.HomeServiceImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.Backend;

/** The rules behind the home tab, through the app's services against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HomeRulesTest {
    private final HomeServiceImpl home = new HomeServiceImpl();
    private final ChatServiceImpl chat = new ChatServiceImpl();

    @Before
    public void setUp() {
        Backend.INSTANCE.start();
        Backend.INSTANCE.reset();
        home.setHomeRepository(new HomeRepository());
        chat.chatRepository = new ChatRepository();
    }

    /** Signs up through the app's user service; returns the new user's id. */
    static String signUp(String nickname, String sex, String age, String lat, String labels) {
        return TestUtil.signUp(nickname, e -> {
            e.setSex(sex);
            e.setSeeking("1,2,3");
            e.setAge(age);
            e.setLatitude(lat);
            e.setLongitude("0");
            e.setSystem_label(labels);
        });
    }

    static void actAs(String uid) {
        SPUtil.INSTANCE.putString("user_id", uid);
    }

    private List<String> feed(UseListReqEntity filter) {
        List<String> names = new ArrayList<>();
        for (HomeUserListBean.ListBean b : home.getHomeUserList(filter).blockingFirst().getList()) names.add(b.getNickname());
        return names;
    }

    private static UseListReqEntity filter() {
        return UseListReqEntity.Companion.default_();
    }

    @Test
    public void theFeedIsNarrowedByAgeDistanceAnAddedTagAndPage() {
        actAs(signUp("Ann", "2", "30", "0", "1"));
        signUp("Bob", "1", "25", "0", "1,2");
        signUp("Cid", "2", "40", "0.5", "3");
        signUp("Dee", "3", "60", "20", "2");
        UseListReqEntity f = filter();
        f.setAgeMin("20");
        f.setAgeMax("45");
        assertEquals(List.of("Cid", "Bob"), feed(f));
        f = filter();
        f.setMax_distance("100");
        f.setSort_by("3");
        assertEquals(List.of("Bob", "Cid"), feed(f));
        f = filter();
        f.setTagIds(home.addHomeUserFilterLabel("movies").blockingFirst().getId());
        assertEquals(List.of("Cid"), feed(f));
        f = filter();
        f.setPage("2");
        assertEquals(List.of(), feed(f));
    }

    @Test
    public void aChatWithoutAMatchIsRefusedButOneFromAnAdIsPaidOnce() {
        String ann = signUp("Ann", "2", "30", "0", "1"), bob = signUp("Bob", "1", "25", "0", "1");
        actAs(bob);
        AdsServiceImpl ads = new AdsServiceImpl();
        AdsServiceImpl_MembersInjector.injectAdsRepository(ads, new AdsRepository());
        int ad = Integer.parseInt(ads.publishAds(new PublishAdsReqEntity("", "1", "Bikes", "A body of an ad", "Paris", "Paris",
            "2678400", null, "0", "0", "1", null, null, null, null)).blockingFirst().getCid());
        actAs(ann);
        assertEquals(0, home.setIndexAdsLike(bob, "2").blockingFirst().is_likeEach());
        assertEquals("Sorry.This user only accept messages from Matches & VIP members.",
            refusal(() -> chat.openChat(Integer.parseInt(bob), 0).blockingFirst()));
        Backend.INSTANCE.getUsers().get(ann).setPaws(10);
        chat.openChat(Integer.parseInt(bob), ad).blockingFirst();
        assertEquals("0", chat.openChat(Integer.parseInt(bob), ad).blockingFirst().getPaw());
        assertEquals(1, chat.canMessage(Integer.parseInt(bob)).blockingFirst().getStatus());
    }

    @Test
    public void aBlankReportIsRefusedAndABlockHoldsBothWays() {
        String ann = signUp("Ann", "2", "30", "0", "1"), bob = signUp("Bob", "1", "25", "0", "1");
        actAs(ann);
        assertEquals("Please enter your report", refusal(() -> home.userReport(Integer.parseInt(bob), " ").blockingFirst()));
        home.userBlock(Integer.parseInt(bob), "2").blockingFirst();
        assertEquals("You can't chat with this user", refusal(() -> chat.openChat(Integer.parseInt(bob), 0).blockingFirst()));
        actAs(bob);
        assertEquals(List.of(), feed(filter()));
    }

    static String refusal(Runnable call) {
        try {
            call.run();
            return "";
        } catch (RuntimeException e) {
            return ((BaseException) e.getCause()).getErrorMsg();
        }
    }
}

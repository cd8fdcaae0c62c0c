package com.bribenex.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bribenex.base.common.BaseApplication;
import com.bribenex.base.data.factory.LenientGsonConverterFactory;
import com.bribenex.base.data.protocal.BaseResp;
import com.bribenex.base.ext.CommonExtKt;
import com.bribenex.base.presenter.view.BaseView;
import com.bribenex.base.rx.BaseException;
import com.bribenex.base.utils.EncryptUtils;
import com.bribenex.base.utils.Encryption;
import com.bribenex.base.utils.MD5;
import com.bribenex.base.utils.SPUtil;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import kotlin.Unit;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/** The wire rules every request rests on: DES-encoded bodies, response codes, signed fields. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BaseWireTest {

    @SuppressWarnings("unchecked")
    private BaseResp<Map<String, Object>> read(String json) throws Exception {
        Converter<ResponseBody, ?> c = LenientGsonConverterFactory.Companion.create(new com.google.gson.Gson())
                .responseBodyConverter(new TypeToken<BaseResp<Map<String, Object>>>() {}.getType(), new Annotation[0],
                        new Retrofit.Builder().baseUrl("http://127.0.0.1/").build());
        String body = EncryptUtils.INSTANCE.encryptDESString(json);
        return (BaseResp<Map<String, Object>>) c.convert(ResponseBody.create(MediaType.get("text/plain"), body));
    }

    @Test
    public void encodedBodyIsReadAndFailureCodesReachTheView() throws Exception {
        BaseResp<Map<String, Object>> ok = read("{\"code\":1,\"msg\":\"ok\",\"data\":{\"name\":\"Ann\"}}");
        assertEquals("Ann", ok.getData().get("name"));
        assertEquals("Ann", CommonExtKt.convert(Observable.just(ok)).blockingFirst().get("name"));

        BaseResp<Map<String, Object>> bad = read("{\"code\":-3,\"msg\":\"Wrong password\",\"data\":null}");
        List<String> seen = new ArrayList<>();
        BaseView view = new BaseView() {
            public void showLoading() {}
            public void hideLoading() {}
            public void onError(int code, String msg, boolean show) { seen.add(code + ":" + msg); }
        };
        CommonExtKt.convert(Observable.just(bad)).subscribe(d -> seen.add("data"), e -> {
            assertTrue(e instanceof BaseException);
            CommonExtKt.netException(e, view);
        });
        assertEquals(List.of("-3:Wrong password"), seen);
    }

    @Test
    public void encryptionSignsEveryRequest() {
        SPUtil.INSTANCE.putString("user_id", "42");
        Map<String, Object> m = Encryption.INSTANCE.encryption(map -> { map.put("email", "a@b.c"); return Unit.INSTANCE; });
        assertEquals("a@b.c", m.get("email"));
        assertEquals("42", m.get("uid"));
        assertEquals(MD5.INSTANCE.getStringMD5(m.get("time") + "SIGN_SALT_PLACEHOLDER"), m.get("sign"));
    }
}

package com.sysanor.hanhua.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sysanor.hanhua.bean.BaseResponseData;
import com.sysanor.hanhua.bean.GroupInfo;
import com.sysanor.hanhua.components.retrofit.BaseSubscriber;
import com.sysanor.hanhua.components.retrofit.ExceptionHandle;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.http.GET;
import rx.Observable;

/**
 * The envelope rule every screen rests on: code 0 reaches onNext (null data included), any other
 * code reaches onError with the server's code, text and reply.
 */
@RunWith(RobolectricTestRunner.class)
// The rule needs no app start (SDK set-up, component), so a plain Application hosts it.
@Config(application = Application.class)
public class BaseApiServiceTest {

    interface Service {
        @GET("groupInfo")
        Observable<BaseResponseData<GroupInfo>> groupInfo();
    }

    private static class Api extends BaseApiService {
        final Service service;

        Api(final String body) {
            super(null, new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK")
                            .body(ResponseBody.create(MediaType.parse("application/json"), body)).build();
                }
            }).build());
            service = createRetrofit("http://127.0.0.1:3000/api/").create(Service.class);
        }

        Observable<BaseResponseData<GroupInfo>> groupInfo() {
            return service.groupInfo().compose(schedulersTransformer()).compose(transformer());
        }
    }

    private final Object[] result = new Object[1];

    private Object call(String body) {
        new Api(body).groupInfo().subscribe(new BaseSubscriber<BaseResponseData<GroupInfo>>(RuntimeEnvironment.getApplication()) {
            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                result[0] = e;
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(BaseResponseData<GroupInfo> data) {
                result[0] = data;
            }
        });
        for (int i = 0; i < 500 && result[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException ignored) {
            }
        }
        assertNotNull(result[0]);
        return result[0];
    }

    @Test
    public void successWithNullDataReachesOnNext() {
        BaseResponseData<?> data = (BaseResponseData<?>) call("{\"code\":0,\"msg\":\"ok\",\"errorMsg\":\"ok\",\"data\":null}");
        assertNull(data.getData());
        assertEquals("ok", data.getErrorMsg());
    }

    @Test
    public void failedEnvelopeKeepsCodeMessageAndData() throws Exception {
        ExceptionHandle.ResponseThrowable e = (ExceptionHandle.ResponseThrowable) call(
                "{\"code\":1014,\"msg\":\"手机号已注册\",\"errorMsg\":\"手机号已注册\",\"data\":{\"id\":\"g7\",\"name\":\"x\"}}");
        assertEquals(1014, e.code);
        assertEquals("手机号已注册", e.message);
        assertEquals("g7", new JSONObject(e.originalData).getJSONObject("data").getString("id"));
    }
}

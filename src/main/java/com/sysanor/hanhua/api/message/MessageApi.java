/*
 * Exposes the message board and push message endpoints as Observables. The constructor creates the
 * MessageApiService proxy on baseUrl. Each method forwards to that proxy and then composes
 * schedulersTransformer() before transformer(). No request is made until the Observable is
 * subscribed.
 */
package com.sysanor.hanhua.api.message;

import com.sysanor.hanhua.api.BaseApiService;
import com.sysanor.hanhua.bean.BaseResponseData;
import com.sysanor.hanhua.bean.EmptyObject;
import com.sysanor.hanhua.bean.MessageBoard;
import com.sysanor.hanhua.bean.MessageBoardRequest;
import com.sysanor.hanhua.bean.PushMessage;
import com.sysanor.hanhua.components.retrofit.RequestHelper;
import com.sysanor.hanhua.utils.ConstantUtils;

import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import rx.Observable;

public class MessageApi extends BaseApiService {

    /**
     * Relative endpoint paths resolve under this prefix, so push/getPushMessageList also ends up
     * beneath board/.
     */
    public static String baseUrl = ConstantUtils.DOMAIN_URL + "board/";
    private MessageApiService mMessageApiService;

    public MessageApi(RequestHelper requestHelper, OkHttpClient okHttpClient) {
        super(requestHelper, okHttpClient);
        Retrofit retrofit = createRetrofit(baseUrl);
        mMessageApiService = retrofit.create(MessageApiService.class);
    }


    public Observable<BaseResponseData<EmptyObject>> saveMessageBoardInfo(MessageBoardRequest request) {
        // Unpacks the request into four form fields. A null request throws NullPointerException
        // here, before any Observable exists. Each element of imagePaths is sent as a separate
        // imgs field.
        return mMessageApiService.saveMessageBoardInfo(request.groupId, request.contentText,
                request.userId, request.imagePaths).compose(schedulersTransformer()).compose(transformer());
    }

    public Observable<BaseResponseData<List<MessageBoard>>> getMessageBoardList(String userId, String groupId, int page, int pageSize) {
        // The service method takes groupId before userId, the reverse of this method's order. The
        // swap here keeps each value under its own query name.
        return mMessageApiService.getBoardList(groupId, userId, page, pageSize).compose(schedulersTransformer()).compose(transformer());
    }

    public Observable<BaseResponseData<EmptyObject>> hateOrLikeBoard(String id, String userId, int hate, int like) {
        return mMessageApiService.hateOrLikeBoard(id, userId, hate, like).compose(schedulersTransformer()).compose(transformer());
    }

    public Observable<BaseResponseData<List<PushMessage>>> getPushMessageList(String userId) {
        return mMessageApiService.getPushMessageList(userId).compose(schedulersTransformer()).compose(transformer());
    }

}

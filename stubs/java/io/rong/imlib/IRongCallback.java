package io.rong.imlib;

import io.rong.imlib.model.Message;

/**
 * Stand-in for Rong IMLib's send callbacks (the Rong SDK isn't served): a send answers onAttached,
 * then onSuccess or onError.
 */
public interface IRongCallback {
    interface ISendMessageCallback {
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }

    interface ISendMediaMessageCallback extends ISendMessageCallback {
        void onProgress(Message message, int progress);

        void onCanceled(Message message);
    }
}

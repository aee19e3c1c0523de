package io.rong.imlib;

/**
 * Stand-in for Rong IMLib's client types the app uses (the Rong SDK isn't served): the error codes
 * a send answers and the connect callback.
 */
public final class RongIMClient {
    private RongIMClient() {
    }

    public enum ErrorCode {
        /** Not connected to the IM server. */
        RC_NET_CHANNEL_INVALID,
        /** The message's type was never registered, so no one could decode it. */
        PARAMETER_ERROR
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onTokenIncorrect();
    }
}

// Stand-in for the RongCloud IM client's connect callback types.
package io.rong.imlib;

public class RongIMClient {

    public abstract static class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    /** The stand-in's connect never fails, so it makes no error code. */
    public abstract static class ErrorCode {
        public abstract String getMessage();
    }
}

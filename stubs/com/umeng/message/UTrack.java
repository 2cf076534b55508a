package com.umeng.message;

/**
 * Stand-in for the Umeng push SDK's UTrack: only its callback type, which PushAgent answers.
 */
public class UTrack {

    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}

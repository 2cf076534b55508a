package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * Stand-in for the Umeng share SDK's ShareAction. No platform app is reached: the board is a
 * list dialog of the display platforms; share() keeps what was shared as the static "last
 * shared" record (see {@link #getLastShared()}) and reports onStart, then onResult.
 */
public class ShareAction {

    /** What one share() handed over. */
    public static class Shared {
        public final SHARE_MEDIA platform;
        public final String url;
        public final String title;
        public final String text;
        public final String image;

        Shared(SHARE_MEDIA platform, UMWeb web) {
            this.platform = platform;
            this.url = web == null ? null : web.toUrl();
            this.title = web == null ? null : web.getTitle();
            this.text = web == null ? null : web.getDescription();
            this.image = web == null || web.getThumbImage() == null ? null : web.getThumbImage().getUrl();
        }
    }

    private static volatile Shared lastShared;

    private final Activity activity;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private ShareBoardlistener boardListener;
    private AlertDialog board;
    private UMWeb web;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    /** The record of the last share(), or null when nothing was shared yet. */
    public static Shared getLastShared() {
        return lastShared;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public void open(ShareBoardConfig config) {
        String[] labels = new String[displayList.length];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = displayList[i].toString();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (boardListener != null) {
                            boardListener.onclick(new SnsPlatform(displayList[which]), displayList[which]);
                        }
                    }
                });
        if (config != null && config.isCancelButtonVisible()) {
            builder.setNegativeButton("取消", null);
        }
        board = builder.show();
    }

    public void close() {
        if (board != null && board.isShowing()) {
            board.dismiss();
        }
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        lastShared = new Shared(platform, web);
        if (callback != null) {
            callback.onStart(platform);
            callback.onResult(platform);
        }
    }
}

/*
 * Share support for fragments: subclasses store share content in fields and then either open a
 * share board for four platforms or share straight to one platform. Every board-opening path calls
 * shareShow(), which resets type to 0, and only afterwards sets type, so the board's click
 * callback reads the value the caller chose. That callback picks a builder from type, and
 * CustomShareListener later reads the same type to decide which task to report as finished. Two
 * entry points first fetch content from the repository and open the board only when data arrives.
 */
package com.veldanor.base;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.veldanor.app.LotteryApplition;
import com.veldanor.moudle.mine.utils.TaskUtils;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.dorberel.base.entity.ResultObjectEntity;
import com.dorberel.base.entity.mine.ShareUrlEntity;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.view.CmToast;

import io.reactivex.disposables.Disposable;

public abstract class BaseShareFragment extends BaseFragment {
    private UMShareListener mShareListener;
    private ShareAction mShareAction;
    private String mshareUrl;

    private String mdownLoadUrl;
    private String mImageURL;
    private String msdisgest;
    private String title;
    /**
     * Values set elsewhere in this class are 3 (cash reward invite), 5 (fetched share link), 6
     * (article link), 11 (fetched guess-ball invite) and 15 (passed in by subclasses); the board
     * click and the result listener both branch on it.
     */
    private int type = 0;//0拉起分享不对事件做操作，1资讯，2其他
    private String infos_id;
    private String userName;
    private String userPic;
    protected String money;
    private String inviteCode;
    private String url;
    private String author;
    private String time;
    private ProgressDialog progress;
    private ClipboardManager cm;
    private String content;
    private String code;

    protected abstract void init(View view);

    @Override
    protected void init(View convertView, Bundle savedInstanceState) {
        cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        mShareListener = new CustomShareListener();
        initShare();
        init(convertView);
    }

    protected void shareShow() {
        // Resetting here means a caller that never sets type afterwards leaves 0, which matches no
        // board branch and reports no task.
        type = 0;
        ShareBoardConfig config = new ShareBoardConfig();
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
        config.setIndicatorVisibility(false);
        config.setCancelButtonVisibility(true);
        // Nothing else uses the ShareBoardConfig, so each call opens the board with circular
        // icons, no indicator and a cancel button.
        mShareAction.open(config);
    }

    private void initShare() {
        mShareAction = new ShareAction(getActivity()).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE);
        mShareAction.setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                // Types 2, 5, 6 and 15 share the same link fields; only the task reported in
                // onResult differs between them.
                if (type == 1) {//资讯的分享
                    shareArticle(share_media);
                } else if (type == 2 || type == 5 || type == 6 || type == 15) {//普普通通通规的分享
                    shareUrl(share_media);
                } else if (type == 3) {//现金奖励的分享
                    shareIncome(share_media);
                } else if (type == 11) {
                    shareBall(share_media);
                }
            }
        });
    }

    private void shareArticle(SHARE_MEDIA share_media) {
    }

    private void shareBall(SHARE_MEDIA share_media) {
    }

    private void shareUrl(SHARE_MEDIA share_media) {
        // Reads mshareUrl, title, msdisgest and mImageURL as last set by one of the shareUrl,
        // shareUrlArticle or shareShow setters; the thumbnail is skipped when mImageURL is null or
        // empty.
        UMWeb web = new UMWeb(mshareUrl);
        web.setTitle(title);//标题
        web.setDescription(msdisgest);//描述
        if (!TextUtils.isEmpty(mImageURL)) {
            web.setThumb(new UMImage(_mActivity, mImageURL));//网络
        }
        new ShareAction(_mActivity).withMedia(web)
                .setPlatform(share_media)
                .setCallback(mShareListener).share();
    }

    private void shareIncome(SHARE_MEDIA share_media) {
        // Shares the invite link last stored by shareIncome(...), with the user's picture as the
        // thumbnail when there is one.
        UMWeb web = new UMWeb(url);
        // For example userName "Ann", money "5" and inviteCode "X1" give a title of Ann followed
        // by the fixed invite text, and a description with 5 and X1 inserted.
        web.setTitle(userName + "邀请你一起看电竞比赛");//标题
        web.setDescription("我已领取" + money + "元现金奖励，填写我的邀请码" + inviteCode + "一起来领");//描述
        if (!TextUtils.isEmpty(userPic)) {
            web.setThumb(new UMImage(_mActivity, userPic));//网络
        }
        new ShareAction(_mActivity).withMedia(web)
                .setPlatform(share_media)
                .setCallback(mShareListener).share();
    }


    protected void shareShow(String mtitle, String msdisgest, String mImageURL, String mshareUrl, String infos_id, String author, String time) {
        this.infos_id = infos_id;
        this.title = mtitle;
        this.msdisgest = msdisgest;
        this.mImageURL = mImageURL;
        this.mshareUrl = mshareUrl;
        this.author = author;
        this.time = time;
        // type is set to 1 after shareShow(), because shareShow() itself sets it to 0.
        shareShow();
        type = 1;
    }

    protected void shareUrl(String info, String logo, String title, String urls) {
        this.mshareUrl = urls;
        this.title = title;
        this.msdisgest = info;
        this.mImageURL = logo;
        shareShow();
        type = 2;
    }

    /**
     * Lets a subclass pick the result handling, for example 15 so a successful share finishes
     * TASK_INVITE_JOIN_RANK.
     */
    protected void shareUrl(String info, String logo, String title, String urls, int type) {
        shareUrl(info, logo, title, urls);
        this.type = type;
    }

    protected void shareUrl(String code) {
        // Kept so a successful type-5 share can pass it to signLog(code).
        this.code = code;
        ZMRepo.getInstance().getMineRepo().getShareInfo().subscribe(new RxSubscribe<ResultObjectEntity<ShareUrlEntity>>() {
            @Override
            protected void _onNext(ResultObjectEntity<ShareUrlEntity> entity) {
                // A response with no data returns without opening the board, so nothing is shown
                // to the user.
                if (entity == null || entity.getData() == null) {
                    return;
                }
                mshareUrl = entity.getData().getUrl();
                title = entity.getData().getTitle();
                msdisgest = entity.getData().getContent();
                mImageURL = entity.getData().getLogo();
                shareShow();
                type = 5;
            }

            @Override
            protected void _onError(String retCode, String retMsg) {
                CmToast.show(getContext(), retMsg);
            }

            @Override
            protected void _onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is registered with the base fragment through addSubscription.
                addSubscription(d);
            }
        });
    }

    protected void shareBall() {
        // The request is keyed by the application's channel name; the returned user, reward and
        // invite fields fill the same fields that shareIncome(...) sets.
        ZMRepo.getInstance().getMineRepo().getShareInfoByGuessBall(LotteryApplition.getInstance().getChannelName(_mActivity)).subscribe(new RxSubscribe<ResultObjectEntity<ShareUrlEntity>>() {
            @Override
            protected void _onNext(ResultObjectEntity<ShareUrlEntity> entity) {
                if (entity == null || entity.getData() == null) {
                    return;
                }
                userName = entity.getData().getUser_name();
                userPic = entity.getData().getUser_pic();
                money = entity.getData().getReceive_reward_num_count();
                inviteCode = entity.getData().getInvite_code();
                url = entity.getData().getUrl();

                shareShow();
                type = 11;
            }

            @Override
            protected void _onError(String retCode, String retMsg) {
                CmToast.show(getContext(), retMsg);
            }

            @Override
            protected void _onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }
        });
    }

    protected void shareUrlArticle(String title, String msdisgest, String mImageURL, String mshareUrl, String infos_id) {
        this.mshareUrl = mshareUrl;
        this.title = title;
        this.msdisgest = msdisgest;
        this.mImageURL = mImageURL;
        this.infos_id = infos_id;

        shareShow();
        type = 6;
    }

    protected void shareUrlArticle(SHARE_MEDIA share_media, String title, String msdisgest, String mImageURL, String mshareUrl, String infos_id) {
        this.infos_id = infos_id;
        this.mshareUrl = mshareUrl;
        this.title = title;
        this.msdisgest = msdisgest;
        this.mImageURL = mImageURL;

        // Shares directly to the given platform without opening the board, using the link builder;
        // type is set to 6 afterwards and the listener reads it when the result arrives.
        shareUrl(share_media);
        type = 6;
    }

    protected void shareIncome(String user_name, String user_pic, String invite_code, String urls, String money) {
        this.userName = user_name;
        this.userPic = user_pic;
        this.inviteCode = invite_code;
        this.url = urls;
        this.money = money;
        shareShow();
        type = 3;
    }

    /**
     * The platform comes from the type string through getType, so the share skips the board; for
     * example "2" shares to QQ.
     */
    protected void shareIncome(String user_name, String user_pic, String invite_code, String urls, String money, String type) {
        this.userName = user_name;
        this.userPic = user_pic;
        this.inviteCode = invite_code;
        this.url = urls;
        this.money = money;
        shareIncome(getType(type));
        this.type = 3;
    }

    private SHARE_MEDIA getType(String type) {
        // Null or empty input and any code other than "1" to "4" fall back to WEIXIN; "3" maps to
        // SINA, which the board's display list does not include.
        if (TextUtils.isEmpty(type)) {
            return SHARE_MEDIA.WEIXIN;
        } else {
            switch (type) {
                case "1":
                    return SHARE_MEDIA.WEIXIN;
                case "2":
                    return SHARE_MEDIA.QQ;
                case "3":
                    return SHARE_MEDIA.SINA;
                case "4":
                    return SHARE_MEDIA.WEIXIN_CIRCLE;
                default:
                    return SHARE_MEDIA.WEIXIN;
            }
        }
    }

    protected void shareArticle(SHARE_MEDIA share_media, String mtitle, String msdisgest, String mImageURL, String mshareUrl, String infos_id, String author, String time) {
        this.infos_id = infos_id;
        this.title = mtitle;
        this.msdisgest = msdisgest;
        this.mImageURL = mImageURL;
        this.mshareUrl = mshareUrl;
        this.author = author;
        this.time = time;

        shareArticle(share_media);
        type = 1;
    }

    /**
     * Called from onResult only for type 5, with the code stored by shareUrl(String); subclasses
     * can override this empty body.
     */
    protected void signLog(String code) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes the share board when the configuration changes.
        mShareAction.close();
    }

    private class CustomShareListener implements UMShareListener {

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            switch (type) {
                case 1:
                case 6:
                    TaskUtils.getInstance().finishTask(getContext(), TaskUtils.TASK_SHARE_ARTICLE, infos_id);
                    break;
                case 3:
                    TaskUtils.getInstance().finishTask(getContext(), TaskUtils.TASK_SHARE_RECORD, infos_id);
                    break;
                case 5:
                    signLog(code);
                    break;
                case 15:
                    TaskUtils.getInstance().finishTask(getContext(), TaskUtils.TASK_INVITE_JOIN_RANK, "");
                    break;
            }
            CmToast.show(_mActivity, " 分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            CmToast.show(_mActivity, " 分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            CmToast.show(_mActivity, " 分享取消啦");
        }

    }

}

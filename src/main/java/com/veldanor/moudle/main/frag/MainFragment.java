/*
 * Hosts the app's four root tabs as child fragments in one content layout and runs a custom bottom
 * bar that switches between them. init creates or recovers the four fragments, selects the first
 * tab and registers for event-bus events. Tab clicks and both event handlers go through
 * showHideFragment, updateBottomUI and prePosition, which must stay in step so that the fragment
 * being hidden is the one currently shown. It also plays a one-time intro overlay, exits on a
 * double back press, runs a timed refresh animation on the match tab, and, for non-guest users,
 * binds an invite code parsed from the clipboard at startup and on login.
 */
package com.veldanor.moudle.main.frag;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.ContentFrameLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.veldanor.R;
import com.veldanor.app.LotteryApplition;
import com.veldanor.dialog.YouthHintDialogActivity;
import com.veldanor.moudle.login.inter.UserMgrImpl;
import com.veldanor.moudle.main.inter.IMatchFlushCallback;
import com.veldanor.moudle.main.utils.JumpToUtils;
import com.veldanor.moudle.main.utils.UtilClipBoard;
import com.veldanor.moudle.mine.utils.TaskUtils;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.umeng.message.UTrack;
import com.dorberel.base.entity.ResultEntity;
import com.dorberel.base.entity.login.UserEntity;
import com.dorberel.base.event.MainToIndexEvent;
import com.dorberel.base.event.MessageJumpToEvent;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.ActivityManager;
import com.dorberel.base.utils.JsonUitl;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.utils.ListUtils;
import com.dorberel.base.utils.SharePreferenceUtil;
import com.dorberel.base.utils.task.TaskHelper;
import com.dorberel.base.view.CmToast;
import com.dorberel.base.view.StatusBarHeight;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.Subscribe;

/**
 * 主要包含四个界面
 */
@LayoutRes(resId = R.layout.frag_main)
public class MainFragment extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.ll_index)
    LinearLayout llIndex;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.ll_match)
    LinearLayout llMatch;
    @BindView(R.id.ll_profile)
    LinearLayout llProfile;
    @BindView(R.id.tv_index)
    AppCompatCheckedTextView tvIndex;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.view_line_bottom)
    View viewLineBottom;
    @BindView(R.id.iv_intro)
    ImageView ivIntro;
    @BindView(R.id.content_layout)
    ContentFrameLayout contentLayout;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Each tab has an animated image (its background is an AnimationDrawable), a static "normal"
     * image and a label; the match tab also has a third, flush image. updateBottomUI and
     * flushMatch choose which one is visible.
     */
    @BindView(R.id.iv_tab_index_img)
    ImageView ivTabIndexImg;
    @BindView(R.id.iv_tab_index_img_normal)
    ImageView ivTabIndexImgNormal;
    @BindView(R.id.tv_tab_index_text)
    TextView tvTabIndexText;
    @BindView(R.id.iv_tab_data_img)
    ImageView ivTabDataImg;
    @BindView(R.id.iv_tab_data_img_normal)
    ImageView ivTabDataImgNormal;
    @BindView(R.id.iv_tab_match_img)
    ImageView ivTabMatchImg;
    @BindView(R.id.iv_tab_match_flush_img)
    ImageView ivTabMatchFlushImg;
    @BindView(R.id.iv_tab_match_img_normal)
    ImageView ivTabMatchImgNormal;
    @BindView(R.id.tv_tab_data_text)
    TextView tvTabDataText;
    @BindView(R.id.tv_tab_match_text)
    TextView tvTabMatchText;
    @BindView(R.id.iv_tab_profile_img)
    ImageView ivTabProfileImg;
    @BindView(R.id.iv_tab_profile_img_normal)
    ImageView ivTabProfileImgNormal;
    @BindView(R.id.tv_tab_profile_text)
    TextView tvTabProfileText;
    @BindView(R.id.status_bar)
    StatusBarHeight statusBar;
    /**
     * Holds the ButterKnife binding made in onCreateView; it is released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Indexed by the INDEX_* constants below; filled once in init, either with new instances or
     * with children recovered by class.
     */
    private SupportFragment[] mFragments = new SupportFragment[4];
    /**
     * Time of the last back press that showed the exit toast, used by onBackPressedSupport.
     */
    private long exitTime;
    /**
     * Index of the tab currently shown. Every switch passes mFragments[prePosition] as the
     * fragment to hide and then sets this to the new index.
     */
    private int prePosition = 0;

    public static final int INDEX_INDEX = 0;//首页
    public static final int INDEX_MATCH = 1;//比赛
    public static final int INDEX_FORECAST = 2;//数据
    public static final int INDEX_MINE = 3;//个人

    private TranslateAnimation mHiddenAction;

    private Animation rotateAnimation;

    /**
     * Index into imgList() of the next intro image to show; updateYidaoYe and the intro click
     * handler advance it.
     */
    private int imgPosition;

    private List<Integer> dataList;

    /**
     * True while the 1200 ms match refresh animation runs; the match callback in init ignores
     * updates while it is set.
     */
    private boolean isFlushAnim;

    /**
     * Guards taskDialogHint so that only one invite bind runs at a time.
     */
    private boolean isbindInvite;


    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        // Runs on every init, so a code copied before opening the app is picked up; it returns at
        // once for guests.
        taskDialogHint();//绑定邀请码提示

        // If the index child already exists, the fragments were restored by the framework, so they
        // are looked up instead of created and added a second time.
        SupportFragment indexFragment = findChildFragment(IndexV1Frag.class);
        if (indexFragment == null) {
            mFragments[INDEX_INDEX] = new IndexV1Frag();
            mFragments[INDEX_MATCH] = new MatchFrag();
            mFragments[INDEX_FORECAST] = new DataNewFrag();

            mFragments[INDEX_MINE] = new MineFrag();

            // Adds all four fragments to content_layout and shows only INDEX_INDEX; the others
            // stay hidden until showHideFragment reveals them.
            loadMultipleRootFragment(R.id.content_layout, INDEX_INDEX
                    , mFragments[INDEX_INDEX], mFragments[INDEX_MATCH]
                    , mFragments[INDEX_FORECAST]
                    , mFragments[INDEX_MINE]
            );
        } else {
            // The lookups by class assume that all four children were restored together with the
            // index fragment.
            mFragments[INDEX_INDEX] = indexFragment;
            mFragments[INDEX_MATCH] = findChildFragment(MatchFrag.class);
            mFragments[INDEX_FORECAST] = findChildFragment(DataNewFrag.class);
            mFragments[INDEX_MINE] = findChildFragment(MineFrag.class);
        }

        // A prePosition of -1 matches no tab, so updateBottomUI treats the index tab as newly
        // entered, starts its animation and calls setVisiableView(true).
        prePosition = -1;
        updateBottomUI(INDEX_INDEX);
        prePosition = INDEX_INDEX;

        // Moves a view from its own position up by one full height of itself (0 to -1.0 relative
        // Y) over the 500 ms set below.
        mHiddenAction = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, -1.0f);
        mHiddenAction.setDuration(500);

        registerEventBus();

        // A pending message saved as JSON under "index_message" is opened once at startup; the key
        // is reset to "" afterwards so it is not opened again.
        String indexMessage = (String) SharePreferenceUtil.getPreference(getContext(), "index_message", "");
        if (!TextUtils.isEmpty(indexMessage)) {
            MessageJumpToEvent entity = JsonUitl.stringToObject(indexMessage, MessageJumpToEvent.class);
            JumpToUtils.messageJumpTo(getContext()
                    , entity.getOption_type()
                    , entity.getLink_url()
                    , entity.getMatch_type());
            SharePreferenceUtil.savePreference(getContext(), "index_message", "");
        }


        /**
         * 监听赛事刷新状态
         */
        MatchFrag matchFrag = (MatchFrag) mFragments[INDEX_MATCH];
        // The match fragment reports through this callback which icon and label its tab should
        // show.
        matchFrag.setOnCallback(new IMatchFlushCallback() {

            @Override
            public void updateMatchTab(boolean isShowFlush) {
                // While flushMatch is animating, the callback is dropped so that it cannot replace
                // the flush image before the 1200 ms reset.
                if (isFlushAnim){
                    return;
                }
                // true shows the active match image with the label "赛事"; false shows the flush
                // image with the label "刷新".
                if (isShowFlush){
                    ivTabMatchImg.setVisibility(View.VISIBLE);
                    ivTabMatchImgNormal.setVisibility(View.GONE);
                    ivTabMatchFlushImg.setVisibility(View.GONE);
                    tvTabMatchText.setText("赛事");
                }else {
                    ivTabMatchImg.setVisibility(View.GONE);
                    ivTabMatchImgNormal.setVisibility(View.GONE);
                    ivTabMatchFlushImg.setVisibility(View.VISIBLE);
                    tvTabMatchText.setText("刷新");
                }


            }

        });

    }


    /***
     * 一到页
     */
    public void updateYidaoYe() {

        // The intro is tied to the "is_first_show_intro12" key. Any non-empty value means it was
        // already shown.
        String isFirstShowIntro = (String) SharePreferenceUtil.getPreference(getContext(), "is_first_show_intro12", "");


        // The overlay shows only when isAuditStatues() is false and the key is unset. The key is
        // saved before the first image is shown, so the overlay appears at most once.
        if (!UserMgrImpl.getInstance().isAuditStatues() && TextUtils.isEmpty(isFirstShowIntro)) {
            //首次运行时展示引导页
            SharePreferenceUtil.savePreference(getContext(), "is_first_show_intro12", "isFirstShowIntro");

            ivIntro.setVisibility(View.VISIBLE);
            statusBar.setVisibility(View.VISIBLE);
            viewLineBottom.setVisibility(View.VISIBLE);

            // Shows image 0 and moves imgPosition to 1; later images are shown by taps on iv_intro
            // in onClick.
            ivIntro.setImageResource(imgList().get(imgPosition));
            imgPosition++;
        }
    }

    @Override
    public boolean onBackPressedSupport() {

        // A second press within 2000 ms exits. Example: a press at t=10000 with exitTime 0 gives a
        // gap over 2000, so the toast shows and exitTime becomes 10000; a press at 11500 gives a
        // gap of 1500, so AppExit runs.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            exitTime = System.currentTimeMillis();
            CmToast.show(_mActivity, R.string.reclick_back_key_exit);
        } else {
            ActivityManager.getInstance().AppExit(_mActivity);
        }
        // Returning true consumes every back press, so the back key never pops this fragment.
        return true;
    }


    private void updateBottomUI(int position) {
        // The selected tab label gets fc_3dacff and all other labels get txt_787878.
        tvTabDataText.setTextColor(getResources().getColor(position == INDEX_FORECAST ? R.color.fc_3dacff : R.color.txt_787878));
        tvTabIndexText.setTextColor(getResources().getColor(position == INDEX_INDEX ? R.color.fc_3dacff : R.color.txt_787878));
        tvTabMatchText.setTextColor(getResources().getColor(position == INDEX_MATCH ? R.color.fc_3dacff : R.color.txt_787878));
        tvTabProfileText.setTextColor(getResources().getColor(position == INDEX_MINE ? R.color.fc_3dacff : R.color.txt_787878));

        // Each tab block has the same shape: the selected tab shows its animated image, and every
        // other tab shows its normal image. The animation restarts only when the tab changes, so
        // reselecting the same tab does not replay it.
        if (position == INDEX_INDEX) {
            if (position != prePosition) {
                ivTabIndexImg.setVisibility(View.VISIBLE);
                ivTabIndexImgNormal.setVisibility(View.GONE);

                AnimationDrawable animationDrawable1 = (AnimationDrawable) ivTabIndexImg.getBackground();
                // stop() first, so that start() plays from the first frame even if the animation
                // is still running.
                animationDrawable1.stop();
                animationDrawable1.start();
            }

        } else {
            ivTabIndexImg.setVisibility(View.GONE);
            ivTabIndexImgNormal.setVisibility(View.VISIBLE);
        }


        if (position == INDEX_MATCH) {
            if (position != prePosition) {
                ivTabMatchImg.setVisibility(View.VISIBLE);
                ivTabMatchImgNormal.setVisibility(View.GONE);
                ivTabMatchFlushImg.setVisibility(View.GONE);
                AnimationDrawable animationDrawable1 = (AnimationDrawable) ivTabMatchImg.getBackground();
                animationDrawable1.stop();
                animationDrawable1.start();
            }

        } else {

            ivTabMatchImg.setVisibility(View.GONE);
            ivTabMatchFlushImg.setVisibility(View.GONE);
            ivTabMatchImgNormal.setVisibility(View.VISIBLE);
        }


        if (position == INDEX_FORECAST) {
            if (position != prePosition) {
                ivTabDataImg.setVisibility(View.VISIBLE);
                ivTabDataImgNormal.setVisibility(View.GONE);
                AnimationDrawable animationDrawable1 = (AnimationDrawable) ivTabDataImg.getBackground();
                animationDrawable1.stop();
                animationDrawable1.start();
            }


        } else {
            ivTabDataImg.setVisibility(View.GONE);
            ivTabDataImgNormal.setVisibility(View.VISIBLE);
        }

        if (position == INDEX_MINE) {
            if (position != prePosition) {
                ivTabProfileImg.setVisibility(View.VISIBLE);
                ivTabProfileImgNormal.setVisibility(View.GONE);
                AnimationDrawable animationDrawable1 = (AnimationDrawable) ivTabProfileImg.getBackground();
                animationDrawable1.stop();
                animationDrawable1.start();
            }

        } else {
            ivTabProfileImg.setVisibility(View.GONE);
            ivTabProfileImgNormal.setVisibility(View.VISIBLE);
        }

        // The index fragment is told it became visible only on entry into the index tab, and it is
        // told it is hidden on every update for any other tab.
        IndexV1Frag indexV1Frag = (IndexV1Frag) mFragments[INDEX_INDEX];
        if (position == INDEX_INDEX) {
            if (prePosition != INDEX_INDEX) {
                indexV1Frag.setVisiableView(true);
            }
        } else {
            indexV1Frag.setVisiableView(false);
        }


        // Selecting the match tab lets MatchFrag.updateTab decide the tab's look; for any other
        // tab the label is reset, so a "刷新" label does not remain on the match tab.
        if (position == INDEX_MATCH) {
            MatchFrag matchFrag = (MatchFrag) mFragments[INDEX_MATCH];
            matchFrag.updateTab();
        } else {
            tvTabMatchText.setText("赛事");
        }

    }


    @Override
    @OnClick({R.id.iv_intro, R.id.ll_index, R.id.ll_data, R.id.ll_match, R.id.ll_profile})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_intro:
                // Steps through the intro images. After updateYidaoYe, imgPosition is 1; taps show
                // indices 1 to 4, moving it to 5, and the next tap hides the overlay.
                if (imgPosition < imgList().size()) {
                    ivIntro.setImageResource(imgList().get(imgPosition));
                    imgPosition++;
                } else {
                    // The intro views are hidden together in the same group in which updateYidaoYe
                    // showed them.
                    ivIntro.setVisibility(View.GONE);
                    statusBar.setVisibility(View.GONE);
                    viewLineBottom.setVisibility(View.GONE);

                    UserMgrImpl.getInstance().isLogin();

                }
                break;

            case R.id.ll_index:
                // Hide the fragment at prePosition before updateBottomUI, which still needs the
                // old prePosition to decide whether animations restart, and only then store the
                // new index.
                showHideFragment(mFragments[INDEX_INDEX], mFragments[prePosition]);
                updateBottomUI(INDEX_INDEX);
                prePosition = INDEX_INDEX;
                break;
            case R.id.ll_data:
                showHideFragment(mFragments[INDEX_FORECAST], mFragments[prePosition]);
                updateBottomUI(INDEX_FORECAST);
                prePosition = INDEX_FORECAST;
                break;

            case R.id.ll_match:
                // Tapping the match tab while it is already shown does not switch tabs. It asks
                // MatchFrag to flush, plays the refresh animation and returns early, so
                // prePosition is unchanged.
                if (INDEX_MATCH == prePosition) {

                    MatchFrag matchFrag = (MatchFrag) mFragments[INDEX_MATCH];
                    matchFrag.flush();
                    flushMatch();
                    return;
                }
                showHideFragment(mFragments[INDEX_MATCH], mFragments[prePosition]);
                updateBottomUI(INDEX_MATCH);
                prePosition = INDEX_MATCH;
                break;

            case R.id.ll_profile:

                showHideFragment(mFragments[INDEX_MINE], mFragments[prePosition]);
                updateBottomUI(INDEX_MINE);
                prePosition = INDEX_MINE;
                break;
            default:
                break;
        }
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

    }


    private void flushMatch() {
        // isFlushAnim blocks the match callback, and disabling llMatch ignores further taps until
        // the delayed reset runs.
        isFlushAnim = true;
        llMatch.setEnabled(false);

        ivTabMatchFlushImg.setVisibility(View.VISIBLE);
        ivTabMatchImg.setVisibility(View.GONE);
        ivTabMatchImgNormal.setVisibility(View.GONE);
        AnimationDrawable animationDrawable1 = (AnimationDrawable) ivTabMatchFlushImg.getBackground();
        animationDrawable1.stop();
        animationDrawable1.start();

        // After 1200 ms the active match image and the "赛事" label return and the tab accepts taps
        // again.
        TaskHelper.postDelayed(new Runnable() {
            @Override
            public void run() {
                ivTabMatchFlushImg.setVisibility(View.GONE);
                ivTabMatchImg.setVisibility(View.VISIBLE);
                ivTabMatchImgNormal.setVisibility(View.GONE);
                llMatch.setEnabled(true);
                isFlushAnim = false;
                tvTabMatchText.setText("赛事");
            }
        }, 1200);


    }

    /**
     * 读取剪贴板中的邀请信息并绑定邀请码
     */
    private void taskDialogHint() {

        // Guests never bind an invite, and the clipboard is left untouched for them.
        if (UserMgrImpl.getInstance().isGuest()) {
            return;
        }

        if (isbindInvite) {
            return;
        }
        // The flag is set before the clipboard is read, so only one bind runs at a time. It is
        // cleared when the bind request ends, or below when no bind is started.
        isbindInvite = true;
        String str = UtilClipBoard.paste(_mActivity);
        // The clipboard is overwritten with "" right after it is read, so the same text is not
        // parsed on the next call.
        UtilClipBoard.copy(getContext(), "");//清空剪贴板
        if (!TextUtils.isEmpty(str)) {
            if (!str.contains("#*#")) {
                isbindInvite = false;
                return;
            }
            // The expected text is "#*#from#@#code#*#". Example: "#*#abc#@#123#*#" gives s=0 and
            // e=12, so substring is "#*#abc#@#123" and the split gives "#*#abc" and "123".
            int s = str.indexOf("#*#");
            int e = str.lastIndexOf("#*#");
            // When there is only one "#*#", s equals e and the substring is empty; the split then
            // gives one part and no bind starts.
            String string = str.substring(s, e);
            if (str.contains("#@#")) {
                // The "#@#" check is made on the whole text, but the split is made on the part
                // before the last "#*#", so a separator after that marker leaves one part and no
                // bind.
                String[] strs = string.split("#@#");
                if (strs.length > 1) {
                    // The leading "#*#" is stripped from the first part, so the example binds from
                    // "abc" with code "123". The flag stays set until the request finishes.
                    bindInvite(strs[0].replace("#*#", ""), strs[1]);
                    return;
                }


            }
        }
        // Reached for an empty clipboard or text with a single part, so the next call may try
        // again.
        isbindInvite = false;

    }

    /**
     * 绑定邀请码
     *
     * @param invite_from
     * @param invite_code
     */
    private void bindInvite(String invite_from, String invite_code) {

        // The repository call takes the code first and the source second, the reverse of this
        // method's parameter order.
        ZMRepo.getInstance().getIndexRepo()
                .bindInvite(invite_code, invite_from)
                .subscribe(new RxSubscribe<ResultEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to the base fragment through addSubscription.
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ResultEntity resultEntity) {
                        // On success the clipboard is cleared through clearClipboard as well.
                        UtilClipBoard.clearClipboard(getContext());
                    }

                    @Override
                    protected void _onError(String errorCode, String message) {
                        // Both the error and the completion path clear the flag, so a later call
                        // can start a new bind.
                        isbindInvite=false;
                    }

                    @Override
                    protected void _onComplete() {
                        isbindInvite=false;
                    }
                });
    }

    /**
     * 用户登录
     *
     * @param userEntity
     */
    @Override
    public void onLogin(UserEntity userEntity) {
        super.onLogin(userEntity);
        Log.e("aaaaaa", "login");

        // The push alias and the follow-up steps run only when there is a user and the application
        // has a push agent.
        if (userEntity != null && LotteryApplition.getInstance().getPushAgent() != null) {
            LotteryApplition.getInstance().getPushAgent().setAlias(userEntity.getUmeng_alias(), userEntity.getAlias_type(), new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean isSuccess, String message) {
                    Log.e("aaaaaa", isSuccess + "----------" + message);
                }
            });

            // Retries the invite bind with the signed-in user, because the check in init returns
            // early for guests.
            taskDialogHint();

            String youthModle = (String) SharePreferenceUtil.getPreference(getContext(), "is_open_youth_model11", "");
            if (TextUtils.isEmpty(youthModle)) {
                // The key is saved before the delay, so the youth hint is scheduled once for as
                // long as the preference is set.
                SharePreferenceUtil.savePreference(getContext(), "is_open_youth_model11", "open");
                // The hint activity starts 12000 ms after login.
                TaskHelper.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(getContext(), YouthHintDialogActivity.class));
                    }
                }, 12000);

            }

        }


    }


    @Override
    public void onLogout() {


        // On logout, TaskUtils state is cleared for this context.
        TaskUtils.getInstance().clear(getContext());
    }

    @Subscribe
    public void onSubscribe(final MainToIndexEvent entity) {
        if (entity == null) {
            return;
        }

        // The switch runs after 500 ms on a Timer thread and is then posted to the UI thread,
        // because views and fragments must be changed there.
        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // The only task of this Timer, so cancelling it ends its thread.
                timer.cancel();
                _mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // entity.getIndex() must be one of the INDEX_* values from 0 to 3, because
                        // it indexes mFragments directly.
                        showHideFragment(mFragments[entity.getIndex()], mFragments[prePosition]);

                        updateBottomUI(entity.getIndex());
                        prePosition = entity.getIndex();

                        // isGuess casts the target to MatchFrag, so it is only valid with
                        // INDEX_MATCH; setCurrPosition(1) then selects position 1 inside it.
                        if (entity.isGuess()) {
                            MatchFrag matchFrag = (MatchFrag) mFragments[entity.getIndex()];
                            matchFrag.setCurrPosition(1);
                        }

                    }
                });

            }
        };
        timer.schedule(task, 500);


    }

    @Subscribe
    public void onSubscribe(final MessageJumpToEvent entity) {
        if (entity == null) {
            return;
        }

        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // The only task of this Timer, so cancelling it ends its thread.
                timer.cancel();
                _mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clears any stored "index_message" before jumping, so init does not open
                        // the same message again on the next start.
                        SharePreferenceUtil.savePreference(getContext(), "index_message", "");
                        JumpToUtils.messageJumpTo(getContext()
                                , entity.getOption_type()
                                , entity.getLink_url()
                                , entity.getMatch_type());

                    }
                });

            }
        };
        timer.schedule(task, 500);


    }


    private List<Integer> imgList() {
        // The five intro image resources are built lazily and rebuilt only if the list is null or
        // empty; updateYidaoYe and onClick rely on their order.
        if (ListUtils.isEmpty(dataList)) {
            dataList = new ArrayList<>();
            dataList.add(R.mipmap.ic_index_intro_1);
            dataList.add(R.mipmap.ic_index_intro_2);
            dataList.add(R.mipmap.ic_index_intro_3);
            dataList.add(R.mipmap.ic_index_intro_4);
            dataList.add(R.mipmap.ic_index_intro_5);
        }

        return dataList;
    }


    @Override
    public void onDestroy() {
        // Removes the event-bus registration made in init.
        unRegisterEventBus();

        super.onDestroy();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound only after the base class has inflated the layout, so @BindView fields
        // are null until onCreateView returns.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings; any code that touches bound views after this point runs
        // against unbound fields.
        unbinder.unbind();
    }
}

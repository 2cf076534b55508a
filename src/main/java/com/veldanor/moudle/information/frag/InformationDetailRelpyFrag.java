/*
 * Hosts an article detail child fragment inside fragment_container and adds a bottom bar for
 * liking, jumping to the comments and writing a comment with either the soft keyboard or an emoji
 * panel. The child reports the loaded article through CommentsCallback.setHead, which seeds the
 * like state, the counts and the detailBean used for sharing, and its scrolling hides an open
 * editor. Like, unlike, comment and view-record requests go through the information repository,
 * and each subscription is registered with addSubscription. Like state is also synced from
 * GoodInfoEvent on the event bus. For non-guest users, init starts a countdown whose finish marks
 * the read-article task done, and onDestroy cancels it.
 */
package com.veldanor.moudle.information.frag;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.veldanor.R;
import com.veldanor.base.BaseShareFragment;
import com.veldanor.moudle.information.view.ExpressionView;
import com.veldanor.moudle.login.inter.UserMgrImpl;
import com.veldanor.moudle.mine.utils.TaskUtils;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.ResultEntity;
import com.dorberel.base.entity.ResultObjectEntity;
import com.dorberel.base.entity.even.GoodInfoEvent;
import com.dorberel.base.entity.info.InfoEntity;
import com.dorberel.base.utils.EditTextUtil;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.utils.ListUtils;
import com.dorberel.base.utils.TextUtil;
import com.dorberel.base.view.CmToast;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

@LayoutRes(resId = R.layout.frag_article_replay)
public class InformationDetailRelpyFrag extends BaseShareFragment {

    @BindView(R.id.llContent)
    RelativeLayout llContent;
    @BindView(R.id.rl_body_layout)
    RelativeLayout rlBodyLayout;
    @BindView(R.id.ll_edit_content)
    LinearLayout llEditContent;
    @BindView(R.id.ivLike)
    ImageView ivLike;
    @BindView(R.id.tvLike)
    TextView tvLike;
    @BindView(R.id.ivCommentsNum)
    ImageView ivCommentsNum;

    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.tvCommentsNum)
    TextView tvCommentsNum;
    @BindView(R.id.et_comment)
    EditText editText;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.rl_edit_bottom)
    RelativeLayout rlEditBottom;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.ll_comment_num)
    LinearLayout llCommentNum;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.expressionView)
    ExpressionView expressionView;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.view_line)
    View viewLine;

    /**
     * Article id read from the arguments in init and sent with every repository request and task
     * report.
     */
    private String infos_id;
    /**
     * isLike and likeNum mirror what the like icon and counter show; setHead, the like requests
     * and GoodInfoEvent all update them together.
     */
    private boolean isLike;
    private int likeNum;
    /**
     * Child fragment in fragment_container; init assigns it before initView, which registers the
     * callback on it.
     */
    private InformationDetailFrag frag;
    /**
     * Countdown length in milliseconds, also the fallback startCountDown uses for a non-positive
     * length.
     */
    public static final long COUNT_DOWN_TOTAL = 5500;
    private final long COUNT_DOWN_INTERVAL = 1000;
    private Timer mTimer;
    private boolean isEnd;
    private boolean isReplyPublish = true;
    /**
     * Stays null until setHead delivers article data, so sharing does nothing before the article
     * has loaded.
     */
    private InfoEntity.DetailBean detailBean;

    /**
     * 是否显示编辑框
     */
    private boolean isShowEditext;
    /**
     * 控制表情键盘的显示或者影藏
     */
    private boolean expressFlag;
    Unbinder unbinder;

    /**
     * init reads the id back under the same "extra_infos_id" key, so the fragment expects to be
     * created here with its arguments set.
     */
    public static InformationDetailRelpyFrag newInstance(String infos_id) {
        Bundle args = new Bundle();
        args.putString("extra_infos_id", infos_id);
        InformationDetailRelpyFrag fragment = new InformationDetailRelpyFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return "资讯详情";
    }

    @Override
    protected void init(View contentView) {

        setCmTitleRightIcon(R.mipmap.ic_share_title);

        this.infos_id = getArguments().getString("extra_infos_id");
        // After recreation the child fragment manager may already hold the detail fragment;
        // reusing it avoids adding a second copy to the container.
        this.frag = (InformationDetailFrag) getChildFragmentManager().findFragmentById(R.id.fragment_container);
        if (this.frag == null) {
            this.frag = InformationDetailFrag.newInstance(infos_id);
            getChildFragmentManager().beginTransaction().add(R.id.fragment_container, frag).commitAllowingStateLoss();
        }

        // initView must run after frag is set, because it calls frag.setCallback.
        initView();

        // Guests get neither the read countdown nor a view record; both depend only on isGuest.
        if (!UserMgrImpl.getInstance().isGuest()) {
            startCountDown(COUNT_DOWN_TOTAL, COUNT_DOWN_INTERVAL);
        }
        if (!UserMgrImpl.getInstance().isGuest()) {
            addViewRecord();
        }
        registerEventBus();

    }

    @Override
    public void onRightIconClick() {
        // detailBean is filled only by setHead, so a tap before the article loads is ignored.
        if (detailBean == null) {
            return;
        }
        if (UserMgrImpl.getInstance().isLogin()) {
            shareUrlArticle(
                    detailBean.getTitle(),
                    Html.fromHtml(TextUtil.getDelImgText(detailBean.getContent())).toString(),
                    getPicUrl(detailBean.getIcon(), detailBean.getPic_url()),
                    detailBean.getShare_url(),
                    detailBean.getInfos_id());
        }

    }

    /**
     * Prefers the first article picture and falls back to the icon; for example, an empty or
     * missing picture list returns icon, and a list holding "a" and "b" returns "a".
     */
    private String getPicUrl(String icon, List<String> picUrl) {
        if (ListUtils.isEmpty(picUrl)) {
            return icon;
        }
        return picUrl.get(0);
    }

    private void initView() {
        expressionView.setOnClickListener(new ExpressionView.OnClickListener() {

            @Override
            public void delete() {
                // Sends a real DEL key down and up to the EditText, so the field's own key
                // handling removes the character before the cursor or the selected text.
                KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                KeyEvent upEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
                editText.onKeyDown(KeyEvent.KEYCODE_DEL, downEvent);
                editText.onKeyUp(KeyEvent.KEYCODE_DEL, upEvent);
                getFocusHideKeyboard();
            }

            @Override
            public void click(String content) {
                // The emoji text goes in at the selection start, that is, at the cursor.
                int index = editText.getSelectionStart();
                Editable editable = editText.getText();
                editable.insert(index, content);
                getFocusHideKeyboard();
            }
        });

        frag.setCallback(new InformationDetailFrag.CommentsCallback() {

            @Override
            public void setHead(InfoEntity headEntity) {
                // Ignores a head without detail, so the bar keeps its previous values.
                if (headEntity != null && headEntity.getDetail() != null) {
                    detailBean = headEntity.getDetail();
                    isLike = headEntity.getDetail().isLike();
                    ivLike.setImageResource(headEntity.getDetail().isLike() ? R.mipmap.ic_comments_like : R.mipmap.ic_comments_un_like);
                    tvLike.setText(headEntity.getDetail().getPraise_num() + "");
                    likeNum = headEntity.getDetail().getPraise_num();
                    tvCommentsNum.setText(headEntity.getDetail().getComment_num() + "");
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only a real scroll (dy not 0) while the editor is open closes it. expressFlag is
                // reset so the next open starts with the keyboard.
                if (isShowEditext && dy != 0) {
                    expressFlag = false;
                    updateEditTextBodyVisible(View.GONE);
                }
            }
        });
    }

    private void getFocusHideKeyboard() {
        editText.requestFocus();
        EditTextUtil.hideSoftKeyboard(editText, getContext());
    }

    @OnClick({R.id.ll_like, R.id.ll_comment_num, R.id.tv_edit, R.id.iv_switch, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_like:
                onLike();
                break;
            case R.id.ll_comment_num:
                if (frag != null) {
                    frag.scrollFirst();
                }
                break;
            case R.id.tv_edit:
                // Every open starts with an empty field, which discards any unsent draft.
                editText.setText("");
                updateEditTextBodyVisible(View.VISIBLE);
                break;
            case R.id.iv_switch:
                inputMethodOperating();
                break;
            case R.id.tv_submit:
                // Logged-out users are returned from without a message.
                if (!UserMgrImpl.getInstance().isLogin()) {
                    return;
                }
                // Only a zero-length text is rejected; text of only spaces, such as "  ", passes
                // and is posted.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    CmToast.show(getContext(), "评论内容不能为空");
                    return;
                }
                postComment(editText.getText().toString());
                break;
        }
    }

    /**
     * 编辑框表情隐藏和显示
     */
    public void updateEditTextBodyVisible(int visibility) {
        // isShowEditext becomes true only for VISIBLE; passing INVISIBLE just hides the bar and
        // clears the flag without touching the keyboard or the emoji panel.
        rlEditBottom.setVisibility(visibility);
        isShowEditext = visibility == View.VISIBLE;
        if (View.VISIBLE == visibility) {
            // When expressFlag is set the emoji panel reopens in place of the keyboard; otherwise
            // the keyboard opens and the switch icon offers the emoji panel.
            if (expressFlag) {
                EditTextUtil.hideSoftInput(editText.getContext(), editText);
                expressionView.setVisibility(View.VISIBLE);
            } else {
                editText.requestFocus();
                EditTextUtil.showSoftInput(editText.getContext(), editText);
                expressionView.setVisibility(View.GONE);
                ivSwitch.setImageResource(R.mipmap.ic_app_emoj);
            }
        } else if (View.GONE == visibility) {
            EditTextUtil.hideSoftInput(editText.getContext(), editText);
            expressionView.setVisibility(View.GONE);
        }
    }

    /**
     * 键盘和表情的切换操作
     */
    private void inputMethodOperating() {
        editText.requestFocus();
        // expressFlag true means the emoji panel is showing, so a tap swaps it for the keyboard
        // and the reverse. The icon always shows the mode the next tap switches to, and the flag
        // flips last.
        if (expressFlag) {
            EditTextUtil.showSoftInput(editText.getContext(), editText);
            expressionView.setVisibility(View.GONE);
            ivSwitch.setImageResource(R.mipmap.ic_app_emoj);
        } else {
            EditTextUtil.hideSoftKeyboard(editText, getContext());
            expressionView.setVisibility(View.VISIBLE);
            ivSwitch.setImageResource(R.mipmap.im_keyboard);
        }
        expressFlag = !expressFlag;
    }

    /**
     * 发表评论
     */
    public void postComment(String content) {
        // This flag blocks a second addComment while one is in flight, so repeated taps on submit
        // send one request. It is set back to true in _onComplete or _onError.
        if (!isReplyPublish) {
            return;
        }
        isReplyPublish = false;
        ZMRepo.getInstance().getInformationRepo().addComment(infos_id, content)
                .subscribe(new RxSubscribe<ResultObjectEntity<ResultEntity>>() {
                    @Override
                    protected void _onNext(ResultObjectEntity<ResultEntity> entity) {
                        CmToast.show(getContext(), "评论成功");
                        // On success the field is cleared and expressFlag reset before hiding, so
                        // the editor reopens empty with the keyboard. The child then refreshes its
                        // comments and the comment task is reported for this article.
                        editText.setText("");

                        expressFlag = false;
                        updateEditTextBodyVisible(View.GONE);

                        if (frag != null) {
                            frag.commentsSuccess();
                        }
                        TaskUtils.getInstance().finishTask(getContext(), TaskUtils.TASK_COMMENT_ARTICLE, infos_id);
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        isReplyPublish = true;
                        CmToast.show(getContext(), retMsg);
                    }

                    @Override
                    protected void _onComplete() {
                        isReplyPublish = true;
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                });
    }

    /**
     * 添加浏览记录
     */
    public void addViewRecord() {
        ZMRepo.getInstance().getInformationRepo()
                .addViewRecord(1, infos_id)
                .subscribe(new RxSubscribe<ResultEntity>() {
                    @Override
                    protected void _onNext(ResultEntity entity) {
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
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


    public void onLike() {
        if (!UserMgrImpl.getInstance().isLogin()) {
            return;
        }

        // Chooses the request from the locally cached isLike, so the icon state decides between
        // liking and unliking.
        if (isLike) {
            delGoodInfo();
        } else {
            goodInfo();
        }
    }

    /**
     * 点赞
     */
    private void goodInfo() {
        ZMRepo.getInstance().getInformationRepo()
                .goodInfo(infos_id)
                .subscribe(new RxSubscribe<ResultEntity>() {
                    @Override
                    protected void _onNext(ResultEntity entity) {
                        CmToast.show(getContext(), "点赞成功");
                        isLike = true;
                        ivLike.setImageResource(R.mipmap.ic_comments_like);
                        // The count is updated locally rather than reloaded, for example 4 becomes
                        // 5. The clamp keeps it from showing a value below zero.
                        likeNum = likeNum + 1;
                        likeNum = likeNum < 0 ? 0 : likeNum;
                        tvLike.setText(String.valueOf(likeNum));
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

    /**
     * 取消点赞
     */
    private void delGoodInfo() {
        ZMRepo.getInstance().getInformationRepo()
                .delGoodInfo(infos_id)
                .subscribe(new RxSubscribe<ResultEntity>() {
                    @Override
                    protected void _onNext(ResultEntity entity) {
                        CmToast.show(getContext(), "取消点赞成功");
                        isLike = false;
                        ivLike.setImageResource(R.mipmap.ic_comments_un_like);
                        // For example 3 becomes 2, while 0 would become -1 and is clamped back to
                        // 0.
                        likeNum = likeNum - 1;
                        likeNum = likeNum >= 0 ? likeNum : 0;
                        tvLike.setText(String.valueOf(likeNum));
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

    public void startCountDown(final long millisInFuture, final long countDownInterval) {
        // A non-positive length falls back to the default, for example 0 becomes 5500. Any running
        // timer is cancelled first, so only one countdown ever exists.
        long t = millisInFuture > 0 ? millisInFuture : COUNT_DOWN_TOTAL;
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        mTimer = new Timer(t, countDownInterval);
        mTimer.start();
    }

    /**
     * CountDownTimer subclass whose ticks do nothing; only the finish matters, reporting the
     * read-article task once the full length has passed.
     */
    private class Timer extends CountDownTimer {

        Timer(long totalSecond, long interval) {
            super(totalSecond, interval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // Reached only if the timer was not cancelled, so leaving before the countdown ends
            // reports nothing.
            TaskUtils.getInstance().finishTask(getContext(), TaskUtils.TASK_READ_ARTICLE, infos_id);
        }
    }


    @Subscribe
    public void onSubscribe(GoodInfoEvent entity) {
        if (entity == null) {
            return;
        }
        isLike = entity.isLike();
        ivLike.setImageResource(isLike ? R.mipmap.ic_comments_like : R.mipmap.ic_comments_un_like);
        likeNum = entity.getLikeNum();
        tvLike.setText(String.valueOf(likeNum));
    }


    @Override
    public void onDestroy() {
        isEnd = true;
        // Cancelling here keeps onFinish from reporting the read task after the fragment is gone;
        // unregistering matches the registerEventBus call in init.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        unRegisterEventBus();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the view; ButterKnife binds the annotated fields to it and keeps
        // the Unbinder for onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound views are cleared, so callbacks that arrive later must not
        // touch them.
        unbinder.unbind();
    }
}

/*
 * Hosts a child comment list in fragment_container and adds a header and bottom bar for liking the
 * article, opening an input area and sending a top-level comment or a reply. The child list drives
 * this fragment through its callback: setHead fills the like and comment-count widgets, onScrolled
 * folds the input area away, and reply points the input at one comment. A send goes through the
 * repository; on success the input is cleared and hidden, and the child is told with
 * commentsSuccess. Like state is shared through GoodInfoEvent on EventBus, which this fragment
 * both posts and receives, so the icon and count are redrawn in the event handler.
 */
package com.veldanor.moudle.information.frag;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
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

import com.veldanor.moudle.information.view.ExpressionView;
import com.veldanor.moudle.login.inter.UserMgrImpl;
import com.veldanor.moudle.mine.utils.TaskUtils;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.ResultEntity;
import com.dorberel.base.entity.ResultObjectEntity;
import com.dorberel.base.entity.even.GoodInfoEvent;
import com.dorberel.base.entity.info.AllCommentsEntity;
import com.dorberel.base.entity.info.CommentEntity;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.EditTextUtil;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.view.CmToast;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 全部评论和回复
 */
@LayoutRes(resId = com.veldanor.R.layout.frag_all_comments_replay)
public class AllCommentsRelpyFrag extends BaseFragment {

    /**
     * Child list fragment; it must be set in init before initView runs, because initView registers
     * the callback on it.
     */
    private AllCommentsFrag frag;
    @BindView(com.veldanor.R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(com.veldanor.R.id.editText)
    EditText editText;
    @BindView(com.veldanor.R.id.tv_submit)
    TextView tvSubmit;
    @BindView(com.veldanor.R.id.expressionView)
    ExpressionView expressionView;
    @BindView(com.veldanor.R.id.ll_edit_content)
    LinearLayout llEditContent;
    @BindView(com.veldanor.R.id.tv_edit)
    TextView tvEdit;
    @BindView(com.veldanor.R.id.view_line)
    View viewLine;
    @BindView(com.veldanor.R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(com.veldanor.R.id.rl_body_layout)
    RelativeLayout rlBodyLayout;
    @BindView(com.veldanor.R.id.tv_like)
    TextView tvLike;
    @BindView(com.veldanor.R.id.iv_like)
    ImageView ivLike;
    @BindView(com.veldanor.R.id.ll_like)
    LinearLayout llLike;
    @BindView(com.veldanor.R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(com.veldanor.R.id.ll_content)
    RelativeLayout llContent;
    @BindView(com.veldanor.R.id.rl_edit_bottom)
    RelativeLayout rlEditBottom;
    Unbinder unbinder;
    @BindView(com.veldanor.R.id.tv_comments_num)
    TextView tvCommentsNum;
    @BindView(com.veldanor.R.id.iv_comments_num)
    ImageView ivCommentsNum;
    @BindView(com.veldanor.R.id.ll_comment_num)
    LinearLayout llCommentNum;
    @BindView(com.veldanor.R.id.tv_title)
    TextView tvTitle;
    @BindView(com.veldanor.R.id.imgBack)
    ImageView imgBack;
    @BindView(com.veldanor.R.id.rl_head)
    RelativeLayout rlHead;

    private String infos_id;
    /**
     * True while rlEditBottom is shown; onScrolled reads it so a scroll only folds the input area
     * when it is open.
     */
    private boolean isShowEditext;
    /**
     * True when the emoji panel is shown in place of the soft keyboard; inputMethodOperating flips
     * it, and updateEditTextBodyVisible reads it to pick which of the two to show.
     */
    private boolean expressFlag;
    /**
     * Set to true by tv_edit and to false by the reply callback; on submit it chooses between
     * postComment and postCommentBack.
     */
    private boolean isComment; // 评论的标志 true 代表评论  默认都是回复   有区别

    /**
     * Cached from setHead and from GoodInfoEvent; onLike reads it to choose between liking and
     * unliking.
     */
    private boolean isLike;
    /**
     * Base for the plus or minus one change posted after a like or unlike succeeds.
     */
    private int likeNum;

    /**
     * Only the reply callback sets this; while it is null a reply submit returns without doing
     * anything.
     */
    private CommentEntity commentsEntity;// 接收点击过来的数据
    /**
     * Passed on to postCommentBack, where 1 sends the comment id and any other value sends the
     * reply id.
     */
    private int type; // 回复类型，决定回复的目标 id

    // 防止重复提交数据
    private boolean isReplyPublish = true;

    private boolean isEnd;

    /**
     * Stores the id in the arguments Bundle, so it survives when the fragment is recreated; init
     * reads it back under the same key.
     */
    public static AllCommentsRelpyFrag newInstance(String infos_id) {

        Bundle args = new Bundle();
        args.putString("extra_infos_id", infos_id);
        AllCommentsRelpyFrag fragment = new AllCommentsRelpyFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected void init(View contentView, Bundle savedInstanceState) {
        // Relies on the arguments set by newInstance; with no arguments, getArguments returns null
        // and this line throws.
        infos_id = getArguments().getString("extra_infos_id");

        // Looks up an existing child first, so that after recreation the restored list is reused
        // and a second copy is not added.
        frag = (AllCommentsFrag) getChildFragmentManager().findFragmentById(com.veldanor.R.id.fragment_container);
        if (frag == null) {
            frag = AllCommentsFrag.newInstance(infos_id);
            // Allows the commit even after state has been saved, so the child is still added in
            // that case.
            getChildFragmentManager().beginTransaction().add(com.veldanor.R.id.fragment_container, frag).commitAllowingStateLoss();
        }

        // Must come after frag is assigned, since initView calls frag.setCallback.
        initView ();

        registerEventBus();
    }

    private void initView () {

        expressionView.setOnClickListener(new ExpressionView.OnClickListener () {

            @Override
            public void click(String str) {
                // Inserts the emoji text at the cursor position in the editable text.
                int iCursorStart = editText.getSelectionStart();
                Editable obj = editText.getText();
                obj.insert(iCursorStart, str);
                // Keeps focus in the field while the keyboard stays hidden, so the emoji panel
                // remains the active input.
                getFocusHideKeyboard ();
            }

            @Override
            public void delete() {
                // Sends a DEL key down and up to the field, so deleting from the emoji panel acts
                // like the keyboard's backspace at the cursor.
                int keyCode = KeyEvent.KEYCODE_DEL;
                KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
                KeyEvent keyEventUp = new KeyEvent(KeyEvent.ACTION_UP, keyCode);
                editText.onKeyDown(keyCode, keyEventDown);
                editText.onKeyUp(keyCode, keyEventUp);
                getFocusHideKeyboard ();
            }
        });

        frag.setCallback(new AllCommentsFrag.CommentsCallback() {
            @Override
            public void setHead(AllCommentsEntity entity) {
                // The header is left as it was when the list passes no entity.
                if (entity == null)
                    return;

                isLike = entity.isLike();
                ivLike.setImageResource(entity.isLike() ? com.veldanor.R.mipmap.ic_comments_like : com.veldanor.R.mipmap.ic_comments_un_like);
                tvLike.setText("" + entity.getPraise_num());
                likeNum = entity.getPraise_num();

                tvCommentsNum.setText("" + entity.getComment_num());

                // For example, a comment_num of 12 shows "全部12条评论", while 0 shows "全部评论".
                tvTitle.setText(entity.getComment_num() > 0 ? String.format("全部%d条评论", entity.getComment_num()) : "全部评论");

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 列表滚动时收起输入区域
                if (isShowEditext && dy != 0) {
                    // Resetting this makes the next opening show the keyboard and not the emoji
                    // panel.
                    expressFlag = false;
                    updateEditTextBodyVisible(View.GONE);
                }
            }

            @Override
            public void reply(int type, CommentEntity commentsEntity) {
                if (commentsEntity == null)
                    return;
                // Clears any draft left over from an earlier target before switching to the new
                // one.
                editText.setText("");
                AllCommentsRelpyFrag.this.commentsEntity = commentsEntity;
                AllCommentsRelpyFrag.this.type = type;
                // The hint names the user being replied to, so the target is visible.
                editText.setHint("回复" + commentsEntity.getUser_name());
                isComment = false;
                updateEditTextBodyVisible(View.VISIBLE);
            }
        });
    }

    private void getFocusHideKeyboard () {
        editText.requestFocus();
        EditTextUtil.hideSoftKeyboard(editText, getContext());
    }

    @OnClick({com.veldanor.R.id.ll_like, com.veldanor.R.id.imgBack, com.veldanor.R.id.iv_switch, com.veldanor.R.id.tv_submit, com.veldanor.R.id.tv_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.veldanor.R.id.ll_like:
                onLike();
                break;
            case com.veldanor.R.id.imgBack:
                getActivity().finish();
                break;
            case com.veldanor.R.id.iv_switch:
                inputMethodOperating();
                break;
            case com.veldanor.R.id.tv_submit:// 提交
                // When not logged in, submit returns with no message.
                if (!UserMgrImpl.getInstance().isLogin())
                    return;
                // Only empty text is blocked; text made only of spaces still passes this check.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    CmToast.show(getContext(), "评论内容不能为空");
                    return;
                }
                if (isComment) {
                    postComment(editText.getText().toString()); // 发表评论
                } else {
                    // A reply needs a target that was chosen through the reply callback first.
                    if (commentsEntity == null) return;
                    postCommentBack(type, editText.getText().toString(), commentsEntity.getComment_id(), commentsEntity.getComment_back_id()); // 发表回复
                }
                break;
            case com.veldanor.R.id.tv_edit:// 点击了编辑文本
                editText.setText("");
                // Opening from the bottom edit button always means a top-level comment, never a
                // reply.
                isComment = true;
                updateEditTextBodyVisible(View.VISIBLE);
                break;
        }
    }

    public void updateEditTextBodyVisible(int visibility) {
        rlEditBottom.setVisibility(visibility);

        // Kept in step with the panel so that the scroll callback knows whether there is anything
        // to fold.
        isShowEditext = View.VISIBLE == visibility;

        if (View.VISIBLE == visibility) {
            // Reopening while in emoji mode hides the keyboard and shows the panel; otherwise the
            // field gets focus and the keyboard.
            if (expressFlag) {
                // 隐藏输入法
                EditTextUtil.hideSoftInput(editText.getContext(), editText);
                expressionView.setVisibility(View.VISIBLE);
            } else {
                editText.requestFocus();
                EditTextUtil.showSoftInput(editText.getContext(), editText);
                expressionView.setVisibility(View.GONE);
                // In keyboard mode the switch icon offers the emoji panel.
                ivSwitch.setImageResource(com.veldanor.R.mipmap.ic_app_emoj);
            }
        } else if (View.GONE == visibility) {
            // 隐藏输入法
            EditTextUtil.hideSoftInput(editText.getContext(), editText);
            expressionView.setVisibility(View.GONE);
        }
    }

    /**
     * 输入法和表情布局状态的切换
     */
    private void inputMethodOperating () {
        editText.requestFocus();
        // Shows whichever input is hidden now, then sets the switch icon to offer the other one.
        if (expressFlag) {
            EditTextUtil.showSoftInput(editText.getContext(), editText);
            expressionView.setVisibility(View.GONE);
            ivSwitch.setImageResource(com.veldanor.R.mipmap.ic_app_emoj);
        } else {
            EditTextUtil.hideSoftKeyboard(editText, getContext());
            expressionView.setVisibility(View.VISIBLE);
            ivSwitch.setImageResource(com.veldanor.R.mipmap.im_keyboard);
        }
        // Flipped after the views change, so the flag matches what is now on screen.
        expressFlag = !expressFlag;
    }

    /// 发表评论
    public void postComment(String content) {
        // A send that is still running blocks a second one.
        if (!isReplyPublish)
            return;

        // Cleared before subscribing; _onError or _onComplete sets it back to true, so another
        // send is possible once the request ends.
        isReplyPublish = false;

        ZMRepo.getInstance().getInformationRepo().addComment(infos_id, content).subscribe(new RxSubscribe<ResultObjectEntity<ResultEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void _onNext(ResultObjectEntity<ResultEntity> entity) {
                CmToast.show(getContext(), "评论成功");
                editText.setText("");
                expressFlag = false;// 评论成功之后要重置表情的状态
                // Hides the panel with the emoji state already reset, so the keyboard and panel
                // are both closed.
                updateEditTextBodyVisible(View.GONE);
                if (frag != null)
                    frag.commentsSuccess();


                // Marks the comment-article task as done for this article; reply sends do not do
                // this.
                TaskUtils.getInstance().finishTask(getContext(), TaskUtils.TASK_COMMENT_ARTICLE, infos_id);
            }

            @Override
            protected void _onError(String retCode, String retMsg) {
                // Reopens sending after a failure, so the user can try again without the text
                // being lost.
                isReplyPublish = true;
                CmToast.show(getContext(), retMsg);
            }

            @Override
            protected void _onComplete() {
                isReplyPublish = true;
            }
        });
    }

    // 发表回复
    public void postCommentBack(int type, String content, String s_comment_id, String s_comment_backid) {
        if (!isReplyPublish)
            return;

        // Blocks a second submit until the request finishes. _onComplete or _onError clears this
        // flag, so another reply can be sent only after the request ends.
        isReplyPublish = false;

        // Chooses the target id from type; for example, type 1 sends s_comment_id and type 2 sends
        // s_comment_backid.
        ZMRepo.getInstance().getInformationRepo().addCommentBack(type, type == 1 ? s_comment_id : s_comment_backid, content).subscribe(new RxSubscribe<ResultObjectEntity<ResultEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void _onNext(ResultObjectEntity<ResultEntity> entity) {
                CmToast.show(getContext(), "评论成功");
                editText.setText("");
                expressFlag = false; // 评论成功之后要重置表情的状态
                updateEditTextBodyVisible(View.GONE);

                // Lets the child list refresh after the reply is saved.
                if (frag != null)
                    frag.commentsSuccess();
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
        });
    }

    public void onLike() {
        // When not logged in, tapping like does nothing and shows no message.
        if (!UserMgrImpl.getInstance().isLogin())
            return;
        if (isLike) {
            delGoodInfo();
        } else
            goodInfo();
    }

    // 点赞
    private void goodInfo() {
        // There is no in-flight guard here, so quick taps can send several like requests before
        // isLike changes.
        ZMRepo.getInstance().getInformationRepo().goodInfo(infos_id).subscribe(new RxSubscribe<ResultEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void _onNext(ResultEntity entity) {
                CmToast.show(getContext(), "点赞成功");
                isLike = true;
                likeNum += 1;
                // Keeps the count at zero or above after the increment.
                likeNum = likeNum < 0 ? 0 : likeNum;

                // The UI is not changed here; this fragment is subscribed too, so the event
                // handler redraws the icon and count.
                EventBus.getDefault().post(new GoodInfoEvent(isLike, likeNum));
            }

            @Override
            protected void _onError(String retCode, String retMsg) {
                CmToast.show(getContext(), retMsg);
            }

            @Override
            protected void _onComplete() {

            }
        });
    }

    // 取消点赞
    private void delGoodInfo() {
        ZMRepo.getInstance().getInformationRepo().delGoodInfo(infos_id).subscribe(new RxSubscribe<ResultEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void _onNext(ResultEntity entity) {
                CmToast.show(getContext(), "取消点赞成功");
                isLike = false;
                // For example, a count of 0 would become -1 here and is then clamped back to 0.
                likeNum -= 1;
                likeNum = likeNum >= 0 ? likeNum : 0;

                // Shares the new state through the same event path as a like, including with this
                // fragment's own handler.
                EventBus.getDefault().post(new GoodInfoEvent(isLike, likeNum));
            }

            @Override
            protected void _onError(String retCode, String retMsg) {
                CmToast.show(getContext(), retMsg);
            }

            @Override
            protected void _onComplete() {

            }
        });
    }

    @Subscribe
    public void onSubscribe(GoodInfoEvent entity) {
        if (entity == null) return;
        isLike = entity.isLike();
        ivLike.setImageResource(isLike ? com.veldanor.R.mipmap.ic_comments_like : com.veldanor.R.mipmap.ic_comments_un_like);
        likeNum = entity.getLikeNum();
        tvLike.setText(String.valueOf(likeNum));
    }

    @Override
    public void onDestroy() {
        // Unregisters here to pair with the registration in init, before the base class tears
        // down.
        unRegisterEventBus();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the views after the base class inflates the layout, so they are ready when init
        // runs on that content view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after the view is destroyed; the bound view fields are cleared, so callbacks
        // that arrive later must not touch them.
        unbinder.unbind();
    }
}

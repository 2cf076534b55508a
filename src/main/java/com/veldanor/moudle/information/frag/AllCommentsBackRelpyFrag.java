/*
 * Shows the replies under one comment by hosting a child AllCommentsBackFrag, with a bottom bar
 * for liking the item, showing counts and writing replies. init reads the ids from the arguments,
 * attaches or reuses the child, and then wires the child's callbacks: header data seeds the like
 * state and counts, list scrolling collapses the editor, and a tap on a reply opens the editor
 * aimed at that reply. postComment sends the text through the repository as type 1 (the viewed
 * comment) or type 2 (a chosen reply), then asks the child to refresh. Likes toggle through
 * goodInfo or delGoodInfo, which update the local count and post a GoodInfoEvent.
 */
package com.veldanor.moudle.information.frag;

import android.os.Bundle;
import android.support.annotation.NonNull;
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

import com.veldanor.R;
import com.veldanor.moudle.information.view.ExpressionView;
import com.veldanor.moudle.login.inter.UserMgrImpl;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.ResultEntity;
import com.dorberel.base.entity.ResultObjectEntity;
import com.dorberel.base.entity.even.GoodInfoEvent;
import com.dorberel.base.entity.info.CommentsDetailEntity;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.EditTextUtil;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.view.CmToast;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * The fields below are bound by ButterKnife in onCreateView, against the view returned by the base
 * class, and unbound in onDestroyView.
 */
@LayoutRes(resId = R.layout.frag_article_replay)
public class AllCommentsBackRelpyFrag extends BaseFragment {

    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.ll_edit_content)
    LinearLayout llEditContent;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.expressionView)
    ExpressionView expressionView;
    @BindView(R.id.ll_content)
    RelativeLayout llContent;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.rlBodyLayout)
    RelativeLayout rlBodyLayout;
    @BindView(R.id.rlEditBottom)
    RelativeLayout rlEditBottom;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_comments_num)
    TextView tvCommentsNum;
    @BindView(R.id.iv_comments_num)
    ImageView ivCommentsNum;
    @BindView(R.id.ll_comment_num)
    LinearLayout llCommentNum;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    /**
     * expressFlag is true when the emoji panel, not the soft keyboard, is the chosen input;
     * isShowEditext mirrors whether rlEditBottom is visible; isLike holds the server's like state
     * for this item.
     */
    private boolean expressFlag, isLike, isShowEditext,isEnd;
    /**
     * comment_id is the comment whose replies are shown and is the target for type 1;
     * comment_back_id is set by the child's onCommentsBack and is the target for type 2.
     */
    private String infos_id, comment_id, comment_back_id;
    /**
     * Set to 1 or 2 just before the editor opens, so the next submit knows which id to send.
     */
    private int type;
    /**
     * Local copy of the like count, changed only after a like or unlike call succeeds, and kept at
     * zero or above.
     */
    private int likeNum;

    /**
     * Child fragment that owns the reply list; initView needs it to be assigned before it runs.
     */
    private AllCommentsBackFrag frag;
    private boolean isReplyPublish = true;

    /**
     * The bundle keys written here must match the ones init reads back.
     */
    public static AllCommentsBackRelpyFrag newInstance(String infos_id, String comment_id) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_infos_id", infos_id);
        bundle.putString("extra_comment_id", comment_id);
        AllCommentsBackRelpyFrag fragment = new AllCommentsBackRelpyFrag();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return "评论回复";
    }

    @Override
    protected void init(View layoutView, Bundle savedInstanceState) {
        // getArguments is used without a null check, so instances are expected to come from
        // newInstance.
        infos_id = getArguments().getString("extra_infos_id");
        comment_id = getArguments().getString("extra_comment_id");
        // Looking up the container first lets a child restored by the FragmentManager after
        // recreation be reused instead of adding a second one on top.
        frag = (AllCommentsBackFrag) getChildFragmentManager().findFragmentById(R.id.fragment_container);
        if (frag == null) {
            frag = AllCommentsBackFrag.newInstance(infos_id, comment_id);
            // commitAllowingStateLoss does not throw if state was already saved, at the cost that
            // this add may not be kept in that state.
            getChildFragmentManager().beginTransaction().add(R.id.fragment_container, frag).commitAllowingStateLoss();
        }
        // Must come after frag is set, because initView registers the callback on it.
        initView();
    }

    private void initView() {

        expressionView.setOnClickListener(new ExpressionView.OnClickListener() {
            @Override
            public void click(String str) {
                // The emoji text goes in at the cursor, so with the cursor at 3 in "abcdef" the
                // result is "abc", then the emoji, then "def".
                int index = editText.getSelectionStart();
                Editable editable = editText.getText();
                editable.insert(index, str);
                // Refocuses the field but keeps the keyboard down so the emoji panel stays in
                // view.
                getFocusHideKeyboard();
            }

            @Override
            public void delete() {
                // A down and up pair of KEYCODE_DEL lets the EditText's own key handling remove
                // the character before the cursor, the same as a backspace.
                int keyCode = KeyEvent.KEYCODE_DEL;
                KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
                KeyEvent keyEventUp = new KeyEvent(KeyEvent.ACTION_UP, keyCode);
                editText.onKeyDown(keyCode, keyEventDown);
                editText.onKeyUp(keyCode, keyEventUp);
                getFocusHideKeyboard();
            }
        });
        frag.setCallback(new AllCommentsBackFrag.CommentsCallback() {
            @Override
            public void setHead(CommentsDetailEntity entity) {
                if (entity == null) {
                    return;
                }
                // The header entity seeds isLike and likeNum, which onLike and the like calls then
                // adjust.
                isLike = entity.isLike();
                ivLike.setImageResource(entity.isLike() ? R.mipmap.ic_comments_like : R.mipmap.ic_comments_un_like);
                tvLike.setText(entity.getPraise_num() + "");
                likeNum = entity.getPraise_num();
                tvCommentsNum.setText(entity.getComment_num() + "");
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only a vertical scroll while the editor is open collapses it; expressFlag is
                // cleared so that the next time it opens, the keyboard shows.
                if (isShowEditext && dy != 0) {
                    expressFlag = false;
                    updateEditTextBodyVisible(View.GONE);
                }
            }

            @Override
            public void onCommentsBack(String comment_id) {
                // Stores the reply to answer; type 2 makes postComment send this id instead of
                // comment_id.
                AllCommentsBackRelpyFrag.this.comment_back_id = comment_id;
                editText.setText("");
                type = 2;
                updateEditTextBodyVisible(View.VISIBLE);
            }
        });
    }

    private void getFocusHideKeyboard() {
        editText.requestFocus();//获取焦点
        EditTextUtil.hideSoftKeyboard(editText, getContext());
    }

    @OnClick({R.id.ll_like, R.id.iv_switch, R.id.tv_edit, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                editText.setText("");
                // Type 1 means a reply to the main comment, so postComment will send comment_id.
                type = 1;
                updateEditTextBodyVisible(View.VISIBLE);
                break;
            case R.id.ll_like:
                onLike();
                break;
            case R.id.iv_switch:
                inputMethodOperating();
                break;
            case R.id.tv_submit:
                // A user who is not logged in gets no post and no message.
                if(!UserMgrImpl.getInstance().isLogin()){
                    return;
                }
                // Only an empty string is rejected; text of spaces alone passes on to postComment.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    CmToast.show(getContext(), "评论内容不能为空");
                    return;
                }
                postComment(type, editText.getText().toString());
                break;
        }
    }

    /**
     * 编辑框显示隐藏
     *
     * @param visibility 显示或隐藏
     */
    public void updateEditTextBodyVisible(int visibility) {
        rlEditBottom.setVisibility(visibility);
        // Kept in step with the bar's visibility so onScrolled knows whether there is anything to
        // collapse.
        isShowEditext = visibility == View.VISIBLE;
        if (View.VISIBLE == visibility) {
            // Reopening restores whichever input was last chosen: the emoji panel if expressFlag
            // is set, otherwise focus and the keyboard.
            if (expressFlag) {
                EditTextUtil.hideSoftInput(editText.getContext(), editText);
                expressionView.setVisibility(View.VISIBLE);
            } else {
                editText.requestFocus();
                EditTextUtil.showSoftInput(editText.getContext(), editText);
                expressionView.setVisibility(View.GONE);
                // The emoji icon shows while typing, so a tap on it switches to the panel.
                ivSwitch.setImageResource(R.mipmap.ic_app_emoj);
            }
        } else if (View.GONE == visibility) {
            //隐藏软键盘与表情
            EditTextUtil.hideSoftInput(editText.getContext(), editText);
            expressionView.setVisibility(View.GONE);
        }
    }

    /**
     * 输入法与表情面板切换
     */
    private void inputMethodOperating() {
        // Focus comes first so the keyboard, when shown, attaches to this field.
        editText.requestFocus();
        if (expressFlag) {
            EditTextUtil.showSoftInput(editText.getContext(), editText);
            expressionView.setVisibility(View.GONE);
            ivSwitch.setImageResource(R.mipmap.ic_app_emoj);
        } else {
            //隐藏软键盘
            EditTextUtil.hideSoftKeyboard(editText, getContext());
            expressionView.setVisibility(View.VISIBLE);
            // The keyboard icon offers a way back to typing while the panel is open.
            ivSwitch.setImageResource(R.mipmap.im_keyboard);
        }
        // Flipped after the views change, so the flag describes the input now on screen.
        expressFlag = !expressFlag;
    }

    public void postComment(int type, String  content) {
        // This gate blocks a second post while one is in flight. It is set back to true in
        // _onComplete or _onError, so later taps are ignored until the current request ends.
        if (!isReplyPublish) {
            return;
        }
        isReplyPublish = false;

        // The target id follows type: 1 sends comment_id, and any other value, such as 2, sends
        // comment_back_id.
        ZMRepo.getInstance().getInformationRepo().addCommentBack(type, type == 1 ? comment_id : comment_back_id, content)
                .subscribe(new RxSubscribe<ResultObjectEntity<ResultEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Handing the disposable to the base fragment's addSubscription keeps this
                        // request's subscription with the fragment's others.
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(@NonNull ResultObjectEntity<ResultEntity> entity) {
                        CmToast.show(getContext(), "评论成功");
                        editText.setText("");
                        // Cleared so the editor opens with the keyboard after a successful post.
                        expressFlag = false;
                        updateEditTextBodyVisible(View.GONE);
                        // The child is told so it can reload the list with the new reply.
                        if (frag != null) {
                            frag.commentsSuccess();
                        }
                    }

                    @Override
                    protected void _onError(String errorCode, String errorMsg) {
                        // Reopens the gate so the user can retry after the error message.
                        isReplyPublish = true;
                        CmToast.show(getContext(), errorMsg);
                    }

                    @Override
                    protected void _onComplete() {
                        isReplyPublish = true;
                    }
                });
    }


    public void onLike() {
        if (UserMgrImpl.getInstance().isLogin()) {
            // The current isLike decides the direction: liked leads to unlike, otherwise like.
            if (isLike) {
                delGoodInfo();
            } else {
                goodInfo();
            }
        }
    }

    private void goodInfo() {
        ZMRepo.getInstance().getInformationRepo().goodInfo(infos_id)
                .subscribe(new RxSubscribe<ResultEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(@NonNull ResultEntity entity) {
                        CmToast.show(getContext(), "点赞成功");
                        isLike = true;
                        ivLike.setImageResource(R.mipmap.ic_comments_like);
                        // For example, 4 becomes 5; the clamp on the next line only changes a
                        // negative result.
                        likeNum = likeNum + 1;
                        likeNum = likeNum < 0 ? 0 : likeNum;
                        tvLike.setText(String.valueOf(likeNum));
                        // Other subscribers get the new like state and count through EventBus.
                        EventBus.getDefault().post(new GoodInfoEvent(isLike, likeNum));
                    }

                    @Override
                    protected void _onError(String errorCode, String errorMsg) {
                        CmToast.show(getContext(), errorMsg);
                    }

                    @Override
                    protected void _onComplete() {
                    }
                });
    }

    private void delGoodInfo() {
        ZMRepo.getInstance().getInformationRepo().delGoodInfo(infos_id)
                .subscribe(new RxSubscribe<ResultEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(@NonNull ResultEntity entity) {
                        CmToast.show(getContext(), "取消点赞成功");
                        isLike = false;
                        ivLike.setImageResource(R.mipmap.ic_comments_un_like);
                        // For example, a count of 0 becomes -1 and is then clamped back to 0, so
                        // the label never shows a negative number.
                        likeNum = likeNum - 1;
                        likeNum = likeNum >= 0 ? likeNum : 0;
                        tvLike.setText(String.valueOf(likeNum));
                        EventBus.getDefault().post(new GoodInfoEvent(isLike, likeNum));
                    }

                    @Override
                    protected void _onError(String errorCode, String errorMsg) {
                        CmToast.show(getContext(), errorMsg);
                    }

                    @Override
                    protected void _onComplete() {
                    }
                });
    }

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view from super.onCreateView, so the fields are ready before init
        // and initView use them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView drops the references to views that belong to the
        // destroyed layout.
        unbinder.unbind();
    }
}

/*
 * Shows one article's detail screen: a header view with the article, a comment list inside a
 * pull-to-refresh scroll view, like and comment counters shown in two bottom bars, and an input
 * panel that switches between the soft keyboard and an emoji panel. Loading runs in two stages:
 * getInfo fills the header, the counters and the next-article link, and only when it completes
 * does it schedule requestData 300 ms later to fill the comment list. Likes, comment posts and
 * reply likes go through the information repository and patch local state when they succeed.
 * Event-bus events from other screens resync likes or trigger a reload. Non-guest users also get a
 * view record and a countdown that reports the reading task.
 */
package com.veldanor.moudle.information.frag;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.base.BaseShareFragment;
import com.veldanor.dialog.ReportPop;
import com.veldanor.moudle.information.act.AllCommentsActivity;
import com.veldanor.moudle.information.act.AllCommentsBackActivity;
import com.veldanor.moudle.information.act.ReportInfoActivity;
import com.veldanor.moudle.information.view.CommentCompt;
import com.veldanor.moudle.information.view.ExpressionView;
import com.veldanor.moudle.information.view.HeadInfoView;
import com.veldanor.moudle.login.inter.UserMgrImpl;
import com.veldanor.moudle.mine.utils.TaskUtils;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.ResultEntity;
import com.dorberel.base.entity.ResultObjectEntity;
import com.dorberel.base.entity.even.GoodCommentEvent;
import com.dorberel.base.entity.even.GoodInfoEvent;
import com.dorberel.base.entity.info.CommentEntity;
import com.dorberel.base.entity.info.InfoEntity;
import com.dorberel.base.event.ReportCommentsEvent;
import com.dorberel.base.utils.EditTextUtil;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.utils.ListUtils;
import com.dorberel.base.utils.MathUtils;
import com.dorberel.base.utils.TextUtil;
import com.dorberel.base.utils.TimeUtils;
import com.dorberel.base.utils.task.TaskHelper;
import com.dorberel.base.view.CmToast;
import com.dorberel.base.view.EmptyViewCompt;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * The layout comes from this annotation and is not inflated in this class; onCreateView takes the
 * view the base class builds and binds the fields below to it.
 */
@LayoutRes(resId = R.layout.frag_information_detail_all)
public class InformationDetailAllFrag extends BaseShareFragment {

    /**
     * 默认倒计时总时长（毫秒）
     */
    public static final long COUNT_DOWN_TOTAL = 1000 * 5 + 500;
    /**
     * 值越小 扫描的次数越多 但不建议过小
     */
    private final long COUNT_DOWN_INTERVAL = 1000;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Outer scroll view that moves the header and the comment rows together. Its scroll offset
     * drives the bottom-bar check and scrollFirst.
     */
    @BindView(R.id.swipe_target)
    ScrollView swipeTarget;
    /**
     * Hosts both gestures: pull-to-refresh reloads this article, and load-more switches to the
     * next article.
     */
    @BindView(R.id.swipe_to_load_layout)
    SwipeToLoadLayout swipeToLoadLayout;

    //标题
    @BindView(R.id.tv_title)
    TextView tvTitle;
    //作者 和 时间
    @BindView(R.id.tv_time)
    TextView tvTime;

    //点赞
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    //评论
    @BindView(R.id.iv_comments_num)
    ImageView ivCommentsNum;
    @BindView(R.id.tv_comments_num)
    TextView tvCommentsNum;
    @BindView(R.id.ll_comment_num)
    LinearLayout llCommentNum;

    //点赞 upBottom
    @BindView(R.id.iv_like_bottom)
    ImageView ivLikeBottom;
    @BindView(R.id.tv_like_bottom)
    TextView tvLikeBottom;
    //评论 upBottom
    @BindView(R.id.tv_comments_num_bottom)
    TextView tvCommentsNumBottom;

    @BindView(R.id.tv_edit)
    TextView tvEdit;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @BindView(R.id.rl_edit_bottom)
    RelativeLayout rlEditBottom;

    @BindView(R.id.iv_switch)
    ImageView ivSwitch;

    @BindView(R.id.rl_body_layout)
    RelativeLayout rlBodyLayout;

    @BindView(R.id.expressionView)
    ExpressionView expressionView;
    @BindView(R.id.ll_content)
    RelativeLayout llContent;
    @BindView(R.id.edit)
    EditText editText;
    @BindView(R.id.view_line_visiable)
    View viewLineVisiable;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.ll_edit_content)
    LinearLayout llEditContent;
    //bottom
    @BindView(R.id.ll_bottom_bottom)
    LinearLayout llBottomBottom;

    /**
     * Article id read from the arguments in init. Every repository call, every comment-screen
     * intent and both task reports use it.
     */
    private String infos_id;

    /**
     * 是否显示表情面板
     */
    private boolean expressFlag = false;
    protected LinearLayoutManager mLayoutManager;
    /**
     * Holds the top-level comments. A row's data index is its adapter position minus the header
     * count, the conversion every like callback uses.
     */
    private BaseQuickAdapter<CommentEntity, BaseViewHolder> mAdapter;

    /**
     * Header row of the adapter that shows the article. Its measured height is the scroll offset
     * where the comment rows begin.
     */
    private HeadInfoView head;
    /**
     * Parent fragment that opens another article. It can stay null, so every caller checks it
     * first.
     */
    private InformationDetailNewFrag informationDetailNewFrag;

    /**
     * Records whether the floating bottom bar should reappear when the editor closes. The scroll
     * check and getInfo's completion both set it.
     */
    private boolean isShowBottom;
    /**
     * True while the edit panel is open. The scroll listener and the header callback close the
     * panel only when this is set.
     */
    private boolean isShowEditext;
    /**
     * Stores the id under "extra_infos_id", the key init reads back and the comment screens also
     * receive.
     */
    public static InformationDetailAllFrag newInstance(String infos_id) {
        Bundle args = new Bundle();
        args.putString("extra_infos_id", infos_id);
        InformationDetailAllFrag fragment = new InformationDetailAllFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isShowLoadingView() {
        return true;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected void init(View contentView) {
        // Relies on the arguments set by newInstance; a fragment created another way has none to
        // read here.
        infos_id = getArguments().getString("extra_infos_id");
        UserMgrImpl.getInstance().saveInfoId(infos_id);
        // initView has to run before onPullToRefresh, because getInfo's response callbacks write
        // to head, mAdapter and the listeners that initView sets up.
        initView();
        onPullToRefresh();

        // Only non-guests start the reading countdown and send a view record; guests get neither.
        if (!UserMgrImpl.getInstance().isGuest()) {
            startCountDown(COUNT_DOWN_TOTAL, COUNT_DOWN_INTERVAL);
        }
        if (!UserMgrImpl.getInstance().isGuest()) {
            addViewRecord();
        }
        // Registered last. The three @Subscribe methods then receive GoodCommentEvent,
        // ReportCommentsEvent and GoodInfoEvent until onDestroy unregisters.
        registerEventBus();
    }

    /**
     * Last detail from getInfo. It is null until the first successful load, so sharing before then
     * does nothing.
     */
    private InfoEntity.DetailBean detailBean;

    /**
     * Shares only after the detail has loaded and the user is logged in. The summary is the
     * content with images removed by TextUtil.getDelImgText, then parsed as HTML and flattened to
     * plain text.
     */
    public void onRightIconClick1() {
        if (detailBean == null) {
            return;
        }
        if (UserMgrImpl.getInstance().isLogin()) {
            shareUrlArticle(detailBean.getTitle(), Html.fromHtml(TextUtil.getDelImgText(detailBean.getContent())).toString(), getPicUrl(detailBean.getIcon(), detailBean.getPic_url()), detailBean.getShare_url(), detailBean.getInfos_id());
        }
    }

    /**
     * Picks the share image: the first picture when the list has any, otherwise the icon. For
     * example, ["a","b"] gives "a" and an empty list gives the icon.
     */
    private String getPicUrl(String icon, List<String> mPicUrl) {
        if(ListUtils.isEmpty(mPicUrl)){
            return icon;
        }
        return mPicUrl.get(0);
    }

    private void initView() {
        mAdapter = new BaseQuickAdapter<CommentEntity, BaseViewHolder>(R.layout.compt_comment) {
            @Override
            protected void convert(BaseViewHolder helper, CommentEntity item) {
                // The item view is cast directly, so the root of R.layout.compt_comment must be a
                // CommentCompt.
                CommentCompt compt = (CommentCompt) helper.itemView;

                // Last-row flag: adapter position minus header count is the data index. With one
                // header and three comments, adapter position 3 gives index 2, which equals size -
                // 1, so only that row gets true. commentNum and isMoreComment come from the latest
                // getInfo.
                compt.setData(item, (helper.getAdapterPosition() - mAdapter.getHeaderLayoutCount() == mAdapter.getData().size() - 1), commentNum, isMoreComment);
                compt.setOnCallback(new CommentCompt.OnCallback() {
                    @Override
                    public void onMore() {
                        startActivity(new Intent(getContext(), AllCommentsActivity.class).putExtra("extra_infos_id", infos_id));
                    }

                    @Override
                    public void onCommentsLike() {
                        // Passes the current like state so onCommentLike can choose like or
                        // unlike. The position is turned into a data index because the response
                        // handlers index mAdapter.getData().
                        onCommentLike(item.isLike(), item.getComment_id(), helper.getAdapterPosition() - mAdapter.getHeaderLayoutCount());
                    }

                    @Override
                    public void onCommentsBackLike(int childPosition) {
                        // childPosition indexes this comment's reply list. The parent index uses
                        // the same header-count conversion as above.
                        onCommentBackLike(item.getComment_back_list().get(childPosition).isLike(), item.getComment_back_list().get(childPosition).getComment_back_id(), helper.getAdapterPosition() - mAdapter.getHeaderLayoutCount(), childPosition);
                    }

                    @Override
                    public void onMore(int childPosition) {
                        // Opens the replies screen for this comment, carrying both the article id
                        // and the comment id.
                        startActivity(new Intent(getContext(), AllCommentsBackActivity.class).putExtra("extra_infos_id", infos_id).putExtra("extra_comment_id", item.getComment_id()));
                    }

                    @Override
                    public void onClick(CommentEntity item) {
                        startActivity(new Intent(getContext(), AllCommentsActivity.class).putExtra("extra_infos_id", infos_id));
                    }

                    @Override
                    public void onLongClick(CommentEntity item, View view) {
                        // A long press reported by the component opens a report popup anchored on
                        // the pressed view. Choosing report starts ReportInfoActivity with
                        // extra_type 1 and the comment's back id.
                        ReportPop reportPop = new ReportPop(getActivity());
                        reportPop.setmOnItemClickLinstener(new ReportPop.OnReportClickLinstener() {
                            @Override
                            public void onClick() {
                                startActivity(new Intent(getContext(), ReportInfoActivity.class).putExtra("extra_type", 1).putExtra("extra_id", item.getComment_back_id()));
                            }
                        });
                        reportPop.showPopupWindow(view);
                    }
                });

                // Tapping the row body opens the full comment list, the same target as onMore and
                // onClick.
                compt.setOnClickListener(new View.OnClickListener() {          // 设置点击事件
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getContext(), AllCommentsActivity.class).putExtra("extra_infos_id", infos_id));
                    }
                });
                compt.setOnLongClickListener(new View.OnLongClickListener() {        // 设置长按事件
                    @Override
                    public boolean onLongClick(View v) {
                        // A long press on the whole row reports the top-level comment, with
                        // extra_type 0 and the comment id, anchored on compt.getView().
                        ReportPop reportPop = new ReportPop(getActivity());
                        reportPop.setmOnItemClickLinstener(new ReportPop.OnReportClickLinstener() {
                            @Override
                            public void onClick() {
                                startActivity(new Intent(getContext(), ReportInfoActivity.class).putExtra("extra_type", 0).putExtra("extra_id", item.getComment_id()));
                            }
                        });
                        reportPop.showPopupWindow(compt.getView());
                        // Returning true consumes the long press, so this row's click listener
                        // does not also fire when the finger lifts.
                        return true;
                    }
                });
            }
        };

        // Vertical scrolling is turned off in the layout manager, so the outer ScrollView
        // swipeTarget does all the scrolling and the list moves with the header as one page.
        // scrollFirst depends on this.
        mRecyclerView.setLayoutManager(mLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        head = new HeadInfoView(_mActivity);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        head.setLayoutParams(layoutParams);
        // The header sits at adapter position 0. Keeping it visible together with the empty view
        // lets the article still show when there are no comments.
        mAdapter.setHeaderView(head);
        mAdapter.setHeaderAndEmpty(true);


        swipeTarget.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The floating bar llBottomBottom is hidden while any part of the divider
                // viewLineVisiable is on screen, and shown otherwise. isShowBottom keeps that
                // choice for updateEditTextBodyVisible.
                if (checkIsVisible(viewLineVisiable)) {
                    //分割线可见时隐藏底部栏
                    isShowBottom = false;
                    llBottomBottom.setVisibility(View.GONE);
                } else {
                    isShowBottom = true;
                    llBottomBottom.setVisibility(View.VISIBLE);
                }

                if (!isShowEditext) return;

                // Any vertical movement while the editor is open closes it and clears expressFlag,
                // so it reopens with the keyboard. For example, scrollY 400 after 380 gives 20 and
                // closes it; a horizontal-only change gives 0 and does nothing.
                int distance = scrollY - oldScrollY;
                if (distance != 0) {
                    expressFlag = false;
                    updateEditTextBodyVisible(View.GONE);
                }
            }
        });
        head.setOnCallback(new HeadInfoView.OnCallback() {
            @Override
            public void onCallback() {
                // Touching the header closes an open editor in the same way the scroll listener
                // does.
                if (!isShowEditext) return;

                expressFlag = false;
                updateEditTextBodyVisible(View.GONE);
            }
        });


        expressionView.setOnClickListener(new ExpressionView.OnClickListener() {
            @Override
            public void click(String str) {
                // Inserts the emoji text at the cursor. Focus stays on the field while the
                // keyboard stays hidden, so the emoji panel remains usable.
                int index = editText.getSelectionStart(); //获取光标所在位置
                Editable editable = editText.getText();
                editable.insert(index, str);
                getFocusHideKeyboard();
            }

            @Override
            public void delete() {
                // Sends a key-down and key-up pair with code 67, so the EditText applies its own
                // backspace handling instead of having its text edited here.
                int KEYCODE_DEL = 67;
                KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, KEYCODE_DEL);
                KeyEvent keyEventUp = new KeyEvent(KeyEvent.ACTION_UP, KEYCODE_DEL);
                editText.onKeyDown(KEYCODE_DEL, keyEventDown);
                editText.onKeyUp(KEYCODE_DEL, keyEventUp);
                getFocusHideKeyboard();
            }
        });
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh only calls getInfo; the comment list reloads after getInfo
                // completes.
                onPullToRefresh();
            }
        });

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more does not fetch more comments. It clears the loading state at once and
                // asks the parent to open nextInforsId, which is null until getInfo has seen push
                // info.
                swipeToLoadLayout.setLoadingMore(false);
                if (informationDetailNewFrag != null) {
                    informationDetailNewFrag.update(nextInforsId);
                }
            }
        });
    }

    /**
     * The result comes only from getLocalVisibleRect, which returns true when any part of the view
     * is visible and overwrites rect with the visible area.
     */
    private Boolean checkIsVisible(View view) {
        Rect rect = new Rect(0, 0, 1, 1);
        int[] location = new int[2];
        view.getLocationInWindow(location);
        if (view.getLocalVisibleRect(rect)) {
            return true;
        }
        return false;
    }

    /**
     * Called by the parent. Without it, the next-article actions on load-more, title and time do
     * nothing.
     */
    public void setInformationDetailNewFrag(InformationDetailNewFrag informationDetailNewFrag) {
        this.informationDetailNewFrag = informationDetailNewFrag;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops both indicators so they do not keep spinning on return. Requests already running
        // are not cancelled here.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    protected void onPullToRefresh() {
        getInfo();
    }


    /**
     * 获取焦点并隐藏键盘
     */
    private void getFocusHideKeyboard() {
        // Focus is requested before the keyboard is hidden, so the cursor stays in the field for
        // emoji inserts and deletes.
        editText.requestFocus();
        EditTextUtil.hideSoftKeyboard(editText, getContext());
    }

    /**
     * Inline and floating bars share handlers. Each pair, such as ll_like and ll_like_bottom, maps
     * to one action.
     */
    @OnClick({R.id.iv_switch, R.id.ll_comment_num_bottom, R.id.ll_comment_num, R.id.ll_like_bottom, R.id.ll_like, R.id.tv_edit_bottom, R.id.tv_edit, R.id.tv_submit, R.id.tv_title, R.id.tv_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
            case R.id.tv_time:
                // Title and time show the next article, so tapping either asks the parent to open
                // it.
                if (informationDetailNewFrag != null) {
                    informationDetailNewFrag.update(nextInforsId);
                }
                break;
            case R.id.iv_switch:
                inputMethodOperating();
                break;
            case R.id.ll_comment_num_bottom:
            case R.id.ll_comment_num:
                //定位到评论列表
                scrollFirst();
                break;

            case R.id.ll_like_bottom:
            case R.id.ll_like:
                onLike();
                break;
            case R.id.tv_edit:
            case R.id.tv_edit_bottom:
                // Opening the editor clears earlier text. updateEditTextBodyVisible then picks the
                // keyboard or the emoji panel from expressFlag.
                editText.setText("");
                updateEditTextBodyVisible(View.VISIBLE);
                break;
            case R.id.tv_submit:
                // A user who is not logged in is ignored silently. Only zero-length text is
                // rejected with a toast.
                if (!UserMgrImpl.getInstance().isLogin()) {
                    return;
                }
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    CmToast.show(getContext(), "评论内容不能为空");
                    return;
                }
                postComment(editText.getText().toString());
                break;
            default:
                break;
        }
    }

    /**
     * Showing the panel always hides the floating bar. Hiding restores the bar according to
     * isShowBottom. On open, expressFlag chooses emoji panel or keyboard; GONE hides both. Any
     * other value, such as INVISIBLE, hides rlEditBottom and clears isShowEditext but leaves the
     * keyboard and emoji panel as they were.
     */
    public void updateEditTextBodyVisible(int visibility) {
        rlEditBottom.setVisibility(visibility);

        if (visibility == View.VISIBLE) {
            llBottomBottom.setVisibility(View.GONE);
        } else {
            llBottomBottom.setVisibility(isShowBottom ? View.VISIBLE : View.GONE);
        }

        isShowEditext = visibility == View.VISIBLE;

        if (View.VISIBLE == visibility) {
            if (expressFlag) {
                //隐藏软件盘
                EditTextUtil.hideSoftInput(editText.getContext(), editText);
                expressionView.setVisibility(View.VISIBLE);
            } else {
                //显示软件盘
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
     * expressFlag holds the state before the toggle: true means the emoji panel is up, so this
     * switches to the keyboard. The icon shows the mode the next tap would switch to, and the flag
     * flips at the end so the next tap reverses this one.
     */
    private void inputMethodOperating() {
        editText.requestFocus();
        if (expressFlag) {
            //显示软件盘
            EditTextUtil.showSoftInput(editText.getContext(), editText);
            expressionView.setVisibility(View.GONE);
            ivSwitch.setImageResource(R.mipmap.ic_app_emoj);
        } else {
            //隐藏软件盘
            EditTextUtil.hideSoftKeyboard(editText, getContext());
            expressionView.setVisibility(View.VISIBLE);
            ivSwitch.setImageResource(R.mipmap.im_keyboard);
        }
        expressFlag = !expressFlag;
    }


    /**
     * Guard against double submits. It is cleared in _onComplete or _onError, so a second tap while
     * a post is in flight is ignored.
     */
    private boolean isReplyPublish = true;

    /**
     * On success it clears the text, closes the panel, reloads the article, reports the comment
     * task, and sets isCommentSuccess so requestData's completion scrolls to the comments.
     */
    public void postComment(String replycontent) {

        if (!isReplyPublish) {
            return;
        }
        isReplyPublish = false;

        ZMRepo.getInstance().getInformationRepo().addComment(infos_id, replycontent)
                .subscribe(new RxSubscribe<ResultObjectEntity<ResultEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ResultObjectEntity<ResultEntity> entity) {
                        CmToast.show(getContext(), "评论成功");
                        editText.setText("");
                        expressFlag = false;
                        updateEditTextBodyVisible(View.GONE);
                        onPullToRefresh();

                        TaskUtils.getInstance().finishTask(getContext(), TaskUtils.TASK_COMMENT_ARTICLE, infos_id);

                        // Setting this after onPullToRefresh still works, because the flag is read
                        // only in requestData's completion, which runs after getInfo finishes plus
                        // a 300 ms delay.
                        isCommentSuccess = true;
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

    /**
     * Fire-and-forget: responses and errors are ignored and nothing on screen changes.
     */
    public void addViewRecord() {

        ZMRepo.getInstance().getInformationRepo().addViewRecord(1, infos_id)
                .subscribe(new RxSubscribe<ResultEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ResultEntity entity) {
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                    }

                    @Override
                    protected void _onComplete() {
                    }
                });

    }

    /**
     * isLike and likeNum mirror the server state from getInfo. Like responses and GoodInfoEvent
     * update them, and onLike reads isLike to choose the request.
     */
    private boolean isLike;
    private int likeNum;

    /**
     * Does nothing unless the user is logged in. The request is picked from the cached isLike, not
     * from the icon.
     */
    public void onLike() {
        if (UserMgrImpl.getInstance().isLogin()) {
            if (isLike) {
                delGoodInfo();
            } else {
                goodInfo();
            }
        }
    }

    private void goodInfo() {
        ZMRepo.getInstance().getInformationRepo().goodInfo(infos_id).subscribe(new RxSubscribe<ResultEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void _onNext(ResultEntity entity) {
                CmToast.show(getContext(), "点赞成功");
                isLike = true;
                ivLike.setImageResource(R.mipmap.ic_comments_like);
                ivLikeBottom.setImageResource(R.mipmap.ic_comments_like);
                // The count changes locally and is not read back from the server. The clamp keeps
                // the display at zero or above.
                likeNum++;
                likeNum = likeNum < 0 ? 0 : likeNum;
                tvLike.setText(String.valueOf(likeNum));
                tvLikeBottom.setText(String.valueOf(likeNum));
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
                ivLike.setImageResource(R.mipmap.ic_comments_un_like);
                ivLikeBottom.setImageResource(R.mipmap.ic_comments_un_like);
                likeNum--;
                // Clamped at zero: a displayed 0 goes to -1 and back to 0.
                likeNum = likeNum >= 0 ? likeNum : 0;
                tvLike.setText(String.valueOf(likeNum));
                tvLikeBottom.setText(String.valueOf(likeNum));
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


    //评论数量
    private String commentNum;
    private boolean isMoreComment;
    /**
     * Next article id from getInfo's push info, used by load-more and by taps on title or time.
     */
    private String nextInforsId;
    /**
     * Scrolls swipeTarget to the header's measured height, which is the top of the first comment
     * row because the header is the first adapter item.
     */
    public void scrollFirst() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                swipeTarget.scrollTo(0, head.getMeasuredHeight());
            }
        });

    }

    private void getInfo() {

        // The header receives the entity before any null check, so head.setData also gets a null
        // entity or one without detail.
        ZMRepo.getInstance().getInformationRepo().getInfo(infos_id).subscribe(new RxSubscribe<InfoEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void _onNext(InfoEntity entity) {
                //headerView 数据
                head.setData(entity);
                //评论信息回调
                if (entity != null && entity.getDetail() != null) {
                    commentNum = entity.getDetail().getComment_num();
                    isMoreComment = entity.getDetail().isMoreComment();
                    //adapter 设置评论长度刷新
                    mAdapter.notifyDataSetChanged();
                }
                //info 数据
                if (entity != null && entity.getDetail() != null) {
                    detailBean = entity.getDetail();
                    isLike = entity.getDetail().isLike();
                    ivLike.setImageResource(entity.getDetail().isLike() ? R.mipmap.ic_comments_like : R.mipmap.ic_comments_un_like);
                    ivLikeBottom.setImageResource(!entity.getDetail().isLike() ? R.mipmap.ic_comments_un_like : R.mipmap.ic_comments_like);
                    tvLike.setText("" + entity.getDetail().getPraise_num());
                    tvLikeBottom.setText("" + entity.getDetail().getPraise_num());
                    likeNum = entity.getDetail().getPraise_num();

                    tvCommentsNum.setText("" + entity.getDetail().getComment_num());
                    tvCommentsNumBottom.setText("" + entity.getDetail().getComment_num());
                } else {
                    // A response without detail returns before push info, so the next-article
                    // title and time keep their old text.
                    return;
                }

                if(entity.getPush_info() != null){
                    nextInforsId = entity.getPush_info().getInfos_id();
                    tvTitle.setText(entity.getPush_info().getTitle());
                    // Author name plus a relative time built from create_time, parsed with
                    // "yyyy-MM-dd HH:mm:ss" and compared with the current time.
                    tvTime.setText(entity.getPush_info().getAuthor_name() + " | " +  TimeUtils.getTimeStr(TimeUtils.stringToLong(entity.getPush_info().getCreate_time(),"yyyy-MM-dd HH:mm:ss"),System.currentTimeMillis()));
                }


            }

            @Override
            protected void _onError(String retCode, String retMsg) {
                // On failure the loading view and refresh stop; requestData is not scheduled on
                // this path, so the comments are not reloaded.
                CmToast.show(getContext(), retMsg);
                setLoadingViewGone();
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                }
            }

            @Override
            protected void _onComplete() {
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                }
                // Reveals the bars and the next-article line once the detail has loaded. It also
                // sets isShowBottom to true whatever the divider check last found.
                llBottom.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.VISIBLE);
                isShowBottom = true;
                llBottomBottom.setVisibility(View.VISIBLE);
                setLoadingViewGone();
                // The comment list loads 300 ms after the detail completes. Every refresh,
                // including those after a post or a report, goes through this delay.
                TaskHelper.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestData();
                    }
                }, 300);
            }
        });
    }

    @Override
    protected void requestData() {
        // Replaces the whole list with setNewData. A null entity keeps the old list.
        ZMRepo.getInstance().getInformationRepo().getInfosCommentList(infos_id).subscribe(new RxSubscribe<ListEntity<CommentEntity>>() {

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void _onNext(ListEntity<CommentEntity> entity) {
                if (entity == null) return;

                mAdapter.setNewData(entity.getData());
            }

            @Override
            protected void _onError(String retCode, String retMsg) {
                CmToast.show(getContext(), retMsg);
            }

            @Override
            protected void _onComplete() {
                setLoadingViewGone();
                // Tells the adapter there are no further pages, since this request returns all
                // comments at once.
                mAdapter.loadMoreEnd();
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                }
                // The empty view is built once and reused by later loads.
                if (mAdapter.getEmptyView() == null) {
                    EmptyViewCompt compt = new EmptyViewCompt(getContext())
                            .setEmptyIcon(R.mipmap.ic_empty_account)
                            .setEmptyContent("暂时还没有评论~")
                            .showHeightWarp()
                            .setBackgroundColor();
                    mAdapter.setEmptyView(compt);
                }

                // One-shot flag: after a post, the reload scrolls to the comments once and then
                // clears it.
                if(isCommentSuccess){
                    isCommentSuccess = false;
                    scrollFirst();
                }
            }
        });
    }

    /**
     * Does nothing unless the user is logged in. The current state chooses between the two
     * overloads below.
     */
    public void onCommentLike(boolean isLike, String commentId, int position) {
        if (UserMgrImpl.getInstance().isLogin()) {
            if (isLike) {
                delGoodInfo(commentId, position);
            } else {
                goodInfo(commentId, position);
            }
        }
    }

    private void goodInfo(String commentId, int position) {
        ZMRepo.getInstance().getInformationRepo().goodComment(commentId).subscribe(new RxSubscribe<ResultEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void _onNext(ResultEntity entity) {
                CmToast.show(getContext(), "点赞成功");
                // position is the data index from the row bind and must still point at the same
                // comment when the response arrives. good_id "1" marks it liked, and a count of
                // "4" becomes "5".
                CommentEntity commentEntity = mAdapter.getData().get(position);
                commentEntity.setGood_id("1");
                commentEntity.setGood_num(String.valueOf(MathUtils.getStringToInt(commentEntity.getGood_num()) + 1));
                mAdapter.notifyDataSetChanged();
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

    private void delGoodInfo(String commentId, int position) {
        ZMRepo.getInstance().getInformationRepo().delGoodComment(commentId).subscribe(new RxSubscribe<ResultEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void _onNext(ResultEntity entity) {
                CmToast.show(getContext(), "取消点赞成功");
                CommentEntity commentEntity = mAdapter.getData().get(position);
                // good_id "0" marks the comment unliked, and a count of "5" becomes "4". The whole
                // adapter is then rebound.
                commentEntity.setGood_id("0");
                commentEntity.setGood_num(String.valueOf(MathUtils.getStringToInt(commentEntity.getGood_num()) - 1));
                mAdapter.notifyDataSetChanged();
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

    /**
     * Same dispatch as onCommentLike, for a reply identified by its parent index and
     * childPosition.
     */
    public void onCommentBackLike(boolean isLike, String comment_back_id, int position, int childPosition) {
        if (UserMgrImpl.getInstance().isLogin()) {
            if (isLike) {
                delGoodCommentBack(comment_back_id, position, childPosition);
            } else {
                goodCommentBack(comment_back_id, position, childPosition);
            }
        }
    }

    private void goodCommentBack(String comment_back_id, int position, int childPosition) {
        ZMRepo.getInstance().getInformationRepo().goodCommentBack(comment_back_id).subscribe(new RxSubscribe<ResultEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void _onNext(ResultEntity entity) {
                CmToast.show(getContext(), "点赞成功");
                // Two-level lookup: the parent comment at position, then the reply at
                // childPosition in its reply list.
                CommentEntity commentEntity = mAdapter.getData().get(position);
                CommentEntity commentBack = commentEntity.getComment_back_list().get(childPosition);
                commentBack.setGood_id("1");
                commentBack.setGood_num(String.valueOf(MathUtils.getStringToInt(commentBack.getGood_num()) + 1));
                mAdapter.notifyDataSetChanged();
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

    private void delGoodCommentBack(String comment_back_id, int position, int childPosition) {
        ZMRepo.getInstance().getInformationRepo().delGoodCommentBack(comment_back_id).subscribe(new RxSubscribe<ResultEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void _onNext(ResultEntity entity) {
                CmToast.show(getContext(), "取消点赞成功");
                // Reverses goodCommentBack on the same nested reply: good_id "0" and the count
                // lowered by one.
                CommentEntity commentEntity = mAdapter.getData().get(position);
                CommentEntity commentBack = commentEntity.getComment_back_list().get(childPosition);
                commentBack.setGood_id("0");
                commentBack.setGood_num(String.valueOf(MathUtils.getStringToInt(commentBack.getGood_num()) - 1));
                mAdapter.notifyDataSetChanged();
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

    /**
     * Keeps this list in step with likes made on other screens. isComment chooses between matching
     * top-level comment_id and reply comment_back_id. Only the first match is updated before
     * returning; no match leaves the list as it is. A like event on a comment with "7" sets "1"
     * and "8".
     */
    @Subscribe
    public void onSubscribe(GoodCommentEvent entity) {
        if (entity == null || TextUtils.isEmpty(entity.getId())) {
            return;
        }

        if (entity.isComment()) {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                CommentEntity commentEntity = mAdapter.getData().get(i);
                if (entity.getId().equals(commentEntity.getComment_id())) {
                    commentEntity.setGood_id(!entity.isLike() ? "0" : "1");
                    commentEntity.setGood_num(String.valueOf(entity.isLike() ? (MathUtils.getStringToInt(commentEntity.getGood_num()) + 1) : (MathUtils.getStringToInt(commentEntity.getGood_num()) - 1)));
                    mAdapter.notifyDataSetChanged();
                    return;
                }
            }
        } else {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                CommentEntity commentEntity = mAdapter.getData().get(i);
                if (!ListUtils.isEmpty(commentEntity.getComment_back_list())) {
                    for (int j = 0; j < commentEntity.getComment_back_list().size(); j++) {
                        CommentEntity commentBack = commentEntity.getComment_back_list().get(j);
                        if (entity.getId().equals(commentBack.getComment_back_id())) {
                            commentBack.setGood_id(!entity.isLike() ? "0" : "1");
                            commentBack.setGood_num(String.valueOf(entity.isLike() ? (MathUtils.getStringToInt(commentBack.getGood_num()) + 1) : (MathUtils.getStringToInt(commentBack.getGood_num()) - 1)));
                            mAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
            }
        }
    }

    @Subscribe
    public void onSubscribe(ReportCommentsEvent entity) {
        if (entity == null || TextUtils.isEmpty(entity.getId())) {
            return;
        }
        onPullToRefresh();
    }

    /**
     * Set by a successful post and consumed by requestData's completion.
     */
    private boolean isCommentSuccess;

    //-----------------------------------------------------------
    private Timer mTimer;
    private boolean isEnd;

    /**
     * A non-positive time falls back to 5500 ms. Any running countdown is cancelled first, so
     * there is only one, and calling this again restarts the wait from the beginning.
     */
    public void startCountDown(long time, long count) {
        if (time <= 0) {
            time = COUNT_DOWN_TOTAL;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        mTimer = new Timer(time, count);
        mTimer.start();
    }

    @Subscribe
    public void onSubscribe(GoodInfoEvent entity) {
        if (entity == null) return;

        isLike = entity.isLike();
        ivLike.setImageResource(isLike ? R.mipmap.ic_comments_like : R.mipmap.ic_comments_un_like);
        ivLikeBottom.setImageResource(!isLike ? R.mipmap.ic_comments_un_like : R.mipmap.ic_comments_like);
        likeNum = entity.getLikeNum();
        tvLike.setText(String.valueOf(likeNum));
        tvLikeBottom.setText(String.valueOf(likeNum));

    }

    @Override
    public void onDestroy() {
        // The timer is cancelled so onFinish cannot report the reading task after destruction. The
        // event bus is unregistered before the base class tears down.
        isEnd = true;
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        unRegisterEventBus();
        super.onDestroy();
    }

    /**
     * Only the end of the countdown matters: onFinish reports the reading task for this article.
     */
    private class Timer extends CountDownTimer {

        Timer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            TaskUtils.getInstance().finishTask(getContext(), TaskUtils.TASK_READ_ARTICLE, infos_id);
        }
    }

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view built by the base class. All bound views depend
        // on this call.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releases the bindings after the base class has torn down the view.
        unbinder.unbind();
    }
}

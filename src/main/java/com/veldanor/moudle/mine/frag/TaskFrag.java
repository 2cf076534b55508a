/*
 * Drives the task-center screen: a list of daily tasks, a row of activity treasure boxes with a
 * progress bar plus one overall box, and an optional grid of games. On init, and again each time
 * the fragment becomes visible, it requests the task list and the box list from ZMRepo's mine
 * repository, and each response refills its own BaseQuickAdapter. Clicking a task routes on its id
 * to the sign dialog, sharing, article, forecast or web screens. Clicking a claimable box calls
 * addTboxAward, which shows the awards and then reloads the boxes. Several callbacks share state:
 * the share info from the task list, the open sign dialog, and the overall box's name and
 * claimable flag.
 */
package com.veldanor.moudle.mine.frag;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.base.BaseShareFragment;
import com.veldanor.dialog.SignDialog;
import com.veldanor.dialog.TaskBoxMoreDialog;
import com.veldanor.moudle.forecast.act.ForecastMainActivity;
import com.veldanor.moudle.information.act.InformationListActivity;
import com.veldanor.moudle.login.inter.UserMgrImpl;
import com.veldanor.moudle.main.act.H5Activity;
import com.veldanor.moudle.mine.utils.TaskUtils;
import com.veldanor.moudle.mine.view.TaskCompt;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.ResultEntity;
import com.dorberel.base.entity.even.H5FlushEvent;
import com.dorberel.base.entity.mine.BoxEntity;
import com.dorberel.base.entity.mine.GameEntity;
import com.dorberel.base.entity.mine.ShareInfoEntity;
import com.dorberel.base.entity.mine.SignEntity;
import com.dorberel.base.entity.mine.TaskEntity;
import com.dorberel.base.entity.mine.TaskResultEntity;
import com.dorberel.base.utils.BitmapHelper;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.utils.ListUtils;
import com.dorberel.base.utils.MathUtils;
import com.dorberel.base.utils.SharePreferenceUtil;
import com.dorberel.base.view.CmTaskToast;
import com.dorberel.base.view.CmToast;
import com.dorberel.base.view.EmptyViewCompt;
import com.dorberel.base.widget.RoundImageView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @des 任务中心
 */
@LayoutRes(resId = R.layout.frag_task)
public class TaskFrag extends BaseShareFragment {

    /**
     * Set in onCreateView and released in onDestroyView, so onDestroyView relies on onCreateView
     * having run first.
     */
    Unbinder unbinder;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rv_box)
    RecyclerView rvBox;
    @BindView(R.id.rv_game)
    RecyclerView rvGame;
    @BindView(R.id.ll_game)
    RelativeLayout llGame;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_all_active)
    TextView tvAllActive;
    @BindView(R.id.tv_j_money)
    TextView tvJMoney;
    @BindView(R.id.tv_game_title)
    TextView tvGameTitle;
    @BindView(R.id.view_line_gane)
    View viewLineGane;
    @BindView(R.id.iv_all_active)
    ImageView ivAllActive;
    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Adapter for the task rows; requestData replaces its data and installs its empty view.
     */
    private BaseQuickAdapter<TaskEntity, BaseViewHolder> mAdapter;
    /**
     * Adapter for the individual treasure boxes; getTboxList reattaches it to rvBox with a new
     * layout manager on each response.
     */
    private BaseQuickAdapter<BoxEntity.BoxBean, BaseViewHolder> mBoxAdapter;
    private BaseQuickAdapter<GameEntity, BaseViewHolder> mGameAdapter;
    /**
     * Non-null only while a sign dialog created by requestSignData is alive; the dialog's dismiss
     * callback sets it back to null.
     */
    private SignDialog signDialog;
    /**
     * Filled from the task list response; the share task in jump does nothing until this has
     * arrived.
     */
    private ShareInfoEntity shareInfoEntity;
    /**
     * Name of the overall box from the last box response, sent with box type "1" when the overall
     * box is claimed.
     */
    private String boxAllName;
    /**
     * True only when the last box response had t_box_open equal to 1; it decides whether clicking
     * the overall box claims it or shows a toast.
     */
    private boolean isClickAllBox = false;
    private int i = 0;


    @Override
    protected String getTitle() {
        return "任务中心";
    }


    /**
     * Asks the base fragment for a loading view; requestData hides it again with
     * setLoadingViewGone on both completion and error.
     */
    @Override
    protected boolean isShowLoadingView() {
        return true;
    }

    /**
     * Adapters must exist before any response arrives, so initView runs before the requests. The
     * task list and the box list are always requested.
     */
    @Override
    protected void init(View contentView) {

        initView();
        requestData();
        // The game grid is requested only when neither audit status is set; otherwise the game
        // section and its divider are hidden and no game request is made.
        if (!UserMgrImpl.getInstance().isAuditStatues() && !UserMgrImpl.getInstance().isAuditStatues2())
            requestGameData();
        else {
            llGame.setVisibility(View.GONE);
            viewLineGane.setVisibility(View.GONE);
        }
        getTboxList();
    }


    /**
     * Reloads tasks and boxes whenever the fragment is shown again, so that claims or sign-ins
     * made elsewhere are reflected.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // These are null until the views are bound and initView has run, so a visibility event
        // that arrives before init is ignored.
        if (tvJMoney == null || mBoxAdapter == null) return;
        // A guest user makes the host activity finish.
        if (UserMgrImpl.getInstance().isGuest() && _mActivity != null) {
            _mActivity.finish();
        }
        requestData();
        getTboxList();

    }

    /**
     * Fills the user header and builds all three adapters; only the task list and the game grid
     * are attached here, while rvBox gets its adapter in getTboxList.
     */
    private void initView() {

        if (UserMgrImpl.getInstance().getUser() != null) {
            BitmapHelper.bind(ivHead, UserMgrImpl.getInstance().getUser().getUser_pic());
            tvName.setText(UserMgrImpl.getInstance().getUser().getUser_name());
        }

        // Each box row shows its activity threshold. The value of receive selects the state: 0
        // means not yet reached, 1 means ready to claim, 2 means already opened.
        mBoxAdapter = new BaseQuickAdapter<BoxEntity.BoxBean, BaseViewHolder>(R.layout.item_task_box) {
            @Override
            protected void convert(BaseViewHolder helper, final BoxEntity.BoxBean item) {
                TextView tvTitle = helper.getView(R.id.tv_number);
                ImageView ivBox = helper.getView(R.id.iv_box);
                tvTitle.setText(item.getAct_num());
                // Thresholds of boxes with receive above 0 use the dark text colour, and those not
                // yet reached are grey.
                tvTitle.setTextColor(getResources().getColor(item.getReceive() > 0 ? R.color.txt_0e0e0e : R.color.txt_a1a1a1));
                // INVISIBLE rather than GONE, so a box with no threshold text still keeps its
                // place in the row.
                ivBox.setVisibility(TextUtils.isEmpty(item.getAct_num()) ? View.INVISIBLE : View.VISIBLE);
                // A fresh shaking animation is attached on each bind. Only a claimable box
                // (receive 1) starts it, and every other state cancels it.
                final Animation rotateAnimation = shakeAnimation(10);
                ivBox.setAnimation(rotateAnimation);
                switch (item.getReceive()) {
                    default:
                        ivBox.setImageResource(R.mipmap.ic_task_box);
                        rotateAnimation.cancel();
                        break;
                    case 1:
                        ivBox.setImageResource(R.mipmap.ic_task_box);
                        rotateAnimation.start();
                        break;

                    case 2:
                        ivBox.setImageResource(R.mipmap.ic_task_box_open);
                        rotateAnimation.cancel();
                        break;
                }
                // The click reads receive at click time. Only state 1 sends a claim, as box type
                // "2" with this box's name; states 0 and 2 show a toast, and any other value does
                // nothing.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (item.getReceive()) {
                            case 0:
                                CmToast.show(getContext(), getResources().getString(R.string.toast_task_1));
                                break;
                            case 1:
                                addTboxAward("2", item.getBox_name());
                                break;
                            case 2:
                                CmToast.show(getContext(), getResources().getString(R.string.toast_task_2));
                                break;
                        }
                    }
                });
            }
        };

        // Each task row is a TaskCompt view; setData also receives whether this row is the last
        // one in the current data.
        mAdapter = new BaseQuickAdapter<TaskEntity, BaseViewHolder>(R.layout.compt_task) {
            @Override
            protected void convert(BaseViewHolder helper, final TaskEntity item) {
                TaskCompt compt = (TaskCompt) helper.itemView;
                compt.setData(item, helper.getAdapterPosition() == mAdapter.getData().size() - 1);
                compt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // Clicks on finished tasks are ignored, so only unfinished tasks route
                        // through jump.
                        if (item.isFinish()) return;

                        jump(item.getId(), item.getJump_url());
                    }
                });
            }
        };
        // Vertical scrolling is switched off on this list's layout manager, which leaves scrolling
        // to the scroll_view that scrollDown also moves.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(mAdapter);

        // Each game cell shows the game's name and icon; clicking it starts gameLogin with that
        // game's access value.
        mGameAdapter = new BaseQuickAdapter<GameEntity, BaseViewHolder>(R.layout.item_mine_game_list) {
            @Override
            protected void convert(BaseViewHolder helper, final GameEntity item) {
                TextView tvTitle = helper.getView(R.id.tv_content);
                ImageView ivIcon = helper.getView(R.id.iv_icon);
                tvTitle.setText(item.getGame_name());
                BitmapHelper.bind(ivIcon, item.getGame_pic_url());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gameLogin(item.getGame_access());
                    }
                });
            }
        };
        // A four-column grid whose own vertical scrolling is disabled, in the same way as the task
        // list.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        rvGame.setLayoutManager(linearLayoutManager);
        rvGame.setAdapter(mGameAdapter);
    }

    /**
     * Handles the overall box. The claimable flag comes from the most recent box response, so
     * before any response it is false and the click only shows a toast.
     */
    @OnClick({R.id.rv_all_box})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rv_all_box:
                if (isClickAllBox) {
                    addTboxAward("1", boxAllName);
                } else {
                    CmToast.show(getContext(), getResources().getString(R.string.toast_task_1));
                }
                break;
        }
    }

    /**
     * Toggles the game section's visibility together with its divider from the response: both are
     * shown only when the game list is non-empty.
     */
    private void requestGameData() {
        ZMRepo.getInstance().getMineRepo().getGameList()
                .subscribe(new RxSubscribe<ListEntity<GameEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ListEntity<GameEntity> entity) {
                        if (entity == null) return;
                        llGame.setVisibility(ListUtils.isEmpty(entity.getData()) ? View.GONE : View.VISIBLE);
                        viewLineGane.setVisibility(!ListUtils.isEmpty(entity.getData()) ? View.VISIBLE : View.GONE);

                        mGameAdapter.setNewData(entity.getData());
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
     * Does nothing unless the user is logged in.
     */
    private void gameLogin(String gameAccess) {
        if (!UserMgrImpl.getInstance().isLogin()) return;
        ZMRepo.getInstance().getMineRepo().gameLogin(gameAccess)
                .subscribe(new RxSubscribe<ResultEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ResultEntity entity) {
                        if (entity == null) return;
                        // Saves the domain, access and token returned for the game under
                        // preference keys, then opens the game URL in H5Activity.
                        SharePreferenceUtil.savePreference(getContext(), "domain ", entity.getDomain());
                        SharePreferenceUtil.savePreference(getContext(), "access ", entity.getAccess());
                        SharePreferenceUtil.savePreference(getContext(), "token ", entity.getToken());
                        startActivity(new Intent(getContext(), H5Activity.class).putExtra("url", entity.getGame_url()));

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
     * Loads the sign-in history. If a sign dialog is already alive it only receives the new data;
     * otherwise a new dialog is created and shown.
     */
    private void requestSignData() {
        ZMRepo.getInstance().getMineRepo().userSignLog()
                .subscribe(new RxSubscribe<ListEntity<SignEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ListEntity<SignEntity> entity) {
                        if (entity == null) return;
                        // Reusing the open dialog avoids stacking a second sign dialog when the
                        // history is reloaded while one is showing.
                        if (signDialog != null) {
                            signDialog.setUpdate(entity.getData());
                            return;
                        }
                        // The cast requires getData to return an ArrayList; any other List type
                        // would throw ClassCastException here.
                        ArrayList<SignEntity> dataList = (ArrayList<SignEntity>) entity.getData();
                        // The callback links the dialog back to this fragment: dismiss clears the
                        // field so the next request builds a new dialog, and sign either signs in
                        // or closes the dialog and hands the code to shareUrl.
                        signDialog = SignDialog.getInstance(dataList).setCallback(new SignDialog.OnClickCallback() {
                            @Override
                            public void dismiss() {
                                signDialog = null;
                            }

                            @Override
                            public void sign(String code, boolean isSign) {
                                if (isSign) {
                                    signLog(code);
                                } else {
                                    if (signDialog != null) {
                                        signDialog.dismiss();
                                    }

                                    shareUrl(code);
                                }
                            }
                        });
                        signDialog.show(getFragmentManager(), "");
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
     * Replaces the task rows and keeps the share info for the share task. The empty view is
     * created on the first completion only, because later completions find one already set.
     */
    @Override
    protected void requestData() {
        ZMRepo.getInstance().getMineRepo().taskList()
                .subscribe(new RxSubscribe<ListEntity<TaskEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ListEntity<TaskEntity> entity) {
                        if (entity == null || mAdapter == null) return;
                        mAdapter.setNewData(entity.getData());
                        shareInfoEntity = entity.getShare_info();
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        CmToast.show(getContext(), retMsg);
                        setLoadingViewGone();
                    }

                    // The loading view is hidden both here and in _onError, so it goes away
                    // whether the request succeeds or fails.
                    @Override
                    protected void _onComplete() {
                        setLoadingViewGone();

                        if (mAdapter.getEmptyView() == null) {
                            EmptyViewCompt emptyView = new EmptyViewCompt(getContext());
                            emptyView
                                    .setEmptyIcon(R.mipmap.ic_empty_task)
                                    .setEmptyContent("赞，你已经完成本日全部任务，请明日再来");
                            mAdapter.setEmptyView(emptyView);
                        }

                    }
                });
    }

    /**
     * After a successful sign-in, shows the award toast and reloads both the task list and the box
     * list, because signing can change task state and activity totals.
     */
    @Override
    protected void signLog(String code) {
        ZMRepo.getInstance().getMineRepo().signLog(code)
                .subscribe(new RxSubscribe<TaskEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(TaskEntity entity) {
                        CmTaskToast.show(getContext(), entity.getAward_data());
                        requestData();
                        getTboxList();
                        // Notifies EventBus subscribers of H5FlushEvent so that other screens can
                        // refresh after the sign-in.
                        EventBus.getDefault().post(new H5FlushEvent());
                        if (signDialog != null)
                            signDialog.dismiss();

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
     * Rebuilds the box row from the response: the layout, the overall box header, the progress bar
     * and the box items.
     */
    protected void getTboxList() {
        ZMRepo.getInstance().getMineRepo().getTboxList()
                .subscribe(new RxSubscribe<BoxEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(BoxEntity entity) {
                        if (entity == null) return;
                        // GridLayoutManager needs a span count of at least 1
                        int spanCount = ListUtils.isEmpty(entity.getBox()) ? 1 : entity.getBox().size();
                        // One span per box places every box in a single row. A new layout manager
                        // is set on each response because the box count can change.
                        GridLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), spanCount) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        };

                        rvBox.setLayoutManager(linearLayoutManager);

                        rvBox.setAdapter(mBoxAdapter);

                        if (entity.getTotal_box() != null) {

                            // The prefix 总活跃： is four characters long, so the current activity
                            // value starts at index 4. For example, act_num "35" and need "100"
                            // give 总活跃：35/100, and the span colours characters 4 to 5.
                            String text = String.format("总活跃：%1$s/%2$s", entity.getTotal_box().getAct_num(), entity.getTotal_box().getT_box_need_act_num());
                            SpannableString styledText = new SpannableString(text);

                            // An empty act_num gives a zero-length span, so nothing is coloured.
                            styledText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.fc_1C98FF)), 4,
                                    4 + (TextUtils.isEmpty(entity.getTotal_box().getAct_num()) ? 0 : entity.getTotal_box().getAct_num().length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvAllActive.setText(styledText);
                            ivAllActive.setImageResource(getBoxImag(entity.getTotal_box().getBox_name()));
                            boxAllName = entity.getTotal_box().getBox_name();
                            final Animation rotateAnimation = shakeAnimation(10);

                            ivAllActive.setAnimation(rotateAnimation);
                            // The same t_box_open value both enables the claim in onClick and
                            // decides whether the overall box shakes.
                            isClickAllBox = entity.getTotal_box().getT_box_open() == 1;
                            if (isClickAllBox) {
                                rotateAnimation.start();
                            } else {
                                rotateAnimation.cancel();
                            }

                            tvJMoney.setText(entity.getTotal_box().getJ_money());
                        }
                        // An empty box list returns before the progress bar and the box adapter
                        // are touched, so both keep what they showed before.
                        if (ListUtils.isEmpty(entity.getBox())) return;
                        progressBar.setProgress(getProgress(entity.getBox(), entity.getUser_act_num()));
                        mBoxAdapter.setNewData(entity.getBox());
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
     * Claims a box: type "1" is sent for the overall box and "2" for a single box. Awards appear
     * in TaskBoxMoreDialog and the boxes are then reloaded to show their new state.
     */
    protected void addTboxAward(String box_type, String box_name) {
        ZMRepo.getInstance().getMineRepo().addTboxAward(box_type, box_name)
                .subscribe(new RxSubscribe<ListEntity<TaskResultEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ListEntity<TaskResultEntity> entity) {
                        // A missing or empty award list shows nothing and skips the reload.
                        if (entity == null || ListUtils.isEmpty(entity.getAward_data())) return;
                        ArrayList<TaskResultEntity> dataList = (ArrayList<TaskResultEntity>) entity.getAward_data();
                        TaskBoxMoreDialog.getInstance(dataList).show(getFragmentManager(), "");
                        getTboxList();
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
     * Routes a task click by id. The id must be non-null, because a switch on a null String throws
     * NullPointerException.
     */
    private void jump(String id, String url) {
        switch (id) {
            case TaskUtils.TASK_SHARE_RECORD:
                // The share task needs the share info from requestData; until that arrives the
                // click is ignored.
                if (shareInfoEntity == null) return;
                shareIncome(shareInfoEntity.getUser_name(), shareInfoEntity.getUser_pic(),
                        shareInfoEntity.getInvite_code(), shareInfoEntity.getApp_url(), shareInfoEntity.getMoney());
                break;
            case TaskUtils.TASK_READ_ARTICLE:
            case TaskUtils.TASK_COMMENT_ARTICLE:
            case TaskUtils.TASK_SHARE_ARTICLE:
            case TaskUtils.TASK_COLLECT_ARTICLE:
                startActivity(new Intent(getContext(), InformationListActivity.class));
                break;
            case TaskUtils.TASK_SIGN:
                requestSignData();
                break;
            case TaskUtils.TASK_GAME:
                scrollDown();
                break;
            case TaskUtils.TASK_FORECAST_ARTICLE:
                startActivity(new Intent(getContext(), ForecastMainActivity.class));
                break;
            default:

                // Any id without its own case opens the task's jump_url in H5Activity.
                getActivity().startActivity(new Intent(_mActivity, H5Activity.class).putExtra("url", url));
                break;
        }
    }

    /**
     * Maps the user's activity onto a 0–100 bar split into equal segments, one per box. Example
     * with thresholds 20, 40, 60, 80 and curr 50: k becomes 2, the partial part is
     * (50-40)*100/4/(60-40) = 12, and adding the two full segments gives 50+12 = 62, so 59 is
     * returned.
     */
    private int getProgress(List<BoxEntity.BoxBean> dataList, int curr) {

        // Zero activity returns 0 directly, without the offset applied at the end.
        if (curr == 0) return 0;
        int k = 0;
        // Finds k, the index of the first box whose threshold is above curr. If no threshold is
        // above curr, k stays 0, and the check on the last threshold below then returns 100.
        for (int i = 0; i < dataList.size(); i++) {
            if (curr < MathUtils.getStringToInt(dataList.get(i).getAct_num())) {
                k = i;
                break;
            }
        }

        // Reaching or passing the last box's threshold fills the bar completely.
        if (k >= dataList.size() || curr >= MathUtils.getStringToInt(dataList.get(dataList.size() - 1).getAct_num()))
            return 100;
        int a;
        // Inside the first segment the fraction is taken from zero, using float arithmetic that is
        // truncated only by the cast. For example, curr 10 with first threshold 20 and four boxes
        // gives 1000/4/20 = 12.
        if (k == 0) {
            a = (int) ((float) curr * 100 / dataList.size() / MathUtils.getStringToInt(dataList.get(k).getAct_num()));
        } else {
            // Integer division truncates at each step, so the partial segment is rounded down; the
            // full segments below k are then added as k times 100/size.
            a = (curr - MathUtils.getStringToInt(dataList.get(k - 1).getAct_num())) * 100 / dataList.size() / (MathUtils.getStringToInt(dataList.get(k).getAct_num())
                    - MathUtils.getStringToInt(dataList.get(k - 1).getAct_num()));
            a = (int) ((1 / (float) dataList.size() * k * 100) + a);
        }

        // The result is always lowered by 3 points, as in 62 becoming 59.
        return a - 3;
    }


    /**
     * Box names "1", "2" and "3" each select their own overall-box image; an empty or any other
     * name falls back to the first image.
     */
    private int getBoxImag(String boxName) {
        if (TextUtils.isEmpty(boxName)) {
            return R.mipmap.ic_task_all_box_1;
        }
        switch (boxName) {
            case "1":
                return R.mipmap.ic_task_all_box_1;
            case "2":
                return R.mipmap.ic_task_all_box_2;
            case  "3":
                return R.mipmap.ic_task_all_box_3;
            default:
                return R.mipmap.ic_task_all_box_1;
        }
    }

    /**
     * Builds the box shaking animation. CycleInterpolator(counts) swings the rotation back and
     * forth counts times within each 3000 ms run, and INFINITE repeat keeps it going until
     * cancelled.
     */
    private Animation shakeAnimation(int counts) {
        // Type 1 is Animation.RELATIVE_TO_SELF, so the pivot is the view's centre. With the cycle
        // interpolator the angle moves between -20 and +20 degrees.
        Animation translateAnimation = new RotateAnimation(0, 20, 1, 0.5f, 1, .5f);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setRepeatCount(Animation.INFINITE);
        translateAnimation.setDuration(3000);
        return translateAnimation;
    }

    /**
     * Used by the game task to move the page to its bottom.
     */
    private void scrollDown() {
        // Posting the scroll runs it after pending layout, so fullScroll measures the final
        // content height.
        scrollView.post(new Runnable() {
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    /**
     * Binds the ButterKnife fields to the root view returned by the base class and keeps the
     * Unbinder for onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Releases the view bindings once the base class has torn down the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}

/*
 * Top-level match screen with two ViewPager pages, hot matches and guessing, switched from two
 * title tabs. Changing pages restyles the tabs and tells an outer IMatchFlushCallback whether to
 * show its flush control. Each child page reports through this class's updateMatchTab, and the
 * guess page's value is inverted before it is passed on. The guess tab appears only when the user
 * is not in audit status and guessing is enabled. Tapping the guess tab while it is already
 * selected opens a league picker built from the guess page's leagues. Views are bound in
 * onCreateView and unbound in onDestroyView.
 */
package com.veldanor.moudle.main.frag;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.veldanor.R;
import com.veldanor.dialog.SelectMatchTypePop;
import com.veldanor.moudle.login.inter.UserMgrImpl;
import com.veldanor.moudle.main.inter.IMatchFlushCallback;
import com.veldanor.moudle.mine.act.MyMessageActivity;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.adapter.FragmentAdapter;
import com.dorberel.base.entity.ResultEntity;
import com.dorberel.base.entity.ResultObjectEntity;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.utils.ListUtils;
import com.dorberel.base.utils.StatusBarUtil;

import io.reactivex.disposables.Disposable;

@LayoutRes(resId = R.layout.frag_match)
public class MatchFrag extends BaseFragment implements IMatchFlushCallback {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_hot_match)
    TextView tvHotMatch;
    @BindView(R.id.tv_guess)
    TextView tvGuess;
    @BindView(R.id.ll_guess)
    LinearLayout llGuess;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.iv_arrows)
    ImageView ivArrows;
    @BindView(R.id.view_unread_num)
    View viewUnreadNum;

    private FragmentAdapter adapter;
    private MatchHot1Frag matchHotFrag;
    private MatchGuessFrag matchGuessFrag;

    Unbinder unbinder;

    /**
     * Outer listener that receives the flush-visibility flag; it may be null, so every use is
     * checked.
     */
    private IMatchFlushCallback onCallback;

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected void init(View contentView, Bundle savedInstanceState) {
        StatusBarUtil.setStatusTextColor(true, getActivity());

        // Adding order sets the page indexes, 0 hot and 1 guess, which change, flush, updateTab
        // and onClick all rely on.
        adapter = new FragmentAdapter(getChildFragmentManager());
        adapter.addFragment(matchHotFrag = new MatchHot1Frag(), "热门赛事");
        adapter.addFragment(matchGuessFrag = new MatchGuessFrag(), "赛事竞猜");

        viewPager.setAdapter(adapter);
        // With two pages the limit is 1, so both child fragments stay alive when switching instead
        // of being rebuilt.
        viewPager.setOffscreenPageLimit(adapter.getCount() - 1);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                change(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Both children report their state to updateMatchTab here rather than to the outer
        // callback directly.
        matchHotFrag.setOnCallback(this);
        matchGuessFrag.setOnCallback(this);
    }

    /**
     * 0：热门赛事  1：赛事竞猜
     *
     * @param position
     */
    public void setCurrPosition(int position) {
        // Page switching is blocked under the same condition that hides the guess tab in
        // onSupportVisible.
        if (UserMgrImpl.getInstance().isAuditStatues()
                || !UserMgrImpl.getInstance().isGuess())
            return;
        if (viewPager != null)
            viewPager.setCurrentItem(position);
    }

    public void flush() {
        // Only the visible page is refreshed.
        if (viewPager.getCurrentItem() == 0){
            matchHotFrag.flush();
        }else {
            matchGuessFrag.flush();
        }
    }

    private void change(int type) {
        // The selected tab is drawn at 22sp in the highlight color and the other at 18sp; the
        // arrow shows only on the guess page.
        tvHotMatch.setTextColor(getResources().getColor(type == 0 ? R.color.fc_1C98FF : R.color.txt_0e0e0e));
        tvHotMatch.setTextSize(TypedValue.COMPLEX_UNIT_SP, type == 0 ? 22 : 18);
        tvGuess.setTextColor(getResources().getColor(type == 1 ? R.color.fc_1C98FF : R.color.txt_0e0e0e));
        tvGuess.setTextSize(TypedValue.COMPLEX_UNIT_SP, type == 1 ? 22 : 18);
        ivArrows.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        if (onCallback != null) {
            // The guess page's flag is inverted, e.g. isShowToday true on page 1 sends false to
            // the outer callback.
            if (type == 0)
                onCallback.updateMatchTab(matchHotFrag.isShowToday());
            else
                onCallback.updateMatchTab(!matchGuessFrag.isShowToday());
        }
    }

    public void updateTab() {
        if (onCallback != null) {
            if (viewPager.getCurrentItem() == 0) {
                onCallback.updateMatchTab(matchHotFrag.isShowToday());
            } else {
                onCallback.updateMatchTab(!matchGuessFrag.isShowToday());
            }
        }
    }

    @OnClick({R.id.tv_hot_match, R.id.ll_guess, R.id.iv_message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_hot_match:   //热门赛事
                viewPager.setCurrentItem(0);
                break;
            case R.id.ll_guess:   //赛事竞猜
                // A second tap on the already selected guess tab opens the league picker instead
                // of switching pages.
                if (viewPager.getCurrentItem() == 1) {
                    typeChange();
                } else {
                    viewPager.setCurrentItem(1);
                }
                break;

            case R.id.iv_message: //跳转消息界面
                if (UserMgrImpl.getInstance().isLogin())
                    startActivity(new Intent(getContext(), MyMessageActivity.class));
                break;
        }
    }

    private void typeChange() {
        // With no leagues there is nothing to pick, so the popup is not shown and the arrow stays
        // unchanged.
        if (matchGuessFrag == null || ListUtils.isEmpty(matchGuessFrag.getLeagues()))
            return;

        // The arrow points up while the popup is open; onDismiss sets it back.
        ivArrows.setImageResource(R.mipmap.ic_guess_top);

        // The popup is created on the first open with the leagues at that moment; later opens
        // reuse the same instance.
        if (pop == null) {
            pop = new SelectMatchTypePop(_mActivity,
                    matchGuessFrag.getLeagues())
                    .setmOnItemClickLinstener(new SelectMatchTypePop.OnClickCallback() {
                        @Override
                        public void onSure(String type) {
                            // The chosen type is passed to the guess page, which reloads with it.
                            matchGuessFrag.onFlush(type);
                        }

                        @Override
                        public void onDismiss() {
                            ivArrows.setImageResource(R.mipmap.ic_guess_down);
                        }
                    });
        }
        pop.showPopupWindow(llTitle);
    }

    private SelectMatchTypePop pop;

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // INVISIBLE rather than GONE keeps the tab's space in the title row. This is checked on
        // every visibility change, so an updated user state applies when the screen returns.
        llGuess.setVisibility(!UserMgrImpl.getInstance().isAuditStatues() && UserMgrImpl.getInstance().isGuess()
                ? View.VISIBLE : View.INVISIBLE);
    }

    private void getUnreadNum() {
        // Guests get no request, so the unread dot stays as it is.
        if (UserMgrImpl.getInstance().isGuest()) {
            return;
        }

        ZMRepo.getInstance().getMineRepo().getUnreadNum()
                .subscribe(new RxSubscribe<ResultObjectEntity<ResultEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ResultObjectEntity<ResultEntity> entity) {
                        // The dot changes only when a result with data arrives; failed requests
                        // and empty responses leave it unchanged.
                        if (entity == null || entity.getData() == null)
                            return;
                        if (viewUnreadNum != null)
                            viewUnreadNum.setVisibility(entity.getData().isUnreadNum() ? View.VISIBLE : View.INVISIBLE);
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {

                    }

                    @Override
                    protected void _onComplete() {

                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife binds the @BindView fields here; they are null until this call and after the
        // unbind in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void setOnCallback(IMatchFlushCallback onCallback) {
        this.onCallback = onCallback;
    }

    @Override
    public void updateMatchTab(boolean isShowFlush) {
        if (onCallback != null) {
            // Applies the same page-based inversion as change, so both paths report consistently.
            onCallback.updateMatchTab(viewPager.getCurrentItem() == 0 ? isShowFlush : !isShowFlush);
        }
    }
}

/*
 * Shows a player's detail screen: a header filled by one playerHead request, and a three-page
 * ViewPager of match records, player data and heroes, switched by tab strips. Each page fragment
 * is built from the same player_id and type read from this fragment's arguments. Taps on a tab and
 * swipes between pages both go through change, which keeps the three tab labels and underline
 * views in step with the current page. The view fields are assigned by ButterKnife.bind in
 * onCreateView and cleared again by unbind in onDestroyView.
 */
package com.veldanor.moudle.data.frag;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.veldanor.R;
import com.veldanor.moudle.main.view.TabTextView;
import com.veldanor.moudle.mine.view.GradientColorTextView;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.adapter.FragmentAdapter;
import com.dorberel.base.entity.data.DataPlayerDetailHeadEntity;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.BitmapHelper;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.view.CmToast;
import com.dorberel.base.widget.RoundImageView;

import io.reactivex.disposables.Disposable;

@LayoutRes(resId = R.layout.frag_data_player_detail)
public class DataPlayerDetailFrag extends BaseFragment {


    /**
     * Argument key for the player id; the page fragments write and read the same literal string in
     * their own arguments, so changing this value does not change theirs.
     */
    public static final String EXTRA_PLAYER_ID = "extra_player_id";
    /**
     * Handle returned by ButterKnife.bind; its unbind nulls every view field below and detaches
     * the three tab click listeners.
     */
    Unbinder unbinder;
    /**
     * These view fields carry no annotations; DataPlayerDetailFrag_ViewBinding assigns them by id,
     * so they stay null until binding has run.
     */
    RoundImageView ivHead;
    TextView tvName;
    ImageView ivCountryImg;
    TextView tvCountry;
    GradientColorTextView tvAllNum;
    GradientColorTextView tvWinNum;
    GradientColorTextView tvLoseNum;
    GradientColorTextView tvWinRote;
    TabTextView tvGameRecord;
    View viewGameRecordSelect;
    LinearLayout llGameRecord;
    TabTextView tvPlayerInfo;
    View viewPlayerInfoSelect;
    LinearLayout llPlayerInfo;
    ViewPager viewPager;
    TabTextView tvHero;
    View viewHeroSelect;
    LinearLayout llHero;

    /**
     * Holds the pages in the order match, data, hero; the indexes 0, 1 and 2 used in onClick and
     * change depend on this order.
     */
    private FragmentAdapter adapter;

    private String player_id;

    /**
     * Passed unchanged to the header request and to every page fragment.
     */
    private String type;

    /**
     * Both values go into the arguments so init can read them back.
     */
    public static DataPlayerDetailFrag newInstance(String id, String type) {
        Bundle args = new Bundle();
        args.putString(EXTRA_PLAYER_ID, id);
        args.putString("extra_type", type);
        DataPlayerDetailFrag fragment = new DataPlayerDetailFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return "选手详情";
    }

    @Override
    protected boolean isShowLoadingView() {
        // The loading view stays up until requestData's error or completion callback hides it.
        return true;
    }

    @Override
    protected void init(View rootView, Bundle savedInstanceState) {
        // Assumes creation through newInstance; without arguments, getArguments returns null and
        // this line throws.
        player_id = getArguments().getString(EXTRA_PLAYER_ID);
        type = getArguments().getString("extra_type");
        adapter = new FragmentAdapter(getChildFragmentManager());
        adapter.addFragment(DataPlayerDetailMatchFrag.newInstance(player_id, type), "");
        adapter.addFragment(DataPlayerDetailDataFrag.newInstance(player_id, type), "");
        adapter.addFragment(DataPlayerDetailHeroFrag.newInstance(player_id, type), "");
        viewPager.setAdapter(adapter);
        // With three pages the limit is 2, so every page stays alive and none is destroyed and
        // reloaded while swiping.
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
        requestData();
    }

    /**
     * A null header leaves the views as they are. The flag image is hidden when its URL is empty.
     */
    private void initView(DataPlayerDetailHeadEntity item) {
        if (item == null) return;
        BitmapHelper.bind(ivHead, item.getAvatar());
        // For team "A" and nick "B" this shows "A选手：B".
        tvName.setText(item.getTeam_name() + "选手：" + item.getNick_name());
        tvCountry.setText(item.getCountry() + " | " + item.getPosition());
        ivCountryImg.setVisibility(TextUtils.isEmpty(item.getNational_flag()) ? View.GONE : View.VISIBLE);
        BitmapHelper.bind(ivCountryImg, item.getNational_flag());
        tvAllNum.setText(item.getPlay_count());
        tvWinNum.setText(item.getWin_count());
        tvLoseNum.setText(item.getLose_count());
        tvWinRote.setText(item.getWin_rate());
    }


    /**
     * Called by the click listeners from the binding class. change runs before setCurrentItem, and
     * a real page change then calls change again with the same index through onPageSelected.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_game_record:
                change(0);
                viewPager.setCurrentItem(0);
                break;
            case R.id.ll_player_info:
                change(1);
                viewPager.setCurrentItem(1);
                break;
            case R.id.ll_hero:
                change(2);
                viewPager.setCurrentItem(2);
                break;
        }
    }

    /**
     * The parameter shadows the type field. Any value other than 0 or 1 selects the hero tab.
     */
    private void change(int type) {
        if (type == 0) {
            tvGameRecord.updateSeletedStatues(true);
            tvPlayerInfo.updateSeletedStatues(false);
            tvHero.updateSeletedStatues(false);
            viewGameRecordSelect.setVisibility(View.VISIBLE);
            viewPlayerInfoSelect.setVisibility(View.INVISIBLE);
            viewHeroSelect.setVisibility(View.INVISIBLE);
        } else if (type == 1) {
            tvGameRecord.updateSeletedStatues(false);
            tvPlayerInfo.updateSeletedStatues(true);
            tvHero.updateSeletedStatues(false);
            viewGameRecordSelect.setVisibility(View.INVISIBLE);
            viewPlayerInfoSelect.setVisibility(View.VISIBLE);
            viewHeroSelect.setVisibility(View.INVISIBLE);
        } else {
            tvGameRecord.updateSeletedStatues(false);
            tvPlayerInfo.updateSeletedStatues(false);
            tvHero.updateSeletedStatues(true);
            viewGameRecordSelect.setVisibility(View.INVISIBLE);
            viewPlayerInfoSelect.setVisibility(View.INVISIBLE);
            viewHeroSelect.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void requestData() {
        // The disposable is registered through addSubscription. A null result is skipped. The
        // loading view is hidden only on error or completion, not in _onNext.
        ZMRepo.getInstance().getDataRepo().playerHead(player_id, type).subscribe(new RxSubscribe<DataPlayerDetailHeadEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void _onNext(DataPlayerDetailHeadEntity data) {
                if (data == null) {
                    return;
                }
                initView(data);
            }

            @Override
            protected void _onError(String retCode, String retMsg) {
                // An error shows the server message and still removes the loading view, so the
                // screen does not stay stuck loading.
                CmToast.show(getContext(), retMsg);
                setLoadingViewGone();
            }

            @Override
            protected void _onComplete() {
                setLoadingViewGone();
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens on the view returned by the base class, which fills the view fields.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super nulls the view fields, so they must not be used after this point.
        unbinder.unbind();
    }


}

/*
 * Renders the home feed as four row kinds chosen by each IndexMultiEntity's item type. Types 1, 2
 * and 3 are article rows that differ in how their images are laid out, and type 100 is a
 * horizontal snapping carousel of guess cards with a row of page dots. Row taps report the entity
 * and its data index to the optional callback. The carousel's two inner adapters, the snap helper
 * and the selected page index are adapter fields shared across binds; paging updates the index,
 * and updateDot redraws the dots from it.
 */
package com.veldanor.moudle.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.moudle.main.view.MatchGuessCompt;
import com.veldanor.moudle.match.act.MatchDetailActivity;
import com.dorberel.base.entity.index.IndexMultiEntity;
import com.dorberel.base.entity.match.GuessEntity;
import com.dorberel.base.utils.BitmapHelper;
import com.dorberel.base.utils.ListUtils;
import com.dorberel.base.utils.RecyclerViewPageChangeListenerHelper;
import com.dorberel.base.widget.RoundImageView;

import java.util.List;

public class IndexItemAdapter extends BaseMultiItemQuickAdapter<IndexMultiEntity, BaseViewHolder> {

    public interface OnClickCallback {
        void onClick(IndexMultiEntity entity, int position);
    }

    public void setCallback(OnClickCallback callback) {
        this.callback = callback;
    }

    private OnClickCallback callback;
    /**
     * Carousel adapter; setType100 compares it with the recycler's current adapter to tell whether
     * that view is already set up.
     */
    private BaseQuickAdapter<GuessEntity, BaseViewHolder> mAdapter;
    /**
     * Dot adapter, with one dot per guess entry, each drawn from that entry's select flag.
     */
    private BaseQuickAdapter<GuessEntity, BaseViewHolder> mDotAdapter;
    private LinearSnapHelper snapHelper;
    /**
     * Index of the carousel page last reported by the page-change listener; it is kept across
     * rebinds, so a refreshed list keeps the same dot selected.
     */
    private int position = 0;
    private Context mContext;

    /**
     * Types 1, 2, 3 and 100 are the only ones registered, matching the four cases handled in
     * convert.
     */
    public IndexItemAdapter(List<IndexMultiEntity> data, Context context) {
        super(data);
        mContext = context;
        addItemType(1, R.layout.item_index_type_1);
        addItemType(2, R.layout.item_index_type_2);
        addItemType(3, R.layout.item_index_type_3);
        addItemType(100, R.layout.item_index_type_100);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final IndexMultiEntity item) {
        // The index passed out is adapter position minus header count, read at click time; with
        // one header, the row at adapter position 4 reports 3.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onClick(item, helper.getAdapterPosition() - getHeaderLayoutCount());
                }
            }
        });
        if (item != null) {
            switch (item.getItemType()) {
                case 1:
                    setType1(helper, item);
                    break;
                case 2:
                    setType2(helper, item);
                    break;
                case 3:
                    setType3(helper, item);
                    break;
                case 100:
                    setType100(helper, item);
                    break;
            }
        }
    }

    private void setType1(BaseViewHolder helper, IndexMultiEntity item) {
        RoundImageView ivImage = helper.getView(R.id.iv_img);
        TextView tvTitle = helper.getView(R.id.tv_name);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvCommentsNum = helper.getView(R.id.tv_comments_num);
        View viewLine = helper.getView(R.id.divider);
        View viewLine10 = helper.getView(R.id.divider_10);
        // The thin divider shows only for rows after the first data row and only when the thick
        // one is off, so the two never show together; the first data row gets neither unless
        // isShowLine10 is set.
        viewLine.setVisibility(helper.getAdapterPosition() - getHeaderLayoutCount() > 0 && !item.isShowLine10() ? View.VISIBLE : View.GONE);
        viewLine10.setVisibility(item.isShowLine10() ? View.VISIBLE : View.GONE);
        // With no image, the slot goes INVISIBLE so the text keeps its place; only the first URL
        // is ever shown.
        if (ListUtils.isEmpty(item.getPic_url())) {
            ivImage.setVisibility(View.INVISIBLE);
        } else {
            ivImage.setVisibility(View.VISIBLE);
            BitmapHelper.bind(ivImage, item.getPic_url().get(0));
        }
        tvTitle.setText(item.getTitle());
        // Entities flagged by isLook get the first color and all others the second.
        tvTitle.setTextColor(mContext.getResources().getColor(item.isLook() ? R.color.txt_a1a1a1 : R.color.txt_0e0e0e));
        // The count is shown with a fixed suffix character appended.
        tvCommentsNum.setText(item.getComment_total() + "评");
        // The tv_time view is filled with the author name, not a time.
        tvTime.setText(item.getAuthor_name());
    }

    private void setType2(BaseViewHolder helper, IndexMultiEntity item) {
        RoundImageView ivImage = helper.getView(R.id.iv_img);
        TextView tvTitle = helper.getView(R.id.tv_name);
        View viewLine = helper.getView(R.id.divider);
        View viewLine10 = helper.getView(R.id.divider_10);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvCommentsNum = helper.getView(R.id.tv_comments_num);
        viewLine.setVisibility(helper.getAdapterPosition() - getHeaderLayoutCount() > 0 && !item.isShowLine10() ? View.VISIBLE : View.GONE);
        viewLine10.setVisibility(item.isShowLine10() ? View.VISIBLE : View.GONE);
        if (ListUtils.isEmpty(item.getPic_url())) {
            // Unlike type 1, GONE collapses the image so the text reflows when there is no
            // picture.
            ivImage.setVisibility(View.GONE);
        } else {
            ivImage.setVisibility(View.VISIBLE);
            BitmapHelper.bind(ivImage, item.getPic_url().get(0));
        }
        tvTitle.setText(item.getTitle());
        tvTitle.setTextColor(mContext.getResources().getColor(item.isLook() ? R.color.txt_a1a1a1 : R.color.txt_0e0e0e));
        tvCommentsNum.setText(item.getComment_total() + "评");
        tvTime.setText(item.getAuthor_name());
    }

    private void setType3(BaseViewHolder helper, IndexMultiEntity item) {
        RoundImageView ivImage1 = helper.getView(R.id.iv_img_1);
        RoundImageView ivImage2 = helper.getView(R.id.iv_img_2);
        RoundImageView ivImage3 = helper.getView(R.id.iv_img_3);
        TextView tvTitle = helper.getView(R.id.tv_name);
        View viewLine = helper.getView(R.id.divider);
        View viewLine10 = helper.getView(R.id.divider_10);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvCommentsNum = helper.getView(R.id.tv_comments_num);
        viewLine.setVisibility(helper.getAdapterPosition() - getHeaderLayoutCount() > 0 && !item.isShowLine10() ? View.VISIBLE : View.GONE);
        viewLine10.setVisibility(item.isShowLine10() ? View.VISIBLE : View.GONE);
        // These defaults apply before the loop: the first slot keeps its space, the other two
        // collapse, and each URL then reveals its slot.
        ivImage1.setVisibility(View.INVISIBLE);
        ivImage2.setVisibility(View.GONE);
        ivImage3.setVisibility(View.GONE);
        if (!ListUtils.isEmpty(item.getPic_url())) {
            for (int i = 0; i < item.getPic_url().size(); i++) {
                if (i == 0) {
                    ivImage1.setVisibility(View.VISIBLE);
                    BitmapHelper.bind(ivImage1, item.getPic_url().get(i));
                } else if (i == 1) {
                    ivImage2.setVisibility(View.VISIBLE);
                    BitmapHelper.bind(ivImage2, item.getPic_url().get(i));
                } else {
                    ivImage3.setVisibility(View.VISIBLE);
                    BitmapHelper.bind(ivImage3, item.getPic_url().get(i));
                }
            }
        }

        tvTitle.setText(item.getTitle());
        tvTitle.setTextColor(mContext.getResources().getColor(item.isLook() ? R.color.txt_a1a1a1 : R.color.txt_0e0e0e));
        tvCommentsNum.setText(item.getComment_total() + "评");
        tvTime.setText(item.getAuthor_name());
    }

    private void setType100(BaseViewHolder helper, IndexMultiEntity item) {
        // The carousel is set up once per holder. Later binds to the same holder only refresh the
        // guess list.
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        RecyclerView recyclerViewDot = helper.getView(R.id.recycler_view_dot);
        // The refresh path applies when this holder's recycler already shows the current carousel
        // adapter; the dots are reset and reselected before the cards so the selection follows the
        // stored page index.
        if (mDotAdapter != null && recyclerView.getAdapter() == mAdapter) {
            mDotAdapter.setNewData(item.getGuessEntityList());
            updateDot();
            mAdapter.setNewData(item.getGuessEntityList());
            return;
        }
        // Each dot shows one of two views according to the entry's select flag, which updateDot
        // sets.
        mDotAdapter = new BaseQuickAdapter<GuessEntity, BaseViewHolder>(R.layout.item_info_dot) {
            @Override
            protected void convert(BaseViewHolder helper, GuessEntity entity) {
                View viewSelect = helper.getView(R.id.view_select);
                View viewUnSelect = helper.getView(R.id.view_un_select);
                viewSelect.setVisibility(entity.isSelect() ? View.VISIBLE : View.GONE);
                viewUnSelect.setVisibility(entity.isSelect() ? View.GONE : View.VISIBLE);
            }
        };
        recyclerViewDot.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewDot.setAdapter(mDotAdapter);
        // The card body, both odds presses and a plain tap all open the same detail screen with
        // the match id, game type and the same index extra.
        mAdapter = new BaseQuickAdapter<GuessEntity, BaseViewHolder>(R.layout.compt_match_guess) {
            @Override
            protected void convert(BaseViewHolder helper, final GuessEntity entity) {
                final MatchGuessCompt compt = (MatchGuessCompt) helper.itemView;
                compt.setData(entity);
                compt.setOnCallback(new MatchGuessCompt.OnCallback() {
                    @Override
                    public void onHostOdds() {
                        mContext.startActivity(new Intent(mContext, MatchDetailActivity.class)
                                .putExtra("extra_match_id", entity.getMatch_id())
                                .putExtra("extra_type", entity.getGame_type())
                                .putExtra("extra_index", 3));
                    }

                    @Override
                    public void onVisitOdds() {
                        mContext.startActivity(new Intent(mContext, MatchDetailActivity.class)
                                .putExtra("extra_match_id", entity.getMatch_id())
                                .putExtra("extra_type", entity.getGame_type())
                                .putExtra("extra_index", 3));
                    }
                });
                compt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(new Intent(mContext, MatchDetailActivity.class)
                                .putExtra("extra_match_id", entity.getMatch_id())
                                .putExtra("extra_type", entity.getGame_type())
                                .putExtra("extra_index", 3));
                    }
                });
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        if (snapHelper == null) {
            snapHelper = new LinearSnapHelper();
        }
        // The single helper is reused, and attaching it to a new recycler moves it off the
        // previous one.
        snapHelper.attachToRecyclerView(recyclerView);
        // The helper reports page changes from the snap position; only onPageSelected is used,
        // storing the page and redrawing the dots. Each run of this setup path adds another
        // listener to the recycler it is given.
        recyclerView.addOnScrollListener(new RecyclerViewPageChangeListenerHelper(snapHelper, new RecyclerViewPageChangeListenerHelper.OnPageChangeListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onPageSelected(int position) {
                IndexItemAdapter.this.position = position;
                updateDot();
            }
        }));
        // Setting mAdapter on this recycler is what later makes the check above take the refresh
        // path for this holder.
        recyclerView.setAdapter(mAdapter);
        mDotAdapter.setNewData(item.getGuessEntityList());
        updateDot();
        mAdapter.setNewData(item.getGuessEntityList());
    }

    /**
     * Marks only the entry whose index equals position as selected, then redraws all dots; with
     * four guesses and position 2, dots 0, 1 and 3 show the unselected view. If position is past
     * the end of the list, no dot is selected.
     */
    private void updateDot() {
        for (int i = 0; i < mDotAdapter.getData().size(); i++) {
            int finalI = i;
            mDotAdapter.getData().get(i).setSelect(finalI == position);
        }
        mDotAdapter.notifyDataSetChanged();
    }

}

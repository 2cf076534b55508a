/*
 * Builds a paged emoji picker: a fixed list of code points is split into pages of 20, each page is
 * a grid in a ViewPager, and every page ends with a delete cell. A tap is turned back into a
 * string and passed to the OnClickListener set from outside; the delete cell calls delete instead.
 * All pages are built once in the constructor, and the listener is read only at tap time, so it
 * can be set afterwards.
 */
package com.veldanor.moudle.information.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.veldanor.R;
import com.veldanor.moudle.information.adapter.ExpressionAdapter;
import com.veldanor.moudle.information.adapter.ExpressionPagerAdapter;
import com.dorberel.base.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class ExpressionView extends LinearLayout {

    private ViewPager vpFace;

    /**
     * Code points from getExpressionData. The page click handlers index into this list, so it must
     * stay unchanged after the pages are built.
     */
    private List<Integer> dataList;
    private OnClickListener onClickListener;

    public ExpressionView(Context context) {
        this(context, null);
    }

    public ExpressionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.item_expression, this);

        vpFace = findViewById(R.id.vp_face);

        setData();
    }

    private void setData() {
        dataList = getExpressionData();
        List<View> views = new ArrayList<>();
        // The page count is size / 20 + 1 with integer division: the 78 code points give 3 + 1 = 4
        // pages, pages 0 to 2 full and page 3 holding the remaining 18.
        for (int i = 0; i < dataList.size() / 20 + 1; i++) {
            views.add(getGridChildView(i));
        }
        ExpressionPagerAdapter adapter = new ExpressionPagerAdapter(views);
        vpFace.setAdapter(adapter);
    }

    // 获取表情的gridview的子view
    private View getGridChildView(final int position) {
        // Each page list gets 21 cells: its code points, -1 padding up to 20 when fewer remain,
        // and a final -1 as the delete cell. On page 3 that is 18 code points, 2 padding cells,
        // then the delete cell at index 20.
        View view = inflate(getContext(), R.layout.item_gv_expression, null);
        MyGridView gv = (MyGridView) view.findViewById(R.id.gridview);
        List<Integer> list = new ArrayList<>();
        if (dataList.size() > position * 20) {
            if (dataList.size() - (position * 20) < 20) {
                list.addAll(dataList.subList(position * 20, dataList.size()));
                for (int i = 0; i < (20 - (dataList.size() - (position * 20))); i++) {
                    list.add(-1);
                }
            } else {
                list.addAll(dataList.subList(position * 20, position * 20 + 20));
            }
        }
        list.add(-1);
        ExpressionAdapter gridAdapter = new ExpressionAdapter(getContext(), 1, list);
        gv.setAdapter(gridAdapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position2, long id) {
                // The page index comes from the enclosing method's final parameter, so each grid's
                // listener maps into its own slice of dataList. With no listener set, taps are
                // ignored.
                if (onClickListener != null) {
                    // Index 20 is the delete cell. Any other cell maps back to dataList at page *
                    // 20 + index; the -1 padding cells of the last page lie past its end.
                    if (position2 == 20) {
                        onClickListener.delete();
                    } else if (position * 20 + position2 < dataList.size()) {
                        onClickListener.click(getEmojiStringByUnicode(dataList.get(position * 20 + position2)));
                    }
                }

            }
        });

        return view;
    }


    /**
     * Character.toChars gives one char for a code point up to 0xFFFF and a surrogate pair above
     * it, so both the 0x1F... and the 0x2... entries become valid strings.
     */
    private String getEmojiStringByUnicode(int unicode) {
        return new String(Character.toChars(unicode));
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * click receives the emoji as a String; delete is sent for the delete cell, and removing text
     * is left to the listener.
     */
    public interface OnClickListener {

        void click(String str);

        void delete();
    }

    /**
     * Returns a new list of 78 code points on each call. The order here is the order on the pages,
     * and adding or removing entries changes the page count in setData.
     */
    private List<Integer> getExpressionData() {
        List<Integer> dataList = new ArrayList<>();
        dataList.add(0x1F603);
        dataList.add(0x1F60D);
        dataList.add(0x1F612);
        dataList.add(0x1F633);
        dataList.add(0x1F601);
        dataList.add(0x1F618);
        dataList.add(0x1F609);
        dataList.add(0x1F620);
        dataList.add(0x1F61E);
        dataList.add(0x1F625);
        dataList.add(0x1F62D);
        dataList.add(0x1F61D);
        dataList.add(0x1F621);
        dataList.add(0x1F623);
        dataList.add(0x1F614);
        dataList.add(0x1F604);
        dataList.add(0x1F637);
        dataList.add(0x1F61A);
        dataList.add(0x1F613);
        dataList.add(0x1F602);
        dataList.add(0x1F60A);
        dataList.add(0x1F622);
        dataList.add(0x1F61C);
        dataList.add(0x1F628);
        dataList.add(0x1F630);
        dataList.add(0x1F632);
        dataList.add(0x1F60F);
        dataList.add(0x1F631);
        dataList.add(0x1F62A);
        dataList.add(0x1F616);
        dataList.add(0x1F60C);
        dataList.add(0x1F47F);
        dataList.add(0x1F467);
        dataList.add(0x1F466);
        dataList.add(0x1F469);
        dataList.add(0x1F468);
        dataList.add(0x1F436);
        dataList.add(0x1F431);
        dataList.add(0x1F44D);
        dataList.add(0x1F44E);
        dataList.add(0x1F44A);
        dataList.add(0x270A);
        dataList.add(0x270C);
        dataList.add(0x1F4AA);
        dataList.add(0x1F44F);
        dataList.add(0x1F448);
        dataList.add(0x1F446);
        dataList.add(0x1F449);
        dataList.add(0x1F447);
        dataList.add(0x1F44C);
        dataList.add(0x2764);
        dataList.add(0x1F494);
        dataList.add(0x1F64F);
        dataList.add(0x2600);
        dataList.add(0x1F319);
        dataList.add(0x1F31F);
        dataList.add(0x26A1);
        dataList.add(0x2601);
        dataList.add(0x2614);
        dataList.add(0x1F341);
        dataList.add(0x1F33B);
        dataList.add(0x1F343);
        dataList.add(0x1F457);
        dataList.add(0x1F380);
        dataList.add(0x1F444);
        dataList.add(0x1F339);
        dataList.add(0x2615);
        dataList.add(0x1F382);
        dataList.add(0x1F559);
        dataList.add(0x1F37A);
        dataList.add(0x1F50D);
        dataList.add(0x1F4F1);
        dataList.add(0x1F3E0);
        dataList.add(0x1F697);
        dataList.add(0x1F381);
        dataList.add(0x26BD);
        dataList.add(0x1F4A3);
        dataList.add(0x1F48E);

        return dataList;
    }

}

/*
 * Shows a full-screen dialog with two linked wheel pickers: a year wheel, and a league wheel that
 * lists the leagues of the chosen year. getInstance puts the year list in the fragment arguments,
 * and onCreateView reads it back, binds the views and calls initView. initView fills the year
 * wheel and builds a map from each year label to its league names, which joinDatas gives to the
 * year wheel for its joined league wheel. Confirming passes the picked year and league entity to
 * the registered callback, then dismisses. Closing only dismisses.
 */
package com.veldanor.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.veldanor.R;
import com.dorberel.base.entity.TypeNameEntity;
import com.dorberel.base.entity.data.LeaguesFilterEntity;
import com.dorberel.base.utils.ListUtils;
import com.dorberel.base.utils.ScreenUtils;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;
import com.wx.wheelview.widget.WheelView.WheelViewStyle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectLeaguesDialog extends DialogFragment {


    /**
     * Bundle key that getInstance writes the year list under and onCreateView reads it back from.
     */
    private static final String EXTRA_DATA = "extra_data";

    @BindView(R.id.wheelViewYear)
    WheelView wheelViewYear;
    @BindView(R.id.wheelViewLeagues)
    WheelView wheelViewLeagues;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so the bound views
     * are only valid between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.ll_all)
    RelativeLayout llAll;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_wheel)
    LinearLayout llWheel;

    /**
     * Year entries, each holding its own league list; index i here matches index i on the year
     * wheel, because the wheel labels are built in list order.
     */
    private ArrayList<LeaguesFilterEntity> dataList;

    /**
     * Stores the list in the arguments bundle instead of a field, so it is read back from the
     * arguments when the view is created.
     */
    public static SelectLeaguesDialog getInstance(ArrayList<LeaguesFilterEntity> dataList) {
        SelectLeaguesDialog msg = new SelectLeaguesDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(EXTRA_DATA, dataList);
        msg.setArguments(bundle);
        return msg;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog && null != dialog.getWindow()) {
            // The transparent background removes the default dialog frame, so only the inflated
            // layout is drawn.
            dialog.getWindow().setBackgroundDrawableResource(
                    android.R.color.transparent);
            // Height is the screen height minus the status bar, e.g. 1920 - 72 = 1848 px; a result
            // of 0 falls back to MATCH_PARENT, and width always fills the screen.
            WindowManager.LayoutParams mWindowAttributes = getDialog().getWindow().getAttributes();
            int height = ScreenUtils.getScreenHeight(getContext());
            int status = ScreenUtils.getStatusHeight(getContext());
            height = height - status;
            mWindowAttributes.height = height == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : height;
            mWindowAttributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            getDialog().getWindow().setAttributes(mWindowAttributes);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dropping the title bar has to happen before DialogFragment installs the content view,
        // which it does after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View inflate = inflater.inflate(R.layout.dialog_select_leagues, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        // Relies on the arguments bundle created in getInstance; whatever ListUtils.isEmpty
        // reports as empty is replaced with a new list, so dataList is non-null from here on.
        dataList = getArguments().getParcelableArrayList(EXTRA_DATA);
        if (ListUtils.isEmpty(dataList)) {
            dataList = new ArrayList<>();
        }
        initView();

        return inflate;
    }

    private void initView() {
        // One style object is shared by both wheels, with 14 for both normal and selected text
        // size.
        WheelViewStyle style = new WheelViewStyle();
        style.selectedTextSize = 14;
        style.textSize = 14;
        style.selectedTextColor = getResources().getColor(R.color.txt_0e0e0e);
        style.textColor = getResources().getColor(R.color.txt_a1a1a1);
        style.holoBorderColor = getResources().getColor(R.color.line_f1f1f1);

        wheelViewYear.setWheelAdapter(new ArrayWheelAdapter(getContext()));
        wheelViewYear.setSkin(WheelView.Skin.Holo);
        wheelViewYear.setWheelSize(5);
        wheelViewYear.setStyle(style);

        wheelViewLeagues.setWheelAdapter(new ArrayWheelAdapter(getContext()));
        wheelViewLeagues.setSkin(WheelView.Skin.Holo);
        wheelViewLeagues.setWheelSize(5);
        wheelViewLeagues.setStyle(style);

        // The wheels are joined before any data is set, so the league wheel is linked when
        // joinDatas is called below.
        wheelViewYear.join(wheelViewLeagues);

        // Year labels in list order; this keeps wheel position i pointing back to dataList.get(i)
        // in onClick.
        List<String> dataStr = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            dataStr.add(dataList.get(i).getYear());
        }
        wheelViewYear.setWheelData(dataStr);


        // Maps each year label to its league names; years with an empty league list get no key,
        // and a repeated year label overwrites the earlier entry.
        HashMap<String, List<String>> mapList = new HashMap<>();
        for (int i = 0; i < dataList.size(); i++) {
            if (!ListUtils.isEmpty(dataList.get(i).getList())) {
                List<String> itemList = new ArrayList<>();
                for (int j = 0; j < dataList.get(i).getList().size(); j++) {
                    itemList.add(dataList.get(i).getList().get(j).getName());
                }

                mapList.put(dataList.get(i).getYear(), itemList);
            }
        }

        //hashMap对应的只是第二个wheelView初始值的时候对应的。
        if (!dataList.isEmpty()) {
            // Seeds the league wheel with the first year's names, matching the year wheel's
            // starting position 0.
            wheelViewLeagues.setWheelData(mapList.get(dataList.get(0).getYear()));
        }
        wheelViewYear.joinDatas(mapList);
    }


    @OnClick({R.id.ll_all, R.id.btn_sure, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.ll_all:
                dismiss();
                break;
            case R.id.btn_sure:

                // Reports a choice only when a callback exists, the list is non-empty and the
                // selected year has leagues. For example, year wheel at 1 and league wheel at 2
                // sends dataList[1].year and dataList[1].list[2]; the dialog is dismissed either
                // way.
                if (onCallback != null && !dataList.isEmpty()
                        && !ListUtils.isEmpty(dataList.get(wheelViewYear.getCurrentPosition()).getList())) {
                    onCallback.onSure(dataList.get(wheelViewYear.getCurrentPosition()).getYear(),
                            dataList.get(wheelViewYear.getCurrentPosition()).getList().get(wheelViewLeagues.getCurrentPosition()));
                }
                dismiss();
                break;

        }
    }

    /**
     * Optional listener; while null, confirm only dismisses.
     */
    private OnCallback onCallback;

    /**
     * Returns this, so it can be chained onto getInstance before showing.
     */
    public SelectLeaguesDialog setOnCallback(OnCallback onCallback) {
        this.onCallback = onCallback;
        return this;
    }

    /**
     * Receives the year label and the full league entity, not just its name.
     */
    public interface OnCallback {
        void onSure(String year,TypeNameEntity league);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings once the view is torn down.
        unbinder.unbind();
    }


}

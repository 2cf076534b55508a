/*
 * A full-screen dialog that shows a one-column scroll wheel of names and reports the chosen entity
 * back to its caller. getInstance packs a title and list into the fragment arguments, and
 * onCreateView inflates the layout once and caches it. initView then fills the wheel from the
 * non-null entries, keeping a parallel list so a wheel position maps straight to an entity.
 * onStart sizes the window each time the dialog shows. Confirming hands that entity to the
 * callback registered through setOnCallback, and the dialog dismisses after confirming, closing or
 * tapping the backdrop.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.veldanor.R;
import com.veldanor.widget.TypedTextView;
import com.dorberel.base.entity.TypeNameEntity;
import com.dorberel.base.utils.ListUtils;
import com.dorberel.base.utils.ScreenUtils;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class CmSingleScrollDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Argument keys written by getInstance and read back in onCreateView and initView.
     */
    private static final String EXTRA_DATA = "extra_data";
    private static final String EXTRA_TITLE = "extra_title";
    @BindView(R.id.tv_title)
    TypedTextView tvTitle;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.wheelView)
    WheelView wheelView;
    @BindView(R.id.ll_wheel)
    LinearLayout llWheel;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_all)
    RelativeLayout llAll;
    private ArrayList<TypeNameEntity> dataList;
    /**
     * Root view kept after the first inflate so later onCreateView calls return the same view
     * instead of inflating again.
     */
    private View v;
    Unbinder unbinder;
    /**
     * Non-null entries of dataList, in the same order as the wheel strings, so the wheel index
     * selects from this list. For example, [A, null, B] gives the wheel "A", "B" and this list [A,
     * B], and position 1 yields B.
     */
    private ArrayList<TypeNameEntity> newList;
    private OnCallback onCallback;

    public static CmSingleScrollDialog getInstance(String title, ArrayList<TypeNameEntity> dataList) {
        CmSingleScrollDialog fragment = new CmSingleScrollDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(EXTRA_DATA, dataList);
        bundle.putString(EXTRA_TITLE, title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null)
            return;

        // The transparent window background lets the layout's own full-screen backdrop show
        // instead of the default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams mWindowAttributes = getDialog().getWindow().getAttributes();
        int screenHeight = ScreenUtils.getScreenHeight(getContext());
        int statusBarHeight = ScreenUtils.getStatusHeight(getContext());
        // Height is the screen minus the status bar, for example 1920 - 72 = 1848; a difference of
        // 0 falls back to MATCH_PARENT.
        int dialogHeight = screenHeight - statusBarHeight;
        mWindowAttributes.height = dialogHeight == 0 ? WindowManager.LayoutParams.MATCH_PARENT : dialogHeight;
        mWindowAttributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(mWindowAttributes);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);


        // A cached view may still be attached to the previous container, so it is rebound and
        // detached before being returned; adding a view that already has a parent throws.
        if (v != null) {
            unbinder = ButterKnife.bind(this, v);

            ViewGroup parent = (ViewGroup) v.getParent();
            if (parent != null) {
                parent.removeView(v);
            }

        } else {

            v = inflater.inflate(R.layout.dialog_single_scroll, container, false);
            unbinder = ButterKnife.bind(this, v);
            dataList = getArguments().getParcelableArrayList(EXTRA_DATA);
            // When ListUtils reports no data, the dialog closes before initView runs, so the wheel
            // is never given an empty list.
            if (ListUtils.isEmpty(dataList)) {

                dismiss();
                return v;
            }
            initView();
        }
        return v;
    }

    private void initView() {
        if (ListUtils.isEmpty(dataList)) {
            return;
        }
        wheelView.setWheelAdapter(new ArrayWheelAdapter(getContext()));
        wheelView.setSkin(WheelView.Skin.Holo);
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextSize = 14;
        style.textSize = 14;
        // The wheel shows five rows, and selected and unselected text share size 14.
        wheelView.setWheelSize(5);
        style.holoBorderColor = getResources().getColor(R.color.line_f1f1f1);
        wheelView.setStyle(style);
        List<String> dataStr = new ArrayList<>();//过滤 空字符

        newList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            // Null entries are skipped in both lists at once, which keeps them index-aligned.
            if (dataList.get(i) != null) {
                dataStr.add(dataList.get(i).getName());
                newList.add(dataList.get(i));
            }
        }
        // A list made only of nulls leaves nothing to pick, so the dialog closes.
        if (ListUtils.isEmpty(newList)) {
            dismiss();
            return;
        }
        wheelView.setWheelData(dataStr);
        tvTitle.setText(getArguments().getString(EXTRA_TITLE));


    }

    @Override
    @OnClick({R.id.iv_close, R.id.ll_all, R.id.btn_sure})
    public void onClick(View view) {
        // The close icon and the backdrop only dismiss, while the confirm button reports the
        // selection and then dismisses even when no callback is set.
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.ll_all:
                dismiss();
                break;
            case R.id.btn_sure:
                if (onCallback != null && newList != null) {
                    // getCurrentPosition indexes newList directly because it was built in the same
                    // order as the wheel data.
                    onCallback.onSure(newList.get(wheelView.getCurrentPosition()));
                }
                dismiss();
                break;
            default:
                break;
        }

    }

    /**
     * Returns this so it can be chained onto getInstance.
     */
    public CmSingleScrollDialog setOnCallback(OnCallback onCallback) {
        this.onCallback = onCallback;
        return this;
    }

    public interface OnCallback {
        void onSure(TypeNameEntity data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}

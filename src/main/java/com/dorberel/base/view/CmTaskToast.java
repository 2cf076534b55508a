/*
 * Shows a centered, long-duration custom toast listing up to two task results, each with a name,
 * an icon chosen by result type and a "+value" amount. One static Toast and its static row views
 * are shared across calls: createCustomToast inflates the layout and fills the view fields once,
 * and show then rewrites those fields for each new list before showing the toast again.
 */
package com.dorberel.base.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorberel.base.R;
import com.dorberel.base.entity.mine.TaskResultEntity;
import com.dorberel.base.utils.ListUtils;

import java.util.List;

public class CmTaskToast {
    /**
     * Single shared instance, so a new call replaces the content of the shown toast instead of
     * stacking another one.
     */
    private static Toast toast;

    /**
     * Set only by createCustomToast, so they are null until show has run at least once with a
     * non-empty list.
     */
    private static TextView tvOne, tvOneNumber, tvTwo, tvTwoNumber;
    private static ImageView ivOne, ivTwo;


    private static Toast createCustomToast(Context context) {
        Toast toast = new Toast(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.common_toast_task, null, false);
        tvOne = (TextView) contentView.findViewById(R.id.tv_one);
        ivOne = (ImageView) contentView.findViewById(R.id.iv_one);
        tvOneNumber = (TextView) contentView.findViewById(R.id.tv_one_number);
        tvTwo = (TextView) contentView.findViewById(R.id.tv_two);
        ivTwo = (ImageView) contentView.findViewById(R.id.iv_two);
        tvTwoNumber = (TextView) contentView.findViewById(R.id.tv_two_number);
        toast.setView(contentView);

        //布局延伸到状态栏下方
        toast.getView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        return toast;
    }

    public static void show(Context context, List<TaskResultEntity> dataList) {
        if (context == null) return;
        if (ListUtils.isEmpty(dataList)) return;
        // The Toast is built only on the first call, with the application context. Later calls reuse
        // it and ignore the context they pass.
        if (toast == null) {
            toast = createCustomToast(context.getApplicationContext());
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        // The second row is hidden first on every call, so a one-item list does not leave the
        // second row from an earlier call visible.
        tvTwo.setVisibility(View.GONE);
        ivTwo.setVisibility(View.GONE);
        tvTwoNumber.setVisibility(View.GONE);
        // Only indexes 0 and 1 are used, and the loop breaks after the second row; with three
        // results, items 0 and 1 are shown and item 2 is ignored.
        for (int i = 0; i < dataList.size(); i++) {
            if (i == 0) {
                tvOne.setText(dataList.get(i).getName());
                ivOne.setImageResource(getBgImag(dataList.get(i).getType()));
                // Puts a plus before the value, so a value of 10 displays as "+10".
                tvOneNumber.setText(String.format("+%1$s", dataList.get(i).getValue()));
            } else {
                tvTwo.setVisibility(View.VISIBLE);
                ivTwo.setVisibility(View.VISIBLE);
                tvTwoNumber.setVisibility(View.VISIBLE);
                tvTwo.setText(dataList.get(i).getName());
                ivTwo.setImageResource(getBgImag(dataList.get(i).getType()));
                tvTwoNumber.setText(String.format("+%1$s", dataList.get(i).getValue()));
                break;
            }
        }
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * Maps a result type to its icon: 2 and 4 have their own icons, while 1 and any other type
     * (for example 3) fall back to the kb icon.
     */
    private static int getBgImag(int resultType) {
        switch (resultType) {
            case 1:
                return R.mipmap.ic_task_finish_kb;
            case 2:
                return R.mipmap.ic_task_finish_zs;
            case 4:
                return R.mipmap.ic_task_finish_hyd;
            default:
                return R.mipmap.ic_task_finish_kb;
        }
    }
}

/*
 * Shows and hides the soft keyboard for an EditText through the context's InputMethodManager.
 * Every public method does nothing when the context or the field is null, because each one goes
 * through these null checks.
 */
package com.dorberel.base.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘的显示与隐藏
 */
public class EditTextUtil {

    private static InputMethodManager imm(Context context) {
        return context == null ? null : (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftInput(Context context, EditText editText) {
        InputMethodManager imm = imm(context);
        if (imm != null && editText != null) {
            // Hiding needs only the field's window token and leaves focus where it is, which is
            // why hideSoftKeyboard can simply delegate here.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * 隐藏软键盘，输入框保留焦点(用于切换到表情面板)
     */
    public static void hideSoftKeyboard(EditText editText, Context context) {
        hideSoftInput(context, editText);
    }

    /**
     * 输入框获取焦点并弹出软键盘
     */
    public static void showSoftInput(Context context, EditText editText) {
        InputMethodManager imm = imm(context);
        if (imm != null && editText != null) {
            // Focus is requested before showing, since the input method shows for the focused
            // view.
            editText.requestFocus();
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 强制弹出软键盘；界面刚建好时窗口可能还没有焦点，所以稍后再弹
     */
    public static void showKeyboard(Context context, final EditText editText) {
        final InputMethodManager imm = imm(context);
        if (imm == null || editText == null) return;
        // Making the field focusable in both modes lets requestFocus succeed even when the layout
        // declared it unfocusable.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                // SHOW_FORCED, unlike SHOW_IMPLICIT in showSoftInput, keeps the keyboard open
                // until it is explicitly hidden.
                imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
            }
        }, 200);
    }
}

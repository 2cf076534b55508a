/*
 * Shows a full-width dialog with five cyclic wheels (year, month, day, hour, minute) and reports
 * the chosen moment through a confirm or cancel callback. onCreateView finds the wheels, fixes the
 * allowed range in setCustomDatePicker, then show(String) fills the string lists, binds adapters
 * and listeners, and positions the wheels from a "yyyy-MM-dd HH:mm" string. Scrolling a wheel
 * calls onChanged, which writes into the shared selectedCalender and rebuilds the day list when
 * year or month changes, so the day wheel keeps each month's length. Mode flags hide some wheels;
 * quarters mode turns the minute wheel into four 15-minute slots.
 */
package com.veldanor.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.veldanor.R;
import com.dorberel.base.utils.ListUtils;
import com.dorberel.base.utils.ScreenUtils;
import com.dorberel.base.widget.wheel.OnWheelChangedListener;
import com.dorberel.base.widget.wheel.WheelView;
import com.dorberel.base.widget.wheel.adapters.ListWheelAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SelectDateTimeDialog extends DialogFragment implements View.OnClickListener, OnWheelChangedListener {

    /**
     * Wheels are looked up in onCreateView; they stay null until then, and several public setters
     * use pvYear or pvDay being null to mean the view is not built yet.
     */
    WheelView pvYear;
    WheelView pvMonth;
    WheelView pvDay;
    WheelView pvHour;
    WheelView pvMinute;

    ListWheelAdapter<String> adapterYear;
    ListWheelAdapter<String> adapterMonth;
    ListWheelAdapter<String> adapterDay;
    ListWheelAdapter<String> adapterHour;
    ListWheelAdapter<String> adapterMinute;

    private static final int MIN_YEAR = 1900;  //默认最小年份
    private static final int MAX_MONTH = 12;
    private static final int MIN_MONTH = 1;
    private static final int MIN_DAY = 1;

    //开始时间，结束时间
    private Calendar startCalendar;
    private Calendar endCalendar;
    /**
     * Live result: onChanged and setSelectedTime write into it, and the same instance is handed to
     * the confirm callback.
     */
    private Calendar selectedCalender;

    /**
     * Range bounds copied out of startCalendar and endCalendar by initParameter; months here are
     * 1-based, unlike Calendar.MONTH.
     */
    private int startYear;
    private int startMonth;
    private int startDay;
    private int endYear;
    private int endMonth;
    private int endDay;
    //当前选中月份（用来适配每月不同天数）
    private int selectMonth;

    //是否显示分钟秒
    private boolean isMinuteSecondMode = false;
    //是否显示年月
    private boolean isYearMonthMode = false;
    //是否显示年月日
    private boolean isYearMonthDayMode = false;
    //是否显示小时加分钟
    private boolean isHourMinuteMode = false;

    //是否显示15分钟一个时间段
    private boolean quartersMode = false;

    //其他标志位
    private boolean spanYear;
    private boolean spanMon;
    private boolean spanDay;
    /**
     * Set true only when both range strings in setCustomDatePicker validate; show(String) clears
     * it when given an invalid time, after which show and setSelectedTime do nothing.
     */
    private boolean canAccess = false;

    //年月日时分秒的数据内容
    private ArrayList<String> year, month, day, hour, minute;
    //默认时间
    private String defaultTime = "";

    //时间的单位
    private String yearUnit, monthUnit, dayUnit, hourUnit, minuteUnit;

    /**
     * Shared pattern for parsing the range, formatting default times and splitting in
     * setSelectedTime, which expects exactly a date part and a time part separated by one space.
     */
    public static final String TIME_FORMAT = "yyyy-MM-dd HH:mm";

    //可见数据数量
    private int visibleItems;
    /**
     * Fallback row count, used whenever visibleItems is zero or negative.
     */
    private final int WHEEL_VIEW_VISIBLE_ITEMS = 7;

    private DialogCancleButtonClickListener cancelHandler;
    private DialogOKButtonClickListener handler;

    //15分钟一个
    public void setQuartersMode(boolean quartersMode) {
        // Before onCreateView only the flag is stored and the first build picks it up; afterwards
        // the lists and adapters are rebuilt so the minute wheel switches between 60 items and 4,
        // and the wheels are repositioned to defaultTime, or to the current time when no default
        // was given.
        this.quartersMode = quartersMode;
        if (pvYear == null) {
            return;
        }
        initTimer();
        loadComponent();

        SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT, Locale.getDefault());
        String now = sdf.format(new Date());
        if (defaultTime.equals(""))
            setSelectedTime(now);
        else
            setSelectedTime(defaultTime);
    }

    //可见item个数
    public void setVisibleItems(int visibleItems) {
        // Read only in loadComponent, so it must be set before the dialog is shown to take effect.
        this.visibleItems = visibleItems;
    }

    /**
     * Does nothing if the fragment is already added. A non-positive millis value clears
     * defaultTime so onCreateView falls back to the current time; otherwise the millis are
     * formatted with TIME_FORMAT for onCreateView to apply. commitAllowingStateLoss lets the add
     * go through even after the host has saved its state.
     */
    public void show(FragmentManager fragmentManager, final long defaultMillis) {
        if (isAdded()) {
            return;
        }
        if (defaultMillis <= 0) {
            this.defaultTime = "";
        } else {
            Date date = new Date(defaultMillis);
            SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT, Locale.getDefault());
            this.defaultTime = format.format(date);
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(this, SelectDateTimeDialog.class.getSimpleName());      //打开对话框
        transaction.commitAllowingStateLoss();
        transaction.show(this);
    }

    /**
     * 宽度满屏
     */
    @Override
    public void onStart() {
        // Clears the window background and stretches the dialog to full width; height is screen
        // height minus status bar, falling back to MATCH_PARENT when that difference is 0.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams mWindowAttributes = getDialog().getWindow().getAttributes();

                int screenHeight = ScreenUtils.getScreenHeight(getContext());
                int statusBarHeight = ScreenUtils.getStatusHeight(getContext());
                screenHeight -= statusBarHeight;
                mWindowAttributes.height = screenHeight == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : screenHeight;

                mWindowAttributes.width = ViewGroup.LayoutParams.MATCH_PARENT;

                getDialog().getWindow().setAttributes(mWindowAttributes);
            }
        }
    }

    /**
     * The title feature is requested before any content is set, as Android requires. Unit strings
     * are loaded before setCustomDatePicker because initTimer appends them to every wheel item.
     * setCustomDatePicker must run after the wheels are found, since initView and show(String) use
     * them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //去掉标题栏
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        yearUnit = getString(R.string.year);
        monthUnit = getString(R.string.month);
        dayUnit = getString(R.string.day);
        hourUnit = getString(R.string.hour);
        minuteUnit = getString(R.string.minute);

        View inflate = inflater.inflate(R.layout.frag_select_datetime_dialog, container, false);

        pvYear = (WheelView) inflate.findViewById(R.id.pv_year);
        pvMonth = (WheelView) inflate.findViewById(R.id.pv_month);
        pvDay = (WheelView) inflate.findViewById(R.id.pv_day);
        pvHour = (WheelView) inflate.findViewById(R.id.pv_hour);
        pvMinute = (WheelView) inflate.findViewById(R.id.pv_minute);

        pvYear.setCyclic(true);
        pvMonth.setCyclic(true);
        pvDay.setCyclic(true);
        pvHour.setCyclic(true);
        pvMinute.setCyclic(true);

        inflate.findViewById(R.id.iv_close).setOnClickListener(this);
        inflate.findViewById(R.id.ll_bottom).setOnClickListener(this);
        inflate.findViewById(R.id.ll_all).setOnClickListener(this);
        inflate.findViewById(R.id.btn_sure).setOnClickListener(this);

        setCustomDatePicker();
        SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT, Locale.getDefault());
        String now = sdf.format(new Date());
        if (defaultTime.equals(""))
            show(now);
        else
            show(defaultTime);

        return inflate;
    }

    // 初始化数据适配器
    private void initData() {
        // Each adapter is created once and reused on later calls; a wheel whose list is empty gets
        // no adapter at all.
        if (!ListUtils.isEmpty(year)) {
            if (adapterYear == null) {
                adapterYear = new ListWheelAdapter<>(getContext(), year);
            }
            adapterYear.setItemResource(R.layout.item_select_leagues_text);
            adapterYear.setItemTextResource(R.id.text);
            pvYear.setViewAdapter(adapterYear);
        }
        if (!ListUtils.isEmpty(month)) {
            if (adapterMonth == null) {
                adapterMonth = new ListWheelAdapter<>(getContext(), month);
            }
            adapterMonth.setItemResource(R.layout.item_select_leagues_text);
            adapterMonth.setItemTextResource(R.id.text);
            pvMonth.setViewAdapter(adapterMonth);
        }
        if (!ListUtils.isEmpty(day)) {
            if (adapterDay == null) {
                adapterDay = new ListWheelAdapter<>(getContext(), day);
            }
            adapterDay.setItemResource(R.layout.item_select_leagues_text);
            adapterDay.setItemTextResource(R.id.text);
            pvDay.setViewAdapter(adapterDay);
        }
        if (!ListUtils.isEmpty(hour)) {
            if (adapterHour == null) {
                adapterHour = new ListWheelAdapter<>(getContext(), hour);
            }
            adapterHour.setItemResource(R.layout.item_select_leagues_text);
            adapterHour.setItemTextResource(R.id.text);
            pvHour.setViewAdapter(adapterHour);
        }
        if (!ListUtils.isEmpty(minute)) {
            if (adapterMinute == null) {
                adapterMinute = new ListWheelAdapter<>(getContext(), minute);
            }
            adapterMinute.setItemResource(R.layout.item_select_leagues_text);
            adapterMinute.setItemTextResource(R.id.text);
            pvMinute.setViewAdapter(adapterMinute);
        }
    }

    /**
     * 点击事件监听
     *
     * @param view 点击事件
     */
    @Override
    public void onClick(View view) {
        // Tapping the outer area (ll_all) dismisses with no callback; ll_bottom and iv_close
        // notify the cancel handler first, and btn_sure passes selectedCalender to the confirm
        // handler before dismissing.
        switch (view.getId()) {
            case R.id.ll_all: {
                dismiss();
                break;
            }
            case R.id.ll_bottom: {
                if (cancelHandler != null) {
                    cancelHandler.onCancel();
                }
                dismiss();
                break;
            }
            case R.id.btn_sure: {
                if (handler != null) {
                    handler.onConfirm(selectedCalender);
                }
                dismiss();
                break;
            }
            case R.id.iv_close: {
                if (cancelHandler != null) {
                    cancelHandler.onCancel();
                }
                dismiss();
                break;
            }
        }
    }

    /**
     * OnWheelChangedListener接口中的方法
     * 当滑轮滚动时调用
     *
     * @param wheel    正在滚动的控件
     * @param oldValue 原有位置
     * @param newValue 移动之后的位置
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Maps a wheel index to a calendar field. Day index 0 means day 1; hour index equals the
        // hour, since the hour list starts at 00. In quarters mode minute index 2 becomes 30.
        if (wheel == pvYear) {
            yearChage(wheel, oldValue, newValue);
        } else if (wheel == pvMonth) {
            monthChange(wheel, oldValue, newValue);
        } else if (wheel == pvDay) {
            selectedCalender.set(Calendar.DAY_OF_MONTH, newValue + 1);
        } else if (wheel == pvHour) {
            selectedCalender.set(Calendar.HOUR_OF_DAY, newValue);
        } else if (wheel == pvMinute) {
            //每隔15分钟一段
            if (quartersMode) {
                selectedCalender.set(Calendar.MINUTE, newValue * 15);
            } else {
                selectedCalender.set(Calendar.MINUTE, newValue);
            }
        }
    }

    // 时间选择后回调接口
    public void setResultHandler(DialogOKButtonClickListener resultHandler) {
        // Receives selectedCalender when the confirm button is tapped.
        this.handler = resultHandler;
    }

    /**
     * Called from ll_bottom and iv_close, but not from ll_all.
     */
    public void setCancelHandler(DialogCancleButtonClickListener cancelHandler) {
        this.cancelHandler = cancelHandler;
    }

    /**
     * Receives the same Calendar instance the wheels keep updating.
     */
    public interface DialogOKButtonClickListener {
        void onConfirm(Calendar calendar);
    }

    /**
     * Invoked before dismiss on the cancel paths.
     */
    public interface DialogCancleButtonClickListener {
        void onCancel();
    }

    /**
     * 设置时间范围
     */
    private void setCustomDatePicker() {
        // The range strings are fixed here, so the year wheel always starts at MIN_YEAR, which
        // yearChage depends on when it turns an index into a year. selectedCalender starts as the
        // current time. A ParseException is only printed and leaves the affected calendar at the
        // current time.
        String startDate = "1900-01-01 00:00";
        String endDate = "2099-12-1 00:00";

        if (isValidDate(startDate, TIME_FORMAT) && isValidDate(endDate, TIME_FORMAT)) {
            canAccess = true;

            selectedCalender = Calendar.getInstance();

            startCalendar = Calendar.getInstance();
            endCalendar = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT, Locale.getDefault());

            try {
                startCalendar.setTime(sdf.parse(startDate));
                endCalendar.setTime(sdf.parse(endDate));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            initView();
        }
    }

    /**
     * 仅仅只有分钟秒
     */
    public void switch2MinuteSecond() {
        // If the wheels already exist they are hidden now; otherwise initView hides them when
        // setCustomDatePicker runs.
        isMinuteSecondMode = true;

        if (pvDay != null) {
            pvDay.setVisibility(View.GONE);
            pvMonth.setVisibility(View.GONE);
            pvYear.setVisibility(View.GONE);
        }
    }

    /**
     * 设置显示年和月，去掉日时分秒
     */
    public void switch2YearMonth() {
        // Sets the flag and, once the view exists, hides day, hour and minute.
        isYearMonthMode = true;

        if (pvDay != null) {
            pvDay.setVisibility(View.GONE);
            pvHour.setVisibility(View.GONE);
            pvMinute.setVisibility(View.GONE);
        }
    }

    /**
     * 设置显示年月日，去掉时分秒
     */
    public void switchYearMonthDay() {
        // Sets the flag and, once the view exists, hides hour and minute.
        isYearMonthDayMode = true;
        if (pvDay != null) {
            pvHour.setVisibility(View.GONE);
            pvMinute.setVisibility(View.GONE);
        }
    }

    /**
     * 仅显示小时分钟，去掉日月和年
     */
    public void switchHourMinute() {
        // Hides the same three wheels as switch2MinuteSecond.
        isHourMinuteMode = true;
        if (pvDay != null) {
            pvDay.setVisibility(View.GONE);
            pvMonth.setVisibility(View.GONE);
            pvYear.setVisibility(View.GONE);
        }
    }


    /**
     * 初始化View
     */
    private void initView() {
        // Only ever hides wheels, never shows them again, so modes add up; turning on both
        // year-month and hour-minute mode leaves only the month and hour wheels hidden plus all
        // others those modes remove.
        if (pvDay != null) {
            if (isMinuteSecondMode) {
                pvDay.setVisibility(isMinuteSecondMode ? View.GONE : View.VISIBLE);
                pvMonth.setVisibility(isMinuteSecondMode ? View.GONE : View.VISIBLE);
                pvYear.setVisibility(isMinuteSecondMode ? View.GONE : View.VISIBLE);
            }
        }

        if (pvDay != null) {
            if (isYearMonthMode) {
                pvDay.setVisibility(isYearMonthMode ? View.GONE : View.VISIBLE);
                pvHour.setVisibility(isYearMonthMode ? View.GONE : View.VISIBLE);
                pvMinute.setVisibility(isYearMonthMode ? View.GONE : View.VISIBLE);
            }
        }

        if (pvDay != null) {
            if (isYearMonthDayMode) {
                pvHour.setVisibility(isYearMonthDayMode ? View.GONE : View.VISIBLE);
                pvMinute.setVisibility(isYearMonthDayMode ? View.GONE : View.VISIBLE);
            }
        }

        if (pvDay != null) {
            if (isHourMinuteMode) {
                pvDay.setVisibility(isHourMinuteMode ? View.GONE : View.VISIBLE);
                pvMonth.setVisibility(isHourMinuteMode ? View.GONE : View.VISIBLE);
                pvYear.setVisibility(isHourMinuteMode ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * 添加各滚轮的监听器
     */
    private void addListener() {
        // Registers this fragment as the change listener on every wheel.
        pvYear.addChangingListener(this);
        pvMonth.addChangingListener(this);
        pvDay.addChangingListener(this);
        pvHour.addChangingListener(this);
        pvMinute.addChangingListener(this);
    }

    /**
     * Day is moved back to 1 before the year changes so February 29 cannot roll over: going from
     * 2024-02-29 to 2023 would otherwise become March 1. The year is index plus MIN_YEAR, so index
     * 124 gives 2024.
     */
    private void yearChage(WheelView wheel, int oldValue, int newValue) {
        // 二月超过28日时重置为1日
        if (selectedCalender.get(Calendar.MONTH) == 1 && selectedCalender.get(Calendar.DAY_OF_MONTH) > 28) {
            selectedCalender.set(Calendar.DAY_OF_MONTH, 1);
            pvDay.setCurrentItem(0);
        }
        selectedCalender.set(Calendar.YEAR, newValue + MIN_YEAR);
        dayChange();
    }

    /**
     * A scratch calendar set to day 1 of the target month in the selected year gives that month's
     * length without overflowing from today's date. Example: 2023-01-31 moved to index 1 gives
     * newMaxDay 28; 31 is larger, so the day resets to 1 and the day wheel to its first item
     * before the month is set. The index is used directly as Calendar.MONTH, so the month list
     * must start at January.
     */
    private void monthChange(WheelView wheel, int oldValue, int newValue) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, selectedCalender.get(Calendar.YEAR));
        calendar.set(Calendar.MONTH, newValue);  //月份从0~11
        int newMaxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int dayData = selectedCalender.get(Calendar.DAY_OF_MONTH);

        if (dayData > newMaxDay) {
            selectedCalender.set(Calendar.DAY_OF_MONTH, 1);
            pvDay.setCurrentItem(0);
        }
        selectedCalender.set(Calendar.MONTH, newValue);
        pvMonth.setCurrentItem(newValue);
        dayChange();
    }

    /**
     * 设置day选项
     */
    private void dayChange() {
        // Refills the shared day list from 01 to the selected month's length (28 to 31 items) and
        // hands it to the existing day adapter; adapterDay must already exist, which loadComponent
        // ensures.
        day.clear();
        for (int i = MIN_DAY; i <= selectedCalender.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
            day.add(formatTimeUnit(i) + dayUnit);
        }
        adapterDay.setData(day);
    }

    /**
     * 打开PickerView,默认显示当前时间
     */
    public void show(String time) {
        // Order matters: initParameter fills the start and end fields that initTimer reads,
        // initTimer fills the lists that loadComponent binds, and setSelectedTime runs last
        // because it reads the adapters' item counts. An invalid time string clears canAccess.
        if (canAccess) {
            if (isValidDate(time, TIME_FORMAT)) {
                if (startCalendar.getTime().getTime() < endCalendar.getTime().getTime()) {
                    canAccess = true;
                    //日历赋初值
                    initParameter();
                    initTimer();
                    loadComponent();
                    addListener();
                    setSelectedTime(time);
                }
            } else {
                canAccess = false;
            }
        }
    }

    /**
     * 设置已选中时间
     */
    public void setSelect(String time) {
        // Before the view exists the time is only kept as defaultTime for onCreateView; afterwards
        // it triggers a full rebuild through show(String).
        if (pvYear == null) {
            this.defaultTime = time;
        } else {
            show(time);
        }
    }

    /**
     * 通过String 的time设置日历时间
     */
    public void setSelectedTime(String time) {
        // Splits the string by hand on " ", "-" and ":", so it needs exactly the TIME_FORMAT
        // layout; other input makes parseInt or the array access throw. Each wheel position is
        // derived from the calendar value and reset to 0 when out of range.
        if (canAccess) {
            String[] str = time.split(" ");
            String[] dateStr = str[0].split("-");
            String[] timeStr;

            //设置年
            selectedCalender.set(Calendar.YEAR, Integer.parseInt(dateStr[0]));

            //设置月
            month.clear();
            // Month list for the selected year: from startMonth in the first year, up to endMonth
            // in the last year, otherwise all twelve.
            int selectedYear = selectedCalender.get(Calendar.YEAR);

            // Example: 2024 minus 1900 gives index 124; a year before 1900 or past the last item
            // falls back to index 0.
            int selectedYearPostion = selectedYear - MIN_YEAR;
            if (selectedYearPostion < 0 || selectedYearPostion >= pvYear.getViewAdapter().getItemsCount()) {
                selectedYearPostion = 0;
            }
            pvYear.setCurrentItem((selectedYearPostion < 0 ? 0 : selectedYearPostion));
            if (selectedYear == startYear) {
                for (int i = startMonth; i <= MAX_MONTH; i++) {
                    month.add(formatTimeUnit(i) + monthUnit);
                }
            } else if (selectedYear == endYear) {
                for (int i = MIN_MONTH; i <= endMonth; i++) {
                    month.add(formatTimeUnit(i) + monthUnit);
                }
            } else {
                for (int i = MIN_MONTH; i <= MAX_MONTH; i++) {
                    month.add(formatTimeUnit(i) + monthUnit);
                }
            }

            //设置日
            selectedCalender.set(Calendar.DAY_OF_MONTH, 1);
            // Day is set to 1 first so setting the month cannot overflow, e.g. a 31st carried into
            // a 30-day month.
            selectedCalender.set(Calendar.MONTH, Integer.parseInt(dateStr[1]) - 1);
            day.clear();

            // Converted back to 1-based to compare with startMonth and endMonth; position is the
            // 0-based index.
            int selectedMonth = selectedCalender.get(Calendar.MONTH) + 1;
            int selectedMonthPosition = selectedMonth - 1;
            if (selectedMonthPosition < 0 || selectedMonthPosition >= pvMonth.getViewAdapter().getItemsCount()) {
                selectedMonthPosition = 0;
            }
            pvMonth.setCurrentItem(selectedMonthPosition);
            // Day list is trimmed at the range edges: from startDay in the first month, up to
            // endDay in the last month, otherwise the whole month.
            if (selectedYear == startYear && selectedMonth == startMonth) {
                for (int i = startDay; i <= selectedCalender.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
                    day.add(formatTimeUnit(i) + dayUnit);
                }
            } else if (selectedYear == endYear && selectedMonth == endMonth) {
                for (int i = MIN_DAY; i <= endDay; i++) {
                    day.add(formatTimeUnit(i) + dayUnit);
                }
            } else {
                for (int i = MIN_DAY; i <= selectedCalender.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
                    day.add(formatTimeUnit(i) + dayUnit);
                }
            }

            //设置日
            selectedCalender.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dateStr[2]));
            // Position is day minus 1, so day 15 selects index 14.
            int selectDay = selectedCalender.get(Calendar.DAY_OF_MONTH);
            int selectDayPostion = selectDay - 1;
            if (selectDayPostion < 0 || selectDayPostion >= pvDay.getViewAdapter().getItemsCount()) {
                selectDayPostion = 0;
            }
            pvDay.setCurrentItem(selectDayPostion);

            //设置小时
            timeStr = str[1].split(":");

            // Hour list runs 00 to 23, so the hour is its own index.
            selectedCalender.set(Calendar.HOUR_OF_DAY, Integer.parseInt(timeStr[0]));
            int selectHour = selectedCalender.get(Calendar.HOUR_OF_DAY);
            if (selectHour < 0 || selectHour >= pvHour.getViewAdapter().getItemsCount()) {
                selectHour = 0;
            }
            pvHour.setCurrentItem(selectHour);

            //设置分钟
            selectedCalender.set(Calendar.MINUTE, Integer.parseInt(timeStr[1]));
            // In quarters mode the wheel shows the slot containing the minute: 37 / 15 = 2, the 30
            // slot, while selectedCalender keeps 37 until the minute wheel is moved.
            int selectMinute = selectedCalender.get(Calendar.MINUTE);

            if (quartersMode) {
                selectMinute = selectMinute / 15;
            }

            if (selectMinute < 0 || selectMinute >= pvMinute.getViewAdapter().getItemsCount()) {
                selectMinute = 0;
            }

            pvMinute.setCurrentItem(selectMinute);
        }
    }

    /**
     * Months are stored 1-based.
     */
    private void initParameter() {
        startYear = startCalendar.get(Calendar.YEAR);
        startMonth = startCalendar.get(Calendar.MONTH) + 1;
        startDay = startCalendar.get(Calendar.DAY_OF_MONTH);

        endYear = endCalendar.get(Calendar.YEAR);
        endMonth = endCalendar.get(Calendar.MONTH) + 1;
        endDay = endCalendar.get(Calendar.DAY_OF_MONTH);

        // The three flags are exclusive in effect: spanYear wins whenever the years differ,
        // spanMon only applies within one year, and spanDay only when month and year match. If
        // start and end fall on the same day, none is set and the year, month and day lists stay
        // empty.
        spanYear = startYear != endYear;
        spanMon = !spanYear && (startMonth != endMonth);
        spanDay = !spanMon && (startDay != endDay);
    }

    /**
     * 初始化时间显示数据
     */
    private void initTimer() {
        // Lists are cleared and refilled, keeping the same list objects.
        initArrayList();

        // Across years the year list covers every year inclusive (1900 to the end year here),
        // while months and days are listed from the start date's month; setSelectedTime later
        // rebuilds them for the chosen date.
        if (spanYear) {
            for (int i = startYear; i <= endYear; i++) {
                year.add(String.valueOf(i) + yearUnit);
            }

            for (int i = startMonth; i <= MAX_MONTH; i++) {
                //添加00格式
                month.add(formatTimeUnit(i) + monthUnit);
            }

            // Days run from startDay to the length of the start month, e.g. 01 to 31 for January.
            for (int i = startDay; i <= startCalendar.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
                day.add(formatTimeUnit(i) + dayUnit);
            }

        } else if (spanMon) {
            year.add(String.valueOf(startYear) + yearUnit);

            for (int i = startMonth; i <= endMonth; i++) {
                month.add(formatTimeUnit(i) + monthUnit);
            }

            for (int i = startDay; i <= startCalendar.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
                day.add(formatTimeUnit(i) + dayUnit);
            }

        } else if (spanDay) {
            year.add(String.valueOf(startYear) + yearUnit);
            month.add(formatTimeUnit(startMonth) + monthUnit);
            for (int i = startDay; i <= endDay; i++) {
                day.add(formatTimeUnit(i) + dayUnit);
            }
        }

        //小时
        for (int i = 0; i < 24; i++) {
            hour.add(formatTimeUnit(i) + hourUnit);
        }

        //分钟
        if (quartersMode) {
            // Four slots: 00, 15, 30, 45.
            for (int i = 0; i < 4; i++) {
                minute.add(formatTimeUnit(i * 15) + minuteUnit);
            }
        } else {
            for (int i = 0; i < 60; i++) {
                minute.add(formatTimeUnit(i) + minuteUnit);
            }
        }

    }

    /**
     * Lists are created lazily and then reused, so adapters built earlier keep pointing at the
     * same list objects.
     */
    private void initArrayList() {
        if (year == null) {
            year = new ArrayList<>();
        }
        if (month == null) {
            month = new ArrayList<>();
        }
        if (day == null) {
            day = new ArrayList<>();
        }
        if (hour == null) {
            hour = new ArrayList<>();
        }
        if (minute == null) {
            minute = new ArrayList<>();
        }
        // Clearing here means every rebuild starts from empty lists.
        year.clear();
        month.clear();
        day.clear();
        hour.clear();
        minute.clear();
    }

    /**
     * 初始化成员控件
     */
    private void loadComponent() {
        // Adapters must be bound before the row count is applied; a visibleItems value of zero or
        // less means WHEEL_VIEW_VISIBLE_ITEMS.
        initData();
        pvYear.setVisibleItems(visibleItems <= 0 ? WHEEL_VIEW_VISIBLE_ITEMS : visibleItems);
        pvMonth.setVisibleItems(visibleItems <= 0 ? WHEEL_VIEW_VISIBLE_ITEMS : visibleItems);
        pvDay.setVisibleItems(visibleItems <= 0 ? WHEEL_VIEW_VISIBLE_ITEMS : visibleItems);
        pvHour.setVisibleItems(visibleItems <= 0 ? WHEEL_VIEW_VISIBLE_ITEMS : visibleItems);
        pvMinute.setVisibleItems(visibleItems <= 0 ? WHEEL_VIEW_VISIBLE_ITEMS : visibleItems);
    }

    /**
     * Has no effect; onCreateView makes every wheel cyclic whatever is passed here.
     */
    public void setIsLoop(boolean cyclic) {
    }

    /**
     * Pads to two digits for values below 10: 5 becomes "05", 12 stays "12".
     */
    private String formatTimeUnit(int unit) {
        return unit < 10 ? "0" + String.valueOf(unit) : String.valueOf(unit);
    }

    /**
     * Returns false on any exception thrown while parsing with the given pattern.
     */
    private boolean isValidDate(String str, String template) {
        boolean convertSuccess = true;
        SimpleDateFormat format = new SimpleDateFormat(template, Locale.getDefault());
        try {
            // Non-lenient parsing rejects out-of-range fields, such as month 13, instead of
            // rolling them into the next year.
            format.setLenient(false);
            format.parse(str);
        } catch (Exception e) {
            convertSuccess = false;
        }
        return convertSuccess;
    }
}

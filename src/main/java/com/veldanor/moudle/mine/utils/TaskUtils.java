/*
 * Reports completed reward tasks to the server and avoids repeat calls for tasks already marked
 * complete. finishTask is the entry point: the first call of a calendar day fetches the task list
 * through requestData and caches it, with the date, in shared preferences. Later calls that day
 * reuse the in-memory list, or the cached JSON after a restart. Either path checks isFinish before
 * doTask, and doTask updates and re-saves the cached list when the server reports the task
 * stopped. clear resets the stored date so the next finishTask fetches again.
 */
package com.veldanor.moudle.mine.utils;

import android.content.Context;
import android.text.TextUtils;

import com.veldanor.app.LotteryApplition;
import com.veldanor.moudle.login.inter.UserMgrImpl;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.ResultObjectEntity;
import com.dorberel.base.entity.mine.TaskEntity;
import com.dorberel.base.utils.ListUtils;
import com.dorberel.base.utils.SharePreferenceUtil;
import com.dorberel.base.utils.TimeUtils;
import com.dorberel.base.view.CmTaskToast;
import com.dorberel.base.view.CmToast;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class TaskUtils {
    /**
     * Lazily created single instance; dataList lives in it, so every caller shares the cached
     * list.
     */
    private static TaskUtils taskUtils;
    /**
     * Today's task list, filled from the server response or the task_list2 preference; null until
     * the first finishTask load or successful requestData.
     */
    private List<TaskEntity> dataList;

    //任务
    public static final String TASK_SHARE_RECORD = "5";
    public static final String TASK_READ_ARTICLE = "6";
    public static final String TASK_COMMENT_ARTICLE = "7";
    public static final String TASK_SHARE_ARTICLE = "8";
    public static final String TASK_COLLECT_ARTICLE = "9";
    public static final String TASK_SIGN = "10";
    public static final String TASK_ZS = "11";
    public static final String TASK_GAME = "12";
    public static final String TASK_FORECAST_ARTICLE = "13";
    public static final String TASK_JOIN_RANK = "14";
    public static final String TASK_INVITE_JOIN_RANK = "15";

    public static TaskUtils getInstance() {
        if (taskUtils == null) {
            taskUtils = new TaskUtils();
        }
        return taskUtils;
    }

    private TaskUtils() {

    }

    public void finishTask(Context context, String confId, String id) {
        if (TextUtils.isEmpty(confId) || UserMgrImpl.getInstance().isGuest()) {
            return;
        }

        // Dates are compared as yyyy-MM-dd strings, so the list is fetched once per local calendar
        // day; e.g. yesterday's stored date, or the empty value left by clear, triggers
        // requestData.
        String currTime = TimeUtils.transferLongToDate("yyyy-MM-dd", System.currentTimeMillis());
        String time = (String) SharePreferenceUtil.getPreference(context, "task_time2", "");
        if (!currTime.equals(time)) {
            requestData(context, confId, id);
        } else {
            // Loads from preferences only when memory is empty. The default is the JSON of an
            // empty list, so a missing cache yields an empty list, and isFinish then returns true
            // and nothing is reported.
            if (dataList == null) {
                String jsonStr = (String) SharePreferenceUtil.getPreference(context, "task_list2", new Gson().toJson(new ArrayList<TaskEntity>()));
                dataList = new Gson().fromJson(jsonStr, new TypeToken<List<TaskEntity>>() {}.getType());
            }
            if (!isFinish(confId)) {
                doTask(context, confId, id);
            }
        }
    }

    /**
     * The disposable is not kept. A null response returns before anything is saved, so the date
     * stays stale and the next call fetches again. On success it replaces dataList and stores
     * today's date and the list JSON, then reports the pending task unless it is already done.
     */
    private void requestData(Context context, String confId, String id) {
        ZMRepo.getInstance().getMineRepo().taskList().subscribe(new RxSubscribe<ListEntity<TaskEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void _onNext(ListEntity<TaskEntity> data) {
                if (data == null || data.getData() == null) {
                    return;
                }
                dataList = data.getData();
                SharePreferenceUtil.savePreference(context, "task_time2",
                        TimeUtils.transferLongToDate("yyyy-MM-dd", System.currentTimeMillis()));
                SharePreferenceUtil.savePreference(context, "task_list2", new Gson().toJson(dataList));

                if (!isFinish(confId)) {
                    doTask(context, confId, id);
                }
            }

            @Override
            protected void _onError(String retCode, String retMsg) {
                CmToast.show(LotteryApplition.getContext(), retMsg);
            }

            @Override
            protected void _onComplete() {

            }
        });
    }

    /**
     * Public, so callers can report directly and skip the daily-list check. The award toast shows
     * for any non-null result. The cached list only changes when stop equals 1: it then marks the
     * matching task's completed_status so later finishTask calls for that confId are skipped. Any
     * other stop value leaves the cache as it is, so the task can be reported again.
     */
    public void doTask(Context context, String confId, String id) {
        ZMRepo.getInstance().getMineRepo().doTask(confId, id).subscribe(new RxSubscribe<ResultObjectEntity<TaskEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            protected void _onNext(ResultObjectEntity<TaskEntity> data) {
                if (data == null || data.getData() == null) {
                    return;
                }
                CmTaskToast.show(context, data.getData().getAward_data());

                // Returns here when dataList is null or empty, e.g. when doTask is called directly
                // before any list was loaded.
                if (ListUtils.isEmpty(dataList)) {
                    return;
                }

                if (1 == data.getData().getStop()) {
                    for (int i = 0; i < dataList.size(); i++) {
                        if (confId.equals(dataList.get(i).getId())) {
                            dataList.get(i).setCompleted_status(data.getData().getStop());
                        }
                    }
                    //保存
                    SharePreferenceUtil.savePreference(context, "task_list2", new Gson().toJson(dataList));
                }
            }

            @Override
            protected void _onError(String retCode, String retMsg) {
                CmToast.show(LotteryApplition.getContext(), retMsg);
            }

            @Override
            protected void _onComplete() {
            }
        });
    }

    /**
     * Needs dataList to be non-null. The first entry whose id equals confId decides, with
     * completed_status 1 meaning done; a confId missing from the list counts as finished, so such
     * tasks are never reported.
     */
    private boolean isFinish(String confId) {
        for (int i = 0; i < dataList.size(); i++) {
            if (confId.equals(dataList.get(i).getId())) {
                return 1 == dataList.get(i).getCompleted_status();
            }
        }
        return true;
    }

    /**
     * Only the date is reset; the list stays in memory and in preferences until the next
     * finishTask fetch replaces it.
     */
    public void clear(Context context) {
        SharePreferenceUtil.savePreference(context, "task_time2", "");
    }

    /**
     * Maps task ids to display names, falling back to a generic name for ids without a case.
     */
    private String getName(String confId) {
        switch (confId) {
            case TASK_SHARE_RECORD:
                return "分享战绩";
            case TASK_READ_ARTICLE:
                return "阅读资讯文章";
            case TASK_COMMENT_ARTICLE:
                return "评论文章";
            case TASK_SHARE_ARTICLE:
                return "分享文章";
            case TASK_COLLECT_ARTICLE:
                return "收藏文章";
            default:
                return "任务";
        }
    }
}

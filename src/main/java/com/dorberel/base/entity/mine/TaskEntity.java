package com.dorberel.base.entity.mine;

import java.util.List;

/**
 * 任务 (list item, and the answer of do-task / sign-log)
 */
public class TaskEntity {
    /**
     * 任务 id; some ids have fixed targets in TaskFrag.
     */
    private String id;
    private String name;
    private String desc;
    private String icon;
    private String jump_url;
    /**
     * 1 已完成
     */
    private int completed_status;
    /**
     * do-task answer: 1 when the task is now completed
     */
    private int stop;
    /**
     * 本次获得的奖励
     */
    private List<TaskResultEntity> award_data;

    public boolean isFinish() {
        return completed_status == 1;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getJump_url() {
        return jump_url;
    }

    public int getCompleted_status() {
        return completed_status;
    }

    public void setCompleted_status(int completed_status) {
        this.completed_status = completed_status;
    }

    public int getStop() {
        return stop;
    }

    public List<TaskResultEntity> getAward_data() {
        return award_data;
    }
}

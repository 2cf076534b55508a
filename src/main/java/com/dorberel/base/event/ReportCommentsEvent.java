/*
 * Pairs an id with an isComments flag and holds no logic. The empty constructor leaves the flag
 * false and the id null, while the other constructor sets both.
 */
package com.dorberel.base.event;

public class ReportCommentsEvent {
    private boolean isComments;
    private String id;

    public ReportCommentsEvent() {
    }

    public ReportCommentsEvent(boolean isComments, String id) {
        this.isComments = isComments;
        this.id = id;
    }

    public boolean isComments() {
        return isComments;
    }

    public void setComments(boolean comments) {
        isComments = comments;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

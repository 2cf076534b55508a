/*
 * Carries an author string and an attention flag as a plain value object.
 */
package com.dorberel.base.event;

public class UpdateAuthorAttentionEvent {

    private String author;
    private boolean isAttention;

    /**
     * Sets both fields; the no-argument constructor instead leaves author null and isAttention
     * false until the setters run.
     */
    public UpdateAuthorAttentionEvent(String author, boolean isAttention) {
        this.author = author;
        this.isAttention = isAttention;
    }

    public UpdateAuthorAttentionEvent() {
    }

    public boolean isAttention() {
        return isAttention;
    }

    public void setAttention(boolean attention) {
        isAttention = attention;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }
}

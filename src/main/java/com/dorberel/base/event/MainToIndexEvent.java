/*
 * Event asking the main screen to switch to a tab. The one-argument constructor passes isGuess as
 * false, so only the two-argument form can request the guess view. Fields are fixed at
 * construction.
 */
package com.dorberel.base.event;

/**
 * 主页切换到第 index 个 tab；isGuess 为 true 时赛事页再切到竞猜
 */
public class MainToIndexEvent {
    private int index;
    private boolean isGuess;

    public MainToIndexEvent(int index) {
        this(index, false);
    }

    public MainToIndexEvent(int index, boolean isGuess) {
        this.index = index;
        this.isGuess = isGuess;
    }

    public int getIndex() {
        return index;
    }

    public boolean isGuess() {
        return isGuess;
    }
}

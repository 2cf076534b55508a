package com.umeng.socialize.shareboard;

/**
 * Stand-in for the Umeng share SDK's share board settings. The stand-in board is a plain list
 * dialog: only the cancel button setting changes it; shape and indicator have nothing to style.
 */
public class ShareBoardConfig {
    public static final int BG_SHAPE_CIRCULAR = 1;

    private boolean cancelButtonVisible;

    public ShareBoardConfig setMenuItemBackgroundShape(int shape) {
        return this;
    }

    public ShareBoardConfig setIndicatorVisibility(boolean visible) {
        return this;
    }

    public ShareBoardConfig setCancelButtonVisibility(boolean visible) {
        cancelButtonVisible = visible;
        return this;
    }

    public boolean isCancelButtonVisible() {
        return cancelButtonVisible;
    }
}

/*
 * Single-method callback that hands a boolean visibility flag to updateMatchTab.
 */
package com.veldanor.moudle.main.inter;

public interface IMatchFlushCallback {
    void updateMatchTab(boolean isVisible);
}

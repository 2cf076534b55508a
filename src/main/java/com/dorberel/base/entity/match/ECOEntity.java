/*
 * Holds a game's gold-difference curve: its duration and time-ordered samples. Each sample keeps
 * its raw time and diff plus x and y slots that drawing code fills in. The setters and the
 * two-argument sample constructor let a caller build or replace the curve locally.
 */
package com.dorberel.base.entity.match;

import java.util.List;

/**
 * 对局经济差曲线
 */
public class ECOEntity {
    /**
     * 对局时长, seconds
     */
    private float duration;
    /**
     * 经济差 samples in time order
     */
    private List<EconomicDiffBean> economic_diff;

    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public List<EconomicDiffBean> getEconomic_diff() {
        return economic_diff;
    }

    public void setEconomic_diff(List<EconomicDiffBean> economic_diff) {
        this.economic_diff = economic_diff;
    }

    public static class EconomicDiffBean {
        /**
         * seconds into the game
         */
        private float time;
        /**
         * team A gold minus team B gold
         */
        private float diff;
        /**
         * x and y are the local drawing position.
         */
        private float x;
        private float y;

        public EconomicDiffBean() {
        }

        /**
         * x and y stay 0 here until setX and setY are called, so they are only meaningful after
         * positions have been computed.
         */
        public EconomicDiffBean(float time, float diff) {
            this.time = time;
            this.diff = diff;
        }

        public float getTime() {
            return time;
        }

        public float getDiff() {
            return diff;
        }

        public float getX() {
            return x;
        }

        public void setX(float x) {
            this.x = x;
        }

        public float getY() {
            return y;
        }

        public void setY(float y) {
            this.y = y;
        }
    }
}

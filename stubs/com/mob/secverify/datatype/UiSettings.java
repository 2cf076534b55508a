package com.mob.secverify.datatype;

/**
 * Stand-in for the Mob one-tap sign-in SDK's authorization page settings. The stand-in shows no
 * page, so the settings change nothing.
 */
public class UiSettings {

    public static class Builder {
        public Builder setCheckboxDefaultState(boolean checked) {
            return this;
        }

        public Builder setLoginBtnImgId(int resId) {
            return this;
        }

        public Builder setCheckboxImgId(int resId) {
            return this;
        }

        public Builder setCheckboxOffsetY(int offsetY) {
            return this;
        }

        public Builder setAgreementColorId(int color) {
            return this;
        }

        public Builder setLoginBtnTextSize(int size) {
            return this;
        }

        public Builder setLoginBtnHeight(int height) {
            return this;
        }

        public UiSettings build() {
            return new UiSettings();
        }
    }
}

package com.dorberel.base.entity;

import java.io.Serializable;

/**
 * 初始化接口返回的版本信息
 */
public class VersionEntity {
    private VersionBean version;

    public VersionBean getVersion() {
        return version;
    }

    /**
     * Serializable, so the update dialog can keep it in its arguments Bundle.
     */
    public static class VersionBean implements Serializable {
        /**
         * Version name of the newest build, e.g. "1.2.0".
         */
        private String ver_code;
        /**
         * Download address of the newest apk.
         */
        private String url;
        /**
         * 更新说明
         */
        private String content;
        /**
         * "1" while the build is under store review.
         */
        private String is_check;
        /**
         * "1" forces the update.
         */
        private String isForce;

        public String getVer_code() {
            return ver_code;
        }

        public String getUrl() {
            return url;
        }

        public String getContent() {
            return content;
        }

        public String getIs_check() {
            return is_check;
        }

        public String getIsForce() {
            return isForce;
        }
    }
}

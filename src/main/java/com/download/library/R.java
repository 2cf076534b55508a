package com.download.library;

public final class R {
    private R() {}

    public final static class xml {
        /** Provider 设置 */
        public final static int download_files_public = 0x7f120001;

        private xml() {}
    }

    public final static class string {
        /** 提示点击打开 */
        public final static int download_click_open = 0x7f0f00ad;
        /** 提示即将下载 */
        public final static int download_coming_soon_download = 0x7f0f00ae;
        /** 当前下载长度 */
        public final static int download_current_downloaded_length = 0x7f0f00af;
        /** 当前下载的进度 */
        public final static int download_current_downloading_progress = 0x7f0f00b0;
        /** 下载失败提示 */
        public final static int download_download_fail = 0x7f0f00b1;
        public final static int download_file_download = 0x7f0f00b2;
        /** 暂停下载 */
        public final static int download_paused = 0x7f0f00b3;
        /** 温馨提示 */
        public final static int download_tips = 0x7f0f00b4;
        public final static int download_trickter = 0x7f0f00b5;

        private string() {}
    }
}

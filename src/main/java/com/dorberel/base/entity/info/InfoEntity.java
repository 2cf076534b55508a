/*
 * Wraps a news article's detail and the next article to offer after it, as two nested beans with
 * getters only. DetailBean adds two derived flags: isLike reads good_id through
 * MathUtils.getStringToInt, and isMoreComment compares is_more_comment with "1".
 */
package com.dorberel.base.entity.info;

import com.dorberel.base.utils.MathUtils;

import java.util.List;

/**
 * 资讯详情
 */
public class InfoEntity {
    private DetailBean detail;
    /**
     * 下一篇
     */
    private PushInfoBean push_info;

    public DetailBean getDetail() {
        return detail;
    }

    public PushInfoBean getPush_info() {
        return push_info;
    }

    public static class DetailBean {
        private String infos_id;
        private String title;
        private String author_name;
        /**
         * yyyy-MM-dd HH:mm:ss
         */
        private String create_time;
        /**
         * html
         */
        private String content;
        private String icon;
        private List<String> pic_url;
        private String share_url;
        /**
         * comment_num is text while praise_num is an int, so any arithmetic on the comment count
         * needs parsing first.
         */
        private String comment_num;
        private int praise_num;
        /**
         * Same rule as CommentEntity: liked when good_id reads as a number above 0.
         */
        private String good_id;
        /**
         * "1" when more comments exist than the hot list shows.
         */
        private String is_more_comment;

        /**
         * Only a parsed value above 0 counts as liked, e.g. "12" is liked and "0" is not; a null
         * or unparsable good_id gives whatever getStringToInt returns for it.
         */
        public boolean isLike() {
            return MathUtils.getStringToInt(good_id) > 0;
        }

        /**
         * The constant goes first, so a null is_more_comment yields false instead of throwing.
         */
        public boolean isMoreComment() {
            return "1".equals(is_more_comment);
        }

        public String getInfos_id() {
            return infos_id;
        }

        public String getTitle() {
            return title;
        }

        public String getAuthor_name() {
            return author_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getContent() {
            return content;
        }

        public String getIcon() {
            return icon;
        }

        public List<String> getPic_url() {
            return pic_url;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getComment_num() {
            return comment_num;
        }

        public int getPraise_num() {
            return praise_num;
        }
    }

    /**
     * Carries no content or images, only the id, title, author and time needed to name the next
     * article.
     */
    public static class PushInfoBean {
        private String infos_id;
        private String title;
        private String author_name;
        private String create_time;

        public String getInfos_id() {
            return infos_id;
        }

        public String getTitle() {
            return title;
        }

        public String getAuthor_name() {
            return author_name;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}

/*
 * Holds a page of top-level comments, each with a nested preview. Each list entry carries its
 * author, content and time, a CommentsBean with the reply count and the latest replies, and a
 * LikesBean with the like count and the liked flag. The nesting runs from response to data to list
 * entry to comments or likes, and any level left unset is null, so callers need a null check at
 * each step.
 */
package com.hp.torderio.model.community;

import java.util.List;

public class CommentsResponseBean {

    /**
     * Like ChildCommentResponseBean, this holds only code and data, with no message.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Separate from list and not derived from it, so a held page can be shorter than total.
         */
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String author_display_name;
            private String author_union_id;
            private long author_user_id;
            /**
             * Null when unset, in which case getComments().getTotal() throws a
             * NullPointerException.
             */
            private CommentsBean comments;
            private String content;
            private long created_time;
            /**
             * A String here, whereas ChildCommentResponseBean uses int ids, so comparing the two
             * needs a conversion; for example, 7 only matches as "7".
             */
            private String id;
            private LikesBean likes;

            public String getAuthor_display_name() {
                return author_display_name;
            }

            public String getAuthor_union_id() {
                return author_union_id;
            }

            public long getAuthor_user_id() {
                return author_user_id;
            }

            public CommentsBean getComments() {
                return comments;
            }

            public String getContent() {
                return content;
            }

            public long getCreated_time() {
                return created_time;
            }

            public String getId() {
                return id;
            }

            public LikesBean getLikes() {
                return likes;
            }

            public void setAuthor_display_name(String author_display_name) {
                this.author_display_name = author_display_name;
            }

            public void setAuthor_union_id(String author_union_id) {
                this.author_union_id = author_union_id;
            }

            public void setAuthor_user_id(long author_user_id) {
                this.author_user_id = author_user_id;
            }

            public void setComments(CommentsBean comments) {
                this.comments = comments;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreated_time(long created_time) {
                this.created_time = created_time;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLikes(LikesBean likes) {
                this.likes = likes;
            }

            public static class CommentsBean {

                /**
                 * The reply count is kept apart from latest, which holds only the entries given;
                 * with a total of 12 and 3 entries in latest, 9 are counted but not held.
                 */
                private int total;
                private List<LatestBean> latest;

                public int getTotal() {
                    return total;
                }

                public List<LatestBean> getLatest() {
                    return latest;
                }

                public void setTotal(int total) {
                    this.total = total;
                }

                public void setLatest(List<LatestBean> latest) {
                    this.latest = latest;
                }

                /**
                 * A slim reply preview with the author name, the content and the name of the user
                 * replied to, but no ids or times, unlike ChildCommentResponseBean.ListBean.
                 */
                public static class LatestBean {

                    private String author_display_name;
                    private String content;
                    /**
                     * The getter and setter follow this exact name, getReplied_user_displayName
                     * and setReplied_user_displayName, whose style differs from the other
                     * display-name accessors.
                     */
                    private String replied_user_displayName;

                    public String getAuthor_display_name() {
                        return author_display_name;
                    }

                    public String getContent() {
                        return content;
                    }

                    public String getReplied_user_displayName() {
                        return replied_user_displayName;
                    }

                    public void setAuthor_display_name(String author_display_name) {
                        this.author_display_name = author_display_name;
                    }

                    public void setContent(String content) {
                        this.content = content;
                    }

                    public void setReplied_user_displayName(String replied_user_displayName) {
                        this.replied_user_displayName = replied_user_displayName;
                    }
                }
            }

            public static class LikesBean {

                /**
                 * Defaults to false when unset and is read through isLiked; nothing here changes
                 * total when liked changes.
                 */
                private boolean liked;
                private int total;

                public boolean isLiked() {
                    return liked;
                }

                public int getTotal() {
                    return total;
                }

                public void setLiked(boolean liked) {
                    this.liked = liked;
                }

                public void setTotal(int total) {
                    this.total = total;
                }


            }
        }
    }

}

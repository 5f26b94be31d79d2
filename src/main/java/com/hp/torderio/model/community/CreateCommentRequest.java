/*
 * Request body for posting a comment: its text, the parent and replied-to ids, and the target it
 * belongs to, all as strings stored exactly as set.
 */
package com.hp.torderio.model.community;

public class CreateCommentRequest {

    private String content;
    /**
     * A String, while ChildCommentResponseBean keeps ids as int, so a numeric id must be turned
     * into text before it is set here.
     */
    private String parent_id;
    private String replied_id;
    private String target_id;
    private String target_type;

    public String getContent() {
        return content;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getReplied_id() {
        return replied_id;
    }

    public String getTarget_id() {
        return target_id;
    }

    public String getTarget_type() {
        return target_type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setReplied_id(String replied_id) {
        this.replied_id = replied_id;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }

    public void setTarget_type(String target_type) {
        this.target_type = target_type;
    }
}

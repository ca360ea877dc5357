package com.valrevan.immediateposition.data.entity.message;

import java.util.List;

/**
 * One page of replies to the user's feedback: ret 1 means success, total counts all replies.
 */
public class FeedbackReplayBean {
    private int ret;
    private int total;
    private List<DataBean> data;

    public int getRet() {
        return ret;
    }

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private long replyId;
        private String createTime;

        public long getReplyId() {
            return replyId;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}

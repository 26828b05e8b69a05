/*
 * Holds past feedback in two levels: getFeedbacks().getData() yields entries, each with a time,
 * content, reply and image list.
 */
package com.fenvemex.yhj.modle.me;

import java.util.List;

public class HistroyFeedbackBean {

    private FeedbacksBean feedbacks;

    public FeedbacksBean getFeedbacks() { return feedbacks; }

    public static class FeedbacksBean {

        private List<DataBean> data;

        public List<DataBean> getData() { return data; }

        public static class DataBean {

            private String create_time;
            private String content;
            /**
             * Null when it is absent from the input, as with every field here.
             */
            private String reply_content;
            private List<String> images;

            public String getCreate_time() { return create_time; }
            public String getContent() { return content; }
            public String getReply_content() { return reply_content; }
            public List<String> getImages() { return images; }
        }
    }
}

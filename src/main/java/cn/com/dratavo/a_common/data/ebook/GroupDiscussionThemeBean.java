/*
 * Event payload announcing a group discussion topic: a content URL, a duration and the id of the
 * discussion question.
 */
package cn.com.dratavo.a_common.data.ebook;

import cn.com.dratavo.a_common.ebook.config.EBookENV;

import java.io.Serializable;

/**
 * 分组讨论主题数据
 */
public class GroupDiscussionThemeBean extends EventBaseBean implements Serializable {
    public String url;
    public int duration;
    public String discussTopicId;// 分组讨论课堂题目id，有多道分组讨论题，就有多个id

    public String getUrl() {
        // Returns the stored url passed through EBookENV.fullUrl; the public field and toString
        // keep the raw value.
        return EBookENV.fullUrl(url);
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public String toString() {
        return "GroupDiscussionBean{" +
                "url='" + url + '\'' +
                ", duration=" + duration +
                '}';
    }
}

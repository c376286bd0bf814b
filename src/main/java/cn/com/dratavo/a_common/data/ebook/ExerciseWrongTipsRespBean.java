/*
 * Response holder for wrong-question tips: a question-existence flag and a list of topics, each
 * with a string id and a name.
 */
package cn.com.dratavo.a_common.data.ebook;

import java.io.Serializable;
import java.util.ArrayList;

public class ExerciseWrongTipsRespBean implements Serializable {

    /**
     * isExistQuestion : 1
     * topicList : [{"id":"5334","name":"四边形 "},{"id":"5338","name":"有理数 "},{"id":"5341","name":"一元一次方程 "}]
     */

    private int isExistQuestion;
    private ArrayList<WrongTopicBean> topicList;

    public int getIsExistQuestion() {
        return this.isExistQuestion;
    }

    public ArrayList<WrongTopicBean> getTopicList() {
        // Creates and stores an empty list when none is set, so callers never get null and items
        // they add stay in this bean.
        if (null == topicList) {
            topicList = new ArrayList<>();
        }
        return topicList;
    }

    /**
     * Non-static inner class, so each instance keeps a reference to an enclosing
     * ExerciseWrongTipsRespBean.
     */
    public class WrongTopicBean implements Serializable {
        /**
         * id : 5334
         * name : 四边形
         */

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return this.name;
        }
    }
}

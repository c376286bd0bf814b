/*
 * Response holder for chapter exercise tips: a question-existence flag and one catalog entry with
 * an id, a name and a correct-rate string.
 */
package cn.com.dratavo.a_common.data.ebook;

import java.io.Serializable;

public class ExerciseChapterTipsRespBean implements Serializable {

    /**
     * isExistQuestion : 1
     * catalogMap : {"id":7,"correctRate":"--","name":"自然地理环境"}
     */

    private int isExistQuestion;
    /**
     * No constructor or setter assigns these fields, so they keep Java defaults, 0 or null, unless
     * a deserializer fills them.
     */
    private CatalogMapBean catalogMap;

    public int getIsExistQuestion() {
        return isExistQuestion;
    }

    public CatalogMapBean getCatalogMap() {
        return catalogMap;
    }

    public static class CatalogMapBean implements Serializable {
        /**
         * id : 7
         * correctRate : --
         * name : 自然地理环境
         */

        private int id;
        private String correctRate;
        private String name;

        public int getId() {
            return id;
        }

        public String getCorrectRate() {
            return correctRate;
        }

        public String getName() {
            return name;
        }
    }
}

package cn.com.dratavo.a_common.data.ebook;

import java.io.Serializable;

// Question entry of a KnowledgePointBean.
public class KnowledgePointQuesBean implements Serializable {
}

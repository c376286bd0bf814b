package cn.com.dratavo.a_common.data.ebook;

import java.io.Serializable;

// Payload of the group-discussion start event (held by EBookENV.groupDiscussBean).
public class GroupDiscussionStartBean extends EventBaseBean implements Serializable {
}

package cn.com.dratavo.a_common.data.ebook;

import com.google.gson.Gson;

import java.io.Serializable;

// Base of the classroom socket event beans; holds the Gson used by subclasses that parse themselves.
public abstract class EventBaseBean implements Serializable {
    protected transient Gson gson;
}

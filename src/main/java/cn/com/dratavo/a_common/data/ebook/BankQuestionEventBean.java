/*
 * Event payload for question-bank events: the homework id (read from the JSON key homeworkId), a
 * token, a class furnish id and two counting fields. It also acts as ARouter's
 * SerializationService, converting objects to and from JSON with a Gson instance held in the
 * inherited gson field. init creates that instance, so init must run before any of the three
 * conversion methods.
 */
package cn.com.dratavo.a_common.data.ebook;

import android.content.Context;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.reflect.Type;

/**
 * 题库事件
 */
public class BankQuestionEventBean extends EventBaseBean implements Serializable , SerializationService {

    @SerializedName("homeworkId")
    private String test_id;

    private String token;


    public String getTest_id() {
        return test_id;
    }

    private String classFurnishId;

    public String getClassFurnishId() {
        return classFurnishId;
    }

    public String getToken() {
        return token;
    }

    @Expose
    private int ques_count_time;

    @Expose
    private int ques_count_type;

    public int getQues_count_time() {
        return ques_count_time;
    }

    public int getQues_count_type() {
        return ques_count_type;
    }

    @Override
    public String toString() {
        return "BankQuestionEventBean{" +
                "test_id='" + test_id + '\'' +
                ", token='" + token + '\'' +
                ", ques_count_time=" + ques_count_time +
                ", ques_count_type=" + ques_count_type +
                '}';
    }


    // ARouter 序列化接口实现
    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        return gson.fromJson(input, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return gson.toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        // Takes a full Type rather than a Class, so generic targets such as a List of a bean type
        // can be read.
        return gson.fromJson(input, clazz);
    }

    @Override
    public void init(Context context) {
        this.gson = new Gson();
    }
}

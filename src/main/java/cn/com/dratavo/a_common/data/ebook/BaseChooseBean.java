package cn.com.dratavo.a_common.data.ebook;

import java.io.Serializable;

// Choice option of a bank question, parsed from BankQuestionBean.options.
public class BaseChooseBean implements Serializable {
}

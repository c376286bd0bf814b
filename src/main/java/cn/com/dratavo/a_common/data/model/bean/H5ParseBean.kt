package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable
import java.util.ArrayList

/*** H5传参过来的Json数据是父子级格式，这个是解析后生成的独特Bean
 */
data class H5ParseBean(
    var index:Int = - 1
    ,var items: ArrayList<H5ItemBean> = arrayListOf()
): Serializable

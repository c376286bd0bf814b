/*
 * Holds a sticker's box as numeric strings and caches it as integer corners for hit testing. Run
 * initFrameParams before inFrame; until then every corner is zero and no point matches.
 */
package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable

data class NameStickerBean(
    var userId:String,
    var userName:String,
    var xOffset:String,
    var yOffset:String,
    var width:String,
    var height:String,
    var weiX1:Int=0,//水印左上x坐标
    var weiX2:Int=0,//水印右下x坐标
    var weiY1:Int=0,//水印左上y坐标
    var weiY2:Int=0//水印右下y坐标

):Serializable{
    fun initFrameParams() {
        /*响应范围*/
        try {
            this.weiX1 = xOffset.toFloat().toInt()
            // Each value is truncated on its own, so xOffset "12.7" and width "30.5" give weiX1 12
            // and weiX2 42.
            this.weiX2= xOffset.toFloat().toInt() + width.toFloat().toInt()
            this.weiY1= yOffset.toFloat().toInt()
            this.weiY2= yOffset.toFloat().toInt() + height.toFloat().toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 坐标是否在水印范围内
     */
    fun inFrame(x:Int,y:Int):Boolean{
        return try {
            // The left and top edges count as inside, and the right and bottom edges do not.
            x < weiX2 && x >= weiX1 && y < weiY2 && y >= weiY1
        } catch (e:Exception){
            false
        }
    }
}

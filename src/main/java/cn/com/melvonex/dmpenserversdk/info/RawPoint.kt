/*
 * Holds one raw point: coordinates, a command string, a delete flag and a line number. clone
 * copies all five fields.
 */
package cn.com.melvonex.dmpenserversdk.info

class RawPoint(var x: Int, var y: Int, var cmd: String, var isDelete: Boolean, var line: Int) :
    Cloneable {
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): RawPoint =
        RawPoint(x, y, cmd, isDelete, line)


    override fun toString(): String {
        return " {$x, $y}"
    }
}

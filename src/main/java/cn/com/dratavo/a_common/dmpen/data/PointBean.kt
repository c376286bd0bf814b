/*
 * Mutable holder for one point: float x and y, an int cmd, and a type that defaults to 2.
 */
package cn.com.dratavo.a_common.dmpen.data

data class PointBean(var x: Float, var y: Float, var cmd: Int, var type: Int = 2)

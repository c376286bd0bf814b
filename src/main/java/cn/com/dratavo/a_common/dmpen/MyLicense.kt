package cn.com.dratavo.a_common.dmpen

/** Licence file of the Pro (TSD) pen SDK. The maker's licence is not in the tree, so it is empty and loadLicense reports false. */
object MyLicense {
    fun getBytes(): ByteArray = ByteArray(0)
}

/** Licence of the same SDK for the DzAi flavour; empty for the same reason. */
object MyLicense4DzAi {
    fun getBytes(): ByteArray = ByteArray(0)
}

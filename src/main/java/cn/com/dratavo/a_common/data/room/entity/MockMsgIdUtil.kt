package cn.com.dratavo.a_common.data.room.entity

import java.util.UUID

/**
 * Makes the local message ids of stroke packages; the server acknowledges a package by this id.
 */
class MockMsgIdUtil private constructor() {

    fun nextMockMsgId(): String = UUID.randomUUID().toString().replace("-", "")

    companion object {
        private val INSTANCE = MockMsgIdUtil()

        @JvmStatic
        fun get(): MockMsgIdUtil = INSTANCE
    }
}

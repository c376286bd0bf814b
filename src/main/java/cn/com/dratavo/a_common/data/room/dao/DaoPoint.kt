/*
 * Room DAO for the queue of finished strokes: insert rows, read the oldest ones by uid, count them
 * and delete them by message id.
 */
package cn.com.dratavo.a_common.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import cn.com.dratavo.a_common.data.room.entity.CompleteLineBeanDB

@Dao
interface DaoPoint {
    @Insert
    fun insert(bean: CompleteLineBeanDB)

    /** Oldest strokes first. */
    @Query("SELECT * FROM CompleteLineBeanDB ORDER BY uid LIMIT :limit")
    fun selectLimit(limit: Int): List<CompleteLineBeanDB>

    @Query("SELECT COUNT(*) FROM CompleteLineBeanDB")
    fun selectCount(): Int

    /**
     * Every row whose msgId matches any given id is removed; ids not in the table are ignored.
     */
    @Query("DELETE FROM CompleteLineBeanDB WHERE msgId IN (:ids)")
    fun deleteByIds(ids: List<String>)
}

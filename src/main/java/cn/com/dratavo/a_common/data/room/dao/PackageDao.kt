/*
 * Room DAO for stroke packages waiting to be sent. A failed send raises the row's failTime,
 * findFirstPackage skips such rows, and updateAllPackage clears every count so they are tried
 * again.
 */
package cn.com.dratavo.a_common.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import cn.com.dratavo.a_common.data.room.entity.PackageDB

@Dao
interface PackageDao {
    @Insert
    fun insert(pkg: PackageDB)

    /** The oldest package that has not failed since the last start. */
    @Query("SELECT * FROM PackageDB WHERE failTime = 0 ORDER BY uid LIMIT 1")
    fun findFirstPackage(): List<PackageDB>?

    @Query("DELETE FROM PackageDB WHERE msgId = :msgId")
    fun deletePackage(msgId: String)

    /**
     * Each failure adds one. The row stays in the table until deletePackage removes it by msgId.
     */
    @Query("UPDATE PackageDB SET failTime = failTime + 1 WHERE msgId = :msgId")
    fun updatePackageFail(msgId: String)

    @Query("UPDATE PackageDB SET failTime = 0")
    fun updateAllPackage()

    @Query("SELECT COUNT(*) FROM PackageDB")
    fun selectCount(): Int
}

/*
 * Defines the Room database that holds the CompleteLineBeanDB and PackageDB tables at schema
 * version 3, and exposes one DAO for each. A single process-wide instance is built lazily under a
 * lock. Existing installs at version 1 or 2 are upgraded step by step through the two registered
 * migrations, so the 1→2→3 chain must stay complete whenever the version is raised.
 */
package cn.com.dratavo.a_common.data.room.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import cn.com.dratavo.a_common.app.application.BaseApplication
import cn.com.dratavo.a_common.data.room.dao.DaoPoint
import cn.com.dratavo.a_common.data.room.dao.PackageDao
import cn.com.dratavo.a_common.data.room.entity.CompleteLineBeanDB
import cn.com.dratavo.a_common.data.room.entity.PackageDB

import kotlin.LazyThreadSafetyMode

@Database(entities = [CompleteLineBeanDB::class, PackageDB::class], version = 3, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun daoPoint(): DaoPoint
    abstract fun packageDao(): PackageDao

    companion object {
        internal const val NAME = "SmartHomework.db"

        //原始数据库存储的内容
        val instance: AppDatabase by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            // The first access from any thread builds the database while other threads wait for
            // it. allowMainThreadQueries stops Room from throwing when DAO calls run on the main
            // thread.
            Room.databaseBuilder(
                BaseApplication.app,
                AppDatabase::class.java,
                NAME
            ).allowMainThreadQueries()
                .addMigrations(MIGRATION_1_2, MIGRATION_2_3)
                .build()
        }

        /**
         * The DEFAULT is required because SQLite will not add a NOT NULL column to a table that
         * already has rows unless a default is given, so existing rows get an empty msgId.
         */
        internal val MIGRATION_1_2   //房间存储点位的表版本升级
                : Migration = object : Migration(1, 2) { //version 2的时候, 需要给表增加了一列, 下面是sql语句
            override fun migrate(database: SupportSQLiteDatabase) {
                //修改表的内容
                database.execSQL("ALTER TABLE CompleteLineBeanDB ADD COLUMN msgId TEXT NOT NULL DEFAULT ''")
            }
        }

        internal val MIGRATION_2_3//房间存储点位的表版本升级
                : Migration = object : Migration(2, 3) {
            // The columns, nullability and primary key in this statement must match the PackageDB
            // entity, because Room checks the schema after migrating and throws if they differ.
            override fun migrate(database: SupportSQLiteDatabase) {
                //新增一个表
                database.execSQL(
                    "CREATE TABLE `PackageDB` (" +
                            "`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`msgId` TEXT NOT NULL, " +
                            "`userId` TEXT, " +
                            "`mac` TEXT, " +
                            "`page` TEXT, " +
                            "`packStr` TEXT, " +
                            "`failTime` INTEGER NOT NULL" +
                            ")"
                )
            }
        }
    }
}

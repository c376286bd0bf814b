/*
 * Implements PackageDao with raw SQL over a RoomDatabase. findFirstPackage and selectCount read
 * through cursors. Every write goes through execute, which binds each argument by its type and
 * runs one statement inside a transaction.
 */
package cn.com.dratavo.a_common.data.room.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.com.dratavo.a_common.data.room.entity.PackageDB;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * PackageDao over the Room database, written by hand in the shape room-compiler gives (no
 * annotation processing in this build). Writes run in a Room transaction.
 */
@SuppressWarnings("deprecation")
public final class PackageDao_Impl implements PackageDao {
  private final RoomDatabase __db;

  public PackageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public void insert(PackageDB pkg) {
    // failTime is an Int, so execute binds it as a number; the other fields bind as text, or NULL
    // when null.
    execute("INSERT INTO `PackageDB` (`msgId`,`userId`,`mac`,`page`,`packStr`,`failTime`) VALUES (?,?,?,?,?,?)",
        pkg.getMsgId(), pkg.getUserId(), pkg.getMac(), pkg.getPage(), pkg.getPackStr(), pkg.getFailTime());
  }

  @Override
  public List<PackageDB> findFirstPackage() {
    __db.assertNotSuspendingTransaction();
    // Because of LIMIT 1, the list holds zero or one row; an empty list means no package has
    // failTime 0.
    try (Cursor c = __db.query("SELECT uid, msgId, userId, mac, page, packStr, failTime FROM PackageDB WHERE failTime = 0 ORDER BY uid LIMIT 1", null)) {
      List<PackageDB> list = new ArrayList<>(c.getCount());
      while (c.moveToNext()) {
        // Constructor arguments follow the select list's column order, so the two must change
        // together.
        list.add(new PackageDB(c.getInt(0), c.getString(1), c.getString(2), c.getString(3),
            c.getString(4), c.getString(5), c.getInt(6)));
      }
      return list;
    }
  }

  @Override
  public void deletePackage(String msgId) {
    execute("DELETE FROM PackageDB WHERE msgId = ?", msgId);
  }

  @Override
  public void updatePackageFail(String msgId) {
    execute("UPDATE PackageDB SET failTime = failTime + 1 WHERE msgId = ?", msgId);
  }

  @Override
  public void updateAllPackage() {
    // No arguments are passed, so nothing is bound and every row is updated.
    execute("UPDATE PackageDB SET failTime = 0");
  }

  @Override
  public int selectCount() {
    __db.assertNotSuspendingTransaction();
    try (Cursor c = __db.query("SELECT COUNT(*) FROM PackageDB", null)) {
      return c.moveToFirst() ? c.getInt(0) : 0;
    }
  }

  private void execute(String sql, Object... args) {
    __db.assertNotSuspendingTransaction();
    SupportSQLiteStatement stmt = __db.compileStatement(sql);
    for (int i = 0; i < args.length; i++) {
      if (args[i] == null) {
        stmt.bindNull(i + 1);
      } else if (args[i] instanceof Integer) {
        stmt.bindLong(i + 1, (Integer) args[i]);
      } else {
        stmt.bindString(i + 1, args[i].toString());
      }
    }
    __db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction ends before the statement is closed, and close errors are swallowed so
      // they cannot mask the update's outcome.
      __db.endTransaction();
      try {
        stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Implements DaoPoint with raw SQL over a RoomDatabase. The two reads run __db.query and map
 * cursor columns by position. Both writes go through execute, which binds string arguments in
 * order and runs one statement inside a transaction.
 */
package cn.com.dratavo.a_common.data.room.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.com.dratavo.a_common.data.room.entity.CompleteLineBeanDB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * DaoPoint over the Room database, written by hand in the shape room-compiler gives (no annotation
 * processing in this build). Writes run in a Room transaction so observers are told of changes.
 */
@SuppressWarnings("deprecation")
public final class DaoPoint_Impl implements DaoPoint {
  private final RoomDatabase __db;

  public DaoPoint_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public void insert(CompleteLineBeanDB bean) {
    // uid is left out so SQLite assigns it. Arguments bind in the listed column order, with null
    // fields bound as NULL.
    execute("INSERT INTO `CompleteLineBeanDB` (`pointListStr`,`pageInfoStr`,`msgId`) VALUES (?,?,?)",
        bean.getPointListStr(), bean.getPageInfoStr(), bean.getMsgId());
  }

  @Override
  public List<CompleteLineBeanDB> selectLimit(int limit) {
    __db.assertNotSuspendingTransaction();
    // The loop reads columns by index 0 to 3, so this select list and those indexes must change
    // together.
    try (Cursor c = __db.query("SELECT uid, pointListStr, pageInfoStr, msgId FROM CompleteLineBeanDB ORDER BY uid LIMIT ?",
        new Object[]{limit})) {
      List<CompleteLineBeanDB> list = new ArrayList<>(c.getCount());
      while (c.moveToNext()) {
        CompleteLineBeanDB bean = new CompleteLineBeanDB(c.getString(1), c.getString(2), c.getString(3));
        // uid is set after construction because the constructor takes only the three data columns.
        bean.setUid(c.getInt(0));
        list.add(bean);
      }
      return list;
    }
  }

  @Override
  public int selectCount() {
    __db.assertNotSuspendingTransaction();
    try (Cursor c = __db.query("SELECT COUNT(*) FROM CompleteLineBeanDB", null)) {
      // COUNT(*) returns one row; the 0 covers only a cursor with no row.
      return c.moveToFirst() ? c.getInt(0) : 0;
    }
  }

  @Override
  public void deleteByIds(List<String> ids) {
    StringBuilder sql = StringUtil.newStringBuilder();
    sql.append("DELETE FROM CompleteLineBeanDB WHERE msgId IN (");
    // One ? is written per id, e.g. three ids give IN (?,?,?). execute then binds the ids by
    // position.
    StringUtil.appendPlaceholders(sql, ids.size());
    sql.append(")");
    execute(sql.toString(), ids.toArray(new String[0]));
  }

  private void execute(String sql, String... args) {
    __db.assertNotSuspendingTransaction();
    SupportSQLiteStatement stmt = __db.compileStatement(sql);
    for (int i = 0; i < args.length; i++) {
      if (args[i] == null) {
        stmt.bindNull(i + 1);
      } else {
        stmt.bindString(i + 1, args[i]);
      }
    }
    // endTransaction in finally commits only if setTransactionSuccessful ran, so an update that
    // throws is rolled back.
    __db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      try {
        // Errors from closing the statement are swallowed so that endTransaction still runs.
        stmt.close();
      } catch (Exception ignored) {
      }
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Implements the Room database with two tables, CompleteLineBeanDB and PackageDB, at schema
 * version 3. createOpenHelper sets up a RoomOpenHelper whose delegate creates, drops, validates
 * and opens those tables. createInvalidationTracker watches the same two tables, clearAllTables
 * empties both, and daoPoint and packageDao each build one DAO instance lazily and share it across
 * threads. The table names and column definitions are repeated in several methods and must stay in
 * step with one another when the schema changes.
 */
package cn.com.dratavo.a_common.data.room.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import cn.com.dratavo.a_common.data.room.dao.DaoPoint;
import cn.com.dratavo.a_common.data.room.dao.DaoPoint_Impl;
import cn.com.dratavo.a_common.data.room.dao.PackageDao;
import cn.com.dratavo.a_common.data.room.dao.PackageDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Created on first use and cached by daoPoint(); it is volatile so the double-checked lock hands
  // a fully built instance to other threads.
  private volatile DaoPoint _daoPoint;

  private volatile PackageDao _packageDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 3 is the schema version; RoomOpenHelper compares it with the stored version to decide
    // whether to create, migrate or just open the database.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // These column definitions (types, NOT NULL, key) must match the ones checked in
        // onValidateSchema, otherwise validation reports a mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CompleteLineBeanDB` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pointListStr` TEXT, `pageInfoStr` TEXT, `msgId` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PackageDB` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `msgId` TEXT NOT NULL, `userId` TEXT, `mac` TEXT, `page` TEXT, `packStr` TEXT, `failTime` INTEGER NOT NULL)");
        // room_master_table holds the schema identity hash; it is written here and compared on
        // open, so a schema that changed without a version bump is detected.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2695f80788f3fea40e18c910713b4342')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on destructive migration; registered callbacks are notified only after both tables
        // have been dropped.
        _db.execSQL("DROP TABLE IF EXISTS `CompleteLineBeanDB`");
        _db.execSQL("DROP TABLE IF EXISTS `PackageDB`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open database before the invalidation tracker starts and before the callbacks
        // run, so those callbacks can already use it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected shape of each table and compares it with what TableInfo.read finds
        // on disk. The first table that differs returns a failure showing both Expected and Found,
        // so PackageDB is not checked if CompleteLineBeanDB has already failed.
        final HashMap<String, TableInfo.Column> _columnsCompleteLineBeanDB = new HashMap<String, TableInfo.Column>(4);
        // The arguments are name, type, notNull, primary-key position (1 for uid, 0 for columns
        // outside the key) and a null default value.
        _columnsCompleteLineBeanDB.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompleteLineBeanDB.put("pointListStr", new TableInfo.Column("pointListStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompleteLineBeanDB.put("pageInfoStr", new TableInfo.Column("pageInfoStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompleteLineBeanDB.put("msgId", new TableInfo.Column("msgId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompleteLineBeanDB = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompleteLineBeanDB = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCompleteLineBeanDB = new TableInfo("CompleteLineBeanDB", _columnsCompleteLineBeanDB, _foreignKeysCompleteLineBeanDB, _indicesCompleteLineBeanDB);
        final TableInfo _existingCompleteLineBeanDB = TableInfo.read(_db, "CompleteLineBeanDB");
        if (! _infoCompleteLineBeanDB.equals(_existingCompleteLineBeanDB)) {
          return new RoomOpenHelper.ValidationResult(false, "CompleteLineBeanDB(cn.com.dratavo.a_common.data.room.entity.CompleteLineBeanDB).\n"
                  + " Expected:\n" + _infoCompleteLineBeanDB + "\n"
                  + " Found:\n" + _existingCompleteLineBeanDB);
        }
        final HashMap<String, TableInfo.Column> _columnsPackageDB = new HashMap<String, TableInfo.Column>(7);
        _columnsPackageDB.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackageDB.put("msgId", new TableInfo.Column("msgId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackageDB.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackageDB.put("mac", new TableInfo.Column("mac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackageDB.put("page", new TableInfo.Column("page", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackageDB.put("packStr", new TableInfo.Column("packStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // failTime is NOT NULL here, matching the CREATE statement; changing one without the other
        // makes validation fail.
        _columnsPackageDB.put("failTime", new TableInfo.Column("failTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPackageDB = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPackageDB = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPackageDB = new TableInfo("PackageDB", _columnsPackageDB, _foreignKeysPackageDB, _indicesPackageDB);
        final TableInfo _existingPackageDB = TableInfo.read(_db, "PackageDB");
        if (! _infoPackageDB.equals(_existingPackageDB)) {
          return new RoomOpenHelper.ValidationResult(false, "PackageDB(cn.com.dratavo.a_common.data.room.entity.PackageDB).\n"
                  + " Expected:\n" + _infoPackageDB + "\n"
                  + " Found:\n" + _existingPackageDB);
        }
        // Reached only when both tables match the expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2695f80788f3fea40e18c910713b4342", "1978f66b85c650f3b6f951d3c099fe2a");
    // The helper uses the database name from the configuration and the callback above; the
    // configuration's factory chooses the concrete open-helper implementation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps are empty and only the two named tables
    // are tracked; these names must match the created tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CompleteLineBeanDB","PackageDB");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes run in one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CompleteLineBeanDB`");
      _db.execSQL("DELETE FROM `PackageDB`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, after the transaction ends, even if a delete failed. A full WAL
      // checkpoint is followed by VACUUM, which runs only outside a transaction because SQLite
      // refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converters its implementation reports it needs.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DaoPoint.class, DaoPoint_Impl.getRequiredConverters());
    _typeConvertersMap.put(PackageDao.class, PackageDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public DaoPoint daoPoint() {
    // Double-checked locking: the fast path reads the volatile field without a lock, and the
    // synchronized block checks again, so concurrent first calls build only one DaoPoint_Impl.
    if (_daoPoint != null) {
      return _daoPoint;
    } else {
      synchronized(this) {
        if(_daoPoint == null) {
          _daoPoint = new DaoPoint_Impl(this);
        }
        return _daoPoint;
      }
    }
  }

  @Override
  public PackageDao packageDao() {
    // Uses the same lazy pattern as daoPoint() and locks on this database object, so the two DAO
    // getters also serialise against each other on first use.
    if (_packageDao != null) {
      return _packageDao;
    } else {
      synchronized(this) {
        if(_packageDao == null) {
          _packageDao = new PackageDao_Impl(this);
        }
        return _packageDao;
      }
    }
  }
}

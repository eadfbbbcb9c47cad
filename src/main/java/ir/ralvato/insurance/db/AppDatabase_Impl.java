/*
 * Implements AppDatabase on Room. createOpenHelper supplies the schema callbacks that create, drop
 * and check the RspCoreCountry table, createInvalidationTracker watches that table, and countryDao
 * lazily builds one CountryDaoImpl bound to this database. Room calls the open helper's delegate
 * when the file is first created, opened or migrated, so all schema knowledge for version 1 lives
 * in that delegate.
 */
package ir.ralvato.insurance.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so that the unlocked read in countryDao sees a fully built instance published by
     * another thread.
     */
    private volatile CountryDao _countryDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 1 schema. The identity hash given at the end is compared with the one stored in
        // room_master_table to detect a schema that no longer matches this code.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {

            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The primary key is the nullable text column, so INSERT OR REPLACE in
                // CountryDaoImpl replaces any existing row with the same text.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `RspCoreCountry` (`code` INTEGER NOT NULL, `countryEn` TEXT, `id` INTEGER NOT NULL, `text` TEXT, `type` INTEGER NOT NULL, PRIMARY KEY(`text`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"b6e919daeb06747de98be3aecd9085b0\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `RspCoreCountry`");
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
                mDatabase = _db;
                // mDatabase and the tracker are set before user callbacks run, so those callbacks
                // see an initialised database.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // In each column, the third argument marks NOT NULL and the fourth gives the
                // primary key position, so only text is key column 1. The table has no foreign
                // keys.
                final HashMap<String, TableInfo.Column> _columnsRspCoreCountry = new HashMap<String, TableInfo.Column>(5);
                _columnsRspCoreCountry.put("code", new TableInfo.Column("code", "INTEGER", true, 0));
                _columnsRspCoreCountry.put("countryEn", new TableInfo.Column("countryEn", "TEXT", false, 0));
                _columnsRspCoreCountry.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsRspCoreCountry.put("text", new TableInfo.Column("text", "TEXT", false, 1));
                _columnsRspCoreCountry.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRspCoreCountry = new HashSet<TableInfo.ForeignKey>(0);
                final TableInfo _infoRspCoreCountry = new TableInfo("RspCoreCountry", _columnsRspCoreCountry, _foreignKeysRspCoreCountry);
                final TableInfo _existingRspCoreCountry = TableInfo.read(_db, "RspCoreCountry");
                // Any difference between the expected table and the on-disk table after a
                // migration fails the open, with both descriptions in the message.
                if (! _infoRspCoreCountry.equals(_existingRspCoreCountry)) {
                    throw new IllegalStateException("Migration didn't properly handle RspCoreCountry(ir.ralvato.insurance.models.api.response.RspCoreCountry).\n"
                            + " Expected:\n" + _infoRspCoreCountry + "\n"
                            + " Found:\n" + _existingRspCoreCountry);
                }
            }
        }, "b6e919daeb06747de98be3aecd9085b0");
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _sqliteConfig.name(configuration.name);
        _sqliteConfig.callback(_openCallback);
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig.build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Lists the only table whose writes notify observers.
        return new InvalidationTracker(this, "RspCoreCountry");
    }

    @Override
    public CountryDao countryDao() {
        // Double-checked locking: once the DAO is built, calls take the fast path without locking.
        // The second null check under the lock makes concurrent first calls create only one
        // CountryDaoImpl.
        if (_countryDao != null) {
            return _countryDao;
        } else {
            synchronized(this) {
                if(_countryDao == null) {
                    _countryDao = new CountryDaoImpl(this);
                }
                return _countryDao;
            }
        }
    }
}

/*
 * Stores and reads RspCoreCountry rows in SQLite through the owning RoomDatabase. The constructor
 * builds one insertion adapter that turns each object into an INSERT OR REPLACE row.
 * insertCountries runs that adapter inside a transaction, and the two queries map cursor columns
 * back onto new objects field by field. Both read paths resolve column indices by name once, then
 * close the cursor and release the pooled query in finally, so cleanup happens even when mapping
 * throws.
 */
package ir.ralvato.insurance.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;

import android.database.Cursor;

import ir.ralvato.insurance.models.api.response.RspCoreCountry;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class CountryDaoImpl implements CountryDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfRspCoreCountry;

    public CountryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRspCoreCountry = new EntityInsertionAdapter<RspCoreCountry>(__db) {
            @Override
            public String createQuery() {
                // The column order here fixes the bind indices 1 to 5 used in bind. Reordering one
                // without the other stores values in the wrong columns.
                return "INSERT OR REPLACE INTO `RspCoreCountry`(`code`,`countryEn`,`id`,`text`,`type`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RspCoreCountry value) {
                stmt.bindLong(1, value.code);
                // Nullable strings need bindNull, while the int fields are always bound as longs.
                if (value.countryEn == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.countryEn);
                }
                stmt.bindLong(3, value.id);
                if (value.text == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.text);
                }
                stmt.bindLong(5, value.type);
            }
        };
    }

    @Override
    public long[] insertCountries(List<RspCoreCountry> countryList) {
        // All rows commit together: if the adapter throws, setTransactionSuccessful is skipped and
        // endTransaction rolls everything back.
        __db.beginTransaction();
        try {
            // Returns one row id per list element, in list order; an empty list gives an empty
            // array.
            long[] _result = __insertionAdapterOfRspCoreCountry.insertAndReturnIdsArray(countryList);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<RspCoreCountry> getCountries() {
        final String _sql = "SELECT * FROM RspCoreCountry";
        // Takes zero bind arguments. The statement comes from Room's pool and must be released
        // after use.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
            final int _cursorIndexOfCountryEn = _cursor.getColumnIndexOrThrow("countryEn");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            // Presized to the row count; an empty table returns an empty list, never null.
            final List<RspCoreCountry> _result = new ArrayList<RspCoreCountry>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final RspCoreCountry _item;
                _item = new RspCoreCountry();
                _item.code = _cursor.getInt(_cursorIndexOfCode);
                // getString yields null for NULL columns, matching the nulls bound on insert.
                _item.countryEn = _cursor.getString(_cursorIndexOfCountryEn);
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.text = _cursor.getString(_cursorIndexOfText);
                _item.type = _cursor.getInt(_cursorIndexOfType);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Released after the cursor closes, so later queries can reuse the pooled statement.
            _statement.release();
        }
    }

    @Override
    public RspCoreCountry getIranCountry() {
        final String _sql = "SELECT * FROM RspCoreCountry WHERE text='IR'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
            final int _cursorIndexOfCountryEn = _cursor.getColumnIndexOrThrow("countryEn");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final RspCoreCountry _result;
            // Only the first matching row is read; with no match the method returns null.
            if(_cursor.moveToFirst()) {
                _result = new RspCoreCountry();
                _result.code = _cursor.getInt(_cursorIndexOfCode);
                _result.countryEn = _cursor.getString(_cursorIndexOfCountryEn);
                _result.id = _cursor.getInt(_cursorIndexOfId);
                _result.text = _cursor.getString(_cursorIndexOfText);
                _result.type = _cursor.getInt(_cursorIndexOfType);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}

/*
 * Declares the Room database whose single DAO serves stored countries.
 */
package ir.ralvato.insurance.db;

import android.arch.persistence.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {


    public abstract CountryDao countryDao();
}

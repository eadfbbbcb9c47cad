/*
 * Holds the storage construction methods: a Room database, its country DAO, SharedPreferences, an
 * AppPreferences wrapper over them, an AppRepository combining DAO and preferences, and a
 * ViewModelFactory over that repository. Each method builds from its arguments on every call;
 * sharing is added by the DoubleCheck wrappers in DaggerAppComponent.
 */
package ir.ralvato.insurance.di;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.persistence.room.Room;
import android.content.Context;
import android.content.SharedPreferences;

import ir.ralvato.insurance.db.AppDatabase;
import ir.ralvato.insurance.db.AppPreferences;
import ir.ralvato.insurance.db.AppRepository;
import ir.ralvato.insurance.viewmodels.ViewModelFactory;

public class StorageModule {

  ViewModelProvider.Factory provideViewModelFactory(
          AppRepository repository) {
    // The view-model factory is tied to the one repository passed in.
    return new ViewModelFactory(repository);
  }

  AppDatabase provideDatabase(Context context) {
    // Every call builds a new Room database object over the same fixed database name.
    return Room
        .databaseBuilder(context, AppDatabase.class, "behgard_db")
        .build();
  }

  ir.ralvato.insurance.db.CountryDao provideCountryDao(AppDatabase database) {
    // The DAO comes from the database passed in, so it sees the same data as that database.
    return database.countryDao();
  }

  AppPreferences providePreferences(SharedPreferences sharedPreferences) {
    return new AppPreferences(sharedPreferences);
  }

  AppRepository provideRepository(ir.ralvato.insurance.db.CountryDao countryDao, AppPreferences preferences) {
    return new AppRepository(countryDao, preferences);
  }

  SharedPreferences provideSharedPreferences(Context context) {
    // Preferences use a fixed file name and MODE_PRIVATE, which limits access to this app.
    return context.getSharedPreferences("behgard_prefs", Context.MODE_PRIVATE);
  }
}

/*
 * Application subclass that stores itself in a static field when created, builds the dependency
 * component and default font once, and keeps shared state: an active count, a login flag and one
 * Disposable. Other code reaches this state through getInstance, which returns null until onCreate
 * has run. Each setter overwrites its stored value, and invokeCallback acts on whatever
 * setCallback stored last.
 */
package ir.ralvato.insurance;

import android.app.Application;
import android.os.Build;
import android.os.StrictMode;

import io.reactivex.disposables.Disposable;

import ir.ralvato.insurance.di.AppComponent;
import ir.ralvato.insurance.di.AppModule;
import ir.ralvato.insurance.di.DaggerAppComponent;
import ir.ralvato.insurance.id.R;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class App extends Application {

    private static App instance;
    private AppComponent apiService;
    private int activeCount = 0;
    private boolean loggedIn;
    private Disposable callback;

    public static App getInstance (){
        return instance;
    }

    private void initApiService(){
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        // AppModule receives this Application, so the component it builds is bound to the
        // application context rather than an activity.
        builder.appContextModule(new AppModule(this));
        apiService = builder.build();
    }

    private void initFonts(){
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/IRANSansMobile(FaNum).ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        );
    }

    public AppComponent getApiService(){
        return apiService;
    }

    public void setActiveCount(int activeCount) {
        this.activeCount = activeCount;
    }

    public void setCallback(Disposable callback) {
        this.callback = callback;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public int getActiveCount() {
        return activeCount;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    /**
     * setCallback must have been called first: with no stored Disposable this dispose call throws
     * NullPointerException, and the reference is kept after disposing.
     */
    public void invokeCallback() {
        this.callback.dispose();
    }

    @Override
    public void onCreate (){
        super.onCreate();
        // Assigned before the component and fonts are built, so getInstance already returns this
        // object to any code that runs after this line.
        instance = this;

        initApiService();
        initFonts();
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if(Build.VERSION.SDK_INT>=18) builder.detectFileUriExposure();
    }
}

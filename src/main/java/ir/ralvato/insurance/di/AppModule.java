/*
 * Holds the Application so the context provider can hand it out wherever a Context is requested.
 */
package ir.ralvato.insurance.di;

import android.app.Application;
import android.content.Context;

public class AppModule {

    private Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    Context provideContext(){
        return application;
    }

}

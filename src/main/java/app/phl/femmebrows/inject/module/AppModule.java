/*
 * Dagger module holding a given context; it declares no provider methods.
 */
package app.phl.femmebrows.inject.module;

import android.content.Context;

import dagger.Module;

@Module
public class AppModule {

    private Context mContext;

    public AppModule(Context context){
        this.mContext = context;
    }
}

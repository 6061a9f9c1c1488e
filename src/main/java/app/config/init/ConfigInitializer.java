/*
 * Singleton Gson hook for AppModule that makes Gson write null fields and serialize maps with
 * complex keys as arrays of key-value entries.
 */
package app.config.init;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.jess.arms.di.module.AppModule;

public final class ConfigInitializer implements AppModule.GsonConfiguration {
    public static final ConfigInitializer INSTANCE = new ConfigInitializer();

    private ConfigInitializer() {

    }

    @Override
    public final void configGson(Context context, GsonBuilder configBuilder) {
        configBuilder.serializeNulls();
        configBuilder.enableComplexMapKeySerialization();
    }
}

package app.config.init;

import android.content.Context;

import c.i.b.k;

public final class ConfigInitializer implements c.j.a.b.b.a_2 {
    public static final ConfigInitializer INSTANCE = new ConfigInitializer();

    private ConfigInitializer() {

    }

    /**
     * Only mutates the passed builder and keeps no state of its own.
     */
    @Override
    public final void a(Context context, k configBuilder) {
        configBuilder.g = true;
        configBuilder.k = true;
    }
}

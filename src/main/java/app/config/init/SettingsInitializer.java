package app.config.init;

import android.content.Context;

import c.j.a.b.b.i_2;

public final class SettingsInitializer implements i_2 {
   public static final SettingsInitializer INSTANCE = new SettingsInitializer();

   /**
    * Private constructor; use INSTANCE.
    */
   private SettingsInitializer() {
   }

   @Override
   public final e.a.a.a_2 a(Context context, e.a.a.a_2.b_2 builder) {
      builder.a(true);
      // Always returns null, so callers must not expect a built object.
      return null;
   }
}

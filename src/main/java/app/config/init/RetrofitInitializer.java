package app.config.init;

import android.content.Context;

import c.j.a.b.b.h_2;

import retrofit2.Retrofit;

public final class RetrofitInitializer implements h_2 {
   public static final RetrofitInitializer INSTANCE = new RetrofitInitializer();

   /**
    * Private constructor; use INSTANCE.
    */
   private RetrofitInitializer() {
   }

   @Override
   public final void a(Context context, Retrofit.Builder builder) {
   }
}

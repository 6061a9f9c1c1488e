package app.config.init;

import android.content.Context;

import com.jess.arms.di.module.ClientModule;

import retrofit2.Retrofit;

/**
 * Singleton Retrofit hook for ClientModule whose configRetrofit leaves the builder unchanged, so
 * Retrofit keeps whatever settings the builder already holds.
 */
public final class RetrofitInitializer implements ClientModule.RetrofitConfiguration {
   public static final RetrofitInitializer INSTANCE = new RetrofitInitializer();

   private RetrofitInitializer() {
   }

   @Override
   public final void configRetrofit(Context context, Retrofit.Builder builder) {
   }
}

/*
 * Singleton RxCache hook for ClientModule that lets the cache serve expired data when its loader
 * is unavailable, then returns null instead of a built RxCache.
 */
package app.config.init;

import android.content.Context;

import com.jess.arms.di.module.ClientModule;

import io.rx_cache2.internal.RxCache;

public final class SettingsInitializer implements ClientModule.RxCacheConfiguration {
   public static final SettingsInitializer INSTANCE = new SettingsInitializer();

   private SettingsInitializer() {
   }

   @Override
   public final RxCache configRxCache(Context context, RxCache.Builder builder) {
      builder.useExpiredDataIfLoaderNotAvailable(true);
      return null;
   }
}

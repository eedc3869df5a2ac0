/*
 * Builds the app-name String by taking a Context from the injected provider and passing it to
 * AppModule.provideAppName. A null name is rejected with an exception.
 */
package com.dorsafen.talrezo.multiservices.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideAppNameFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideAppNameFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // The Context is fetched anew on every get(), and the name is recomputed each time without
    // caching.
    return provideAppName(contextProvider.get());
  }

  /**
   * Unlike the holder-based factories, each call builds a new instance bound to the given
   * provider.
   */
  public static AppModule_ProvideAppNameFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideAppNameFactory(contextProvider);
  }

  public static String provideAppName(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppName(context));
  }
}

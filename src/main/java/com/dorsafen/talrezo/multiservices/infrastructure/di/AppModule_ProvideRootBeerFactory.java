/*
 * Produces a RootBeer through AppModule.provideRootBeer, using a Context and a debug flag drawn
 * from two providers on each get(). Unlike the parameterless module factories, this one holds
 * state, so create() builds a new factory each time instead of sharing a holder instance.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di;

import android.content.Context;

import com.scottyab.rootbeer.RootBeer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideRootBeerFactory implements Factory<RootBeer> {
  private final Provider<Context> contextProvider;

  private final Provider<Boolean> isDebugProvider;

  public AppModule_ProvideRootBeerFactory(Provider<Context> contextProvider,
      Provider<Boolean> isDebugProvider) {
    this.contextProvider = contextProvider;
    this.isDebugProvider = isDebugProvider;
  }

  @Override
  public RootBeer get() {
    // isDebugProvider yields a Boolean that is unboxed into the boolean parameter. A null value
    // would throw a NullPointerException before provideRootBeer is reached.
    return provideRootBeer(contextProvider.get(), isDebugProvider.get());
  }

  public static AppModule_ProvideRootBeerFactory create(Provider<Context> contextProvider,
      Provider<Boolean> isDebugProvider) {
    return new AppModule_ProvideRootBeerFactory(contextProvider, isDebugProvider);
  }

  public static RootBeer provideRootBeer(Context context, boolean isDebug) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRootBeer(context, isDebug));
  }
}

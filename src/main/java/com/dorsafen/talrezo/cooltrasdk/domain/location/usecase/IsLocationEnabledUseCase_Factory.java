/*
 * Supplies IsLocationEnabledUseCase objects from a coroutine dispatcher provider and an Android
 * location repository provider. Every get call reads both and passes them, dispatcher first,
 * through newInstance to the use case constructor.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.location.usecase;

import com.dorsafen.talrezo.cooltrasdk.domain.location.repository.IAndroidLocationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class IsLocationEnabledUseCase_Factory implements Factory<IsLocationEnabledUseCase> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * The repository is fetched from this provider at get time, not when the factory is created, so
   * each new use case sees the provider's current value.
   */
  private final Provider<IAndroidLocationRepository> androidLocationRepositoryProvider;

  public IsLocationEnabledUseCase_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<IAndroidLocationRepository> androidLocationRepositoryProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.androidLocationRepositoryProvider = androidLocationRepositoryProvider;
  }

  @Override
  public IsLocationEnabledUseCase get() {
    return newInstance(ioDispatcherProvider.get(), androidLocationRepositoryProvider.get());
  }

  public static IsLocationEnabledUseCase_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<IAndroidLocationRepository> androidLocationRepositoryProvider) {
    // create and the public constructor are interchangeable; neither checks its arguments, so a
    // null provider surfaces only when get runs.
    return new IsLocationEnabledUseCase_Factory(ioDispatcherProvider, androidLocationRepositoryProvider);
  }

  public static IsLocationEnabledUseCase newInstance(CoroutineDispatcher ioDispatcher,
      IAndroidLocationRepository androidLocationRepository) {
    return new IsLocationEnabledUseCase(ioDispatcher, androidLocationRepository);
  }
}

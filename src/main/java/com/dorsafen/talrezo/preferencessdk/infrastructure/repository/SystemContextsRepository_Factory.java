/*
 * Builds a SystemContextsRepository from a remote and a local data provider for Dagger's object
 * graph. The constructor only stores the two providers, and they are resolved inside get(). Each
 * get() call therefore fetches both dependencies at that moment and hands them to newInstance,
 * which runs the repository constructor.
 */
package com.dorsafen.talrezo.preferencessdk.infrastructure.repository;

import com.dorsafen.talrezo.preferencessdk.infrastructure.database.provider.SystemContextsLocalDataProvider;
import com.dorsafen.talrezo.preferencessdk.infrastructure.remote.provider.SystemContextsRemoteDataProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SystemContextsRepository_Factory implements Factory<SystemContextsRepository> {
  private final Provider<SystemContextsRemoteDataProvider> systemContextsRemoteDataProvider;

  private final Provider<SystemContextsLocalDataProvider> systemContextsLocalDataProvider;

  public SystemContextsRepository_Factory(
      Provider<SystemContextsRemoteDataProvider> systemContextsRemoteDataProvider,
      Provider<SystemContextsLocalDataProvider> systemContextsLocalDataProvider) {
    this.systemContextsRemoteDataProvider = systemContextsRemoteDataProvider;
    this.systemContextsLocalDataProvider = systemContextsLocalDataProvider;
  }

  @Override
  public SystemContextsRepository get() {
    // Java evaluates arguments left to right, so the remote provider is asked first. If it throws,
    // the local provider is never called and no repository is built.
    return newInstance(systemContextsRemoteDataProvider.get(), systemContextsLocalDataProvider.get());
  }

  public static SystemContextsRepository_Factory create(
      Provider<SystemContextsRemoteDataProvider> systemContextsRemoteDataProvider,
      Provider<SystemContextsLocalDataProvider> systemContextsLocalDataProvider) {
    return new SystemContextsRepository_Factory(systemContextsRemoteDataProvider, systemContextsLocalDataProvider);
  }

  /**
   * Lets callers that already hold both data providers build the repository without any providers.
   */
  public static SystemContextsRepository newInstance(
      SystemContextsRemoteDataProvider systemContextsRemoteDataProvider,
      SystemContextsLocalDataProvider systemContextsLocalDataProvider) {
    return new SystemContextsRepository(systemContextsRemoteDataProvider, systemContextsLocalDataProvider);
  }
}

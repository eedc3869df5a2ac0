/*
 * Builds SessionAuthenticationHeaderInterceptor objects for Dagger from three dependencies: the
 * session data store, the authentication repository and a coroutine scope. The factory keeps the
 * providers unresolved, and get resolves all three and passes the values to newInstance.
 * newInstance can also be called directly with values that are already resolved. Nothing is cached
 * here, so every get call yields a new interceptor.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.interceptor;

import com.dorsafen.talrezo.authenticationsdk.infrastructure.repository.AuthenticationRepository;
import com.dorsafen.talrezo.authenticationsdk.infrastructure.sharedpreferences.SessionDataProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SessionAuthenticationHeaderInterceptor_Factory implements Factory<SessionAuthenticationHeaderInterceptor> {
  /**
   * The session store is looked up only when an interceptor is requested, not when the factory is
   * made.
   */
  private final Provider<SessionDataProvider> sessionDataProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public SessionAuthenticationHeaderInterceptor_Factory(
      Provider<SessionDataProvider> sessionDataProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.sessionDataProvider = sessionDataProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public SessionAuthenticationHeaderInterceptor get() {
    // Providers are asked left to right, in constructor order, on every call. If one throws, the
    // later ones are not called and no interceptor is built.
    return newInstance(sessionDataProvider.get(), authenticationRepositoryProvider.get(), coroutineScopeProvider.get());
  }

  public static SessionAuthenticationHeaderInterceptor_Factory create(
      Provider<SessionDataProvider> sessionDataProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new SessionAuthenticationHeaderInterceptor_Factory(sessionDataProvider, authenticationRepositoryProvider, coroutineScopeProvider);
  }

  public static SessionAuthenticationHeaderInterceptor newInstance(
      SessionDataProvider sessionDataProvider, AuthenticationRepository authenticationRepository,
      CoroutineScope coroutineScope) {
    return new SessionAuthenticationHeaderInterceptor(sessionDataProvider, authenticationRepository, coroutineScope);
  }
}

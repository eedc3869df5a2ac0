/*
 * Assembles AuthenticationRepository from nine dependencies: an Android Context, an IO and a main
 * CoroutineDispatcher, a resources repository, the OAuth2 data provider, user session and user
 * info mappers, the session store, and a JWT data provider. create stores the nine providers, get
 * resolves each one once per call in constructor order, and newInstance passes the values straight
 * to the repository constructor. Nothing here is wrapped in Lazy, so requesting a repository
 * fetches every dependency, including the Oauth2DataProvider, at that moment. No instance is kept,
 * so whether callers share one repository depends on how the providers are bound.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.repository;

import android.content.Context;

import com.dorsafen.talrezo.authenticationsdk.domain.resources.repository.IResourcesRepository;
import com.dorsafen.talrezo.authenticationsdk.infrastructure.jwt.JwtDataProvider;
import com.dorsafen.talrezo.authenticationsdk.infrastructure.mapper.user.UserInfoMapper;
import com.dorsafen.talrezo.authenticationsdk.infrastructure.mapper.user.UserSessionMapper;
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.provider.oauth2.Oauth2DataProvider;
import com.dorsafen.talrezo.authenticationsdk.infrastructure.sharedpreferences.SessionDataProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AuthenticationRepository_Factory implements Factory<AuthenticationRepository> {
  private final Provider<Context> contextProvider;

  /**
   * ioDispatcherProvider and mainDispatcherProvider have the same type, so only their position
   * tells them apart. Swapping them in the constructor, create or newInstance still compiles, but
   * the repository then receives the wrong dispatchers.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<IResourcesRepository> resourcesRepositoryProvider;

  private final Provider<Oauth2DataProvider> oauth2DataProvider;

  private final Provider<UserSessionMapper> userSessionMapperProvider;

  private final Provider<SessionDataProvider> sessionDataProvider;

  private final Provider<JwtDataProvider> jwtDataProvider;

  private final Provider<UserInfoMapper> userInfoMapperProvider;

  public AuthenticationRepository_Factory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<IResourcesRepository> resourcesRepositoryProvider,
      Provider<Oauth2DataProvider> oauth2DataProvider,
      Provider<UserSessionMapper> userSessionMapperProvider,
      Provider<SessionDataProvider> sessionDataProvider, Provider<JwtDataProvider> jwtDataProvider,
      Provider<UserInfoMapper> userInfoMapperProvider) {
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.resourcesRepositoryProvider = resourcesRepositoryProvider;
    this.oauth2DataProvider = oauth2DataProvider;
    this.userSessionMapperProvider = userSessionMapperProvider;
    this.sessionDataProvider = sessionDataProvider;
    this.jwtDataProvider = jwtDataProvider;
    this.userInfoMapperProvider = userInfoMapperProvider;
  }

  @Override
  public AuthenticationRepository get() {
    // Argument order must match newInstance exactly, with the IO dispatcher second and the main
    // dispatcher third. If any provider throws, the ones after it are skipped and no repository is
    // made.
    return newInstance(contextProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get(), resourcesRepositoryProvider.get(), oauth2DataProvider.get(), userSessionMapperProvider.get(), sessionDataProvider.get(), jwtDataProvider.get(), userInfoMapperProvider.get());
  }

  public static AuthenticationRepository_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<IResourcesRepository> resourcesRepositoryProvider,
      Provider<Oauth2DataProvider> oauth2DataProvider,
      Provider<UserSessionMapper> userSessionMapperProvider,
      Provider<SessionDataProvider> sessionDataProvider, Provider<JwtDataProvider> jwtDataProvider,
      Provider<UserInfoMapper> userInfoMapperProvider) {
    return new AuthenticationRepository_Factory(contextProvider, ioDispatcherProvider, mainDispatcherProvider, resourcesRepositoryProvider, oauth2DataProvider, userSessionMapperProvider, sessionDataProvider, jwtDataProvider, userInfoMapperProvider);
  }

  /**
   * Builds the repository from values that are already resolved, without any provider lookups. The
   * same positional rule for the two dispatchers applies here.
   */
  public static AuthenticationRepository newInstance(Context context,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher,
      IResourcesRepository resourcesRepository, Oauth2DataProvider oauth2DataProvider,
      UserSessionMapper userSessionMapper, SessionDataProvider sessionDataProvider,
      JwtDataProvider jwtDataProvider, UserInfoMapper userInfoMapper) {
    return new AuthenticationRepository(context, ioDispatcher, mainDispatcher, resourcesRepository, oauth2DataProvider, userSessionMapper, sessionDataProvider, jwtDataProvider, userInfoMapper);
  }
}

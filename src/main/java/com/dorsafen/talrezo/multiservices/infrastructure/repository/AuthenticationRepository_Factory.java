/*
 * Supplies AuthenticationRepository objects to Dagger by holding one provider for each constructor
 * dependency: the authentication SDK data provider, the cookies handler provider, and the user and
 * token mappers. get() draws one value from each and hands them to newInstance, which calls the
 * repository constructor. create() is the static entry that builds the factory from the four
 * providers.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.repository;

import com.dorsafen.talrezo.multiservices.infrastructure.authenticationsdk.AuthenticationSdkDataProvider;
import com.dorsafen.talrezo.multiservices.infrastructure.cookies.CookiesHandlerProvider;
import com.dorsafen.talrezo.multiservices.infrastructure.mapper.TokenMapper;
import com.dorsafen.talrezo.multiservices.infrastructure.mapper.UserMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthenticationRepository_Factory implements Factory<AuthenticationRepository> {
  private final Provider<AuthenticationSdkDataProvider> authenticationSdkDataProvider;

  private final Provider<CookiesHandlerProvider> cookiesHandlerProvider;

  private final Provider<UserMapper> userMapperProvider;

  private final Provider<TokenMapper> tokenMapperProvider;

  public AuthenticationRepository_Factory(
      Provider<AuthenticationSdkDataProvider> authenticationSdkDataProvider,
      Provider<CookiesHandlerProvider> cookiesHandlerProvider, Provider<UserMapper> userMapperProvider,
      Provider<TokenMapper> tokenMapperProvider) {
    // Only the providers are stored, so no dependency is built until get() runs.
    this.authenticationSdkDataProvider = authenticationSdkDataProvider;
    this.cookiesHandlerProvider = cookiesHandlerProvider;
    this.userMapperProvider = userMapperProvider;
    this.tokenMapperProvider = tokenMapperProvider;
  }

  @Override
  public AuthenticationRepository get() {
    // Returns a new repository on each call. The four providers are asked in argument order: SDK
    // data provider, cookies, user mapper, then token mapper.
    return newInstance(authenticationSdkDataProvider.get(), cookiesHandlerProvider.get(), userMapperProvider.get(), tokenMapperProvider.get());
  }

  public static AuthenticationRepository_Factory create(
      Provider<AuthenticationSdkDataProvider> authenticationSdkDataProvider,
      Provider<CookiesHandlerProvider> cookiesHandlerProvider, Provider<UserMapper> userMapperProvider,
      Provider<TokenMapper> tokenMapperProvider) {
    return new AuthenticationRepository_Factory(authenticationSdkDataProvider, cookiesHandlerProvider, userMapperProvider, tokenMapperProvider);
  }

  public static AuthenticationRepository newInstance(
      AuthenticationSdkDataProvider authenticationSdkDataProvider,
      CookiesHandlerProvider cookiesHandlerProvider, UserMapper userMapper, TokenMapper tokenMapper) {
    // Receives the same four values, in the same order, that get() passes.
    return new AuthenticationRepository(authenticationSdkDataProvider, cookiesHandlerProvider, userMapper, tokenMapper);
  }
}

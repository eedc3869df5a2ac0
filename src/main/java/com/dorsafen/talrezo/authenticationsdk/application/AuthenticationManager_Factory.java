/*
 * Builds AuthenticationManager objects for Dagger from six use-case providers held in final
 * fields. Dagger or a caller gets the factory through create or the constructor. Each later get
 * call pulls one value from every provider and hands them to newInstance, which calls the
 * AuthenticationManager constructor. newInstance can also be called directly with ready-made use
 * cases, skipping the providers.
 */
package com.dorsafen.talrezo.authenticationsdk.application;

import com.dorsafen.talrezo.authenticationsdk.domain.authentication.usecase.AnonymousLoginUseCase;
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.usecase.GetSessionUseCase;
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.usecase.GetUserInfoUseCase;
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.usecase.LoginUseCase;
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.usecase.LogoutUseCase;
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.usecase.RefreshTokenUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthenticationManager_Factory implements Factory<AuthenticationManager> {
  /**
   * Provider fields are set once at construction and never reassigned, so one factory always draws
   * from the same six sources.
   */
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<AnonymousLoginUseCase> anonymousLoginUseCaseProvider;

  private final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  /**
   * No null checks are made here: a null provider is stored as given and only fails when get
   * dereferences it.
   */
  public AuthenticationManager_Factory(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<AnonymousLoginUseCase> anonymousLoginUseCaseProvider,
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.anonymousLoginUseCaseProvider = anonymousLoginUseCaseProvider;
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
  }

  @Override
  public AuthenticationManager get() {
    // Java evaluates these arguments left to right, so the providers are read in
    // constructor-parameter order. If one throws, the ones after it are not called and no manager
    // is built. Each call creates a new AuthenticationManager, but whether the use cases inside
    // are shared depends on each provider.
    return newInstance(loginUseCaseProvider.get(), anonymousLoginUseCaseProvider.get(), getSessionUseCaseProvider.get(), refreshTokenUseCaseProvider.get(), logoutUseCaseProvider.get(), getUserInfoUseCaseProvider.get());
  }

  /**
   * Static shortcut that takes the same arguments as the constructor and returns a new factory.
   */
  public static AuthenticationManager_Factory create(
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<AnonymousLoginUseCase> anonymousLoginUseCaseProvider,
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider) {
    return new AuthenticationManager_Factory(loginUseCaseProvider, anonymousLoginUseCaseProvider, getSessionUseCaseProvider, refreshTokenUseCaseProvider, logoutUseCaseProvider, getUserInfoUseCaseProvider);
  }

  public static AuthenticationManager newInstance(LoginUseCase loginUseCase,
      AnonymousLoginUseCase anonymousLoginUseCase, GetSessionUseCase getSessionUseCase,
      RefreshTokenUseCase refreshTokenUseCase, LogoutUseCase logoutUseCase,
      GetUserInfoUseCase getUserInfoUseCase) {
    // Argument order must match AuthenticationManager's constructor; the six types are distinct,
    // so each value can only fit its own slot.
    return new AuthenticationManager(loginUseCase, anonymousLoginUseCase, getSessionUseCase, refreshTokenUseCase, logoutUseCase, getUserInfoUseCase);
  }
}

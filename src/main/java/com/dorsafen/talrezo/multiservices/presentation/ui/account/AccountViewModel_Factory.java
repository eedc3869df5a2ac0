/*
 * Builds AccountViewModel instances from eight providers covering account summary, profile
 * summary, user info, secondary accounts, user type, logout, the Account tab event mapper and the
 * analytics manager. get resolves every provider and passes the results to newInstance, which
 * calls the constructor in a fixed argument order. create packages the providers into a new
 * factory, and newInstance lets callers skip providers when dependencies are already in hand.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.account;

import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager;
import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetAccountProfilesSummaryUseCase;
import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetAccountSummaryUseCase;
import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetSecondaryAccountsUseCase;
import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetUserTypeUseCase;
import com.dorsafen.talrezo.multiservices.domain.authentication.usecase.GetUserInfoUseCase;
import com.dorsafen.talrezo.multiservices.domain.authentication.usecase.LogoutUseCase;
import com.dorsafen.talrezo.multiservices.presentation.ui.analytics.AccountTabAnalyticsEventMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  /**
   * Providers are held, not their values, so each dependency is looked up again whenever a view
   * model is built.
   */
  private final Provider<GetAccountSummaryUseCase> getAccountSummaryUseCaseProvider;

  private final Provider<GetAccountProfilesSummaryUseCase> getAccountProfilesSummaryUseCaseProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<GetSecondaryAccountsUseCase> getSecondaryAccountsUseCaseProvider;

  private final Provider<GetUserTypeUseCase> getUserTypeUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<AccountTabAnalyticsEventMapper> analyticsEventMapperProvider;

  /**
   * The analytics manager comes last, after the event mapper, in the constructor, create and
   * newInstance alike.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Stores each provider as given without resolving any, so building the factory triggers no
   * dependency lookups.
   */
  public AccountViewModel_Factory(
      Provider<GetAccountSummaryUseCase> getAccountSummaryUseCaseProvider,
      Provider<GetAccountProfilesSummaryUseCase> getAccountProfilesSummaryUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GetSecondaryAccountsUseCase> getSecondaryAccountsUseCaseProvider,
      Provider<GetUserTypeUseCase> getUserTypeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<AccountTabAnalyticsEventMapper> analyticsEventMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.getAccountSummaryUseCaseProvider = getAccountSummaryUseCaseProvider;
    this.getAccountProfilesSummaryUseCaseProvider = getAccountProfilesSummaryUseCaseProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.getSecondaryAccountsUseCaseProvider = getSecondaryAccountsUseCaseProvider;
    this.getUserTypeUseCaseProvider = getUserTypeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.analyticsEventMapperProvider = analyticsEventMapperProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public AccountViewModel get() {
    // Resolves all eight providers left to right, in constructor order, on every call; a provider
    // that throws stops creation before the constructor runs, and each call returns a separate
    // view model.
    return newInstance(getAccountSummaryUseCaseProvider.get(), getAccountProfilesSummaryUseCaseProvider.get(), getUserInfoUseCaseProvider.get(), getSecondaryAccountsUseCaseProvider.get(), getUserTypeUseCaseProvider.get(), logoutUseCaseProvider.get(), analyticsEventMapperProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Forwards the providers unchanged to the constructor; unlike the formatter factories it returns
   * a new factory each call, because this factory holds state.
   */
  public static AccountViewModel_Factory create(
      Provider<GetAccountSummaryUseCase> getAccountSummaryUseCaseProvider,
      Provider<GetAccountProfilesSummaryUseCase> getAccountProfilesSummaryUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GetSecondaryAccountsUseCase> getSecondaryAccountsUseCaseProvider,
      Provider<GetUserTypeUseCase> getUserTypeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<AccountTabAnalyticsEventMapper> analyticsEventMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new AccountViewModel_Factory(getAccountSummaryUseCaseProvider, getAccountProfilesSummaryUseCaseProvider, getUserInfoUseCaseProvider, getSecondaryAccountsUseCaseProvider, getUserTypeUseCaseProvider, logoutUseCaseProvider, analyticsEventMapperProvider, analyticsManagerProvider);
  }

  /**
   * Argument positions map one-to-one onto the AccountViewModel constructor; since every parameter
   * has a distinct type, a reordering would fail to compile rather than misassign a dependency.
   */
  public static AccountViewModel newInstance(GetAccountSummaryUseCase getAccountSummaryUseCase,
      GetAccountProfilesSummaryUseCase getAccountProfilesSummaryUseCase,
      GetUserInfoUseCase getUserInfoUseCase,
      GetSecondaryAccountsUseCase getSecondaryAccountsUseCase,
      GetUserTypeUseCase getUserTypeUseCase, LogoutUseCase logoutUseCase,
      AccountTabAnalyticsEventMapper analyticsEventMapper, AnalyticsManager analyticsManager) {
    return new AccountViewModel(getAccountSummaryUseCase, getAccountProfilesSummaryUseCase, getUserInfoUseCase, getSecondaryAccountsUseCase, getUserTypeUseCase, logoutUseCase, analyticsEventMapper, analyticsManager);
  }
}

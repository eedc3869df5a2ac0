/*
 * Dagger factory that assembles a LoginViewModel from six dependencies: an IO coroutine
 * dispatcher, the terms-and-conditions URL use case, the error message handler, the authentication
 * manager, the analytics manager and the analytics event mapper. It stores only Providers, so
 * nothing is resolved until get runs; get then resolves each in turn and passes them to
 * newInstance, which calls the constructor directly.
 */
package com.dorsafen.talrezo.authenticationsdk.presentation.ui.login;

import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager;
import com.dorsafen.talrezo.authenticationsdk.application.AuthenticationManager;
import com.dorsafen.talrezo.authenticationsdk.domain.resources.usecase.GetTermsAndConditionsUrlUseCase;
import com.dorsafen.talrezo.authenticationsdk.presentation.ui.analytics.mapper.AuthenticationAnalyticsEventMapper;
import com.dorsafen.talrezo.authenticationsdk.presentation.ui.error.ErrorMessageHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  /**
   * The dispatcher the view model receives as its first constructor argument; which dispatcher
   * this is depends on the binding that fills this Provider.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<GetTermsAndConditionsUrlUseCase> getTermsAndConditionsUrlUseCaseProvider;

  private final Provider<ErrorMessageHandler> errorMessageHandlerProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<AuthenticationAnalyticsEventMapper> analyticsEventMapperProvider;

  public LoginViewModel_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<GetTermsAndConditionsUrlUseCase> getTermsAndConditionsUrlUseCaseProvider,
      Provider<ErrorMessageHandler> errorMessageHandlerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AuthenticationAnalyticsEventMapper> analyticsEventMapperProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.getTermsAndConditionsUrlUseCaseProvider = getTermsAndConditionsUrlUseCaseProvider;
    this.errorMessageHandlerProvider = errorMessageHandlerProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.analyticsEventMapperProvider = analyticsEventMapperProvider;
  }

  @Override
  public LoginViewModel get() {
    // Providers are resolved left to right in constructor order; each call yields a new
    // LoginViewModel, and whether its dependencies are shared between calls depends on how each is
    // scoped in the component.
    return newInstance(ioDispatcherProvider.get(), getTermsAndConditionsUrlUseCaseProvider.get(), errorMessageHandlerProvider.get(), authenticationManagerProvider.get(), analyticsManagerProvider.get(), analyticsEventMapperProvider.get());
  }

  public static LoginViewModel_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<GetTermsAndConditionsUrlUseCase> getTermsAndConditionsUrlUseCaseProvider,
      Provider<ErrorMessageHandler> errorMessageHandlerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AuthenticationAnalyticsEventMapper> analyticsEventMapperProvider) {
    // Mirrors the constructor's parameter list so the component can hold one factory and call get
    // whenever a LoginViewModel is needed.
    return new LoginViewModel_Factory(ioDispatcherProvider, getTermsAndConditionsUrlUseCaseProvider, errorMessageHandlerProvider, authenticationManagerProvider, analyticsManagerProvider, analyticsEventMapperProvider);
  }

  /**
   * The parameter order here must match LoginViewModel's constructor; all six parameter types are
   * distinct, so a mismatch surfaces as a compile error rather than a silent swap of arguments.
   */
  public static LoginViewModel newInstance(CoroutineDispatcher ioDispatcher,
      GetTermsAndConditionsUrlUseCase getTermsAndConditionsUrlUseCase,
      ErrorMessageHandler errorMessageHandler, AuthenticationManager authenticationManager,
      AnalyticsManager analyticsManager,
      AuthenticationAnalyticsEventMapper analyticsEventMapper) {
    return new LoginViewModel(ioDispatcher, getTermsAndConditionsUrlUseCase, errorMessageHandler, authenticationManager, analyticsManager, analyticsEventMapper);
  }
}

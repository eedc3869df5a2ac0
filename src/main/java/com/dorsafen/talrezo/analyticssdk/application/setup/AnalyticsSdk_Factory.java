/*
 * Builds AnalyticsSdk objects for Dagger from five held Providers: four for the Singular use cases
 * (setup, initialize, set and clear custom user id) and one for GoogleAnalyticsManager. get
 * resolves each Provider in that order and hands the values to newInstance, which calls the
 * AnalyticsSdk constructor, so every get returns a fresh AnalyticsSdk.
 */
package com.dorsafen.talrezo.analyticssdk.application.setup;

import com.dorsafen.talrezo.analyticssdk.domain.singular.usecase.ClearSingularCustomUserIdUseCase;
import com.dorsafen.talrezo.analyticssdk.domain.singular.usecase.InitializeSingularUseCase;
import com.dorsafen.talrezo.analyticssdk.domain.singular.usecase.SetSingularCustomUserIdUseCase;
import com.dorsafen.talrezo.analyticssdk.domain.singular.usecase.SetupSingularUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AnalyticsSdk_Factory implements Factory<AnalyticsSdk> {
  private final Provider<SetupSingularUseCase> setupSingularUseCaseProvider;

  private final Provider<InitializeSingularUseCase> initializeSingularUseCaseProvider;

  private final Provider<SetSingularCustomUserIdUseCase> setSingularCustomUserIdUseCaseProvider;

  private final Provider<ClearSingularCustomUserIdUseCase> clearSingularCustomUserIdUseCaseProvider;

  /**
   * Unlike the other four, this dependency is a manager from the same package instead of a use
   * case. Building an AnalyticsSdk may therefore also build a GoogleAnalyticsManager with its own
   * four dependencies, depending on what this Provider returns.
   */
  private final Provider<GoogleAnalyticsManager> googleAnalyticsManagerProvider;

  public AnalyticsSdk_Factory(Provider<SetupSingularUseCase> setupSingularUseCaseProvider,
      Provider<InitializeSingularUseCase> initializeSingularUseCaseProvider,
      Provider<SetSingularCustomUserIdUseCase> setSingularCustomUserIdUseCaseProvider,
      Provider<ClearSingularCustomUserIdUseCase> clearSingularCustomUserIdUseCaseProvider,
      Provider<GoogleAnalyticsManager> googleAnalyticsManagerProvider) {
    this.setupSingularUseCaseProvider = setupSingularUseCaseProvider;
    this.initializeSingularUseCaseProvider = initializeSingularUseCaseProvider;
    this.setSingularCustomUserIdUseCaseProvider = setSingularCustomUserIdUseCaseProvider;
    this.clearSingularCustomUserIdUseCaseProvider = clearSingularCustomUserIdUseCaseProvider;
    this.googleAnalyticsManagerProvider = googleAnalyticsManagerProvider;
  }

  @Override
  public AnalyticsSdk get() {
    // Each call asks all five Providers again and stores nothing, so whether the Singular use
    // cases are shared across AnalyticsSdk instances is decided by the Providers alone.
    return newInstance(setupSingularUseCaseProvider.get(), initializeSingularUseCaseProvider.get(), setSingularCustomUserIdUseCaseProvider.get(), clearSingularCustomUserIdUseCaseProvider.get(), googleAnalyticsManagerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; each call yields a separate factory.
   */
  public static AnalyticsSdk_Factory create(
      Provider<SetupSingularUseCase> setupSingularUseCaseProvider,
      Provider<InitializeSingularUseCase> initializeSingularUseCaseProvider,
      Provider<SetSingularCustomUserIdUseCase> setSingularCustomUserIdUseCaseProvider,
      Provider<ClearSingularCustomUserIdUseCase> clearSingularCustomUserIdUseCaseProvider,
      Provider<GoogleAnalyticsManager> googleAnalyticsManagerProvider) {
    return new AnalyticsSdk_Factory(setupSingularUseCaseProvider, initializeSingularUseCaseProvider, setSingularCustomUserIdUseCaseProvider, clearSingularCustomUserIdUseCaseProvider, googleAnalyticsManagerProvider);
  }

  /**
   * Builds directly from ready instances, skipping Providers; the argument order matches the
   * AnalyticsSdk constructor.
   */
  public static AnalyticsSdk newInstance(SetupSingularUseCase setupSingularUseCase,
      InitializeSingularUseCase initializeSingularUseCase,
      SetSingularCustomUserIdUseCase setSingularCustomUserIdUseCase,
      ClearSingularCustomUserIdUseCase clearSingularCustomUserIdUseCase,
      GoogleAnalyticsManager googleAnalyticsManager) {
    return new AnalyticsSdk(setupSingularUseCase, initializeSingularUseCase, setSingularCustomUserIdUseCase, clearSingularCustomUserIdUseCase, googleAnalyticsManager);
  }
}

/*
 * Builds GoogleAnalyticsManager objects for Dagger from four held Providers, one for each Google
 * Analytics setting use case: collection enabled, ad personalization signals, user properties and
 * consents. The Providers are stored untouched when the factory is made. get resolves all four in
 * that order and passes them to newInstance, which calls the GoogleAnalyticsManager constructor.
 * No instance is cached, so each get yields a new manager.
 */
package com.dorsafen.talrezo.analyticssdk.application.setup;

import com.dorsafen.talrezo.analyticssdk.domain.firebase.usecase.googleanalytics.SetGoogleAnalyticsAllowAdPersonalizationSignalsUseCase;
import com.dorsafen.talrezo.analyticssdk.domain.firebase.usecase.googleanalytics.SetGoogleAnalyticsCollectionEnabledUseCase;
import com.dorsafen.talrezo.analyticssdk.domain.firebase.usecase.googleanalytics.SetGoogleAnalyticsConsentsUseCase;
import com.dorsafen.talrezo.analyticssdk.domain.firebase.usecase.googleanalytics.SetGoogleAnalyticsUserPropertiesUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GoogleAnalyticsManager_Factory implements Factory<GoogleAnalyticsManager> {
  private final Provider<SetGoogleAnalyticsCollectionEnabledUseCase> setGoogleAnalyticsCollectionEnabledUseCaseProvider;

  private final Provider<SetGoogleAnalyticsAllowAdPersonalizationSignalsUseCase> setGoogleAnalyticsAllowAdPersonalizationSignalsUseCaseProvider;

  private final Provider<SetGoogleAnalyticsUserPropertiesUseCase> setGoogleAnalyticsUserPropertiesUseCaseProvider;

  private final Provider<SetGoogleAnalyticsConsentsUseCase> setGoogleAnalyticsConsentsUseCaseProvider;

  /**
   * Only assigns the fields; a null Provider is not detected here and surfaces as a
   * NullPointerException at the first get.
   */
  public GoogleAnalyticsManager_Factory(
      Provider<SetGoogleAnalyticsCollectionEnabledUseCase> setGoogleAnalyticsCollectionEnabledUseCaseProvider,
      Provider<SetGoogleAnalyticsAllowAdPersonalizationSignalsUseCase> setGoogleAnalyticsAllowAdPersonalizationSignalsUseCaseProvider,
      Provider<SetGoogleAnalyticsUserPropertiesUseCase> setGoogleAnalyticsUserPropertiesUseCaseProvider,
      Provider<SetGoogleAnalyticsConsentsUseCase> setGoogleAnalyticsConsentsUseCaseProvider) {
    this.setGoogleAnalyticsCollectionEnabledUseCaseProvider = setGoogleAnalyticsCollectionEnabledUseCaseProvider;
    this.setGoogleAnalyticsAllowAdPersonalizationSignalsUseCaseProvider = setGoogleAnalyticsAllowAdPersonalizationSignalsUseCaseProvider;
    this.setGoogleAnalyticsUserPropertiesUseCaseProvider = setGoogleAnalyticsUserPropertiesUseCaseProvider;
    this.setGoogleAnalyticsConsentsUseCaseProvider = setGoogleAnalyticsConsentsUseCaseProvider;
  }

  @Override
  public GoogleAnalyticsManager get() {
    // The four Provider.get calls run left to right before the constructor runs. A failure in a
    // later Provider, such as the consents one, therefore discards any use cases already obtained
    // from the earlier ones.
    return newInstance(setGoogleAnalyticsCollectionEnabledUseCaseProvider.get(), setGoogleAnalyticsAllowAdPersonalizationSignalsUseCaseProvider.get(), setGoogleAnalyticsUserPropertiesUseCaseProvider.get(), setGoogleAnalyticsConsentsUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order as the constructor and
   * get; it returns a new factory on each call.
   */
  public static GoogleAnalyticsManager_Factory create(
      Provider<SetGoogleAnalyticsCollectionEnabledUseCase> setGoogleAnalyticsCollectionEnabledUseCaseProvider,
      Provider<SetGoogleAnalyticsAllowAdPersonalizationSignalsUseCase> setGoogleAnalyticsAllowAdPersonalizationSignalsUseCaseProvider,
      Provider<SetGoogleAnalyticsUserPropertiesUseCase> setGoogleAnalyticsUserPropertiesUseCaseProvider,
      Provider<SetGoogleAnalyticsConsentsUseCase> setGoogleAnalyticsConsentsUseCaseProvider) {
    return new GoogleAnalyticsManager_Factory(setGoogleAnalyticsCollectionEnabledUseCaseProvider, setGoogleAnalyticsAllowAdPersonalizationSignalsUseCaseProvider, setGoogleAnalyticsUserPropertiesUseCaseProvider, setGoogleAnalyticsConsentsUseCaseProvider);
  }

  /**
   * Used by get and open to callers that already hold the four use cases. Since each parameter has
   * a distinct type, passing them in the wrong order fails to compile instead of silently mixing
   * settings.
   */
  public static GoogleAnalyticsManager newInstance(
      SetGoogleAnalyticsCollectionEnabledUseCase setGoogleAnalyticsCollectionEnabledUseCase,
      SetGoogleAnalyticsAllowAdPersonalizationSignalsUseCase setGoogleAnalyticsAllowAdPersonalizationSignalsUseCase,
      SetGoogleAnalyticsUserPropertiesUseCase setGoogleAnalyticsUserPropertiesUseCase,
      SetGoogleAnalyticsConsentsUseCase setGoogleAnalyticsConsentsUseCase) {
    return new GoogleAnalyticsManager(setGoogleAnalyticsCollectionEnabledUseCase, setGoogleAnalyticsAllowAdPersonalizationSignalsUseCase, setGoogleAnalyticsUserPropertiesUseCase, setGoogleAnalyticsConsentsUseCase);
  }
}

/*
 * Builds WalkthroughViewModel instances for Dagger by taking each of its six dependencies from a
 * Provider and passing them to the view model's constructor. create() wraps the providers in a
 * factory. get() resolves them all at call time and hands them to newInstance(). newInstance()
 * makes the single constructor call, so code that already holds the dependencies can build the
 * view model without providers. The factory keeps no state beyond the providers.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.walkthrough;

import androidx.lifecycle.SavedStateHandle;

import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager;
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.usecase.GetParkingHelperEligibilityUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.walkthrough.usecase.GetWalkthroughStatusUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.walkthrough.usecase.SetWalkthroughCompletedUseCase;
import com.dorsafen.talrezo.parkingsdk.presentation.ui.analytics.mapper.PushNotificationsAnalyticsEventMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WalkthroughViewModel_Factory implements Factory<WalkthroughViewModel> {
  // The factory holds providers rather than values, so every lookup waits until get() runs and the
  // factory can be built before any dependency exists.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetParkingHelperEligibilityUseCase> getParkingHelperEligibilityUseCaseProvider;

  private final Provider<GetWalkthroughStatusUseCase> getWalkthroughStatusUseCaseProvider;

  private final Provider<SetWalkthroughCompletedUseCase> setWalkthroughCompletedUseCaseProvider;

  private final Provider<PushNotificationsAnalyticsEventMapper> analyticsMapperProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public WalkthroughViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetParkingHelperEligibilityUseCase> getParkingHelperEligibilityUseCaseProvider,
      Provider<GetWalkthroughStatusUseCase> getWalkthroughStatusUseCaseProvider,
      Provider<SetWalkthroughCompletedUseCase> setWalkthroughCompletedUseCaseProvider,
      Provider<PushNotificationsAnalyticsEventMapper> analyticsMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getParkingHelperEligibilityUseCaseProvider = getParkingHelperEligibilityUseCaseProvider;
    this.getWalkthroughStatusUseCaseProvider = getWalkthroughStatusUseCaseProvider;
    this.setWalkthroughCompletedUseCaseProvider = setWalkthroughCompletedUseCaseProvider;
    this.analyticsMapperProvider = analyticsMapperProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public WalkthroughViewModel get() {
    // Every call builds a new view model and calls each provider once, in constructor order.
    // Whether dependencies are shared between calls depends on how each is bound, not on this
    // factory. All six types differ, so passing arguments in the wrong order fails to compile.
    return newInstance(savedStateHandleProvider.get(), getParkingHelperEligibilityUseCaseProvider.get(), getWalkthroughStatusUseCaseProvider.get(), setWalkthroughCompletedUseCaseProvider.get(), analyticsMapperProvider.get(), analyticsManagerProvider.get());
  }

  public static WalkthroughViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetParkingHelperEligibilityUseCase> getParkingHelperEligibilityUseCaseProvider,
      Provider<GetWalkthroughStatusUseCase> getWalkthroughStatusUseCaseProvider,
      Provider<SetWalkthroughCompletedUseCase> setWalkthroughCompletedUseCaseProvider,
      Provider<PushNotificationsAnalyticsEventMapper> analyticsMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // This static entry point only stores the providers and calls none of them.
    return new WalkthroughViewModel_Factory(savedStateHandleProvider, getParkingHelperEligibilityUseCaseProvider, getWalkthroughStatusUseCaseProvider, setWalkthroughCompletedUseCaseProvider, analyticsMapperProvider, analyticsManagerProvider);
  }

  public static WalkthroughViewModel newInstance(SavedStateHandle savedStateHandle,
      GetParkingHelperEligibilityUseCase getParkingHelperEligibilityUseCase,
      GetWalkthroughStatusUseCase getWalkthroughStatusUseCase,
      SetWalkthroughCompletedUseCase setWalkthroughCompletedUseCase,
      PushNotificationsAnalyticsEventMapper analyticsMapper, AnalyticsManager analyticsManager) {
    // This is the only constructor call, so a change to WalkthroughViewModel's dependencies means
    // changing this parameter list, get(), create() and the fields together.
    return new WalkthroughViewModel(savedStateHandle, getParkingHelperEligibilityUseCase, getWalkthroughStatusUseCase, setWalkthroughCompletedUseCase, analyticsMapper, analyticsManager);
  }
}

/*
 * Builds ActiveServiceReviewViewModel objects for Dagger from five injected providers. The
 * constructor stores the providers without calling them. Each get() call then asks every provider
 * for a value and passes the results to newInstance, which runs the view model constructor. The
 * only state is the final provider references, so one factory can serve many get() calls.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.review;

import androidx.lifecycle.SavedStateHandle;

import com.dorsafen.talrezo.echargingsdk.domain.core.usecase.GetDigitalServicesUseCase;
import com.dorsafen.talrezo.echargingsdk.domain.link.usecase.GetHistoryUseCase;
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.ActiveServiceUiMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ActiveServiceReviewViewModel_Factory implements Factory<ActiveServiceReviewViewModel> {
  /**
   * Providers are resolved only inside get(), so no dependency is built until a view model is
   * requested.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetDigitalServicesUseCase> getDigitalServicesUseCaseProvider;

  private final Provider<GetHistoryUseCase> getHistoryUseCaseProvider;

  private final Provider<ActiveServiceUiMapper> activeServiceUiMapperProvider;

  public ActiveServiceReviewViewModel_Factory(
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetDigitalServicesUseCase> getDigitalServicesUseCaseProvider,
      Provider<GetHistoryUseCase> getHistoryUseCaseProvider,
      Provider<ActiveServiceUiMapper> activeServiceUiMapperProvider) {
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getDigitalServicesUseCaseProvider = getDigitalServicesUseCaseProvider;
    this.getHistoryUseCaseProvider = getHistoryUseCaseProvider;
    this.activeServiceUiMapperProvider = activeServiceUiMapperProvider;
  }

  @Override
  public ActiveServiceReviewViewModel get() {
    // Arguments are fetched left to right in constructor order; if a provider throws, the later
    // providers are not queried and no view model is built.
    return newInstance(mainDispatcherProvider.get(), savedStateHandleProvider.get(), getDigitalServicesUseCaseProvider.get(), getHistoryUseCaseProvider.get(), activeServiceUiMapperProvider.get());
  }

  /**
   * Static entry point that is equivalent to calling the constructor with the same five providers.
   */
  public static ActiveServiceReviewViewModel_Factory create(
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetDigitalServicesUseCase> getDigitalServicesUseCaseProvider,
      Provider<GetHistoryUseCase> getHistoryUseCaseProvider,
      Provider<ActiveServiceUiMapper> activeServiceUiMapperProvider) {
    return new ActiveServiceReviewViewModel_Factory(mainDispatcherProvider, savedStateHandleProvider, getDigitalServicesUseCaseProvider, getHistoryUseCaseProvider, activeServiceUiMapperProvider);
  }

  /**
   * Builds a view model from values already resolved, with no provider lookup; parameter order
   * must stay aligned with the view model constructor.
   */
  public static ActiveServiceReviewViewModel newInstance(CoroutineDispatcher mainDispatcher,
      SavedStateHandle savedStateHandle, GetDigitalServicesUseCase getDigitalServicesUseCase,
      GetHistoryUseCase getHistoryUseCase, ActiveServiceUiMapper activeServiceUiMapper) {
    return new ActiveServiceReviewViewModel(mainDispatcher, savedStateHandle, getDigitalServicesUseCase, getHistoryUseCase, activeServiceUiMapper);
  }
}

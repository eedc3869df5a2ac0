/*
 * Builds a ModalitySplitBillUsageDetailsViewModel from three injected dependencies: saved state,
 * the modality-detail use case and a date-time formatter. The three providers are stored once at
 * construction. get() draws one value from each, in constructor order, and passes them to
 * newInstance, which calls the ViewModel constructor. create is the static way to get a factory,
 * and newInstance can be called on its own when the dependencies are already at hand.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities.modalitydetail.agreementrule;

import androidx.lifecycle.SavedStateHandle;

import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter;
import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetModalityDetailUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ModalitySplitBillUsageDetailsViewModel_Factory implements Factory<ModalitySplitBillUsageDetailsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetModalityDetailUseCase> getModalityDetailUseCaseProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  public ModalitySplitBillUsageDetailsViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetModalityDetailUseCase> getModalityDetailUseCaseProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getModalityDetailUseCaseProvider = getModalityDetailUseCaseProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
  }

  /**
   * Each call asks all three providers again and returns a new ViewModel. Whether the dependencies
   * themselves are fresh depends on how their providers are scoped.
   */
  @Override
  public ModalitySplitBillUsageDetailsViewModel get() {
    return newInstance(savedStateHandleProvider.get(), getModalityDetailUseCaseProvider.get(), dateTimeFormatterProvider.get());
  }

  public static ModalitySplitBillUsageDetailsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetModalityDetailUseCase> getModalityDetailUseCaseProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    return new ModalitySplitBillUsageDetailsViewModel_Factory(savedStateHandleProvider, getModalityDetailUseCaseProvider, dateTimeFormatterProvider);
  }

  /**
   * Arguments pass straight through by position, so keep this signature in step with the ViewModel
   * constructor when its dependencies change.
   */
  public static ModalitySplitBillUsageDetailsViewModel newInstance(SavedStateHandle savedStateHandle,
      GetModalityDetailUseCase getModalityDetailUseCase, DateTimeFormatter dateTimeFormatter) {
    return new ModalitySplitBillUsageDetailsViewModel(savedStateHandle, getModalityDetailUseCase, dateTimeFormatter);
  }
}

/*
 * Builds MovementDetailViewModel objects for Dagger. The constructor keeps one Provider per
 * dependency. Each get() call asks all five providers for a value and passes the results to
 * newInstance, which calls the view model constructor directly. create is the static way to wire
 * the providers in. Code that already holds the five dependencies can call newInstance and skip
 * the providers.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.movementdetail;

import androidx.lifecycle.SavedStateHandle;

import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter;
import com.dorsafen.talrezo.multiservices.domain.consumption.usecase.GetTransactionDetailUseCase;
import com.dorsafen.talrezo.multiservices.domain.servicemanagement.usecase.GetDigitalServicesUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.text.DecimalFormat;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MovementDetailViewModel_Factory implements Factory<MovementDetailViewModel> {
  // Read only inside get(), so each view model receives whatever this provider returns at that
  // moment rather than a value captured at construction.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetTransactionDetailUseCase> getTransactionDetailUseCaseProvider;

  private final Provider<GetDigitalServicesUseCase> getDigitalServicesUseCaseProvider;

  private final Provider<DecimalFormat> decimalFormatProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  // Stores the providers without calling them; no dependency is resolved until get() runs.
  public MovementDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetTransactionDetailUseCase> getTransactionDetailUseCaseProvider,
      Provider<GetDigitalServicesUseCase> getDigitalServicesUseCaseProvider,
      Provider<DecimalFormat> decimalFormatProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getTransactionDetailUseCaseProvider = getTransactionDetailUseCaseProvider;
    this.getDigitalServicesUseCaseProvider = getDigitalServicesUseCaseProvider;
    this.decimalFormatProvider = decimalFormatProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
  }

  // The factory caches nothing, so two get() calls build two view model objects. Whether they
  // share dependencies depends only on what each provider returns.
  @Override
  public MovementDetailViewModel get() {
    return newInstance(savedStateHandleProvider.get(), getTransactionDetailUseCaseProvider.get(), getDigitalServicesUseCaseProvider.get(), decimalFormatProvider.get(), dateTimeFormatterProvider.get());
  }

  // Equivalent to calling the constructor; it exists so callers can build the factory through a
  // static method.
  public static MovementDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetTransactionDetailUseCase> getTransactionDetailUseCaseProvider,
      Provider<GetDigitalServicesUseCase> getDigitalServicesUseCaseProvider,
      Provider<DecimalFormat> decimalFormatProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    return new MovementDetailViewModel_Factory(savedStateHandleProvider, getTransactionDetailUseCaseProvider, getDigitalServicesUseCaseProvider, decimalFormatProvider, dateTimeFormatterProvider);
  }

  // get() goes through this method too, so both paths build the view model the same way.
  public static MovementDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      GetTransactionDetailUseCase getTransactionDetailUseCase,
      GetDigitalServicesUseCase getDigitalServicesUseCase, DecimalFormat decimalFormat,
      DateTimeFormatter dateTimeFormatter) {
    return new MovementDetailViewModel(savedStateHandle, getTransactionDetailUseCase, getDigitalServicesUseCase, decimalFormat, dateTimeFormatter);
  }
}

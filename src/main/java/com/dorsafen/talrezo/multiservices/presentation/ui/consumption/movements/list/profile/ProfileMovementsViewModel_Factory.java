/*
 * Lets Dagger build ProfileMovementsViewModel from six providers: a SavedStateHandle, the
 * transaction-summary, digital-services and user-type use cases, a DecimalFormat and a date-time
 * formatter. The constructor only stores the providers. get() resolves them in that order and
 * passes the results to newInstance, which calls the view model's constructor. Apart from the
 * leading SavedStateHandle, the dependencies and their flow match the consumption-movements
 * factory.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.list.profile;

import androidx.lifecycle.SavedStateHandle;

import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter;
import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetUserTypeUseCase;
import com.dorsafen.talrezo.multiservices.domain.consumption.usecase.GetTransactionsSummaryUseCase;
import com.dorsafen.talrezo.multiservices.domain.servicemanagement.usecase.GetDigitalServicesUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.text.DecimalFormat;

public final class ProfileMovementsViewModel_Factory implements Factory<ProfileMovementsViewModel> {
  /**
   * Supplies the view model's SavedStateHandle; the handle comes from whatever binding stands
   * behind this provider and is fetched again on each get().
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetTransactionsSummaryUseCase> getTransactionsSummaryUseCaseProvider;

  private final Provider<GetDigitalServicesUseCase> getDigitalServicesUseCaseProvider;

  private final Provider<GetUserTypeUseCase> getUserTypeUseCaseProvider;

  private final Provider<DecimalFormat> decimalFormatProvider;

  /**
   * Like the DecimalFormat provider above, this is resolved per get(), so sharing of the formatter
   * between view models is decided by its binding.
   */
  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  public ProfileMovementsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetTransactionsSummaryUseCase> getTransactionsSummaryUseCaseProvider,
      Provider<GetDigitalServicesUseCase> getDigitalServicesUseCaseProvider,
      Provider<GetUserTypeUseCase> getUserTypeUseCaseProvider,
      Provider<DecimalFormat> decimalFormatProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getTransactionsSummaryUseCaseProvider = getTransactionsSummaryUseCaseProvider;
    this.getDigitalServicesUseCaseProvider = getDigitalServicesUseCaseProvider;
    this.getUserTypeUseCaseProvider = getUserTypeUseCaseProvider;
    this.decimalFormatProvider = decimalFormatProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
  }

  @Override
  public ProfileMovementsViewModel get() {
    // All six providers are called on every invocation and a new view model is returned each time;
    // this factory keeps no instance.
    return newInstance(savedStateHandleProvider.get(), getTransactionsSummaryUseCaseProvider.get(), getDigitalServicesUseCaseProvider.get(), getUserTypeUseCaseProvider.get(), decimalFormatProvider.get(), dateTimeFormatterProvider.get());
  }

  /**
   * Static counterpart of the constructor that takes the providers in the same order, with the
   * SavedStateHandle provider first.
   */
  public static ProfileMovementsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetTransactionsSummaryUseCase> getTransactionsSummaryUseCaseProvider,
      Provider<GetDigitalServicesUseCase> getDigitalServicesUseCaseProvider,
      Provider<GetUserTypeUseCase> getUserTypeUseCaseProvider,
      Provider<DecimalFormat> decimalFormatProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    return new ProfileMovementsViewModel_Factory(savedStateHandleProvider, getTransactionsSummaryUseCaseProvider, getDigitalServicesUseCaseProvider, getUserTypeUseCaseProvider, decimalFormatProvider, dateTimeFormatterProvider);
  }

  /**
   * Builds the view model directly from resolved values; the argument order must match
   * ProfileMovementsViewModel's constructor, which takes the SavedStateHandle first.
   */
  public static ProfileMovementsViewModel newInstance(SavedStateHandle savedStateHandle,
      GetTransactionsSummaryUseCase getTransactionsSummaryUseCase,
      GetDigitalServicesUseCase getDigitalServicesUseCase,
      GetUserTypeUseCase getUserTypeUseCase, DecimalFormat decimalFormat,
      DateTimeFormatter dateTimeFormatter) {
    return new ProfileMovementsViewModel(savedStateHandle, getTransactionsSummaryUseCase, getDigitalServicesUseCase, getUserTypeUseCase, decimalFormat, dateTimeFormatter);
  }
}

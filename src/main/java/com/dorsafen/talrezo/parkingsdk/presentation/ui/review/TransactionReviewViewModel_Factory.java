/*
 * Creates TransactionReviewViewModel for Dagger and Hilt from seven providers: a SavedStateHandle,
 * four transaction and service-catalog use cases, a DateTimeFormatter and a DecimalFormat for
 * amounts. The constructor and create() only store the providers, and nothing is resolved until
 * get(). get() reads each provider once and forwards the values to newInstance. newInstance is the
 * one spot that calls the ViewModel constructor, so callers that already hold the dependencies can
 * use it directly. Every call to get() builds a fresh ViewModel, and the factory keeps no
 * instance.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.review;

import androidx.lifecycle.SavedStateHandle;

import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter;
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.DeleteTerminatedTransactionsUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.GetCachedTransactionUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.GetTerminatedTransactionsUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.servicecatalog.usecase.GetDigitalServicesUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.text.DecimalFormat;

public final class TransactionReviewViewModel_Factory implements Factory<TransactionReviewViewModel> {
  /**
   * Each provider field is read only in get(). None is checked for null here, so a null provider
   * shows up as a NullPointerException at the first get().
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetDigitalServicesUseCase> getDigitalServicesUseCaseProvider;

  private final Provider<GetCachedTransactionUseCase> getCachedTransactionUseCaseProvider;

  private final Provider<GetTerminatedTransactionsUseCase> getTerminatedTransactionsUseCaseProvider;

  private final Provider<DeleteTerminatedTransactionsUseCase> deleteTransactionUseCaseProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  private final Provider<DecimalFormat> amountDecimalFormatProvider;

  public TransactionReviewViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetDigitalServicesUseCase> getDigitalServicesUseCaseProvider,
      Provider<GetCachedTransactionUseCase> getCachedTransactionUseCaseProvider,
      Provider<GetTerminatedTransactionsUseCase> getTerminatedTransactionsUseCaseProvider,
      Provider<DeleteTerminatedTransactionsUseCase> deleteTransactionUseCaseProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<DecimalFormat> amountDecimalFormatProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getDigitalServicesUseCaseProvider = getDigitalServicesUseCaseProvider;
    this.getCachedTransactionUseCaseProvider = getCachedTransactionUseCaseProvider;
    this.getTerminatedTransactionsUseCaseProvider = getTerminatedTransactionsUseCaseProvider;
    this.deleteTransactionUseCaseProvider = deleteTransactionUseCaseProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
    this.amountDecimalFormatProvider = amountDecimalFormatProvider;
  }

  @Override
  public TransactionReviewViewModel get() {
    // Providers are read left to right in constructor order. If one throws, no later provider is
    // read and no ViewModel is returned.
    return newInstance(savedStateHandleProvider.get(), getDigitalServicesUseCaseProvider.get(), getCachedTransactionUseCaseProvider.get(), getTerminatedTransactionsUseCaseProvider.get(), deleteTransactionUseCaseProvider.get(), dateTimeFormatterProvider.get(), amountDecimalFormatProvider.get());
  }

  /**
   * Static entry that wires the seven providers into a factory without resolving any of them. The
   * argument order must match the constructor's.
   */
  public static TransactionReviewViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetDigitalServicesUseCase> getDigitalServicesUseCaseProvider,
      Provider<GetCachedTransactionUseCase> getCachedTransactionUseCaseProvider,
      Provider<GetTerminatedTransactionsUseCase> getTerminatedTransactionsUseCaseProvider,
      Provider<DeleteTerminatedTransactionsUseCase> deleteTransactionUseCaseProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<DecimalFormat> amountDecimalFormatProvider) {
    return new TransactionReviewViewModel_Factory(savedStateHandleProvider, getDigitalServicesUseCaseProvider, getCachedTransactionUseCaseProvider, getTerminatedTransactionsUseCaseProvider, deleteTransactionUseCaseProvider, dateTimeFormatterProvider, amountDecimalFormatProvider);
  }

  /**
   * Takes resolved dependencies in the exact order of the ViewModel constructor. The
   * DeleteTerminatedTransactionsUseCase passed here is the value read from
   * deleteTransactionUseCaseProvider in get().
   */
  public static TransactionReviewViewModel newInstance(SavedStateHandle savedStateHandle,
      GetDigitalServicesUseCase getDigitalServicesUseCase,
      GetCachedTransactionUseCase getCachedTransactionUseCase,
      GetTerminatedTransactionsUseCase getTerminatedTransactionsUseCase,
      DeleteTerminatedTransactionsUseCase deleteTerminatedTransactionsUseCase,
      DateTimeFormatter dateTimeFormatter, DecimalFormat amountDecimalFormat) {
    return new TransactionReviewViewModel(savedStateHandle, getDigitalServicesUseCase, getCachedTransactionUseCase, getTerminatedTransactionsUseCase, deleteTerminatedTransactionsUseCase, dateTimeFormatter, amountDecimalFormat);
  }
}

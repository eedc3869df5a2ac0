/*
 * Builds DiscountBenefitsViewModel objects for Dagger from two providers, one per use case. get()
 * asks both providers for a value and hands the results to newInstance, which calls the
 * constructor. create wires the providers into a new factory. newInstance lets callers that
 * already hold both use cases construct the view model directly.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.discount.benefits;

import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetAccountSummaryUseCase;
import com.dorsafen.talrezo.multiservices.domain.benefits.usecase.GetBenefitsVouchersUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DiscountBenefitsViewModel_Factory implements Factory<DiscountBenefitsViewModel> {
  // Called once per get(), so each view model receives whatever this provider returns at that
  // moment.
  private final Provider<GetBenefitsVouchersUseCase> getBenefitsVouchersUseCaseProvider;

  private final Provider<GetAccountSummaryUseCase> getAccountSummaryUseCaseProvider;

  // Only stores the providers; nothing is resolved until get() runs.
  public DiscountBenefitsViewModel_Factory(
      Provider<GetBenefitsVouchersUseCase> getBenefitsVouchersUseCaseProvider,
      Provider<GetAccountSummaryUseCase> getAccountSummaryUseCaseProvider) {
    this.getBenefitsVouchersUseCaseProvider = getBenefitsVouchersUseCaseProvider;
    this.getAccountSummaryUseCaseProvider = getAccountSummaryUseCaseProvider;
  }

  // Holds no state between calls, so every get() returns a new view model object.
  @Override
  public DiscountBenefitsViewModel get() {
    return newInstance(getBenefitsVouchersUseCaseProvider.get(), getAccountSummaryUseCaseProvider.get());
  }

  public static DiscountBenefitsViewModel_Factory create(
      Provider<GetBenefitsVouchersUseCase> getBenefitsVouchersUseCaseProvider,
      Provider<GetAccountSummaryUseCase> getAccountSummaryUseCaseProvider) {
    return new DiscountBenefitsViewModel_Factory(getBenefitsVouchersUseCaseProvider, getAccountSummaryUseCaseProvider);
  }

  // Shared by get() and direct callers, so construction happens in one place with the vouchers use
  // case first and the account summary use case second.
  public static DiscountBenefitsViewModel newInstance(
      GetBenefitsVouchersUseCase getBenefitsVouchersUseCase,
      GetAccountSummaryUseCase getAccountSummaryUseCase) {
    return new DiscountBenefitsViewModel(getBenefitsVouchersUseCase, getAccountSummaryUseCase);
  }
}

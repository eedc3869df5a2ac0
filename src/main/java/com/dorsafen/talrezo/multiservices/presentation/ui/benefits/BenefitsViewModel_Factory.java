/*
 * Builds BenefitsViewModel instances for the Dagger graph from four providers: a DecimalFormat,
 * the list and summary use cases, and a coroutine dispatcher. The graph calls create once with
 * those providers. Each get() call then pulls one value from every provider and hands them to
 * newInstance, which calls the view-model constructor. newInstance can also be called directly
 * when the four arguments are already at hand.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.benefits;

import com.dorsafen.talrezo.multiservices.domain.benefits.usecase.DeprecatedGetBenefitsListUseCase;
import com.dorsafen.talrezo.multiservices.domain.benefits.usecase.GetBenefitsSummaryUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.text.DecimalFormat;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BenefitsViewModel_Factory implements Factory<BenefitsViewModel> {
  /**
   * Providers are stored rather than resolved here, so each value is fetched only when a view
   * model is built.
   */
  private final Provider<DecimalFormat> decimalFormatterProvider;

  private final Provider<DeprecatedGetBenefitsListUseCase> getBenefitsListUseCaseProvider;

  private final Provider<GetBenefitsSummaryUseCase> getBenefitsSummaryUseCaseProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public BenefitsViewModel_Factory(Provider<DecimalFormat> decimalFormatterProvider,
      Provider<DeprecatedGetBenefitsListUseCase> getBenefitsListUseCaseProvider,
      Provider<GetBenefitsSummaryUseCase> getBenefitsSummaryUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.decimalFormatterProvider = decimalFormatterProvider;
    this.getBenefitsListUseCaseProvider = getBenefitsListUseCaseProvider;
    this.getBenefitsSummaryUseCaseProvider = getBenefitsSummaryUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public BenefitsViewModel get() {
    // Each call resolves all four providers in constructor order and returns a new
    // BenefitsViewModel; any object a provider hands out again is shared between view models.
    return newInstance(decimalFormatterProvider.get(), getBenefitsListUseCaseProvider.get(), getBenefitsSummaryUseCaseProvider.get(), ioDispatcherProvider.get());
  }

  public static BenefitsViewModel_Factory create(
      Provider<DecimalFormat> decimalFormatterProvider,
      Provider<DeprecatedGetBenefitsListUseCase> getBenefitsListUseCaseProvider,
      Provider<GetBenefitsSummaryUseCase> getBenefitsSummaryUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new BenefitsViewModel_Factory(decimalFormatterProvider, getBenefitsListUseCaseProvider, getBenefitsSummaryUseCaseProvider, ioDispatcherProvider);
  }

  /**
   * The argument order must match the BenefitsViewModel constructor's parameter order.
   */
  public static BenefitsViewModel newInstance(DecimalFormat decimalFormatter,
      DeprecatedGetBenefitsListUseCase getBenefitsListUseCase,
      GetBenefitsSummaryUseCase getBenefitsSummaryUseCase, CoroutineDispatcher ioDispatcher) {
    return new BenefitsViewModel(decimalFormatter, getBenefitsListUseCase, getBenefitsSummaryUseCase, ioDispatcher);
  }
}

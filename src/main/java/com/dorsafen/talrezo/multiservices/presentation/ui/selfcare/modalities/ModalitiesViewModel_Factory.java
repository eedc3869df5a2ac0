/*
 * Builds ModalitiesViewModel instances for Dagger from four providers: date formatting, the
 * modalities summary use case, an analytics event mapper and the analytics manager. Dagger calls
 * create and then get, which draws one value from each provider and passes them to newInstance.
 * newInstance invokes the constructor directly with ready objects. Provider references are set
 * once in the constructor and never change.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities;

import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter;
import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager;
import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetModalitiesSummaryUseCase;
import com.dorsafen.talrezo.multiservices.presentation.ui.analytics.ModalitiesAnalyticsEventMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Every get() call produces a fresh view model; the providers passed in decide whether the objects
 * inside it are shared.
 */
public final class ModalitiesViewModel_Factory implements Factory<ModalitiesViewModel> {
  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  private final Provider<GetModalitiesSummaryUseCase> getModalitiesSummaryUseCaseProvider;

  private final Provider<ModalitiesAnalyticsEventMapper> analyticsEventMapperProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ModalitiesViewModel_Factory(Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<GetModalitiesSummaryUseCase> getModalitiesSummaryUseCaseProvider,
      Provider<ModalitiesAnalyticsEventMapper> analyticsEventMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
    this.getModalitiesSummaryUseCaseProvider = getModalitiesSummaryUseCaseProvider;
    this.analyticsEventMapperProvider = analyticsEventMapperProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ModalitiesViewModel get() {
    // The order here must track the ModalitiesViewModel constructor, which takes the formatter
    // first, unlike the other factories in this package tree, which lead with a saved state
    // handle.
    return newInstance(dateTimeFormatterProvider.get(), getModalitiesSummaryUseCaseProvider.get(), analyticsEventMapperProvider.get(), analyticsManagerProvider.get());
  }

  public static ModalitiesViewModel_Factory create(
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<GetModalitiesSummaryUseCase> getModalitiesSummaryUseCaseProvider,
      Provider<ModalitiesAnalyticsEventMapper> analyticsEventMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ModalitiesViewModel_Factory(dateTimeFormatterProvider, getModalitiesSummaryUseCaseProvider, analyticsEventMapperProvider, analyticsManagerProvider);
  }

  public static ModalitiesViewModel newInstance(DateTimeFormatter dateTimeFormatter,
      GetModalitiesSummaryUseCase getModalitiesSummaryUseCase,
      ModalitiesAnalyticsEventMapper analyticsEventMapper, AnalyticsManager analyticsManager) {
    // No null checks are done here; whatever the caller passes reaches the constructor unchanged.
    return new ModalitiesViewModel(dateTimeFormatter, getModalitiesSummaryUseCase, analyticsEventMapper, analyticsManager);
  }
}

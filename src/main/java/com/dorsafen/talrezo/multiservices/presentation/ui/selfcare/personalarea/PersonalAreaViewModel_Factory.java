/*
 * Builds PersonalAreaViewModel instances for Dagger from two stored providers: an analytics
 * manager and a personal-area analytics event mapper. get() resolves both providers on every call
 * and hands them to newInstance, which makes the plain constructor call. create() only wraps the
 * given providers in a new factory and resolves nothing.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.personalarea;

import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager;
import com.dorsafen.talrezo.multiservices.presentation.ui.analytics.PersonalAreaAnalyticsEventMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PersonalAreaViewModel_Factory implements Factory<PersonalAreaViewModel> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PersonalAreaAnalyticsEventMapper> analyticsEventMapperProvider;

  public PersonalAreaViewModel_Factory(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PersonalAreaAnalyticsEventMapper> analyticsEventMapperProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.analyticsEventMapperProvider = analyticsEventMapperProvider;
  }

  /**
   * Every call constructs a new view model, and the providers are queried in the constructor's
   * parameter order: manager, then mapper.
   */
  @Override
  public PersonalAreaViewModel get() {
    return newInstance(analyticsManagerProvider.get(), analyticsEventMapperProvider.get());
  }

  public static PersonalAreaViewModel_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PersonalAreaAnalyticsEventMapper> analyticsEventMapperProvider) {
    return new PersonalAreaViewModel_Factory(analyticsManagerProvider, analyticsEventMapperProvider);
  }

  public static PersonalAreaViewModel newInstance(AnalyticsManager analyticsManager,
      PersonalAreaAnalyticsEventMapper analyticsEventMapper) {
    return new PersonalAreaViewModel(analyticsManager, analyticsEventMapper);
  }
}

/*
 * Builds AnalyticsManager objects for Dagger from eight held Providers: two for event-sending use
 * cases and six for event mappers. The constructor or the static create method stores the
 * Providers without resolving them. Each get call then asks every Provider for a value and passes
 * the results to newInstance, which calls the AnalyticsManager constructor. Nothing is cached
 * here, so every get yields a new AnalyticsManager. Whether its dependencies are shared between
 * calls depends only on what each Provider returns.
 */
package com.dorsafen.talrezo.analyticssdk.application.setup;

import com.dorsafen.talrezo.analyticssdk.domain.event.click.ClickEventMapper;
import com.dorsafen.talrezo.analyticssdk.domain.event.conversion.ConversionEventMapper;
import com.dorsafen.talrezo.analyticssdk.domain.event.navigation.NavigationEventMapper;
import com.dorsafen.talrezo.analyticssdk.domain.event.other.OtherEventMapper;
import com.dorsafen.talrezo.analyticssdk.domain.event.selection.SelectionEventMapper;
import com.dorsafen.talrezo.analyticssdk.domain.event.view.ViewEventMapper;
import com.dorsafen.talrezo.analyticssdk.domain.firebase.usecase.SendEventUseCase;
import com.dorsafen.talrezo.analyticssdk.domain.firebase.usecase.SendLogEventUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AnalyticsManager_Factory implements Factory<AnalyticsManager> {
  /**
   * Providers are kept instead of resolved values so that no dependency is created until get is
   * called.
   */
  private final Provider<SendEventUseCase> sendEventUseCaseProvider;

  private final Provider<SendLogEventUseCase> sendLogEventUseCaseProvider;

  private final Provider<ClickEventMapper> clickEventMapperProvider;

  private final Provider<OtherEventMapper> otherEventMapperProvider;

  private final Provider<NavigationEventMapper> navigationEventMapperProvider;

  private final Provider<SelectionEventMapper> selectionEventMapperProvider;

  private final Provider<ViewEventMapper> viewEventMapperProvider;

  private final Provider<ConversionEventMapper> conversionEventMapperProvider;

  /**
   * Only assigns the fields; a null Provider is accepted here unchecked and fails with a
   * NullPointerException only when get runs.
   */
  public AnalyticsManager_Factory(Provider<SendEventUseCase> sendEventUseCaseProvider,
      Provider<SendLogEventUseCase> sendLogEventUseCaseProvider,
      Provider<ClickEventMapper> clickEventMapperProvider,
      Provider<OtherEventMapper> otherEventMapperProvider,
      Provider<NavigationEventMapper> navigationEventMapperProvider,
      Provider<SelectionEventMapper> selectionEventMapperProvider,
      Provider<ViewEventMapper> viewEventMapperProvider,
      Provider<ConversionEventMapper> conversionEventMapperProvider) {
    this.sendEventUseCaseProvider = sendEventUseCaseProvider;
    this.sendLogEventUseCaseProvider = sendLogEventUseCaseProvider;
    this.clickEventMapperProvider = clickEventMapperProvider;
    this.otherEventMapperProvider = otherEventMapperProvider;
    this.navigationEventMapperProvider = navigationEventMapperProvider;
    this.selectionEventMapperProvider = selectionEventMapperProvider;
    this.viewEventMapperProvider = viewEventMapperProvider;
    this.conversionEventMapperProvider = conversionEventMapperProvider;
  }

  @Override
  public AnalyticsManager get() {
    // Java evaluates the arguments left to right, so the Providers are queried in declaration
    // order; if one throws, the later ones are not queried and no AnalyticsManager is built.
    return newInstance(sendEventUseCaseProvider.get(), sendLogEventUseCaseProvider.get(), clickEventMapperProvider.get(), otherEventMapperProvider.get(), navigationEventMapperProvider.get(), selectionEventMapperProvider.get(), viewEventMapperProvider.get(), conversionEventMapperProvider.get());
  }

  /**
   * Equivalent to calling the constructor: it makes a new factory on every call instead of
   * returning a shared one, because each factory is tied to its own Providers.
   */
  public static AnalyticsManager_Factory create(Provider<SendEventUseCase> sendEventUseCaseProvider,
      Provider<SendLogEventUseCase> sendLogEventUseCaseProvider,
      Provider<ClickEventMapper> clickEventMapperProvider,
      Provider<OtherEventMapper> otherEventMapperProvider,
      Provider<NavigationEventMapper> navigationEventMapperProvider,
      Provider<SelectionEventMapper> selectionEventMapperProvider,
      Provider<ViewEventMapper> viewEventMapperProvider,
      Provider<ConversionEventMapper> conversionEventMapperProvider) {
    return new AnalyticsManager_Factory(sendEventUseCaseProvider, sendLogEventUseCaseProvider, clickEventMapperProvider, otherEventMapperProvider, navigationEventMapperProvider, selectionEventMapperProvider, viewEventMapperProvider, conversionEventMapperProvider);
  }

  /**
   * Lets callers that already hold the eight dependencies build an AnalyticsManager without
   * Providers. The parameter order follows the AnalyticsManager constructor, and since each
   * parameter has its own type, a mismatch fails to compile.
   */
  public static AnalyticsManager newInstance(SendEventUseCase sendEventUseCase,
      SendLogEventUseCase sendLogEventUseCase, ClickEventMapper clickEventMapper,
      OtherEventMapper otherEventMapper, NavigationEventMapper navigationEventMapper,
      SelectionEventMapper selectionEventMapper, ViewEventMapper viewEventMapper,
      ConversionEventMapper conversionEventMapper) {
    return new AnalyticsManager(sendEventUseCase, sendLogEventUseCase, clickEventMapper, otherEventMapper, navigationEventMapper, selectionEventMapper, viewEventMapper, conversionEventMapper);
  }
}

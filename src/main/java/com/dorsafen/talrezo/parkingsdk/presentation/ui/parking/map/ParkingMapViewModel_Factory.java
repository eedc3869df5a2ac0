/*
 * Builds ParkingMapViewModel instances for dependency injection. It holds one Provider per
 * constructor dependency and resolves them only when an instance is requested. The constructor and
 * create() just store the 28 providers. get() asks each provider for its value in
 * constructor-parameter order and passes the results to newInstance(), which calls the
 * ParkingMapViewModel constructor directly. The field order, the parameter lists of the
 * constructor, create() and newInstance(), and the argument lists in get() all follow one
 * sequence, so a change to the view model's constructor must be mirrored in every one of them.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map;

import androidx.lifecycle.SavedStateHandle;

import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter;
import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager;
import com.dorsafen.talrezo.parkingsdk.domain.geocode.usecase.GetAddressFromCoordinatesUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.location.usecase.IsLocationEnabledUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.lookupcatalog.usecase.GetServiceTypeInformationUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.map.usecase.GetMapDataUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.map.usecase.GetMapboxFeatureDetailUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.map.usecase.GetMapboxFeaturesUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.usecase.ClearParkingPredictionFilterUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.usecase.GetFeedbackDelayUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.usecase.GetParkingHelperEligibilityUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.usecase.GetParkingPredictionFilterUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.usecase.GetParkingPredictionsUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.usecase.GetZoneCoveredInMetersUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.GetCachedTransactionUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.GetParkingTransactionUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.GetTransactionChangeCountUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.servicecatalog.usecase.GetAvailableProfilesUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.servicecatalog.usecase.GetDigitalServicesUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.usecase.GetOnStreetParkByIdUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.usecase.GetVehicleByIdUseCase;
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.usecase.GetVehiclesUseCase;
import com.dorsafen.talrezo.parkingsdk.presentation.ui.analytics.mapper.ParkingMapAnalyticsEventMapper;
import com.dorsafen.talrezo.parkingsdk.presentation.ui.mapper.ErrorUiMapper;
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.mapper.ConfigurationTypeMapper;
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.mapper.AddressUiMapper;
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.mapper.PredictionUiMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Implements Dagger's Factory<ParkingMapViewModel>, so the graph can use it wherever a provider of
 * the view model is expected. It caches no view model, so every get() builds a new one.
 */
public final class ParkingMapViewModel_Factory implements Factory<ParkingMapViewModel> {
  /**
   * Each of the 28 final provider fields is set once in the constructor and read only in get().
   * None is checked for null, so a null provider only surfaces as a NullPointerException when
   * get() dereferences it. This one supplies the first argument of the view model.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  /**
   * The use-case providers from here through isLocationEnabledUseCaseProvider reach newInstance()
   * as its third through twenty-second arguments, in this field order.
   */
  private final Provider<GetMapDataUseCase> getMapDataUseCaseProvider;

  private final Provider<GetDigitalServicesUseCase> getDigitalServicesUseCaseProvider;

  private final Provider<GetAvailableProfilesUseCase> getAvailableProfilesUseCaseProvider;

  private final Provider<GetAddressFromCoordinatesUseCase> getAddressFromCoordinatesUseCaseProvider;

  /**
   * Holds the provider of GetParkingTransactionUseCase under the getParkingSession name, which the
   * constructor, create() and newInstance() parameters share. get() passes its value as the
   * seventh argument to newInstance().
   */
  private final Provider<GetParkingTransactionUseCase> getParkingSessionUseCaseProvider;

  private final Provider<GetTransactionChangeCountUseCase> getTransactionChangeCountUseCaseProvider;

  private final Provider<GetCachedTransactionUseCase> getCachedTransactionUseCaseProvider;

  private final Provider<GetVehiclesUseCase> getVehiclesUseCaseProvider;

  private final Provider<GetVehicleByIdUseCase> getVehicleByIdUseCaseProvider;

  private final Provider<GetOnStreetParkByIdUseCase> getOnStreetParkByIdUseCaseProvider;

  private final Provider<GetMapboxFeaturesUseCase> getMapboxFeaturesUseCaseProvider;

  private final Provider<GetMapboxFeatureDetailUseCase> getMapboxFeatureDetailUseCaseProvider;

  private final Provider<GetServiceTypeInformationUseCase> getServiceTypeInformationUseCaseProvider;

  private final Provider<GetParkingPredictionsUseCase> getParkingPredictionsUseCaseProvider;

  private final Provider<GetParkingPredictionFilterUseCase> getParkingPredictionFilterUseCaseProvider;

  private final Provider<GetParkingHelperEligibilityUseCase> getParkingHelperEligibilityUseCaseProvider;

  private final Provider<GetZoneCoveredInMetersUseCase> getZoneCoveredInMetersUseCaseProvider;

  private final Provider<GetFeedbackDelayUseCase> getFeedbackDelayUseCaseProvider;

  private final Provider<ClearParkingPredictionFilterUseCase> clearParkingPredictionFilterUseCaseProvider;

  private final Provider<IsLocationEnabledUseCase> isLocationEnabledUseCaseProvider;

  /**
   * From here the providers hand out the UI mappers, the analytics event mapper and the
   * AnalyticsManager rather than use cases. get() passes them as the last six arguments, in this
   * field order.
   */
  private final Provider<AddressUiMapper> addressUiMapperProvider;

  private final Provider<ConfigurationTypeMapper> configurationTypeMapperProvider;

  private final Provider<ErrorUiMapper> errorUiMapperProvider;

  private final Provider<PredictionUiMapper> predictionUiMapperProvider;

  private final Provider<ParkingMapAnalyticsEventMapper> analyticsMapperProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Only stores the providers and calls get() on none of them. Building the factory therefore
   * creates none of the view model's dependencies and cannot fail because of them. Parameters
   * arrive in the same order as the fields and as newInstance() expects.
   */
  public ParkingMapViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<GetMapDataUseCase> getMapDataUseCaseProvider,
      Provider<GetDigitalServicesUseCase> getDigitalServicesUseCaseProvider,
      Provider<GetAvailableProfilesUseCase> getAvailableProfilesUseCaseProvider,
      Provider<GetAddressFromCoordinatesUseCase> getAddressFromCoordinatesUseCaseProvider,
      Provider<GetParkingTransactionUseCase> getParkingSessionUseCaseProvider,
      Provider<GetTransactionChangeCountUseCase> getTransactionChangeCountUseCaseProvider,
      Provider<GetCachedTransactionUseCase> getCachedTransactionUseCaseProvider,
      Provider<GetVehiclesUseCase> getVehiclesUseCaseProvider,
      Provider<GetVehicleByIdUseCase> getVehicleByIdUseCaseProvider,
      Provider<GetOnStreetParkByIdUseCase> getOnStreetParkByIdUseCaseProvider,
      Provider<GetMapboxFeaturesUseCase> getMapboxFeaturesUseCaseProvider,
      Provider<GetMapboxFeatureDetailUseCase> getMapboxFeatureDetailUseCaseProvider,
      Provider<GetServiceTypeInformationUseCase> getServiceTypeInformationUseCaseProvider,
      Provider<GetParkingPredictionsUseCase> getParkingPredictionsUseCaseProvider,
      Provider<GetParkingPredictionFilterUseCase> getParkingPredictionFilterUseCaseProvider,
      Provider<GetParkingHelperEligibilityUseCase> getParkingHelperEligibilityUseCaseProvider,
      Provider<GetZoneCoveredInMetersUseCase> getZoneCoveredInMetersUseCaseProvider,
      Provider<GetFeedbackDelayUseCase> getFeedbackDelayUseCaseProvider,
      Provider<ClearParkingPredictionFilterUseCase> clearParkingPredictionFilterUseCaseProvider,
      Provider<IsLocationEnabledUseCase> isLocationEnabledUseCaseProvider,
      Provider<AddressUiMapper> addressUiMapperProvider,
      Provider<ConfigurationTypeMapper> configurationTypeMapperProvider,
      Provider<ErrorUiMapper> errorUiMapperProvider,
      Provider<PredictionUiMapper> predictionUiMapperProvider,
      Provider<ParkingMapAnalyticsEventMapper> analyticsMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // The assignments mirror the parameter list one to one. Dropping one would leave a final field
    // unassigned, and the class would no longer compile.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
    this.getMapDataUseCaseProvider = getMapDataUseCaseProvider;
    this.getDigitalServicesUseCaseProvider = getDigitalServicesUseCaseProvider;
    this.getAvailableProfilesUseCaseProvider = getAvailableProfilesUseCaseProvider;
    this.getAddressFromCoordinatesUseCaseProvider = getAddressFromCoordinatesUseCaseProvider;
    this.getParkingSessionUseCaseProvider = getParkingSessionUseCaseProvider;
    this.getTransactionChangeCountUseCaseProvider = getTransactionChangeCountUseCaseProvider;
    this.getCachedTransactionUseCaseProvider = getCachedTransactionUseCaseProvider;
    this.getVehiclesUseCaseProvider = getVehiclesUseCaseProvider;
    this.getVehicleByIdUseCaseProvider = getVehicleByIdUseCaseProvider;
    this.getOnStreetParkByIdUseCaseProvider = getOnStreetParkByIdUseCaseProvider;
    this.getMapboxFeaturesUseCaseProvider = getMapboxFeaturesUseCaseProvider;
    this.getMapboxFeatureDetailUseCaseProvider = getMapboxFeatureDetailUseCaseProvider;
    this.getServiceTypeInformationUseCaseProvider = getServiceTypeInformationUseCaseProvider;
    this.getParkingPredictionsUseCaseProvider = getParkingPredictionsUseCaseProvider;
    this.getParkingPredictionFilterUseCaseProvider = getParkingPredictionFilterUseCaseProvider;
    this.getParkingHelperEligibilityUseCaseProvider = getParkingHelperEligibilityUseCaseProvider;
    this.getZoneCoveredInMetersUseCaseProvider = getZoneCoveredInMetersUseCaseProvider;
    this.getFeedbackDelayUseCaseProvider = getFeedbackDelayUseCaseProvider;
    this.clearParkingPredictionFilterUseCaseProvider = clearParkingPredictionFilterUseCaseProvider;
    this.isLocationEnabledUseCaseProvider = isLocationEnabledUseCaseProvider;
    this.addressUiMapperProvider = addressUiMapperProvider;
    this.configurationTypeMapperProvider = configurationTypeMapperProvider;
    this.errorUiMapperProvider = errorUiMapperProvider;
    this.predictionUiMapperProvider = predictionUiMapperProvider;
    this.analyticsMapperProvider = analyticsMapperProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Resolves every dependency at call time, from savedStateHandleProvider through
   * analyticsManagerProvider, and hands them to newInstance(). Each call goes back to all 28
   * providers, so two calls yield two view models. Whether those two share any dependency object
   * depends only on what each provider returns.
   */
  @Override
  public ParkingMapViewModel get() {
    // Java evaluates arguments left to right. If, for example, the eighth provider throws, the
    // first seven have already been asked for values and no view model is built.
    return newInstance(savedStateHandleProvider.get(), dateTimeFormatterProvider.get(), getMapDataUseCaseProvider.get(), getDigitalServicesUseCaseProvider.get(), getAvailableProfilesUseCaseProvider.get(), getAddressFromCoordinatesUseCaseProvider.get(), getParkingSessionUseCaseProvider.get(), getTransactionChangeCountUseCaseProvider.get(), getCachedTransactionUseCaseProvider.get(), getVehiclesUseCaseProvider.get(), getVehicleByIdUseCaseProvider.get(), getOnStreetParkByIdUseCaseProvider.get(), getMapboxFeaturesUseCaseProvider.get(), getMapboxFeatureDetailUseCaseProvider.get(), getServiceTypeInformationUseCaseProvider.get(), getParkingPredictionsUseCaseProvider.get(), getParkingPredictionFilterUseCaseProvider.get(), getParkingHelperEligibilityUseCaseProvider.get(), getZoneCoveredInMetersUseCaseProvider.get(), getFeedbackDelayUseCaseProvider.get(), clearParkingPredictionFilterUseCaseProvider.get(), isLocationEnabledUseCaseProvider.get(), addressUiMapperProvider.get(), configurationTypeMapperProvider.get(), errorUiMapperProvider.get(), predictionUiMapperProvider.get(), analyticsMapperProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * A static entry point that forwards the 28 providers unchanged to the constructor. It keeps
   * nothing between calls, so each call returns a distinct factory.
   */
  public static ParkingMapViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<GetMapDataUseCase> getMapDataUseCaseProvider,
      Provider<GetDigitalServicesUseCase> getDigitalServicesUseCaseProvider,
      Provider<GetAvailableProfilesUseCase> getAvailableProfilesUseCaseProvider,
      Provider<GetAddressFromCoordinatesUseCase> getAddressFromCoordinatesUseCaseProvider,
      Provider<GetParkingTransactionUseCase> getParkingSessionUseCaseProvider,
      Provider<GetTransactionChangeCountUseCase> getTransactionChangeCountUseCaseProvider,
      Provider<GetCachedTransactionUseCase> getCachedTransactionUseCaseProvider,
      Provider<GetVehiclesUseCase> getVehiclesUseCaseProvider,
      Provider<GetVehicleByIdUseCase> getVehicleByIdUseCaseProvider,
      Provider<GetOnStreetParkByIdUseCase> getOnStreetParkByIdUseCaseProvider,
      Provider<GetMapboxFeaturesUseCase> getMapboxFeaturesUseCaseProvider,
      Provider<GetMapboxFeatureDetailUseCase> getMapboxFeatureDetailUseCaseProvider,
      Provider<GetServiceTypeInformationUseCase> getServiceTypeInformationUseCaseProvider,
      Provider<GetParkingPredictionsUseCase> getParkingPredictionsUseCaseProvider,
      Provider<GetParkingPredictionFilterUseCase> getParkingPredictionFilterUseCaseProvider,
      Provider<GetParkingHelperEligibilityUseCase> getParkingHelperEligibilityUseCaseProvider,
      Provider<GetZoneCoveredInMetersUseCase> getZoneCoveredInMetersUseCaseProvider,
      Provider<GetFeedbackDelayUseCase> getFeedbackDelayUseCaseProvider,
      Provider<ClearParkingPredictionFilterUseCase> clearParkingPredictionFilterUseCaseProvider,
      Provider<IsLocationEnabledUseCase> isLocationEnabledUseCaseProvider,
      Provider<AddressUiMapper> addressUiMapperProvider,
      Provider<ConfigurationTypeMapper> configurationTypeMapperProvider,
      Provider<ErrorUiMapper> errorUiMapperProvider,
      Provider<PredictionUiMapper> predictionUiMapperProvider,
      Provider<ParkingMapAnalyticsEventMapper> analyticsMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // The arguments must follow the constructor's parameter order exactly, which is also the field
    // order.
    return new ParkingMapViewModel_Factory(savedStateHandleProvider, dateTimeFormatterProvider, getMapDataUseCaseProvider, getDigitalServicesUseCaseProvider, getAvailableProfilesUseCaseProvider, getAddressFromCoordinatesUseCaseProvider, getParkingSessionUseCaseProvider, getTransactionChangeCountUseCaseProvider, getCachedTransactionUseCaseProvider, getVehiclesUseCaseProvider, getVehicleByIdUseCaseProvider, getOnStreetParkByIdUseCaseProvider, getMapboxFeaturesUseCaseProvider, getMapboxFeatureDetailUseCaseProvider, getServiceTypeInformationUseCaseProvider, getParkingPredictionsUseCaseProvider, getParkingPredictionFilterUseCaseProvider, getParkingHelperEligibilityUseCaseProvider, getZoneCoveredInMetersUseCaseProvider, getFeedbackDelayUseCaseProvider, clearParkingPredictionFilterUseCaseProvider, isLocationEnabledUseCaseProvider, addressUiMapperProvider, configurationTypeMapperProvider, errorUiMapperProvider, predictionUiMapperProvider, analyticsMapperProvider, analyticsManagerProvider);
  }

  /**
   * Calls the ParkingMapViewModel constructor with the given objects, unchanged and in the same
   * order. It holds no state and needs no providers, so a caller that already has every dependency
   * object can build the view model without a factory. get() reaches it only after resolving all
   * its providers.
   */
  public static ParkingMapViewModel newInstance(SavedStateHandle savedStateHandle,
      DateTimeFormatter dateTimeFormatter, GetMapDataUseCase getMapDataUseCase,
      GetDigitalServicesUseCase getDigitalServicesUseCase,
      GetAvailableProfilesUseCase getAvailableProfilesUseCase,
      GetAddressFromCoordinatesUseCase getAddressFromCoordinatesUseCase,
      GetParkingTransactionUseCase getParkingSessionUseCase,
      GetTransactionChangeCountUseCase getTransactionChangeCountUseCase,
      GetCachedTransactionUseCase getCachedTransactionUseCase,
      GetVehiclesUseCase getVehiclesUseCase, GetVehicleByIdUseCase getVehicleByIdUseCase,
      GetOnStreetParkByIdUseCase getOnStreetParkByIdUseCase,
      GetMapboxFeaturesUseCase getMapboxFeaturesUseCase,
      GetMapboxFeatureDetailUseCase getMapboxFeatureDetailUseCase,
      GetServiceTypeInformationUseCase getServiceTypeInformationUseCase,
      GetParkingPredictionsUseCase getParkingPredictionsUseCase,
      GetParkingPredictionFilterUseCase getParkingPredictionFilterUseCase,
      GetParkingHelperEligibilityUseCase getParkingHelperEligibilityUseCase,
      GetZoneCoveredInMetersUseCase getZoneCoveredInMetersUseCase,
      GetFeedbackDelayUseCase getFeedbackDelayUseCase,
      ClearParkingPredictionFilterUseCase clearParkingPredictionFilterUseCase,
      IsLocationEnabledUseCase isLocationEnabledUseCase, AddressUiMapper addressUiMapper,
      ConfigurationTypeMapper configurationTypeMapper, ErrorUiMapper errorUiMapper,
      PredictionUiMapper predictionUiMapper, ParkingMapAnalyticsEventMapper analyticsMapper,
      AnalyticsManager analyticsManager) {
    return new ParkingMapViewModel(savedStateHandle, dateTimeFormatter, getMapDataUseCase, getDigitalServicesUseCase, getAvailableProfilesUseCase, getAddressFromCoordinatesUseCase, getParkingSessionUseCase, getTransactionChangeCountUseCase, getCachedTransactionUseCase, getVehiclesUseCase, getVehicleByIdUseCase, getOnStreetParkByIdUseCase, getMapboxFeaturesUseCase, getMapboxFeatureDetailUseCase, getServiceTypeInformationUseCase, getParkingPredictionsUseCase, getParkingPredictionFilterUseCase, getParkingHelperEligibilityUseCase, getZoneCoveredInMetersUseCase, getFeedbackDelayUseCase, clearParkingPredictionFilterUseCase, isLocationEnabledUseCase, addressUiMapper, configurationTypeMapper, errorUiMapper, predictionUiMapper, analyticsMapper, analyticsManager);
  }
}

package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;

import pt.raldalix.multiservices.database.model.CampaignRealm;
import pt.raldalix.multiservices.database.model.CopyRealm;
import pt.raldalix.multiservices.database.model.CountryRealm;
import pt.raldalix.multiservices.database.model.DefaultFavoriteServiceRealm;
import pt.raldalix.multiservices.database.model.DeprecatedAccountRealm;
import pt.raldalix.multiservices.database.model.DeprecatedCountryRealm;
import pt.raldalix.multiservices.database.model.DeprecatedSessionRealm;
import pt.raldalix.multiservices.database.model.FavoriteCameraWidgetAlert;
import pt.raldalix.multiservices.database.model.FavoriteCamerasRealm;
import pt.raldalix.multiservices.database.model.FavoriteEChargingMarkerRealm;
import pt.raldalix.multiservices.database.model.FavoriteEChargingRealm;
import pt.raldalix.multiservices.database.model.FavoriteEChargingWidgetAlert;
import pt.raldalix.multiservices.database.model.FavoriteLocationRealm;
import pt.raldalix.multiservices.database.model.FirstChargeRealm;
import pt.raldalix.multiservices.database.model.GeoConsentsRealm;
import pt.raldalix.multiservices.database.model.GeocodingAddressRealm;
import pt.raldalix.multiservices.database.model.KeywordRealm;
import pt.raldalix.multiservices.database.model.LanguageWarningRealm;
import pt.raldalix.multiservices.database.model.LocalComplementAccountDataRealm;
import pt.raldalix.multiservices.database.model.LocalSessionRealm;
import pt.raldalix.multiservices.database.model.LocalTodayAlertRealm;
import pt.raldalix.multiservices.database.model.LocationRealm;
import pt.raldalix.multiservices.database.model.NewsWalkthroughRealm;
import pt.raldalix.multiservices.database.model.OnGoingServicesTutorialRealm;
import pt.raldalix.multiservices.database.model.ServiceBodyRealm;
import pt.raldalix.multiservices.database.model.ServiceIconRealm;
import pt.raldalix.multiservices.database.model.ServiceSearchItemRealm;
import pt.raldalix.multiservices.database.model.ServiceTypeCategoryRealm;
import pt.raldalix.multiservices.database.model.ServiceTypeMapFilterFlagRealm;
import pt.raldalix.multiservices.database.model.ServiceTypeMapFilterRealm;
import pt.raldalix.multiservices.database.model.ServiceTypeRealm;
import pt.raldalix.multiservices.database.model.WalkthroughRealm;
import pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementDamagePictureRealm;
import pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementImageRealm;
import pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementInformationRealm;
import pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementOccurenceLocationRealm;
import pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementRealm;
import pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementSketchDrawingElementRealm;
import pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementSketchRealm;
import pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementVehicleRealm;
import pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementWitnessRealm;
import pt.raldalix.multiservices.database.model.app_update.AppUpdateSettingsRealm;
import pt.raldalix.multiservices.database.model.consumption.ConsumptionContractRealm;
import pt.raldalix.multiservices.database.model.consumption.ConsumptionMethodPaymentRealm;
import pt.raldalix.multiservices.database.model.consumption.ConsumptionServiceRealm;
import pt.raldalix.multiservices.database.model.consumption.ConsumptionStatusRealm;
import pt.raldalix.multiservices.database.model.contract.DeprecatedContractPaymentMethodRealm;
import pt.raldalix.multiservices.database.model.contract.DeprecatedContractRealm;
import pt.raldalix.multiservices.database.model.contract.extract.DeprecatedContractExtractPeriodRealm;
import pt.raldalix.multiservices.database.model.contract.extract.DeprecatedContractExtractTypeRealm;
import pt.raldalix.multiservices.database.model.customer_care.DeprecatedServiceOrderStatusRealm;
import pt.raldalix.multiservices.database.model.customer_care.DeprecatedServiceOrderTypeRealm;
import pt.raldalix.multiservices.database.model.e_charching.CustomOptionsEChargingRealm;
import pt.raldalix.multiservices.database.model.mobility.DeprecatedVVMServiceRealm;
import pt.raldalix.multiservices.database.model.review.ReviewSettingsRealm;
import pt.raldalix.multiservices.database.model.vehicles.DeprecatedAcademicQualificationRealm;
import pt.raldalix.multiservices.database.model.vehicles.DeprecatedHouseHoldRealm;
import pt.raldalix.multiservices.database.model.vehicles.DeprecatedInsuranceTypeRealm;
import pt.raldalix.multiservices.database.model.vehicles.DeprecatedProfessionRealm;
import pt.raldalix.multiservices.database.model.vehicles.DeprecatedServiceRealm;
import pt.raldalix.multiservices.database.model.vehicles.DeprecatedVehicleBrandRealm;
import pt.raldalix.multiservices.database.model.vehicles.DeprecatedVehicleModelRealm;
import pt.raldalix.multiservices.database.model.vehicles.DeprecatedVehicleRealm;
import pt.raldalix.multiservices.database.model.vehicles.VehicleFuelRealm;
import pt.raldalix.multiservices.database.model.vehicles.lookup.DeprecatedTagLookupRealm;
import pt.raldalix.multiservices.database.model.vehicles.lookup.DeprecatedTagLookupsRealm;

/**
 * Mediator for the default module: every model class imported above has exactly one name branch in
 * getClazzImpl, and a model left out of that chain cannot be resolved by name here.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

  // Resolves a model class from its simple class name.
  @Override
  public Class<? extends RealmModel> getClazzImpl(String className) {
    // Runs before any equals call below, which would throw NullPointerException if the name were
    // null.
    checkClassName(className);
    // Matching is exact and case-sensitive on the simple name only. "DeprecatedTagLookupsRealm"
    // and "DeprecatedTagLookupRealm" share a prefix but never match each other. A
    // package-qualified name such as "pt.raldalix.multiservices.database.model.CopyRealm" matches
    // no branch and ends in the exception.
    if (className.equals("DeprecatedTagLookupsRealm")) {
      return DeprecatedTagLookupsRealm.class;
    }
    if (className.equals("DeprecatedTagLookupRealm")) {
      return DeprecatedTagLookupRealm.class;
    }
    if (className.equals("VehicleFuelRealm")) {
      return VehicleFuelRealm.class;
    }
    if (className.equals("DeprecatedVehicleRealm")) {
      return DeprecatedVehicleRealm.class;
    }
    if (className.equals("DeprecatedVehicleModelRealm")) {
      return DeprecatedVehicleModelRealm.class;
    }
    if (className.equals("DeprecatedVehicleBrandRealm")) {
      return DeprecatedVehicleBrandRealm.class;
    }
    if (className.equals("DeprecatedServiceRealm")) {
      return DeprecatedServiceRealm.class;
    }
    if (className.equals("DeprecatedProfessionRealm")) {
      return DeprecatedProfessionRealm.class;
    }
    if (className.equals("DeprecatedInsuranceTypeRealm")) {
      return DeprecatedInsuranceTypeRealm.class;
    }
    if (className.equals("DeprecatedHouseHoldRealm")) {
      return DeprecatedHouseHoldRealm.class;
    }
    if (className.equals("DeprecatedAcademicQualificationRealm")) {
      return DeprecatedAcademicQualificationRealm.class;
    }
    if (className.equals("ReviewSettingsRealm")) {
      return ReviewSettingsRealm.class;
    }
    if (className.equals("DeprecatedVVMServiceRealm")) {
      return DeprecatedVVMServiceRealm.class;
    }
    if (className.equals("CustomOptionsEChargingRealm")) {
      return CustomOptionsEChargingRealm.class;
    }
    if (className.equals("DeprecatedServiceOrderTypeRealm")) {
      return DeprecatedServiceOrderTypeRealm.class;
    }
    if (className.equals("DeprecatedServiceOrderStatusRealm")) {
      return DeprecatedServiceOrderStatusRealm.class;
    }
    if (className.equals("DeprecatedContractExtractTypeRealm")) {
      return DeprecatedContractExtractTypeRealm.class;
    }
    if (className.equals("DeprecatedContractExtractPeriodRealm")) {
      return DeprecatedContractExtractPeriodRealm.class;
    }
    if (className.equals("DeprecatedContractRealm")) {
      return DeprecatedContractRealm.class;
    }
    if (className.equals("DeprecatedContractPaymentMethodRealm")) {
      return DeprecatedContractPaymentMethodRealm.class;
    }
    if (className.equals("ConsumptionStatusRealm")) {
      return ConsumptionStatusRealm.class;
    }
    if (className.equals("ConsumptionServiceRealm")) {
      return ConsumptionServiceRealm.class;
    }
    if (className.equals("ConsumptionMethodPaymentRealm")) {
      return ConsumptionMethodPaymentRealm.class;
    }
    if (className.equals("ConsumptionContractRealm")) {
      return ConsumptionContractRealm.class;
    }
    if (className.equals("AppUpdateSettingsRealm")) {
      return AppUpdateSettingsRealm.class;
    }
    if (className.equals("AccidentStatementWitnessRealm")) {
      return AccidentStatementWitnessRealm.class;
    }
    if (className.equals("AccidentStatementVehicleRealm")) {
      return AccidentStatementVehicleRealm.class;
    }
    if (className.equals("AccidentStatementSketchRealm")) {
      return AccidentStatementSketchRealm.class;
    }
    if (className.equals("AccidentStatementSketchDrawingElementRealm")) {
      return AccidentStatementSketchDrawingElementRealm.class;
    }
    if (className.equals("AccidentStatementRealm")) {
      return AccidentStatementRealm.class;
    }
    if (className.equals("AccidentStatementOccurenceLocationRealm")) {
      return AccidentStatementOccurenceLocationRealm.class;
    }
    if (className.equals("AccidentStatementInformationRealm")) {
      return AccidentStatementInformationRealm.class;
    }
    if (className.equals("AccidentStatementImageRealm")) {
      return AccidentStatementImageRealm.class;
    }
    if (className.equals("AccidentStatementDamagePictureRealm")) {
      return AccidentStatementDamagePictureRealm.class;
    }
    if (className.equals("WalkthroughRealm")) {
      return WalkthroughRealm.class;
    }
    if (className.equals("ServiceTypeRealm")) {
      return ServiceTypeRealm.class;
    }
    if (className.equals("ServiceTypeMapFilterRealm")) {
      return ServiceTypeMapFilterRealm.class;
    }
    if (className.equals("ServiceTypeMapFilterFlagRealm")) {
      return ServiceTypeMapFilterFlagRealm.class;
    }
    if (className.equals("ServiceTypeCategoryRealm")) {
      return ServiceTypeCategoryRealm.class;
    }
    if (className.equals("ServiceSearchItemRealm")) {
      return ServiceSearchItemRealm.class;
    }
    if (className.equals("ServiceIconRealm")) {
      return ServiceIconRealm.class;
    }
    if (className.equals("ServiceBodyRealm")) {
      return ServiceBodyRealm.class;
    }
    if (className.equals("OnGoingServicesTutorialRealm")) {
      return OnGoingServicesTutorialRealm.class;
    }
    if (className.equals("NewsWalkthroughRealm")) {
      return NewsWalkthroughRealm.class;
    }
    if (className.equals("LocationRealm")) {
      return LocationRealm.class;
    }
    if (className.equals("LocalTodayAlertRealm")) {
      return LocalTodayAlertRealm.class;
    }
    if (className.equals("LocalSessionRealm")) {
      return LocalSessionRealm.class;
    }
    if (className.equals("LocalComplementAccountDataRealm")) {
      return LocalComplementAccountDataRealm.class;
    }
    if (className.equals("LanguageWarningRealm")) {
      return LanguageWarningRealm.class;
    }
    if (className.equals("KeywordRealm")) {
      return KeywordRealm.class;
    }
    if (className.equals("GeocodingAddressRealm")) {
      return GeocodingAddressRealm.class;
    }
    if (className.equals("GeoConsentsRealm")) {
      return GeoConsentsRealm.class;
    }
    if (className.equals("FirstChargeRealm")) {
      return FirstChargeRealm.class;
    }
    if (className.equals("FavoriteLocationRealm")) {
      return FavoriteLocationRealm.class;
    }
    // The key is the simple class name as written, not a pattern. This class and
    // FavoriteCameraWidgetAlert have no "Realm" suffix, so a caller that appends one gets the
    // exception.
    if (className.equals("FavoriteEChargingWidgetAlert")) {
      return FavoriteEChargingWidgetAlert.class;
    }
    if (className.equals("FavoriteEChargingRealm")) {
      return FavoriteEChargingRealm.class;
    }
    if (className.equals("FavoriteEChargingMarkerRealm")) {
      return FavoriteEChargingMarkerRealm.class;
    }
    if (className.equals("FavoriteCamerasRealm")) {
      return FavoriteCamerasRealm.class;
    }
    if (className.equals("FavoriteCameraWidgetAlert")) {
      return FavoriteCameraWidgetAlert.class;
    }
    if (className.equals("DeprecatedSessionRealm")) {
      return DeprecatedSessionRealm.class;
    }
    if (className.equals("DeprecatedCountryRealm")) {
      return DeprecatedCountryRealm.class;
    }
    if (className.equals("DeprecatedAccountRealm")) {
      return DeprecatedAccountRealm.class;
    }
    if (className.equals("DefaultFavoriteServiceRealm")) {
      return DefaultFavoriteServiceRealm.class;
    }
    if (className.equals("CountryRealm")) {
      return CountryRealm.class;
    }
    // Branch order does not change which class a listed name resolves to, because every key in
    // this chain is distinct. If two models ever shared a simple name from different packages,
    // only the first branch would ever be returned.
    if (className.equals("CopyRealm")) {
      return CopyRealm.class;
    }
    // The last model is matched by the inverted test, so any name that reached this point and is
    // not "CampaignRealm" throws. A new model branch must go above this check, or its name would
    // throw instead of resolving.
    if (!className.equals("CampaignRealm")) {
      throw getMissingProxyClassException(className);
    }
    // Reached only for "CampaignRealm", after all 65 earlier comparisons have failed. An unknown
    // name also costs 66 comparisons before the exception is raised, because the lookup is a
    // linear scan with no map.
    return CampaignRealm.class;
  }

}

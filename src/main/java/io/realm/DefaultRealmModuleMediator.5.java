package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import java.util.HashMap;
import java.util.Map;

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
 * This mediator covers the 66 model classes imported above, and each one has exactly one entry in
 * the schema map below. The generated proxies are referenced without imports because they sit in
 * this same io.realm package. A model class imported here but left out of the map would have no
 * expected schema info from this mediator.
 */
@RealmModule
class DefaultRealmModuleMediator extends io.realm.internal.RealmProxyMediator {

    // Maps each model class to the schema info its generated proxy expects.
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The 66 passed here equals the number of put calls below. HashMap rounds it up to a table
        // of 128 buckets with a resize threshold of 96 (128 × 0.75). All 66 entries therefore go
        // in without a rehash. Up to 30 more model classes could be added before one occurs, and
        // past that the map only resizes; it does not fail.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = 
            new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(66);
        // Each key is a Class object, so putting the same model class twice keeps only the later
        // schema info and raises no error. Every model class must appear exactly once. The proxy
        // name is the model's package with dots turned into underscores, then the simple class
        // name, then "RealmProxy". For example, vehicles.lookup.DeprecatedTagLookupsRealm pairs
        // with
        // pt_raldalix_multiservices_database_model_vehicles_lookup_DeprecatedTagLookupsRealmRealmProxy.
        map.put(DeprecatedTagLookupsRealm.class, pt_raldalix_multiservices_database_model_vehicles_lookup_DeprecatedTagLookupsRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DeprecatedTagLookupRealm.class, pt_raldalix_multiservices_database_model_vehicles_lookup_DeprecatedTagLookupRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(VehicleFuelRealm.class, pt_raldalix_multiservices_database_model_vehicles_VehicleFuelRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DeprecatedVehicleRealm.class, pt_raldalix_multiservices_database_model_vehicles_DeprecatedVehicleRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DeprecatedVehicleModelRealm.class, pt_raldalix_multiservices_database_model_vehicles_DeprecatedVehicleModelRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DeprecatedVehicleBrandRealm.class, pt_raldalix_multiservices_database_model_vehicles_DeprecatedVehicleBrandRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DeprecatedServiceRealm.class, pt_raldalix_multiservices_database_model_vehicles_DeprecatedServiceRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DeprecatedProfessionRealm.class, pt_raldalix_multiservices_database_model_vehicles_DeprecatedProfessionRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DeprecatedInsuranceTypeRealm.class, pt_raldalix_multiservices_database_model_vehicles_DeprecatedInsuranceTypeRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DeprecatedHouseHoldRealm.class, pt_raldalix_multiservices_database_model_vehicles_DeprecatedHouseHoldRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DeprecatedAcademicQualificationRealm.class, pt_raldalix_multiservices_database_model_vehicles_DeprecatedAcademicQualificationRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ReviewSettingsRealm.class, pt_raldalix_multiservices_database_model_review_ReviewSettingsRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DeprecatedVVMServiceRealm.class, pt_raldalix_multiservices_database_model_mobility_DeprecatedVVMServiceRealmRealmProxy.getExpectedObjectSchemaInfo());
        // The proxy name follows the package path exactly, including the e_charching segment. A
        // key and its proxy must both change if that package path changes.
        map.put(CustomOptionsEChargingRealm.class, pt_raldalix_multiservices_database_model_e_charching_CustomOptionsEChargingRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DeprecatedServiceOrderTypeRealm.class, pt_raldalix_multiservices_database_model_customer_care_DeprecatedServiceOrderTypeRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DeprecatedServiceOrderStatusRealm.class, pt_raldalix_multiservices_database_model_customer_care_DeprecatedServiceOrderStatusRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DeprecatedContractExtractTypeRealm.class, pt_raldalix_multiservices_database_model_contract_extract_DeprecatedContractExtractTypeRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DeprecatedContractExtractPeriodRealm.class, pt_raldalix_multiservices_database_model_contract_extract_DeprecatedContractExtractPeriodRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DeprecatedContractRealm.class, pt_raldalix_multiservices_database_model_contract_DeprecatedContractRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DeprecatedContractPaymentMethodRealm.class, pt_raldalix_multiservices_database_model_contract_DeprecatedContractPaymentMethodRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ConsumptionStatusRealm.class, pt_raldalix_multiservices_database_model_consumption_ConsumptionStatusRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ConsumptionServiceRealm.class, pt_raldalix_multiservices_database_model_consumption_ConsumptionServiceRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ConsumptionMethodPaymentRealm.class, pt_raldalix_multiservices_database_model_consumption_ConsumptionMethodPaymentRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ConsumptionContractRealm.class, pt_raldalix_multiservices_database_model_consumption_ConsumptionContractRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AppUpdateSettingsRealm.class, pt_raldalix_multiservices_database_model_app_update_AppUpdateSettingsRealmRealmProxy.getExpectedObjectSchemaInfo());
        // The accident_statement package contributes nine entries, from
        // AccidentStatementWitnessRealm down to AccidentStatementDamagePictureRealm. Each is
        // paired with the proxy carrying the same package prefix, and a mismatched prefix would
        // point at a different proxy class.
        map.put(AccidentStatementWitnessRealm.class, pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementWitnessRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AccidentStatementVehicleRealm.class, pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementVehicleRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AccidentStatementSketchRealm.class, pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementSketchRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AccidentStatementSketchDrawingElementRealm.class, pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementSketchDrawingElementRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AccidentStatementRealm.class, pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AccidentStatementOccurenceLocationRealm.class, pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementOccurenceLocationRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AccidentStatementInformationRealm.class, pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementInformationRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AccidentStatementImageRealm.class, pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementImageRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AccidentStatementDamagePictureRealm.class, pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementDamagePictureRealmRealmProxy.getExpectedObjectSchemaInfo());
        // Entries from subpackages come first, then the models in the root model package. Within
        // each group, names run in descending alphabetical order. The position of a new entry only
        // aids reading, since the map ignores insertion order; matching the key class with its own
        // proxy is what matters.
        map.put(WalkthroughRealm.class, pt_raldalix_multiservices_database_model_WalkthroughRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ServiceTypeRealm.class, pt_raldalix_multiservices_database_model_ServiceTypeRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ServiceTypeMapFilterRealm.class, pt_raldalix_multiservices_database_model_ServiceTypeMapFilterRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ServiceTypeMapFilterFlagRealm.class, pt_raldalix_multiservices_database_model_ServiceTypeMapFilterFlagRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ServiceTypeCategoryRealm.class, pt_raldalix_multiservices_database_model_ServiceTypeCategoryRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ServiceSearchItemRealm.class, pt_raldalix_multiservices_database_model_ServiceSearchItemRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ServiceIconRealm.class, pt_raldalix_multiservices_database_model_ServiceIconRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ServiceBodyRealm.class, pt_raldalix_multiservices_database_model_ServiceBodyRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OnGoingServicesTutorialRealm.class, pt_raldalix_multiservices_database_model_OnGoingServicesTutorialRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(NewsWalkthroughRealm.class, pt_raldalix_multiservices_database_model_NewsWalkthroughRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(LocationRealm.class, pt_raldalix_multiservices_database_model_LocationRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(LocalTodayAlertRealm.class, pt_raldalix_multiservices_database_model_LocalTodayAlertRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(LocalSessionRealm.class, pt_raldalix_multiservices_database_model_LocalSessionRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(LocalComplementAccountDataRealm.class, pt_raldalix_multiservices_database_model_LocalComplementAccountDataRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(LanguageWarningRealm.class, pt_raldalix_multiservices_database_model_LanguageWarningRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(KeywordRealm.class, pt_raldalix_multiservices_database_model_KeywordRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(GeocodingAddressRealm.class, pt_raldalix_multiservices_database_model_GeocodingAddressRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(GeoConsentsRealm.class, pt_raldalix_multiservices_database_model_GeoConsentsRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FirstChargeRealm.class, pt_raldalix_multiservices_database_model_FirstChargeRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FavoriteLocationRealm.class, pt_raldalix_multiservices_database_model_FavoriteLocationRealmRealmProxy.getExpectedObjectSchemaInfo());
        // This model's simple name has no "Realm" suffix, so its proxy ends in
        // "WidgetAlertRealmProxy" rather than the doubled "RealmRealmProxy" seen on the other
        // lines. The same holds for FavoriteCameraWidgetAlert further down. Deriving the proxy
        // name by appending "RealmRealmProxy" would not match these two.
        map.put(FavoriteEChargingWidgetAlert.class, pt_raldalix_multiservices_database_model_FavoriteEChargingWidgetAlertRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FavoriteEChargingRealm.class, pt_raldalix_multiservices_database_model_FavoriteEChargingRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FavoriteEChargingMarkerRealm.class, pt_raldalix_multiservices_database_model_FavoriteEChargingMarkerRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FavoriteCamerasRealm.class, pt_raldalix_multiservices_database_model_FavoriteCamerasRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FavoriteCameraWidgetAlert.class, pt_raldalix_multiservices_database_model_FavoriteCameraWidgetAlertRealmProxy.getExpectedObjectSchemaInfo());
        // Models whose names start with Deprecated are listed like any other and still get a
        // schema entry. Removing one of these lines changes which classes appear in the returned
        // map.
        map.put(DeprecatedSessionRealm.class, pt_raldalix_multiservices_database_model_DeprecatedSessionRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DeprecatedCountryRealm.class, pt_raldalix_multiservices_database_model_DeprecatedCountryRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DeprecatedAccountRealm.class, pt_raldalix_multiservices_database_model_DeprecatedAccountRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DefaultFavoriteServiceRealm.class, pt_raldalix_multiservices_database_model_DefaultFavoriteServiceRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CountryRealm.class, pt_raldalix_multiservices_database_model_CountryRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CopyRealm.class, pt_raldalix_multiservices_database_model_CopyRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CampaignRealm.class, pt_raldalix_multiservices_database_model_CampaignRealmRealmProxy.getExpectedObjectSchemaInfo());
        // A new map is built on every call, so a caller that adds or removes entries does not
        // change what later calls return. HashMap keeps no insertion order, so the grouping of the
        // puts above has no effect on the order in which callers iterate the entries.
        return map;
    }

}

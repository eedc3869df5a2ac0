package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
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
 * Routes each write to the proxy class that handles the object's model class. It holds no fields,
 * so the branch taken depends only on the class of the object passed in. Each model class imported
 * above has exactly one branch. A model class without one reaches the final throw instead of being
 * written.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Writes one object through the proxy for its exact model class and returns that proxy's long
     * result unchanged. The realm and cache are passed on as they are, and this method neither
     * reads nor alters the cache itself. A null object fails with a NullPointerException at
     * getClass() before any branch runs, because instanceof is false for null and the second arm
     * is taken.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // A managed object is a generated proxy subclass of its model class
        Class<?> clazz = (object instanceof RealmObjectProxy)
                ? object.getClass().getSuperclass()
                : object.getClass();
        // The branches test exact equality, not assignability, so at most one can match. Their
        // order changes only how many comparisons run before the match, never which proxy is
        // chosen. A plain subclass of a model that is not a proxy matches none of them. For a
        // proxy, clazz is only its direct superclass, so this relies on each proxy extending its
        // model class directly.
        if (clazz.equals(DeprecatedTagLookupsRealm.class)) {
            // Each proxy name is the model's package with dots turned into underscores, then the
            // simple class name, then RealmProxy. For example,
            // pt.raldalix.multiservices.database.model.vehicles.lookup.DeprecatedTagLookupsRealm
            // gives
            // pt_raldalix_multiservices_database_model_vehicles_lookup_DeprecatedTagLookupsRealmRealmProxy.
            // The cast cannot throw ClassCastException. When clazz equals the model class, the
            // object is either that class or a proxy that extends it.
            return io.realm.pt_raldalix_multiservices_database_model_vehicles_lookup_DeprecatedTagLookupsRealmRealmProxy.insertOrUpdate(realm, (DeprecatedTagLookupsRealm) object, cache);
        } else if (clazz.equals(DeprecatedTagLookupRealm.class)) {
            // This name differs from the class in the branch above by a single letter. Because
            // equals compares whole Class objects, an object of one can never take the other's
            // branch.
            return io.realm.pt_raldalix_multiservices_database_model_vehicles_lookup_DeprecatedTagLookupRealmRealmProxy.insertOrUpdate(realm, (DeprecatedTagLookupRealm) object, cache);
        } else if (clazz.equals(VehicleFuelRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_vehicles_VehicleFuelRealmRealmProxy.insertOrUpdate(realm, (VehicleFuelRealm) object, cache);
        } else if (clazz.equals(DeprecatedVehicleRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_vehicles_DeprecatedVehicleRealmRealmProxy.insertOrUpdate(realm, (DeprecatedVehicleRealm) object, cache);
        } else if (clazz.equals(DeprecatedVehicleModelRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_vehicles_DeprecatedVehicleModelRealmRealmProxy.insertOrUpdate(realm, (DeprecatedVehicleModelRealm) object, cache);
        } else if (clazz.equals(DeprecatedVehicleBrandRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_vehicles_DeprecatedVehicleBrandRealmRealmProxy.insertOrUpdate(realm, (DeprecatedVehicleBrandRealm) object, cache);
        } else if (clazz.equals(DeprecatedServiceRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_vehicles_DeprecatedServiceRealmRealmProxy.insertOrUpdate(realm, (DeprecatedServiceRealm) object, cache);
        } else if (clazz.equals(DeprecatedProfessionRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_vehicles_DeprecatedProfessionRealmRealmProxy.insertOrUpdate(realm, (DeprecatedProfessionRealm) object, cache);
        } else if (clazz.equals(DeprecatedInsuranceTypeRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_vehicles_DeprecatedInsuranceTypeRealmRealmProxy.insertOrUpdate(realm, (DeprecatedInsuranceTypeRealm) object, cache);
        } else if (clazz.equals(DeprecatedHouseHoldRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_vehicles_DeprecatedHouseHoldRealmRealmProxy.insertOrUpdate(realm, (DeprecatedHouseHoldRealm) object, cache);
        } else if (clazz.equals(DeprecatedAcademicQualificationRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_vehicles_DeprecatedAcademicQualificationRealmRealmProxy.insertOrUpdate(realm, (DeprecatedAcademicQualificationRealm) object, cache);
        } else if (clazz.equals(ReviewSettingsRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_review_ReviewSettingsRealmRealmProxy.insertOrUpdate(realm, (ReviewSettingsRealm) object, cache);
        } else if (clazz.equals(DeprecatedVVMServiceRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_mobility_DeprecatedVVMServiceRealmRealmProxy.insertOrUpdate(realm, (DeprecatedVVMServiceRealm) object, cache);
        } else if (clazz.equals(CustomOptionsEChargingRealm.class)) {
            // The package segment e_charching appears in the proxy name exactly as the package is
            // spelled. Renaming or moving the model's package changes the proxy name this line has
            // to call.
            return io.realm.pt_raldalix_multiservices_database_model_e_charching_CustomOptionsEChargingRealmRealmProxy.insertOrUpdate(realm, (CustomOptionsEChargingRealm) object, cache);
        } else if (clazz.equals(DeprecatedServiceOrderTypeRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_customer_care_DeprecatedServiceOrderTypeRealmRealmProxy.insertOrUpdate(realm, (DeprecatedServiceOrderTypeRealm) object, cache);
        } else if (clazz.equals(DeprecatedServiceOrderStatusRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_customer_care_DeprecatedServiceOrderStatusRealmRealmProxy.insertOrUpdate(realm, (DeprecatedServiceOrderStatusRealm) object, cache);
        } else if (clazz.equals(DeprecatedContractExtractTypeRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_contract_extract_DeprecatedContractExtractTypeRealmRealmProxy.insertOrUpdate(realm, (DeprecatedContractExtractTypeRealm) object, cache);
        } else if (clazz.equals(DeprecatedContractExtractPeriodRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_contract_extract_DeprecatedContractExtractPeriodRealmRealmProxy.insertOrUpdate(realm, (DeprecatedContractExtractPeriodRealm) object, cache);
        } else if (clazz.equals(DeprecatedContractRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_contract_DeprecatedContractRealmRealmProxy.insertOrUpdate(realm, (DeprecatedContractRealm) object, cache);
        } else if (clazz.equals(DeprecatedContractPaymentMethodRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_contract_DeprecatedContractPaymentMethodRealmRealmProxy.insertOrUpdate(realm, (DeprecatedContractPaymentMethodRealm) object, cache);
        } else if (clazz.equals(ConsumptionStatusRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_consumption_ConsumptionStatusRealmRealmProxy.insertOrUpdate(realm, (ConsumptionStatusRealm) object, cache);
        } else if (clazz.equals(ConsumptionServiceRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_consumption_ConsumptionServiceRealmRealmProxy.insertOrUpdate(realm, (ConsumptionServiceRealm) object, cache);
        } else if (clazz.equals(ConsumptionMethodPaymentRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_consumption_ConsumptionMethodPaymentRealmRealmProxy.insertOrUpdate(realm, (ConsumptionMethodPaymentRealm) object, cache);
        } else if (clazz.equals(ConsumptionContractRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_consumption_ConsumptionContractRealmRealmProxy.insertOrUpdate(realm, (ConsumptionContractRealm) object, cache);
        } else if (clazz.equals(AppUpdateSettingsRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_app_update_AppUpdateSettingsRealmRealmProxy.insertOrUpdate(realm, (AppUpdateSettingsRealm) object, cache);
        } else if (clazz.equals(AccidentStatementWitnessRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementWitnessRealmRealmProxy.insertOrUpdate(realm, (AccidentStatementWitnessRealm) object, cache);
        } else if (clazz.equals(AccidentStatementVehicleRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementVehicleRealmRealmProxy.insertOrUpdate(realm, (AccidentStatementVehicleRealm) object, cache);
        } else if (clazz.equals(AccidentStatementSketchRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementSketchRealmRealmProxy.insertOrUpdate(realm, (AccidentStatementSketchRealm) object, cache);
        } else if (clazz.equals(AccidentStatementSketchDrawingElementRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementSketchDrawingElementRealmRealmProxy.insertOrUpdate(realm, (AccidentStatementSketchDrawingElementRealm) object, cache);
        } else if (clazz.equals(AccidentStatementRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementRealmRealmProxy.insertOrUpdate(realm, (AccidentStatementRealm) object, cache);
        } else if (clazz.equals(AccidentStatementOccurenceLocationRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementOccurenceLocationRealmRealmProxy.insertOrUpdate(realm, (AccidentStatementOccurenceLocationRealm) object, cache);
        } else if (clazz.equals(AccidentStatementInformationRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementInformationRealmRealmProxy.insertOrUpdate(realm, (AccidentStatementInformationRealm) object, cache);
        } else if (clazz.equals(AccidentStatementImageRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementImageRealmRealmProxy.insertOrUpdate(realm, (AccidentStatementImageRealm) object, cache);
        } else if (clazz.equals(AccidentStatementDamagePictureRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementDamagePictureRealmRealmProxy.insertOrUpdate(realm, (AccidentStatementDamagePictureRealm) object, cache);
        } else if (clazz.equals(WalkthroughRealm.class)) {
            // Models directly under the model package have no subpackage segment in their proxy
            // name. For example, WalkthroughRealm gives
            // pt_raldalix_multiservices_database_model_WalkthroughRealmRealmProxy.
            return io.realm.pt_raldalix_multiservices_database_model_WalkthroughRealmRealmProxy.insertOrUpdate(realm, (WalkthroughRealm) object, cache);
        } else if (clazz.equals(ServiceTypeRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_ServiceTypeRealmRealmProxy.insertOrUpdate(realm, (ServiceTypeRealm) object, cache);
        } else if (clazz.equals(ServiceTypeMapFilterRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_ServiceTypeMapFilterRealmRealmProxy.insertOrUpdate(realm, (ServiceTypeMapFilterRealm) object, cache);
        } else if (clazz.equals(ServiceTypeMapFilterFlagRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_ServiceTypeMapFilterFlagRealmRealmProxy.insertOrUpdate(realm, (ServiceTypeMapFilterFlagRealm) object, cache);
        } else if (clazz.equals(ServiceTypeCategoryRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_ServiceTypeCategoryRealmRealmProxy.insertOrUpdate(realm, (ServiceTypeCategoryRealm) object, cache);
        } else if (clazz.equals(ServiceSearchItemRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_ServiceSearchItemRealmRealmProxy.insertOrUpdate(realm, (ServiceSearchItemRealm) object, cache);
        } else if (clazz.equals(ServiceIconRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_ServiceIconRealmRealmProxy.insertOrUpdate(realm, (ServiceIconRealm) object, cache);
        } else if (clazz.equals(ServiceBodyRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_ServiceBodyRealmRealmProxy.insertOrUpdate(realm, (ServiceBodyRealm) object, cache);
        } else if (clazz.equals(OnGoingServicesTutorialRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_OnGoingServicesTutorialRealmRealmProxy.insertOrUpdate(realm, (OnGoingServicesTutorialRealm) object, cache);
        } else if (clazz.equals(NewsWalkthroughRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_NewsWalkthroughRealmRealmProxy.insertOrUpdate(realm, (NewsWalkthroughRealm) object, cache);
        } else if (clazz.equals(LocationRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_LocationRealmRealmProxy.insertOrUpdate(realm, (LocationRealm) object, cache);
        } else if (clazz.equals(LocalTodayAlertRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_LocalTodayAlertRealmRealmProxy.insertOrUpdate(realm, (LocalTodayAlertRealm) object, cache);
        } else if (clazz.equals(LocalSessionRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_LocalSessionRealmRealmProxy.insertOrUpdate(realm, (LocalSessionRealm) object, cache);
        } else if (clazz.equals(LocalComplementAccountDataRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_LocalComplementAccountDataRealmRealmProxy.insertOrUpdate(realm, (LocalComplementAccountDataRealm) object, cache);
        } else if (clazz.equals(LanguageWarningRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_LanguageWarningRealmRealmProxy.insertOrUpdate(realm, (LanguageWarningRealm) object, cache);
        } else if (clazz.equals(KeywordRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_KeywordRealmRealmProxy.insertOrUpdate(realm, (KeywordRealm) object, cache);
        } else if (clazz.equals(GeocodingAddressRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_GeocodingAddressRealmRealmProxy.insertOrUpdate(realm, (GeocodingAddressRealm) object, cache);
        } else if (clazz.equals(GeoConsentsRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_GeoConsentsRealmRealmProxy.insertOrUpdate(realm, (GeoConsentsRealm) object, cache);
        } else if (clazz.equals(FirstChargeRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_FirstChargeRealmRealmProxy.insertOrUpdate(realm, (FirstChargeRealm) object, cache);
        } else if (clazz.equals(FavoriteLocationRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_FavoriteLocationRealmRealmProxy.insertOrUpdate(realm, (FavoriteLocationRealm) object, cache);
        } else if (clazz.equals(FavoriteEChargingWidgetAlert.class)) {
            // This model's name does not end in Realm, so its proxy name has only one Realm before
            // RealmProxy. FavoriteEChargingWidgetAlert gives
            // FavoriteEChargingWidgetAlertRealmProxy, not
            // FavoriteEChargingWidgetAlertRealmRealmProxy. FavoriteCameraWidgetAlert below follows
            // the same rule.
            return io.realm.pt_raldalix_multiservices_database_model_FavoriteEChargingWidgetAlertRealmProxy.insertOrUpdate(realm, (FavoriteEChargingWidgetAlert) object, cache);
        } else if (clazz.equals(FavoriteEChargingRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_FavoriteEChargingRealmRealmProxy.insertOrUpdate(realm, (FavoriteEChargingRealm) object, cache);
        } else if (clazz.equals(FavoriteEChargingMarkerRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_FavoriteEChargingMarkerRealmRealmProxy.insertOrUpdate(realm, (FavoriteEChargingMarkerRealm) object, cache);
        } else if (clazz.equals(FavoriteCamerasRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_FavoriteCamerasRealmRealmProxy.insertOrUpdate(realm, (FavoriteCamerasRealm) object, cache);
        } else if (clazz.equals(FavoriteCameraWidgetAlert.class)) {
            // FavoriteCameraWidgetAlert, like FavoriteEChargingWidgetAlert, has no Realm suffix,
            // so its proxy name ends in WidgetAlertRealmProxy.
            return io.realm.pt_raldalix_multiservices_database_model_FavoriteCameraWidgetAlertRealmProxy.insertOrUpdate(realm, (FavoriteCameraWidgetAlert) object, cache);
        } else if (clazz.equals(DeprecatedSessionRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_DeprecatedSessionRealmRealmProxy.insertOrUpdate(realm, (DeprecatedSessionRealm) object, cache);
        } else if (clazz.equals(DeprecatedCountryRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_DeprecatedCountryRealmRealmProxy.insertOrUpdate(realm, (DeprecatedCountryRealm) object, cache);
        } else if (clazz.equals(DeprecatedAccountRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_DeprecatedAccountRealmRealmProxy.insertOrUpdate(realm, (DeprecatedAccountRealm) object, cache);
        } else if (clazz.equals(DefaultFavoriteServiceRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_DefaultFavoriteServiceRealmRealmProxy.insertOrUpdate(realm, (DefaultFavoriteServiceRealm) object, cache);
        } else if (clazz.equals(CountryRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_CountryRealmRealmProxy.insertOrUpdate(realm, (CountryRealm) object, cache);
        } else if (clazz.equals(CopyRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_CopyRealmRealmProxy.insertOrUpdate(realm, (CopyRealm) object, cache);
        } else if (clazz.equals(CampaignRealm.class)) {
            // This is the last model branch. Any model class added to the module needs its own
            // else-if with a matching proxy call before the final else. Otherwise objects of that
            // class are rejected by the throw below.
            return io.realm.pt_raldalix_multiservices_database_model_CampaignRealmRealmProxy.insertOrUpdate(realm, (CampaignRealm) object, cache);
        } else {
            // Reached when clazz matches no branch: either a class this module does not list, or a
            // non-proxy subclass of a listed model. This path never returns a value; it throws
            // whatever getMissingProxyClassException builds for clazz, so the caller gets an
            // exception rather than a row result.
            throw getMissingProxyClassException(clazz);
        }
    }

}

package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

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
 * Routes bulk insert-or-update calls from a model class to its generated proxy. Each model class
 * here needs a branch in both if-chains of insertOrUpdate, or its objects are rejected with the
 * exception from getMissingProxyClassException.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Writes every object in the collection through the proxy that matches the first object's
     * class. An empty collection returns without calling any proxy. A null first element throws
     * NullPointerException, because instanceof is false for null and getClass is then called on
     * it. Elements after the first are never class-checked here; they all go to the proxy that the
     * first element chose.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both phases. The first element is taken with next() before the bulk
        // call, so the bulk overload starts at the second element and the first object is written
        // exactly once. Calling next() again before the bulk call would skip an element without
        // writing it.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // The same map instance is passed to the single-object call and to the bulk call, so
        // whatever the first call records is visible while the rest are written. The size only
        // sets the initial capacity. For example, 100 objects give a 128-slot table with a resize
        // threshold of 96, so the map grows only if more than 96 entries are added.
        java.util.HashMap<RealmModel,Long> cache = new java.util.HashMap<RealmModel,Long>(objects.size());
        // A collection with no elements skips everything below, including the unknown-class check,
        // so it never throws here.
        if (iterator.hasNext()) {
            // The class of the first object picks the proxy for all of them; a managed proxy subclasses the model class.
            RealmModel firstObject = iterator.next();
            // Only one level of superclass is removed, and only for RealmObjectProxy instances. A
            // subclass of a model that is not a proxy keeps its own class, matches no equals check
            // below, and ends at the exception.
            Class clazz = (firstObject instanceof RealmObjectProxy) ? firstObject.getClass().getSuperclass() : firstObject.getClass();

            // Matching uses exact class equality, so at most one branch can match, and the order
            // of branches only affects how many comparisons run. Branches are sorted by fully
            // qualified class name in descending code-point order. Each proxy name is the model's
            // qualified name with dots replaced by underscores, plus "RealmProxy". For example,
            // pt.raldalix.multiservices.database.model.vehicles.VehicleFuelRealm maps to
            // pt_raldalix_multiservices_database_model_vehicles_VehicleFuelRealmRealmProxy.
            if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.lookup.DeprecatedTagLookupsRealm.class)) {
                // The cast cannot fail, because clazz is either firstObject's own class or the
                // direct superclass of a proxy instance. This overload writes the single first
                // object; the rest are written by the iterator overload below.
                pt_raldalix_multiservices_database_model_vehicles_lookup_DeprecatedTagLookupsRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.vehicles.lookup.DeprecatedTagLookupsRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.lookup.DeprecatedTagLookupRealm.class)) {
                pt_raldalix_multiservices_database_model_vehicles_lookup_DeprecatedTagLookupRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.vehicles.lookup.DeprecatedTagLookupRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.VehicleFuelRealm.class)) {
                pt_raldalix_multiservices_database_model_vehicles_VehicleFuelRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.vehicles.VehicleFuelRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.DeprecatedVehicleRealm.class)) {
                pt_raldalix_multiservices_database_model_vehicles_DeprecatedVehicleRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.vehicles.DeprecatedVehicleRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.DeprecatedVehicleModelRealm.class)) {
                pt_raldalix_multiservices_database_model_vehicles_DeprecatedVehicleModelRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.vehicles.DeprecatedVehicleModelRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.DeprecatedVehicleBrandRealm.class)) {
                pt_raldalix_multiservices_database_model_vehicles_DeprecatedVehicleBrandRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.vehicles.DeprecatedVehicleBrandRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.DeprecatedServiceRealm.class)) {
                pt_raldalix_multiservices_database_model_vehicles_DeprecatedServiceRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.vehicles.DeprecatedServiceRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.DeprecatedProfessionRealm.class)) {
                pt_raldalix_multiservices_database_model_vehicles_DeprecatedProfessionRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.vehicles.DeprecatedProfessionRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.DeprecatedInsuranceTypeRealm.class)) {
                pt_raldalix_multiservices_database_model_vehicles_DeprecatedInsuranceTypeRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.vehicles.DeprecatedInsuranceTypeRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.DeprecatedHouseHoldRealm.class)) {
                pt_raldalix_multiservices_database_model_vehicles_DeprecatedHouseHoldRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.vehicles.DeprecatedHouseHoldRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.DeprecatedAcademicQualificationRealm.class)) {
                pt_raldalix_multiservices_database_model_vehicles_DeprecatedAcademicQualificationRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.vehicles.DeprecatedAcademicQualificationRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.review.ReviewSettingsRealm.class)) {
                pt_raldalix_multiservices_database_model_review_ReviewSettingsRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.review.ReviewSettingsRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.mobility.DeprecatedVVMServiceRealm.class)) {
                pt_raldalix_multiservices_database_model_mobility_DeprecatedVVMServiceRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.mobility.DeprecatedVVMServiceRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.e_charching.CustomOptionsEChargingRealm.class)) {
                pt_raldalix_multiservices_database_model_e_charching_CustomOptionsEChargingRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.e_charching.CustomOptionsEChargingRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.customer_care.DeprecatedServiceOrderTypeRealm.class)) {
                pt_raldalix_multiservices_database_model_customer_care_DeprecatedServiceOrderTypeRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.customer_care.DeprecatedServiceOrderTypeRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.customer_care.DeprecatedServiceOrderStatusRealm.class)) {
                pt_raldalix_multiservices_database_model_customer_care_DeprecatedServiceOrderStatusRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.customer_care.DeprecatedServiceOrderStatusRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.contract.extract.DeprecatedContractExtractTypeRealm.class)) {
                pt_raldalix_multiservices_database_model_contract_extract_DeprecatedContractExtractTypeRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.contract.extract.DeprecatedContractExtractTypeRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.contract.extract.DeprecatedContractExtractPeriodRealm.class)) {
                pt_raldalix_multiservices_database_model_contract_extract_DeprecatedContractExtractPeriodRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.contract.extract.DeprecatedContractExtractPeriodRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.contract.DeprecatedContractRealm.class)) {
                pt_raldalix_multiservices_database_model_contract_DeprecatedContractRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.contract.DeprecatedContractRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.contract.DeprecatedContractPaymentMethodRealm.class)) {
                pt_raldalix_multiservices_database_model_contract_DeprecatedContractPaymentMethodRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.contract.DeprecatedContractPaymentMethodRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.consumption.ConsumptionStatusRealm.class)) {
                pt_raldalix_multiservices_database_model_consumption_ConsumptionStatusRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.consumption.ConsumptionStatusRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.consumption.ConsumptionServiceRealm.class)) {
                pt_raldalix_multiservices_database_model_consumption_ConsumptionServiceRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.consumption.ConsumptionServiceRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.consumption.ConsumptionMethodPaymentRealm.class)) {
                pt_raldalix_multiservices_database_model_consumption_ConsumptionMethodPaymentRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.consumption.ConsumptionMethodPaymentRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.consumption.ConsumptionContractRealm.class)) {
                pt_raldalix_multiservices_database_model_consumption_ConsumptionContractRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.consumption.ConsumptionContractRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.app_update.AppUpdateSettingsRealm.class)) {
                pt_raldalix_multiservices_database_model_app_update_AppUpdateSettingsRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.app_update.AppUpdateSettingsRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementWitnessRealm.class)) {
                pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementWitnessRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementWitnessRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementVehicleRealm.class)) {
                pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementVehicleRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementVehicleRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementSketchRealm.class)) {
                pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementSketchRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementSketchRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementSketchDrawingElementRealm.class)) {
                pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementSketchDrawingElementRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementSketchDrawingElementRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementRealm.class)) {
                pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementOccurenceLocationRealm.class)) {
                pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementOccurenceLocationRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementOccurenceLocationRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementInformationRealm.class)) {
                pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementInformationRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementInformationRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementImageRealm.class)) {
                pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementImageRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementImageRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementDamagePictureRealm.class)) {
                pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementDamagePictureRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementDamagePictureRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.WalkthroughRealm.class)) {
                pt_raldalix_multiservices_database_model_WalkthroughRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.WalkthroughRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.ServiceTypeRealm.class)) {
                pt_raldalix_multiservices_database_model_ServiceTypeRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.ServiceTypeRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.ServiceTypeMapFilterRealm.class)) {
                pt_raldalix_multiservices_database_model_ServiceTypeMapFilterRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.ServiceTypeMapFilterRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.ServiceTypeMapFilterFlagRealm.class)) {
                pt_raldalix_multiservices_database_model_ServiceTypeMapFilterFlagRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.ServiceTypeMapFilterFlagRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.ServiceTypeCategoryRealm.class)) {
                pt_raldalix_multiservices_database_model_ServiceTypeCategoryRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.ServiceTypeCategoryRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.ServiceSearchItemRealm.class)) {
                pt_raldalix_multiservices_database_model_ServiceSearchItemRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.ServiceSearchItemRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.ServiceIconRealm.class)) {
                pt_raldalix_multiservices_database_model_ServiceIconRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.ServiceIconRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.ServiceBodyRealm.class)) {
                pt_raldalix_multiservices_database_model_ServiceBodyRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.ServiceBodyRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.OnGoingServicesTutorialRealm.class)) {
                pt_raldalix_multiservices_database_model_OnGoingServicesTutorialRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.OnGoingServicesTutorialRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.NewsWalkthroughRealm.class)) {
                pt_raldalix_multiservices_database_model_NewsWalkthroughRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.NewsWalkthroughRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.LocationRealm.class)) {
                pt_raldalix_multiservices_database_model_LocationRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.LocationRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.LocalTodayAlertRealm.class)) {
                pt_raldalix_multiservices_database_model_LocalTodayAlertRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.LocalTodayAlertRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.LocalSessionRealm.class)) {
                pt_raldalix_multiservices_database_model_LocalSessionRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.LocalSessionRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.LocalComplementAccountDataRealm.class)) {
                pt_raldalix_multiservices_database_model_LocalComplementAccountDataRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.LocalComplementAccountDataRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.LanguageWarningRealm.class)) {
                pt_raldalix_multiservices_database_model_LanguageWarningRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.LanguageWarningRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.KeywordRealm.class)) {
                pt_raldalix_multiservices_database_model_KeywordRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.KeywordRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.GeocodingAddressRealm.class)) {
                pt_raldalix_multiservices_database_model_GeocodingAddressRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.GeocodingAddressRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.GeoConsentsRealm.class)) {
                pt_raldalix_multiservices_database_model_GeoConsentsRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.GeoConsentsRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.FirstChargeRealm.class)) {
                pt_raldalix_multiservices_database_model_FirstChargeRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.FirstChargeRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.FavoriteLocationRealm.class)) {
                pt_raldalix_multiservices_database_model_FavoriteLocationRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.FavoriteLocationRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.FavoriteEChargingWidgetAlert.class)) {
                // The naming rule applies to model names that do not end in "Realm".
                // FavoriteEChargingWidgetAlert maps to ..._FavoriteEChargingWidgetAlertRealmProxy,
                // and the "Realm" comes only from the proxy suffix.
                pt_raldalix_multiservices_database_model_FavoriteEChargingWidgetAlertRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.FavoriteEChargingWidgetAlert) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.FavoriteEChargingRealm.class)) {
                pt_raldalix_multiservices_database_model_FavoriteEChargingRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.FavoriteEChargingRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.FavoriteEChargingMarkerRealm.class)) {
                pt_raldalix_multiservices_database_model_FavoriteEChargingMarkerRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.FavoriteEChargingMarkerRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.FavoriteCamerasRealm.class)) {
                pt_raldalix_multiservices_database_model_FavoriteCamerasRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.FavoriteCamerasRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.FavoriteCameraWidgetAlert.class)) {
                pt_raldalix_multiservices_database_model_FavoriteCameraWidgetAlertRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.FavoriteCameraWidgetAlert) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.DeprecatedSessionRealm.class)) {
                pt_raldalix_multiservices_database_model_DeprecatedSessionRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.DeprecatedSessionRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.DeprecatedCountryRealm.class)) {
                pt_raldalix_multiservices_database_model_DeprecatedCountryRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.DeprecatedCountryRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.DeprecatedAccountRealm.class)) {
                pt_raldalix_multiservices_database_model_DeprecatedAccountRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.DeprecatedAccountRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.DefaultFavoriteServiceRealm.class)) {
                pt_raldalix_multiservices_database_model_DefaultFavoriteServiceRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.DefaultFavoriteServiceRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.CountryRealm.class)) {
                pt_raldalix_multiservices_database_model_CountryRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.CountryRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.CopyRealm.class)) {
                pt_raldalix_multiservices_database_model_CopyRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.CopyRealm) firstObject, cache);
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.CampaignRealm.class)) {
                // CampaignRealm is the 66th and last comparison, so an object of this class is
                // checked against all 65 classes above it first.
                pt_raldalix_multiservices_database_model_CampaignRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.CampaignRealm) firstObject, cache);
            } else {
                // This is reached before any proxy call, so an unsupported first object leaves the
                // realm untouched by this method and the remaining elements are never read.
                throw getMissingProxyClassException(clazz);
            }
            // This is entered only for two or more elements. A one-element collection ends after
            // the single-object call above, with nothing left on the iterator.
            if (iterator.hasNext()) {
                // This chain must list exactly the same 66 classes as the chain above. If a class
                // were present above but missing here, its first object would already be written
                // when the exception below is thrown, and the remaining elements would be left
                // unwritten.
                if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.lookup.DeprecatedTagLookupsRealm.class)) {
                    // The iterator overload takes the remaining elements straight from the shared
                    // iterator and receives the same cache that the first object's call used.
                    pt_raldalix_multiservices_database_model_vehicles_lookup_DeprecatedTagLookupsRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.lookup.DeprecatedTagLookupRealm.class)) {
                    pt_raldalix_multiservices_database_model_vehicles_lookup_DeprecatedTagLookupRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.VehicleFuelRealm.class)) {
                    pt_raldalix_multiservices_database_model_vehicles_VehicleFuelRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.DeprecatedVehicleRealm.class)) {
                    pt_raldalix_multiservices_database_model_vehicles_DeprecatedVehicleRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.DeprecatedVehicleModelRealm.class)) {
                    pt_raldalix_multiservices_database_model_vehicles_DeprecatedVehicleModelRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.DeprecatedVehicleBrandRealm.class)) {
                    pt_raldalix_multiservices_database_model_vehicles_DeprecatedVehicleBrandRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.DeprecatedServiceRealm.class)) {
                    pt_raldalix_multiservices_database_model_vehicles_DeprecatedServiceRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.DeprecatedProfessionRealm.class)) {
                    pt_raldalix_multiservices_database_model_vehicles_DeprecatedProfessionRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.DeprecatedInsuranceTypeRealm.class)) {
                    pt_raldalix_multiservices_database_model_vehicles_DeprecatedInsuranceTypeRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.DeprecatedHouseHoldRealm.class)) {
                    pt_raldalix_multiservices_database_model_vehicles_DeprecatedHouseHoldRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.DeprecatedAcademicQualificationRealm.class)) {
                    pt_raldalix_multiservices_database_model_vehicles_DeprecatedAcademicQualificationRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.review.ReviewSettingsRealm.class)) {
                    pt_raldalix_multiservices_database_model_review_ReviewSettingsRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.mobility.DeprecatedVVMServiceRealm.class)) {
                    pt_raldalix_multiservices_database_model_mobility_DeprecatedVVMServiceRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.e_charching.CustomOptionsEChargingRealm.class)) {
                    pt_raldalix_multiservices_database_model_e_charching_CustomOptionsEChargingRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.customer_care.DeprecatedServiceOrderTypeRealm.class)) {
                    pt_raldalix_multiservices_database_model_customer_care_DeprecatedServiceOrderTypeRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.customer_care.DeprecatedServiceOrderStatusRealm.class)) {
                    pt_raldalix_multiservices_database_model_customer_care_DeprecatedServiceOrderStatusRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.contract.extract.DeprecatedContractExtractTypeRealm.class)) {
                    pt_raldalix_multiservices_database_model_contract_extract_DeprecatedContractExtractTypeRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.contract.extract.DeprecatedContractExtractPeriodRealm.class)) {
                    pt_raldalix_multiservices_database_model_contract_extract_DeprecatedContractExtractPeriodRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.contract.DeprecatedContractRealm.class)) {
                    pt_raldalix_multiservices_database_model_contract_DeprecatedContractRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.contract.DeprecatedContractPaymentMethodRealm.class)) {
                    pt_raldalix_multiservices_database_model_contract_DeprecatedContractPaymentMethodRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.consumption.ConsumptionStatusRealm.class)) {
                    pt_raldalix_multiservices_database_model_consumption_ConsumptionStatusRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.consumption.ConsumptionServiceRealm.class)) {
                    pt_raldalix_multiservices_database_model_consumption_ConsumptionServiceRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.consumption.ConsumptionMethodPaymentRealm.class)) {
                    pt_raldalix_multiservices_database_model_consumption_ConsumptionMethodPaymentRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.consumption.ConsumptionContractRealm.class)) {
                    pt_raldalix_multiservices_database_model_consumption_ConsumptionContractRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.app_update.AppUpdateSettingsRealm.class)) {
                    pt_raldalix_multiservices_database_model_app_update_AppUpdateSettingsRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementWitnessRealm.class)) {
                    pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementWitnessRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementVehicleRealm.class)) {
                    pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementVehicleRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementSketchRealm.class)) {
                    pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementSketchRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementSketchDrawingElementRealm.class)) {
                    pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementSketchDrawingElementRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementRealm.class)) {
                    pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementOccurenceLocationRealm.class)) {
                    pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementOccurenceLocationRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementInformationRealm.class)) {
                    pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementInformationRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementImageRealm.class)) {
                    pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementImageRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementDamagePictureRealm.class)) {
                    pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementDamagePictureRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.WalkthroughRealm.class)) {
                    pt_raldalix_multiservices_database_model_WalkthroughRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.ServiceTypeRealm.class)) {
                    pt_raldalix_multiservices_database_model_ServiceTypeRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.ServiceTypeMapFilterRealm.class)) {
                    pt_raldalix_multiservices_database_model_ServiceTypeMapFilterRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.ServiceTypeMapFilterFlagRealm.class)) {
                    pt_raldalix_multiservices_database_model_ServiceTypeMapFilterFlagRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.ServiceTypeCategoryRealm.class)) {
                    pt_raldalix_multiservices_database_model_ServiceTypeCategoryRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.ServiceSearchItemRealm.class)) {
                    pt_raldalix_multiservices_database_model_ServiceSearchItemRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.ServiceIconRealm.class)) {
                    pt_raldalix_multiservices_database_model_ServiceIconRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.ServiceBodyRealm.class)) {
                    pt_raldalix_multiservices_database_model_ServiceBodyRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.OnGoingServicesTutorialRealm.class)) {
                    pt_raldalix_multiservices_database_model_OnGoingServicesTutorialRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.NewsWalkthroughRealm.class)) {
                    pt_raldalix_multiservices_database_model_NewsWalkthroughRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.LocationRealm.class)) {
                    pt_raldalix_multiservices_database_model_LocationRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.LocalTodayAlertRealm.class)) {
                    pt_raldalix_multiservices_database_model_LocalTodayAlertRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.LocalSessionRealm.class)) {
                    pt_raldalix_multiservices_database_model_LocalSessionRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.LocalComplementAccountDataRealm.class)) {
                    pt_raldalix_multiservices_database_model_LocalComplementAccountDataRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.LanguageWarningRealm.class)) {
                    pt_raldalix_multiservices_database_model_LanguageWarningRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.KeywordRealm.class)) {
                    pt_raldalix_multiservices_database_model_KeywordRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.GeocodingAddressRealm.class)) {
                    pt_raldalix_multiservices_database_model_GeocodingAddressRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.GeoConsentsRealm.class)) {
                    pt_raldalix_multiservices_database_model_GeoConsentsRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.FirstChargeRealm.class)) {
                    pt_raldalix_multiservices_database_model_FirstChargeRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.FavoriteLocationRealm.class)) {
                    pt_raldalix_multiservices_database_model_FavoriteLocationRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.FavoriteEChargingWidgetAlert.class)) {
                    pt_raldalix_multiservices_database_model_FavoriteEChargingWidgetAlertRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.FavoriteEChargingRealm.class)) {
                    pt_raldalix_multiservices_database_model_FavoriteEChargingRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.FavoriteEChargingMarkerRealm.class)) {
                    pt_raldalix_multiservices_database_model_FavoriteEChargingMarkerRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.FavoriteCamerasRealm.class)) {
                    pt_raldalix_multiservices_database_model_FavoriteCamerasRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.FavoriteCameraWidgetAlert.class)) {
                    pt_raldalix_multiservices_database_model_FavoriteCameraWidgetAlertRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.DeprecatedSessionRealm.class)) {
                    pt_raldalix_multiservices_database_model_DeprecatedSessionRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.DeprecatedCountryRealm.class)) {
                    pt_raldalix_multiservices_database_model_DeprecatedCountryRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.DeprecatedAccountRealm.class)) {
                    pt_raldalix_multiservices_database_model_DeprecatedAccountRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.DefaultFavoriteServiceRealm.class)) {
                    pt_raldalix_multiservices_database_model_DefaultFavoriteServiceRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.CountryRealm.class)) {
                    pt_raldalix_multiservices_database_model_CountryRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.CopyRealm.class)) {
                    pt_raldalix_multiservices_database_model_CopyRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(pt.raldalix.multiservices.database.model.CampaignRealm.class)) {
                    pt_raldalix_multiservices_database_model_CampaignRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    // This can only be reached if the two chains list different classes. By then
                    // the first object has already been handed to its proxy, so the call fails
                    // after a partial write.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

}

package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmProxyMediator;
import java.util.List;

/**
 * This mediator lists the model classes of the default module. A model class works with
 * newInstance only if it has a matching branch in the chain below.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Builds the proxy instance for one model class of this module, bound to the given realm and
     * row. clazz must not be null, because the equals calls below dereference it. The result is
     * always a new proxy object; nothing is cached or reused between calls.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The proxy constructors below take no arguments, so the realm, row, column info,
        // default-value flag and excluded fields can reach a new proxy only through this context.
        // It must be filled before any proxy is constructed and emptied afterwards, which is why
        // construction sits inside the try and the clear sits in finally.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is set before checkClass and before the branch chain. If checkClass or a
            // cast throws, the finally block still clears what was set here. realm must be a
            // BaseRealm; any other type throws ClassCastException here, before any proxy exists.
            objectContext.set((BaseRealm) realm, row, columnInfo, acceptDefaultValue, excludeFields);
            // This check runs only after the context is populated. As a result, a rejection here
            // still passes through the clear in the finally block.
            checkClass(clazz);

            // Matching uses Class.equals, which is an exact match. A subclass of a model class, or
            // a proxy class, matches no branch and ends at the exception below. Because each class
            // can match only one branch, the order of the branches does not matter. A new model
            // class needs its own branch here, or it will also reach the exception.
            if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.lookup.DeprecatedTagLookupsRealm.class)) {
                // Each proxy class name is the model's fully qualified name with dots turned into
                // underscores, followed by "RealmProxy". For example,
                // pt.raldalix.multiservices.database.model.CountryRealm becomes
                // pt_raldalix_multiservices_database_model_CountryRealmRealmProxy. clazz.cast is a
                // checked cast, so a proxy that is not an instance of clazz throws
                // ClassCastException instead of returning a mistyped object.
                return clazz.cast(new pt_raldalix_multiservices_database_model_vehicles_lookup_DeprecatedTagLookupsRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.lookup.DeprecatedTagLookupRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_vehicles_lookup_DeprecatedTagLookupRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.VehicleFuelRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_vehicles_VehicleFuelRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.DeprecatedVehicleRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_vehicles_DeprecatedVehicleRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.DeprecatedVehicleModelRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_vehicles_DeprecatedVehicleModelRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.DeprecatedVehicleBrandRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_vehicles_DeprecatedVehicleBrandRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.DeprecatedServiceRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_vehicles_DeprecatedServiceRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.DeprecatedProfessionRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_vehicles_DeprecatedProfessionRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.DeprecatedInsuranceTypeRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_vehicles_DeprecatedInsuranceTypeRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.DeprecatedHouseHoldRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_vehicles_DeprecatedHouseHoldRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.DeprecatedAcademicQualificationRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_vehicles_DeprecatedAcademicQualificationRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.review.ReviewSettingsRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_review_ReviewSettingsRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.mobility.DeprecatedVVMServiceRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_mobility_DeprecatedVVMServiceRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.e_charching.CustomOptionsEChargingRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_e_charching_CustomOptionsEChargingRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.customer_care.DeprecatedServiceOrderTypeRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_customer_care_DeprecatedServiceOrderTypeRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.customer_care.DeprecatedServiceOrderStatusRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_customer_care_DeprecatedServiceOrderStatusRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.contract.extract.DeprecatedContractExtractTypeRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_contract_extract_DeprecatedContractExtractTypeRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.contract.extract.DeprecatedContractExtractPeriodRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_contract_extract_DeprecatedContractExtractPeriodRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.contract.DeprecatedContractRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_contract_DeprecatedContractRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.contract.DeprecatedContractPaymentMethodRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_contract_DeprecatedContractPaymentMethodRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.consumption.ConsumptionStatusRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_consumption_ConsumptionStatusRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.consumption.ConsumptionServiceRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_consumption_ConsumptionServiceRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.consumption.ConsumptionMethodPaymentRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_consumption_ConsumptionMethodPaymentRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.consumption.ConsumptionContractRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_consumption_ConsumptionContractRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.app_update.AppUpdateSettingsRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_app_update_AppUpdateSettingsRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementWitnessRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementWitnessRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementVehicleRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementVehicleRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementSketchRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementSketchRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementSketchDrawingElementRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementSketchDrawingElementRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementOccurenceLocationRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementOccurenceLocationRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementInformationRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementInformationRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementImageRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementImageRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementDamagePictureRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementDamagePictureRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.WalkthroughRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_WalkthroughRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.ServiceTypeRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_ServiceTypeRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.ServiceTypeMapFilterRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_ServiceTypeMapFilterRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.ServiceTypeMapFilterFlagRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_ServiceTypeMapFilterFlagRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.ServiceTypeCategoryRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_ServiceTypeCategoryRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.ServiceSearchItemRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_ServiceSearchItemRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.ServiceIconRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_ServiceIconRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.ServiceBodyRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_ServiceBodyRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.OnGoingServicesTutorialRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_OnGoingServicesTutorialRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.NewsWalkthroughRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_NewsWalkthroughRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.LocationRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_LocationRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.LocalTodayAlertRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_LocalTodayAlertRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.LocalSessionRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_LocalSessionRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.LocalComplementAccountDataRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_LocalComplementAccountDataRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.LanguageWarningRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_LanguageWarningRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.KeywordRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_KeywordRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.GeocodingAddressRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_GeocodingAddressRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.GeoConsentsRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_GeoConsentsRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.FirstChargeRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_FirstChargeRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.FavoriteLocationRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_FavoriteLocationRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.FavoriteEChargingWidgetAlert.class)) {
                // This model name does not end in "Realm", so its proxy name ends in a single
                // "RealmProxy": FavoriteEChargingWidgetAlert becomes
                // ..._FavoriteEChargingWidgetAlertRealmProxy. Keep this in mind when matching a
                // model name to its proxy name by hand.
                return clazz.cast(new pt_raldalix_multiservices_database_model_FavoriteEChargingWidgetAlertRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.FavoriteEChargingRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_FavoriteEChargingRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.FavoriteEChargingMarkerRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_FavoriteEChargingMarkerRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.FavoriteCamerasRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_FavoriteCamerasRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.FavoriteCameraWidgetAlert.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_FavoriteCameraWidgetAlertRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.DeprecatedSessionRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_DeprecatedSessionRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.DeprecatedCountryRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_DeprecatedCountryRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.DeprecatedAccountRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_DeprecatedAccountRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.DefaultFavoriteServiceRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_DefaultFavoriteServiceRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.CountryRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_CountryRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.CopyRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_CopyRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.CampaignRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_CampaignRealmRealmProxy());
            } else {
                // Any class with no branch above ends here. The exception comes from
                // getMissingProxyClassException and is thrown from inside the try, so the context
                // is still cleared.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // This runs on every exit: a normal return, a failed cast of realm at the set call, a
            // failure in checkClass, or the missing-proxy exception. Without it, the next
            // newInstance call could start with the realm, row and column info of an earlier
            // object still in the context.
            objectContext.clear();
        }
    }

}

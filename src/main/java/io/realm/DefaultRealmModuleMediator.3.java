package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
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
 * Package-private, so only code in io.realm can refer to this mediator by name. Every model class
 * it serves must be imported above and matched by a branch below.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns the column metadata for one model class by handing schemaInfo to that class's proxy.
     * Every branch passes the same schemaInfo unchanged, so each proxy reads its own entry from
     * the shared schema.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The class check runs before the equality chain. A null clazz that got past it would
        // throw NullPointerException at the first clazz.equals call.
        checkClass(clazz);

        // Each test is exact Class equality, which for Class objects is identity. A subclass of a
        // model class, or the same class from another class loader, matches no branch and falls
        // through to the final else. No two branches test the same class, so their order changes
        // only how many comparisons run, not which proxy is called.
        if (clazz.equals(DeprecatedTagLookupsRealm.class)) {
            // Proxy names join the model's package with underscores in place of dots, then the
            // simple class name, then "RealmProxy". For example,
            // vehicles.lookup.DeprecatedTagLookupsRealm maps to
            // ..._vehicles_lookup_DeprecatedTagLookupsRealmRealmProxy. A renamed or moved model
            // class needs its proxy reference here changed to match.
            return pt_raldalix_multiservices_database_model_vehicles_lookup_DeprecatedTagLookupsRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeprecatedTagLookupRealm.class)) {
            return pt_raldalix_multiservices_database_model_vehicles_lookup_DeprecatedTagLookupRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(VehicleFuelRealm.class)) {
            return pt_raldalix_multiservices_database_model_vehicles_VehicleFuelRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeprecatedVehicleRealm.class)) {
            return pt_raldalix_multiservices_database_model_vehicles_DeprecatedVehicleRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeprecatedVehicleModelRealm.class)) {
            return pt_raldalix_multiservices_database_model_vehicles_DeprecatedVehicleModelRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeprecatedVehicleBrandRealm.class)) {
            return pt_raldalix_multiservices_database_model_vehicles_DeprecatedVehicleBrandRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeprecatedServiceRealm.class)) {
            return pt_raldalix_multiservices_database_model_vehicles_DeprecatedServiceRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeprecatedProfessionRealm.class)) {
            return pt_raldalix_multiservices_database_model_vehicles_DeprecatedProfessionRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeprecatedInsuranceTypeRealm.class)) {
            return pt_raldalix_multiservices_database_model_vehicles_DeprecatedInsuranceTypeRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeprecatedHouseHoldRealm.class)) {
            return pt_raldalix_multiservices_database_model_vehicles_DeprecatedHouseHoldRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeprecatedAcademicQualificationRealm.class)) {
            return pt_raldalix_multiservices_database_model_vehicles_DeprecatedAcademicQualificationRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ReviewSettingsRealm.class)) {
            return pt_raldalix_multiservices_database_model_review_ReviewSettingsRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeprecatedVVMServiceRealm.class)) {
            return pt_raldalix_multiservices_database_model_mobility_DeprecatedVVMServiceRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CustomOptionsEChargingRealm.class)) {
            // The package segment e_charching is copied exactly as it appears in the import. Its
            // spelling has to match the model's package or the proxy reference will not resolve.
            return pt_raldalix_multiservices_database_model_e_charching_CustomOptionsEChargingRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeprecatedServiceOrderTypeRealm.class)) {
            return pt_raldalix_multiservices_database_model_customer_care_DeprecatedServiceOrderTypeRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeprecatedServiceOrderStatusRealm.class)) {
            return pt_raldalix_multiservices_database_model_customer_care_DeprecatedServiceOrderStatusRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeprecatedContractExtractTypeRealm.class)) {
            return pt_raldalix_multiservices_database_model_contract_extract_DeprecatedContractExtractTypeRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeprecatedContractExtractPeriodRealm.class)) {
            return pt_raldalix_multiservices_database_model_contract_extract_DeprecatedContractExtractPeriodRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeprecatedContractRealm.class)) {
            return pt_raldalix_multiservices_database_model_contract_DeprecatedContractRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeprecatedContractPaymentMethodRealm.class)) {
            return pt_raldalix_multiservices_database_model_contract_DeprecatedContractPaymentMethodRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ConsumptionStatusRealm.class)) {
            return pt_raldalix_multiservices_database_model_consumption_ConsumptionStatusRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ConsumptionServiceRealm.class)) {
            return pt_raldalix_multiservices_database_model_consumption_ConsumptionServiceRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ConsumptionMethodPaymentRealm.class)) {
            return pt_raldalix_multiservices_database_model_consumption_ConsumptionMethodPaymentRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ConsumptionContractRealm.class)) {
            return pt_raldalix_multiservices_database_model_consumption_ConsumptionContractRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AppUpdateSettingsRealm.class)) {
            return pt_raldalix_multiservices_database_model_app_update_AppUpdateSettingsRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AccidentStatementWitnessRealm.class)) {
            return pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementWitnessRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AccidentStatementVehicleRealm.class)) {
            return pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementVehicleRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AccidentStatementSketchRealm.class)) {
            return pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementSketchRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AccidentStatementSketchDrawingElementRealm.class)) {
            return pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementSketchDrawingElementRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AccidentStatementRealm.class)) {
            return pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AccidentStatementOccurenceLocationRealm.class)) {
            return pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementOccurenceLocationRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AccidentStatementInformationRealm.class)) {
            return pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementInformationRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AccidentStatementImageRealm.class)) {
            return pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementImageRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AccidentStatementDamagePictureRealm.class)) {
            return pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementDamagePictureRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(WalkthroughRealm.class)) {
            return pt_raldalix_multiservices_database_model_WalkthroughRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ServiceTypeRealm.class)) {
            return pt_raldalix_multiservices_database_model_ServiceTypeRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ServiceTypeMapFilterRealm.class)) {
            return pt_raldalix_multiservices_database_model_ServiceTypeMapFilterRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ServiceTypeMapFilterFlagRealm.class)) {
            return pt_raldalix_multiservices_database_model_ServiceTypeMapFilterFlagRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ServiceTypeCategoryRealm.class)) {
            return pt_raldalix_multiservices_database_model_ServiceTypeCategoryRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ServiceSearchItemRealm.class)) {
            return pt_raldalix_multiservices_database_model_ServiceSearchItemRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ServiceIconRealm.class)) {
            return pt_raldalix_multiservices_database_model_ServiceIconRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ServiceBodyRealm.class)) {
            return pt_raldalix_multiservices_database_model_ServiceBodyRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OnGoingServicesTutorialRealm.class)) {
            return pt_raldalix_multiservices_database_model_OnGoingServicesTutorialRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(NewsWalkthroughRealm.class)) {
            return pt_raldalix_multiservices_database_model_NewsWalkthroughRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LocationRealm.class)) {
            return pt_raldalix_multiservices_database_model_LocationRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LocalTodayAlertRealm.class)) {
            return pt_raldalix_multiservices_database_model_LocalTodayAlertRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LocalSessionRealm.class)) {
            return pt_raldalix_multiservices_database_model_LocalSessionRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LocalComplementAccountDataRealm.class)) {
            return pt_raldalix_multiservices_database_model_LocalComplementAccountDataRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LanguageWarningRealm.class)) {
            return pt_raldalix_multiservices_database_model_LanguageWarningRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(KeywordRealm.class)) {
            return pt_raldalix_multiservices_database_model_KeywordRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GeocodingAddressRealm.class)) {
            return pt_raldalix_multiservices_database_model_GeocodingAddressRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GeoConsentsRealm.class)) {
            return pt_raldalix_multiservices_database_model_GeoConsentsRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FirstChargeRealm.class)) {
            return pt_raldalix_multiservices_database_model_FirstChargeRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FavoriteLocationRealm.class)) {
            return pt_raldalix_multiservices_database_model_FavoriteLocationRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FavoriteEChargingWidgetAlert.class)) {
            return pt_raldalix_multiservices_database_model_FavoriteEChargingWidgetAlertRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FavoriteEChargingRealm.class)) {
            return pt_raldalix_multiservices_database_model_FavoriteEChargingRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FavoriteEChargingMarkerRealm.class)) {
            return pt_raldalix_multiservices_database_model_FavoriteEChargingMarkerRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FavoriteCamerasRealm.class)) {
            return pt_raldalix_multiservices_database_model_FavoriteCamerasRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FavoriteCameraWidgetAlert.class)) {
            return pt_raldalix_multiservices_database_model_FavoriteCameraWidgetAlertRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeprecatedSessionRealm.class)) {
            return pt_raldalix_multiservices_database_model_DeprecatedSessionRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeprecatedCountryRealm.class)) {
            return pt_raldalix_multiservices_database_model_DeprecatedCountryRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeprecatedAccountRealm.class)) {
            return pt_raldalix_multiservices_database_model_DeprecatedAccountRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DefaultFavoriteServiceRealm.class)) {
            return pt_raldalix_multiservices_database_model_DefaultFavoriteServiceRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CountryRealm.class)) {
            return pt_raldalix_multiservices_database_model_CountryRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CopyRealm.class)) {
            return pt_raldalix_multiservices_database_model_CopyRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CampaignRealm.class)) {
            return pt_raldalix_multiservices_database_model_CampaignRealmRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // getMissingProxyClassException returns the exception instead of throwing it. The
            // throw on this line is what ends the call, so the method never returns null.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

}

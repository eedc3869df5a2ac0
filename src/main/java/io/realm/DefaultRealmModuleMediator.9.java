package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;

/**
 * Maps each model class in this Realm module to its schema facts. This part answers only whether a
 * class is embedded. Every branch is an exact class match, so the class set here has to stay in
 * step with the module's model classes.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Reports whether Realm must treat the given model as embedded. An embedded object cannot
     * exist on its own and belongs to a single parent object. Every class listed below answers
     * false, so all of them are standalone objects that can be stored and queried directly. A null
     * argument throws NullPointerException at the first equals call, before any branch runs.
     */
    @Override
    public <E extends io.realm.RealmModel> boolean isEmbedded(Class<E> clazz) {

        // Class.equals is an identity comparison, so only the exact model class matches. A
        // subclass of a listed model falls through every branch and reaches the throw at the end.
        // Each class appears once, and every branch returns the same value, so the order of these
        // checks does not change any result.
        if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.lookup.DeprecatedTagLookupsRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.lookup.DeprecatedTagLookupRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.VehicleFuelRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.DeprecatedVehicleRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.DeprecatedVehicleModelRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.DeprecatedVehicleBrandRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.DeprecatedServiceRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.DeprecatedProfessionRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.DeprecatedInsuranceTypeRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.DeprecatedHouseHoldRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.DeprecatedAcademicQualificationRealm.class)) {
            return false;
        }
        // The model packages are grouped here only for reading. The lookup does not depend on the
        // package, only on the exact class object.
        if (clazz.equals(pt.raldalix.multiservices.database.model.review.ReviewSettingsRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.mobility.DeprecatedVVMServiceRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.e_charching.CustomOptionsEChargingRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.customer_care.DeprecatedServiceOrderTypeRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.customer_care.DeprecatedServiceOrderStatusRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.contract.extract.DeprecatedContractExtractTypeRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.contract.extract.DeprecatedContractExtractPeriodRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.contract.DeprecatedContractRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.contract.DeprecatedContractPaymentMethodRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.consumption.ConsumptionStatusRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.consumption.ConsumptionServiceRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.consumption.ConsumptionMethodPaymentRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.consumption.ConsumptionContractRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.app_update.AppUpdateSettingsRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementWitnessRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementVehicleRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementSketchRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementSketchDrawingElementRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementOccurenceLocationRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementInformationRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementImageRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementDamagePictureRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.WalkthroughRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.ServiceTypeRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.ServiceTypeMapFilterRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.ServiceTypeMapFilterFlagRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.ServiceTypeCategoryRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.ServiceSearchItemRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.ServiceIconRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.ServiceBodyRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.OnGoingServicesTutorialRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.NewsWalkthroughRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.LocationRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.LocalTodayAlertRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.LocalSessionRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.LocalComplementAccountDataRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.LanguageWarningRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.KeywordRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.GeocodingAddressRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.GeoConsentsRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.FirstChargeRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.FavoriteLocationRealm.class)) {
            return false;
        }
        // Widget alert classes are registered the same way as the ones named with a Realm suffix.
        // Dropping any branch makes that class fail at the throw instead of answering false.
        if (clazz.equals(pt.raldalix.multiservices.database.model.FavoriteEChargingWidgetAlert.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.FavoriteEChargingRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.FavoriteEChargingMarkerRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.FavoriteCamerasRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.FavoriteCameraWidgetAlert.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.DeprecatedSessionRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.DeprecatedCountryRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.DeprecatedAccountRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.DefaultFavoriteServiceRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.CountryRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.CopyRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.CampaignRealm.class)) {
            return false;
        }
        // Any class not listed above is not part of this module. The call builds the exception
        // that is thrown, and the method never returns a default value. When a model class is
        // added to or removed from the schema, its branch has to be added or removed here as well.
        // Otherwise schema setup fails for that class with this exception.
        throw RealmProxyMediator.getMissingProxyClassException(clazz);
    }

}

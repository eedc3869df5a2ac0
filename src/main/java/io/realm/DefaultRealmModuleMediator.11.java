package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;
import java.util.Set;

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
 * Realm reads this annotation when grouping model classes into a module. Every model class
 * imported above has its own branch in updateEmbeddedObject, so adding or moving a model class
 * means editing the branch list and its name string by hand.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Static and final, so every mediator instance shares this one set. getModelClasses returns
     * this reference rather than a fresh set on each call, so any change a caller makes to it is
     * seen by every later caller unless the set itself refuses changes.
     */
    private static final Set<Class<? extends RealmModel>> modelClasses;

    /**
     * This method never returns normally. Every path ends in a throw, either from one of the 66
     * class-specific branches or from the final else. A null managedObject fails at getClass()
     * with a NullPointerException before any branch is tried.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The managed object is a generated proxy, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) managedObject.getClass().getSuperclass();

        // Every known model class is rejected by name; anything else has no proxy class
        if (clazz.equals(DeprecatedTagLookupsRealm.class)) {
            // The clazz is never null here, because an object's runtime class is never an
            // interface or Object itself, so getSuperclass() always yields a class. Matching uses
            // equals on the exact class, so a subclass of a listed model does not take that
            // model's branch. Order only changes how many comparisons run, not which branch wins,
            // since each class appears once. For example, a managed DeprecatedTagLookupsRealm has
            // a proxy whose superclass is DeprecatedTagLookupsRealm, so this first branch matches.
            // The string passed to k is then that class's fully qualified name, the same text
            // clazz.getName() would give.
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.vehicles.lookup.DeprecatedTagLookupsRealm");
        } else if (clazz.equals(DeprecatedTagLookupRealm.class)) {
            // Each literal below repeats its class's package and simple name exactly. It is not
            // derived from clazz, so renaming or moving a model class leaves the old text here
            // until it is updated.
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.vehicles.lookup.DeprecatedTagLookupRealm");
        } else if (clazz.equals(VehicleFuelRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.vehicles.VehicleFuelRealm");
        } else if (clazz.equals(DeprecatedVehicleRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.vehicles.DeprecatedVehicleRealm");
        } else if (clazz.equals(DeprecatedVehicleModelRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.vehicles.DeprecatedVehicleModelRealm");
        } else if (clazz.equals(DeprecatedVehicleBrandRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.vehicles.DeprecatedVehicleBrandRealm");
        } else if (clazz.equals(DeprecatedServiceRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.vehicles.DeprecatedServiceRealm");
        } else if (clazz.equals(DeprecatedProfessionRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.vehicles.DeprecatedProfessionRealm");
        } else if (clazz.equals(DeprecatedInsuranceTypeRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.vehicles.DeprecatedInsuranceTypeRealm");
        } else if (clazz.equals(DeprecatedHouseHoldRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.vehicles.DeprecatedHouseHoldRealm");
        } else if (clazz.equals(DeprecatedAcademicQualificationRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.vehicles.DeprecatedAcademicQualificationRealm");
        } else if (clazz.equals(ReviewSettingsRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.review.ReviewSettingsRealm");
        } else if (clazz.equals(DeprecatedVVMServiceRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.mobility.DeprecatedVVMServiceRealm");
        } else if (clazz.equals(CustomOptionsEChargingRealm.class)) {
            // The package segment is spelled e_charching, the same way as in the import above. The
            // literal has to match that package name as written, not a corrected spelling.
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.e_charching.CustomOptionsEChargingRealm");
        } else if (clazz.equals(DeprecatedServiceOrderTypeRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.customer_care.DeprecatedServiceOrderTypeRealm");
        } else if (clazz.equals(DeprecatedServiceOrderStatusRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.customer_care.DeprecatedServiceOrderStatusRealm");
        } else if (clazz.equals(DeprecatedContractExtractTypeRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.contract.extract.DeprecatedContractExtractTypeRealm");
        } else if (clazz.equals(DeprecatedContractExtractPeriodRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.contract.extract.DeprecatedContractExtractPeriodRealm");
        } else if (clazz.equals(DeprecatedContractRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.contract.DeprecatedContractRealm");
        } else if (clazz.equals(DeprecatedContractPaymentMethodRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.contract.DeprecatedContractPaymentMethodRealm");
        } else if (clazz.equals(ConsumptionStatusRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.consumption.ConsumptionStatusRealm");
        } else if (clazz.equals(ConsumptionServiceRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.consumption.ConsumptionServiceRealm");
        } else if (clazz.equals(ConsumptionMethodPaymentRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.consumption.ConsumptionMethodPaymentRealm");
        } else if (clazz.equals(ConsumptionContractRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.consumption.ConsumptionContractRealm");
        } else if (clazz.equals(AppUpdateSettingsRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.app_update.AppUpdateSettingsRealm");
        } else if (clazz.equals(AccidentStatementWitnessRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementWitnessRealm");
        } else if (clazz.equals(AccidentStatementVehicleRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementVehicleRealm");
        } else if (clazz.equals(AccidentStatementSketchRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementSketchRealm");
        } else if (clazz.equals(AccidentStatementSketchDrawingElementRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementSketchDrawingElementRealm");
        } else if (clazz.equals(AccidentStatementRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementRealm");
        } else if (clazz.equals(AccidentStatementOccurenceLocationRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementOccurenceLocationRealm");
        } else if (clazz.equals(AccidentStatementInformationRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementInformationRealm");
        } else if (clazz.equals(AccidentStatementImageRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementImageRealm");
        } else if (clazz.equals(AccidentStatementDamagePictureRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementDamagePictureRealm");
        } else if (clazz.equals(WalkthroughRealm.class)) {
            // From here to the end of the chain, the classes sit directly in the database.model
            // package, with no sub-package in the literal.
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.WalkthroughRealm");
        } else if (clazz.equals(ServiceTypeRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.ServiceTypeRealm");
        } else if (clazz.equals(ServiceTypeMapFilterRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.ServiceTypeMapFilterRealm");
        } else if (clazz.equals(ServiceTypeMapFilterFlagRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.ServiceTypeMapFilterFlagRealm");
        } else if (clazz.equals(ServiceTypeCategoryRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.ServiceTypeCategoryRealm");
        } else if (clazz.equals(ServiceSearchItemRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.ServiceSearchItemRealm");
        } else if (clazz.equals(ServiceIconRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.ServiceIconRealm");
        } else if (clazz.equals(ServiceBodyRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.ServiceBodyRealm");
        } else if (clazz.equals(OnGoingServicesTutorialRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.OnGoingServicesTutorialRealm");
        } else if (clazz.equals(NewsWalkthroughRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.NewsWalkthroughRealm");
        } else if (clazz.equals(LocationRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.LocationRealm");
        } else if (clazz.equals(LocalTodayAlertRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.LocalTodayAlertRealm");
        } else if (clazz.equals(LocalSessionRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.LocalSessionRealm");
        } else if (clazz.equals(LocalComplementAccountDataRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.LocalComplementAccountDataRealm");
        } else if (clazz.equals(LanguageWarningRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.LanguageWarningRealm");
        } else if (clazz.equals(KeywordRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.KeywordRealm");
        } else if (clazz.equals(GeocodingAddressRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.GeocodingAddressRealm");
        } else if (clazz.equals(GeoConsentsRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.GeoConsentsRealm");
        } else if (clazz.equals(FirstChargeRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.FirstChargeRealm");
        } else if (clazz.equals(FavoriteLocationRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.FavoriteLocationRealm");
        } else if (clazz.equals(FavoriteEChargingWidgetAlert.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.FavoriteEChargingWidgetAlert");
        } else if (clazz.equals(FavoriteEChargingRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.FavoriteEChargingRealm");
        } else if (clazz.equals(FavoriteEChargingMarkerRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.FavoriteEChargingMarkerRealm");
        } else if (clazz.equals(FavoriteCamerasRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.FavoriteCamerasRealm");
        } else if (clazz.equals(FavoriteCameraWidgetAlert.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.FavoriteCameraWidgetAlert");
        } else if (clazz.equals(DeprecatedSessionRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.DeprecatedSessionRealm");
        } else if (clazz.equals(DeprecatedCountryRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.DeprecatedCountryRealm");
        } else if (clazz.equals(DeprecatedAccountRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.DeprecatedAccountRealm");
        } else if (clazz.equals(DefaultFavoriteServiceRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.DefaultFavoriteServiceRealm");
        } else if (clazz.equals(CountryRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.CountryRealm");
        } else if (clazz.equals(CopyRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.CopyRealm");
        } else if (clazz.equals(CampaignRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.CampaignRealm");
        } else {
            // This branch is reached only after all 66 comparisons fail. That covers a model class
            // that has no branch above. It also covers a managedObject that is an instance of the
            // model class rather than of a proxy; its superclass is then the model's own parent,
            // often Object, and that is what gets passed here. A newly added model class without
            // its own branch ends up here with the generic missing-proxy exception instead of k
            // with its name.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the shared static set described above, not a copy.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return modelClasses;
    }

    /**
     * Returns true unconditionally. The answer does not depend on the realm, the configuration or
     * which model classes are registered.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

}

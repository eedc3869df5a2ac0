package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;
import java.util.Collections;
import java.util.HashSet;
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

@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    // Model classes registered with this module
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    static {
        // The initial capacity of 66 equals the number of add calls below. With HashSet's default
        // load factor of 0.75, a requested capacity of 66 rounds up to a table of 128 buckets with
        // a resize threshold of 96, so all 66 entries fit without rehashing. If more classes are
        // added, keep this number in step with the count so the sizing stays meaningful. Going
        // past 96 entries would only cost one resize, not break anything.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<>(66);
        // The order of these add calls carries no meaning, because a HashSet keeps no insertion
        // order. Listing the same class twice is silently ignored, which would leave the set
        // smaller than the capacity above suggests. Each entry needs a matching import at the top
        // of the file, or the file will not compile.
        modelClasses.add(DeprecatedTagLookupsRealm.class);
        modelClasses.add(DeprecatedTagLookupRealm.class);
        modelClasses.add(VehicleFuelRealm.class);
        modelClasses.add(DeprecatedVehicleRealm.class);
        modelClasses.add(DeprecatedVehicleModelRealm.class);
        modelClasses.add(DeprecatedVehicleBrandRealm.class);
        modelClasses.add(DeprecatedServiceRealm.class);
        modelClasses.add(DeprecatedProfessionRealm.class);
        modelClasses.add(DeprecatedInsuranceTypeRealm.class);
        modelClasses.add(DeprecatedHouseHoldRealm.class);
        modelClasses.add(DeprecatedAcademicQualificationRealm.class);
        modelClasses.add(ReviewSettingsRealm.class);
        modelClasses.add(DeprecatedVVMServiceRealm.class);
        modelClasses.add(CustomOptionsEChargingRealm.class);
        modelClasses.add(DeprecatedServiceOrderTypeRealm.class);
        modelClasses.add(DeprecatedServiceOrderStatusRealm.class);
        modelClasses.add(DeprecatedContractExtractTypeRealm.class);
        modelClasses.add(DeprecatedContractExtractPeriodRealm.class);
        modelClasses.add(DeprecatedContractRealm.class);
        modelClasses.add(DeprecatedContractPaymentMethodRealm.class);
        modelClasses.add(ConsumptionStatusRealm.class);
        modelClasses.add(ConsumptionServiceRealm.class);
        modelClasses.add(ConsumptionMethodPaymentRealm.class);
        modelClasses.add(ConsumptionContractRealm.class);
        modelClasses.add(AppUpdateSettingsRealm.class);
        modelClasses.add(AccidentStatementWitnessRealm.class);
        modelClasses.add(AccidentStatementVehicleRealm.class);
        modelClasses.add(AccidentStatementSketchRealm.class);
        modelClasses.add(AccidentStatementSketchDrawingElementRealm.class);
        modelClasses.add(AccidentStatementRealm.class);
        modelClasses.add(AccidentStatementOccurenceLocationRealm.class);
        modelClasses.add(AccidentStatementInformationRealm.class);
        modelClasses.add(AccidentStatementImageRealm.class);
        modelClasses.add(AccidentStatementDamagePictureRealm.class);
        modelClasses.add(WalkthroughRealm.class);
        modelClasses.add(ServiceTypeRealm.class);
        modelClasses.add(ServiceTypeMapFilterRealm.class);
        modelClasses.add(ServiceTypeMapFilterFlagRealm.class);
        modelClasses.add(ServiceTypeCategoryRealm.class);
        modelClasses.add(ServiceSearchItemRealm.class);
        modelClasses.add(ServiceIconRealm.class);
        modelClasses.add(ServiceBodyRealm.class);
        modelClasses.add(OnGoingServicesTutorialRealm.class);
        modelClasses.add(NewsWalkthroughRealm.class);
        modelClasses.add(LocationRealm.class);
        modelClasses.add(LocalTodayAlertRealm.class);
        modelClasses.add(LocalSessionRealm.class);
        modelClasses.add(LocalComplementAccountDataRealm.class);
        modelClasses.add(LanguageWarningRealm.class);
        modelClasses.add(KeywordRealm.class);
        modelClasses.add(GeocodingAddressRealm.class);
        modelClasses.add(GeoConsentsRealm.class);
        modelClasses.add(FirstChargeRealm.class);
        modelClasses.add(FavoriteLocationRealm.class);
        modelClasses.add(FavoriteEChargingWidgetAlert.class);
        modelClasses.add(FavoriteEChargingRealm.class);
        modelClasses.add(FavoriteEChargingMarkerRealm.class);
        modelClasses.add(FavoriteCamerasRealm.class);
        modelClasses.add(FavoriteCameraWidgetAlert.class);
        modelClasses.add(DeprecatedSessionRealm.class);
        modelClasses.add(DeprecatedCountryRealm.class);
        modelClasses.add(DeprecatedAccountRealm.class);
        modelClasses.add(DefaultFavoriteServiceRealm.class);
        modelClasses.add(CountryRealm.class);
        modelClasses.add(CopyRealm.class);
        modelClasses.add(CampaignRealm.class);
        // MODEL_CLASSES is only ever assigned this unmodifiable view, and the backing set never
        // leaves this block, so the registered classes cannot change after class initialisation.
        // Any later add or remove on MODEL_CLASSES throws UnsupportedOperationException. New model
        // classes therefore have to be listed in this static block, before this assignment runs.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }
}

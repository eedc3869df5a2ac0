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
 * This mediator covers 66 model classes from the database.model packages. The class is
 * package-private, so only code in io.realm can name it. m and o each keep their own hard-coded
 * list. A model added to or dropped from the module has to be edited in both methods and in the
 * imports, or the two lists drift further apart than they already do.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    // Maps a model class of this module to its simple class name.
    @Override
    public String m(Class<? extends RealmModel> clazz) {
        // This runs before any comparison, so whatever it rejects never reaches the tests below.
        // If clazz is null and this call returns normally, the first clazz.equals throws
        // NullPointerException.
        checkClass(clazz);

        // Matching uses equals, so only the exact class is accepted. A subclass of a listed model
        // fails every test and ends at the throw below. Each class is tested once, so the order of
        // the tests never changes a result. The names are string literals, not
        // clazz.getSimpleName(). Renaming a model class therefore leaves the returned text
        // unchanged until the literal is edited to match. m(VehicleFuelRealm.class) yields
        // "VehicleFuelRealm" only because the literal and the class are spelled alike.
        if (clazz.equals(DeprecatedTagLookupsRealm.class)) {
            return "DeprecatedTagLookupsRealm";
        }
        if (clazz.equals(DeprecatedTagLookupRealm.class)) {
            return "DeprecatedTagLookupRealm";
        }
        if (clazz.equals(VehicleFuelRealm.class)) {
            return "VehicleFuelRealm";
        }
        if (clazz.equals(DeprecatedVehicleRealm.class)) {
            return "DeprecatedVehicleRealm";
        }
        if (clazz.equals(DeprecatedVehicleModelRealm.class)) {
            return "DeprecatedVehicleModelRealm";
        }
        if (clazz.equals(DeprecatedVehicleBrandRealm.class)) {
            return "DeprecatedVehicleBrandRealm";
        }
        if (clazz.equals(DeprecatedServiceRealm.class)) {
            return "DeprecatedServiceRealm";
        }
        if (clazz.equals(DeprecatedProfessionRealm.class)) {
            return "DeprecatedProfessionRealm";
        }
        if (clazz.equals(DeprecatedInsuranceTypeRealm.class)) {
            return "DeprecatedInsuranceTypeRealm";
        }
        if (clazz.equals(DeprecatedHouseHoldRealm.class)) {
            return "DeprecatedHouseHoldRealm";
        }
        if (clazz.equals(DeprecatedAcademicQualificationRealm.class)) {
            return "DeprecatedAcademicQualificationRealm";
        }
        if (clazz.equals(ReviewSettingsRealm.class)) {
            return "ReviewSettingsRealm";
        }
        if (clazz.equals(DeprecatedVVMServiceRealm.class)) {
            return "DeprecatedVVMServiceRealm";
        }
        if (clazz.equals(CustomOptionsEChargingRealm.class)) {
            return "CustomOptionsEChargingRealm";
        }
        if (clazz.equals(DeprecatedServiceOrderTypeRealm.class)) {
            return "DeprecatedServiceOrderTypeRealm";
        }
        if (clazz.equals(DeprecatedServiceOrderStatusRealm.class)) {
            return "DeprecatedServiceOrderStatusRealm";
        }
        if (clazz.equals(DeprecatedContractExtractTypeRealm.class)) {
            return "DeprecatedContractExtractTypeRealm";
        }
        if (clazz.equals(DeprecatedContractExtractPeriodRealm.class)) {
            return "DeprecatedContractExtractPeriodRealm";
        }
        if (clazz.equals(DeprecatedContractRealm.class)) {
            return "DeprecatedContractRealm";
        }
        if (clazz.equals(DeprecatedContractPaymentMethodRealm.class)) {
            return "DeprecatedContractPaymentMethodRealm";
        }
        // m names the four Consumption classes starting here, but o has no test for any of them. A
        // Consumption class therefore gets a name from m and false from o.
        if (clazz.equals(ConsumptionStatusRealm.class)) {
            return "ConsumptionStatusRealm";
        }
        if (clazz.equals(ConsumptionServiceRealm.class)) {
            return "ConsumptionServiceRealm";
        }
        if (clazz.equals(ConsumptionMethodPaymentRealm.class)) {
            return "ConsumptionMethodPaymentRealm";
        }
        if (clazz.equals(ConsumptionContractRealm.class)) {
            return "ConsumptionContractRealm";
        }
        if (clazz.equals(AppUpdateSettingsRealm.class)) {
            return "AppUpdateSettingsRealm";
        }
        if (clazz.equals(AccidentStatementWitnessRealm.class)) {
            return "AccidentStatementWitnessRealm";
        }
        if (clazz.equals(AccidentStatementVehicleRealm.class)) {
            return "AccidentStatementVehicleRealm";
        }
        if (clazz.equals(AccidentStatementSketchRealm.class)) {
            return "AccidentStatementSketchRealm";
        }
        if (clazz.equals(AccidentStatementSketchDrawingElementRealm.class)) {
            return "AccidentStatementSketchDrawingElementRealm";
        }
        if (clazz.equals(AccidentStatementRealm.class)) {
            return "AccidentStatementRealm";
        }
        if (clazz.equals(AccidentStatementOccurenceLocationRealm.class)) {
            return "AccidentStatementOccurenceLocationRealm";
        }
        if (clazz.equals(AccidentStatementInformationRealm.class)) {
            return "AccidentStatementInformationRealm";
        }
        if (clazz.equals(AccidentStatementImageRealm.class)) {
            return "AccidentStatementImageRealm";
        }
        if (clazz.equals(AccidentStatementDamagePictureRealm.class)) {
            return "AccidentStatementDamagePictureRealm";
        }
        if (clazz.equals(WalkthroughRealm.class)) {
            return "WalkthroughRealm";
        }
        if (clazz.equals(ServiceTypeRealm.class)) {
            return "ServiceTypeRealm";
        }
        if (clazz.equals(ServiceTypeMapFilterRealm.class)) {
            return "ServiceTypeMapFilterRealm";
        }
        if (clazz.equals(ServiceTypeMapFilterFlagRealm.class)) {
            return "ServiceTypeMapFilterFlagRealm";
        }
        if (clazz.equals(ServiceTypeCategoryRealm.class)) {
            return "ServiceTypeCategoryRealm";
        }
        if (clazz.equals(ServiceSearchItemRealm.class)) {
            return "ServiceSearchItemRealm";
        }
        if (clazz.equals(ServiceIconRealm.class)) {
            return "ServiceIconRealm";
        }
        // ServiceBodyRealm is named here but has no test in o, unlike the other Service classes
        // around it.
        if (clazz.equals(ServiceBodyRealm.class)) {
            return "ServiceBodyRealm";
        }
        if (clazz.equals(OnGoingServicesTutorialRealm.class)) {
            return "OnGoingServicesTutorialRealm";
        }
        if (clazz.equals(NewsWalkthroughRealm.class)) {
            return "NewsWalkthroughRealm";
        }
        if (clazz.equals(LocationRealm.class)) {
            return "LocationRealm";
        }
        if (clazz.equals(LocalTodayAlertRealm.class)) {
            return "LocalTodayAlertRealm";
        }
        if (clazz.equals(LocalSessionRealm.class)) {
            return "LocalSessionRealm";
        }
        if (clazz.equals(LocalComplementAccountDataRealm.class)) {
            return "LocalComplementAccountDataRealm";
        }
        if (clazz.equals(LanguageWarningRealm.class)) {
            return "LanguageWarningRealm";
        }
        if (clazz.equals(KeywordRealm.class)) {
            return "KeywordRealm";
        }
        if (clazz.equals(GeocodingAddressRealm.class)) {
            return "GeocodingAddressRealm";
        }
        if (clazz.equals(GeoConsentsRealm.class)) {
            return "GeoConsentsRealm";
        }
        if (clazz.equals(FirstChargeRealm.class)) {
            return "FirstChargeRealm";
        }
        if (clazz.equals(FavoriteLocationRealm.class)) {
            return "FavoriteLocationRealm";
        }
        if (clazz.equals(FavoriteEChargingWidgetAlert.class)) {
            return "FavoriteEChargingWidgetAlert";
        }
        if (clazz.equals(FavoriteEChargingRealm.class)) {
            return "FavoriteEChargingRealm";
        }
        if (clazz.equals(FavoriteEChargingMarkerRealm.class)) {
            return "FavoriteEChargingMarkerRealm";
        }
        if (clazz.equals(FavoriteCamerasRealm.class)) {
            return "FavoriteCamerasRealm";
        }
        if (clazz.equals(FavoriteCameraWidgetAlert.class)) {
            return "FavoriteCameraWidgetAlert";
        }
        if (clazz.equals(DeprecatedSessionRealm.class)) {
            return "DeprecatedSessionRealm";
        }
        if (clazz.equals(DeprecatedCountryRealm.class)) {
            return "DeprecatedCountryRealm";
        }
        if (clazz.equals(DeprecatedAccountRealm.class)) {
            return "DeprecatedAccountRealm";
        }
        if (clazz.equals(DefaultFavoriteServiceRealm.class)) {
            return "DefaultFavoriteServiceRealm";
        }
        if (clazz.equals(CountryRealm.class)) {
            return "CountryRealm";
        }
        if (clazz.equals(CopyRealm.class)) {
            return "CopyRealm";
        }
        if (clazz.equals(CampaignRealm.class)) {
            return "CampaignRealm";
        }
        // Any class not matched above ends here, so m never returns null. m declares no checked
        // exception, so the Throwable that getMissingProxyClassException returns must be unchecked
        // for this throw to compile.
        throw getMissingProxyClassException(clazz);
    }

    // True when the given class is one of the listed model classes or derives from one.
    @Override
    public boolean o(Class<? extends RealmModel> clazz) {
        // This list covers 55 of the 66 classes that m names. DeprecatedTagLookupsRealm,
        // DeprecatedTagLookupRealm, DeprecatedServiceRealm, DeprecatedVVMServiceRealm,
        // DeprecatedContractExtractTypeRealm, DeprecatedContractPaymentMethodRealm,
        // ServiceBodyRealm and the four Consumption classes have no test here. o therefore returns
        // false for them, even though m accepts them. No checkClass call comes first, so a class
        // outside the module gives false rather than an exception. isAssignableFrom also matches
        // subclasses: o returns true for a subclass of VehicleFuelRealm, although m throws for it.
        // A null clazz throws NullPointerException from the first isAssignableFrom call. The
        // operands have no side effects, so their order only affects how soon a true ends the
        // scan.
        return VehicleFuelRealm.class.isAssignableFrom(clazz)
                || DeprecatedVehicleRealm.class.isAssignableFrom(clazz)
                || DeprecatedVehicleModelRealm.class.isAssignableFrom(clazz)
                || DeprecatedVehicleBrandRealm.class.isAssignableFrom(clazz)
                || DeprecatedProfessionRealm.class.isAssignableFrom(clazz)
                || DeprecatedInsuranceTypeRealm.class.isAssignableFrom(clazz)
                || DeprecatedHouseHoldRealm.class.isAssignableFrom(clazz)
                || DeprecatedAcademicQualificationRealm.class.isAssignableFrom(clazz)
                || ReviewSettingsRealm.class.isAssignableFrom(clazz)
                || CustomOptionsEChargingRealm.class.isAssignableFrom(clazz)
                || DeprecatedServiceOrderTypeRealm.class.isAssignableFrom(clazz)
                || DeprecatedServiceOrderStatusRealm.class.isAssignableFrom(clazz)
                || DeprecatedContractExtractPeriodRealm.class.isAssignableFrom(clazz)
                || DeprecatedContractRealm.class.isAssignableFrom(clazz)
                || AppUpdateSettingsRealm.class.isAssignableFrom(clazz)
                || AccidentStatementWitnessRealm.class.isAssignableFrom(clazz)
                || AccidentStatementVehicleRealm.class.isAssignableFrom(clazz)
                || AccidentStatementSketchRealm.class.isAssignableFrom(clazz)
                || AccidentStatementSketchDrawingElementRealm.class.isAssignableFrom(clazz)
                || AccidentStatementRealm.class.isAssignableFrom(clazz)
                || AccidentStatementOccurenceLocationRealm.class.isAssignableFrom(clazz)
                || AccidentStatementInformationRealm.class.isAssignableFrom(clazz)
                || AccidentStatementImageRealm.class.isAssignableFrom(clazz)
                || AccidentStatementDamagePictureRealm.class.isAssignableFrom(clazz)
                || WalkthroughRealm.class.isAssignableFrom(clazz)
                || ServiceTypeRealm.class.isAssignableFrom(clazz)
                || ServiceTypeMapFilterRealm.class.isAssignableFrom(clazz)
                || ServiceTypeMapFilterFlagRealm.class.isAssignableFrom(clazz)
                || ServiceTypeCategoryRealm.class.isAssignableFrom(clazz)
                || ServiceSearchItemRealm.class.isAssignableFrom(clazz)
                || ServiceIconRealm.class.isAssignableFrom(clazz)
                || OnGoingServicesTutorialRealm.class.isAssignableFrom(clazz)
                || NewsWalkthroughRealm.class.isAssignableFrom(clazz)
                || LocationRealm.class.isAssignableFrom(clazz)
                || LocalTodayAlertRealm.class.isAssignableFrom(clazz)
                || LocalSessionRealm.class.isAssignableFrom(clazz)
                || LocalComplementAccountDataRealm.class.isAssignableFrom(clazz)
                || LanguageWarningRealm.class.isAssignableFrom(clazz)
                || KeywordRealm.class.isAssignableFrom(clazz)
                || GeocodingAddressRealm.class.isAssignableFrom(clazz)
                || GeoConsentsRealm.class.isAssignableFrom(clazz)
                || FirstChargeRealm.class.isAssignableFrom(clazz)
                || FavoriteLocationRealm.class.isAssignableFrom(clazz)
                || FavoriteEChargingWidgetAlert.class.isAssignableFrom(clazz)
                || FavoriteEChargingRealm.class.isAssignableFrom(clazz)
                || FavoriteEChargingMarkerRealm.class.isAssignableFrom(clazz)
                || FavoriteCamerasRealm.class.isAssignableFrom(clazz)
                || FavoriteCameraWidgetAlert.class.isAssignableFrom(clazz)
                || DeprecatedSessionRealm.class.isAssignableFrom(clazz)
                || DeprecatedCountryRealm.class.isAssignableFrom(clazz)
                || DeprecatedAccountRealm.class.isAssignableFrom(clazz)
                || DefaultFavoriteServiceRealm.class.isAssignableFrom(clazz)
                || CountryRealm.class.isAssignableFrom(clazz)
                || CopyRealm.class.isAssignableFrom(clazz)
                || CampaignRealm.class.isAssignableFrom(clazz);
    }
}

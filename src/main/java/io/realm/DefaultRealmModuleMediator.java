/*
 * Maps 66 model classes from the pt.raldalix.multiservices.database.model packages to their
 * generated proxy classes in io.realm. Callers can then copy, insert, instantiate and describe
 * objects without naming any proxy. Each dispatch method first settles on a model class, taking
 * the superclass when an object is already a RealmObjectProxy. It then walks an if-else chain of
 * exact Class equality tests to the matching proxy's static method; any other class ends in
 * getMissingProxyClassException. The only shared state is the unmodifiable class set built once in
 * the static initializer and returned by getModelClasses. newInstance fills the BaseRealm object
 * context before building a proxy and clears it in a finally block.
 */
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
import io.realm.internal.RealmObjectProxy;
import java.util.Map;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsObjectSchemaInfo;
import java.util.HashMap;
import java.util.Collection;
import java.util.Iterator;
import io.realm.internal.Row;
import java.util.List;

@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    // Model classes registered with this module
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    static {
        // A HashSet created with capacity 66 gets a backing table of 128 buckets, the next power
        // of two. At the default load factor of 0.75 it resizes only past 96 entries, so the 66
        // adds below never trigger a rehash.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<>(66);
        // The adds run in descending order of fully qualified name, the same order as the dispatch
        // chains, but a HashSet keeps no order, so the order here has no effect. Adding the same
        // class twice returns false and leaves the set one short of 66, with no error raised.
        modelClasses.add(DeprecatedTagLookupsRealm.class);
        modelClasses.add(DeprecatedTagLookupRealm.class);
        // VehicleFuelRealm is the only class in the vehicles package whose simple name lacks the
        // Deprecated prefix. The next eight adds cover the rest of that package.
        modelClasses.add(VehicleFuelRealm.class);
        modelClasses.add(DeprecatedVehicleRealm.class);
        modelClasses.add(DeprecatedVehicleModelRealm.class);
        modelClasses.add(DeprecatedVehicleBrandRealm.class);
        modelClasses.add(DeprecatedServiceRealm.class);
        modelClasses.add(DeprecatedProfessionRealm.class);
        modelClasses.add(DeprecatedInsuranceTypeRealm.class);
        modelClasses.add(DeprecatedHouseHoldRealm.class);
        modelClasses.add(DeprecatedAcademicQualificationRealm.class);
        // ReviewSettingsRealm is the single class from the review package.
        // DeprecatedVVMServiceRealm on the next line is the single class from mobility.
        modelClasses.add(ReviewSettingsRealm.class);
        modelClasses.add(DeprecatedVVMServiceRealm.class);
        // CustomOptionsEChargingRealm comes from the package spelled e_charching. That spelling is
        // repeated in the import here and in every proxy name built from it further down.
        modelClasses.add(CustomOptionsEChargingRealm.class);
        // The two customer_care classes follow. The underscore in customer_care belongs to the
        // package name itself, so it survives unchanged inside the flattened proxy names.
        modelClasses.add(DeprecatedServiceOrderTypeRealm.class);
        modelClasses.add(DeprecatedServiceOrderStatusRealm.class);
        // Classes in the nested contract.extract package come before those in contract itself. In
        // descending code-point order the lowercase segment extract sorts above the uppercase
        // class names.
        modelClasses.add(DeprecatedContractExtractTypeRealm.class);
        modelClasses.add(DeprecatedContractExtractPeriodRealm.class);
        modelClasses.add(DeprecatedContractRealm.class);
        modelClasses.add(DeprecatedContractPaymentMethodRealm.class);
        // The four consumption classes come next. Like every entry in this set, each one also
        // needs its own branch in every dispatch chain below; otherwise that chain ends in its
        // exception for the class.
        modelClasses.add(ConsumptionStatusRealm.class);
        modelClasses.add(ConsumptionServiceRealm.class);
        modelClasses.add(ConsumptionMethodPaymentRealm.class);
        modelClasses.add(ConsumptionContractRealm.class);
        // AppUpdateSettingsRealm is the only class from app_update, and its package keeps the
        // underscore in its proxy name.
        modelClasses.add(AppUpdateSettingsRealm.class);
        // Nine accident_statement classes follow, from Witness down to DamagePicture.
        // AccidentStatementRealm sits between the two Sketch entries and OccurenceLocation because
        // R falls between S and O in descending order.
        modelClasses.add(AccidentStatementWitnessRealm.class);
        modelClasses.add(AccidentStatementVehicleRealm.class);
        modelClasses.add(AccidentStatementSketchRealm.class);
        modelClasses.add(AccidentStatementSketchDrawingElementRealm.class);
        modelClasses.add(AccidentStatementRealm.class);
        modelClasses.add(AccidentStatementOccurenceLocationRealm.class);
        modelClasses.add(AccidentStatementInformationRealm.class);
        modelClasses.add(AccidentStatementImageRealm.class);
        modelClasses.add(AccidentStatementDamagePictureRealm.class);
        // From WalkthroughRealm onward the classes sit directly in the model package. Their
        // uppercase simple names sort below every lowercase subpackage name, which is why they
        // follow accident_statement.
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
        // FavoriteEChargingWidgetAlert, and FavoriteCameraWidgetAlert four lines down, are the two
        // classes in this set whose names lack the Realm suffix. They are registered exactly like
        // the rest.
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
        // CampaignRealm is the 66th and last add, which matches the capacity passed when the set
        // was created.
        modelClasses.add(CampaignRealm.class);
        // Only the unmodifiable view is stored, and the local set goes out of scope with the
        // initializer. After class loading nothing can add or remove a class; calling add on
        // MODEL_CLASSES throws UnsupportedOperationException.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Mediator for a fixed list of 66 model classes, each routed by one branch of copyOrUpdate to its
     * generated proxy. A proxy name is the model's full name with dots replaced by underscores, plus
     * "RealmProxy". For example, pt.raldalix.multiservices.database.model.CopyRealm maps to
     * pt_raldalix_multiservices_database_model_CopyRealmRealmProxy, whose column info type is the
     * nested CopyRealmColumnInfo. A model class with no branch here cannot be copied through this
     * mediator; it always ends at getMissingProxyClassException.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A proxy subclasses its model class, so for a proxy the model class is its superclass
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.lookup.DeprecatedTagLookupsRealm.class)) {
            // The column info is looked up from the realm's schema on every call and cast to the
            // proxy's nested DeprecatedTagLookupsRealmColumnInfo, so a value of any other subtype
            // fails that cast with ClassCastException. The object cast cannot fail, since clazz
            // was taken from the object itself. clazz.cast then checks the proxy's result against
            // the model type before it is returned.
            return clazz.cast(pt_raldalix_multiservices_database_model_vehicles_lookup_DeprecatedTagLookupsRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_vehicles_lookup_DeprecatedTagLookupsRealmRealmProxy.DeprecatedTagLookupsRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.vehicles.lookup.DeprecatedTagLookupsRealm.class), (pt.raldalix.multiservices.database.model.vehicles.lookup.DeprecatedTagLookupsRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.lookup.DeprecatedTagLookupRealm.class)) {
            // DeprecatedTagLookupRealm differs from the previous class only by the missing s.
            // Class.equals compares the Class objects themselves, so each of the two reaches only
            // its own proxy; a prefix test on names would not keep them apart.
            return clazz.cast(pt_raldalix_multiservices_database_model_vehicles_lookup_DeprecatedTagLookupRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_vehicles_lookup_DeprecatedTagLookupRealmRealmProxy.DeprecatedTagLookupRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.vehicles.lookup.DeprecatedTagLookupRealm.class), (pt.raldalix.multiservices.database.model.vehicles.lookup.DeprecatedTagLookupRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.VehicleFuelRealm.class)) {
            // update, cache and flags pass through unchanged. This mediator never reads or writes
            // them, so whatever they change is decided inside
            // pt_raldalix_multiservices_database_model_vehicles_VehicleFuelRealmRealmProxy.
            return clazz.cast(pt_raldalix_multiservices_database_model_vehicles_VehicleFuelRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_vehicles_VehicleFuelRealmRealmProxy.VehicleFuelRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.vehicles.VehicleFuelRealm.class), (pt.raldalix.multiservices.database.model.vehicles.VehicleFuelRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.DeprecatedVehicleRealm.class)) {
            // A proxy whose superclass is DeprecatedVehicleRealm also lands here, because clazz
            // was replaced by the superclass at the top. A plain subclass of a model that is not a
            // RealmObjectProxy keeps its own class, matches no branch, and ends at the exception.
            return clazz.cast(pt_raldalix_multiservices_database_model_vehicles_DeprecatedVehicleRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_vehicles_DeprecatedVehicleRealmRealmProxy.DeprecatedVehicleRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.vehicles.DeprecatedVehicleRealm.class), (pt.raldalix.multiservices.database.model.vehicles.DeprecatedVehicleRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.DeprecatedVehicleModelRealm.class)) {
            // Branch order only sets how many equals calls run before a match. A
            // DeprecatedVehicleModelRealm costs five comparisons; CampaignRealm at the end costs
            // 66, and an unknown class also costs 66 before the throw.
            return clazz.cast(pt_raldalix_multiservices_database_model_vehicles_DeprecatedVehicleModelRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_vehicles_DeprecatedVehicleModelRealmRealmProxy.DeprecatedVehicleModelRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.vehicles.DeprecatedVehicleModelRealm.class), (pt.raldalix.multiservices.database.model.vehicles.DeprecatedVehicleModelRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.DeprecatedVehicleBrandRealm.class)) {
            // The ColumnInfo cast names DeprecatedVehicleBrandRealmColumnInfo, the model's simple
            // name plus ColumnInfo. It is qualified by the proxy class, so it is a nested type of
            // that proxy.
            return clazz.cast(pt_raldalix_multiservices_database_model_vehicles_DeprecatedVehicleBrandRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_vehicles_DeprecatedVehicleBrandRealmRealmProxy.DeprecatedVehicleBrandRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.vehicles.DeprecatedVehicleBrandRealm.class), (pt.raldalix.multiservices.database.model.vehicles.DeprecatedVehicleBrandRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.DeprecatedServiceRealm.class)) {
            // This is vehicles.DeprecatedServiceRealm. The mobility package holds
            // DeprecatedVVMServiceRealm, a different class with its own branch, so the full
            // package in the condition matters when editing.
            return clazz.cast(pt_raldalix_multiservices_database_model_vehicles_DeprecatedServiceRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_vehicles_DeprecatedServiceRealmRealmProxy.DeprecatedServiceRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.vehicles.DeprecatedServiceRealm.class), (pt.raldalix.multiservices.database.model.vehicles.DeprecatedServiceRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.DeprecatedProfessionRealm.class)) {
            // Every branch names the model class three times: in the condition, in the
            // getColumnInfo argument, and in the object cast. Changing one without the others
            // still compiles but can throw ClassCastException at one of the casts.
            return clazz.cast(pt_raldalix_multiservices_database_model_vehicles_DeprecatedProfessionRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_vehicles_DeprecatedProfessionRealmRealmProxy.DeprecatedProfessionRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.vehicles.DeprecatedProfessionRealm.class), (pt.raldalix.multiservices.database.model.vehicles.DeprecatedProfessionRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.DeprecatedInsuranceTypeRealm.class)) {
            // The value returned is whatever the proxy's copyOrUpdate produces. clazz.cast only
            // checks its type; it neither copies nor converts it.
            return clazz.cast(pt_raldalix_multiservices_database_model_vehicles_DeprecatedInsuranceTypeRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_vehicles_DeprecatedInsuranceTypeRealmRealmProxy.DeprecatedInsuranceTypeRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.vehicles.DeprecatedInsuranceTypeRealm.class), (pt.raldalix.multiservices.database.model.vehicles.DeprecatedInsuranceTypeRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.DeprecatedHouseHoldRealm.class)) {
            // HouseHold keeps its capital H in DeprecatedHouseHoldRealmColumnInfo and in the proxy
            // name, because both are built from the class name exactly as written.
            return clazz.cast(pt_raldalix_multiservices_database_model_vehicles_DeprecatedHouseHoldRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_vehicles_DeprecatedHouseHoldRealmRealmProxy.DeprecatedHouseHoldRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.vehicles.DeprecatedHouseHoldRealm.class), (pt.raldalix.multiservices.database.model.vehicles.DeprecatedHouseHoldRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.DeprecatedAcademicQualificationRealm.class)) {
            // This is the last of the eleven vehicles and vehicles.lookup branches. The chain then
            // moves to review, mobility and e_charching, following the descending package order.
            return clazz.cast(pt_raldalix_multiservices_database_model_vehicles_DeprecatedAcademicQualificationRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_vehicles_DeprecatedAcademicQualificationRealmRealmProxy.DeprecatedAcademicQualificationRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.vehicles.DeprecatedAcademicQualificationRealm.class), (pt.raldalix.multiservices.database.model.vehicles.DeprecatedAcademicQualificationRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.review.ReviewSettingsRealm.class)) {
            // realm.getSchema() is called afresh in this branch as in all the others. This
            // mediator keeps no schema or column info between calls.
            return clazz.cast(pt_raldalix_multiservices_database_model_review_ReviewSettingsRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_review_ReviewSettingsRealmRealmProxy.ReviewSettingsRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.review.ReviewSettingsRealm.class), (pt.raldalix.multiservices.database.model.review.ReviewSettingsRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.mobility.DeprecatedVVMServiceRealm.class)) {
            // The acronym VVM stays uppercase throughout, giving
            // DeprecatedVVMServiceRealmColumnInfo and
            // pt_raldalix_multiservices_database_model_mobility_DeprecatedVVMServiceRealmRealmProxy.
            return clazz.cast(pt_raldalix_multiservices_database_model_mobility_DeprecatedVVMServiceRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_mobility_DeprecatedVVMServiceRealmRealmProxy.DeprecatedVVMServiceRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.mobility.DeprecatedVVMServiceRealm.class), (pt.raldalix.multiservices.database.model.mobility.DeprecatedVVMServiceRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.e_charching.CustomOptionsEChargingRealm.class)) {
            // The package segment e_charching appears unchanged in the flattened proxy name.
            // Renaming or moving that package therefore renames
            // pt_raldalix_multiservices_database_model_e_charching_CustomOptionsEChargingRealmRealmProxy
            // and its nested ColumnInfo type. The condition, the getColumnInfo class, both casts
            // and the proxy call in this branch all have to change together.
            return clazz.cast(pt_raldalix_multiservices_database_model_e_charching_CustomOptionsEChargingRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_e_charching_CustomOptionsEChargingRealmRealmProxy.CustomOptionsEChargingRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.e_charching.CustomOptionsEChargingRealm.class), (pt.raldalix.multiservices.database.model.e_charching.CustomOptionsEChargingRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.customer_care.DeprecatedServiceOrderTypeRealm.class)) {
            // The proxy name keeps customer_care exactly as written, giving
            // pt_raldalix_multiservices_database_model_customer_care_DeprecatedServiceOrderTypeRealmRealmProxy.
            // The underscore there is part of the package name, not a replaced dot.
            return clazz.cast(pt_raldalix_multiservices_database_model_customer_care_DeprecatedServiceOrderTypeRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_customer_care_DeprecatedServiceOrderTypeRealmRealmProxy.DeprecatedServiceOrderTypeRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.customer_care.DeprecatedServiceOrderTypeRealm.class), (pt.raldalix.multiservices.database.model.customer_care.DeprecatedServiceOrderTypeRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.customer_care.DeprecatedServiceOrderStatusRealm.class)) {
            // DeprecatedServiceOrderStatusRealm shares its package and the whole prefix up to
            // Order with the Type class above. Only the Class comparison tells them apart.
            return clazz.cast(pt_raldalix_multiservices_database_model_customer_care_DeprecatedServiceOrderStatusRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_customer_care_DeprecatedServiceOrderStatusRealmRealmProxy.DeprecatedServiceOrderStatusRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.customer_care.DeprecatedServiceOrderStatusRealm.class), (pt.raldalix.multiservices.database.model.customer_care.DeprecatedServiceOrderStatusRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.contract.extract.DeprecatedContractExtractTypeRealm.class)) {
            // The package contract.extract flattens to contract_extract, giving
            // pt_raldalix_multiservices_database_model_contract_extract_DeprecatedContractExtractTypeRealmRealmProxy
            // with nested DeprecatedContractExtractTypeRealmColumnInfo.
            return clazz.cast(pt_raldalix_multiservices_database_model_contract_extract_DeprecatedContractExtractTypeRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_contract_extract_DeprecatedContractExtractTypeRealmRealmProxy.DeprecatedContractExtractTypeRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.contract.extract.DeprecatedContractExtractTypeRealm.class), (pt.raldalix.multiservices.database.model.contract.extract.DeprecatedContractExtractTypeRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.contract.extract.DeprecatedContractExtractPeriodRealm.class)) {
            // DeprecatedContractExtractPeriodRealm follows the Type class because T sorts above P
            // in the descending order the chain keeps.
            return clazz.cast(pt_raldalix_multiservices_database_model_contract_extract_DeprecatedContractExtractPeriodRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_contract_extract_DeprecatedContractExtractPeriodRealmRealmProxy.DeprecatedContractExtractPeriodRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.contract.extract.DeprecatedContractExtractPeriodRealm.class), (pt.raldalix.multiservices.database.model.contract.extract.DeprecatedContractExtractPeriodRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.contract.DeprecatedContractRealm.class)) {
            // DeprecatedContractRealm sits in contract, one level above the extract classes, so
            // its proxy name has no extract segment:
            // pt_raldalix_multiservices_database_model_contract_DeprecatedContractRealmRealmProxy.
            return clazz.cast(pt_raldalix_multiservices_database_model_contract_DeprecatedContractRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_contract_DeprecatedContractRealmRealmProxy.DeprecatedContractRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.contract.DeprecatedContractRealm.class), (pt.raldalix.multiservices.database.model.contract.DeprecatedContractRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.contract.DeprecatedContractPaymentMethodRealm.class)) {
            // DeprecatedContractPaymentMethodRealm comes after DeprecatedContractRealm because,
            // after the shared DeprecatedContract prefix, R sorts above P.
            return clazz.cast(pt_raldalix_multiservices_database_model_contract_DeprecatedContractPaymentMethodRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_contract_DeprecatedContractPaymentMethodRealmRealmProxy.DeprecatedContractPaymentMethodRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.contract.DeprecatedContractPaymentMethodRealm.class), (pt.raldalix.multiservices.database.model.contract.DeprecatedContractPaymentMethodRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.consumption.ConsumptionStatusRealm.class)) {
            // The four consumption branches start here, in the order Status, Service,
            // MethodPayment, Contract. Status comes before Service because at the first differing
            // letter t sorts above e.
            return clazz.cast(pt_raldalix_multiservices_database_model_consumption_ConsumptionStatusRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_consumption_ConsumptionStatusRealmRealmProxy.ConsumptionStatusRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.consumption.ConsumptionStatusRealm.class), (pt.raldalix.multiservices.database.model.consumption.ConsumptionStatusRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.consumption.ConsumptionServiceRealm.class)) {
            // ConsumptionServiceRealm maps to
            // pt_raldalix_multiservices_database_model_consumption_ConsumptionServiceRealmRealmProxy
            // and its nested ConsumptionServiceRealmColumnInfo.
            return clazz.cast(pt_raldalix_multiservices_database_model_consumption_ConsumptionServiceRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_consumption_ConsumptionServiceRealmRealmProxy.ConsumptionServiceRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.consumption.ConsumptionServiceRealm.class), (pt.raldalix.multiservices.database.model.consumption.ConsumptionServiceRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.consumption.ConsumptionMethodPaymentRealm.class)) {
            // The name reads MethodPayment here, while the contract package uses PaymentMethod.
            // The two are separate classes with separate proxies, so neither name can be
            // substituted for the other.
            return clazz.cast(pt_raldalix_multiservices_database_model_consumption_ConsumptionMethodPaymentRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_consumption_ConsumptionMethodPaymentRealmRealmProxy.ConsumptionMethodPaymentRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.consumption.ConsumptionMethodPaymentRealm.class), (pt.raldalix.multiservices.database.model.consumption.ConsumptionMethodPaymentRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.consumption.ConsumptionContractRealm.class)) {
            // ConsumptionContractRealm and contract.DeprecatedContractRealm have their own
            // branches and proxies; nothing in this chain links them.
            return clazz.cast(pt_raldalix_multiservices_database_model_consumption_ConsumptionContractRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_consumption_ConsumptionContractRealmRealmProxy.ConsumptionContractRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.consumption.ConsumptionContractRealm.class), (pt.raldalix.multiservices.database.model.consumption.ConsumptionContractRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.app_update.AppUpdateSettingsRealm.class)) {
            // app_update keeps its underscore in the proxy name, giving
            // pt_raldalix_multiservices_database_model_app_update_AppUpdateSettingsRealmRealmProxy.
            return clazz.cast(pt_raldalix_multiservices_database_model_app_update_AppUpdateSettingsRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_app_update_AppUpdateSettingsRealmRealmProxy.AppUpdateSettingsRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.app_update.AppUpdateSettingsRealm.class), (pt.raldalix.multiservices.database.model.app_update.AppUpdateSettingsRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementWitnessRealm.class)) {
            // The nine accident_statement branches begin here. Their proxies all start with
            // pt_raldalix_multiservices_database_model_accident_statement_, followed by the simple
            // name and RealmProxy.
            return clazz.cast(pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementWitnessRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementWitnessRealmRealmProxy.AccidentStatementWitnessRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementWitnessRealm.class), (pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementWitnessRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementVehicleRealm.class)) {
            // AccidentStatementVehicleRealm is a different class from
            // vehicles.DeprecatedVehicleRealm earlier in the chain, with its own proxy in the
            // accident_statement group.
            return clazz.cast(pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementVehicleRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementVehicleRealmRealmProxy.AccidentStatementVehicleRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementVehicleRealm.class), (pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementVehicleRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementSketchRealm.class)) {
            // AccidentStatementSketchRealm comes before AccidentStatementSketchDrawingElementRealm
            // because, after the shared Sketch prefix, R sorts above D.
            return clazz.cast(pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementSketchRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementSketchRealmRealmProxy.AccidentStatementSketchRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementSketchRealm.class), (pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementSketchRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementSketchDrawingElementRealm.class)) {
            // The column info type here is AccidentStatementSketchDrawingElementRealmColumnInfo,
            // nested in
            // pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementSketchDrawingElementRealmRealmProxy.
            return clazz.cast(pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementSketchDrawingElementRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementSketchDrawingElementRealmRealmProxy.AccidentStatementSketchDrawingElementRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementSketchDrawingElementRealm.class), (pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementSketchDrawingElementRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementRealm.class)) {
            // AccidentStatementRealm is the shortest name in its group. Exact Class equality never
            // confuses it with the eight longer AccidentStatement classes around it.
            return clazz.cast(pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementRealmRealmProxy.AccidentStatementRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementRealm.class), (pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementOccurenceLocationRealm.class)) {
            // The spelling Occurence is part of the declared class name. It is repeated verbatim
            // in the condition, the proxy name, the ColumnInfo type and the getColumnInfo
            // argument, and all of them must match the declared class.
            return clazz.cast(pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementOccurenceLocationRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementOccurenceLocationRealmRealmProxy.AccidentStatementOccurenceLocationRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementOccurenceLocationRealm.class), (pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementOccurenceLocationRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementInformationRealm.class)) {
            // AccidentStatementInformationRealm comes before AccidentStatementImageRealm because,
            // after the shared I, n sorts above m.
            return clazz.cast(pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementInformationRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementInformationRealmRealmProxy.AccidentStatementInformationRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementInformationRealm.class), (pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementInformationRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementImageRealm.class)) {
            // AccidentStatementImageRealm and AccidentStatementDamagePictureRealm in the next
            // branch are separate models with separate proxies.
            return clazz.cast(pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementImageRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementImageRealmRealmProxy.AccidentStatementImageRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementImageRealm.class), (pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementImageRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementDamagePictureRealm.class)) {
            // This is the last accident_statement branch; the remaining branches cover classes
            // placed directly in the model package.
            return clazz.cast(pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementDamagePictureRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementDamagePictureRealmRealmProxy.AccidentStatementDamagePictureRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementDamagePictureRealm.class), (pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementDamagePictureRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.WalkthroughRealm.class)) {
            // WalkthroughRealm lives directly in the model package, so its proxy name goes from
            // model straight to the class name, with no subpackage segment between.
            return clazz.cast(pt_raldalix_multiservices_database_model_WalkthroughRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_WalkthroughRealmRealmProxy.WalkthroughRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.WalkthroughRealm.class), (pt.raldalix.multiservices.database.model.WalkthroughRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.ServiceTypeRealm.class)) {
            // ServiceTypeRealm is tested before ServiceTypeMapFilterRealm and
            // ServiceTypeMapFilterFlagRealm, since R sorts above M. With exact Class equality,
            // order never decides which branch wins.
            return clazz.cast(pt_raldalix_multiservices_database_model_ServiceTypeRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_ServiceTypeRealmRealmProxy.ServiceTypeRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.ServiceTypeRealm.class), (pt.raldalix.multiservices.database.model.ServiceTypeRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.ServiceTypeMapFilterRealm.class)) {
            // ServiceTypeMapFilterRealm comes before ServiceTypeMapFilterFlagRealm because, after
            // the shared MapFilter prefix, R sorts above F.
            return clazz.cast(pt_raldalix_multiservices_database_model_ServiceTypeMapFilterRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_ServiceTypeMapFilterRealmRealmProxy.ServiceTypeMapFilterRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.ServiceTypeMapFilterRealm.class), (pt.raldalix.multiservices.database.model.ServiceTypeMapFilterRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.ServiceTypeMapFilterFlagRealm.class)) {
            // The proxy is
            // pt_raldalix_multiservices_database_model_ServiceTypeMapFilterFlagRealmRealmProxy and
            // the column info type is ServiceTypeMapFilterFlagRealmColumnInfo.
            return clazz.cast(pt_raldalix_multiservices_database_model_ServiceTypeMapFilterFlagRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_ServiceTypeMapFilterFlagRealmRealmProxy.ServiceTypeMapFilterFlagRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.ServiceTypeMapFilterFlagRealm.class), (pt.raldalix.multiservices.database.model.ServiceTypeMapFilterFlagRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.ServiceTypeCategoryRealm.class)) {
            // ServiceTypeCategoryRealm is the last of the four ServiceType branches.
            return clazz.cast(pt_raldalix_multiservices_database_model_ServiceTypeCategoryRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_ServiceTypeCategoryRealmRealmProxy.ServiceTypeCategoryRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.ServiceTypeCategoryRealm.class), (pt.raldalix.multiservices.database.model.ServiceTypeCategoryRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.ServiceSearchItemRealm.class)) {
            // ServiceSearchItemRealm, ServiceIconRealm and ServiceBodyRealm follow in descending
            // order of the letter after Service: S, then I, then B.
            return clazz.cast(pt_raldalix_multiservices_database_model_ServiceSearchItemRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_ServiceSearchItemRealmRealmProxy.ServiceSearchItemRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.ServiceSearchItemRealm.class), (pt.raldalix.multiservices.database.model.ServiceSearchItemRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.ServiceIconRealm.class)) {
            // ServiceIconRealm maps to
            // pt_raldalix_multiservices_database_model_ServiceIconRealmRealmProxy with nested
            // ServiceIconRealmColumnInfo.
            return clazz.cast(pt_raldalix_multiservices_database_model_ServiceIconRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_ServiceIconRealmRealmProxy.ServiceIconRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.ServiceIconRealm.class), (pt.raldalix.multiservices.database.model.ServiceIconRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.ServiceBodyRealm.class)) {
            // ServiceBodyRealm has a branch here and in every other dispatch chain, including
            // createColumnInfo and newInstance. o is the one method whose list does not name it.
            return clazz.cast(pt_raldalix_multiservices_database_model_ServiceBodyRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_ServiceBodyRealmRealmProxy.ServiceBodyRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.ServiceBodyRealm.class), (pt.raldalix.multiservices.database.model.ServiceBodyRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.OnGoingServicesTutorialRealm.class)) {
            // The capital G in OnGoing is carried exactly as written into
            // OnGoingServicesTutorialRealmColumnInfo and the proxy name.
            return clazz.cast(pt_raldalix_multiservices_database_model_OnGoingServicesTutorialRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_OnGoingServicesTutorialRealmRealmProxy.OnGoingServicesTutorialRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.OnGoingServicesTutorialRealm.class), (pt.raldalix.multiservices.database.model.OnGoingServicesTutorialRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.NewsWalkthroughRealm.class)) {
            // NewsWalkthroughRealm and WalkthroughRealm are distinct classes with distinct
            // proxies; they share only the Walkthrough part of their names.
            return clazz.cast(pt_raldalix_multiservices_database_model_NewsWalkthroughRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_NewsWalkthroughRealmRealmProxy.NewsWalkthroughRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.NewsWalkthroughRealm.class), (pt.raldalix.multiservices.database.model.NewsWalkthroughRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.LocationRealm.class)) {
            // LocationRealm matches only its own class. FavoriteLocationRealm further down has its
            // own branch even though its name ends the same way.
            return clazz.cast(pt_raldalix_multiservices_database_model_LocationRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_LocationRealmRealmProxy.LocationRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.LocationRealm.class), (pt.raldalix.multiservices.database.model.LocationRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.LocalTodayAlertRealm.class)) {
            // The three Local classes follow in the order TodayAlert, Session,
            // ComplementAccountData, which is descending by the letter after Local.
            return clazz.cast(pt_raldalix_multiservices_database_model_LocalTodayAlertRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_LocalTodayAlertRealmRealmProxy.LocalTodayAlertRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.LocalTodayAlertRealm.class), (pt.raldalix.multiservices.database.model.LocalTodayAlertRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.LocalSessionRealm.class)) {
            // LocalSessionRealm and DeprecatedSessionRealm near the end of the chain are separate
            // models with separate branches and proxies.
            return clazz.cast(pt_raldalix_multiservices_database_model_LocalSessionRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_LocalSessionRealmRealmProxy.LocalSessionRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.LocalSessionRealm.class), (pt.raldalix.multiservices.database.model.LocalSessionRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.LocalComplementAccountDataRealm.class)) {
            // The proxy is
            // pt_raldalix_multiservices_database_model_LocalComplementAccountDataRealmRealmProxy
            // and the column info type is LocalComplementAccountDataRealmColumnInfo.
            return clazz.cast(pt_raldalix_multiservices_database_model_LocalComplementAccountDataRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_LocalComplementAccountDataRealmRealmProxy.LocalComplementAccountDataRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.LocalComplementAccountDataRealm.class), (pt.raldalix.multiservices.database.model.LocalComplementAccountDataRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.LanguageWarningRealm.class)) {
            // LanguageWarningRealm maps to
            // pt_raldalix_multiservices_database_model_LanguageWarningRealmRealmProxy.
            return clazz.cast(pt_raldalix_multiservices_database_model_LanguageWarningRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_LanguageWarningRealmRealmProxy.LanguageWarningRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.LanguageWarningRealm.class), (pt.raldalix.multiservices.database.model.LanguageWarningRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.KeywordRealm.class)) {
            // KeywordRealm maps to pt_raldalix_multiservices_database_model_KeywordRealmRealmProxy
            // with nested KeywordRealmColumnInfo.
            return clazz.cast(pt_raldalix_multiservices_database_model_KeywordRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_KeywordRealmRealmProxy.KeywordRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.KeywordRealm.class), (pt.raldalix.multiservices.database.model.KeywordRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.GeocodingAddressRealm.class)) {
            // GeocodingAddressRealm comes before GeoConsentsRealm because at the fourth letter
            // lowercase c sorts above uppercase C.
            return clazz.cast(pt_raldalix_multiservices_database_model_GeocodingAddressRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_GeocodingAddressRealmRealmProxy.GeocodingAddressRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.GeocodingAddressRealm.class), (pt.raldalix.multiservices.database.model.GeocodingAddressRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.GeoConsentsRealm.class)) {
            // GeoConsentsRealm maps to
            // pt_raldalix_multiservices_database_model_GeoConsentsRealmRealmProxy.
            return clazz.cast(pt_raldalix_multiservices_database_model_GeoConsentsRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_GeoConsentsRealmRealmProxy.GeoConsentsRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.GeoConsentsRealm.class), (pt.raldalix.multiservices.database.model.GeoConsentsRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.FirstChargeRealm.class)) {
            // FirstChargeRealm maps to
            // pt_raldalix_multiservices_database_model_FirstChargeRealmRealmProxy with nested
            // FirstChargeRealmColumnInfo.
            return clazz.cast(pt_raldalix_multiservices_database_model_FirstChargeRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_FirstChargeRealmRealmProxy.FirstChargeRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.FirstChargeRealm.class), (pt.raldalix.multiservices.database.model.FirstChargeRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.FavoriteLocationRealm.class)) {
            // Six Favorite classes follow, in the order Location, EChargingWidgetAlert, ECharging,
            // EChargingMarker, Cameras, CameraWidgetAlert. That order is descending at each first
            // differing letter.
            return clazz.cast(pt_raldalix_multiservices_database_model_FavoriteLocationRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_FavoriteLocationRealmRealmProxy.FavoriteLocationRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.FavoriteLocationRealm.class), (pt.raldalix.multiservices.database.model.FavoriteLocationRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.FavoriteEChargingWidgetAlert.class)) {
            // FavoriteEChargingWidgetAlert has no "Realm" suffix, unlike almost every other model
            // here. The naming rule still holds: its proxy is the flattened class name plus
            // "RealmProxy", giving
            // pt_raldalix_multiservices_database_model_FavoriteEChargingWidgetAlertRealmProxy. Its
            // column info is the model name plus "ColumnInfo", giving
            // FavoriteEChargingWidgetAlertColumnInfo. So the "...RealmRealmProxy" and
            // "...RealmColumnInfo" forms copied from the neighbouring branches would not exist for
            // this class.
            return clazz.cast(pt_raldalix_multiservices_database_model_FavoriteEChargingWidgetAlertRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_FavoriteEChargingWidgetAlertRealmProxy.FavoriteEChargingWidgetAlertColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.FavoriteEChargingWidgetAlert.class), (pt.raldalix.multiservices.database.model.FavoriteEChargingWidgetAlert) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.FavoriteEChargingRealm.class)) {
            // FavoriteEChargingRealm sits between the WidgetAlert and Marker classes because R
            // falls between W and M.
            return clazz.cast(pt_raldalix_multiservices_database_model_FavoriteEChargingRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_FavoriteEChargingRealmRealmProxy.FavoriteEChargingRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.FavoriteEChargingRealm.class), (pt.raldalix.multiservices.database.model.FavoriteEChargingRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.FavoriteEChargingMarkerRealm.class)) {
            // FavoriteEChargingMarkerRealm maps to
            // pt_raldalix_multiservices_database_model_FavoriteEChargingMarkerRealmRealmProxy with
            // nested FavoriteEChargingMarkerRealmColumnInfo.
            return clazz.cast(pt_raldalix_multiservices_database_model_FavoriteEChargingMarkerRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_FavoriteEChargingMarkerRealmRealmProxy.FavoriteEChargingMarkerRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.FavoriteEChargingMarkerRealm.class), (pt.raldalix.multiservices.database.model.FavoriteEChargingMarkerRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.FavoriteCamerasRealm.class)) {
            // The plural Cameras belongs to this class only; FavoriteCameraWidgetAlert in the next
            // branch is singular and is a different class.
            return clazz.cast(pt_raldalix_multiservices_database_model_FavoriteCamerasRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_FavoriteCamerasRealmRealmProxy.FavoriteCamerasRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.FavoriteCamerasRealm.class), (pt.raldalix.multiservices.database.model.FavoriteCamerasRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.FavoriteCameraWidgetAlert.class)) {
            // Like FavoriteEChargingWidgetAlert, this class has no Realm suffix. Its proxy
            // therefore ends in WidgetAlertRealmProxy and its column info type is
            // FavoriteCameraWidgetAlertColumnInfo.
            return clazz.cast(pt_raldalix_multiservices_database_model_FavoriteCameraWidgetAlertRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_FavoriteCameraWidgetAlertRealmProxy.FavoriteCameraWidgetAlertColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.FavoriteCameraWidgetAlert.class), (pt.raldalix.multiservices.database.model.FavoriteCameraWidgetAlert) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.DeprecatedSessionRealm.class)) {
            // DeprecatedSessionRealm maps to
            // pt_raldalix_multiservices_database_model_DeprecatedSessionRealmRealmProxy.
            return clazz.cast(pt_raldalix_multiservices_database_model_DeprecatedSessionRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_DeprecatedSessionRealmRealmProxy.DeprecatedSessionRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.DeprecatedSessionRealm.class), (pt.raldalix.multiservices.database.model.DeprecatedSessionRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.DeprecatedCountryRealm.class)) {
            // DeprecatedCountryRealm and CountryRealm, three branches below, are different
            // classes. An exact Class match keeps them apart even though one simple name ends with
            // the other.
            return clazz.cast(pt_raldalix_multiservices_database_model_DeprecatedCountryRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_DeprecatedCountryRealmRealmProxy.DeprecatedCountryRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.DeprecatedCountryRealm.class), (pt.raldalix.multiservices.database.model.DeprecatedCountryRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.DeprecatedAccountRealm.class)) {
            // DeprecatedAccountRealm maps to
            // pt_raldalix_multiservices_database_model_DeprecatedAccountRealmRealmProxy with
            // nested DeprecatedAccountRealmColumnInfo.
            return clazz.cast(pt_raldalix_multiservices_database_model_DeprecatedAccountRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_DeprecatedAccountRealmRealmProxy.DeprecatedAccountRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.DeprecatedAccountRealm.class), (pt.raldalix.multiservices.database.model.DeprecatedAccountRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.DefaultFavoriteServiceRealm.class)) {
            // DefaultFavoriteServiceRealm follows the Deprecated classes because at the third
            // letter p sorts above f.
            return clazz.cast(pt_raldalix_multiservices_database_model_DefaultFavoriteServiceRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_DefaultFavoriteServiceRealmRealmProxy.DefaultFavoriteServiceRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.DefaultFavoriteServiceRealm.class), (pt.raldalix.multiservices.database.model.DefaultFavoriteServiceRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.CountryRealm.class)) {
            // CountryRealm comes before CopyRealm because, after the shared Co, u sorts above p.
            return clazz.cast(pt_raldalix_multiservices_database_model_CountryRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_CountryRealmRealmProxy.CountryRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.CountryRealm.class), (pt.raldalix.multiservices.database.model.CountryRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.CopyRealm.class)) {
            // CopyRealm comes before CampaignRealm because o sorts above a at the second letter.
            return clazz.cast(pt_raldalix_multiservices_database_model_CopyRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_CopyRealmRealmProxy.CopyRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.CopyRealm.class), (pt.raldalix.multiservices.database.model.CopyRealm) object, update, cache, flags));
        } else if (clazz.equals(pt.raldalix.multiservices.database.model.CampaignRealm.class)) {
            // CampaignRealm is the 66th branch, so an object of this class is compared against all
            // 65 classes above before it matches.
            return clazz.cast(pt_raldalix_multiservices_database_model_CampaignRealmRealmProxy.copyOrUpdate(realm, (pt_raldalix_multiservices_database_model_CampaignRealmRealmProxy.CampaignRealmColumnInfo) realm.getSchema().getColumnInfo(pt.raldalix.multiservices.database.model.CampaignRealm.class), (pt.raldalix.multiservices.database.model.CampaignRealm) object, update, cache, flags));
        } else {
            // Reached when clazz is none of the 66 classes. That covers a plain subclass of a
            // model that is not a RealmObjectProxy, and a proxy whose superclass is unlisted. The
            // exception is thrown, so nothing is copied.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds the column info for one model class by calling the static createColumnInfo of its
     * proxy with the same schemaInfo. It receives a Class, not an object, so no superclass
     * unwrapping happens; a proxy class is not one of the 66 and matches no branch.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass runs before any comparison, so whatever it rejects never reaches the chain. A
        // class it lets through that is not listed ends at the throw at the bottom.
        checkClass(clazz);

        // These conditions use the imported simple names, while copyOrUpdate spells out the full
        // package. Both forms refer to the same Class objects, so they match the same classes.
        if (clazz.equals(DeprecatedTagLookupsRealm.class)) {
            // The result is the proxy's own ColumnInfo subtype, returned as the base type. The
            // copyOrUpdate branch for this class casts the value from getColumnInfo to
            // DeprecatedTagLookupsRealmColumnInfo, which only succeeds for this subtype.
            return pt_raldalix_multiservices_database_model_vehicles_lookup_DeprecatedTagLookupsRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeprecatedTagLookupRealm.class)) {
            return pt_raldalix_multiservices_database_model_vehicles_lookup_DeprecatedTagLookupRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(VehicleFuelRealm.class)) {
            // VehicleFuelRealm is passed schemaInfo unchanged; this mediator never inspects or
            // alters it.
            return pt_raldalix_multiservices_database_model_vehicles_VehicleFuelRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeprecatedVehicleRealm.class)) {
            return pt_raldalix_multiservices_database_model_vehicles_DeprecatedVehicleRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeprecatedVehicleModelRealm.class)) {
            return pt_raldalix_multiservices_database_model_vehicles_DeprecatedVehicleModelRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeprecatedVehicleBrandRealm.class)) {
            return pt_raldalix_multiservices_database_model_vehicles_DeprecatedVehicleBrandRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeprecatedServiceRealm.class)) {
            // This is vehicles.DeprecatedServiceRealm, not mobility.DeprecatedVVMServiceRealm,
            // whose proxy appears two branches further down.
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
            // The mobility proxy is
            // pt_raldalix_multiservices_database_model_mobility_DeprecatedVVMServiceRealmRealmProxy,
            // one of the two single-class packages next to review.
            return pt_raldalix_multiservices_database_model_mobility_DeprecatedVVMServiceRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CustomOptionsEChargingRealm.class)) {
            // The e_charching segment appears here exactly as in copyOrUpdate and insertOrUpdate.
            // All of these references must change together if that package is renamed.
            return pt_raldalix_multiservices_database_model_e_charching_CustomOptionsEChargingRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeprecatedServiceOrderTypeRealm.class)) {
            return pt_raldalix_multiservices_database_model_customer_care_DeprecatedServiceOrderTypeRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeprecatedServiceOrderStatusRealm.class)) {
            return pt_raldalix_multiservices_database_model_customer_care_DeprecatedServiceOrderStatusRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeprecatedContractExtractTypeRealm.class)) {
            // The nested package contract.extract becomes contract_extract in the proxy name.
            return pt_raldalix_multiservices_database_model_contract_extract_DeprecatedContractExtractTypeRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeprecatedContractExtractPeriodRealm.class)) {
            return pt_raldalix_multiservices_database_model_contract_extract_DeprecatedContractExtractPeriodRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeprecatedContractRealm.class)) {
            return pt_raldalix_multiservices_database_model_contract_DeprecatedContractRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeprecatedContractPaymentMethodRealm.class)) {
            return pt_raldalix_multiservices_database_model_contract_DeprecatedContractPaymentMethodRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ConsumptionStatusRealm.class)) {
            // ConsumptionStatusRealm starts the four consumption branches, in the same order as in
            // copyOrUpdate.
            return pt_raldalix_multiservices_database_model_consumption_ConsumptionStatusRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ConsumptionServiceRealm.class)) {
            return pt_raldalix_multiservices_database_model_consumption_ConsumptionServiceRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ConsumptionMethodPaymentRealm.class)) {
            return pt_raldalix_multiservices_database_model_consumption_ConsumptionMethodPaymentRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ConsumptionContractRealm.class)) {
            return pt_raldalix_multiservices_database_model_consumption_ConsumptionContractRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AppUpdateSettingsRealm.class)) {
            // app_update keeps its underscore in
            // pt_raldalix_multiservices_database_model_app_update_AppUpdateSettingsRealmRealmProxy.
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
            // AccidentStatementRealm has its own proxy, separate from the eight longer
            // AccidentStatement proxies around it.
            return pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AccidentStatementOccurenceLocationRealm.class)) {
            return pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementOccurenceLocationRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AccidentStatementInformationRealm.class)) {
            return pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementInformationRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AccidentStatementImageRealm.class)) {
            return pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementImageRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AccidentStatementDamagePictureRealm.class)) {
            // This is the last accident_statement branch; the classes that follow live directly in
            // the model package.
            return pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementDamagePictureRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(WalkthroughRealm.class)) {
            // No subpackage segment appears between model and the class name, because
            // WalkthroughRealm sits directly in the model package.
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
            // ServiceBodyRealm gets its column info from
            // pt_raldalix_multiservices_database_model_ServiceBodyRealmRealmProxy, like every
            // other listed class.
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
            // The model has no Realm suffix, so its proxy is
            // FavoriteEChargingWidgetAlertRealmProxy, not a doubled RealmRealmProxy form.
            return pt_raldalix_multiservices_database_model_FavoriteEChargingWidgetAlertRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FavoriteEChargingRealm.class)) {
            return pt_raldalix_multiservices_database_model_FavoriteEChargingRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FavoriteEChargingMarkerRealm.class)) {
            return pt_raldalix_multiservices_database_model_FavoriteEChargingMarkerRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FavoriteCamerasRealm.class)) {
            return pt_raldalix_multiservices_database_model_FavoriteCamerasRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FavoriteCameraWidgetAlert.class)) {
            // FavoriteCameraWidgetAlert follows the same pattern as FavoriteEChargingWidgetAlert:
            // the flattened name plus RealmProxy, with no extra Realm.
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
            // CountryRealm and DeprecatedCountryRealm, three branches up, build their column info
            // through different proxies.
            return pt_raldalix_multiservices_database_model_CountryRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CopyRealm.class)) {
            return pt_raldalix_multiservices_database_model_CopyRealmRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CampaignRealm.class)) {
            // CampaignRealm is the 66th comparison, so every unlisted class that passed checkClass
            // is tested against all 66 before the throw below.
            return pt_raldalix_multiservices_database_model_CampaignRealmRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached for a class that checkClass accepted but that is none of the 66. Nothing is
            // created for it.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Mediator for the default module: every model class imported above has exactly one name branch in
     * getClazzImpl, and a model left out of that chain cannot be resolved by name here.
     */
  // Resolves a model class from its simple class name.
  @Override
  public Class<? extends RealmModel> getClazzImpl(String className) {
    // checkClassName runs first. Any name it lets through is compared in turn against the 66
    // literal simple names below.
    checkClassName(className);
    // Matching is exact and case-sensitive on the simple name only. "DeprecatedTagLookupsRealm"
    // and "DeprecatedTagLookupRealm" share a prefix but never match each other. A
    // package-qualified name such as "pt.raldalix.multiservices.database.model.CopyRealm" matches
    // no branch and ends in the exception.
    if (className.equals("DeprecatedTagLookupsRealm")) {
      // The literals equal the names m returns for the same classes, so getClazzImpl(m(c)) gives
      // back c for each listed class. For example, "DeprecatedTagLookupsRealm" resolves here at
      // the first comparison.
      return DeprecatedTagLookupsRealm.class;
    }
    if (className.equals("DeprecatedTagLookupRealm")) {
      // equals needs the whole string, so "DeprecatedTagLookupRealm" never matches the longer
      // plural name checked just above, and the plural name never matches this one.
      return DeprecatedTagLookupRealm.class;
    }
    if (className.equals("VehicleFuelRealm")) {
      // "VehicleFuelRealm" is the third comparison. Only the simple name is accepted;
      // "vehicles.VehicleFuelRealm" matches nothing and ends in the exception.
      return VehicleFuelRealm.class;
    }
    if (className.equals("DeprecatedVehicleRealm")) {
      return DeprecatedVehicleRealm.class;
    }
    if (className.equals("DeprecatedVehicleModelRealm")) {
      // Matching is case-sensitive, so "deprecatedVehicleModelRealm" or
      // "DeprecatedVehiclemodelRealm" would fall through all 66 checks and throw.
      return DeprecatedVehicleModelRealm.class;
    }
    if (className.equals("DeprecatedVehicleBrandRealm")) {
      return DeprecatedVehicleBrandRealm.class;
    }
    if (className.equals("DeprecatedServiceRealm")) {
      // "DeprecatedServiceRealm" resolves to the class in the vehicles package. Because only
      // simple names are compared, two model classes with the same simple name in different
      // packages could not both be resolved here.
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
      // "DeprecatedAcademicQualificationRealm" is the eleventh comparison and the last name from
      // the vehicles packages.
      return DeprecatedAcademicQualificationRealm.class;
    }
    if (className.equals("ReviewSettingsRealm")) {
      return ReviewSettingsRealm.class;
    }
    if (className.equals("DeprecatedVVMServiceRealm")) {
      // The acronym must be written "VVM" in uppercase; "DeprecatedVvmServiceRealm" matches
      // nothing.
      return DeprecatedVVMServiceRealm.class;
    }
    if (className.equals("CustomOptionsEChargingRealm")) {
      // The returned class comes from the package spelled e_charching, but the string compared
      // here holds only the simple name, so the package spelling plays no part in the match.
      return CustomOptionsEChargingRealm.class;
    }
    if (className.equals("DeprecatedServiceOrderTypeRealm")) {
      return DeprecatedServiceOrderTypeRealm.class;
    }
    if (className.equals("DeprecatedServiceOrderStatusRealm")) {
      return DeprecatedServiceOrderStatusRealm.class;
    }
    if (className.equals("DeprecatedContractExtractTypeRealm")) {
      // "DeprecatedContractExtractTypeRealm" and "DeprecatedContractExtractPeriodRealm" below
      // share everything up to Extract; only a full equals tells them apart.
      return DeprecatedContractExtractTypeRealm.class;
    }
    if (className.equals("DeprecatedContractExtractPeriodRealm")) {
      return DeprecatedContractExtractPeriodRealm.class;
    }
    if (className.equals("DeprecatedContractRealm")) {
      // "DeprecatedContractRealm" is a prefix-free match: it does not accept
      // "DeprecatedContractPaymentMethodRealm", which has its own check three lines down.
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
      // The literal reads MethodPayment. "ConsumptionPaymentMethodRealm" is not a known name and
      // would end in the exception.
      return ConsumptionMethodPaymentRealm.class;
    }
    if (className.equals("ConsumptionContractRealm")) {
      return ConsumptionContractRealm.class;
    }
    if (className.equals("AppUpdateSettingsRealm")) {
      // "AppUpdateSettingsRealm" is the only name from the app_update package.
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
      // "AccidentStatementSketchDrawingElementRealm" must be given in full;
      // "AccidentStatementSketchRealm" two checks up resolves to a different class.
      return AccidentStatementSketchDrawingElementRealm.class;
    }
    if (className.equals("AccidentStatementRealm")) {
      // "AccidentStatementRealm" matches only that exact string. None of the longer
      // AccidentStatement names resolve here, even though they all contain it as a prefix apart
      // from the final Realm.
      return AccidentStatementRealm.class;
    }
    if (className.equals("AccidentStatementOccurenceLocationRealm")) {
      // The literal keeps the spelling Occurence found in the class name. Any other spelling falls
      // through to the exception.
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
      // "WalkthroughRealm" and "NewsWalkthroughRealm" are checked separately, and neither string
      // matches the other.
      return WalkthroughRealm.class;
    }
    if (className.equals("ServiceTypeRealm")) {
      // "ServiceTypeRealm" is checked before "ServiceTypeMapFilterRealm", but since equals
      // compares whole strings the order does not affect which class is returned.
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
      // "ServiceBodyRealm" resolves here like any other listed name, even though o does not test
      // this class.
      return ServiceBodyRealm.class;
    }
    if (className.equals("OnGoingServicesTutorialRealm")) {
      // The capital G is required: "OngoingServicesTutorialRealm" matches nothing.
      return OnGoingServicesTutorialRealm.class;
    }
    if (className.equals("NewsWalkthroughRealm")) {
      return NewsWalkthroughRealm.class;
    }
    if (className.equals("LocationRealm")) {
      // "LocationRealm" returns LocationRealm only; "FavoriteLocationRealm" is resolved by its own
      // check further down.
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
      // "GeocodingAddressRealm" and "GeoConsentsRealm" below share only the "Geo" prefix and
      // resolve to separate classes.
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
    if (className.equals("FavoriteEChargingWidgetAlert")) {
      // The literal has no Realm suffix. "FavoriteEChargingWidgetAlertRealm" would not match and
      // would end in the exception.
      return FavoriteEChargingWidgetAlert.class;
    }
    if (className.equals("FavoriteEChargingRealm")) {
      // "FavoriteEChargingRealm" is tested after the WidgetAlert name; it is not a prefix of that
      // name, so the order carries no meaning.
      return FavoriteEChargingRealm.class;
    }
    if (className.equals("FavoriteEChargingMarkerRealm")) {
      return FavoriteEChargingMarkerRealm.class;
    }
    if (className.equals("FavoriteCamerasRealm")) {
      return FavoriteCamerasRealm.class;
    }
    if (className.equals("FavoriteCameraWidgetAlert")) {
      // Like the e-charging widget name, "FavoriteCameraWidgetAlert" carries no Realm suffix and
      // must be given exactly so.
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
      // "CountryRealm" returns CountryRealm, never DeprecatedCountryRealm, even though the second
      // name ends with the first.
      return CountryRealm.class;
    }
    if (className.equals("CopyRealm")) {
      // "CopyRealm" is the 65th comparison, so resolving it runs 65 equals calls.
      return CopyRealm.class;
    }
    // The final test is inverted: a name that is not "CampaignRealm" throws here, and only
    // "CampaignRealm" reaches the return. Every unknown name therefore costs all 66 comparisons.
    if (!className.equals("CampaignRealm")) {
      // The exception receives the name exactly as passed in, not a class, because no class was
      // found for it.
      throw getMissingProxyClassException(className);
    }
    // Reached only when className equals "CampaignRealm", the 66th listed name.
    return CampaignRealm.class;
  }

    /**
     * This mediator covers the 66 model classes imported above, and each one has exactly one entry in
     * the schema map below. The generated proxies are referenced without imports because they sit in
     * this same io.realm package. A model class imported here but left out of the map would have no
     * expected schema info from this mediator.
     */
    // Maps each model class to the schema info its generated proxy expects.
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A new HashMap is built on every call, so each caller gets its own map and changes to one
        // returned map reach no other call. Capacity 66 gives 128 buckets, which resize only past
        // 96 entries at the default load factor.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = 
            new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(66);
        // Each key is a Class object, so putting the same model class twice keeps only the later
        // schema info and raises no error. Every model class must appear exactly once. The proxy
        // name is the model's package with dots turned into underscores, then the simple class
        // name, then "RealmProxy". For example, vehicles.lookup.DeprecatedTagLookupsRealm pairs
        // with
        // pt_raldalix_multiservices_database_model_vehicles_lookup_DeprecatedTagLookupsRealmRealmProxy.
        map.put(DeprecatedTagLookupsRealm.class, pt_raldalix_multiservices_database_model_vehicles_lookup_DeprecatedTagLookupsRealmRealmProxy.getExpectedObjectSchemaInfo());
        // The singular DeprecatedTagLookupRealm is a separate key from the plural class just
        // above, so both entries survive in the map.
        map.put(DeprecatedTagLookupRealm.class, pt_raldalix_multiservices_database_model_vehicles_lookup_DeprecatedTagLookupRealmRealmProxy.getExpectedObjectSchemaInfo());
        // Each value comes from the proxy's static getExpectedObjectSchemaInfo, called once per
        // proxy on every call to this method.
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
        // The e_charching proxy supplies the schema info for CustomOptionsEChargingRealm; the key
        // is the model class, not the proxy.
        map.put(CustomOptionsEChargingRealm.class, pt_raldalix_multiservices_database_model_e_charching_CustomOptionsEChargingRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DeprecatedServiceOrderTypeRealm.class, pt_raldalix_multiservices_database_model_customer_care_DeprecatedServiceOrderTypeRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DeprecatedServiceOrderStatusRealm.class, pt_raldalix_multiservices_database_model_customer_care_DeprecatedServiceOrderStatusRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DeprecatedContractExtractTypeRealm.class, pt_raldalix_multiservices_database_model_contract_extract_DeprecatedContractExtractTypeRealmRealmProxy.getExpectedObjectSchemaInfo());
        // The nested contract.extract package appears as contract_extract in this proxy name.
        map.put(DeprecatedContractExtractPeriodRealm.class, pt_raldalix_multiservices_database_model_contract_extract_DeprecatedContractExtractPeriodRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DeprecatedContractRealm.class, pt_raldalix_multiservices_database_model_contract_DeprecatedContractRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DeprecatedContractPaymentMethodRealm.class, pt_raldalix_multiservices_database_model_contract_DeprecatedContractPaymentMethodRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ConsumptionStatusRealm.class, pt_raldalix_multiservices_database_model_consumption_ConsumptionStatusRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ConsumptionServiceRealm.class, pt_raldalix_multiservices_database_model_consumption_ConsumptionServiceRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ConsumptionMethodPaymentRealm.class, pt_raldalix_multiservices_database_model_consumption_ConsumptionMethodPaymentRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ConsumptionContractRealm.class, pt_raldalix_multiservices_database_model_consumption_ConsumptionContractRealmRealmProxy.getExpectedObjectSchemaInfo());
        // AppUpdateSettingsRealm is the only entry from app_update.
        map.put(AppUpdateSettingsRealm.class, pt_raldalix_multiservices_database_model_app_update_AppUpdateSettingsRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AccidentStatementWitnessRealm.class, pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementWitnessRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AccidentStatementVehicleRealm.class, pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementVehicleRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AccidentStatementSketchRealm.class, pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementSketchRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AccidentStatementSketchDrawingElementRealm.class, pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementSketchDrawingElementRealmRealmProxy.getExpectedObjectSchemaInfo());
        // AccidentStatementRealm is keyed separately from the eight longer accident_statement
        // classes around it.
        map.put(AccidentStatementRealm.class, pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AccidentStatementOccurenceLocationRealm.class, pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementOccurenceLocationRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AccidentStatementInformationRealm.class, pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementInformationRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AccidentStatementImageRealm.class, pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementImageRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AccidentStatementDamagePictureRealm.class, pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementDamagePictureRealmRealmProxy.getExpectedObjectSchemaInfo());
        // Models directly in the model package start here. Their proxies carry no subpackage
        // segment after model.
        map.put(WalkthroughRealm.class, pt_raldalix_multiservices_database_model_WalkthroughRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ServiceTypeRealm.class, pt_raldalix_multiservices_database_model_ServiceTypeRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ServiceTypeMapFilterRealm.class, pt_raldalix_multiservices_database_model_ServiceTypeMapFilterRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ServiceTypeMapFilterFlagRealm.class, pt_raldalix_multiservices_database_model_ServiceTypeMapFilterFlagRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ServiceTypeCategoryRealm.class, pt_raldalix_multiservices_database_model_ServiceTypeCategoryRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ServiceSearchItemRealm.class, pt_raldalix_multiservices_database_model_ServiceSearchItemRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ServiceIconRealm.class, pt_raldalix_multiservices_database_model_ServiceIconRealmRealmProxy.getExpectedObjectSchemaInfo());
        // ServiceBodyRealm has an entry here like every other listed class, so the map holds all
        // 66 keys.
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
        // Both the key and the proxy name lack the Realm suffix before RealmProxy, since the model
        // is named FavoriteEChargingWidgetAlert.
        map.put(FavoriteEChargingWidgetAlert.class, pt_raldalix_multiservices_database_model_FavoriteEChargingWidgetAlertRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FavoriteEChargingRealm.class, pt_raldalix_multiservices_database_model_FavoriteEChargingRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FavoriteEChargingMarkerRealm.class, pt_raldalix_multiservices_database_model_FavoriteEChargingMarkerRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FavoriteCamerasRealm.class, pt_raldalix_multiservices_database_model_FavoriteCamerasRealmRealmProxy.getExpectedObjectSchemaInfo());
        // FavoriteCameraWidgetAlert follows the same suffix-free pattern as the other WidgetAlert
        // entry.
        map.put(FavoriteCameraWidgetAlert.class, pt_raldalix_multiservices_database_model_FavoriteCameraWidgetAlertRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DeprecatedSessionRealm.class, pt_raldalix_multiservices_database_model_DeprecatedSessionRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DeprecatedCountryRealm.class, pt_raldalix_multiservices_database_model_DeprecatedCountryRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DeprecatedAccountRealm.class, pt_raldalix_multiservices_database_model_DeprecatedAccountRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DefaultFavoriteServiceRealm.class, pt_raldalix_multiservices_database_model_DefaultFavoriteServiceRealmRealmProxy.getExpectedObjectSchemaInfo());
        // CountryRealm and DeprecatedCountryRealm are distinct keys, so neither entry replaces the
        // other.
        map.put(CountryRealm.class, pt_raldalix_multiservices_database_model_CountryRealmRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CopyRealm.class, pt_raldalix_multiservices_database_model_CopyRealmRealmProxy.getExpectedObjectSchemaInfo());
        // CampaignRealm is the 66th put. With no duplicate keys, the map holds exactly 66 entries,
        // within the 96-entry threshold.
        map.put(CampaignRealm.class, pt_raldalix_multiservices_database_model_CampaignRealmRealmProxy.getExpectedObjectSchemaInfo());
        // The map is returned as a plain HashMap, so a caller can change it; the next call still
        // builds a fresh one.
        return map;
    }

    /**
     * This mediator covers 66 model classes from the database.model packages. The class is
     * package-private, so only code in io.realm can name it. m and o each keep their own hard-coded
     * list. A model added to or dropped from the module has to be edited in both methods and in the
     * imports, or the two lists drift further apart than they already do.
     */
    // Maps a model class of this module to its simple class name.
    @Override
    public String m(Class<? extends RealmModel> clazz) {
        // checkClass runs first. Unlike o, which only answers true or false, m throws for a class
        // it does not list.
        checkClass(clazz);

        if (clazz.equals(DeprecatedTagLookupsRealm.class)) {
            // Each returned string is the simple class name exactly as getClazzImpl expects it.
            // For example, m(DeprecatedTagLookupsRealm.class) returns "DeprecatedTagLookupsRealm",
            // which getClazzImpl matches at its first check.
            return "DeprecatedTagLookupsRealm";
        }
        if (clazz.equals(DeprecatedTagLookupRealm.class)) {
            // The 66 simple names in this method all differ, which is what lets a simple name
            // stand for a class here and in getClazzImpl.
            return "DeprecatedTagLookupRealm";
        }
        if (clazz.equals(VehicleFuelRealm.class)) {
            // A proxy class passed in is not equal to VehicleFuelRealm.class. Unlike copyOrUpdate,
            // this method does not unwrap superclasses.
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
            // Only the simple name is returned; the vehicles package is not part of
            // "DeprecatedProfessionRealm".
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
            // "DeprecatedVVMServiceRealm" keeps the uppercase acronym, exactly as getClazzImpl
            // compares it.
            return "DeprecatedVVMServiceRealm";
        }
        if (clazz.equals(CustomOptionsEChargingRealm.class)) {
            // The returned name carries no trace of the e_charching package; the package affects
            // only proxy names.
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
            // "DeprecatedContractRealm" and "DeprecatedContractPaymentMethodRealm" three lines
            // down are returned for different classes.
            return "DeprecatedContractRealm";
        }
        if (clazz.equals(DeprecatedContractPaymentMethodRealm.class)) {
            return "DeprecatedContractPaymentMethodRealm";
        }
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
            // "AccidentStatementRealm" is the shortest name in the accident_statement group and
            // belongs to exactly one class.
            return "AccidentStatementRealm";
        }
        if (clazz.equals(AccidentStatementOccurenceLocationRealm.class)) {
            // The returned string keeps the spelling Occurence, matching both the class name and
            // the literal in getClazzImpl.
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
        if (clazz.equals(ServiceBodyRealm.class)) {
            // ServiceBodyRealm.class gets its name here even though o does not test it.
            return "ServiceBodyRealm";
        }
        if (clazz.equals(OnGoingServicesTutorialRealm.class)) {
            return "OnGoingServicesTutorialRealm";
        }
        if (clazz.equals(NewsWalkthroughRealm.class)) {
            return "NewsWalkthroughRealm";
        }
        if (clazz.equals(LocationRealm.class)) {
            // LocationRealm.class yields "LocationRealm", while FavoriteLocationRealm.class yields
            // "FavoriteLocationRealm" further down.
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
            // The returned name has no Realm suffix, matching the class name and the literal
            // getClazzImpl tests.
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
            // "FavoriteCameraWidgetAlert" is the second suffix-free name; getClazzImpl tests the
            // identical literal.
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
            // CountryRealm.class and DeprecatedCountryRealm.class return different strings, so
            // getClazzImpl can map each back to its own class.
            return "CountryRealm";
        }
        if (clazz.equals(CopyRealm.class)) {
            return "CopyRealm";
        }
        if (clazz.equals(CampaignRealm.class)) {
            // CampaignRealm is the 66th and last listed class.
            return "CampaignRealm";
        }
        // Reached for a class that checkClass accepted but that is none of the 66; no name is
        // returned for it.
        throw getMissingProxyClassException(clazz);
    }

    // True when the given class is one of the listed model classes or derives from one.
    @Override
    public boolean o(Class<? extends RealmModel> clazz) {
        // The chain names 55 of the 66 module classes. The four consumption classes,
        // ServiceBodyRealm, DeprecatedTagLookupsRealm, DeprecatedTagLookupRealm,
        // DeprecatedServiceRealm, DeprecatedVVMServiceRealm, DeprecatedContractExtractTypeRealm
        // and DeprecatedContractPaymentMethodRealm are not among them, so o answers false for them
        // unless they derive from a listed class. The || operator stops at the first true:
        // VehicleFuelRealm.class costs one test, an unlisted class all 55. A generated proxy
        // extends its model, so a proxy class answers true whenever its model is listed.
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

    /**
     * Returns the long produced by the matching proxy's static insertOrUpdate; this method adds
     * nothing to it. cache goes to the proxy unchanged and is neither read nor filled here.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // A managed object is a generated proxy subclass of its model class
        Class<?> clazz = (object instanceof RealmObjectProxy)
                ? object.getClass().getSuperclass()
                : object.getClass();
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
            // The io.realm. prefix on the proxy name is redundant inside this package. It names
            // the same class as the unqualified form used in the other methods.
            return io.realm.pt_raldalix_multiservices_database_model_vehicles_lookup_DeprecatedTagLookupRealmRealmProxy.insertOrUpdate(realm, (DeprecatedTagLookupRealm) object, cache);
        } else if (clazz.equals(VehicleFuelRealm.class)) {
            // VehicleFuelRealm objects reach this proxy whether they arrive plain or as proxies,
            // because clazz was reduced to the model class above.
            return io.realm.pt_raldalix_multiservices_database_model_vehicles_VehicleFuelRealmRealmProxy.insertOrUpdate(realm, (VehicleFuelRealm) object, cache);
        } else if (clazz.equals(DeprecatedVehicleRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_vehicles_DeprecatedVehicleRealmRealmProxy.insertOrUpdate(realm, (DeprecatedVehicleRealm) object, cache);
        } else if (clazz.equals(DeprecatedVehicleModelRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_vehicles_DeprecatedVehicleModelRealmRealmProxy.insertOrUpdate(realm, (DeprecatedVehicleModelRealm) object, cache);
        } else if (clazz.equals(DeprecatedVehicleBrandRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_vehicles_DeprecatedVehicleBrandRealmRealmProxy.insertOrUpdate(realm, (DeprecatedVehicleBrandRealm) object, cache);
        } else if (clazz.equals(DeprecatedServiceRealm.class)) {
            // This is vehicles.DeprecatedServiceRealm; its cast and proxy both belong to the
            // vehicles package.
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
            // DeprecatedVVMServiceRealm is the single mobility class, inserted through
            // pt_raldalix_multiservices_database_model_mobility_DeprecatedVVMServiceRealmRealmProxy.
            return io.realm.pt_raldalix_multiservices_database_model_mobility_DeprecatedVVMServiceRealmRealmProxy.insertOrUpdate(realm, (DeprecatedVVMServiceRealm) object, cache);
        } else if (clazz.equals(CustomOptionsEChargingRealm.class)) {
            // The e_charching spelling is repeated here, so renaming that package touches this
            // line as well as the copyOrUpdate, createColumnInfo and newInstance branches.
            return io.realm.pt_raldalix_multiservices_database_model_e_charching_CustomOptionsEChargingRealmRealmProxy.insertOrUpdate(realm, (CustomOptionsEChargingRealm) object, cache);
        } else if (clazz.equals(DeprecatedServiceOrderTypeRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_customer_care_DeprecatedServiceOrderTypeRealmRealmProxy.insertOrUpdate(realm, (DeprecatedServiceOrderTypeRealm) object, cache);
        } else if (clazz.equals(DeprecatedServiceOrderStatusRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_customer_care_DeprecatedServiceOrderStatusRealmRealmProxy.insertOrUpdate(realm, (DeprecatedServiceOrderStatusRealm) object, cache);
        } else if (clazz.equals(DeprecatedContractExtractTypeRealm.class)) {
            // contract.extract becomes contract_extract in the proxy name, as in the other chains.
            return io.realm.pt_raldalix_multiservices_database_model_contract_extract_DeprecatedContractExtractTypeRealmRealmProxy.insertOrUpdate(realm, (DeprecatedContractExtractTypeRealm) object, cache);
        } else if (clazz.equals(DeprecatedContractExtractPeriodRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_contract_extract_DeprecatedContractExtractPeriodRealmRealmProxy.insertOrUpdate(realm, (DeprecatedContractExtractPeriodRealm) object, cache);
        } else if (clazz.equals(DeprecatedContractRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_contract_DeprecatedContractRealmRealmProxy.insertOrUpdate(realm, (DeprecatedContractRealm) object, cache);
        } else if (clazz.equals(DeprecatedContractPaymentMethodRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_contract_DeprecatedContractPaymentMethodRealmRealmProxy.insertOrUpdate(realm, (DeprecatedContractPaymentMethodRealm) object, cache);
        } else if (clazz.equals(ConsumptionStatusRealm.class)) {
            // The consumption group starts here, in the same Status, Service, MethodPayment,
            // Contract order as elsewhere.
            return io.realm.pt_raldalix_multiservices_database_model_consumption_ConsumptionStatusRealmRealmProxy.insertOrUpdate(realm, (ConsumptionStatusRealm) object, cache);
        } else if (clazz.equals(ConsumptionServiceRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_consumption_ConsumptionServiceRealmRealmProxy.insertOrUpdate(realm, (ConsumptionServiceRealm) object, cache);
        } else if (clazz.equals(ConsumptionMethodPaymentRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_consumption_ConsumptionMethodPaymentRealmRealmProxy.insertOrUpdate(realm, (ConsumptionMethodPaymentRealm) object, cache);
        } else if (clazz.equals(ConsumptionContractRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_consumption_ConsumptionContractRealmRealmProxy.insertOrUpdate(realm, (ConsumptionContractRealm) object, cache);
        } else if (clazz.equals(AppUpdateSettingsRealm.class)) {
            // AppUpdateSettingsRealm is the only app_update class, inserted through its app_update
            // proxy.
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
            // AccidentStatementRealm has its own branch; the cast to AccidentStatementRealm cannot
            // fail, since clazz equals that class.
            return io.realm.pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementRealmRealmProxy.insertOrUpdate(realm, (AccidentStatementRealm) object, cache);
        } else if (clazz.equals(AccidentStatementOccurenceLocationRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementOccurenceLocationRealmRealmProxy.insertOrUpdate(realm, (AccidentStatementOccurenceLocationRealm) object, cache);
        } else if (clazz.equals(AccidentStatementInformationRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementInformationRealmRealmProxy.insertOrUpdate(realm, (AccidentStatementInformationRealm) object, cache);
        } else if (clazz.equals(AccidentStatementImageRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_accident_statement_AccidentStatementImageRealmRealmProxy.insertOrUpdate(realm, (AccidentStatementImageRealm) object, cache);
        } else if (clazz.equals(AccidentStatementDamagePictureRealm.class)) {
            // Last accident_statement branch; WalkthroughRealm and the other root-package models
            // follow.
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
            // ServiceBodyRealm is inserted through its own proxy, the same as every other listed
            // class.
            return io.realm.pt_raldalix_multiservices_database_model_ServiceBodyRealmRealmProxy.insertOrUpdate(realm, (ServiceBodyRealm) object, cache);
        } else if (clazz.equals(OnGoingServicesTutorialRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_OnGoingServicesTutorialRealmRealmProxy.insertOrUpdate(realm, (OnGoingServicesTutorialRealm) object, cache);
        } else if (clazz.equals(NewsWalkthroughRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_NewsWalkthroughRealmRealmProxy.insertOrUpdate(realm, (NewsWalkthroughRealm) object, cache);
        } else if (clazz.equals(LocationRealm.class)) {
            // LocationRealm and FavoriteLocationRealm, further down, are inserted through
            // different proxies.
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
            // The model has no Realm suffix, so the proxy ends in WidgetAlertRealmProxy and the
            // cast names FavoriteEChargingWidgetAlert.
            return io.realm.pt_raldalix_multiservices_database_model_FavoriteEChargingWidgetAlertRealmProxy.insertOrUpdate(realm, (FavoriteEChargingWidgetAlert) object, cache);
        } else if (clazz.equals(FavoriteEChargingRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_FavoriteEChargingRealmRealmProxy.insertOrUpdate(realm, (FavoriteEChargingRealm) object, cache);
        } else if (clazz.equals(FavoriteEChargingMarkerRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_FavoriteEChargingMarkerRealmRealmProxy.insertOrUpdate(realm, (FavoriteEChargingMarkerRealm) object, cache);
        } else if (clazz.equals(FavoriteCamerasRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_FavoriteCamerasRealmRealmProxy.insertOrUpdate(realm, (FavoriteCamerasRealm) object, cache);
        } else if (clazz.equals(FavoriteCameraWidgetAlert.class)) {
            // FavoriteCameraWidgetAlert follows the same suffix-free naming as the e-charging
            // widget class eight lines up.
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
            // CountryRealm and DeprecatedCountryRealm are matched by exact class and go to
            // separate proxies.
            return io.realm.pt_raldalix_multiservices_database_model_CountryRealmRealmProxy.insertOrUpdate(realm, (CountryRealm) object, cache);
        } else if (clazz.equals(CopyRealm.class)) {
            return io.realm.pt_raldalix_multiservices_database_model_CopyRealmRealmProxy.insertOrUpdate(realm, (CopyRealm) object, cache);
        } else if (clazz.equals(CampaignRealm.class)) {
            // CampaignRealm is the 66th comparison, so it costs the most equals calls of any
            // listed class.
            return io.realm.pt_raldalix_multiservices_database_model_CampaignRealmRealmProxy.insertOrUpdate(realm, (CampaignRealm) object, cache);
        } else {
            // An unlisted class throws before any proxy is called, so nothing is inserted for it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts every object of the collection through one proxy, chosen from the first object's
     * class. The first object goes through the single-object call and the rest through the proxy's
     * iterator overload.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // Only one iterator is created. The first element is taken from it below, and the same
        // iterator, already past that element, is handed to the proxy later, so no element is
        // visited twice by this method. A null collection throws NullPointerException here.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // The cache is sized to the collection. For example, 10 objects give 16 buckets, resizing
        // only past 12 entries. Both the single-object call and the iterator call receive this
        // same map.
        java.util.HashMap<RealmModel,Long> cache = new java.util.HashMap<RealmModel,Long>(objects.size());
        // An empty collection skips everything: no proxy is called, no exception is thrown, and
        // the cache is discarded.
        if (iterator.hasNext()) {
            // The class of the first object picks the proxy for all of them; a managed proxy subclasses the model class.
            RealmModel firstObject = iterator.next();
            // clazz is a raw Class. Only the first object's class is examined; the remaining
            // objects are not checked against it in this method.
            Class clazz = (firstObject instanceof RealmObjectProxy) ? firstObject.getClass().getSuperclass() : firstObject.getClass();

            // Matching uses exact class equality, so at most one branch can match, and the order
            // of branches only affects how many comparisons run. Branches are sorted by fully
            // qualified class name in descending code-point order. Each proxy name is the model's
            // qualified name with dots replaced by underscores, plus "RealmProxy". For example,
            // pt.raldalix.multiservices.database.model.vehicles.VehicleFuelRealm maps to
            // pt_raldalix_multiservices_database_model_vehicles_VehicleFuelRealmRealmProxy.
            if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.lookup.DeprecatedTagLookupsRealm.class)) {
                // The single-object insertOrUpdate returns a long, which this method drops.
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
                // As in every chain, the e_charching package spelling is part of both the
                // condition and the proxy name.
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
                // WalkthroughRealm's proxy has no subpackage segment, since the class sits
                // directly in the model package.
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
                // The first-object call for the suffix-free class goes to
                // FavoriteEChargingWidgetAlertRealmProxy.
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
                // CampaignRealm is the 66th test in this first chain.
                pt_raldalix_multiservices_database_model_CampaignRealmRealmProxy.insertOrUpdate(realm, (pt.raldalix.multiservices.database.model.CampaignRealm) firstObject, cache);
            } else {
                // An unlisted first class throws before anything is inserted, since the first
                // object reaches no proxy.
                throw getMissingProxyClassException(clazz);
            }
            // A one-element collection stops here after the single call; the second chain runs
            // only while more elements remain.
            if (iterator.hasNext()) {
                // This second chain repeats the first chain's conditions in the same order, so it
                // picks the same proxy. Each proxy receives the iterator already advanced past the
                // first element.
                if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.lookup.DeprecatedTagLookupsRealm.class)) {
                    // The iterator overload is handed the rest of the collection. This method has
                    // no loop of its own, so how the remaining elements are walked is left to the
                    // proxy.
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
                    // The iterator call for CustomOptionsEChargingRealm uses the same e_charching
                    // proxy as the first-object call above.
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
                    // Root-package classes start here in the second chain as well,
                    // WalkthroughRealm first.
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
                    // The iterator call for the suffix-free FavoriteEChargingWidgetAlert goes to
                    // FavoriteEChargingWidgetAlertRealmProxy, as in the first chain.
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
                    // CampaignRealm is the 66th test in the second chain too.
                    pt_raldalix_multiservices_database_model_CampaignRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    // Not reached while both chains test the same 66 classes, since an unlisted
                    // class already threw in the first chain. If a class is added to only one
                    // chain, either this line or the first chain's throw becomes the failure
                    // point.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Answers false for all 66 classes and throws for any other. No branch returns true, so this
     * mediator treats none of these models as embedded. No checkClass call precedes the chain, and
     * clazz is used as given, so a proxy class goes straight to the exception.
     */
    @Override
    public <E extends io.realm.RealmModel> boolean isEmbedded(Class<E> clazz) {

        if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.lookup.DeprecatedTagLookupsRealm.class)) {
            // Every branch gives the same answer, so moving or merging the false branches would
            // change no result. Only the unknown-class throw has to stay after them.
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.lookup.DeprecatedTagLookupRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.VehicleFuelRealm.class)) {
            // VehicleFuelRealm answers false like every other vehicles class.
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
        if (clazz.equals(pt.raldalix.multiservices.database.model.review.ReviewSettingsRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.mobility.DeprecatedVVMServiceRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.e_charching.CustomOptionsEChargingRealm.class)) {
            // The e_charching class answers false; its package spelling appears in the condition
            // just as in the other chains.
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
            // DeprecatedContractPaymentMethodRealm answers false; its branch is separate from
            // DeprecatedContractRealm's above.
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
            // The nine accident_statement classes start here, and each of them answers false.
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
            // AccidentStatementRealm answers false through its own exact-class branch.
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
            // Root-package classes start here with WalkthroughRealm; all of them answer false.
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
            // ServiceBodyRealm answers false here, unlike in o, which does not test it.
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
        if (clazz.equals(pt.raldalix.multiservices.database.model.FavoriteEChargingWidgetAlert.class)) {
            // The suffix-free FavoriteEChargingWidgetAlert answers false like the rest.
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
            // CountryRealm answers false; DeprecatedCountryRealm has its own branch above.
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.CopyRealm.class)) {
            return false;
        }
        if (clazz.equals(pt.raldalix.multiservices.database.model.CampaignRealm.class)) {
            // CampaignRealm, the 66th class, answers false after 66 comparisons.
            return false;
        }
        // Any class outside the 66, including a generated proxy class, ends here instead of
        // getting an answer.
        throw RealmProxyMediator.getMissingProxyClassException(clazz);
    }

    /**
     * Creates an empty proxy for clazz while the BaseRealm object context holds realm, row,
     * columnInfo, acceptDefaultValue and excludeFields. The proxy constructors take no arguments,
     * so this method hands over those values only by storing them in the context before
     * construction.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched once and used both to set and to clear, so the finally block
        // clears the same object that was filled.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The try begins before set. An exception from the argument cast, set, checkClass, a
        // constructor or the final throw still runs clear at the end.
        try {
            // realm is typed Object and cast to BaseRealm here. A value of any other type throws
            // ClassCastException before set runs, and the finally still clears the context.
            objectContext.set((BaseRealm) realm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass runs after the context has been filled, so a rejected class still leaves
            // the context cleared through the finally block.
            checkClass(clazz);

            if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.lookup.DeprecatedTagLookupsRealm.class)) {
                // Each proxy class name is the model's fully qualified name with dots turned into
                // underscores, followed by "RealmProxy". For example,
                // pt.raldalix.multiservices.database.model.CountryRealm becomes
                // pt_raldalix_multiservices_database_model_CountryRealmRealmProxy. clazz.cast is a
                // checked cast, so a proxy that is not an instance of clazz throws
                // ClassCastException instead of returning a mistyped object.
                return clazz.cast(new pt_raldalix_multiservices_database_model_vehicles_lookup_DeprecatedTagLookupsRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.lookup.DeprecatedTagLookupRealm.class)) {
                // The singular DeprecatedTagLookupRealm gets its own proxy, separate from the
                // plural class above.
                return clazz.cast(new pt_raldalix_multiservices_database_model_vehicles_lookup_DeprecatedTagLookupRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.VehicleFuelRealm.class)) {
                // VehicleFuelRealm gets a fresh
                // pt_raldalix_multiservices_database_model_vehicles_VehicleFuelRealmRealmProxy on
                // every call; no instance is reused.
                return clazz.cast(new pt_raldalix_multiservices_database_model_vehicles_VehicleFuelRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.DeprecatedVehicleRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_vehicles_DeprecatedVehicleRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.DeprecatedVehicleModelRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_vehicles_DeprecatedVehicleModelRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.DeprecatedVehicleBrandRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_vehicles_DeprecatedVehicleBrandRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.vehicles.DeprecatedServiceRealm.class)) {
                // This is the vehicles DeprecatedServiceRealm proxy, not the mobility
                // DeprecatedVVMServiceRealm proxy six lines down.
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
                // The e_charching proxy is constructed here; its name has to match the one used in
                // the copy and insert chains.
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
                // DeprecatedContractRealm's proxy lives in the contract group, without the extract
                // segment of the two branches above.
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
                // The consumption group ends with ConsumptionContractRealm's proxy.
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
                // AccidentStatementRealm gets its own proxy, distinct from the eight other
                // accident_statement proxies.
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
                // Root-package classes start here; the WalkthroughRealm proxy name has no
                // subpackage segment.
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
                // ServiceBodyRealm is instantiated here like every other listed class.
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
                // The suffix-free model gets FavoriteEChargingWidgetAlertRealmProxy, not a
                // RealmRealmProxy form.
                return clazz.cast(new pt_raldalix_multiservices_database_model_FavoriteEChargingWidgetAlertRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.FavoriteEChargingRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_FavoriteEChargingRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.FavoriteEChargingMarkerRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_FavoriteEChargingMarkerRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.FavoriteCamerasRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_FavoriteCamerasRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.FavoriteCameraWidgetAlert.class)) {
                // FavoriteCameraWidgetAlert also lacks the Realm suffix, so its proxy is
                // FavoriteCameraWidgetAlertRealmProxy.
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
                // CountryRealm and DeprecatedCountryRealm are instantiated through different
                // proxies.
                return clazz.cast(new pt_raldalix_multiservices_database_model_CountryRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.CopyRealm.class)) {
                return clazz.cast(new pt_raldalix_multiservices_database_model_CopyRealmRealmProxy());
            } else if (clazz.equals(pt.raldalix.multiservices.database.model.CampaignRealm.class)) {
                // CampaignRealm, the 66th branch, is matched after 65 failed comparisons.
                return clazz.cast(new pt_raldalix_multiservices_database_model_CampaignRealmRealmProxy());
            } else {
                // An unknown class throws from inside the try, so the context filled at the start
                // is cleared before the exception leaves the method.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // clear runs on every exit, normal or exceptional. Without it the values set at the
            // start would stay in the context after the method returned.
            objectContext.clear();
        }
    }

    /**
     * A second name for the same unmodifiable set as MODEL_CLASSES. Static initializers run in
     * source order and the static block comes first, so this field never sees null.
     */
    private static final Set<Class<? extends RealmModel>> modelClasses = MODEL_CLASSES;

    /**
     * Never returns normally. Each of the 66 known classes throws whatever RealmProxyMediator.k
     * returns for its fully qualified name, and any other class throws the missing-proxy
     * exception. The superclass is taken without copyOrUpdate's instanceof check, so a plain model
     * instance yields its parent class instead; only a parent that is one of the 66 would match.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The managed object is a generated proxy, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) managedObject.getClass().getSuperclass();

        // Every known model class is rejected by name; anything else has no proxy class
        if (clazz.equals(DeprecatedTagLookupsRealm.class)) {
            // The string is the full package-qualified name, unlike m, which returns only the
            // simple name. This branch passes
            // pt.raldalix.multiservices.database.model.vehicles.lookup.DeprecatedTagLookupsRealm,
            // where m gives DeprecatedTagLookupsRealm.
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.vehicles.lookup.DeprecatedTagLookupsRealm");
        } else if (clazz.equals(DeprecatedTagLookupRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.vehicles.lookup.DeprecatedTagLookupRealm");
        } else if (clazz.equals(VehicleFuelRealm.class)) {
            // The name passed for VehicleFuelRealm includes the vehicles package, exactly as in
            // its import.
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
            // The qualified name keeps the e_charching package spelling, matching the import of
            // CustomOptionsEChargingRealm.
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.e_charching.CustomOptionsEChargingRealm");
        } else if (clazz.equals(DeprecatedServiceOrderTypeRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.customer_care.DeprecatedServiceOrderTypeRealm");
        } else if (clazz.equals(DeprecatedServiceOrderStatusRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.customer_care.DeprecatedServiceOrderStatusRealm");
        } else if (clazz.equals(DeprecatedContractExtractTypeRealm.class)) {
            // The string includes the nested contract.extract package with dots, not the
            // underscores used in proxy names.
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
            // WalkthroughRealm's qualified name has no subpackage, so it ends right after model.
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
            // ServiceBodyRealm is handled like the rest: k receives its qualified name and the
            // result is thrown.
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
            // The qualified name carries no Realm suffix, since the class is named
            // FavoriteEChargingWidgetAlert.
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
            // CountryRealm and DeprecatedCountryRealm pass different qualified names.
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.CountryRealm");
        } else if (clazz.equals(CopyRealm.class)) {
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.CopyRealm");
        } else if (clazz.equals(CampaignRealm.class)) {
            // CampaignRealm is the 66th branch and, like every branch above, ends in a throw.
            throw RealmProxyMediator.k("pt.raldalix.multiservices.database.model.CampaignRealm");
        } else {
            // Reached for a managed object whose superclass is none of the 66 classes.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the shared unmodifiable set, the same object on every call. A caller that needs to
     * change it must copy it first, because add or remove throws UnsupportedOperationException.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return modelClasses;
    }

    /**
     * Always answers true; the method has no branch and takes no input.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}

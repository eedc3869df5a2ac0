/*
 * Presenter for editing a stored vehicle: it turns five view intents into streams of state
 * objects, merges them and hands every state to one renderer. The loadVehicleIdentifier intent
 * must come first, because it stores the vehicle being edited and the login flag, and the
 * discount, validation and change-tracking code reads both. Saving compresses and uploads any
 * photos, stores the returned strings as the vehicle's tags, sends the update, records which
 * fields differ from the stored vehicle and then loads the current user. Each pipeline first emits
 * a loading state and turns its errors into a state instead of failing.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.fragments.edit_vehicle_data

import account.AccountInteractor
import analytics.AnalyticsRepository
import android.content.Context
import cl.rxSingle
import editvehicle.EditVehicleDataView
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.size
import java.io.File
import mappers.VehicleBrandMapper
import mappers.VehicleFuelMapper
import mappers.VehicleIdentifierMapper
import mappers.VehicleModelMapper
import mvi.ActivityViewStateRenderer
import mvi.BasePresenter
import plates.LicensePlate
import pt.raldalix.domain.interactors.vehicle_identifier.VehicleIdentifierInteractor
import pt.raldalix.vvmultiservices.ui.route.common_models.VehicleClassType
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleBrand
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleFuel
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleIdentifier
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleModel
import remoteconfig.RemoteConfigInteractor
import session.SessionInteractor
import sessionstate.SessionState
import users.UserMapper
import validation.VehicleFormValidator
import wi.Completable
import wi.Observable
import wi.Single
import zi.Function6

class EditVehicleDataFragmentPresenter  (
    private val context: Context,
    private val accountInteractor: AccountInteractor,
    private val vehicleIdentifierInteractor: VehicleIdentifierInteractor,
    private val vehicleFormValidator: VehicleFormValidator,
    private val analyticsRepository: AnalyticsRepository,
    private val remoteConfigInteractor: RemoteConfigInteractor,
    private val sessionInteractor: SessionInteractor
) : BasePresenter<EditVehicleDataView, AddAssociatedUserPresenter>() {

    /**
     * Target size for each compressed photo: 5 × 1024 × 1024 = 5,242,880 bytes.
     */
    val maxFileSize: Long = 5 * 1024 * 1024
    /**
     * Set only by loadInitialData and null until then, so every ?. comparison against it sees null
     * before the initial load.
     */
    private var currentIdentifier: VehicleIdentifier? = null
    /**
     * Holds the isLoggedIn result from the initial load and stays false until that load succeeds;
     * validate reads it.
     */
    private var autoPaymentEnabled: Boolean = false

    override fun bindIntents() {
        val associatedUserIntent = intent(EditVehicleDataView::loadVehicleIdentifier)
                .switchMap {
                    loadInitialData(it)
                }

        val modelsIntent = intent(EditVehicleDataView::modelChanged)
                .switchMap {
                    verifyModelDiscount(it.first, it.second)
                }

        val modelsByBrandIntent = intent(EditVehicleDataView::selectedModelIndex)
                .switchMap {
                    loadModels(it)
                }

        val validateIntent = intent(EditVehicleDataView::validateIntent)
                .switchMap {
                    validate(it)
                }

        val uploadAndUpdateIntent = intent(EditVehicleDataView::uploadIntent)
                .switchMap {
                    uploadAndUpdate(it.first, it.second)
                }

        // All five pipelines feed one stream, so the renderer receives states from every intent in
        // the order they are emitted.
        val allIntentsObservables = Observable.mergeArray(
                associatedUserIntent,
                modelsIntent,
                modelsByBrandIntent,
                validateIntent,
                uploadAndUpdateIntent
        )

        render(allIntentsObservables, ActivityViewStateRenderer::renderState)
    }

    /**
     * A chosen model's own flags take priority. With no model, the flags come from the stored
     * vehicle: the class flag is true only if it is inactive and of CLASS2, and the electric flag
     * follows isRemovableNow. For example, no model and a stored inactive CLASS2 vehicle that is
     * not removable give (true, false).
     */
    private fun calculateDiscountValues(model: VehicleModel?): Single<Pair<Boolean, Boolean>> {
        val monovolumeOrClassDiscount = if (model != null) model.isMonovolumeOrClassDiscount
        else currentIdentifier?.isInactive == true && currentIdentifier?.vehicleClass == VehicleClassType.CLASS2
        val electricDiscount = if (model != null) model.isElectricDiscount
        else currentIdentifier?.isRemovableNow == true
        return Single.just(Pair(monovolumeOrClassDiscount, electricDiscount))
    }

    private fun compressAndUploadFiles(fileList: List<File>?): Single<List<String>> {

        // A null list gives an empty result, so the update still runs and the vehicle's tags
        // become an empty list.
        if (fileList == null)
            return Single.just(listOf())

        // Each file is compressed and its output uploaded, and toList gathers the returned
        // strings; one failed compression or upload fails the whole Single.
        return Observable.fromIterable(fileList)
                .flatMapSingle {
                    // The compressed file returned here, not the original, is the one passed to
                    // uploadFile.
                    rxSingle { Compressor.compress(context, it) { size(maxFileSize) } }
                            .flatMap { file -> uploadFile(file) }
                }
                .toList()
    }

    /**
     * The index is passed unchanged to getVehicleModels. ofType widens ModelsLoaded to the shared
     * state type so that startWith and onErrorReturn can emit the other states.
     */
    private fun loadModels(selectedBrandIndex: Int): Observable<AddAssociatedUserPresenter> {
        return vehicleIdentifierInteractor
                .getVehicleModels(selectedBrandIndex, VehicleModelMapper)
                .toObservable()
                .map { AddAssociatedUserPresenter.ModelsLoaded(it) }
                .ofType(AddAssociatedUserPresenter::class.java)
                .startWith(AddAssociatedUserPresenter.ModelsLoading)
                .onErrorReturn { err -> AddAssociatedUserPresenter.ModelsError(err) }
    }

    private fun loadInitialData(identifier: VehicleIdentifier): Observable<AddAssociatedUserPresenter> {
        // This runs when the pipeline is built, before the zip is subscribed, so the identifier is
        // stored even if the load later fails.
        currentIdentifier = identifier
        // The zip waits for all six sources, and any single failure turns into InitialDataError.
        // The sticker price and days are read from remote config once, at call time.
        return Single.zip(
                accountInteractor.isLoggedIn(),
                vehicleIdentifierInteractor.getBrands(VehicleBrandMapper),
                vehicleIdentifierInteractor.getFuels(VehicleFuelMapper),
                Single.just(remoteConfigInteractor.stickerPrice),
                Single.just(remoteConfigInteractor.stickerDays),
                sessionInteractor.deprecatedSession,
                Function6 { accountEnabled: Boolean, vehicles: List<VehicleBrand>, fuels: List<VehicleFuel>, stickerPrice: String, stickerDays: String, session: SessionState ->
                    autoPaymentEnabled = accountEnabled
                    AddAssociatedUserPresenter.InitialDataLoaded(accountEnabled, vehicles, fuels, stickerPrice, stickerDays, session.session)
                }
        )
                .toObservable()
                .ofType(AddAssociatedUserPresenter::class.java)
                .startWith(AddAssociatedUserPresenter.InitialDataLoading)
                .onErrorReturn { err -> AddAssociatedUserPresenter.InitialDataError(err) }
    }

    private fun uploadAndUpdate(identifier: VehicleIdentifier, fileList: List<File>?): Observable<AddAssociatedUserPresenter> {

        // Captured before the upload so the analytics step can compare it with the stored
        // vehicle's value.
        val vehicleRenewable = identifier.renewable

        return compressAndUploadFiles(fileList)
            .flatMapCompletable {
                // Mutates the caller's identifier in place, replacing its tags with the uploaded
                // strings before it is mapped to an entity.
                identifier.tags = it
                vehicleIdentifierInteractor.sendVehicleUpdate(VehicleIdentifierMapper.toEntity(identifier))
            }.andThen(
                Completable.fromCallable {
                    val renewableUpdated: Boolean? =
                        if (currentIdentifier?.renewable == vehicleRenewable) null
                        else vehicleRenewable

                    val aliasUpdated: Boolean? =
                        if (currentIdentifier?.alias == identifier.alias) null
                        else true

                    val plateImageUpdated: Boolean? =
                        if (currentIdentifier?.plateImage == identifier.plateImage) null
                        else true

                    // The model flag is decided by comparing brands, while the model-name flag
                    // below compares vehicleModel.
                    val modelUpdated: Boolean? =
                        if (currentIdentifier?.brand == identifier.brand) null
                        else true

                    val modelNameUpdated: Boolean? =
                        if (currentIdentifier?.vehicleModel == identifier.vehicleModel) null
                        else true

                    val remarkUpdated: Boolean? =
                        if (currentIdentifier?.remark == identifier.remark) null
                        else true

                    val dateUpdated: Boolean? =
                        if (currentIdentifier?.renewalDate == identifier.renewalDate) null
                        else true

                    val renewalDaysIntervalUpdated: Boolean? =
                        if (currentIdentifier?.renewalIntervalDays == identifier.renewalIntervalDays) null
                        else true

                    val priceUpdated: Boolean? =
                        if (currentIdentifier?.price == identifier.price) null
                        else true

                    analyticsRepository.trackVehicleChanges(
                        renewableUpdate = renewableUpdated,
                        aliasUpdate = aliasUpdated,
                        plateImageUpdate = plateImageUpdated,
                        modelUpdate = modelUpdated,
                        modelNameUpdate = modelNameUpdated,
                        remarkUpdate = remarkUpdated,
                        dateUpdate = dateUpdated,
                        renewalDaysIntervalUpdate = renewalDaysIntervalUpdated,
                        priceUpdate = priceUpdated
                    )
                })
            .andThen(
                accountInteractor.getCurrentUser(UserMapper).flatMapObservable {
                    // This is the only success state of the save pipeline and carries the current
                    // user; any earlier failure becomes UpdateVehicleError.
                    Observable.just(AddAssociatedUserPresenter.QualtricsLoaded(it))
                }
            )
            .ofType(AddAssociatedUserPresenter::class.java)
            .startWith(AddAssociatedUserPresenter.UpdateLoading)
            .onErrorReturn { err -> AddAssociatedUserPresenter.UpdateVehicleError(err) }
    }

    /**
     * Checks run in sequence: plate, alias, model, then remark. The first failure stops the chain
     * and becomes ValidateError. identifier.renewable must be non-null here.
     */
    private fun validate(identifier: VehicleIdentifier): Observable<AddAssociatedUserPresenter> {
        return vehicleFormValidator.validatePlateNumber(identifier.plateNumber)
            .andThen(vehicleFormValidator.validateAlias(
                    identifier.alias,
                identifier.renewable!! && !autoPaymentEnabled,
                    identifier.renewable!! && autoPaymentEnabled,
                    isEditMode = true))
            .andThen(vehicleFormValidator.validateModel(identifier.model))
            .andThen(vehicleFormValidator.validateRemark(identifier.remark))
            .andThen(Observable.just(AddAssociatedUserPresenter.ValidationStart))
            .ofType(AddAssociatedUserPresenter::class.java)
            .startWith(AddAssociatedUserPresenter.ValidateLoading)
            .onErrorReturn { err -> AddAssociatedUserPresenter.ValidateError(err) }
    }

    private fun uploadFile(file: File): Single<String> {
        return vehicleIdentifierInteractor.uploadFile(file)
    }

    /**
     * Works out which discounts apply and which changes the new plate and model mean, then checks
     * the plate remotely only when needed.
     */
    private fun verifyModelDiscount(plate: LicensePlate, model: VehicleModel?): Observable<AddAssociatedUserPresenter> {
        return calculateDiscountValues(model).flatMapObservable {


            val (monovolumeOrClassDiscount, electricDiscount) = it
            // True when a chosen model's id differs from the stored vehicleModel, or when the
            // plate text differs from the stored alias. This comparison is case-sensitive, while
            // the check below ignores case.
            val modelUpdated = (model != null && currentIdentifier?.vehicleModel != model.id) || currentIdentifier?.alias != plate.text
            val oldVehicleIsInactive = currentIdentifier?.isInactive ?: false
            val oldVehicleIsRemovable = currentIdentifier?.isRemovableNow ?: false
            val newVehicleIsClass2 = model?.tariffClass?.toInt() == VehicleClassType.CLASS2.key
            // For example, a stored inactive vehicle, a new model whose tariffClass equals the
            // CLASS2 key and no class discount give true.
            val classUpdate = oldVehicleIsInactive && !monovolumeOrClassDiscount && newVehicleIsClass2
            // The second clause implies the first, so this is true exactly when the stored vehicle
            // is removable and the electric discount is false.
            val electricUpdate = oldVehicleIsRemovable && !electricDiscount ||
                    oldVehicleIsRemovable && !electricDiscount && monovolumeOrClassDiscount
            val classAndElectricUpdate = oldVehicleIsRemovable && oldVehicleIsInactive && !monovolumeOrClassDiscount && !electricDiscount

            // The plate is only checked remotely when it is set and differs from the current one
            val validationObservable: Observable<AddAssociatedUserPresenter.ValidationResult> =
                    if (plate.text.isNullOrEmpty() || currentIdentifier?.alias.equals(plate.text, true))
                        // When the plate is empty or matches the stored alias, no remote check is
                        // made and isValid is reported as false alongside the computed flags.
                        Observable.just(AddAssociatedUserPresenter.ValidationResult(false, monovolumeOrClassDiscount, electricDiscount, modelUpdated, classUpdate, electricUpdate, classAndElectricUpdate))
                    else
                        vehicleIdentifierInteractor.validateLicensePlate(plate)
                                .toObservable()
                                .map {
                                    AddAssociatedUserPresenter.ValidationResult(
                                            isValid = it.valid,
                                            monovolumeOrClassDiscount = monovolumeOrClassDiscount,
                                            electricDiscount = electricDiscount,
                                            hasModelChanged = modelUpdated,
                                            hasClassChanged = classUpdate,
                                            hasRemovableChanged = electricUpdate,
                                            hasClassAndRemovableChanged = classAndElectricUpdate
                                    )
                                }

            // A failed remote plate check also becomes a ValidationResult with isValid false, so
            // this pipeline never emits an error state.
            return@flatMapObservable validationObservable
                    .ofType(AddAssociatedUserPresenter::class.java)
                    .startWith(AddAssociatedUserPresenter.PlateValidationLoading)
                    .onErrorReturn { err ->
                        AddAssociatedUserPresenter.ValidationResult(
                                false, monovolumeOrClassDiscount, electricDiscount, modelUpdated, classUpdate, electricUpdate, classAndElectricUpdate
                        )
                    }
        }
    }
}

/*
 * Drives the associated-user detail screen by turning three view intents into streams of view
 * states that are merged and rendered. Initial loading fetches the user together with three
 * account flags and caches them on the presenter. The digital-service toggle reads that cache, so
 * it depends on initial loading having succeeded first. The toggle checks the charging status and,
 * where needed, the conversion plan, then either enables or disables the product or emits a state
 * explaining why it could not.
 */
package pt.raldalix.vvmultiservices.ui.associated_user.detail

import associateduser.AssociatedUserDetailFragmentViewState
import associateduser.AssociatedUserDetailIntents
import defaults.withDefaults
import entity.VVMEnableDisableProductsRequestEntity
import entity.VVMVehicleRequestEntity
import format.formatVehicleId
import java.util.Optional
import kotlin.properties.Delegates
import optional.valueOrNull
import origin.AssociatedUserDetailOrigin
import origin.AssociatedUsersOrigin
import product.ProductMapper
import pt.raldalix.domain.deprecated.repositories.mobility.enums.EChargingStatus
import pt.raldalix.domain.interactors.conversion_plan_interactor.ConversionPlanInteractor
import pt.raldalix.domain.interactors.mobility.MobilityInteractor
import pt.raldalix.domain.interactors.vehicle_identifier.VehicleIdentifierInteractor
import pt.raldalix.vvmultiservices.ui.associated_user.model.AssociatedUser
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import pt.raldalix.vvmultiservices.ui.digital_service.model.DigitalService
import renderer.StateRenderer
import request.wrapRequest
import rx.Observable
import rx.Single
import servicetype.DigitalServiceTypeMapper
import vehicleentity.VehicleIdentifierRequestEntity
import vehicleorigin.VehicleIdentifierOrigin
import vehicleorigin.VehicleIdentifierScope

class AssociatedUserDetailFragmentPresenter(
    private val mobilityInteractor: MobilityInteractor,
    private val vehicleIdentifierInteractor: VehicleIdentifierInteractor,
    private val conversionPlanInteractor: ConversionPlanInteractor
) : BaseVVMultiservicesPresenter<AssociatedUserDetailIntents, AssociatedUserDetailFragmentViewState>() {


    /**
     * Assigned only inside the zip in startInitialLoading and read by needsConversionPlanUpgrade
     * and toggleDigitalService; reading it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var associatedUser: AssociatedUser

    /**
     * Delegates.notNull throws IllegalStateException if this is read before it is set, which
     * happens alongside associatedUser in startInitialLoading.
     */
    var hasMoreThanOneContract: Boolean by Delegates.notNull()
    var hasMoreThanOnePaymentReference: Boolean by Delegates.notNull()
    var hasMoreThanOneDD: Boolean by Delegates.notNull()

    /**
     * Emits Loading, then the primary user with isPrimary forced to true; any failure becomes an
     * Error state instead of ending the stream.
     */
    private fun getPrimaryAssociatedUserInfo(): Observable<AssociatedUserDetailFragmentViewState> =
        mobilityInteractor.getAssociatedUsers(AssociatedUsersOrigin, wrapRequest(VVMVehicleRequestEntity()))
            .flatMapObservable { associatedUsers ->
                val primaryAssociatedUser = associatedUsers.primaryAssociatedUser?.copy(
                    isPrimary = true
                )
                // When the response has no primary user, the !! throws inside flatMapObservable,
                // and onErrorReturn below turns that into an Error state.
                Observable.just(AssociatedUserDetailFragmentViewState.PrimaryAssociatedUserInfo(primaryAssociatedUser!!))
            }
            .ofType(AssociatedUserDetailFragmentViewState::class.java)
            .startWith(AssociatedUserDetailFragmentViewState.Loading)
            .onErrorReturn { throwable -> AssociatedUserDetailFragmentViewState.Error(throwable) }

    /**
     * Looks up vehicle identifiers for the cached user's clientId. There is no Loading or error
     * mapping here, so failures reach the onErrorReturn of toggleDigitalService, its only caller.
     */
    private fun needsConversionPlanUpgrade(): Observable<AssociatedUserDetailFragmentViewState> =
        vehicleIdentifierInteractor.getVehicleIdentifiers(
            VehicleIdentifierOrigin,
            VehicleIdentifierScope,
            withDefaults(VehicleIdentifierRequestEntity()).apply { clientId = associatedUser.clientId }
        ).toObservable()
            .map {
                // singleOrNull yields the entry only when the list holds exactly one; for example,
                // an empty list or a list of two gives ConversionPlanUpgrade(null).
                AssociatedUserDetailFragmentViewState.ConversionPlanUpgrade(it.list.singleOrNull())
            }

    /**
     * Zip waits for all four Singles and fails as soon as any one fails, giving Loading then
     * Error. A null id is sent as "" and a null isPrimary as false.
     */
    private fun startInitialLoading(user: AssociatedUser): Observable<AssociatedUserDetailFragmentViewState> =
        Single.zip(
            mobilityInteractor.getAssociatedUser(
                AssociatedUserDetailOrigin,
                user.id ?: "",
                user.isPrimary ?: false
            ),
            mobilityInteractor.hasMoreThanOneContract(),
            vehicleIdentifierInteractor.hasMoreThanOnePaymentReference(),
            vehicleIdentifierInteractor.hasMoreThanOneDD()
        ) { associatedUser, hasMoreThanOneContract, hasMoreThanOnePaymentReference, hasMoreThanOneDD ->
            this.associatedUser = associatedUser
            // Cached before Loaded is emitted so a later successful toggle can rebuild the same
            // Loaded state without refetching.
            this.hasMoreThanOneContract = hasMoreThanOneContract
            this.hasMoreThanOnePaymentReference = hasMoreThanOnePaymentReference
            this.hasMoreThanOneDD = hasMoreThanOneDD
            AssociatedUserDetailFragmentViewState.Loaded(
                associatedUser,
                hasMoreThanOneContract,
                hasMoreThanOnePaymentReference,
                hasMoreThanOneDD
            )
        }.toObservable()
            .ofType(AssociatedUserDetailFragmentViewState::class.java)
            .startWith(AssociatedUserDetailFragmentViewState.Loading)
            .onErrorReturn { throwable ->
                AssociatedUserDetailFragmentViewState.Error(throwable)
            }

    /**
     * Only the single toggled copy of the service is sent, so services always holds one element.
     */
    private fun toggleDigitalService(digitalService: DigitalService): Observable<AssociatedUserDetailFragmentViewState> =
        listOf(digitalService.toggled()).let { services ->
            (if (mobilityInteractor.isChargingService(DigitalServiceTypeMapper.map(digitalService))) {
                // Only charging services fetch a status; wrapping it in Optional lets the branch
                // below tell "no status looked up" apart from a real status.
                mobilityInteractor.getChargingStatus()
                    .map {
                        Optional.of(
                            it
                        )
                    }
            } else {
                // Non-charging services get an empty Optional, which falls through to the else
                // branch and the conversion-plan check.
                Single.just(Optional.ofNullable<EChargingStatus>(null))
            }).flatMapObservable { chargingStatusOptional ->
                when (valueOrNull(chargingStatusOptional)) {
                    EChargingStatus.CANT_HAVE_DIGITAL_ACCOUNT ->
                        needsConversionPlanUpgrade()
                    EChargingStatus.ONBOARDING_NOT_COMPLETED ->
                        Observable.just(AssociatedUserDetailFragmentViewState.OnboardingNotCompleted)
                    EChargingStatus.USER_HAS_DEBTS_OR_INVALID_PAYMENT_REFERENCE ->
                        Observable.just(AssociatedUserDetailFragmentViewState.DebtsOrInvalidPaymentReference)
                    else -> {
                        // a known charging status skips the digital account check
                        (if (chargingStatusOptional.isPresent) {
                            // Any present status not matched above counts as allowed, so
                            // hasConversionPlan is skipped and the real vehicle id is fetched; for
                            // an empty Optional the vehicle id is "" instead.
                            Single.just(true)
                        } else {
                            // For example, a non-charging service with a conversion plan sends ""
                            // through formatVehicleId, waits for enableDisableProducts to complete
                            // and re-emits Loaded from the cached fields.
                            conversionPlanInteractor.hasConversionPlan()
                        }).toObservable()
                            .flatMap { canHaveDigitalAccount ->
                                if (canHaveDigitalAccount) {
                                    (if (chargingStatusOptional.isPresent) mobilityInteractor.getVehicleId(wrapRequest(VVMVehicleRequestEntity())) else Single.just(
                                        ""
                                    )).flatMapCompletable { vehicleId ->
                                        mobilityInteractor.enableDisableProducts(
                                            VVMEnableDisableProductsRequestEntity(
                                                associatedUser.id,
                                                services.map { ProductMapper.map(it) },
                                                formatVehicleId(vehicleId)
                                            )
                                        )
                                    }.andThen(
                                        Observable.just(
                                            AssociatedUserDetailFragmentViewState.Loaded(
                                                associatedUser,
                                                hasMoreThanOneContract,
                                                hasMoreThanOnePaymentReference,
                                                hasMoreThanOneDD
                                            )
                                        )
                                    )
                                } else {
                                    // Without a conversion plan the product call is skipped and
                                    // the upgrade state is shown instead.
                                    needsConversionPlanUpgrade()
                                }
                            }
                    }
                }
            }.ofType(AssociatedUserDetailFragmentViewState::class.java)
                .startWith(AssociatedUserDetailFragmentViewState.ToggleDigitalServiceLoading)
                .onErrorReturn { throwable ->
                    AssociatedUserDetailFragmentViewState.ToggleDigitalServiceError(throwable)
                }
        }

    /**
     * Each intent is mapped with switchMap, so a new intent of the same kind disposes the request
     * still in flight for the previous one.
     */
    override fun bindIntents() {
        val startInitialLoading = intent {
            it.startInitialLoadingIntent()
        }.switchMap {
            // Receives the user from the intent; the cached associatedUser is replaced only when
            // this load succeeds.
            startInitialLoading(it)
        }

        val getPrimaryAssociatedUserInfoState = intent {
            it.getPrimaryAssociatedUserInfoIntent()
        }.switchMap {
            // Runs independently of the cached user, so it can be triggered before initial
            // loading.
            getPrimaryAssociatedUserInfo()
        }

        val toggleDigitalServiceState =
            intent {
                it.toggleDigitalServiceIntent()
            }.switchMap {
                // Starts with ToggleDigitalServiceLoading, and errors map to
                // ToggleDigitalServiceError, keeping them apart from the initial-load Error state.
                toggleDigitalService(it)
            }

        // Merge interleaves the three streams by emission time, so the latest state from any
        // source is what gets rendered.
        val viewStates: Observable<AssociatedUserDetailFragmentViewState> = Observable.merge(
            listOf(
                startInitialLoading,
                getPrimaryAssociatedUserInfoState,
                toggleDigitalServiceState
            )
        )

        // Every merged state is passed to StateRenderer.render.
        subscribeViewState(viewStates, StateRenderer::render)
    }
}

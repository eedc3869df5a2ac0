/*
 * Turns the user actions on a vehicle identifier's detail screen into
 * VehicleIdentifierDetailsResult values for rendering. bindIntents connects each of six intents
 * from VehicleIdentifierDetailsIntent to one private handler, gathers the six handler streams into
 * one list, and passes what o_2.g0 builds from it to subscribeViewState with
 * StateRenderer::render. Each handler calls one interactor and supplies its own success, loading
 * and error result types. The presenter keeps no mutable state; it only holds the collaborators it
 * receives in its constructor.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.fragments.vehicle_identifier_details

import downgrade.DowngradeInfoMapper
import extensions.fillDefaults
import identifiers.IdentifierActivation
import identifiers.PlateRemoval
import io.AnalyticsRepository
import mappers.ServiceMapper
import mappers.VehicleIdentifierMapper
import mappers.VehicleIdentifierModelMapper
import messaging.MessageLookup
import pg.o_2
import pg.v_2
import pt.raldalix.domain.deprecated.repositories.account.enums.ReferenceAssociationType
import pt.raldalix.domain.interactors.account.AccountInteractor
import pt.raldalix.domain.interactors.conversion_plan_interactor.ConversionPlanInteractor
import pt.raldalix.domain.interactors.customer_care.CustomerCareInteractor
import pt.raldalix.domain.interactors.review.ReviewInteractor
import pt.raldalix.domain.interactors.vehicle_identifier.VehicleIdentifierInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleIdentifier
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.models.DeprecatedService
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.models.ServiceIsValidResponse
import rendering.StateRenderer
import requests.MessageRequest
import services.ServiceUpdate
import vehicledetails.VehicleIdentifierDetailsIntent
import vehicledetails.VehicleIdentifierDetailsResult
import vehicledetails.VehicleIdentifierDetailsResult.ActivateIdentifierError
import vehicledetails.VehicleIdentifierDetailsResult.ActivateIdentifierLoaded
import vehicledetails.VehicleIdentifierDetailsResult.ActivateIdentifierLoading
import vehicledetails.VehicleIdentifierDetailsResult.CheckServiceError
import vehicledetails.VehicleIdentifierDetailsResult.CheckServiceValidityLoading
import vehicledetails.VehicleIdentifierDetailsResult.GetMessageError
import vehicledetails.VehicleIdentifierDetailsResult.Loading
import vehicledetails.VehicleIdentifierDetailsResult.MessageLoaded
import vehicledetails.VehicleIdentifierDetailsResult.PlateRemoved
import vehicledetails.VehicleIdentifierDetailsResult.RemovePlateError
import vehicledetails.VehicleIdentifierDetailsResult.RemovePlateLoading
import vehicledetails.VehicleIdentifierDetailsResult.ServiceValidityChecked
import vehicledetails.VehicleIdentifierDetailsResult.ServicesLoaded
import vehicledetails.VehicleIdentifierDetailsResult.UpdateServicesError
import vehicledetails.VehicleIdentifierDetailsResult.UpdateServicesLoaded
import vehicledetails.VehicleIdentifierDetailsResult.UpdateServicesLoading

/**
 * Every field is a collaborator from the constructor; each one is used by exactly one handler,
 * except vehicleIdentifierInteractor, which serves four.
 */
class VehicleIdentifierDetailsFragmentPresenter(
    private val reviewInteractor: ReviewInteractor,
    private val vehicleIdentifierInteractor: VehicleIdentifierInteractor,
    private val accountInteractor: AccountInteractor,
    private val analyticsRepository: AnalyticsRepository,
    private val conversionPlanInteractor: ConversionPlanInteractor,
    private val customerCareInteractor: CustomerCareInteractor
) : BaseVVMultiservicesPresenter<VehicleIdentifierDetailsIntent, VehicleIdentifierDetailsResult>() {

    /**
     * The user type is fetched first because getVehicleIdentifier needs it, along with the Tag
     * association type. The downgrade check takes only the identifier's id. In the combining
     * lambda, the parameter vehicleIdentifier hides the function argument, so there it means the
     * interactor's result and not the input.
     */
    private fun startInitialLoading(vehicleIdentifier: VehicleIdentifier): o_2<VehicleIdentifierDetailsResult> =
        accountInteractor.getUserType()
            .n { userType ->
                v_2.I(
                    vehicleIdentifierInteractor.getVehicleIdentifier(
                        VehicleIdentifierModelMapper,
                        VehicleIdentifierMapper.fromVehicleIdentifier(vehicleIdentifier),
                        ReferenceAssociationType.Tag,
                        userType
                    ),
                    vehicleIdentifierInteractor.checkIfCanCancelDowngrade(DowngradeInfoMapper, vehicleIdentifier.id)
                ) { vehicleIdentifier, checkIfCanCancelDowngrade ->
                    reviewInteractor.registerReviewEvent()
                    // registerReviewEvent runs inside the combining lambda, so it happens only
                    // once both values have arrived, just before ServicesLoaded is built.
                    ServicesLoaded(vehicleIdentifier, checkIfCanCancelDowngrade)
                }
                    .z()
                    .k(VehicleIdentifierDetailsResult::class.java)
                    .z0(Loading)
                    .p0 { throwable -> GetMessageError(throwable) }
            }

    /**
     * Each intent selector is a function reference on VehicleIdentifierDetailsIntent, and each is
     * passed to its matching handler through F0.
     */
    override fun bindIntents() {
        val startInitialLoadingIntent = intent(VehicleIdentifierDetailsIntent::initialLoadingIntent)
            .F0 { startInitialLoading(it) }

        val serviceClickIntent = intent(VehicleIdentifierDetailsIntent::serviceClickedIntent)
            .F0 { checkIfServiceIsValid(it) }

        val serviceClickToUpdateIntent = intent(VehicleIdentifierDetailsIntent::serviceUpdateClickedIntent)
            .F0 { updateVehicleServices(it) }

        val removePlateIntent = intent(VehicleIdentifierDetailsIntent::removePlateClickedIntent)
            .F0 { removePlateIntent(it) }

        val activateIdentifierIntent = intent(VehicleIdentifierDetailsIntent::activateIdentifierClickedIntent)
            .F0 { activateIdentifier(it) }

        val getMessageIntent = intent(VehicleIdentifierDetailsIntent::messageRequestedIntent)
            .F0 { getMessage(it) }

        // The list order here differs from the order in which the intents are declared above; the
        // renderer always receives results of the single VehicleIdentifierDetailsResult type.
        o_2.g0(
            listOf(
                serviceClickIntent,
                serviceClickToUpdateIntent,
                startInitialLoadingIntent,
                removePlateIntent,
                activateIdentifierIntent,
                getMessageIntent
            )
        )
            .apply { subscribeViewState(this, StateRenderer::render) }
    }

    /**
     * fillDefaults fills the request first, and messageId is then set over it, so the caller's id
     * always takes precedence over any default.
     */
    private fun getMessage(messageId: String): o_2<VehicleIdentifierDetailsResult> {
        val request = MessageRequest().fillDefaults().apply {
            this.messageId = messageId
        }

        // Only the first message of the response is used; if the messages list is empty, first()
        // throws NoSuchElementException inside this lambda.
        return customerCareInteractor.getMessages(MessageLookup, request)
            .n { o_2.d0(MessageLoaded(it.messages.first())) }
            .k(VehicleIdentifierDetailsResult::class.java)
            .z0(Loading)
            .p0 { throwable -> GetMessageError(throwable) }
    }

    /**
     * The activation call yields no data of its own here. Its success is always the fixed
     * ActivateIdentifierLoaded object, and its error result wraps the throwable.
     */
    private fun activateIdentifier(identifier: IdentifierActivation): o_2<VehicleIdentifierDetailsResult> =
        vehicleIdentifierInteractor.activateIdentifier(identifier)
            .d(o_2.d0(ActivateIdentifierLoaded))
            .k(VehicleIdentifierDetailsResult::class.java)
            .z0(ActivateIdentifierLoading)
            .p0 { ActivateIdentifierError(it) }

    /**
     * services must be non-null: the `!!` and the mapping run when this method is called, so a
     * null list throws NullPointerException before any stream is returned.
     */
    private fun updateVehicleServices(
        serviceUpdate: ServiceUpdate
    ): o_2<VehicleIdentifierDetailsResult> =
        vehicleIdentifierInteractor.updateServices(ServiceMapper.fromServices(serviceUpdate.services!!))
            .d(o_2.d0(UpdateServicesLoaded))
            .k(VehicleIdentifierDetailsResult::class.java)
            .z0(UpdateServicesLoading)
            .p0 { UpdateServicesError(it) }

    private fun checkIfServiceIsValid(
        serviceClick: Pair<DeprecatedService, VehicleIdentifier>
    ): o_2<VehicleIdentifierDetailsResult> {
        // In the Pair, first is the clicked service and second is the identifier. The availability
        // lookup uses the identifier's id as a String together with the service code. Only the
        // response's availableOnUpgrade flag reaches serviceIsValid.
        val serviceAvailableOnUpgrade = conversionPlanInteractor
            .getServiceAvailability(serviceClick.second.id.toString(), serviceClick.first.code)
            .z()
            .f0 { vehicleService ->
                ServiceValidityChecked(
                    serviceIsValid(
                        serviceClick.second,
                        vehicleService.availableOnUpgrade,
                        serviceClick.first
                    )
                )
            }
            .k(VehicleIdentifierDetailsResult::class.java)
            .z0(CheckServiceValidityLoading)
            .p0 {
                CheckServiceError(it)
            }

        return serviceAvailableOnUpgrade
    }

    /**
     * The analytics call sits in the same lambda that yields PlateRemoved, not in this method's
     * own body.
     */
    private fun removePlateIntent(plateRemoval: PlateRemoval): o_2<VehicleIdentifierDetailsResult> =
        vehicleIdentifierInteractor.removePlate(plateRemoval)
            .d(o_2.a0 {
                analyticsRepository.trackPlateRemoved()
                PlateRemoved
            })
            .k(VehicleIdentifierDetailsResult::class.java)
            .z0(RemovePlateLoading)
            .p0 { throwable ->
                RemovePlateError(throwable)
            }

    // Resolves whether the clicked service can be used with this identifier.
    private fun serviceIsValid(
        vehicleIdentifier: VehicleIdentifier,
        availableOnUpgrade: Boolean?,
        service: DeprecatedService
    ): ServiceIsValidResponse {
        // For shared identifiers the checks run in a fixed order, and the first match wins.
        // Because of `== true`, a null isShared counts as not shared.
        if (vehicleIdentifier.isShared == true) {
            // A pending add-on outranks every other reason, even when the service could otherwise
            // be used.
            if (vehicleIdentifier.hasAddOnPending == true) return ServiceIsValidResponse.ADD_ON_PENDING

            // A null canBeManagedByNonOwner counts as not allowed, so it returns
            // ONLY_MANAGED_BY_OWNER.
            if (service.canBeManagedByNonOwner != true) return ServiceIsValidResponse.ONLY_MANAGED_BY_OWNER
            else {
                if (service.isStatePending == true) return ServiceIsValidResponse.SERVICE_STATE_PENDING
                // Both flags must be exactly true. Example: isUpgradable true with
                // availableOnUpgrade null gives UPGRADE_REQUIRED.
                if (vehicleIdentifier.isUpgradable != true || availableOnUpgrade != true) return ServiceIsValidResponse.UPGRADE_REQUIRED
            }
        } else {
            // Non-shared identifiers ignore isUpgradable, hasAddOnPending, isStatePending and
            // canBeManagedByNonOwner. Example: availableOnUpgrade false or null gives
            // UPGRADE_REQUIRED.
            if (availableOnUpgrade != true) return ServiceIsValidResponse.UPGRADE_REQUIRED
        }

        // This is reached when availableOnUpgrade is true and, for shared identifiers, when there
        // is no pending add-on, the service allows non-owner management, the service is not
        // pending, and isUpgradable is true.
        return ServiceIsValidResponse.VALID
    }
}

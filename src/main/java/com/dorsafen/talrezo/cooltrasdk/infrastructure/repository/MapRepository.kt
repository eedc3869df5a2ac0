/*
 * Connects the map and scooter use cases to two data providers. Most calls pass straight through
 * to the map provider. Activation first checks the profile's payment method through the core SDK
 * provider, then starts the scooter service and sets it to ACTIVE. Activation and termination turn
 * network failures into domain exceptions through handleError, which spots the max-reservations
 * case by an error-code prefix on the message.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.repository

import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.talrezo.cooltrasdk.domain.exception.ProfilePaymentException
import com.dorsafen.talrezo.cooltrasdk.domain.exception.ScooterMaxReservationsReached
import com.dorsafen.talrezo.cooltrasdk.domain.exception.ScooterNotStartedException
import com.dorsafen.talrezo.cooltrasdk.domain.exception.ScooterPaymentException
import com.dorsafen.talrezo.cooltrasdk.domain.exception.ScooterUnavailableException
import com.dorsafen.talrezo.cooltrasdk.domain.map.model.ActiveScooterModel
import com.dorsafen.talrezo.cooltrasdk.domain.map.model.ActiveScooterStatus
import com.dorsafen.talrezo.cooltrasdk.domain.map.model.NearMeModel
import com.dorsafen.talrezo.cooltrasdk.domain.map.model.PinCardModel
import com.dorsafen.talrezo.cooltrasdk.domain.map.model.ServiceModel
import com.dorsafen.talrezo.cooltrasdk.domain.map.repository.IMapRepository
import com.dorsafen.talrezo.cooltrasdk.infrastructure.coresdk.provider.CoreSdkDataProvider
import com.dorsafen.talrezo.cooltrasdk.infrastructure.map.provider.MapDataProvider
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.enums.ProfilePaymentMethodValidation
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.mapsdk.domain.data.model.MapDataModel
import com.dorsafen.talrezo.mapsdk.domain.feature.property.model.Offers

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map

/**
 * Holds no state of its own, so each call builds a new flow from the injected providers.
 */
internal class MapRepository @Inject constructor(
    private val mapDataProvider: MapDataProvider,
    private val coreSdkDataProvider: CoreSdkDataProvider,
) : IMapRepository {

    override fun getMapData(): Flow<MapDataModel> = mapDataProvider.getMapData()

    override fun getNearByScooters(
        latitude: Double,
        longitude: Double,
        radius: Double
    ): Flow<NearMeModel> =
        mapDataProvider.getNearbyScooters(latitude, longitude, radius)

    /**
     * All proximity settings go to the provider unchanged; the repository does no filtering
     * itself.
     */
    override fun getScootersPinCard(
        offers: List<Offers>,
        latitude: Double,
        longitude: Double,
        shouldValidateProximity: Boolean,
        proximityRadius: Long,
    ): Flow<List<PinCardModel>> = mapDataProvider.getScootersPinCard(
        offers = offers,
        latitude = latitude,
        longitude = longitude,
        shouldValidateProximity = shouldValidateProximity,
        proximityRadius = proximityRadius,
    )

    /**
     * The steps run in order: payment validation, then starting the service, then the status
     * update. Each later step runs only for a value emitted by the step before it. Through
     * flatMapMerge, several emissions from one step can run their inner flows at the same time.
     */
    override fun activateScooter(
        profile: AvailableProfileModel,
        locationId: String,
        offerId: String,
        serviceModel: ServiceModel,
    ): Flow<ActiveScooterModel> =
        coreSdkDataProvider
            .validatePaymentMethodValidForProfile(profile = profile)
            .flatMapMerge { validPaymentMethod ->
                when (validPaymentMethod) {
                    // Only a VALID result reaches the provider; the other two results throw before
                    // any service is started.
                    ProfilePaymentMethodValidation.VALID -> mapDataProvider
                        .activateScooterService(
                            profileId = profile.profileId,
                            locationId = locationId,
                            offerId = offerId,
                            serviceModel = serviceModel,
                        )
                        .flatMapMerge { newScooterActivation ->
                            (newScooterActivation?.activityStepId
                                ?: throw ScooterNotStartedException())
                                .let { activityStepId ->
                                    mapDataProvider
                                        .updateScooterService(
                                            profileId = profile.profileId,
                                            activityStepId = activityStepId,
                                            newStatus = ActiveScooterStatus.ACTIVE,
                                        )
                                        .catch { throwable ->
                                            handleError(throwable)
                                        }
                                        .map { activeScooterModel ->
                                            // Keep the activated service, taking only the updated status
                                            activeScooterModel?.let {
                                                newScooterActivation.copy(status = it.status)
                                            } ?: throw ScooterNotStartedException()
                                        }
                                }
                        }

                    // The two failure results map to different exceptions, so callers can tell a
                    // bad payment method from a profile that cannot use the service.
                    ProfilePaymentMethodValidation.PAYMENT_METHOD_ERROR -> throw ScooterPaymentException()
                    ProfilePaymentMethodValidation.CANT_USE_SERVICE -> throw ProfilePaymentException()
                }
            }

    /**
     * Emits the list size for each list the provider emits. For example, three terminated services
     * give 3.
     */
    override fun getAllTerminatedServicesCount(): Flow<Int> =
        mapDataProvider.getAllTerminatedServices().map { it.size }

    override fun terminateScooterService(
        activityStepId: String,
        profileId: String,
        newStatus: ActiveScooterStatus
    ): Flow<Boolean> =
        mapDataProvider
            .terminateScooterService(
                activityStepId = activityStepId,
                profileId = profileId,
                newStatus = newStatus,
            )
            .catch { exception ->
                handleError(exception)
            }

    /**
     * There is no catch here, so failures reach the collector unchanged.
     */
    override fun terminateCachedScooterService(activityStepId: String): Flow<Boolean> =
        mapDataProvider.terminateCachedScooterService(activityStepId)

    /**
     * A null errorMessage becomes empty, so it never matches and the error counts as plain
     * unavailability.
     */
    private fun NetworkException.isMaxReservationsReached(): Boolean =
        this.errorMessage.orEmpty().startsWith(
            ERROR_MESSAGE_MAX_RESERVATIONS_REACHED
        )

    /**
     * The new exception is thrown from inside a Flow catch block, so it replaces the original
     * error for the collector.
     */
    private fun handleError(throwable: Throwable) {
        if (throwable is NetworkException) {
            throw if (throwable.isMaxReservationsReached()) {
                ScooterMaxReservationsReached()
            } else {
                ScooterUnavailableException()
            }
        }
    }

    companion object {
        /**
         * Matched only as a prefix, so a message with more text after the code still counts as max
         * reservations reached.
         */
        private const val ERROR_MESSAGE_MAX_RESERVATIONS_REACHED = "ERR062"
    }
}

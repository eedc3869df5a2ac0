/*
 * Starts a charging session only after the profile's payment method passes validation, then marks
 * the new session active and returns it with the status reported by that update. Data moves from
 * the validation flow into the repository's activation flow, and each activated service into the
 * update flow, chained with flatMapMerge and run on the injected IO dispatcher. Every failure
 * surfaces as a domain exception thrown inside the flow: a failed validation, a missing service id
 * or update result, or a network error during the update, mapped to a payment or unavailability
 * exception.
 */
package com.dorsafen.talrezo.echargingsdk.domain.chargestation.usecase

import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.enums.ProfilePaymentMethodValidation
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.echargingsdk.domain.core.usecase.ValidateProfilePaymentMethodUseCase
import com.dorsafen.talrezo.echargingsdk.domain.exception.ChargingNotStartedException
import com.dorsafen.talrezo.echargingsdk.domain.exception.ChargingStationPaymentException
import com.dorsafen.talrezo.echargingsdk.domain.exception.ChargingStationUnavailableException
import com.dorsafen.talrezo.echargingsdk.domain.exception.ProfilePaymentException
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.enums.provision.ECActivityStepStatus
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.provision.ECServiceInfo
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.repository.IActiveChargingServiceRepository
import com.dorsafen.talrezo.linksdk.domain.model.enums.ActivityStatusEnum
import com.dorsafen.talrezo.linksdk.domain.model.model.ActiveServicesModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import javax.inject.Inject

private const val ERROR_RESPONSE = "ERROR_RESPONSE"
private const val ERROR_MESSAGE_NOT_AUTHORIZED = "Not Authorized"

internal class ActivateChargingServiceUseCase @Inject constructor(
    private val activeChargingServiceRepository: IActiveChargingServiceRepository,
    private val updateChargingServiceUseCase: UpdateChargingServiceUseCase,
    private val validateProfilePaymentMethodUseCase: ValidateProfilePaymentMethodUseCase,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun execute(
        profile: AvailableProfileModel,
        locationId: String,
        offerId: String,
        serviceInfo: ECServiceInfo
    ): Flow<ActiveServicesModel> =
        validateProfilePaymentMethodUseCase.execute(profile)
            .flatMapMerge { validation ->
                when (validation) {
                    ProfilePaymentMethodValidation.VALID -> {
                        activeChargingServiceRepository.activateChargingService(
                            profile.profileId,
                            locationId,
                            offerId,
                            serviceInfo
                        ).flatMapMerge {
                            val activeServiceModel = it
                            // A null model or one without an id cannot be updated, so activation
                            // counts as not started.
                            if (activeServiceModel?.id == null) throw ChargingNotStartedException()

                            // The catch below covers only errors from this status update; errors
                            // from the activation call itself propagate unchanged.
                            updateChargingServiceUseCase
                                .execute(profile.profileId, activeServiceModel.id, ECActivityStepStatus.ACTIVE)
                                .catch { throwable -> handleError(throwable) }
                                .map {
                                    // A null update result also means the session did not start.
                                    if (it == null) throw ChargingNotStartedException()

                                    // Keeps the activation data but replaces its status with the
                                    // one returned by the update.
                                    activeServiceModel.copy(
                                        status = it.status
                                    )
                                }
                        }
                    }
                    // Both failed validation outcomes throw at once, so activation is never
                    // requested for them.
                    ProfilePaymentMethodValidation.PAYMENT_METHOD_ERROR -> throw ChargingStationPaymentException()
                    ProfilePaymentMethodValidation.CANT_USE_SERVICE -> throw ProfilePaymentException()
                }
            }
            .flowOn(ioDispatcher)

    /**
     * Always throws, so the catch never ends the flow normally: a NetworkException becomes a
     * payment or unavailability exception, and anything else is rethrown as is.
     */
    private fun handleError(throwable: Throwable) {
        when (throwable) {
            is NetworkException -> {
                if (throwable.isPaymentError()) {
                    throw ChargingStationPaymentException()
                } else {
                    throw ChargingStationUnavailableException()
                }
            }
            else -> throw throwable
        }
    }
}

private fun ActivityStatusEnum.isAborted() = this == ActivityStatusEnum.ABORTED

/**
 * True only when both code and message match exactly, for example code ERROR_RESPONSE with message
 * Not Authorized; any other network error maps to ChargingStationUnavailableException.
 */
private fun NetworkException.isPaymentError() =
    errorCode == ERROR_RESPONSE && errorMessage == ERROR_MESSAGE_NOT_AUTHORIZED

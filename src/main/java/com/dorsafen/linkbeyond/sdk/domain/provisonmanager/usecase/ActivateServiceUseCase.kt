/*
 * Starts a service by bundling the caller's offer, service, location, product, account, vehicle
 * and wallet details with newly fetched user access into one LBActivateActivityStepRequest and
 * sending it to activateService; the returned LBUserActivityStep is passed straight back.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.usecase

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBProductInfo
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBUserActivityStep
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request.LBActivateActivityStepRequest
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request.LBServiceInfo
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.repository.IProvisionManagerRepository

internal class ActivateServiceUseCase(
    private val userAccessUseCase: UserAccessUseCase,
    private val provisionManagerRepository: IProvisionManagerRepository
) {
    suspend fun execute(
        offerId: String?,
        serviceInfo: LBServiceInfo,
        locationId: String,
        productInfo: LBProductInfo?,
        accountId: String?,
        vehicleId: String?,
        walletId: String?
    ): LBUserActivityStep {
        val userAccess = userAccessUseCase.execute()
        // Arguments are positional, so their order must match the LBActivateActivityStepRequest
        // constructor; the nullable ids are forwarded exactly as given, null included.
        val requestBody = LBActivateActivityStepRequest(
            offerId,
            serviceInfo,
            locationId,
            productInfo,
            accountId,
            vehicleId,
            walletId,
            userAccess
        )
        return provisionManagerRepository.activateService(requestBody)
    }
}

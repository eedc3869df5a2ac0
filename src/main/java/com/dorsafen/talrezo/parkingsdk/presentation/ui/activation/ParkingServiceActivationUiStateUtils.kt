/*
 * Adds extension helpers that read and update the Data case of the activation state by casting it
 * and calling copy. Every helper except enableContinueButton casts the receiver to Data, so it
 * throws ClassCastException when the state is Initializing, Error, ActivationError or Success.
 * Updates return new Data instances, so callers must store the result.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.activation

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.PaymentMethodModel

/**
 * Sets the id and its flag together without checking validity itself. For example, passing null
 * and false clears the choice.
 */
internal fun ParkingServiceActivationUiState.updateSelectedContractId(
    contractId: Long?,
    isValidContract: Boolean,
): ParkingServiceActivationUiState.Data {
    return (this as ParkingServiceActivationUiState.Data)
        .copy(
            contractId = contractId,
            isValidContract = isValidContract
        )
}

/**
 * Pairs the payment method with the validity flag the caller computed; no lookup in paymentMethods
 * is done.
 */
internal fun ParkingServiceActivationUiState.updatedSelectedPaymentMethod(
    paymentMethod: PaymentMethodModel?,
    isValidPaymentMethod: Boolean,
): ParkingServiceActivationUiState.Data {
    return (this as ParkingServiceActivationUiState.Data)
        .copy(
            paymentMethod = paymentMethod,
            isValidPaymentMethod = isValidPaymentMethod
        )
}

/**
 * The parameter is non-null, so this can set a phone number but never reset it to null.
 */
internal fun ParkingServiceActivationUiState.updatePhoneNumber(
    phoneNumber: String,
    isValidPhoneNumber: Boolean,
): ParkingServiceActivationUiState.Data {
    return (this as ParkingServiceActivationUiState.Data)
        .copy(
            phoneNumber = phoneNumber,
            isValidPhoneNumber = isValidPhoneNumber
        )
}

/**
 * On a non-Data state this returns Data() with only this flag set, so lists fall back to empty and
 * selections to null.
 */
internal fun ParkingServiceActivationUiState.enableContinueButton(
    enable: Boolean
): ParkingServiceActivationUiState.Data {
    return when (this) {
        is ParkingServiceActivationUiState.Data -> this.copy(
            enableContinueButton = enable
        )

        else -> ParkingServiceActivationUiState.Data(enableContinueButton = enable)
    }
}

/**
 * Toggles rather than sets: false becomes true and true becomes false. Calls must therefore come
 * in pairs for isLoading to end false.
 */
internal fun ParkingServiceActivationUiState.setLoading(): ParkingServiceActivationUiState.Data {
    return (this as ParkingServiceActivationUiState.Data)
        .copy(
            isLoading = !this.isLoading
        )
}

/**
 * These getters read Data fields; contractId, paymentMethod and phoneNumber are null in a default
 * Data.
 */
internal val ParkingServiceActivationUiState.contractId
    get() = (this as ParkingServiceActivationUiState.Data).contractId

internal val ParkingServiceActivationUiState.paymentMethod
    get() = (this as ParkingServiceActivationUiState.Data).paymentMethod

internal val ParkingServiceActivationUiState.phoneNumber
    get() = (this as ParkingServiceActivationUiState.Data).phoneNumber

internal val ParkingServiceActivationUiState.isValidContract
    get() = (this as ParkingServiceActivationUiState.Data).isValidContract

internal val ParkingServiceActivationUiState.isValidPaymentMethod
    get() = (this as ParkingServiceActivationUiState.Data).isValidPaymentMethod

internal val ParkingServiceActivationUiState.isValidPhoneNumber
    get() = (this as ParkingServiceActivationUiState.Data).isValidPhoneNumber

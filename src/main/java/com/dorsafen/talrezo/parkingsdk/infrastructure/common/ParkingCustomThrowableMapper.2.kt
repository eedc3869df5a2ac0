package com.dorsafen.talrezo.parkingsdk.infrastructure.common

import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.talrezo.parkingsdk.domain.exception.GenericSnackBarErrorException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/**
 * Only upstream failures are caught; errors from the collector pass through untouched. Every
 * caught failure is rethrown, so the flow still ends with an error.
 */
internal fun <T> Flow<T>.mapParkingTransactionsThrowable(
    parkingCustomThrowableMapper: ParkingCustomThrowableMapper
): Flow<T> {
    return this.catch {
        // Only NetworkException carries codes to map. Any other throwable, and any code pair the
        // mapper returns null for, becomes GenericSnackBarErrorException.
        val throwable = if (it is NetworkException) {
            parkingCustomThrowableMapper.mapParkingTransactions(it.errorCode, it.code)
                ?: GenericSnackBarErrorException()
        } else {
            GenericSnackBarErrorException()
        }

        throw throwable
    }
}

internal fun <T> Flow<T>.mapStreetParkThrowable(
    parkingCustomThrowableMapper: ParkingCustomThrowableMapper
): Flow<T> {
    return this.catch {
        val throwable = if (it is NetworkException) {
            // Unlike the other mappers, street park also receives the server error message.
            parkingCustomThrowableMapper.mapStreetPark(it.errorCode, it.code, it.errorMessage)
                ?: GenericSnackBarErrorException()
        } else {
            GenericSnackBarErrorException()
        }
        throw throwable
    }
}

internal fun <T> Flow<T>.mapVehiclesThrowable(
    parkingCustomThrowableMapper: ParkingCustomThrowableMapper
): Flow<T> {
    return this.catch {
        val throwable = if (it is NetworkException) {
            parkingCustomThrowableMapper.mapVehicles(it.errorCode, it.code)
                ?: GenericSnackBarErrorException()
        } else {
            GenericSnackBarErrorException()
        }
        throw throwable
    }
}

internal fun <T> Flow<T>.mapParkingHelperPredictionsThrowable(
    parkingCustomThrowableMapper: ParkingCustomThrowableMapper
): Flow<T> {
    return this.catch {
        val throwable = if (it is NetworkException) {
            parkingCustomThrowableMapper.mapParkingHelperPredictions(it.errorCode, it.code)
                ?: GenericSnackBarErrorException()
        } else {
            GenericSnackBarErrorException()
        }
        throw throwable
    }
}

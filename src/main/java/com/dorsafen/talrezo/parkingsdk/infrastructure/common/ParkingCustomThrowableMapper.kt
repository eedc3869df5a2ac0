package com.dorsafen.talrezo.parkingsdk.infrastructure.common

import com.dorsafen.commons.core.domain.exception.newInstance
import com.dorsafen.talrezo.parkingsdk.domain.exception.ExistingRulesNotAllowedException
import com.dorsafen.talrezo.parkingsdk.domain.exception.ExternalErrorException
import com.dorsafen.talrezo.parkingsdk.domain.exception.GenericErrorException
import com.dorsafen.talrezo.parkingsdk.domain.exception.InvalidDataException
import com.dorsafen.talrezo.parkingsdk.domain.exception.LocationNotFoundException
import com.dorsafen.talrezo.parkingsdk.domain.exception.OnStreetParkNotFoundException
import com.dorsafen.talrezo.parkingsdk.domain.exception.OnStreetPredictionsNotFoundException
import com.dorsafen.talrezo.parkingsdk.domain.exception.OnStreetPredictionsUnauthorizedException
import com.dorsafen.talrezo.parkingsdk.domain.exception.PassNotFoundException
import com.dorsafen.talrezo.parkingsdk.domain.exception.PassPurchaseFailedException
import com.dorsafen.talrezo.parkingsdk.domain.exception.PredictSessionFailedException
import com.dorsafen.talrezo.parkingsdk.domain.exception.SessionNotExtendedException
import com.dorsafen.talrezo.parkingsdk.domain.exception.SessionNotFoundException
import com.dorsafen.talrezo.parkingsdk.domain.exception.SessionNotStartedException
import com.dorsafen.talrezo.parkingsdk.domain.exception.SessionNotTerminatedException
import com.dorsafen.talrezo.parkingsdk.domain.exception.SystemErrorException
import com.dorsafen.talrezo.parkingsdk.domain.exception.TemporaryUnavailabilityException
import com.dorsafen.talrezo.parkingsdk.domain.exception.VehicleNotAddedException
import com.dorsafen.talrezo.parkingsdk.domain.exception.VehicleNotAddedForExistingRulesException
import com.dorsafen.talrezo.parkingsdk.domain.exception.VehicleNotDeletedException
import com.dorsafen.talrezo.parkingsdk.domain.exception.VehicleNotFoundException
import com.dorsafen.talrezo.parkingsdk.domain.exception.VehicleNotUpdatedException
import javax.inject.Inject
import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.talrezo.parkingsdk.domain.exception.GenericSnackBarErrorException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/**
 * Maps a backend error code plus HTTP status to a domain throwable; every public mapper returns
 * null when nothing matches.
 */
internal class ParkingCustomThrowableMapper @Inject constructor() {

    // Key = X Y,
    // X = Error code received in the exception body of response
    // Y = All HTTP status code for which we want the exception to be thrown
    // If list is empty, then any HTTP status array for which X matches will throw the exception
    private val generalExceptions: Map<Pair<String, List<Int>>, Throwable> = mapOf(
        ("SYS001" to listOf(502)) to SystemErrorException(),
        ("SYS003" to listOf(502)) to ExternalErrorException(),
        // Thrown when a location is not found
        ("T-101" to listOf(400, 500)) to LocationNotFoundException(),
        ("T-109" to listOf(400)) to GenericErrorException(),
        ("T-111" to listOf(400)) to GenericErrorException(),
        ("T-111" to listOf(400)) to GenericErrorException()
    )

    // Key = X Y,
    // X = Error code received in the exception body of response
    // Y = All HTTP status code for which we want the exception to be thrown
    // If list is empty, then any HTTP status array for which X matches will throw the exception
    private val parkingTransactionsExceptions: Map<Pair<String, List<Int>>, Throwable> = mapOf(
        ("B-406" to listOf(400)) to SessionNotStartedException(),
        // Thrown when there was an error trying to start the session
        ("T-100" to listOf(400, 500)) to SessionNotStartedException(),
        ("T-103" to listOf(400, 500)) to SessionNotExtendedException(),
        // Thrown when there was an error trying to terminate the session
        ("T-104" to listOf(400, 500)) to SessionNotTerminatedException(),
        ("B-411" to listOf(400)) to SessionNotTerminatedException(),
        // Thrown when an active session is not found with the given id
        ("T-401" to listOf(404)) to SessionNotFoundException(),
        // Thrown when the user did not accept the existing rules
        ("B-400" to listOf(401)) to ExistingRulesNotAllowedException(),
        ("T-105" to listOf(500)) to PredictSessionFailedException(),
        ("T-107" to listOf(500)) to PassPurchaseFailedException(),
        ("T-108" to listOf(400)) to PassPurchaseFailedException(),
        ("T-405" to listOf(404)) to PassNotFoundException(),
        ("T-404" to listOf(404)) to OnStreetParkNotFoundException(),
        ("T-110" to listOf(400, 404)) to InvalidDataException()
    )

    // Key = X Y,
    // X = Error code received in the exception body of response
    // Y = All HTTP status code for which we want the exception to be thrown
    // If list is empty, then any HTTP status array for which X matches will throw the exception
    private val vehiclesExceptions: Map<Pair<String, List<Int>>, Throwable> = mapOf(
        ("B-409-1" to listOf(400)) to VehicleNotAddedException(),
        ("B-409-2" to listOf(401)) to VehicleNotAddedForExistingRulesException(),
        ("T-102" to listOf(500)) to VehicleNotAddedException(),
        ("B-401" to listOf(400)) to VehicleNotUpdatedException(),
        ("B-402" to listOf(400)) to VehicleNotUpdatedException(),
        ("T-106" to listOf(500)) to VehicleNotUpdatedException(),
        ("B-404" to listOf(400)) to VehicleNotDeletedException(),
        ("B-403" to listOf(400)) to VehicleNotDeletedException(),
        // Thrown when a vehicle is not found with the given id
        ("T-400" to listOf(404)) to VehicleNotFoundException(),
        ("T-110" to listOf(400)) to InvalidDataException()
    )

    // Key = X Y,
    // X = Error code received in the exception body of response
    // Y = All HTTP status code for which we want the exception to be thrown
    // If list is empty, then any HTTP status array for which X matches will throw the exception
    private val streetParkExceptions: Map<Pair<String, List<Int>>, TemporaryUnavailabilityException> = mapOf(
        ("C-999" to emptyList<Int>()) to TemporaryUnavailabilityException()
    )

    /**
     * Same key layout as the tables above: the error code and the HTTP statuses it applies to.
     */
    private val parkingHelperPredictionsExceptions: Map<Pair<String, List<Int>>, Throwable> = mapOf(
        ("ERR006" to listOf(404)) to OnStreetPredictionsNotFoundException(),
        ("ERR009" to listOf(403)) to OnStreetPredictionsUnauthorizedException()
    )

    /**
     * The general table is checked first, so a code matching both tables always yields the general
     * throwable.
     */
    fun mapParkingTransactions(errorCode: String?, code: Int): Throwable? =
        mapGeneral(errorCode, code) ?: getThrowableFrom(
            exceptions = parkingTransactionsExceptions,
            errorCode = errorCode,
            code = code
        )

    /**
     * Only this mapper forwards the response message; the others pass null to newInstance. C-999
     * has an empty status list, so it matches under any HTTP status.
     */
    fun mapStreetPark(errorCode: String?, code: Int, errorMessage: String?): Throwable? =
        mapGeneral(errorCode, code) ?: getThrowableFrom(
            exceptions = streetParkExceptions,
            errorCode = errorCode,
            code = code,
            errorMessage = errorMessage
        )

    /**
     * Example: ERR009 with status 403 gives OnStreetPredictionsUnauthorizedException; ERR009 with
     * 404 gives null.
     */
    fun mapParkingHelperPredictions(errorCode: String?, code: Int): Throwable? =
        mapGeneral(errorCode, code) ?: getThrowableFrom(
            exceptions = parkingHelperPredictionsExceptions,
            errorCode = errorCode,
            code = code,
        )

    /**
     * T-110 here applies to 400 only, while the transactions table also accepts it under 404.
     */
    fun mapVehicles(errorCode: String?, code: Int): Throwable? =
        mapGeneral(errorCode, code) ?: getThrowableFrom(
            exceptions = vehiclesExceptions,
            errorCode = errorCode,
            code = code,
        )

    /**
     * Shared codes (SYS001, SYS003, T-101, T-109, T-111) apply to every category and take priority
     * over it.
     */
    private fun mapGeneral(errorCode: String?, code: Int) =
        getThrowableFrom(
            exceptions = generalExceptions,
            errorCode = errorCode,
            code = code
        )

    /**
     * The map values act as templates; the stored instances are never thrown directly. Both the
     * error code and the status must match.
     */
    private fun getThrowableFrom(
        exceptions: Map<Pair<String, List<Int>>, Throwable>,
        errorCode: String?,
        code: Int,
        errorMessage: String? = null
    ): Throwable? {
        // mapOf keeps insertion order, so the first matching key in declaration order wins when
        // several could match.
        val exceptionKey = exceptions.keys.find { (key, value) ->
            key == errorCode // Frontend error code matches backend error code
                    // If list is empty, then any http status array for which error code matches will throw the exception
                    && (value.isEmpty()
                    // If list is not empty, the code must match one of the http status codes
                    || value.contains(code))
        }

        // Example: "T-101" with 500 matches, while "T-101" with 404 returns null.
        return if (exceptionKey != null)
            // getValue cannot fail here because exceptionKey came from this map's own keys.
            exceptions.getValue(exceptionKey)
                .newInstance(errorMessage)
        else
            null
    }
}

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
    mapper: ParkingCustomThrowableMapper
): Flow<T> {
    return this.catch {
        val throwable = if (it is NetworkException) {
            mapper.mapVehicles(it.errorCode, it.code)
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

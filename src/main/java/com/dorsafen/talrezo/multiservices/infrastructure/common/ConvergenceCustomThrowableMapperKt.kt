/*
 * Adds a Flow operator that replaces any upstream failure with a domain exception:
 * NetworkException goes through mapServiceManagement with its error code and status, and anything
 * else becomes GenericSnackBarErrorException.
 */
@file:JvmName("ConvergenceCustomThrowableMapperKt")

package com.dorsafen.talrezo.multiservices.infrastructure.common

import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.talrezo.multiservices.domain.exception.GenericSnackBarErrorException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

internal fun <T> Flow<T>.mapServiceManagementThrowable(
    convergenceCustomThrowableMapper: ConvergenceCustomThrowableMapper
): Flow<T> {
    return catch {
        val exception = when (it) {
            is NetworkException -> convergenceCustomThrowableMapper.mapServiceManagement(
                errorCode = it.errorCode,
                code = it.code
            )

            else -> GenericSnackBarErrorException()
        }
        // Rethrowing ends the flow with the mapped exception.
        throw exception
    }
}

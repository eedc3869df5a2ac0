/*
 * Requests an email change through the repository and turns two backend failures into domain
 * exceptions. This lets callers tell them apart from generic network errors. A NetworkException
 * with status 409 and the in-use error code becomes EmailAlreadyInUseException. One with status
 * 401 and the profile error code becomes ProfileUnableToChangeEmailException. Any other error is
 * rethrown unchanged.
 */
package com.dorsafen.talrezo.multiservices.domain.accessmanagement.usecase

import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.talrezo.multiservices.domain.accessmanagement.exception.EmailAlreadyInUseException
import com.dorsafen.talrezo.multiservices.domain.accessmanagement.exception.ProfileUnableToChangeEmailException
import com.dorsafen.talrezo.multiservices.domain.accessmanagement.repository.IAccessManagementRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class UpdateEmailUseCase @Inject constructor(
    private val accessManagementRepository: IAccessManagementRepository
) {

    /**
     * catch only sees errors from the repository flow upstream of it, so exceptions thrown while
     * collecting downstream are not remapped.
     */
    fun execute(newEmail: String): Flow<Unit> =
        accessManagementRepository.updateEmail(newEmail).catch { e ->
            throw when {
                // Both the status and the error code must match. For example, status 401 with
                // error code -9302 matches neither branch and falls through to else.
                e is NetworkException && isEmailAlreadyInUse(e) -> EmailAlreadyInUseException()
                e is NetworkException && profileUnableToChangeEmail(e) -> ProfileUnableToChangeEmailException()
                else -> e
            }
        }

    private fun profileUnableToChangeEmail(networkException: NetworkException): Boolean =
        networkException.code == 401 && networkException.errorCode == PROFILE_UNABLE_TO_CHANGE_EMAIL_ERROR_CODE

    private fun isEmailAlreadyInUse(networkException: NetworkException): Boolean =
        networkException.code == 409 &&
                networkException.errorCode == EMAIL_ALREADY_IN_USE_ERROR_CODE

    companion object {
        private const val EMAIL_ALREADY_IN_USE_ERROR_CODE = "-9302"
        private const val PROFILE_UNABLE_TO_CHANGE_EMAIL_ERROR_CODE = "-4"
    }
}

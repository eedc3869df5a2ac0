/*
 * Forwards each deprecated auth repository call to the client's raldalixAuthApi, building the
 * request object from the method arguments. Every response passes through handleVVErrorSingle,
 * which turns transport failures and error-coded responses into VV exceptions. After that, the
 * response is either mapped to a domain entity or dropped with ignoreElement, so the caller sees
 * only completion or failure. getDeprecatedSessionEntity is the only call that asks for login-mode
 * error mapping.
 */
package pt.raldalix.vvmultiservices.deprecated.impl.auth

import apiclient.MultiServicesClient
import authentities.CheckUsernameAvailabilityEntity
import authentities.RegistrationTokenEntity
import authentities.UpdateUserLoginConfirmationData
import authrepository.DeprecatedAuthRepository
import authrequests.ChangePasswordRequest
import authrequests.CheckUsernameAvailabilityRequest
import authrequests.PasswordRecoveryRequest
import authrequests.RecoverUsernameRequest
import authrequests.RegistrationTokenRequest
import authrequests.SessionRequest
import authrequests.UpdateLoginConfirmationRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import pt.raldalix.domain.repositories.oauth.model.DeprecatedRecoverUsernameResponseEntity
import pt.raldalix.multiservices.api.deprecated.models.DeprecatedRecoverPasswordRequestContract
import pt.raldalix.vvmultiservices.deprecated.impl.common.error.handleVVErrorSingle
import sessionentities.DeprecatedSessionEntity
import sessionmapping.DeprecatedSessionMapper
import usernamemapping.CheckUsernameAvailabilityMapper

/**
 * Holds no state besides the client and the device-type constants below, so each call builds a
 * fresh request.
 */
class DeprecatedAuthRepositoryImpl(private val client: MultiServicesClient) : DeprecatedAuthRepository {

    /**
     * The recovery response body is discarded, but errors mapped by handleVVErrorSingle still fail
     * the Completable.
     */
    override fun sendPasswordRecovery(email: String) =
            client.raldalixAuthApi.sendPasswordRecovery(PasswordRecoveryRequest(email, origin())).handleVVErrorSingle().ignoreElement()

    /**
     * Prefixes the string form of the VVAndroid device type with "origin=", giving the same text
     * as the origin property below.
     */
    private fun origin() = "origin=${DeprecatedRecoverPasswordRequestContract.DeviceType.VVAndroid}"

    override fun register(fiscalNumber: String): Single<RegistrationTokenEntity> {
        // Only the mobile and email fields of the token response reach the entity.
        return client.raldalixAuthApi.getRegistrationToken(RegistrationTokenRequest(fiscalNumber))
                .handleVVErrorSingle()
                .map { RegistrationTokenEntity(it.mobile, it.email) }
    }

    /**
     * Sends the email with the type and origin properties, then drops the response value once
     * errors are mapped.
     */
    override fun requestEmailConfirmation(email: String): Completable =
            client.raldalixAuthApi.recoverPassword(DeprecatedRecoverPasswordRequestContract(email, type, origin)).handleVVErrorSingle().ignoreElement()

    private val type = DeprecatedRecoverPasswordRequestContract.DeviceType.VVAndroid
    /**
     * Must stay below type, because properties initialise in declaration order and moving it up
     * would build the text from an unset value.
     */
    private val origin = "origin=$type"

    override fun updateLoginConfirmation(updateUserLoginConfirmationData: UpdateUserLoginConfirmationData): Completable =
            client.raldalixAuthApi.updateLoginConfirmation(UpdateLoginConfirmationRequest(updateUserLoginConfirmationData.token,
                    updateUserLoginConfirmationData.login)).handleVVErrorSingle().ignoreElement()

    /**
     * The request takes fiscalNumber first and email second, the reverse of this method's
     * parameter order.
     */
    override fun checkUsernameAvailability(email: String, fiscalNumber: String): Single<CheckUsernameAvailabilityEntity> =
            client.raldalixAuthApi.checkUsernameAvailability(CheckUsernameAvailabilityRequest(fiscalNumber, email)).handleVVErrorSingle()
                    .map { CheckUsernameAvailabilityMapper.toEntity(it) }

    /**
     * Passes login = true, so VVErrorMapper handles transport failures, unknown failures and
     * error-coded responses in login mode.
     */
    override fun getDeprecatedSessionEntity(sessionToken: String): Single<DeprecatedSessionEntity> =
            client.raldalixAuthApi.getSession(SessionRequest(sessionToken)).handleVVErrorSingle(true)
                    .map { DeprecatedSessionMapper.toEntity(it) }

    /**
     * A null userToken in the response becomes an empty string rather than an error.
     */
    override fun changePassword(newPassword: String, oldPassword: String): Single<String> =
            client.raldalixAuthApi.changePassword(ChangePasswordRequest(oldPassword = oldPassword, newPassword = newPassword))
                    .handleVVErrorSingle().map { it.userToken.orEmpty() }

    override fun recoverUserName(fiscalNumber: String): Single<DeprecatedRecoverUsernameResponseEntity> =
            client.raldalixAuthApi.recoverUsername(RecoverUsernameRequest(fiscalNumber))
                    .handleVVErrorSingle().map {
                        // A missing customerStatus is passed to CustomerStatus.fromValue as an
                        // empty string, and fromValue decides what that yields.
                        DeprecatedRecoverUsernameResponseEntity(
                                it.username, DeprecatedRecoverUsernameResponseEntity.CustomerStatus.fromValue(it.customerStatus?.value.orEmpty()))
                    }
}

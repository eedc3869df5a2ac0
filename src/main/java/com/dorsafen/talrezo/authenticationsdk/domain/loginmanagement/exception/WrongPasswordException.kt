package com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.exception

/**
 * Exception thrown when a user provides an incorrect password.
 *
 * This exception is used to signal that the password supplied does not match the stored credentials for the account.
 *
 * @param message A detailed message explaining the error.
 */
class WrongPasswordException(
    message: String?
): Throwable(message = message)

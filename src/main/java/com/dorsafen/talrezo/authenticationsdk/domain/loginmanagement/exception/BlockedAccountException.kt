package com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.exception

/**
 * Exception thrown when an operation is performed on a blocked account.
 *
 * This exception is used to indicate that the requested operation cannot be completed
 * because the account is in a blocked state.
 *
 */
class BlockedAccountException: Throwable()

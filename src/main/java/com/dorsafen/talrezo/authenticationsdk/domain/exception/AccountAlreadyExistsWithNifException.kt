package com.dorsafen.talrezo.authenticationsdk.domain.exception

/**
 * Exception thrown when an account already exists with the provided NIF.
 */
class AccountAlreadyExistsWithNifException: Throwable()

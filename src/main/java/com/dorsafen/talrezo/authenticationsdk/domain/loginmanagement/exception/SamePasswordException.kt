package com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.exception

/**
 * Exception thrown when a user attempts to set a new password that is identical to their existing one.
 */
class SamePasswordException: Throwable()

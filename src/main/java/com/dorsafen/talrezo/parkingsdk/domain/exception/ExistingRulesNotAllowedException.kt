/*
 * Error type with no message or cause, told apart by its class.
 */
package com.dorsafen.talrezo.parkingsdk.domain.exception

internal class ExistingRulesNotAllowedException : Throwable()

/*
 * Classifies a Throwable by its exception type plus an error code, so callers can test for two
 * specific failures without casting.
 */
package com.dorsafen.talrezo.parkingsdk.domain.extension

import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.commons.core.domain.exception.UnauthorizedException
import com.dorsafen.talrezo.parkingsdk.domain.exception.errorcode.ParkingErrorCode

private const val EXISTING_RULES_NOT_ALLOWED_ERROR = ParkingErrorCode.B400
fun Throwable.existingRulesNotAllowed() = this is UnauthorizedException && this.errorCode == EXISTING_RULES_NOT_ALLOWED_ERROR

private const val SESSION_ERROR = ParkingErrorCode.T100
/**
 * All three checks must hold; the `is` check smart-casts the receiver so code and errorCode can be
 * read.
 */
fun Throwable.isSessionNotCreatedError() = this is NetworkException && code == 400 && errorCode == SESSION_ERROR

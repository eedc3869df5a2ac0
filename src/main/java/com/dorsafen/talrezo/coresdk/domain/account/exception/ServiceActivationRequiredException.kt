/*
 * Throwable that signals service activation is required and carries no message or cause.
 */
package com.dorsafen.talrezo.coresdk.domain.account.exception

class ServiceActivationRequiredException: Throwable()

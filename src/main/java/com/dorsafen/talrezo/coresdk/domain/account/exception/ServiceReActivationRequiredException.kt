/*
 * Throwable that signals reactivation is required and carries no message or cause.
 */
package com.dorsafen.talrezo.coresdk.domain.account.exception

class ServiceReActivationRequiredException : Throwable()

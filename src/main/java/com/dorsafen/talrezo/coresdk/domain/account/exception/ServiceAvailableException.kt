/*
 * Throwable that signals the service is available and carries no message or cause.
 */
package com.dorsafen.talrezo.coresdk.domain.account.exception

class ServiceAvailableException: Throwable()

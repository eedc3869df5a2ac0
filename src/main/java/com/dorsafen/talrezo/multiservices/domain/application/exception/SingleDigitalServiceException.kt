/*
 * Marks the case where no digital service offers more than one profile.
 */
package com.dorsafen.talrezo.multiservices.domain.application.exception

class SingleDigitalServiceException : Throwable()

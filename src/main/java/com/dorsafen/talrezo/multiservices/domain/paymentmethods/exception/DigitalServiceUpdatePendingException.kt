package com.dorsafen.talrezo.multiservices.domain.paymentmethods.exception

/**
 * Technical issue, it was not possible to change payment method for
 * digital service, the operation has been submitted to the system, but
 * the status is pending
 *
 */
class DigitalServiceUpdatePendingException : Throwable()

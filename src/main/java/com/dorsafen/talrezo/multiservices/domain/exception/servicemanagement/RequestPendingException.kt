package com.dorsafen.talrezo.multiservices.domain.exception.servicemanagement

/**
 * Exception to represent request pending status
 */
class RequestPendingException : Throwable()

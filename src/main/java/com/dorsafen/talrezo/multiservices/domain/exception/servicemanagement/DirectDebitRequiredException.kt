package com.dorsafen.talrezo.multiservices.domain.exception.servicemanagement

/**
 * Error exception to represent a direct debit account error or a required request for it
 */
class DirectDebitRequiredException : Throwable()

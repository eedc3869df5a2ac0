package com.dorsafen.talrezo.multiservices.domain.exception

/**
 * Error exception to represent non specific error
 */
class GenericErrorException : Throwable()

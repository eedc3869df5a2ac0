package com.dorsafen.talrezo.multiservices.domain.exception

/**
 * Generic error exception to control errors that should be displayed in a snack bar
 */
class GenericSnackBarErrorException : Throwable()

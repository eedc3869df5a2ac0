/*
 * Defines a Throwable subtype that carries no message and no cause.
 */
package com.dorsafen.talrezo.linksdk.domain.exception

class ActivityTransactionsNotExistException : Throwable()

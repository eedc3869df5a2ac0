/*
 * A bare Throwable subclass with no message or cause, recognised by type.
 */
package com.dorsafen.talrezo.echargingsdk.domain.exception

class HistoryEmptyException : Throwable()

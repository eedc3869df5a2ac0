/*
 * A Throwable subclass with no message or cause, not an Exception.
 */
package com.dorsafen.talrezo.multiservices.domain.versioning.model

class InvalidVersionException : Throwable()

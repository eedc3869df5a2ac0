/*
 * Base type for every failure here; the title defaults to empty, and the message goes to
 * Throwable.
 */
package pt.raldalix.vvmultiservices.impl.common.exception.vv

abstract class VVException(val title: String = "", message: String = "") : Throwable(message)

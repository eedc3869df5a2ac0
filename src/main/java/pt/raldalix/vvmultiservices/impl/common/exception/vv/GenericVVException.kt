/*
 * Wraps any caller-supplied text as a VVException message, with no Context or title.
 */
package pt.raldalix.vvmultiservices.impl.common.exception.vv

class GenericVVException(message: String) :
    VVException(message = message)

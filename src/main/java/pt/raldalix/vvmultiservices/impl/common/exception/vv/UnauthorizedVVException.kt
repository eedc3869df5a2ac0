/*
 * Wraps caller-supplied text as an unauthorized failure, with no Context or title.
 */
package pt.raldalix.vvmultiservices.impl.common.exception.vv

class UnauthorizedVVException(message: String) :
    VVException(message = message)

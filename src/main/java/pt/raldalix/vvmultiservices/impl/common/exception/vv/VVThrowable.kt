/*
 * Carries a response Code with a nullable message; it extends Throwable directly, not VVException.
 */
package pt.raldalix.vvmultiservices.impl.common.exception.vv

import pt.raldalix.multiservices.api.deprecated.models.DeprecatedBaseResponseContract

class VVThrowable(val code: DeprecatedBaseResponseContract.Code, message: String?) : Throwable(message)

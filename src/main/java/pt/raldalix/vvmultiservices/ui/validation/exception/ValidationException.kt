/*
 * Abstract parent so both validation errors can be caught as one type.
 */
package pt.raldalix.vvmultiservices.ui.validation.exception

abstract class ValidationException(message: String) : Exception(message)

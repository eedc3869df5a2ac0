/*
 * Empty checked throwable with no fields or message, signalling no service found.
 */
package pt.raldalix.domain.interactors.vehicle.errors;

public final class NoServiceFoundException extends Throwable {
}

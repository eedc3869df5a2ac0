package pt.raldalix.domain.interactors.vehicle.errors;

/**
 * Exception that is thrown when the registration is invalid
 */
public final class InvalidRegistrationException extends Throwable {
}

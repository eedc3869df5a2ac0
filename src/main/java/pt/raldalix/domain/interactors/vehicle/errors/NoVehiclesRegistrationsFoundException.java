package pt.raldalix.domain.interactors.vehicle.errors;

/**
 * Exception that indicates that no vehicle registrations were found
 */
public final class NoVehiclesRegistrationsFoundException extends Throwable {}

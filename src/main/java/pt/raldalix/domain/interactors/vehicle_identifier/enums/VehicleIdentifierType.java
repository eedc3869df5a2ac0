/*
 * Five states split two ways, identifier entries against vehicle entries and active against
 * inactive, which the three predicates test by identity comparison.
 */
package pt.raldalix.domain.interactors.vehicle_identifier.enums;

public enum VehicleIdentifierType {
    VEHICLE_WITH_IDENTIFIER_ACTIVE,
    VEHICLE_WITH_IDENTIFIER_INACTIVE,
    VEHICLE_WITHOUT_IDENTIFIER,
    IDENTIFIER_ACTIVE,
    IDENTIFIER_INACTIVE;

    public final boolean isVehicleWithIdentifier() {
        // Works by elimination, so it is true only for VEHICLE_WITH_IDENTIFIER_ACTIVE and
        // VEHICLE_WITH_IDENTIFIER_INACTIVE; a new constant would count here unless excluded.
        return !this.isIdentifier() && this != VEHICLE_WITHOUT_IDENTIFIER;
    }

    public final boolean isInactive() {
        return this == VEHICLE_WITH_IDENTIFIER_INACTIVE || this == IDENTIFIER_INACTIVE;
    }

    public final boolean isIdentifier() {
        return this == IDENTIFIER_ACTIVE || this == IDENTIFIER_INACTIVE;
    }
}

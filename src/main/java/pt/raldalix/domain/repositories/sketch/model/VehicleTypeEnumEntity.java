package pt.raldalix.domain.repositories.sketch.model;

/**
 * Enum that holds all the possible vehicle types.
 */
public enum VehicleTypeEnumEntity {

    /**
     * Codes do not follow declaration order, so use getCode, not ordinal: LIGEIRO is ordinal 0 but
     * code 2.
     */
    LIGEIRO(2),
    MOTOCICLO(1),
    PESADO(3);

    private final int code;

    VehicleTypeEnumEntity(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}

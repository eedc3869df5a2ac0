package pt.raldalix.domain.deprecated.repositories.mobility.enums;

/**
 * Entity that represents all the VVM service types.
 */
public enum VVMServiceTypeEntity {

    /**
     * Normal vvm service.
     */
    Regular("Regular"),

    /**
     * Vvm electric.
     */
    VVElectric("VVElectric"),

    DriveNow("DriveNow");

    private final String label;

    /**
     * Creates the new instance of {@link VVMServiceTypeEntity}.
     *
     * @param label The label to set.
     */
    VVMServiceTypeEntity(final String label) {
        this.label = label;
    }

    /**
     * Returns the label, which here always equals the constant name.
     */
    public final String getLabel() {
        return this.label;
    }

    /**
     * Only VVElectric returns true. Regular and DriveNow return false.
     */
    public final boolean isVVElectric() {
        return this == VVElectric;
    }
}

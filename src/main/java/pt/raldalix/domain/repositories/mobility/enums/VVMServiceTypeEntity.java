/*
 * Four service types, each with a label equal to its constant name and returned by getLabel; two
 * predicates test for Regular and VVElectric by identity.
 */
package pt.raldalix.domain.repositories.mobility.enums;

/**
 * Enum com o tipo de servico.
 */
public enum VVMServiceTypeEntity {

    Regular("Regular"),
    VVElectric("VVElectric"),
    DriveNow("DriveNow"),
    ClickAndCollect("ClickAndCollect");

    private final String label;

    VVMServiceTypeEntity(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }

    public final boolean isRegular() {
        return this == Regular;
    }

    public final boolean isVVElectric() {
        return this == VVElectric;
    }
}

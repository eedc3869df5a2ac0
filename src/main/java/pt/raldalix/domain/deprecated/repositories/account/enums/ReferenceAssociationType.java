package pt.raldalix.domain.deprecated.repositories.account.enums;

/**
 * Indicates the type of entity with which a reference is associated with.
 */
public enum ReferenceAssociationType {
    /**
     * User does not have any vehicle associated to the payment reference.
     */
    None("None"),

    /**
     * User has an Electronic Tag associated to the payment reference.
     */
    Tag("Tag"),

    /**
     * User has a vehicle associated to the payment reference.
     */
    VVM("VVM"),

    /**
     * User has both a vehicle and an Eletronic Tag associated to the payment reference.
     */
    TagAndVVM("TagAndVVM");

    /**
     * Enum value.
     */
    private final String value;

    /**
     * Creates a new instance of type {@link ReferenceAssociationType}.
     * @param value Enum value.
     */
    ReferenceAssociationType(final String value) {
        // The stored string equals the constant name exactly, including case, e.g. TagAndVVM holds
        // "TagAndVVM".
        this.value = value;
    }
}

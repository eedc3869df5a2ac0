package pt.raldalix.domain.deprecated.repositories.mobility.enums;

/**
 * Entity that represents a status entity.
 */
public enum StatusEntity {

    /**
     * Status is Active.
     */
    ACTIVE("Active"),

    /**
     * Status is Inactive.
     */
    INACTIVE("Inactive"),

    /**
     * Status is Pending.
     */
    PENDING("Pending");

    /**
     * Label associated.
     */
    private final String label;

    /**
     * Class constructor that initialize the label instance variable.
     *
     * @param label The label.
     */
    StatusEntity(final String label) {
        // Labels use capitalised words while constants are upper case, e.g. ACTIVE holds "Active".
        this.label = label;
    }
}

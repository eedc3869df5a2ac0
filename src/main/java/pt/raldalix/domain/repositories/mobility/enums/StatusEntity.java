/*
 * Three statuses, each storing a display string in a private field without an accessor.
 */
package pt.raldalix.domain.repositories.mobility.enums;

public enum StatusEntity {
    ACTIVE("Active"),
    INACTIVE("Inactive"),
    PENDING("Pending");

    private final String value;

    StatusEntity(String value) {
        this.value = value;
    }
}

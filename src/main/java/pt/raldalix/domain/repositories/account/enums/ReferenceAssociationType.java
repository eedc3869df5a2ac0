/*
 * Four association kinds, each storing its own name as a string in a private field that has no
 * getter.
 */
package pt.raldalix.domain.repositories.account.enums;

/**
 * Describes the type of reference association.
 *
 */
public enum ReferenceAssociationType {

    None("None"),
    Tag("Tag"),
    VVM("VVM"),
    TagAndVVM("TagAndVVM");

    private final String value;

    ReferenceAssociationType(String value) {
        this.value = value;
    }
}

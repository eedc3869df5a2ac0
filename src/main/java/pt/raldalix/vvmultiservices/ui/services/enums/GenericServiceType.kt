/*
 * Enum of generic service types, each carrying its own string value.
 */
package pt.raldalix.vvmultiservices.ui.services.enums

enum class GenericServiceType(val value: String) {
    PURCHASE_ACCESSORIES("PURCHASE_ACCESSORIES");

    companion object
}

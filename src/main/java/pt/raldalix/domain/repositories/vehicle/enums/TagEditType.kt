/*
 * Lists the tag edit types, whose codes are mixed-case strings that differ from the constant
 * names.
 */
package pt.raldalix.domain.repositories.vehicle.enums

enum class TagEditType(val code: String) {
    NORMAL("Normal"),
    FREE_AND_FR("FreeAndFR"),
    CREDIT_AND_PREPAID("CreditAndPrePaid");

    /**
     * Printing or interpolating a constant gives its code, such as "FreeAndFR", not FREE_AND_FR.
     */
    override fun toString(): String {
        return code
    }

    companion object {
        fun fromValue(value: String): TagEditType? {
            return TagEditType.entries.firstOrNull { value.equals(it.code, true) }
        }
    }
}

/*
 * Lists the tag categories, each carrying a mixed-case code that toString returns in place of the
 * name.
 */
package pt.raldalix.domain.repositories.vehicle.enums

enum class TagType(val code: String) {
    ALL("All"),
    VEHICLES_LDR("VehiclesLDR"),
    VEHICLES_MDR("VehiclesMDR"),
    SPLIT_BILLING("SplitBilling"),
    VVM("VVM");

    override fun toString(): String {
        return code
    }

    companion object {
        /**
         * The code is matched without regard to case, so "vvm" yields VVM, and unmatched text
         * yields null.
         */
        fun fromValue(value: String): TagType? {
            return TagType.entries.firstOrNull { value.equals(it.code, true) }
        }
    }
}

/*
 * Maps the service codes S01 to S09 onto bullet icon drawables. getIconRes finds the constant for
 * a code and returns its drawable resource, or null when no constant matches.
 */
package pt.raldalix.vvmultiservices.ui.conversion_plan.enums

import pt.talrezo.clientes.R

enum class BulletIcon(val code: String) {
    HIGHWAY("S01"),
    PARKING("S02"),
    ELECTRIC_CHARGING("S03"),
    PROVIDER("S04"),
    DRIVE_THRU("S05"),
    FERRIES("S06"),
    EXCLUSIVE_ADVANTAGES("S07"),
    VV_ADVANTAGES("S08"),
    CLICK_COLLECT_COLIBRI("S09");

    companion object {

        /**
         * The comparison ignores case, so "s03" finds ELECTRIC_CHARGING; a null or unknown code
         * yields null.
         */
        private fun findByCode(code: String?): BulletIcon? {
            return values().firstOrNull {
                it.code.equals(code, ignoreCase = true)
            }
        }

        fun getIconRes(string: String): Int? {
            // This when covers every constant plus null, so adding a constant requires an icon
            // branch here.
            return when (findByCode(string)) {
                DRIVE_THRU -> R.drawable.ic_drive_thru
                ELECTRIC_CHARGING -> R.drawable.ic_charging_upgrade
                EXCLUSIVE_ADVANTAGES -> R.drawable.ic_advantage_access_digital_services
                FERRIES -> R.drawable.ic_ferries
                HIGHWAY -> R.drawable.ic_highways
                PARKING -> R.drawable.ic_parking
                PROVIDER -> R.drawable.ic_provider
                VV_ADVANTAGES -> R.drawable.ic_advantage_vv
                CLICK_COLLECT_COLIBRI -> R.drawable.ic_click_and_collect_colibri_upgrade
                null -> null
            }
        }
    }
}

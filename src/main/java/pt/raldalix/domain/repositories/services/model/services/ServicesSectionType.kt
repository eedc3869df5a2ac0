/*
 * Maps integer codes to kinds of services section, with UNKNOWN (code 0) as the fallback.
 */
package pt.raldalix.domain.repositories.services.model.services

enum class ServicesSectionType(val code: Int) {
    CATEGORY_SERVICES(1),
    FEATURED_SERVICES(2),
    RECOMMENDED_SERVICES(3),
    GENERIC_SERVICES(4),
    FAVORITE_SERVICES(5),
    ONGOING_SERVICES(6),
    CONSUMPTION(7),
    COMMUNICATION_BANNER(8),
    UNKNOWN(0);

    companion object {
        /**
         * Scans every entry in order; for example, 8 gives COMMUNICATION_BANNER, while 9 or -1
         * give UNKNOWN.
         */
        fun fromCode(code: Int): ServicesSectionType {
            return values().firstOrNull { it.code == code } ?: UNKNOWN
        }
    }
}

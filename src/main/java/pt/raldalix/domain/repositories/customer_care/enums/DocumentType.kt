/*
 * Pairs each document kind with a display label.
 */
package pt.raldalix.domain.repositories.customer_care.enums

enum class DocumentType(val label: String) {
    REPORT("Report"),

    SERVICE("Service")
    ;

    companion object {
        /**
         * Matches labels case-insensitively, so "report" gives REPORT; unmatched text returns
         * null.
         */
        fun fromLabel(value: String): DocumentType? =
            DocumentType.values().find {
                it.label.equals(value, ignoreCase = true)
            }
    }
}

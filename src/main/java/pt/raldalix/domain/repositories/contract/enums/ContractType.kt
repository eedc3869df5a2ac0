/*
 * Maps integer codes to contract kinds and marks only DEBIT as a debit contract.
 */
package pt.raldalix.domain.repositories.contract.enums

enum class ContractType(val code: Int) {
    CREDIT(1),
    DEBIT(2),
    FREE(3),
    RENT_A_CAR(4),
    PREPAID(5)
    ;

    val isDebit: Boolean
        get() = when (this) {
            CREDIT,
            FREE,
            RENT_A_CAR,
            PREPAID,
            -> false
            DEBIT -> true
        }

    companion object {
        /**
         * Scans every entry in turn; an unknown code such as 0 yields null.
         */
        fun fromCode(code: Int): ContractType? =
            ContractType.values().find {
                it.code == code
            }
    }
}

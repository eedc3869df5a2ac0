/*
 * Maps three payment kinds to single-bit masks and back.
 */
package pt.raldalix.domain.deprecated.repositories.account.enums

enum class PaymentType(private val code: String) {
    MB("MB"),
    DD("DD"),
    CC("CC");

    fun getMask(): Int = when (this) {
        MB -> 1
        DD -> 2
        CC -> 4
    }

    companion object {
        /**
         * Matches exact masks only; a combined mask such as 3 gives null.
         */
        fun fromMask(mask: Int): PaymentType? = when (mask) {
            1 -> MB
            2 -> DD
            4 -> CC
            else -> null
        }
    }
}

package pt.raldalix.domain.repositories.account.enums

/**
 * Enum class PaymentType
 *
 * @property  label String
 * [PaymentType.MB] Multibanco label
 * [PaymentType.DD] Direct debit label
 * [PaymentType.CC] Credit card debit label
 *
 * @property bitmask Int
 */
enum class PaymentType(
    val label: String,
) {
    MB(label = "MB"),
    DD(label = "DD"),
    CC(label = "CC");

    /**
     * Each type owns one distinct bit.
     */
    val bitmask: Int
        get() = when (this) {
            MB -> 0b001
            DD -> 0b010
            CC -> 0b100
        }

    companion object {
        /**
         * Only single-bit values map back. Combined masks like 0b011, and 0, return null.
         */
        fun fromBitmask(bitmask: Int): PaymentType? =
            when (bitmask) {
                0b001 -> MB
                0b010 -> DD
                0b100 -> CC
                else -> null
            }
    }
}

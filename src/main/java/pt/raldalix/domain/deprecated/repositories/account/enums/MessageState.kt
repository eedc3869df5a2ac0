/*
 * Pairs each message state with a code from 1 to 5.
 */
package pt.raldalix.domain.deprecated.repositories.account.enums

enum class MessageState(val code: Int) {
    OPEN(1),
    STAND_BY(2),
    COMPLETE(3),
    CANCEL(4),
    REGULARIZE(5);

    companion object {
        /**
         * Scans values in order; any code outside 1 to 5 yields null.
         */
        fun fromCode(code: Int): MessageState? {
            return MessageState.values().find { it.code == code }
        }
    }
}

/*
 * Carries the result of a username recovery lookup: an optional user name and customer status,
 * both defaulting to null.
 */
package pt.raldalix.domain.repositories.oauth.model

data class RecoverUsernameResponseEntity(
    val userName: String? = null,
    val customerStatus: CustomerStatus? = null,
) {
    enum class CustomerStatus(val label: String) {
        Error("Error"),
        RegisteredCustomer("RegisteredCustomer"),
        UnregisteredCustomer("UnregisteredCustomer"),
        UnknownCustomer("UnknownCustomer");

        companion object {
            /**
             * Matches the exact, case-sensitive label, so unknown text such as "registered" falls
             * back to Error instead of null.
             */
            fun fromRawValue(rawValue: String): CustomerStatus {
                return values().firstOrNull { it.label == rawValue } ?: Error
            }
        }
    }
}

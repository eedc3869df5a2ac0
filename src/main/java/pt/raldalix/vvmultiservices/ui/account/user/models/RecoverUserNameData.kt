/*
 * Carries the outcome of a user-name recovery: an optional user name and an optional customer
 * status parsed from raw text.
 */
package pt.raldalix.vvmultiservices.ui.account.user.models

data class RecoverUserNameData(
  val userName: String? = null,
  val customerStatus: CustomerStatus? = null
) {
  enum class CustomerStatus(val value: String) {
    Error("Error"),
    RegisteredCustomer("RegisteredCustomer"),
    UnregisteredCustomer("UnregisteredCustomer"),
    UnknownCustomer("UnknownCustomer");

    companion object {
      /**
       * Matching is exact and case-sensitive, so "Error" and any unknown text such as
       * "registeredcustomer" both yield Error.
       */
      fun fromValue(rawValue: String): CustomerStatus = when (rawValue) {
        "RegisteredCustomer" -> RegisteredCustomer
        "UnregisteredCustomer" -> UnregisteredCustomer
        "UnknownCustomer" -> UnknownCustomer
        else -> Error
      }

    }
  }
}

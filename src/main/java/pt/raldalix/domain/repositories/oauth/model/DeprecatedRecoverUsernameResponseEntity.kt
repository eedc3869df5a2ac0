/*
 * Holds the result of a username recovery. The customer status comes from raw strings through a
 * lookup that falls back to Error.
 */
package pt.raldalix.domain.repositories.oauth.model

data class DeprecatedRecoverUsernameResponseEntity(val userName: String? = null, val customerStatus: CustomerStatus? = null) {
  /**
   * Prints both fields, and null values appear as "null".
   */
  override fun toString(): String {
    val sb = StringBuilder()
    sb.append("DeprecatedRecoverUsernameResponseEntity(userName=").append(userName)
    sb.append(", customerStatus=").append(customerStatus)
    sb.append(")")
    return sb.toString()
  }

  /**
   * Each constant's value matches its name, and findByRawValue compares against that value.
   */
  enum class CustomerStatus(val value: String) {
    Error("Error"),
    RegisteredCustomer("RegisteredCustomer"),
    UnregisteredCustomer("UnregisteredCustomer"),
    UnknownCustomer("UnknownCustomer");

    companion object LOOKUP {
      /**
       * Needs an exact, case-sensitive match. Anything else gives Error, so "registeredcustomer"
       * or an empty string both map to Error rather than throwing.
       */
      fun findByRawValue(rawValue: String): CustomerStatus {
        return values().firstOrNull { it.value == rawValue } ?: Error
      }
    }
  }
}

/*
 * Holds a serializable alert record in which every field is nullable and defaults to null.
 */
package pt.raldalix.domain.repositories.account.models

import java.io.Serializable

data class DeprecatedGeneralAlertContractEntity(val id: Int? = null,
                                                val title: String? = null,
                                                val description: String? = null,
                                                val startDate: Long? = null,
                                                val endDate: Long? = null) : Serializable {

  /**
   * Builds the same "Name(field=value, ...)" text that a data class would generate. Null fields
   * print as "null", so a default instance shows every field as null.
   */
  override fun toString(): String {
    val sb = StringBuilder()
    sb.append("DeprecatedGeneralAlertContractEntity(id=").append(id)
    sb.append(", title=").append(title)
    sb.append(", description=").append(description)
    sb.append(", startDate=").append(startDate)
    sb.append(", endDate=").append(endDate)
    sb.append(")")
    return sb.toString()
  }
}

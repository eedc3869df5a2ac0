/*
 * Holds a private business profile and two public nullable flags; every field defaults to null.
 */
package pt.raldalix.domain.deprecated.repositories.account.model

data class CustomerBusinessProfileEntity(
    private val businessProfile: BusinessProfile? = null,
    val hasPendingRequest: Boolean? = null,
    val canUploadChangeProfileDocument: Boolean? = null
) {

    enum class BusinessProfile { PARTICULAR, COMPANY, OTHER }
}

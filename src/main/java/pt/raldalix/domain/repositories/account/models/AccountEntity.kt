/*
 * Holds a user's account and profile data as a serializable value in which every field defaults to
 * null, so an instance can be built from any subset of fields. Derived flags treat a null or zero
 * value as unset for five profile fields and combine them into a single check.
 */
package pt.raldalix.domain.repositories.account.models

import java.io.Serializable

data class AccountEntity(
    val applyToContracts: Boolean? = null,
    val name: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val mobile: String? = null,
    val address: String? = null,
    val postalCode: String? = null,
    val place: String? = null,
    val countryId: String? = null,
    val countryDescription: String? = null,
    val startDate: Long? = null,
    val acceptedTerms: Boolean? = null,
    val driveLicenseIssueDate: Long? = null,
    val birthDate: Long? = null,
    val houseHoldDescription: String? = null,
    val houseHold: Int? = null,
    val academicQualificationDescription: String? = null,
    val academicQualification: Int? = null,
    val profession: Int? = null,
    val professionDescription: String? = null,
    val identifierInactiveCount: Int? = null,
    val identifierActiveCount: Int? = null,
    val contractCount: Int? = null,
    val vvMCount: Int? = null,
    val hasDriverLicence: Boolean? = null,
    val vvMCountInactive: Int? = null,
    val vvMCountActive: Int? = null
) : Serializable {

    // True when none of the profile fields below is unset
    val isEmptyProfile get() = !isBirthDateUnset && !isHouseHoldUnset && !isProfessionUnset && !isAcademicQualificationUnset && !isDriveLicenseIssueDateUnset

    /**
     * Zero counts as unset as well as null, so a houseHold of 0 makes this true. The profession
     * and academic qualification checks follow the same rule.
     */
    val isHouseHoldUnset get() = houseHold == null || houseHold == 0
    val isProfessionUnset get() = profession == null || profession == 0
    val isAcademicQualificationUnset get() = academicQualification == null || academicQualification == 0
    /**
     * Date fields use 0L as the unset marker alongside null. For example, birthDate = 0L makes
     * isBirthDateUnset true, which makes isEmptyProfile false.
     */
    val isBirthDateUnset get() = birthDate == null || birthDate == 0L
    val isDriveLicenseIssueDateUnset get() = driveLicenseIssueDate == null || driveLicenseIssueDate == 0L

}

package pt.raldalix.domain.interactors.vehicle.errors

/**
 *
 * @property code [String] Error Code
 * @property description [String] Error Description
 */
class CancelInspectionError(
    val code: String? = null,
    val description: String? = null
) : Throwable()

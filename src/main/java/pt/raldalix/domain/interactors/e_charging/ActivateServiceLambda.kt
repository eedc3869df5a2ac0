/*
 * Turns an ActivateServiceRequest into the injected Mapper's result, exposed as a plain function
 * value.
 */
package pt.raldalix.domain.interactors.e_charging

import echarging.ActivateServiceRequest
import mapper.Mapper

internal class ActivateServiceLambda(
    val mapper: Mapper<ActivateServiceRequest, Any>
) : (ActivateServiceRequest) -> Any {
    override fun invoke(request: ActivateServiceRequest): Any = mapper.map(request)
}

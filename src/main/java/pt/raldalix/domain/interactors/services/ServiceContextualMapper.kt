/*
 * Hands a ContextualActionsResponse to the injected untyped mapper and returns whatever object the
 * mapper produces.
 */
package pt.raldalix.domain.interactors.services

import dq.ContextualActionsResponse
import nm.Mapper

internal class ServiceContextualMapper(
        private val mapper: Mapper<Any, Any>
) : (ContextualActionsResponse) -> Any {

    override fun invoke(serviceContextualEntity: ContextualActionsResponse): Any {
        return mapper.map(serviceContextualEntity)
    }
}

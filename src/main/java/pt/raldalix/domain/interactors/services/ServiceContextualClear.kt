/*
 * Calls clearCache on the response and returns that same instance, changed in place rather than
 * copied.
 */
package pt.raldalix.domain.interactors.services

import dq.ContextualActionsResponse

internal object ServiceContextualClear : (ContextualActionsResponse) -> ContextualActionsResponse {

    override fun invoke(serviceContextualEntity: ContextualActionsResponse): ContextualActionsResponse {
        serviceContextualEntity.clearCache();
        return serviceContextualEntity
    }
}

/*
 * Wraps a Mapper from InitialInfoServiceActivationEntity to T as a function, so a built entity can
 * be passed straight to a map step.
 */
package pt.raldalix.domain.interactors.e_charging

import nm.Mapper
import pt.raldalix.domain.deprecated.repositories.account.model.InitialInfoServiceActivationEntity

internal class InitialInfoMapper<T>(
    private val mapper: Mapper<InitialInfoServiceActivationEntity, T>,
) : (InitialInfoServiceActivationEntity) -> T {
    override fun invoke(entity: InitialInfoServiceActivationEntity): T =
        mapper.map(entity)
}

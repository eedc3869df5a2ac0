/*
 * Sends one changed preference to the repository and returns the stored result in the caller's
 * type. The mapper first turns the preference into an entity. The repository's update flow runs on
 * the injected dispatcher, and each entity it emits is mapped back.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.usecase

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.mapper.IPreferenceMapper
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.Preference
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.PreferenceEntity
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.repository.ISystemContextsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull

class UpdatePreferenceUseCase @Inject constructor(
    private val systemContextsRepository: ISystemContextsRepository,
    private val dispatcher: CoroutineDispatcher
) {

    /**
     * mapToModel runs as soon as execute is called, so a null from the mapper throws
     * NullPointerException before any flow exists. Emissions that mapFromModel maps to null are
     * dropped, and the flow does not end.
     */
    fun <T : Any> execute(preference: Preference<T>, mapper: IPreferenceMapper<T>): Flow<Preference<T>> =
        execute(mapper.mapToModel(preference)!!).mapNotNull { mapper.mapFromModel(it) }

    private fun execute(preferenceEntity: PreferenceEntity): Flow<PreferenceEntity> =
        systemContextsRepository.updatePreference(preferenceEntity)
            .flowOn(dispatcher)
}

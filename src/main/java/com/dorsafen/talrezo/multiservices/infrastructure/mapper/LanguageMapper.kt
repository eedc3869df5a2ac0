/*
 * Converts a domain language to the remote enum by matching their value fields.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.mapper

import com.dorsafen.talrezo.multiservices.domain.consumption.model.LanguageEntity
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.LanguageRemoteEntity
import javax.inject.Inject

class LanguageMapper @Inject constructor() {

    /**
     * first throws NoSuchElementException when no remote entry shares the value, so every domain
     * value needs a remote counterpart.
     */
    fun mapToLanguageRemoteModel(language: LanguageEntity): LanguageRemoteEntity {
        return LanguageRemoteEntity.entries.first { it.value == language.value }
    }

}

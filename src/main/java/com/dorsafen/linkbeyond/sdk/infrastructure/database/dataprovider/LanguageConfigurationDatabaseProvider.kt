/*
 * Persists one LBLanguageConfiguration through LanguageConfigurationDao, converting it to a Room
 * entity on save and back on get. Both calls use the constant "FIXED_ID" key, so the provider
 * deals with a single stored entry rather than one per language.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.dataprovider

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.init.LBLanguageConfiguration
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.LanguageConfigurationDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.mapper.language.mapToLBLanguageConfiguration
import com.dorsafen.linkbeyond.sdk.infrastructure.database.mapper.language.mapToLanguageConfigurationRoomEntity

internal class LanguageConfigurationDatabaseProvider(
    private val languageConfigurationDao: LanguageConfigurationDao,
) {
    /**
     * Returns null when the DAO yields no entity for "FIXED_ID", because ?. skips the mapping step
     * in that case.
     */
    suspend fun get(): LBLanguageConfiguration? = languageConfigurationDao.get(
        "FIXED_ID",
    )?.mapToLBLanguageConfiguration()

    suspend fun save(languageConfiguration: LBLanguageConfiguration) {
        // The key is passed to the mapper, so the entity carries the same key that get queries.
        languageConfigurationDao.insert(languageConfiguration.mapToLanguageConfigurationRoomEntity(
            "FIXED_ID"))
    }

    /**
     * Calls deleteAll with no key, unlike the keyed get and save.
     */
    suspend fun delete() {
        languageConfigurationDao.deleteAll()
    }
}

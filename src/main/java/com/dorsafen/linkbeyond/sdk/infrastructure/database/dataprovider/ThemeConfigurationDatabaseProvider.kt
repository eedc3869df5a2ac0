/*
 * Stores and loads a single LBTheme through ThemeDao, mapping between the domain model and its
 * Room entity under the constant key "FIXED_ID".
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.dataprovider

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBTheme
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.ThemeDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.mapper.configurations.mapToLBTheme
import com.dorsafen.linkbeyond.sdk.infrastructure.database.mapper.configurations.mapToThemeRoomEntity

internal class ThemeConfigurationDatabaseProvider(private val themeDao: ThemeDao) {

    suspend fun get(): LBTheme? {
        // A null row from the DAO short-circuits the mapper and yields null.
        return themeDao.get("FIXED_ID")?.mapToLBTheme()
    }

    suspend fun save(theme: LBTheme) {
        themeDao.insert(theme.mapToThemeRoomEntity("FIXED_ID"))
    }

    suspend fun delete() {
        themeDao.deleteAll()
    }
}

/*
 * Keeps one LBTerms value through TermsDao, mapping it to a Room entity on save and back on get.
 * The constant "FIXED_ID" key joins both calls, so get reads the entry save writes.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.dataprovider

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBTerms
import com.dorsafen.linkbeyond.sdk.infrastructure.database.dao.TermsDao
import com.dorsafen.linkbeyond.sdk.infrastructure.database.mapper.configurations.mapToLBTerms
import com.dorsafen.linkbeyond.sdk.infrastructure.database.mapper.configurations.mapToTermsRoomEntity

internal class TermsConfigurationDatabaseProvider(
    private val termsDao: TermsDao,
) {
    /**
     * A null DAO result gives null, because ?. then skips mapToLBTerms.
     */
    suspend fun get(): LBTerms? = termsDao.get(
        "FIXED_ID",
    )?.mapToLBTerms()

    suspend fun save(terms: LBTerms) {
        termsDao.insert(terms.mapToTermsRoomEntity("FIXED_ID"))
    }

    /**
     * Passes no key, unlike get and save.
     */
    suspend fun delete() {
        termsDao.deleteAll()
    }
}

/*
 * Maps a page of remote statements into domain statements by overriding the mapItems hook of
 * PageEntityMapper, which converts only the page's items.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.mapper

import com.dorsafen.commons.core.infrastructure.api.PageEntityMapper
import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPage
import com.dorsafen.commons.core.kotlin.common.createDateFromYearAndMonth
import com.dorsafen.talrezo.multiservices.domain.consumption.model.StatementEntity
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.StatementRemoteEntity
import javax.inject.Inject

class StatementMapper @Inject constructor() : PageEntityMapper<List<StatementRemoteEntity>, List<StatementEntity>>() {

    override fun mapItems(apiPage: ApiPage<List<StatementRemoteEntity>>): List<StatementEntity> {
        return mapToStatementEntity(apiPage.items)
    }

    /**
     * Apart from isDigital, the arguments are positional, so their order must follow the
     * StatementEntity constructor. createDateFromYearAndMonth merges year and month into a single
     * date value. An empty items list gives an empty list.
     */
    private fun mapToStatementEntity(entity: List<StatementRemoteEntity>): List<StatementEntity> {
        return entity.map {
            StatementEntity(
                it.statementId,
                it.documentNumber,
                isDigital = it.isDigital,
                it.contractAlias,
                it.contractId,
                createDateFromYearAndMonth(it.year, it.month),
            )
        }
    }
}

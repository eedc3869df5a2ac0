/*
 * Turns an API page of preference responses into a page of domain preferences. The system context
 * is paired with the items, because mapItems receives only the ApiPage.
 */
package com.dorsafen.talrezo.preferencessdk.infrastructure.remote.mapper

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.commons.core.infrastructure.api.PageEntityMapper
import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPage
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.PreferenceEntity
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.SystemContext
import com.dorsafen.talrezo.preferencessdk.infrastructure.remote.model.response.PreferenceResponseData
import javax.inject.Inject

internal class PreferenceModelPageEntityMapper @Inject constructor(
    private val preferencesMapper: PreferencesMapper
) : PageEntityMapper<Pair<SystemContext, List<PreferenceResponseData>>, List<PreferenceEntity>>() {

    /**
     * Rebuilds the page with totalCount, size, version and headers unchanged and only the items
     * replaced by a Pair. It then hands that page to the inherited mapPage overload.
     */
    fun mapPage(
        systemContext: SystemContext,
        apiPage: ApiPage<List<PreferenceResponseData>>
    ): PageEntity<List<PreferenceEntity>> {
        return mapPage(
            ApiPage(
                apiPage.totalCount,
                apiPage.size,
                apiPage.version,
                apiPage.additionalHeaders,
                Pair(systemContext, apiPage.items)
            )
        )
    }

    /**
     * Unknown ids are dropped. For example, 10 responses with 2 unknown ids give 8 entities, while
     * the page metadata still reports the server's counts.
     */
    override fun mapItems(apiPage: ApiPage<Pair<SystemContext, List<PreferenceResponseData>>>): List<PreferenceEntity> {
        return apiPage.items.second.mapNotNull {
            preferencesMapper.mapToPreferenceEntity(apiPage.items.first, it)
        }
    }
}

/*
 * Turns an ApiPage into a PageEntity. mapPage copies size, total count, version and headers
 * through overridable hooks and leaves item conversion to the subclass.
 */
package com.dorsafen.commons.core.infrastructure.api

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPage

abstract class PageEntityMapper<APT, PET> {
    fun mapPage(
        apiPage: ApiPage<APT>
    ): PageEntity<PET> {
        return PageEntity(
            totalCount = mapTotalCount(apiPage),
            size = mapSize(apiPage),
            version = mapVersion(apiPage),
            additionalHeaders = mapAdditionalHeaders(apiPage),
            items = mapItems(apiPage)
        )
    }

    protected open fun mapSize(
        apiPage: ApiPage<APT>
    ): Int? {
        return apiPage.size
    }

    protected open fun mapTotalCount(
        apiPage: ApiPage<APT>
    ): Int? {
        return apiPage.totalCount
    }

    /**
     * Not open, so subclasses always pass the API headers through unchanged.
     */
    protected fun mapAdditionalHeaders(
        apiPage: ApiPage<APT>
    ): Map<String, String>? {
        return apiPage.additionalHeaders
    }

    protected open fun mapVersion(
        apiPage: ApiPage<APT>
    ): Long? {
        return apiPage.version
    }

    /**
     * Maps all of the page's items into a single PET value.
     */
    protected abstract fun mapItems(
        apiPage: ApiPage<APT>
    ): PET
}

/*
 * Builds cold flows that pick, by CacheMode, whether to read the cache, sync from the server, or
 * both before emitting. Callers pass loadCache to inspect the cache for the decision.
 * getAllCached/getCached and serverSync run as extensions on the flow's collector and do their own
 * emitting. Every branch ends by calling the cache emitter, so any sync happens before the cached
 * data is sent. Nothing runs until the flow is collected.
 */
package com.dorsafen.commons.core.domain.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

fun <T> requestData(
    cacheMode: CacheMode,
    loadCache: suspend () -> List<T>,
    isExpired: suspend () -> Boolean = { false },
    getAllCached: suspend FlowCollector<List<T>>.() -> Unit,
    serverSync: suspend FlowCollector<List<T>>.() -> Unit
) : Flow<List<T>> {
    return flow {
        when(cacheMode) {
            CacheMode.CACHE_ONLY_MODE -> {
                getAllCached()
            }
            CacheMode.CACHE_MODE -> {
                // An expired cache is treated as empty, which skips loadCache and forces
                // serverSync; isExpired defaults to never expired.
                val cachedList = if (isExpired()) emptyList() else loadCache()
                if(cachedList.isNotEmpty()) {
                    getAllCached()
                } else {
                    serverSync()
                    getAllCached()
                }
            }
            CacheMode.CACHE_FIRST_MODE -> {
                val cachedList = loadCache()
                if(cachedList.isNotEmpty()) {
                    // A non-empty cache is emitted at once, and getAllCached runs again after the
                    // sync, so collectors can see cached data twice.
                    emit(cachedList)
                }
                serverSync()
                getAllCached()
            }
            CacheMode.REMOTE_SYNC_MODE -> {
                serverSync()
                getAllCached()
            }
        }
    }
}

fun <T> requestSingleData(
    cacheMode: CacheMode,
    isExpired: suspend () -> Boolean = { false },
    loadCache: suspend () -> T?,
    getCached: suspend FlowCollector<T>.() -> Unit,
    serverSync: suspend FlowCollector<T>.() -> Unit
) : Flow<T> = flow {
    when(cacheMode) {
        CacheMode.CACHE_ONLY_MODE -> {
            getCached()
        }
        CacheMode.CACHE_MODE -> {
            // Expiry and a null result both force serverSync; CACHE_FIRST_MODE ignores isExpired.
            val data = if (isExpired()) null else loadCache()
            if (data != null) {
                getCached()
            } else {
                serverSync()
                getCached()
            }
        }
        CacheMode.CACHE_FIRST_MODE -> {
            val data = loadCache()
            if (data != null) {
                emit(data)
            }
            serverSync()
            getCached()
        }
        CacheMode.REMOTE_SYNC_MODE -> {
            serverSync()
            getCached()
        }
    }
}

package com.dorsafen.commons.core.domain.network

/**
 * Describes what type of caching should be used for an operation.
 */
enum class CacheMode {
    /**
     * Declaration order fixes each ordinal, so reordering changes ordinal-based values.
     */
    CACHE_ONLY_MODE,
    CACHE_MODE,
    CACHE_FIRST_MODE,
    REMOTE_SYNC_MODE
}

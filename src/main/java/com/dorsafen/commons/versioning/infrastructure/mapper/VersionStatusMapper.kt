package com.dorsafen.commons.versioning.infrastructure.mapper

/**
 * Handed to the versioning data provider, which builds the version status itself.
 */
internal class VersionStatusMapper

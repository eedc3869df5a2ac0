/*
 * Abstracts where the application's version string comes from.
 */
package com.dorsafen.talrezo.coresdk.domain.version.repository

interface IAppDataRepository {
    fun getVersion(): String
}

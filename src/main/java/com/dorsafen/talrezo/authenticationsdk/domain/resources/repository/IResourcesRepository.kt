/*
 * Declares the source that resources use cases read: a terms-and-conditions URL and authentication
 * resources.
 */
package com.dorsafen.talrezo.authenticationsdk.domain.resources.repository

import com.dorsafen.talrezo.authenticationsdk.domain.resources.model.AuthenticationResourcesEntity

interface IResourcesRepository {

    fun getTermsAndConditionsUrl(): String
    fun getAuthenticationEntity(): AuthenticationResourcesEntity
}

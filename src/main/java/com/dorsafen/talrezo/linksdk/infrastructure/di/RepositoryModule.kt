/*
 * Binds ILinkRepository to LinkRepository, so Hilt supplies a LinkRepository wherever the
 * interface is injected. No scope is declared here.
 */
package com.dorsafen.talrezo.linksdk.infrastructure.di

import com.dorsafen.talrezo.linksdk.domain.repository.ILinkRepository
import com.dorsafen.talrezo.linksdk.infrastructure.repository.LinkRepository
import dagger.Binds
import dagger.Module

@Module
internal abstract class RepositoryModule {

    @Binds
    abstract fun bindILinkRepository(
        linkRepository: LinkRepository
    ): ILinkRepository

}

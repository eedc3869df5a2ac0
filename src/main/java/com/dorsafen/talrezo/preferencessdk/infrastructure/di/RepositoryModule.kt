/*
 * Binds ISystemContextsRepository to SystemContextsRepository, so code that injects the interface
 * receives that implementation. As a @Binds method it has no body, and Dagger still needs its own
 * binding for SystemContextsRepository.
 */
package com.dorsafen.talrezo.preferencessdk.infrastructure.di

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.repository.ISystemContextsRepository
import com.dorsafen.talrezo.preferencessdk.infrastructure.repository.SystemContextsRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
internal abstract class RepositoryModule {

    @Binds
    abstract fun bindSystemContextsRepository(
        repository: SystemContextsRepository
    ): ISystemContextsRepository
}

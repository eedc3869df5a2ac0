/*
 * Tells Dagger which infrastructure class to supply when a domain repository interface is
 * injected, so domain code depends only on the interfaces. Each @Binds method maps one interface
 * to one implementation. Dagger builds that implementation through its own injectable constructor,
 * and the abstract methods are never called or implemented.
 */
package com.dorsafen.talrezo.transportssdk.infrastructure.di

import com.dorsafen.talrezo.transportssdk.domain.configuration.repository.ITransportsSdkConfigurationRepository
import com.dorsafen.talrezo.transportssdk.domain.core.ICoreRepository
import com.dorsafen.talrezo.transportssdk.domain.link.ILinkRepository
import com.dorsafen.talrezo.transportssdk.domain.preference.IPreferencesRepository
import com.dorsafen.talrezo.transportssdk.domain.tip.repository.ICardRepository
import com.dorsafen.talrezo.transportssdk.domain.tip.repository.ITipRepository
import com.dorsafen.talrezo.transportssdk.infrastructure.configuration.TransportsSdkConfigurationRepository
import com.dorsafen.talrezo.transportssdk.infrastructure.repository.CardRepository
import com.dorsafen.talrezo.transportssdk.infrastructure.repository.CoreRepository
import com.dorsafen.talrezo.transportssdk.infrastructure.repository.LinkRepository
import com.dorsafen.talrezo.transportssdk.infrastructure.repository.PreferencesRepository
import com.dorsafen.talrezo.transportssdk.infrastructure.repository.TipRepository
import dagger.Binds
import dagger.Module

@Module
internal abstract class RepositoryModule {

    @Binds
    abstract fun bindTransportsICoreRepository(repository: CoreRepository): ICoreRepository

    @Binds
    abstract fun bindTransportsIPreferencesRepository(
        repository: PreferencesRepository
    ): IPreferencesRepository

    @Binds
    abstract fun bindTransportsICardRepository(repository: CardRepository): ICardRepository

    /**
     * The differing parameter name has no effect, because Dagger matches bindings by type.
     */
    @Binds
    abstract fun bindTransportsILinkRepository(linkSdkRepository: LinkRepository): ILinkRepository

    @Binds
    abstract fun bindITipRepository(repository: TipRepository): ITipRepository

    /**
     * The bound implementation needs LinkProvider, which Dagger also injects through its
     * constructor.
     */
    @Binds
    abstract fun bindTransportsSdkConfigurationRepository(
        transportsSdkConfigurationRepository: TransportsSdkConfigurationRepository
    ): ITransportsSdkConfigurationRepository
}

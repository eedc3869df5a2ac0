/*
 * Tells Hilt which concrete repository to hand out for each domain repository interface, app-wide
 * in the singleton component. Each @Binds method is abstract. Dagger obtains the implementation
 * from its own binding and returns it under the interface type, so callers such as the use cases
 * depend only on the interfaces.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.di

import com.dorsafen.talrezo.authenticationsdk.domain.authentication.repository.IAuthenticationRepository
import com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.repository.ILoginManagementRepository
import com.dorsafen.talrezo.authenticationsdk.domain.registration.repository.IRegistrationRepository
import com.dorsafen.talrezo.authenticationsdk.domain.resources.repository.IResourcesRepository
import com.dorsafen.talrezo.authenticationsdk.infrastructure.repository.AuthenticationRepository
import com.dorsafen.talrezo.authenticationsdk.infrastructure.repository.LoginManagementRepository
import com.dorsafen.talrezo.authenticationsdk.infrastructure.repository.RegistrationRepository
import com.dorsafen.talrezo.authenticationsdk.infrastructure.repository.ResourcesRepository

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal interface RepositoryModule {

    @Binds
    fun provideAuthenticationRepository(authenticationRepository: AuthenticationRepository): IAuthenticationRepository

    @Binds
    fun provideLoginManagementRepository(repository: LoginManagementRepository): ILoginManagementRepository

    @Binds
    fun provideRegistrationRepository(authenticationRepository: RegistrationRepository): IRegistrationRepository

    @Binds
    fun provideResourcesRepository(resourcesRepository: ResourcesRepository): IResourcesRepository
}

/*
 * Supplies the TipGatewayService client from the Retrofit tagged @TransportsSdkRetrofit; create()
 * infers the interface from the return type, and @Singleton shares one instance.
 */
package com.dorsafen.talrezo.transportssdk.infrastructure.di

import com.dorsafen.talrezo.transportssdk.infrastructure.remote.api.TipGatewayService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.create

@Module
object ServerModule {

    @Singleton
    @Provides
    fun provideOauth2ApiService(
        @TransportsSdkRetrofit retrofit: Retrofit
    ): TipGatewayService = retrofit.create()

}

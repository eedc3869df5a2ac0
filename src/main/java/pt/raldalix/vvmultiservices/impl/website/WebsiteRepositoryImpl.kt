/*
 * Reports whether the web services may be used, by pairing the website API's status request with a
 * remote config check, and fetches raw file bytes by URL. Errors that reach the handler in
 * checkWebServicesOnline are reshaped, so server-side and unexpected failures come back to callers
 * as WebServicesOfflineException.
 */
package pt.raldalix.vvmultiservices.impl.website

import client.MultiServicesClient
import errormapper.ErrorMapper
import pg.a_2
import pg.b_2
import pg.v_2
import pt.raldalix.domain.interactors.boot.errors.WebServicesOfflineException
import pt.raldalix.multiservices.api.exception.RetrofitException
import remoteconfig.RemoteConfigRepository
import websites.WebsiteRepository
import zi.b0_2

class WebsiteRepositoryImpl(
        private val client: MultiServicesClient,
        private val remoteConfigRepository: RemoteConfigRepository
) : WebsiteRepository {

    override fun checkWebServicesOnline(): a_2 {
        return client.websiteApi
                .getWebServicesStatus()
                .c(a_2.h(::checkOnline))
                .p {
                    // Other Retrofit kinds go through ErrorMapper.mapError, and any non-Retrofit
                    // error is passed on unchanged, so only HTTP and UNEXPECTED failures lose
                    // their detail.
                    when (it) {
                        // HTTP and unexpected failures are reported as the web services being offline
                        is RetrofitException -> when (it.kind) {
                            RetrofitException.Kind.HTTP,
                            RetrofitException.Kind.UNEXPECTED -> a_2.j(WebServicesOfflineException())
                            else -> a_2.j(ErrorMapper.mapError(it))
                        }
                        else -> a_2.j(it)
                    }
                }
    }

    override fun getFile(fileUrl: String): v_2<ByteArray> {
        return client.websiteApi
                .getFile(fileUrl)
                .s(b0_2::c)
    }

    /**
     * Settles the emitter from the remote config flag alone: if the flag is set, the emitter gets
     * WebServicesOfflineException, and otherwise emitter.a() is called.
     */
    private fun checkOnline(emitter: b_2) {
        if (remoteConfigRepository.isWebServicesOffline()) {
            emitter.onError(WebServicesOfflineException())
        } else {
            emitter.a()
        }
    }
}

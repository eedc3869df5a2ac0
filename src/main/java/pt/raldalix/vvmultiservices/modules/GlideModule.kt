/*
 * As a Glide module, a() hands the Registry two pairs: h_2 to InputStream with an
 * OkHttpUrlLoader.Factory over a client from HttpClientFactory's builder, and StorageReference to
 * InputStream with a factory from v6.a_2.
 */
package pt.raldalix.vvmultiservices.modules

import android.content.Context

import b4.h_2

import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.google.firebase.storage.StorageReference

import network.HttpClientFactory

import k4.a_2

import java.io.InputStream

@com.bumptech.glide.annotation.GlideModule
class GlideModule: a_2() {
    override fun a(context: Context, glide: Glide, registry: Registry) {
        registry.r(h_2::class.java, InputStream::class.java,
                OkHttpUrlLoader.Factory(HttpClientFactory.newClientBuilder().d()))
                .a(StorageReference::class.java, InputStream::class.java,
                        v6.a_2.a_3())
    }
}

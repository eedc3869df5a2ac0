/*
 * Wraps any failure of a Retrofit call in one RuntimeException tagged with a Kind, so callers can
 * branch on network, HTTP or other errors instead of on exception types. Factory.from sorts the
 * throwable and hands it to one builder per kind, and only the HTTP path keeps a url and a
 * response. The original throwable travels as the cause. getErrorBodyAs later decodes the kept
 * response through the retrofit instance stored at construction.
 */
package pt.raldalix.multiservices.api.exception

import gl.b0_2
import retrofit2.HttpException
import th0.h_2
import th0.y_2
import th0.z_2
import java.io.EOFException
import java.io.IOException

class RetrofitException : RuntimeException {
    private val retrofit: z_2

    enum class Kind {
        NETWORK,
        HTTP,
        UNEXPECTED
    }

    companion object Factory {
        fun from(retrofit: z_2, throwable: Throwable): RetrofitException {
            return when (throwable) {
                is RetrofitException -> {
                    throwable
                }
                is HttpException -> {
                    val e: HttpException = throwable
                    val response: y_2<*> = e.c()!!
                    createHttpException(retrofit, response.h().Q().k().toString(), response, e)
                }
                is IOException -> {
                    createNetworkException(retrofit, throwable)
                }
                else -> {
                    createUnexpectedException(retrofit, throwable)
                }
            }
        }

        private fun createHttpException(
            retrofit: z_2,
            url: String,
            response: y_2<*>,
            e: HttpException
        ): RetrofitException {
            // The error body is left unread: reading it here would drain it before getErrorBodyAs.
            val baseMessage = "${response.b()} ${response.g()}"
            return RetrofitException(
                retrofit = retrofit,
                message = baseMessage,
                url = url,
                response = response,
                kind = RetrofitException.Kind.HTTP,
                exception = e
            )
        }

        /**
         * Any IOException, including an EOFException, lands here with no url or response.
         * getErrorBodyAs then returns null for it, and toString shows null for both.
         */
        private fun createNetworkException(retrofit: z_2, e: IOException): RetrofitException {
            return RetrofitException(
                retrofit = retrofit,
                message = e.message,
                url = null,
                response = null,
                kind = RetrofitException.Kind.NETWORK,
                exception = e
            )
        }

        private fun createUnexpectedException(
            retrofit: z_2,
            e: Throwable
        ): RetrofitException {
            return RetrofitException(
                retrofit = retrofit,
                message = e.message,
                url = null,
                response = null,
                kind = RetrofitException.Kind.UNEXPECTED,
                exception = e
            )
        }
    }

    /** The server response, if any. */
    val response: y_2<*>?
    /** The event kind which triggered this error.  */
    val kind: Kind
    /** The URL of the failed request, if any. */
    private val url: String?

    constructor(
        retrofit: z_2,
        message: String?, url: String?, response: y_2<*>?, kind: Kind, exception: Throwable
    ) : super(message, exception) {
        this.retrofit = retrofit
        this.url = url
        this.response = response
        this.kind = kind
    }

    @Throws(IOException::class)
    fun <T> getErrorBodyAs(type: Class<T>): T? {
        // Returns null when there is no response or its d() is null. Otherwise it converts d()
        // with what retrofit.h gives for the type and no annotations. An EOFException from that
        // conversion also yields null, while other IOExceptions propagate to the caller as
        // declared.
        if (response?.d() == null) return null
        return try {
            retrofit.h<T>(
                type,
                emptyArray()
            ).convert(response.d()!!)
        } catch (e: EOFException) {
            null
        }
    }

    override fun toString(): String {
        // A missing url or response prints as the text null, for example "... : NETWORK : null :
        // null".
        return super.toString() + " : " + kind + " : " + url + " : " + response?.d()?.v()
    }
}

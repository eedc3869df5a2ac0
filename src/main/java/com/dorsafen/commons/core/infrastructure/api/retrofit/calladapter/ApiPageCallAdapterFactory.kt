/*
 * Lets Retrofit service methods that return Call<ApiPage<T>> use an ApiPageCallAdapter built for
 * the item type T, passing it the header names for total count, size, version and any extra keys.
 * Instances come only from create, whose defaults supply those names, and Retrofit calls get with
 * each service method's return type.
 */
package com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

class ApiPageCallAdapterFactory private constructor(
    private val totalCountHeaderKey: String,
    private val sizeHeaderKey: String,
    private val versionHeaderKey: String,
    private val otherHeaderKey: List<String>?,
): CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Returning null tells Retrofit that this factory does not handle the type, so Retrofit
        // tries the next registered factory.
        if (getRawType(returnType) != Call::class.java) {
            return null
        }

        val callType = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(callType) != ApiPage::class.java) {
            return null
        }

        // For Call<ApiPage<User>>, callType is ApiPage<User> and pageDataType is User.
        val pageDataType = getParameterUpperBound(0, callType as ParameterizedType)
        return ApiPageCallAdapter<Any>(
            pageDataType,
            totalCountHeaderKey,
            sizeHeaderKey,
            versionHeaderKey,
            otherHeaderKey
        )
    }

    companion object {
        private const val TOTAL_COUNT_HEADER = "total-count"
        private const val SIZE_HEADER = "size"
        private const val VERSION_HEADER = "version"

        fun create(
            totalCountHeaderKey: String = TOTAL_COUNT_HEADER,
            sizeHeaderKey: String = SIZE_HEADER,
            versionHeaderKey: String = VERSION_HEADER,
            additionalHeaderKey: List<String>? = null
        ): ApiPageCallAdapterFactory {
            return ApiPageCallAdapterFactory(
                totalCountHeaderKey,
                sizeHeaderKey,
                versionHeaderKey,
                additionalHeaderKey
            )
        }
    }
}

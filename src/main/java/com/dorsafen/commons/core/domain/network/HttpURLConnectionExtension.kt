package com.dorsafen.commons.core.domain.network

/**
 * Class that gather extension function of the HttpURLConnection object.
 */
object HttpURLConnectionExtension

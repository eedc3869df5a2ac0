/*
 * Exposes IConfigurationManagerApi as a singleton that forwards every call to the getInstance()
 * result.
 */
package com.dorsafen.linkbeyond.sdk.application

object LBConfigurationManager : IConfigurationManagerApi by IConfigurationManagerApi.getInstance()

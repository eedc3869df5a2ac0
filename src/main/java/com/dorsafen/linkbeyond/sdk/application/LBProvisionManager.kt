/*
 * Singleton that delegates each IProvisionManagerApi member to the instance obtained from
 * getInstance().
 */
package com.dorsafen.linkbeyond.sdk.application

object LBProvisionManager : IProvisionManagerApi by IProvisionManagerApi.getInstance()

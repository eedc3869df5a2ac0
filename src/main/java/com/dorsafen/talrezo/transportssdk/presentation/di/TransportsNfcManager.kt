/*
 * Dagger qualifier for NFC manager bindings, retained in class files.
 */
package com.dorsafen.talrezo.transportssdk.presentation.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class TransportsNfcManager

/*
 * Merges text-to-speech and speech-processing APIs into one singleton, with each interface
 * delegated to its own getInstance() result.
 */
package com.dorsafen.linkbeyond.sdk.application

object LBSpeechManager : ITextToSpeechManagerApi by ITextToSpeechManagerApi.getInstance(),
    ISpeechProcessorManagerApi by ISpeechProcessorManagerApi.getInstance()

/*
 * JUnit rule that swaps Dispatchers.Main for a test dispatcher around each test. Code launched on
 * Main then runs under the test scheduler.
 */
package com.dorsafen.commons.core.kotlin.test

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.rules.TestWatcher
import org.junit.runner.Description

@ExperimentalCoroutinesApi
class MainDispatcherRule(
    val testDispatcher: TestDispatcher = StandardTestDispatcher()
) : TestWatcher() {

    override fun starting(description: Description) {
        Dispatchers.setMain(testDispatcher)
    }

    /**
     * Runs after every test, passed or failed.
     */
    override fun finished(description: Description) {
        Dispatchers.resetMain()
    }
}

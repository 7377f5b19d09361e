/*
 * Checks the first launch of a freshly reset app. Starting the splash screen must sign in
 * anonymously, publish that user's uid through the session and route to the welcome screen. The
 * routing happens asynchronously, so the test waits until Robolectric records a started activity
 * before it asserts anything.
 */
package com.galrolin.common

import android.app.Application
import app.firebase.AuthSession
import com.galrolin.features.splash.views.SplashActivity
import com.galrolin.features.welcome.views.WelcomeActivity
import com.galrolin.testing.TestEnv
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Before
    fun setUp() = TestEnv.reset()

    @Test
    fun freshInstallSignsInAnonymouslyAndLaunchOpensWelcome() {
        val app = RuntimeEnvironment.getApplication() as GalroLinApp
        Robolectric.buildActivity(SplashActivity::class.java).setup()

        var started: String? = null
        TestEnv.waitFor(what = "the launch route") {
            // Keeps the first recorded start once it is seen. nextStartedActivity removes the
            // entry it returns, so a later poll would otherwise get null and overwrite the result.
            started = started ?: shadowOf(app as Application).nextStartedActivity?.component?.className
            started != null
        }
        val user = FirebaseAuth.getInstance().currentUser!!
        assertTrue(user.isAnonymous)
        assertEquals(user.uid, AuthSession.obtain().observeUserId().blockingFirst())
        assertEquals(WelcomeActivity::class.java.name, started)
    }
}

package com.galrolin.features.user_main.views

import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import app.resources.ResourceIds
import com.galrolin.testing.TestEnv
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class UserMainActivityTest {

    private lateinit var uid: String

    @Before
    fun setUp() {
        TestEnv.reset()
        uid = FirebaseAuth.getInstance().currentUser!!.uid
        FirebaseFirestore.getInstance().document("users/$uid").set(mapOf("fullName" to "Ann", "phone" to "+100"))
    }

    @Test
    fun startsOnTheMapPageWithTheBottomBarAndRegistersTheFcmToken() {
        val activity = Robolectric.buildActivity(UserMainActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager>(ResourceIds.viewPager)
        assertEquals(1, pager.currentItem)
        activity.findViewById<ViewGroup>(ResourceIds.bottomNavBar).getChildAt(2).performClick()
        assertEquals(2, pager.currentItem)

        val token = FirebaseInstanceId.getInstance().instanceId.result!!.token
        TestEnv.waitFor(what = "the topic") { FirebaseMessaging.subscribedTopicsForTests().contains(uid) }
        assertEquals(token, TestEnv.document("users/$uid")!!["fcmToken"])
        assertEquals("Ann", TestEnv.document("users/$uid")!!["fullName"])
    }

    @Test
    fun startsWithoutRegisteringWhenTheInstanceIdRequestFails() {
        FirebaseInstanceId.getInstance().failRequestsForTests(IOException("SERVICE_NOT_AVAILABLE"))
        val activity = Robolectric.buildActivity(UserMainActivity::class.java).setup().get()
        TestEnv.idle()

        assertEquals(1, activity.findViewById<ViewPager>(ResourceIds.viewPager).currentItem)
        assertNull(TestEnv.document("users/$uid")!!["fcmToken"])
    }
}

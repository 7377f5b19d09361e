/*
 * Walks the photographer registration form from a prefilled intent to its finish button, then
 * checks what was saved. The next screen must be the waiting list. users/{uid} must hold the
 * entered fields with isPhotographer true and isConfirmed false. A profile photo must exist in
 * storage under the uid.
 */
package com.galrolin.features.photographer_personal_data_input.views

import android.widget.Button
import android.widget.CheckBox
import com.galrolin.R
import com.galrolin.features.photographer_waiting_list.views.PhotographerWaitingListActivity
import com.galrolin.testing.TestEnv
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PhotographerPersonalDataInputActivityTest {

    @Before
    fun setUp() = TestEnv.reset()

    @Test
    fun photographerIsSavedAsPhotographerAndWaitsForConfirmation() {
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        // Builds the screen's intent through the Context extension, as a calling screen would,
        // with name, email and phone preset.
        val intent = RuntimeEnvironment.getApplication().startPhotographerPersonalDataInputActivity("Bob Ray", "bob@example.com", "+1 555 0101")
        val screen = Robolectric.buildActivity(PhotographerPersonalDataInputActivity::class.java, intent).setup().get()
        screen.findViewById<CheckBox>(R.id.termsAndConditionsCheckBox).isChecked = true
        TestEnv.pickPhoto(screen, screen.findViewById(R.id.userPhotoPlaceholderImageView))
        val finish = screen.findViewById<Button>(R.id.finishButton)
        // The button becomes enabled asynchronously after the checkbox and photo are set, so the
        // click waits until it is enabled.
        TestEnv.waitFor(what = "the finish button") { finish.isEnabled }
        finish.performClick()

        assertEquals(PhotographerWaitingListActivity::class.java.name, TestEnv.nextStarted().component?.className)
        val user = TestEnv.document("users/$uid")!!
        assertEquals(listOf("Bob Ray", "bob@example.com", "+1 555 0101", true, false),
            listOf(user["fullName"], user["email"], user["phone"], user["isPhotographer"], user["isConfirmed"]))
        // A download URL that resolves successfully shows that the photo was uploaded to that
        // path.
        assertTrue(FirebaseStorage.getInstance().getReference("profile_photos/$uid").downloadUrl.isSuccessful)
    }
}

/*
 * Exercises the profile edit screen for a signed-in client whose users/{uid} document and profile
 * photo already exist. setUp waits for the loaded name and then for the inputs' debounce, so each
 * test starts from a settled, valid form. Valid edits together with a newly picked photo are saved
 * to Firestore and storage, followed by a confirmation snackbar. An invalid email or a blank name
 * shows field errors and disables update until corrected.
 */
package com.galrolin.features.user_edit_personal_data.views

import android.widget.Button
import android.widget.EditText
import com.galrolin.R
import com.galrolin.common.custom.views.NoChangingBackgroundTextInputLayout
import com.galrolin.testing.Sessions
import com.galrolin.testing.TestEnv
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UserEditPersonalDataActivityTest {

    private lateinit var uid: String
    private lateinit var activity: UserEditPersonalDataActivity

    @Before
    fun setUp() {
        TestEnv.reset()
        uid = Sessions.signIn()
        FirebaseFirestore.getInstance().document("users/$uid").set(mapOf("fullName" to "Ann Client", "email" to "ann@example.com", "phone" to "+15550100"))
        // Seeds an object at the photo path, so the first test can tell a replaced photo from the
        // original by its bytes.
        Sessions.putObject("profile_photos/$uid")
        activity = Robolectric.buildActivity(UserEditPersonalDataActivity::class.java).setup().get()
        TestEnv.waitFor(what = "the loaded profile") { text(R.id.fullNameEditText) == "Ann Client" }
        settle()
    }

    private fun text(id: Int) = activity.findViewById<EditText>(id).text.toString()

    private fun type(id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    private fun button() = activity.findViewById<Button>(R.id.updateButton)

    private fun error(id: Int) = activity.findViewById<NoChangingBackgroundTextInputLayout>(id).error?.toString()

    /** Lets the inputs' 600 ms debounce pass. */
    private fun settle() {
        // A 1000 ms wall-clock deadline, leaving 400 ms of margin over the 600 ms debounce.
        val until = System.currentTimeMillis() + 1000
        TestEnv.waitFor { System.currentTimeMillis() > until }
    }

    @Test
    fun changedDataAndANewCroppedPhotoAreSaved() {
        val photo = File(activity.filesDir, "firebase-storage/profile_photos/$uid")
        // Reads the stored photo's bytes from the app's files directory before the edit, to
        // compare them after saving.
        val before = photo.readBytes()
        type(R.id.fullNameEditText, "Ann Edited")
        type(R.id.phoneEditText, "+15550199")
        TestEnv.pickPhoto(activity, activity.findViewById(R.id.userPhotoPlaceholderImageView))
        // Lets the typed values pass the debounce before clicking.
        settle()
        button().performClick()

        TestEnv.waitFor(what = "the snackbar") { Sessions.shows(activity.findViewById(android.R.id.content), "Your profile is updated.") }
        val user = TestEnv.document("users/$uid")!!
        // The email was not edited and must be saved unchanged.
        assertEquals(listOf("Ann Edited", "ann@example.com", "+15550199"), listOf(user["fullName"], user["email"], user["phone"]))
        assertFalse(before.contentEquals(photo.readBytes()))
    }

    @Test
    fun invalidFieldsShowErrorsAndDisableUpdateUntilMended() {
        assertTrue(button().isEnabled)
        type(R.id.emailEditText, "ann@")
        type(R.id.fullNameEditText, " ")
        // A truncated address and a name made of a single space must both be rejected. The errors
        // appear only after the debounce, hence the wait.
        TestEnv.waitFor(what = "the errors") { error(R.id.emailTextInputLayout) != null && error(R.id.fullNameTextInputLayout) != null }
        assertFalse(button().isEnabled)

        type(R.id.emailEditText, "ann@example.com")
        type(R.id.fullNameEditText, "Ann")
        TestEnv.waitFor(what = "valid input") { button().isEnabled }
        assertNull(error(R.id.emailTextInputLayout))
        assertNull(error(R.id.fullNameTextInputLayout))
    }
}

package com.galrolin.features.user_personal_data_input.views

import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import com.galrolin.R
import com.galrolin.features.user_main.views.UserMainActivity
import com.galrolin.testing.TestEnv
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserPersonalDataInputActivityTest {

    private lateinit var uid: String
    private lateinit var screen: UserPersonalDataInputActivity

    @Before
    fun setUp() {
        TestEnv.reset()
        uid = FirebaseAuth.getInstance().currentUser!!.uid
        // Opened as sign-in opens it, with the account's name and email filled in.
        val intent = RuntimeEnvironment.getApplication().startUserPersonalDataInputActivity("Ann Lee", "ann@example.com")
        screen = Robolectric.buildActivity(UserPersonalDataInputActivity::class.java, intent).setup().get()
    }

    private fun type(field: Int, text: String) = screen.findViewById<EditText>(field).setText(text)

    /** Phone typed, terms accepted, photo picked: the finish button turns on. */
    private fun completeTheForm(): Button {
        type(R.id.phoneEditText, "+1 555 0100")
        screen.findViewById<CheckBox>(R.id.termsAndConditionsCheckBox).isChecked = true
        TestEnv.pickPhoto(screen, screen.findViewById(R.id.userPhotoPlaceholderImageView))
        return screen.findViewById<Button>(R.id.finishButton).also { finish ->
            TestEnv.waitFor(what = "the finish button") { finish.isEnabled }
        }
    }

    @Test
    fun invitedClientSavesProfileAndPhotoAndIsCountedByTheInviter() {
        FirebaseFirestore.getInstance().document("users/eve").set(mapOf("fullName" to "Eve", "email" to "eve@example.com"))
        type(R.id.invitationEmailEditText, "eve@example.com")
        completeTheForm().performClick()

        assertEquals(UserMainActivity::class.java.name, TestEnv.nextStarted().component?.className)
        val user = TestEnv.document("users/$uid")!!
        assertEquals(listOf("Ann Lee", "ann@example.com", "+1 555 0100", false, "eve"),
            listOf(user["fullName"], user["email"], user["phone"], user["isPhotographer"], user["invitedBy"]))
        assertEquals(mapOf(uid to "signed_up"), TestEnv.document("users/eve")!!["invitedFriends"])
        assertTrue(FirebaseStorage.getInstance().getReference("profile_photos/$uid").downloadUrl.isSuccessful)
    }

    @Test
    fun invalidFieldsShowTheirErrorsAndTurnFinishOff() {
        val finish = completeTheForm()
        type(R.id.fullNameEditText, "")
        type(R.id.emailEditText, "ann@")
        type(R.id.phoneEditText, "call me")
        type(R.id.invitationEmailEditText, "eve@")

        val errors = mapOf(
            R.id.fullNameTextInputLayout to R.string.user_personal_info_input_activity_full_name_error,
            R.id.emailTextInputLayout to R.string.user_personal_info_input_activity_email_error,
            R.id.phoneTextInputLayout to R.string.user_personal_info_input_activity_phone_error,
            R.id.invitationEmailTextInputLayout to R.string.user_personal_info_input_activity_email_error)
        TestEnv.waitFor(what = "the field errors") {
            errors.all { (layout, error) -> screen.findViewById<TextInputLayout>(layout).error == screen.getString(error) }
        }
        assertFalse(finish.isEnabled)
    }
}

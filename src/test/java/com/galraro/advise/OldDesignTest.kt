/*
 * Drives the MainActivity screens through Robolectric against StubServer: home, sign-in, category
 * and video lists, video and news details, feedback, FAQ and profile. Most tests start through
 * home, which stores the user before the activity starts and waits for HomeFragment. Helpers press
 * the custom buttons and open a category row by its name. Each step then waits on the text or
 * screen the server's answer should produce, and some tests change StubServer's access rules
 * between steps.
 */
package com.galraro.advise

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galraro.advise.global.utils.view.ButtonView
import com.galraro.advise.main.presentation.activity.MainActivity
import com.galraro.advise.main.presentation.auth.AuthFragment
import com.galraro.advise.main.presentation.details.news.NewsDetailsFragment
import com.galraro.advise.main.presentation.details.video.VideoDetailsFragment
import com.galraro.advise.main.presentation.feedback.photo.PhotoFragment
import com.galraro.advise.main.presentation.home.HomeFragment
import com.galraro.advise.main.presentation.profile.ProfileFragment
import com.galraro.advise.main.presentation.profile.RealSettingFragment
import com.galraro.advise.main.presentation.settings.SettingFragment
import com.galraro.advise.main.presentation.video.VideoFragment
import com.galraro.advise.main.utils.LocalStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** Jobs 9 to 16: the old design, started by MainActivity. */
class OldDesignTest : AppTest() {

    /**
     * setup() takes the activity through create, start and resume, so its fragments get views.
     */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Signed in, on the home screen. */
    private fun home(): MainActivity {
        // Signing in before the activity starts means it finds a stored token at launch.
        signIn()
        return start().apply { waitForScreen(HomeFragment::class.java) }
    }

    private fun MainActivity.press(button: Int) {
        // The click goes to the inner constrItemButton of the ButtonView, not to the outer view.
        view<ButtonView>(button).findViewById<View>(R.id.constrItemButton).performClick()
        // A condition that is already true still idles the main looper once, which runs the work
        // the click posted.
        waitUntil { true }
    }

    private fun MainActivity.openCategory(button: Int, name: String) {
        press(button)
        waitForScreen(VideoFragment::class.java)
        waitForText(name)
        val categories = view<RecyclerView>(R.id.recyclerCat)
        // Picks the first row whose shown texts include the name; first throws if no row matches.
        categories.clickRow((0 until categories.adapter!!.itemCount).first {
            texts(categories.findViewHolderForAdapterPosition(it)!!.itemView).contains(name)
        })
        waitUntil { true }
    }

    @Test
    fun homeShowsConsultationUpdateAndTheUsersInitial() {
        val activity = home()
        activity.waitForText("Whatsapp: +70000000009")
        // T is the initial of the stored name, and the image stays hidden while the user is signed
        // in.
        waitUntil { activity.view<TextView>(R.id.txtProfile).text == "T" }
        assertFalse(activity.view<View>(R.id.imgProfile).isShown)
        // The dialog may open after the home texts appear, so the test waits for its text
        // separately.
        waitUntil { dialogTexts().contains("Қосымша Play market-та жаңартылды.") }
        activity.view<View>(R.id.txtProfile).performClick()
        activity.waitForScreen(ProfileFragment::class.java)
    }

    @Test
    fun signInShowsInfoTheServersErrorThenHome() {
        // There is no signIn here, so the activity starts on AuthFragment.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().waitForScreen(AuthFragment::class.java)
        // Recreated, as on rotation, the activity keeps its one sign-in screen.
        controller.recreate()
        val activity = controller.get()
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is AuthFragment })
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
        activity.waitForText("Write to us any time.")
        activity.view<EditText>(R.id.edtEmailAuth).setText("student@example.com")
        activity.view<EditText>(R.id.edtPasswordAuth).setText("wrong")
        activity.view<Button>(R.id.btnSignInAuth).performClick()
        // The shown error text is StubServer's reply to the wrong password.
        activity.waitForText("Wrong email or password")
        activity.view<EditText>(R.id.edtPasswordAuth).setText("secret1")
        activity.view<Button>(R.id.btnSignInAuth).performClick()
        activity.waitForScreen(HomeFragment::class.java)
        assertEquals("Test Student", LocalStorage.name)
    }

    @Test
    fun freeCategoryShowsItsVideosAndBackReturnsToTheCategories() {
        val activity = home()
        activity.openCategory(R.id.btnTegin, "Free basics")
        activity.waitForText("Basics 3")
        // imgExitVideo leaves the video list and shows the categories again under their heading.
        activity.view<View>(R.id.imgExitVideo).performClick()
        assertTrue(activity.view<View>(R.id.recyclerCat).isShown)
        assertEquals("Тегін сабақтар", activity.view<TextView>(R.id.text7).text)
    }

    @Test
    fun categoryWithoutVideosShowsTheEmptyText() {
        val activity = home()
        activity.openCategory(R.id.btnTegin, "Free soon")
        // text1 holds the text shown when a category has no videos.
        waitUntil { activity.view<View>(R.id.text1).isShown }
    }

    @Test
    fun lockedPaidCategoryShowsThePriceDialogAndAnAllowedOneItsVideos() {
        val activity = home()
        activity.openCategory(R.id.btnAkyly, "Paid grammar")
        // A locked paid category shows a dialog with its price instead of its videos.
        waitUntil { dialogTexts().any { it.contains("4000 теңге") } }
        ShadowDialog.getLatestDialog().dismiss()
        // Access to category 4 is granted before the next open, so the server's next answer
        // includes it.
        StubServer.allowCategory("student@example.com", 4)
        activity.onBackPressed()
        activity.openCategory(R.id.btnAkyly, "Paid speaking")
        activity.waitForText("Speaking 2")
    }

    @Test
    fun videoDetailsShowTheVideoAndStepToTheNext() {
        val activity = home()
        activity.openCategory(R.id.btnTegin, "Free basics")
        activity.waitForText("Basics 2")
        // Row 1 is the second video; the details show its title, its description and the text 21.
        activity.view<RecyclerView>(R.id.recyclerVideo).clickRow(1)
        activity.waitForScreen(VideoDetailsFragment::class.java)
        activity.waitForText("Second free video.")
        assertTrue(activity.texts().containsAll(listOf("Basics 2", "21")))
        activity.view<Button>(R.id.btnNextVideo).performClick()
        activity.waitForText("Third free video.")
        // At the third and last video Next is disabled and Previous is enabled.
        assertFalse(activity.view<Button>(R.id.btnNextVideo).isEnabled)
        assertTrue(activity.view<Button>(R.id.btnPreviousVideo).isEnabled)
    }

    @Test
    fun newsListAndDetailsStepToTheNext() {
        // Counts live threads whose names start with Timer-, the default naming of java.util.Timer
        // threads.
        val timerThreads = { Thread.getAllStackTraces().keys.count { it.name.startsWith("Timer-") } }
        val timers = timerThreads()
        val activity = home()
        activity.press(R.id.btnNews)
        activity.waitForText("School opens")
        activity.view<RecyclerView>(R.id.recyclerNews).clickRow(0)
        activity.waitForScreen(NewsDetailsFragment::class.java)
        activity.waitForText("Classes start on Monday.")
        // On the first item Previous is disabled.
        assertFalse(activity.view<Button>(R.id.btnPreviousVideo).isEnabled)
        activity.view<Button>(R.id.btnNextVideo).performClick()
        activity.waitForText("Course four is out.")
        // The last news item has no date; each step keeps to the screen's one pager timer.
        activity.view<Button>(R.id.btnNextVideo).performClick()
        activity.waitForText("No classes next week.")
        assertEquals("", activity.view<TextView>(R.id.txtDateNews).text.toString())
        assertTrue(timerThreads() <= timers + 1)
    }

    @Test
    fun feedbackOpensPhotosOrSaysThereAreNone() {
        val activity = home()
        activity.press(R.id.btnFeedback)
        activity.waitForText("Third reviewer")
        val reviews = activity.view<RecyclerView>(R.id.recyclerFeedBack)
        // Row 2 has no photos, so a toast appears instead of a new screen.
        reviews.clickRow(2)
        waitUntil { ShadowToast.getTextOfLatestToast() == "Сурет жок" }
        reviews.clickRow(0)
        activity.waitForScreen(PhotoFragment::class.java)
    }

    @Test
    fun faqTogglesTheAnswer() {
        val activity = home()
        activity.press(R.id.btnFAQ)
        activity.waitForScreen(SettingFragment::class.java)
        activity.waitForText("How do I buy a course?")
        val questions = activity.view<RecyclerView>(R.id.recyclerQuestion)
        // texts counts only shown views, so an opened answer adds exactly one.
        val closed = texts(questions).size
        questions.clickRow(0)
        waitUntil { texts(questions).size == closed + 1 }
        // A second click on the same row hides the answer again.
        questions.clickRow(0)
        waitUntil { texts(questions).size == closed }
    }

    @Test
    fun profileKeepsThePushSettingShowsMyLessonsAndSignsOut() {
        // Granted before home, so the profile's lesson list already includes this category.
        StubServer.allowCategory("student@example.com", 3)
        val activity = home()
        activity.view<View>(R.id.txtProfile).performClick()
        activity.waitForScreen(ProfileFragment::class.java)
        val menu = activity.view<RecyclerView>(R.id.recyclerProfile)
        menu.clickRow(1)
        activity.waitForScreen(RealSettingFragment::class.java)
        // Clicking the header checkbox turns push off and stores the setting at once.
        activity.view<CheckBox>(R.id.checkBoxHeader).performClick()
        assertFalse(LocalStorage.push)
        activity.onBackPressed()
        menu.clickRow(0)
        activity.waitForScreen(VideoFragment::class.java)
        activity.waitForText("Paid grammar")
        activity.view<RecyclerView>(R.id.recyclerCat).clickRow(0)
        activity.waitForText("Grammar 3")
        activity.onBackPressed()
        menu.clickRow(2)
        // Signing out goes through the dialog's btnCancel button and ends on home with the token
        // reset to PREF_NO_VAL.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnCancel).performClick()
        activity.waitForScreen(HomeFragment::class.java)
        assertEquals(LocalStorage.PREF_NO_VAL, LocalStorage.accessToken)
        // Once signed out, the profile image leads to the sign-in screen.
        activity.view<View>(R.id.imgProfile).performClick()
        activity.waitForScreen(AuthFragment::class.java)
    }

    @Test
    fun lockedCategoryAsksASignedOutUserToSignIn() {
        val activity = home()
        // The token is removed after home has loaded, so only the category tap sees the signed-out
        // state.
        LocalStorage.deleteAccessToken()
        activity.openCategory(R.id.btnAkyly, "Paid grammar")
        activity.waitForScreen(AuthFragment::class.java)
    }
}

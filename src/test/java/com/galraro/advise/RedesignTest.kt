/*
 * Drives ReMainActivity under Robolectric through its redesigned screens. It covers the course
 * list and its two variant buttons, the update dialog, course details with the price bar and
 * payment dialog, lessons with homework, sign-in, the profile and sign-out, the FAQ, the info
 * posts and push intents. Each test starts the activity, switches tabs by setting the bottom
 * navigation's selected item, and waits for a text or a fragment before it asserts. Purchases are
 * granted on the StubServer by email before start(), so the activity's first load already sees
 * them.
 */
package com.galraro.advise

import android.Manifest
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galraro.advise.main.adapter.LessonItemAdapter
import com.galraro.advise.main.presentation.redesign.activity.ReMainActivity
import com.galraro.advise.main.presentation.redesign.menu.auth.ReAuthFragment
import com.galraro.advise.main.presentation.redesign.menu.course.ReCourseFragment
import com.galraro.advise.main.presentation.redesign.menu.faq.ReFAQFragment
import com.galraro.advise.main.presentation.redesign.menu.main.ReMainFragment
import com.galraro.advise.main.presentation.redesign.menu.main.details.LessonDetailsFragment
import com.galraro.advise.main.presentation.redesign.menu.news.ReNewsFragment
import com.galraro.advise.main.presentation.redesign.menu.news.details.InfoDetailsFragment
import com.galraro.advise.main.presentation.redesign.menu.profile.ContactsFragment
import com.galraro.advise.main.presentation.redesign.menu.profile.ProfileFragmentRe
import com.galraro.advise.main.utils.LocalStorage
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pixplicity.easyprefs.library.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** Jobs 1 to 8: the redesign, started by ReMainActivity. */
class RedesignTest : AppTest() {

    /**
     * setup() takes the activity through its lifecycle to a visible, resumed state. The optional
     * intent carries the push extras ("type", "id") for the push tests; null starts it as the
     * launcher would.
     */
    private fun start(intent: Intent? = null): ReMainActivity =
        Robolectric.buildActivity(ReMainActivity::class.java, intent).setup().get()

    private fun ReMainActivity.tab(id: Int) {
        // Setting selectedItemId runs the bottom navigation's selection listener the same way a
        // tap on that tab does.
        findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = id
        waitUntil { true }
    }

    /**
     * Expects the default course list on screen. Row 0 is taken to be "Course one", and its
     * lessons open in ReMainFragment, with "Lesson 1.1" as the sign that they have loaded.
     */
    private fun ReMainActivity.openCourseOne() {
        waitForText("Course one")
        view<RecyclerView>(R.id.recyclerLessons).clickRow(0)
        waitForScreen(ReMainFragment::class.java)
        waitForText("Lesson 1.1")
    }

    @Test
    fun courseListLoadsAndTabsSwitchVariant() {
        val activity = start()
        activity.waitForText("Course two")
        // Nothing is stored under "Update" here, so a fresh start shows the update dialog. The
        // next test stores a current version to hide it.
        waitUntil { dialogTexts().contains("Қосымша Play market-та жаңартылды.") }
        // The right button switches to the other variant: "Course three" appears and "Course one"
        // leaves the list.
        activity.view<View>(R.id.btnRight).performClick()
        activity.waitForText("Course three")
        assertFalse(activity.texts().contains("Course one"))
        // The spinner is set by hand so that the final assert proves switching variants turns it
        // off.
        activity.view<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = true
        activity.view<View>(R.id.btnLeft).performClick()
        activity.waitForText("Course one")
        assertFalse(activity.view<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing)
    }

    @Test
    fun updateDialogStaysHiddenWhenTheStoredVersionIsCurrent() {
        // Stores a version the test treats as current, so the update check must not open its
        // dialog.
        Prefs.putInt("Update", 11)
        start().waitForText("Course one")
        // The sleep gives the background calls time to answer. A wait cannot prove that something
        // never appears, so the test waits first and then checks that no dialog is open.
        Thread.sleep(500)
        waitUntil { true }
        assertTrue(dialogTexts().isEmpty())
    }

    @Test
    fun courseNotBoughtShowsPriceAndPaymentDialogThenSignIn() {
        val activity = start()
        activity.openCourseOne()
        // Course one is not bought, so the price bar shows with its price.
        assertTrue(activity.findViewById<View>(R.id.price).isShown)
        assertEquals("5000 тг", activity.findViewById<android.widget.TextView>(R.id.txtPriceOfCourse).text)
        // Tapping txt1 shows the course description in its WebView.
        activity.view<View>(R.id.txt1).performClick()
        assertTrue(activity.view<View>(R.id.webViewDescription).isShown)
        activity.findViewById<Button>(R.id.btnBuyCourse).performClick()
        waitUntil { dialogTexts().contains("Whatsapp: +70000000009") }
        // The payment dialog's button leads to the sign-in screen, where the price bar must no
        // longer show.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDialog).performClick()
        activity.waitForScreen(ReAuthFragment::class.java)
        assertFalse(activity.findViewById<View>(R.id.price).isShown)
        // After sign-in, the price bar stays hidden on the profile and on the course list too.
        signIn()
        activity.tab(R.id.navigation_profile)
        activity.waitForScreen(ProfileFragmentRe::class.java)
        assertFalse(activity.findViewById<View>(R.id.price).isShown)
        activity.tab(R.id.navigation_subjects)
        activity.waitForScreen(ReCourseFragment::class.java)
        assertFalse(activity.findViewById<View>(R.id.price).isShown)
    }

    @Test
    fun boughtCourseHidesThePriceBar() {
        // signIn() runs first and the course is granted to the same email. markBought throws for
        // an unknown course id or user.
        signIn()
        StubServer.markBought("student@example.com", 1)
        val activity = start()
        activity.openCourseOne()
        assertFalse(activity.findViewById<View>(R.id.price).isShown)
    }

    @Test
    fun courseLessonOpensWithItsHomework() {
        val activity = start()
        activity.openCourseOne()
        val lessons = activity.view<RecyclerView>(R.id.recyclerLessonsItem)
        lessons.clickRow(0)
        // A locked lesson's row, recycled for the free lesson, no longer shows the lock.
        val lockedRow = lessons.findViewHolderForAdapterPosition(1) as LessonItemAdapter.MyViewHolder
        (lessons.adapter as LessonItemAdapter).onBindViewHolder(lockedRow, 0)
        val icon = lockedRow.view.findViewById<ImageView>(R.id.imgPlay).drawable
        // createdFromResId gives the resource the drawable came from, so this checks that icon_33
        // no longer shows.
        assertNotEquals(R.drawable.icon_33, shadowOf(icon).createdFromResId)
        activity.waitForScreen(LessonDetailsFragment::class.java)
        // The lesson details show the homework ("Read page 1.") along with the lesson's
        // description.
        activity.waitForText("Read page 1.")
        assertTrue(activity.texts().contains("Free intro."))
    }

    @Test
    fun signInShowsPaymentInfoTheServersErrorThenTheProfile() {
        val activity = start()
        // Gives the app the phone-state permission and a fixed ANDROID_ID to read while it signs
        // in. The server answers a blank device_id with 400.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        Settings.Secure.putString(activity.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        activity.tab(R.id.navigation_profile)
        activity.waitForScreen(ReAuthFragment::class.java)
        activity.waitForText("Whatsapp: +70000000009")
        activity.view<EditText>(R.id.edtEmailAuth).setText("student@example.com")
        activity.view<EditText>(R.id.edtPasswordAuth).setText("wrong")
        activity.view<Button>(R.id.btnSignInProfile).performClick()
        // A wrong password gets a 401 from the server, whose message the app shows word for word
        // as a toast.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Wrong email or password" }
        activity.view<EditText>(R.id.edtPasswordAuth).setText("secret1")
        activity.view<Button>(R.id.btnSignInProfile).performClick()
        activity.waitForScreen(ProfileFragmentRe::class.java)
        // A successful sign-in stores the user's name and a token. PREF_NO_VAL is the value that
        // means nothing is stored.
        assertEquals("Test Student", LocalStorage.name)
        assertTrue(LocalStorage.accessToken != LocalStorage.PREF_NO_VAL)
    }

    @Test
    fun profileShowsTheUserContactsMyCoursesAndSignsOut() {
        signIn()
        // Only course 3 is bought, so "My courses" must list Course three and nothing else.
        StubServer.markBought("student@example.com", 3)
        val activity = start()
        activity.tab(R.id.navigation_profile)
        activity.waitForScreen(ProfileFragmentRe::class.java)
        // Expects the name, the greeting with the name, and its first letter "T" as shown on the
        // profile.
        assertTrue(activity.texts().containsAll(listOf("Test Student", "Қош келдіңіз, Test Student!", "T")))
        activity.view<View>(R.id.constraintContactProfile).performClick()
        activity.waitForScreen(ContactsFragment::class.java)
        activity.waitForText("Whatsapp: +70000000009")
        // Goes back from the contacts to the profile before opening the user's own courses.
        activity.onBackPressed()
        activity.view<View>(R.id.constraintMyCourseProfile).performClick()
        activity.waitForScreen(ReCourseFragment::class.java)
        activity.waitForText("Course three")
        assertFalse(activity.texts().contains("Course one"))
        // Swipe-refresh and the right tab keep to the user's own courses.
        val swipe = activity.view<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        // setRefreshing(true) does not call the refresh listener. The private mListener is read by
        // reflection and called, as a pull gesture would.
        swipe.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitUntil { !swipe.isRefreshing }
        swipe.isRefreshing = true
        // With the spinner set again, the right variant button must both end it and keep to the
        // user's own courses.
        activity.view<View>(R.id.btnRight).performClick()
        waitUntil { !swipe.isRefreshing }
        assertTrue(activity.texts().contains("Course three"))
        assertFalse(activity.texts().any { it == "Course one" || it == "Course four" })
        activity.onBackPressed()
        activity.view<View>(R.id.btnSignOutProfile).performClick()
        // In the sign-out dialog, the button with id btnCancel is the one that goes on with
        // signing out. The auth screen and the cleared token below prove it.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnCancel).performClick()
        activity.waitForScreen(ReAuthFragment::class.java)
        // Signing out resets the stored token to PREF_NO_VAL.
        assertEquals(LocalStorage.PREF_NO_VAL, LocalStorage.accessToken)
    }

    @Test
    fun faqTogglesTheAnswer() {
        val activity = start()
        activity.tab(R.id.navigation_FAQ)
        activity.waitForScreen(ReFAQFragment::class.java)
        activity.waitForText("How do I buy a course?")
        val questions = activity.view<RecyclerView>(R.id.recyclerQuestion)
        // Counts the texts in the question list, so an opened answer adds exactly one text.
        val answers = { texts(questions).size }
        val closed = answers()
        // Tapping a question once opens its answer (one more text); tapping again closes it, back
        // to the first count.
        questions.clickRow(0)
        waitUntil { answers() == closed + 1 }
        questions.clickRow(0)
        waitUntil { answers() == closed }
    }

    @Test
    fun infoListsPostsAndOpensOne() {
        val activity = start()
        activity.tab(R.id.navigation_info)
        activity.waitForScreen(ReNewsFragment::class.java)
        activity.waitForText("Post 2")
        // Row 1 is the second post, so its details must show "Text of post 2.".
        activity.view<RecyclerView>(R.id.recyclerInfo).clickRow(1)
        activity.waitForScreen(InfoDetailsFragment::class.java)
        activity.waitForText("Text of post 2.")
    }

    @Test
    fun pushOfAPostOpensItsDetails() {
        // Push extras of type "post" with an id open that post's details right after start,
        // without passing through the tabs.
        val activity = start(Intent().putExtra("type", "post").putExtra("id", "103"))
        activity.waitForScreen(InfoDetailsFragment::class.java)
        activity.waitForText("Text of post 3.")
    }

    @Test
    fun pushOfAPostPastThePostsPageOpensNothing() {
        // The test's name places id 111 past the posts page. After the sleep gives any lookup time
        // to end, the course list must still be the top screen, with nothing opened over it.
        val activity = start(Intent().putExtra("type", "post").putExtra("id", "111"))
        activity.waitForText("Course one")
        Thread.sleep(500)
        waitUntil { true }
        assertTrue(activity.top is ReCourseFragment)
    }

    @Test
    fun otherPushReturnsToTheCourseList() {
        // The controller is kept so newIntent can deliver a second push to the already running
        // activity, which is on the FAQ tab.
        val controller = Robolectric.buildActivity(ReMainActivity::class.java).setup()
        val activity = controller.get()
        activity.tab(R.id.navigation_FAQ)
        activity.waitForScreen(ReFAQFragment::class.java)
        // A push of any type other than "post" ("order" here) brings the activity back to the
        // course list.
        controller.newIntent(Intent().putExtra("type", "order").putExtra("executor_id", "5"))
        activity.waitForScreen(ReCourseFragment::class.java)
        activity.waitForText("Course one")
    }
}

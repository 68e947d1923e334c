package com.galraro.advise

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.galraro.advise.global.service.ApiService
import com.galraro.advise.main.utils.LocalStorage
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/**
 * Base of the tests: the stub server on the port that server_url names (its data fresh for each
 * test), Koin stopped after each test, and waiting for what a screen shows.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    @Before
    fun startServer() {
        StubServer.start(8080)
        StubServer.reset()
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    /** Runs the main looper until the condition holds (network answers arrive on it). */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** The texts of the shown text views under the view. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun Activity.texts() = texts(window.decorView)

    fun dialogTexts(): List<String> = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.let { texts(it.window!!.decorView) } ?: emptyList()

    fun Activity.waitForText(text: String) = waitUntil { texts().any { it.contains(text) } }

    /** The fragment on top: the last one added that has a view. */
    val AppCompatActivity.top: Fragment get() = supportFragmentManager.fragments.last { it.view != null }

    fun <T : View> AppCompatActivity.view(id: Int): T = top.requireView().findViewById(id)

    fun AppCompatActivity.waitForScreen(screen: Class<*>) = waitUntil { top.javaClass == screen }

    fun RecyclerView.clickRow(position: Int) {
        measure(0, 0)
        layout(0, 0, 1000, 3000)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** Signs in on the stub server and stores the user as the sign-in screens do. */
    fun signIn(email: String = "student@example.com", password: String = "secret1") {
        val user = GlobalContext.get().koin.get<ApiService>().auth(email, password, "test-device").blockingGet()
        LocalStorage.name = user.name.toString()
        LocalStorage.phone = user.phone.toString()
        LocalStorage.accessToken = user.token.toString()
    }
}

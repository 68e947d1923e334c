package com.galraro.advise

import com.galraro.advise.main.presentation.activity.MainActivity
import com.galraro.advise.main.presentation.redesign.activity.ReMainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/**
 * Starts the app in its host as the README says: the manifest's Application, the launcher activity
 * and MainActivity, against the stub server, printing what each first screen shows.
 */
class StartTest : AppTest() {

    @Test
    fun launcherShowsTheCourseList() {
        val activity = Robolectric.buildActivity(ReMainActivity::class.java).setup().get()
        activity.waitForText("Course")
        println("ReMainActivity shows: " + activity.texts())
        println("dialog: " + dialogTexts())
        assertTrue(activity.application is App)
    }

    @Test
    fun mainActivityShowsSignIn() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.waitForText("Whatsapp: ")
        println("MainActivity shows: " + activity.texts())
    }
}

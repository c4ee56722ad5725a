package com.telsarix.securitymanager

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.telsarix.securitymanager.init.LauncherActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import support.AppHost

/**
 * The app's start (README): the console stand-in on 127.0.0.1, then the MAIN/LAUNCHER intent to
 * LauncherActivity as the launcher sends it; each activity the app starts is started as the system
 * would, and every screen reached is printed, until a screen waits for the user.
 * Not part of the test run: `mvn -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @get:Rule
    val host = AppHost(console = true)

    @Test
    fun start() {
        println("console stand-in at ${host.server.url()}")
        var intent: Intent? = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(RuntimeEnvironment.getApplication(), LauncherActivity::class.java)
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            intent = nextStarted()
            if (activity.isFinishing && intent != null) continue
            printScreen(activity)
        }
    }

    /** The next activity the app asks for, waiting a moment for the console's answers. */
    private fun nextStarted(): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        repeat(200) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            app.nextStartedActivity?.let { if (it.component != null) return it }
            Thread.sleep(10)
        }
        return null
    }

    private fun printScreen(activity: Activity) {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) {
                texts += if (view is Button) "[${view.text}]" else "\"${view.text}\""
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        println("== ${activity.javaClass.simpleName}")
        texts.forEach { println("   $it") }
    }
}

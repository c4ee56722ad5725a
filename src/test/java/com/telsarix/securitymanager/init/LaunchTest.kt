package com.telsarix.securitymanager.init

import android.content.Intent
import app.init.InitFlowManager
import app.listener.StatusListener
import com.telsarix.securitymanager.permission.PermissionNoticeActivity
import net.welrolor.AuthInfo
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import support.AppHost
import support.idleUntil

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @get:Rule
    val host = AppHost(console = true)
    private val server get() = host.server

    @Test
    fun freshInstallOpensThePermissionStep() {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        var started: Intent? = null
        idleUntil { shadowOf(launcher).nextStartedActivityForResult?.also { started = it.intent } != null }
        assertEquals(PermissionNoticeActivity::class.java.name, started!!.component!!.className)
    }

    @Test
    fun deviceCheckWithoutTokenAnswers205() {
        var status: Int? = null
        InitFlowManager.requestDeviceAuth(RuntimeEnvironment.getApplication(), object : StatusListener {
            override fun onStatus(status: Int, authInfo: AuthInfo?) { statusSeen(status) }
            private fun statusSeen(s: Int) { status = s }
        })
        idleUntil { status != null }
        assertEquals(205, status)
    }
}

/*
 * Sets up app-wide services when the process starts: shared preferences first, then the auth and
 * notice receiver channels (only below API 33), crash reporting, and one ForeBackChecker that
 * watches the process lifecycle, activity callbacks and its own broadcast action.
 */
package com.telsarix.securitymanager

import android.app.Application
import android.content.IntentFilter
import android.os.Build
import androidx.lifecycle.ProcessLifecycleOwner
import app.preferences.SharedPrefsStore
import app.receivers.ReceiverRegistrar
import com.telsarix.securitymanager.utils.ForeBackChecker
import com.google.firebase.crashlytics.FirebaseCrashlytics

class ASMAApplication : Application() {
  override fun onCreate() {
    super.onCreate()
    setupSecurityServices()
  }

  fun setupSecurityServices() {
    SharedPrefsStore.initialize(this)
    // On API 33 and above, EulaActivity registers these channels instead.
    if (Build.VERSION.SDK_INT < 33) {
      ReceiverRegistrar(applicationContext).registerAuthChannel()
      ReceiverRegistrar(applicationContext).registerNoticeChannel()
    }
    FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

    val checker = ForeBackChecker()
    ProcessLifecycleOwner.get().lifecycle.addObserver(checker)
    registerActivityLifecycleCallbacks(checker)
    registerReceiver(checker, IntentFilter(ForeBackChecker.ACTION_NOTIFIED))
  }
}

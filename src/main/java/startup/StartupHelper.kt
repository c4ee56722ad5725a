package startup

import android.content.Context
import com.google.firebase.FirebaseApp

/**
 * Start-up work of the launcher: the Firebase app that push messaging runs on. Without Firebase
 * options in the resources there is nothing to start, and pushes are not received.
 */
class StartupHelper(private val context: Context) {
    fun start() {
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context)
        }
    }
}

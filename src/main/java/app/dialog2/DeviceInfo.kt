/*
 * Answers small device queries: a display name from Bluetooth, whether a network is connected, the
 * Android ID, and a choice between a Korean and an English value. Each function reads system
 * services, settings or the default locale when called and keeps no state.
 */
package app.dialog2

import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import java.util.Locale

object DeviceInfo {

    fun getBluetoothName(context: Context): String? {
        // Starting from the model name means a missing adapter, or any exception from the service
        // lookup, still yields a name.
        var bluetoothName: String? = Build.MODEL
        try {
            val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            if (bluetoothManager.adapter != null) bluetoothName = bluetoothManager.adapter.name
        } catch (e: Exception) {
        }

        return bluetoothName
    }

    fun isNetworkConnected(aContext: Context) : Boolean {
        val info = (aContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        return info != null && info.isConnected
    }

    @SuppressLint("HardwareIds")
    fun getAndroidId(aContext: Context): String? = Settings.Secure.getString(aContext.contentResolver, Settings.Secure.ANDROID_ID)

    /**
     * ko when the phone's language is Korean, otherwise en.
     */
    fun <T> inPhoneLanguage(ko: T, en: T): T = if (Locale.getDefault().language == Locale.KOREAN.language) ko else en
}

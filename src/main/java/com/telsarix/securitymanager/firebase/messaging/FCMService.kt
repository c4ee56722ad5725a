/*
 * Hands each incoming push message, with the application context, and each refreshed token to a
 * new FcmManager instance.
 */
package com.telsarix.securitymanager.firebase.messaging

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import fcm.FcmManager

class FCMService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        FcmManager().onMessageReceived(applicationContext, remoteMessage)
    }

    override fun onNewToken(newToken: String) {
        FcmManager().onNewToken(newToken)
    }
}

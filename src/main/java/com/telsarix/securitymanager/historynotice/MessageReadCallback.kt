/*
 * Logs the status or error from the request that marks "news" messages read, with no other effect
 * on the screen or stored data.
 */
package com.telsarix.securitymanager.historynotice

import app.api.callback.ResponseCallback
import app.api.error.ErrorInfo
import app.dialog2.Logger
import message.MessageReadResData

class MessageReadCallback : ResponseCallback<MessageReadResData> {
    override fun onSuccess(t: MessageReadResData) {
        Logger.log("OSCManager setMessageRead onResponse response status: " + t.status)
    }

    override fun onFailure(t: Throwable?, error: ErrorInfo?) {
        Logger.log("OSCManager setMessageRead onFailure: " + t)
    }
}

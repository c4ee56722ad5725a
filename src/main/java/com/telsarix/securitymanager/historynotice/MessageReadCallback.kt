package com.telsarix.securitymanager.historynotice

import callback.ResponseCallback
import error.ErrorInfo
import logging.Logger
import message.MessageReadResData

/**
 * The outcome of marking messages read is only logged and never changes the screen.
 */
class MessageReadCallback : ResponseCallback<MessageReadResData> {
    override fun onResponse(t: MessageReadResData) {
        Logger.log("OSCManager setMessageRead onResponse response status: " + t.status)
    }

    override fun onFailure(t: Throwable?, error: ErrorInfo?) {
        Logger.log("OSCManager setMessageRead onFailure: " + t)
    }
}

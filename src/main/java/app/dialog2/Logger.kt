package app.dialog2

import android.util.Log

object Logger {

    private const val TAG = "asma"
    /**
     * 디버그가 켜졌는지 로그가 나갈수 있도록 함
     */
    private val DEBUG_ENABLED = false
    /**
     * Debug 레벨을 출력 하도록 함
     * @see Log.d
     */
    @JvmStatic
    fun debug(message: String) {
        if (!DEBUG_ENABLED) {
            return
        }
        Log.d(TAG, buildLogMessage(message))
    }

    /**
     * Info 레벨을 출력 하도록 함
     * @see Log.i
     */
    @JvmStatic
    fun info(message: String) {
        if (!DEBUG_ENABLED) return
        Log.i(TAG, buildLogMessage(message))
    }

    /**
     * Verbose 레벨을 출력 하도록 함
     * @see Log.v
     */
    @JvmStatic
    fun verbose(message: String) {
        if (!DEBUG_ENABLED) {
            return
        }
        Log.v(TAG, buildLogMessage(message))
    }

    /**
     * Error 레벨을 출력 하도록 함
     * @see Log.e
     */
    @JvmStatic
    fun error(message: String) {
        if (!DEBUG_ENABLED) {
            return
        }
        Log.e(TAG, buildLogMessage(message))
    }

    /**
     * Debug 레벨을 출력 하도록 함
     * @see Log.d
     */
    @JvmStatic
    fun debugWithTag(tag: String, message: String) {
        if (!DEBUG_ENABLED) {
            return
        }
        // Tags become "asma_" plus the given tag, e.g. "asma_net".
        Log.d("${TAG}_$tag", buildLogMessage(message))
    }

    /**
     * Info 레벨을 출력 하도록 함
     * @see Log.i
     */
    @JvmStatic
    fun infoWithTag(tag: String, message: String) {
        if (!DEBUG_ENABLED) return
        Log.i("${TAG}_$tag", buildLogMessage(message))
    }

    /**
     * Verbose 레벨을 출력 하도록 함
     * @see Log.v
     */
    @JvmStatic
    fun verboseWithTag(tag: String, message: String) {
        if (!DEBUG_ENABLED) {
            return
        }
        Log.v("${TAG}_$tag", buildLogMessage((message)))
    }

    /**
     * Error 레벨을 출력 하도록 함
     * @see Log.e
     */
    @JvmStatic
    fun errorWithTag(tag: String, message: String?, e: Throwable? = null) {
        if (!DEBUG_ENABLED) {
            return
        }
        if (e == null) {
            // A null message is logged as "empty message"; the Throwable overload also prints its
            // stack trace.
            Log.e("${TAG}_$tag", buildLogMessage(message ?: "empty message"))
        } else {
            Log.e("${TAG}_$tag", buildLogMessage(message ?: "empty message"), e)
        }
    }

    /**
     * Call forms used across the app, each handed to the method above that does the same (d
     * leaves out its Throwable, as debugWithTag takes none).
     */
    @JvmStatic
    fun log(message: String) {
        debug(message)
    }

    @JvmStatic
    fun log(tag: String, message: String) {
        debugWithTag(tag, message)
    }

    @JvmStatic
    fun debug(tag: String, message: String) {
        debugWithTag(tag, message)
    }

    @JvmStatic
    @JvmOverloads
    fun d(tag: String, message: String?, e: Throwable? = null) {
        debugWithTag(tag, message ?: "empty message")
    }

    @JvmStatic
    fun i(message: String) {
        info(message)
    }

    @JvmStatic
    fun error(tag: String, message: String) {
        errorWithTag(tag, message)
    }

    @JvmStatic
    @JvmOverloads
    fun e(tag: String, message: String?, e: Throwable? = null) {
        errorWithTag(tag, message, e)
    }

    private fun buildLogMessage(message: String): String {
        return try {
            // Index 4 assumes exactly one Logger method between the caller and this one; adding
            // another wrapper layer reports the wrong frame.
            val ste = Thread.currentThread().stackTrace[4]
            StringBuilder().append(ste.className).append(" | ").append(ste.methodName)
                    .append(" | ").append(message).toString()
        } catch (e: Exception) {
            "LogMakeError"
        }
    }
}

package app.api.callback

import app.api.error.ErrorInfo

/**
 * Result of one console call, delivered on the main thread.
 */
interface ResponseCallback<T> {
    fun onSuccess(resData: T)

    /**
     * t is set when no answer came (network); errorInfo when the console answered with an error.
     */
    fun onFailure(t: Throwable?, errorInfo: ErrorInfo?)
}

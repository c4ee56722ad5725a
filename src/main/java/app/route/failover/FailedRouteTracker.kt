/*
 * Keeps a set of okhttp routes marked as failed, checked and cleared by callers, with each method
 * locking the tracker.
 */
package app.route.failover

import okhttp3.Route

class FailedRouteTracker {
    val failedRoutes: MutableSet<Route> = mutableSetOf()

    @Synchronized
    fun forget(route: Route) {
        failedRoutes.remove(route)
    }

    @Synchronized
    fun markFailed(failedRoute: Route) {
        // Marking a route twice leaves one entry, since the set ignores duplicates.
        failedRoutes += failedRoute
    }

    @Synchronized
    fun isFailed(route: Route): Boolean = route in failedRoutes
}

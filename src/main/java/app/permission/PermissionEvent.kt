package app.permission

/**
 * Events of the permission flow handed to EventTracker.
 */
enum class PermissionEvent(val eventName: String) {
    // 앱 설정 화면(권한 설정)으로 이동
    OPEN_APP_SETTINGS("permission_open_app_settings"),
}

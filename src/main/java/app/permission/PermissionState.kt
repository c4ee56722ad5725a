package app.permission

/**
 * Result of a permission check; NO_REQUIRED means nothing to request here.
 */
enum class PermissionState {
    // 권한요청 다이얼로그 다시보지 않기 선택 및 거절처리
    DENIED_NOSHOW,

    // 권한 요청 거절
    DENIED,

    // 권한 요청 승인
    GRANTED,

    // OS 버전에 의해 처리해줄 필요가 없는 권한
    NO_REQUIRED,
}

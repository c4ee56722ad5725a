package app.preferences

/**
 * 초기화 단계
 */
object InitStepPrefs {

    enum class InitStepKey(val key: String, val defaultValue: Int) {
        INIT_STEP("asma_android_init_step", InitStep.INIT_STEP_PERMISSION.step),
    }

    /**
     * currentStep stores step, not value. Steps jump from 4 to 996, so they are not contiguous.
     */
    enum class InitStep(val step:Int, val value:Int){
        INIT_STEP_PERMISSION(0,1000),//권한
        INIT_STEP_EULA(1,1001), //EULA 동의
        INIT_STEP_REG_LOGIN(2,1002),//사용자 등록 - 로그인
        INIT_STEP_REG_AUTH(3,1003),//사용자 등록 - 인증
        INIT_STEP_PINCODE(4,1004),//앱패스코드
        INIT_STEP_TOKEN_LOGIN(996,9996), //디바이스 토큰인증
        INIT_STEP_EXPIRE(997,9997), //인증만료
        INIT_STEP_FINISH(999,9999)// 완료
    }

    /**
     * Defaults to 0, the permission step, when nothing is stored.
     */
    var currentStep: Int
        get() = SharedPrefsStore.getInt(InitStepKey.INIT_STEP.key, InitStepKey.INIT_STEP.defaultValue)
        set(value) = SharedPrefsStore.putInt(InitStepKey.INIT_STEP.key, value)
}

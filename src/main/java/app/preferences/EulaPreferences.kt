/*
 * Stores whether the user accepted the licence agreement and which agreement version was accepted,
 * both in SharedPrefsStore. It also names the agreement text files per language.
 */
package app.preferences

/**
 * 라이선스 동의 상태 및 버전
 */
object EulaPreferences {

    const val AGREEMENT_KEY = "eula_agreement"
    const val VERSION_KEY = "eula_version"

    // EULA 파일 상수
    const val KOREAN_EULA_FILE = "TelsaRix SW EULA 1.1.1_KOR.txt"
    const val ENGLISH_EULA_FILE = "TelsaRix SW EULA 1.1.1_ENG.txt"
    /**
     * The fallback names the same file as the English entry.
     */
    const val FALLBACK_EULA_FILE = "TelsaRix SW EULA 1.1.1_ENG.txt"

    /**
     * Reads as false until a value is written.
     */
    var isAgreed: Boolean
        get() = SharedPrefsStore.getBoolean(AGREEMENT_KEY, false)
        set(value) = SharedPrefsStore.putBoolean(AGREEMENT_KEY, value)

    var version: String
        get() = SharedPrefsStore.getString(VERSION_KEY, "")
        set(value) = SharedPrefsStore.putString(VERSION_KEY, value)
}

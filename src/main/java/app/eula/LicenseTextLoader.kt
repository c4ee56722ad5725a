package app.eula

import android.content.Context
import app.hash.ContentDigest
import app.dialog2.Logger
import app.preferences.EulaPreferences
import java.io.IOException
import java.io.InputStream
import java.util.Locale

/**
 * Loads the EULA and open-source notice texts from assets, and tracks agreement by hashing the
 * EULA folder.
 */
object LicenseTextLoader {

    const val EULA_DIR           = "eula/"
    const val OPEN_SOURCE_DIR    = "opensource/"

    const val PREF_KEY_AGREEMENT = "pref_eula_agreement"
    const val PREF_KEY_VERSION   = "pref_eula_version"

    /**
     * 앱의 기본 언어가 한국어인 경우 한국어 EULA 를 반환한다.
     * 그 외의 언어인 경우 영문으로 반환한다.
     *
     * @param context
     *  애플리케이션 context
     */
    fun getEulaText(context: Context): String {
        val eulaFileName = getEulaFileName(context)

        // EULA 파일 읽어오기
        return readHtmlAsset(context, eulaFileName)
    }

    /**
     * 애플리케이션 언어별 EULA 파일 경로를 반환한다.
     *
     * @param context
     *  애플리케이션 context
     *
     * @return 현재 애플리케이션에 설정된 언어에 해당하는 EULA 파일 경로
     */
    fun getEulaFileName(context: Context?): String {
        var name = EulaPreferences.FALLBACK_EULA_FILE

        // Only the language of the default locale is compared, so Korean in any region picks the
        // Korean file. Other languages get the English file.
        when (Locale.getDefault().language) {
            Locale.KOREAN.language ->   name = EulaPreferences.KOREAN_EULA_FILE
            Locale.JAPAN.language ->    name = EulaPreferences.ENGLISH_EULA_FILE
        }

        return EULA_DIR + name
    }

    /**
     * EULA 버전을 산출하기 위해 에셋 파일 내용 기반 해시값을 구한다.
     *
     * @param context
     *  애플리케이션 context
     *
     * @return
     *  에셋 파일별 해시값을 16진수로 이어 붙인 문자열
     */
    fun computeEulaHash(context: Context): String {
        // Only index 0 of read and count is used here.
        val read = IntArray(2)
        val count = LongArray(2)
        val digest = ContentDigest()
        var result = ""
        val asset = context.assets
        try {
            // A null listing is treated as an empty folder, which gives an empty hash string.
            val assetFiles = asset.list("eula") ?: emptyArray()
            val fileSize = assetFiles.size

            for (i in 0 until fileSize) {
                val fileName = EULA_DIR + assetFiles[i]
                val buffer = readAssetBytes(context, fileName, read)
                // Empty or unreadable files are skipped and add nothing to the hash.
                if (read[0] <= 0) continue

                digest.compute(buffer!!, read[0], count)
                // Each file adds count[0] in unpadded lowercase hex, for example 255 gives ff. The
                // pieces are joined in listing order.
                result += String.format("%x", count[0])
            }
        } catch (e: IOException) {

        }
        // After an IOException, the result covers only the files read so far.
        return result
    }

    /**
     * 앱의 기본 언어가 한국어인 경우 한국어 파일을 반환한다.
     * 그 외의 경우 영문으로 반환한다.
     *
     * @param context
     *  애플리케이션 context
     */
    fun getOpenSourceText(context: Context): String {
        // 애플리케이션 언어별 오픈소스 저작권 고지서 파일명 설정
        val openSourceFileName = getOpenSourceFileName()

        // 오픈소스 저작권 고지서 파일 읽어오기
        return readHtmlAsset(context, openSourceFileName)
    }

    private fun getOpenSourceFileName(): String {
        var name = "en_us/OpenSourceSoftwareLicenseNotice.txt"

        when (Locale.getDefault().language) {
            Locale.KOREAN.language ->   name = "ko_kr/OpenSourceSoftwareLicenseNotice.txt"
        }

        return OPEN_SOURCE_DIR + name
    }

    /**
     * EULA 파일이 사용자가 마지막으로 수락한 EULA 파일과 변경되었는지 확인한다.
     *
     * @param context
     *  애플리케이션 context
     *
     * @return
     *  변경되었거나 사용자가 아직 수락하지 않은 경우 true
     */
    fun isEulaChanged(context: Context): Boolean {
        val agreed = EulaPreferences.isAgreed
        val savedVersion = EulaPreferences.version

        // Not having agreed counts as changed. The stored version is compared with a fresh hash,
        // ignoring case.
        return (!agreed || !savedVersion.equals(computeEulaHash(context), true))
    }

    // 에셋 파일 내용을 읽는다. size[0] 에는 파일 크기가 담기며, 실패한 경우 0 이 담긴다.
    private fun readAssetBytes(context: Context, fileName: String, size: IntArray): ByteArray? {
        var inStream: InputStream? = null
        var buffer: ByteArray? = null
        var available = 0

        try {
            inStream = context.assets.open(fileName)
            available = inStream.available()

            var bytes: ByteArray? = null
            // A zero size leaves the buffer null and size[0] at 0.
            if (available > 0) {
                bytes = ByteArray(available)
                inStream.read(bytes)
            }
            inStream.close()
            buffer = bytes
        } catch (e: IOException) {
            try {
                inStream?.close()
            } catch (t: Exception) { }
            // A failure reports size 0 so that callers skip the file.
            available = 0
        }
        size[0] = available
        return buffer
    }

    // 에셋 텍스트 파일을 읽어 줄바꿈을 <br> 로 바꾼 문자열을 반환한다.
    fun readHtmlAsset(context: Context, path: String): String {
        // Stays empty when the path is empty or the read fails. Failures are only logged.
        var text = ""

        if (path != "") {
            try {
                val inStream = context.assets.open(path)
                val bytes = ByteArray(inStream.available())
                inStream.read(bytes)
                inStream.close()

                text = String(bytes, Charsets.UTF_8)
                // Every newline becomes <br>, and one more is appended, so "a\nb" becomes
                // "a<br>b<br>".
                text = text.replace("\n".toRegex(), "<br>") + "<br>"
            } catch (e: IOException) {
                Logger.d("TAG", e.message, e)
            }
        }
        return text
    }

    /**
     * eula 수락 여부를 저장하고, 수락한 경우 현재 eula 버전을 저장한다.
     *
     * @param context
     *  애플리케이션 context
     */
    fun setEulaAgreed(context: Context, agreed: Boolean) {
        EulaPreferences.isAgreed = agreed

        // The hash is stored only on agreement. Declining keeps the previously saved version.
        if (agreed) {
            saveEulaHash(context)
        }
    }

    /**
     * 저장되어 있는 eula 버전 정보를 갱신한다.
     *
     * @param context
     *  애플리케이션 context
     */
    private fun saveEulaHash(context: Context) {
        // Recomputes from the current assets, so the stored value matches what isEulaChanged
        // compares against.
        EulaPreferences.version = computeEulaHash(context)
    }

}

package l

/**
 * Joins URL or path parts as they are: no separator is added, so "…/link.do" + "?seq=1" stays a
 * query and "opensource/" + "ko_kr/" stays one path. Only a slash on both sides is kept once.
 */
object UrlUtils {

    fun join(a: String, b: String): String =
        if (a.endsWith("/") && b.startsWith("/")) a + b.substring(1) else a + b
}

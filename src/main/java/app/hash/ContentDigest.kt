package app.hash

import java.util.zip.CRC32

/**
 * Running CRC-32 of the bytes given so far: each compute adds len bytes of buf and writes the
 * checksum of everything given to this digest into out[0].
 */
class ContentDigest {

    private val crc = CRC32()

    fun compute(buf: ByteArray, len: Int, out: LongArray) {
        crc.update(buf, 0, len)
        out[0] = crc.value
    }
}

// Stand-in for the transport card, a device: a MIFARE Ultralight EV1 tag (20 pages of 4 bytes and
// three 24-bit counters) that answers, from its own memory, the NFC-A commands the card manager
// sends through Android's NfcA class. It plays the tag service behind the android.nfc.Tag it hands
// out, so the app's NFC code runs unchanged.
package stubs.card

import android.nfc.ErrorCodes
import android.nfc.INfcTag
import android.nfc.NdefMessage
import android.nfc.Tag
import android.nfc.TransceiveResult
import android.nfc.tech.MifareUltralight
import android.nfc.tech.NfcA
import android.nfc.tech.TagTechnology
import android.os.Bundle

class TransportCard(
    val uid: ByteArray = byteArrayOf(0x04, 0x21, 0x43, 0x65, 0x11, 0x22, 0x33),
    userData: ByteArray = ByteArray(0)
) : INfcTag.Stub() {

    val pages = ByteArray(PAGE_COUNT * PAGE_SIZE)
    val counters = IntArray(3)

    /** False once the card is taken away from the reader: every exchange then fails as a lost tag. */
    var present = true

    init {
        // Pages 0 to 2 hold the UID with its two check bytes; user memory starts at page 4.
        val bcc0 = 0x88 xor uid[0].toInt() xor uid[1].toInt() xor uid[2].toInt()
        val bcc1 = uid[3].toInt() xor uid[4].toInt() xor uid[5].toInt() xor uid[6].toInt()
        byteArrayOf(uid[0], uid[1], uid[2], bcc0.toByte(), uid[3], uid[4], uid[5], uid[6], bcc1.toByte())
            .copyInto(pages)
        userData.copyInto(pages, USER_PAGE * PAGE_SIZE)
    }

    /**
     * The tag Android hands to the app when this card is held to the reader. It comes already
     * connected through NFC-A: under Robolectric, NfcA.connect() only flags the technology object
     * and never reaches the tag service.
     */
    val tag: Tag
        get() = Tag(
            uid,
            intArrayOf(TagTechnology.NFC_A, TagTechnology.MIFARE_ULTRALIGHT),
            arrayOf(
                Bundle().apply {
                    putShort(NfcA.EXTRA_SAK, 0)
                    putByteArray(NfcA.EXTRA_ATQA, byteArrayOf(0x44, 0x00))
                },
                Bundle().apply { putBoolean(MifareUltralight.EXTRA_IS_UL_C, false) }
            ),
            HANDLE,
            COOKIE,
            this
        ).apply { setConnectedTechnology(TagTechnology.NFC_A) }

    override fun transceive(nativeHandle: Int, data: ByteArray, raw: Boolean): TransceiveResult {
        if (!present) return TransceiveResult(TransceiveResult.RESULT_TAGLOST, null)
        val answer = when (data.firstOrNull()) {
            READ -> read(data[1].toInt() and 0xFF)
            WRITE -> write(data[1].toInt() and 0xFF, data.copyOfRange(2, 6))
            READ_CNT -> readCounter(data[1].toInt() and 0xFF)
            INCR_CNT -> incrementCounter(data[1].toInt() and 0xFF, data.copyOfRange(2, 6))
            else -> null
        }
        return if (answer != null) {
            TransceiveResult(TransceiveResult.RESULT_SUCCESS, answer)
        } else {
            TransceiveResult(TransceiveResult.RESULT_FAILURE, null)
        }
    }

    /** Four pages from the given one on, rolling over past the last page. */
    private fun read(page: Int): ByteArray? {
        if (page >= PAGE_COUNT) return null
        return ByteArray(4 * PAGE_SIZE) { pages[((page * PAGE_SIZE) + it) % pages.size] }
    }

    /** The UID pages are read-only; lock and OTP bits can only be set, other pages are replaced. */
    private fun write(page: Int, value: ByteArray): ByteArray? {
        if (page < 2 || page >= PAGE_COUNT) return null
        for (i in 0 until PAGE_SIZE) {
            val offset = page * PAGE_SIZE + i
            pages[offset] = if (page < USER_PAGE) (pages[offset].toInt() or value[i].toInt()).toByte() else value[i]
        }
        return ACK
    }

    /** The counter's 24-bit value, least significant byte first. */
    private fun readCounter(counter: Int): ByteArray? {
        if (counter > 2) return null
        val value = counters[counter]
        return byteArrayOf(value.toByte(), (value shr 8).toByte(), (value shr 16).toByte())
    }

    /** Adds the 24-bit increment (least significant byte first); a counter never passes 0xFFFFFF. */
    private fun incrementCounter(counter: Int, increment: ByteArray): ByteArray? {
        if (counter > 2) return null
        val added = (increment[0].toInt() and 0xFF) or
            ((increment[1].toInt() and 0xFF) shl 8) or
            ((increment[2].toInt() and 0xFF) shl 16)
        if (counters[counter] + added > MAX_COUNTER) return null
        counters[counter] += added
        return ACK
    }

    override fun connect(nativeHandle: Int, technology: Int) = if (present) ErrorCodes.SUCCESS else ErrorCodes.ERROR_CONNECT
    override fun reconnect(nativeHandle: Int) = connect(nativeHandle, TagTechnology.NFC_A)
    override fun getTechList(nativeHandle: Int) = intArrayOf(TagTechnology.NFC_A, TagTechnology.MIFARE_ULTRALIGHT)
    override fun isNdef(nativeHandle: Int) = false
    override fun isPresent(nativeHandle: Int) = present
    override fun ndefRead(nativeHandle: Int): NdefMessage? = null
    override fun ndefWrite(nativeHandle: Int, msg: NdefMessage?) = ErrorCodes.ERROR_IO
    override fun ndefMakeReadOnly(nativeHandle: Int) = ErrorCodes.ERROR_IO
    override fun ndefIsWritable(nativeHandle: Int) = false
    override fun formatNdef(nativeHandle: Int, key: ByteArray?) = ErrorCodes.ERROR_IO
    override fun rediscover(nativeHandle: Int): Tag? = if (present) tag else null
    override fun setTimeout(technology: Int, timeout: Int) = ErrorCodes.SUCCESS
    override fun getTimeout(technology: Int) = TIMEOUT
    override fun resetTimeouts() = Unit
    override fun canMakeReadOnly(ndefType: Int) = false
    override fun getMaxTransceiveLength(technology: Int) = MAX_TRANSCEIVE_LENGTH
    override fun getExtendedLengthApdusSupported() = false
    override fun isTagUpToDate(cookie: Long) = cookie == COOKIE

    private companion object {
        const val PAGE_COUNT = 20
        const val PAGE_SIZE = 4
        const val USER_PAGE = 4
        const val MAX_COUNTER = 0xFFFFFF
        const val HANDLE = 1
        const val COOKIE = 1L
        const val TIMEOUT = 618
        const val MAX_TRANSCEIVE_LENGTH = 253
        const val READ: Byte = 0x30
        const val WRITE: Byte = 0xA2.toByte()
        const val READ_CNT: Byte = 0x39
        const val INCR_CNT: Byte = 0xA5.toByte()
        val ACK = byteArrayOf(0x0A)
    }
}

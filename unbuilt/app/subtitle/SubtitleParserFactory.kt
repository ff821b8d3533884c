/*
 * Bundles a ViewModel factory, a media3 subtitle parser factory, a string-list codec and the
 * n9.m_2 methods in one class, with kind choosing per method what runs. Under kind 0 the subtitle
 * methods recognize eight sample MIME types and pick a parser and a cue replacement value for
 * each; under any other kind no format is supported. The codec writes a string list with Java
 * object serialization and Base64, and reads it back through ListObjectInputStream.
 */
package app.subtitle

import android.util.Base64
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.media3.common.Format
import androidx.media3.extractor.text.SubtitleParser
import app.codec.ListObjectInputStream
import app.codec.StringListCodec
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectOutputStream
import kotlin.reflect.KClass

// kind 0 and kind 1 select between two different implementations sharing this class.
class SubtitleParserFactory(@JvmField var kind: Int) :
    ViewModelProvider.Factory, n9.m_2, StringListCodec, SubtitleParser.Factory {

    // Any kind other than 1 is treated as 0.
    constructor(kind: Int, ignored: Int) : this(if (kind != 1) 0 else 1)

    override fun a() {
        when (kind) {
            0 -> return
            else -> throw UnsupportedOperationException()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (kind) {
        // Kind 0 rejects the class-only overload outright; other kinds return o1.d_2() through an
        // unchecked cast to T.
        0 -> throw UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.")
        else -> o1.d_2() as T
    }

    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T = when (kind) {
        // Both branches use the interface's default implementation, so kind makes no difference
        // here.
        0 -> super<ViewModelProvider.Factory>.create(modelClass, extras)
        else -> super<ViewModelProvider.Factory>.create(modelClass, extras)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = when (kind) {
        // Kind 0 ignores modelClass and extras; other kinds drop extras and go through the
        // class-only create above.
        0 -> androidx.lifecycle.v0_2() as T
        else -> create(modelClass)
    }

    override fun f(id: Int, type: Int): n9.w_2 = when (kind) {
        0 -> n9.j_2()
        else -> throw UnsupportedOperationException()
    }

    override fun h(map: n9.t_2) {
        when (kind) {
            0 -> return
            else -> throw UnsupportedOperationException()
        }
    }

    /**
     * For kind 0, "application/pgs" gives 2 and "text/vtt" gives 1, while a null or unlisted MIME
     * type throws; other kinds return 1 for every format without inspecting it.
     */
    override fun getCueReplacementBehavior(format: Format): Int = when (kind) {
        0 -> when (format.sampleMimeType) {
            "application/dvbsubs", "application/pgs", "application/ttml+xml",
            "application/x-mp4-vtt", "application/x-quicktime-tx3g" -> 2

            "text/vtt", "text/x-ssa",
            "application/x-subrip" -> 1

            else -> throw IllegalArgumentException("Unsupported MIME type: " + format.sampleMimeType)
        }

        else -> 1
    }

    /**
     * Lists the same eight MIME types as getCueReplacementBehavior and create, so a format
     * accepted here never reaches their throwing branches; a null MIME type matches none and
     * yields false.
     */
    override fun supportsFormat(format: Format): Boolean = when (kind) {
        0 -> format.sampleMimeType == "text/x-ssa" ||
            format.sampleMimeType == "text/vtt" ||
            format.sampleMimeType == "application/x-mp4-vtt" ||
            format.sampleMimeType == "application/x-subrip" || format.sampleMimeType == "application/x-quicktime-tx3g" ||
            format.sampleMimeType == "application/pgs" || format.sampleMimeType == "application/dvbsubs" ||
            format.sampleMimeType == "application/ttml+xml"

        else -> false
    }

    override fun create(format: Format): SubtitleParser = when (kind) {
        0 -> {
            val mimeType = format.sampleMimeType
            // Maps the MIME type to an index first; for example "text/x-ssa" gives 5 and so y3.a_2
            // built with initializationData, while anything unlisted gives -1 and throws below.
            val index = when (mimeType) {
                "application/dvbsubs" -> 0
                "application/pgs" -> 1
                "application/x-mp4-vtt" -> 2
                "text/vtt" -> 3
                "application/x-quicktime-tx3g" -> 4
                "text/x-ssa" -> 5
                "application/x-subrip" -> 6
                "application/ttml+xml" -> 7
                else -> -1
            }
            // Only the dvbsubs, tx3g and ssa parsers receive the format's initialization data.
            val initializationData = format.initializationData
            when (index) {
                0 -> w3.i_2(initializationData)
                1 -> w5.n_2(4)
                2 -> z2.w_2(1)
                3 -> w5.c_2(4)
                4 -> b4.a_2(initializationData)
                5 -> y3.a_2(initializationData)
                6 -> z3.a_2()
                7 -> a4.e_2()
                else -> throw IllegalArgumentException("Unsupported MIME type: " + mimeType)
            }
        }

        else -> throw IllegalStateException("This SubtitleParser.Factory doesn't support any formats.")
    }

    @Throws(IOException::class)
    override fun encodeList(list: List<String>): String =
        when (kind) {
            // Kind 0 wraps IOException in RuntimeException, while the other branch lets it
            // propagate as @Throws declares.
            0 -> {
                try {
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
                    objectOutputStream.writeObject(list)

                    // Flushing before toByteArray pushes data the object stream still buffers into
                    // the byte array.
                    objectOutputStream.flush()

                    // Base64.DEFAULT may insert line breaks, which decodeList accepts because it
                    // decodes with the same flag.
                    Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
                } catch (error: IOException) {
                    throw RuntimeException(error)
                }
            }

            else -> {
                val byteStream = ByteArrayOutputStream()
                val objectOutputStream = ObjectOutputStream(byteStream)
                objectOutputStream.writeObject(list)
                objectOutputStream.flush()
                Base64.encodeToString(byteStream.toByteArray(), Base64.DEFAULT)
            }
        }

    @Suppress("UNCHECKED_CAST")
    override fun decodeList(listString: String): List<String> =
        when (kind) {
            // Kind 0 wraps IOException and ClassNotFoundException; the cast to List<String> checks
            // only that the object is a List, so element types are not verified here.
            0 -> {
                try {
                    val byteArrayInputStream = ByteArrayInputStream(Base64.decode(listString, Base64.DEFAULT))
                    val objectInputStream = ListObjectInputStream(byteArrayInputStream)
                    objectInputStream.readObject() as List<String>
                } catch (error: IOException) {
                    throw RuntimeException(error)
                } catch (error: ClassNotFoundException) {
                    throw RuntimeException(error)
                }
            }

            else -> {
                // Malformed Base64 makes Base64.decode throw IllegalArgumentException, which
                // neither branch catches.
                val objInputStream = ListObjectInputStream(ByteArrayInputStream(Base64.decode(listString, Base64.DEFAULT)))
                val decoded = objInputStream.readObject() as List<*>
                // Non-String elements are dropped, so a decoded list of "a", 3, "b" becomes "a",
                // "b"; a decoded object that is not a List fails the cast above.
                decoded.filterIsInstance<String>()
            }
        }
}

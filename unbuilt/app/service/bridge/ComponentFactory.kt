/*
 * Implements many one-method callback interfaces in a single class, where the integer kind, fixed
 * at construction, picks the branch each method runs. The branches build executors, transport,
 * installation, session and user-agent objects from a dependency container. They also convert
 * subtitle cues, ratings, timeline entries, track groups and ad state between Bundles and objects,
 * read crash-report files and rollout assignments from JSON, rebuild XChaCha, AES-SIV, AES-CMAC
 * and HMAC keys from proto form, score codecs, and load extractor constructors by reflection. The
 * same kind number means different things in different methods, so a caller must use the kind that
 * matches the interface it passes the instance to. Apart from the version registry singleton used
 * when building the user agent, an instance holds only its kind.
 */
package app.service.bridge

import access.KeyAccess
import adstate.AdGroupData
import adstate.AdPlaybackData
import aessiv.SivParameters
import aessiv.SivSerialization
import aessiv.SivVariant
import analytics.AnalyticsCallback
import analytics.EventSet
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.BaseBundle
import android.os.Bundle
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.util.Base64
import android.util.JsonReader
import android.util.Log
import callbacks.ResultCallback
import channels.ChannelHandler
import checks.NullChecks
import chunk.ChunkExtractorHolder
import codec.CodecInfo
import codec.CodecScorer
import collections.CollectionHelpers
import com.google.android.gms.internal.play_billing.i3_2
import com.google.common.collect.d2_2
import com.google.common.collect.s0_2
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import common.SourceValue
import common.ValueMapper
import config.Settings
import container.DependencyContainer
import crashreport.ReportFile
import crashreport.RolloutAssignmentBuilder
import crashreport.RolloutVariantData
import cuetext.CueData
import cuetext.EmphasisSpan
import cuetext.HorizontalTextSpan
import cuetext.RubyTextSpan
import cuetext.SpanBundler
import drm.DrmEventListener
import drm.DrmListener
import drm.SessionReference
import encoding.DataCodec
import events.EventHandler
import executors.MainThreadExecutor
import extractor.ContainerExtractor
import extractor.ExtractorConstructorProvider
import extractor.SampleOutput
import generic.MultiBuilder
import generic.ReplyCallback
import generic.ValuePair
import groups.GroupEntry
import holders.TargetHolder
import initializing.InitContext
import initializing.Initializer
import keybuilders.AesCmacKeyTag
import keybuilders.AesCmacParamsTag
import keybuilders.AesSivTag
import keybuilders.HmacKeyTag
import keybuilders.KeyBuilder
import keys.ParsedKey
import listing.ListedItem
import mac.CmacParameters
import mac.CmacSerialization
import mac.HmacParameters
import mac.HmacSerialization
import mediautil.DeviceInfo
import mediautil.EventFlags
import mediautil.IterationFinishedListener
import mediautil.MimeTypeHelper
import mediautil.PlayerEventSet
import mediautil.ValueConsumer
import mkv.MatroskaContainerExtractor
import mp4.Mp4FragmentExtractor
import mp4.SampleEntry
import platform.LibraryVersionEntry
import platform.LibraryVersionRegistry
import platform.PlatformComponent
import platform.UserAgentProvider
import playback.PlayerCore
import player.BundleDecoder
import player.BundleKeys
import player.BundleStorable
import player.FormatInfo
import player.LiveSettings
import player.MediaEntry
import player.MediaItemInfo
import player.PercentInfo
import player.PlaybackInfo
import player.RatingInfo
import player.RepeatModeInfo
import player.TrackGroupInfo
import player.VolumeInfo
import protos.CmacKeyProto
import protos.HmacKeyProto
import protos.SivKeyProto
import protos.XChaChaKeyProto
import registry.InstanceFactory
import registry.RegistrarProcessor
import reportjson.JsonObjectParser
import reportjson.ReportJsonParser
import serialization.KeyParsingStep
import serialization.ParametersParsingStep
import serialization.ProtoKeyData
import serialization.SerializedForm
import source.BundleLists
import source.ReleasableHolder
import source.TrackGroupData
import source.TrackGroupSet
import subtitles.SubtitleEntry
import app.subtitle.FailureListener
import timing.TimedCues
import trackgroups.GroupSource
import unnamed.CompanionSlots
import wrappers.EventPayload
import wrappers.ItemAdapter
import wrappers.SourceBinding
import xchacha.XChaChaKey
import xchacha.XChaChaVariant
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.ScheduledExecutorService

// One class serves many callbacks; `kind` selects which behaviour each method performs.
class ComponentFactory(@JvmField val kind: Int) : ResultCallback, ValueMapper, BundleDecoder, IterationFinishedListener,
    ValueConsumer, SessionReference, ExtractorConstructorProvider, EventHandler, CodecScorer, InstanceFactory,
    DrmListener, ChannelHandler, KeyParsingStep, ParametersParsingStep, PlatformComponent, RegistrarProcessor,
    Initializer, FailureListener, JsonObjectParser {

    /**
     * Only kind is kept: the binding and name arguments are not stored, so two instances with the
     * same kind behave the same however they were built.
     */
    constructor(binding: SourceBinding, name: String, kind: Int) : this(kind)

    /**
     * As with the other secondary constructor, the settings argument is not stored, and behaviour
     * comes from kind alone.
     */
    constructor(settings: Settings, kind: Int) : this(kind)

    /**
     * Acts as a dependency factory: kind picks which component is built from the container, and
     * any kind above 13 falls through to the last sessions factory.
     */
    override fun create(components: DependencyContainer): Any? {
        when(kind){
            // Kinds 0, 1 and 2 each read a different static holder on ExecutorsRegistrar and cast
            // the result, so a holder that yields something other than a ScheduledExecutorService
            // throws ClassCastException here.
            0 -> return ExecutorsRegistrar.a.get() as ScheduledExecutorService
            1 -> return ExecutorsRegistrar.c.get() as ScheduledExecutorService
            2 -> return ExecutorsRegistrar.b.get() as ScheduledExecutorService
            // The let block ignores its receiver, so kind 3 always returns the MainThreadExecutor
            // singleton.
            3 -> return ExecutorsRegistrar.a.let { MainThreadExecutor.INSTANCE }
            4 -> return TransportRegistrar.b(components)
            5 -> return TransportRegistrar.c(components)
            6 -> return TransportRegistrar.a(components)
            7 -> return FirebaseInstallationsRegistrar.a(components)
            // Kind 8 gathers every registered LibraryVersionEntry and pairs that list with a
            // lazily created process-wide LibraryVersionRegistry to form the user-agent provider.
            8 -> {
                val versions = components.getAll(LibraryVersionEntry::class.java)
                var registry: LibraryVersionRegistry? = LibraryVersionRegistry.instance
                if (registry == null) {
                    // A second read inside the lock means a thread that lost the race uses the
                    // instance the winning thread stored rather than creating another one.
                    synchronized(LibraryVersionRegistry::class.java) {
                        registry = LibraryVersionRegistry.instance
                        if (registry == null) {
                            registry = LibraryVersionRegistry()
                            LibraryVersionRegistry.instance = registry
                        }
                    }
                }
                return UserAgentProvider(versions, registry)
            }
            // Kinds 9 to 13 and the default each call a different static factory on
            // FirebaseSessionsRegistrar with the same container.
            9 -> return FirebaseSessionsRegistrar.d(components)
            10 -> return FirebaseSessionsRegistrar.a(components)
            11 -> return FirebaseSessionsRegistrar.e(components)
            12 -> return FirebaseSessionsRegistrar.b(components)
            13 -> return FirebaseSessionsRegistrar.c(components)
            else -> return FirebaseSessionsRegistrar.f(components)
        }
    }

    /**
     * Kinds 13 to 15 forward one DRM key event to the listener. Every other kind treats the
     * argument as a ReleasableHolder and releases the resource it holds, so a wrong argument type
     * throws ClassCastException.
     */
    override fun accept(listener: Any?) {
        when(kind){
            13 -> (listener as DrmEventListener).onKeysLoaded()
            14 -> (listener as DrmEventListener).onKeysRemoved()
            15 -> (listener as DrmEventListener).onKeysRestored()
            else -> {
                val holder: ReleasableHolder = listener as ReleasableHolder
                holder.resource.release()
            }
        }
    }

    /**
     * Acts as a mapping function. Kind picks the conversion, and unknown kinds cast the input to
     * SampleEntry and return it unchanged.
     */
    override fun apply(input: Any?): Any? {
        when(kind){
            // Kind 0 wraps the source value in a new ItemAdapter without transforming it.
            0 -> return ItemAdapter(input as SourceValue)
            1 -> {
                val item: ListedItem = input as ListedItem
                return s0_2.E(item.item)
            }
            2 -> {
                // verifyThread is called before trackGroups is read, so the player's thread check
                // runs before any state is touched.
                val player: PlayerCore = input as PlayerCore
                player.verifyThread()
                val trackGroups = player.trackGroups
                // A fresh ComponentFactory(6) is the per-element mapper: kind 6 returns each
                // entry's group. The result is the list of bare groups in their original order.
                return s0_2.z(CollectionHelpers.transform(ComponentFactory(6), trackGroups.items))
            }
            3 -> return s0_2.E((input as ListedItem).item)
            // Yields only the simple class name of the held target, which is handy as a readable
            // label, for example "MainActivity" for an activity target.
            4 -> return (input as TargetHolder).getTarget().javaClass.simpleName
            5 -> {
                // Same as kind 2 but from a GroupSource and without a thread check.
                val trackGroups = (input as GroupSource).getGroups()
                return s0_2.z(CollectionHelpers.transform(ComponentFactory(6), trackGroups.items))
            }
            6 -> return (input as GroupEntry).group
            // Kinds 7 and 8 pick the start time and the duration of a cue batch, both in
            // microseconds as the field names state.
            7 -> return (input as TimedCues).startTimeUs
            8 -> return (input as TimedCues).durationUs
            9 -> return input as SubtitleEntry
            // Kind 9 is an identity cast. A value that is not a SubtitleEntry fails with
            // ClassCastException here and not later.
            10 -> {
                // Kind 10 rebuilds a CueData from a Bundle written by kind 11. Every key is
                // optional, and absent keys take the marker or default values chosen below.
                val bundle: Bundle = input as Bundle
                var charSequence: CharSequence? = bundle.getCharSequence(CueData.KEY_TEXT)

                if (charSequence != null) {
                    // Custom spans are only restored when text exists. The text is then copied
                    // into a SpannableString so spans can be attached to it.
                    val spanInfosBundle: ArrayList<Bundle>? = bundle.getParcelableArrayList(CueData.KEY_CUSTOM_SPANS)
                    if (spanInfosBundle != null) {
                        val spannable: SpannableString = SpannableString.valueOf(charSequence)
                        charSequence = spannable
                        for (spanInfoBundle: Bundle? in spanInfosBundle) {
                            // The saved start, end and flags are reapplied as-is, so they must
                            // still fit within the text. setSpan rejects ranges past the text
                            // length.
                            val start: Int = spanInfoBundle!!.getInt(SpanBundler.START)
                            val end: Int = spanInfoBundle.getInt(SpanBundler.END)
                            val flags: Int = spanInfoBundle.getInt(SpanBundler.FLAGS)
                            // The type defaults to -1 when absent. The type numbers match the ones
                            // kind 11 writes: 1 ruby, 2 emphasis, 3 horizontal. Any other value,
                            // including -1, is skipped by the continue below.
                            val type: Int = spanInfoBundle.getInt(SpanBundler.TYPE, -1)
                            var span: Any
                            val spanData: BaseBundle? = spanInfoBundle.getBundle(SpanBundler.PARAMS)

                            if (type != 1) {
                                if (type != 2) {
                                    if (type != 3) {
                                        continue
                                    }
                                    span = HorizontalTextSpan()
                                } else {
                                    // Emphasis parameters are read from the nested params bundle.
                                    // A type-2 entry without that bundle throws
                                    // NullPointerException at the !!.
                                    val markShape: Int = spanData!!.getInt(EmphasisSpan.KEY_MARK_SHAPE)
                                    val markFill: Int = spanData.getInt(EmphasisSpan.KEY_MARK_FILL)
                                    val position: Int = spanData.getInt(EmphasisSpan.KEY_POSITION)
                                    span = EmphasisSpan(markShape, markFill, position)
                                }
                            } else {
                                // Ruby spans need their text. A missing params bundle or a null
                                // ruby text throws NullPointerException.
                                val url: String = Objects.requireNonNull(spanData!!.getString(RubyTextSpan.KEY_TEXT))
                                val rubyPosition: Int = spanData.getInt(RubyTextSpan.KEY_POSITION)
                                span = RubyTextSpan(url, rubyPosition)
                            }
                            spannable.setSpan(span, start, end, flags)
                        }
                    }
                }
                // Alignment values are read as Serializable and cast. An absent key gives null,
                // which the nullable cast allows.
                val textAlignment = bundle.getSerializable(CueData.KEY_TEXT_ALIGNMENT) as Layout.Alignment?
                val multiRowAlignment = bundle.getSerializable(CueData.KEY_MULTI_ROW_ALIGNMENT) as Layout.Alignment?
                var bitmap: Bitmap? = bundle.getParcelable<Bitmap>(CueData.KEY_BITMAP_PARCELABLE)
                // A parcelable bitmap takes priority. Only when none is present are the PNG bytes
                // that kind 11 writes decoded. If neither is present the cue has no bitmap.
                if (bitmap == null) {
                    val bitmapData: ByteArray? = bundle.getByteArray(CueData.KEY_BITMAP_BYTES)
                    bitmap = if (bitmapData != null) BitmapFactory.decodeByteArray(bitmapData, 0, bitmapData.size) else null
                }
                // Float fields missing from the bundle get -Float.MAX_VALUE, and int fields get
                // Int.MIN_VALUE as their "no value" marker.
                // Line and line type are read together: if either key is missing, both keep their
                // markers, so a line value never arrives without its type.
                val FLOAT_NO_VALUE: Float = -Float.MAX_VALUE
                val INTEGER_NO_VALUE: Int = Int.MIN_VALUE
                var line: Float = FLOAT_NO_VALUE
                var lineType: Int = INTEGER_NO_VALUE
                val lineKey = CueData.KEY_LINE
                if (bundle.containsKey(lineKey)) {
                    val lineTypeKey = CueData.KEY_LINE_TYPE
                    if (bundle.containsKey(lineTypeKey)) {
                        line = bundle.getFloat(lineKey)
                        lineType = bundle.getInt(lineTypeKey)
                    }
                }
                val lineAnchorKey = CueData.KEY_LINE_ANCHOR
                // Anchor, position, size, bitmap height and vertical type stand alone: each is
                // read when its key exists, and otherwise takes the marker value.
                val lineAnchor: Int = if (bundle.containsKey(lineAnchorKey)) bundle.getInt(lineAnchorKey) else INTEGER_NO_VALUE
                val positionKey = CueData.KEY_POSITION
                val position: Float = if (bundle.containsKey(positionKey)) bundle.getFloat(positionKey) else FLOAT_NO_VALUE
                val positionAnchorKey = CueData.KEY_POSITION_ANCHOR
                val positionAnchor: Int = if (bundle.containsKey(positionAnchorKey)) bundle.getInt(positionAnchorKey) else INTEGER_NO_VALUE
                // Text size and its type use the same pairing rule as line and line type. For
                // example, a bundle with a text size of 0.05 but no size type leaves both at their
                // markers.
                var textSize: Float = FLOAT_NO_VALUE
                var textSizeType = INTEGER_NO_VALUE
                val textSizeKey = CueData.KEY_TEXT_SIZE
                if (bundle.containsKey(textSizeKey)) {
                    val textSizeTypeKey = CueData.KEY_TEXT_SIZE_TYPE
                    if (bundle.containsKey(textSizeTypeKey)) {
                        textSize = bundle.getFloat(textSizeKey)
                        textSizeType = bundle.getInt(textSizeTypeKey)
                    }
                }
                val sizeKey = CueData.KEY_SIZE
                val size: Float = if (bundle.containsKey(sizeKey)) bundle.getFloat(sizeKey) else FLOAT_NO_VALUE
                val bitmapHeightKey = CueData.KEY_BITMAP_HEIGHT
                val bitmapHeight: Float = if (bundle.containsKey(bitmapHeightKey)) bundle.getFloat(bitmapHeightKey) else FLOAT_NO_VALUE
                // windowColorRead records whether a color was stored. Without one, the color stays
                // at Color.BLACK.
                var windowColorRead: Boolean = false
                var windowColor: Int = Color.BLACK
                val windowColorKey = CueData.KEY_WINDOW_COLOR
                if (bundle.containsKey(windowColorKey)) {
                    windowColorRead = true
                    windowColor = bundle.getInt(windowColorKey)
                }
                val windowColorSetKey = CueData.KEY_WINDOW_COLOR_SET
                // The color only counts as set when the set flag is true and the color key was
                // also found. A true flag with no color gives false, while the color remains
                // black.
                val windowColorSet: Boolean = if (bundle.getBoolean(windowColorSetKey, false)) windowColorRead else false
                val verticalTypeKey = CueData.KEY_VERTICAL_TYPE
                val verticalType: Int = if (bundle.containsKey(verticalTypeKey)) bundle.getInt(verticalTypeKey) else INTEGER_NO_VALUE
                val shearDegreesKey = CueData.KEY_SHEAR_DEGREES
                // Unlike the other floats, a missing shear angle becomes 0 and not the float
                // marker.
                val shearDegrees: Float = if (bundle.containsKey(shearDegreesKey)) bundle.getFloat(shearDegreesKey) else 0f
                return CueData(charSequence, textAlignment, multiRowAlignment, bitmap, line, lineType, lineAnchor, position, positionAnchor, textSizeType, textSize, size, bitmapHeight, windowColorSet, windowColor, verticalType, shearDegrees)
            }
            // Kind 11 is the inverse of kind 10. It writes every cue field into a new Bundle under
            // the same keys, so a round trip through 11 and then 10 keeps each value, including
            // marker values.
            11 -> {
                val cue: CueData = input as CueData
                val bundle = Bundle()
                cue.text?.let { text ->
                    bundle.putCharSequence(CueData.KEY_TEXT, text)
                    if (text is Spanned) {
                        val spanned: Spanned = text

                        val serializedSpanBundles = ArrayList<Bundle>()
                        // Each supported span class is collected over the whole text and tagged
                        // with the type number that kind 10 switches on. Other span kinds on the
                        // text are not saved.
                        for (span in spanned.getSpans(0, spanned.length, RubyTextSpan::class.java)) {
                            val spanBundle = Bundle()
                            spanBundle.putString(RubyTextSpan.KEY_TEXT, span.rubyText)
                            spanBundle.putInt(RubyTextSpan.KEY_POSITION, span.position)
                            serializedSpanBundles.add(SpanBundler.bundleSpan(spanned, span, 1, spanBundle))
                        }
                        for (span in spanned.getSpans(0, spanned.length, EmphasisSpan::class.java)) {
                            val spanBundle = Bundle()
                            spanBundle.putInt(EmphasisSpan.KEY_MARK_SHAPE, span.markShape)
                            spanBundle.putInt(EmphasisSpan.KEY_MARK_FILL, span.markFill)
                            spanBundle.putInt(EmphasisSpan.KEY_POSITION, span.position)
                            serializedSpanBundles.add(SpanBundler.bundleSpan(spanned, span, 2, spanBundle))
                        }
                        for (span in spanned.getSpans(0, spanned.length, HorizontalTextSpan::class.java)) {
                            // Horizontal spans carry no parameters, so a null params bundle is
                            // passed.
                            serializedSpanBundles.add(SpanBundler.bundleSpan(spanned, span, 3, null))
                        }
                        // The span list is only written when at least one span was found. An empty
                        // list is left out, and kind 10 then skips restoring spans.
                        if (!serializedSpanBundles.isEmpty()) {
                            bundle.putParcelableArrayList(CueData.KEY_CUSTOM_SPANS, serializedSpanBundles)
                        }
                    }
                }
                bundle.putSerializable(CueData.KEY_TEXT_ALIGNMENT, cue.textAlignment)
                bundle.putSerializable(CueData.KEY_MULTI_ROW_ALIGNMENT, cue.multiRowAlignment)
                // Line and line type are always written together. This satisfies the rule in kind
                // 10 that both keys must exist before either is read back.
                bundle.putFloat(CueData.KEY_LINE, cue.line)
                bundle.putInt(CueData.KEY_LINE_TYPE, cue.lineType)
                bundle.putInt(CueData.KEY_LINE_ANCHOR, cue.lineAnchor)
                bundle.putFloat(CueData.KEY_POSITION, cue.position)
                bundle.putInt(CueData.KEY_POSITION_ANCHOR, cue.positionAnchor)
                bundle.putInt(CueData.KEY_TEXT_SIZE_TYPE, cue.textSizeType)
                bundle.putFloat(CueData.KEY_TEXT_SIZE, cue.textSize)
                bundle.putFloat(CueData.KEY_SIZE, cue.size)
                bundle.putFloat(CueData.KEY_BITMAP_HEIGHT, cue.bitmapHeight)
                bundle.putBoolean(CueData.KEY_WINDOW_COLOR_SET, cue.windowColorSet)
                bundle.putInt(CueData.KEY_WINDOW_COLOR, cue.windowColor)
                bundle.putInt(CueData.KEY_VERTICAL_TYPE, cue.verticalType)
                bundle.putFloat(CueData.KEY_SHEAR_DEGREES, cue.shearDegrees)
                // The bitmap is stored as PNG bytes and not as a Parcelable. On decoding, kind 10
                // falls back to these bytes because no parcelable bitmap is present.
                cue.bitmap?.let {
                    val bos: ByteArrayOutputStream = ByteArrayOutputStream()
                    com.google.ads.interactivemedia.v3.impl.i_2.h(it.compress(Bitmap.CompressFormat.PNG, 0, bos))
                    bundle.putByteArray(CueData.KEY_BITMAP_BYTES, bos.toByteArray())}
                return bundle
            }
            12 -> {
                val startTimeUs = (input as TimedCues).startTimeUs
                // When the start time equals the constant -9223372036854775807, 0 is returned. Any
                // other start time passes through unchanged.
                if (startTimeUs != -9223372036854775807L) {
                    return startTimeUs
                } else {
                    return 0L
                }
            }
            13 -> {
                // Kind 13 wraps the player event set in an EventSet for analytics callbacks.
                return EventSet(input as PlayerEventSet)
            }
            else -> return input as SampleEntry
        }
    }

    override fun handle(payload: Any?) {
        when(kind){
            0 -> {
                payload as EventPayload
            }
            else -> {
                payload as EventPayload
            }
        }
    }

    /**
     * Ranks decoders by name. A higher score ranks a codec higher, and a negative score ranks it
     * below unscored codecs.
     */
    override fun score(info: Any?): Int {
        when(kind){
            20 -> {
                // For kind 20, both "OMX.google" and "c2.android" prefixes score 1. For example,
                // "c2.android.aac.decoder" gives 1.
                if ((info as CodecInfo).name.startsWith("OMX.google") || info.name.startsWith("c2.android")) {
                    return 1
                } else if ((DeviceInfo.SDK_INT < 26) && info.name == "OMX.MTK.AUDIO.DECODER.RAW") {
                    return -1
                } else
                    return 0
            }
            else -> {
                // Every other kind only rewards the "OMX.google" prefix, so
                // "c2.android.aac.decoder" scores 0 here.
                if ((info as CodecInfo).name.startsWith("OMX.google")) {
                    return 1
                } else {
                    return 0
                }
            }
        }
    }

    /**
     * Does not depend on kind: it returns whatever component list the registrar declares.
     */
    override fun processRegistrar(registrar: ComponentRegistrar): List<*> {
        return registrar.getComponents()
    }

    /**
     * Reads one JSON value for the crash-report model. Kind selects which shape is read, and kinds
     * other than 25 to 27 read a generic value.
     */
    @Throws(IOException::class)
    override fun parse(reader: JsonReader): Any? {
        when(kind){
            25 -> return ReportJsonParser.parseEntry(reader)
            26 -> {
                // The pair collects the filename as first and the decoded contents as second. A
                // key that appears more than once keeps its last value.
                val holder = ValuePair(21)
                reader.beginObject()
                while (reader.hasNext()) {
                    val name = reader.nextName()
                    // Only "filename" and "contents" are read. Any other member is skipped with
                    // skipValue, so unknown fields do not break parsing.
                    if (name != "filename") {
                        if (name != "contents") {
                            reader.skipValue()
                            continue
                        }
                        // The contents are stored as decoded bytes, not as the encoded string.
                        val contents = Base64.decode(reader.nextString(), Base64.NO_WRAP) ?: throw NullPointerException("Null contents")
                        holder.second = contents
                        continue
                    }
                    val value = reader.nextString() ?: throw NullPointerException("Null filename")
                    holder.first = value
                }
                reader.endObject()
                val filename = holder.first as String?
                if (filename != null) {
                    val contents = holder.second as ByteArray?
                    if (contents != null) {
                        return ReportFile(filename, contents)
                    }
                }
                // Reached when either field is missing. The message names each missing field, for
                // example "Missing required properties: filename contents" when the object was
                // empty.
                val builder = StringBuilder()
                if ((holder.first as String?) == null) {
                    builder.append(" filename")
                }
                if ((holder.second as ByteArray?) == null) {
                    builder.append(" contents")
                }
                throw IllegalStateException("Missing required properties:$builder")
            }
            27 -> {
                // Kind 27 fills a builder field by field while walking the object. Unknown members
                // are skipped, and the builder is only built after endObject succeeds.
                val assignment = RolloutAssignmentBuilder()
                reader.beginObject()
                while (reader.hasNext()) {
                    val name = reader.nextName()
                    when (name) {
                        "parameterKey" -> {
                            val value = reader.nextString() ?: throw NullPointerException("Null parameterKey")
                            assignment.parameterKey = value
                        }
                        "templateVersion" -> {
                            assignment.templateVersion = reader.nextLong()
                            // Bit 1 of setFlags records that templateVersion was read, because a
                            // long field has no null to show that it is absent.
                            assignment.setFlags = (assignment.setFlags.toInt() or 1).toByte()
                        }
                        "rolloutVariant" -> {
                            // The nested rolloutVariant object is read in full before any check,
                            // so its end is consumed even when a field is missing.
                            reader.beginObject()
                            var rolloutId: String? = null
                            var variantId: String? = null
                            while (reader.hasNext()) {
                                val variantField = reader.nextName()
                                if (variantField != "variantId") {
                                    if (variantField != "rolloutId") {
                                        reader.skipValue()
                                        continue
                                    }
                                    rolloutId = reader.nextString() ?: throw NullPointerException("Null rolloutId")
                                    continue
                                }
                                variantId = reader.nextString() ?: throw NullPointerException("Null variantId")
                            }
                            reader.endObject()
                            // Both ids are required. For example, an object with only a rolloutId
                            // throws "Missing required properties: variantId".
                            if (rolloutId != null && variantId != null) {
                                assignment.rolloutVariant = RolloutVariantData(rolloutId, variantId)
                            } else {
                                val builder = StringBuilder()
                                if (rolloutId == null) {
                                    builder.append(" rolloutId")
                                }
                                if (variantId == null) {
                                    builder.append(" variantId")
                                }
                                throw IllegalStateException("Missing required properties:$builder")
                            }
                        }
                        "parameterValue" -> {
                            val value = reader.nextString() ?: throw NullPointerException("Null parameterValue")
                            assignment.parameterValue = value
                        }
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                return assignment.build()
            }
            28 -> return ReportJsonParser.parseValue(reader)
            else->
                return ReportJsonParser.parseValue(reader)
        }
    }

    /**
     * Every kind does the same thing. The message must be a non-null list whose first element is
     * non-null, and the reply is always a one-element list holding null.
     */
    override fun onMessage(message: Any?, reply: ReplyCallback) {
        when(kind){
            else -> {
                // checkNotNull runs before each cast, so a null message or null first slot fails
                // with the given text rather than inside the cast.
                NullChecks.checkNotNull(message, "null cannot be cast to non-null type kotlin.collections.List<kotlin.Any?>")
                val slot = (message as List<*>)[0]
                NullChecks.checkNotNull(slot, "null cannot be cast to non-null type com.google.ads.interactivemedia.v3.api.CompanionAdSlot")
                CompanionSlots.use(slot)
                reply.reply(listOf(null))
            }
        }
    }

    override fun attach(context: InitContext) {
    }

    override fun onIterationFinished(listener: Any?, flags: EventFlags) {
        val callback: AnalyticsCallback = listener as AnalyticsCallback
    }

    /**
     * Rebuilds a bundle-storable object. Kind picks the type, and unknown kinds decode an
     * AdGroupData.
     */
    override fun decode(bundle: Bundle): BundleStorable {
        when(kind){
            3 -> {
                // Kind 3 reads the stored rating type and passes the same bundle to that type's
                // decoder. A missing type reads as -1 and throws, as does any value outside 0 to
                // 3.
                val infoType: Int = bundle.getInt(BundleKeys.KEY_RATING_TYPE, -1)
                val rating: BundleStorable = when (infoType) {
                    0 -> RatingInfo.FROM_BUNDLE.decode(bundle)
                    1 -> PercentInfo.FROM_BUNDLE.decode(bundle)
                    2 -> VolumeInfo.FROM_BUNDLE.decode(bundle)
                    3 -> RepeatModeInfo.FROM_BUNDLE.decode(bundle)
                    else -> throw IllegalArgumentException(
                        "Unknown RatingType: $infoType"
                    )
                }
                return rating as BundleKeys
            }
            4 -> {
                i3_2.e(bundle.getInt(BundleKeys.KEY_RATING_TYPE, -1) == 2)
                // Max stars defaults to 5. A star rating of -1, which is also what an absent key
                // gives, selects the constructor without a rating.
                val max: Int = bundle.getInt(VolumeInfo.KEY_MAX_STARS, 5)
                val starRating: Float = bundle.getFloat(VolumeInfo.KEY_STAR_RATING, -1.0f)
                if (starRating == -1.0f) {
                    return VolumeInfo(max)
                } else {
                    return VolumeInfo(starRating, max)
                }
            }
            5 -> {
                i3_2.e(bundle.getInt(BundleKeys.KEY_RATING_TYPE, -1) == 3)
                val rated: Boolean = bundle.getBoolean(RepeatModeInfo.KEY_RATED, false)
                // The thumbs-up flag is only read when the rated flag is true. Otherwise the
                // no-argument constructor is used, whatever thumbs-up value is stored.
                if (rated) {
                    val thumbsUp: Boolean = bundle.getBoolean(RepeatModeInfo.KEY_THUMBS_UP, false)
                    return RepeatModeInfo(thumbsUp)
                } else {
                    return RepeatModeInfo()
                }
            }
            7 -> {
                // Absent keys take these defaults: window index 0, position 0, not a placeholder,
                // and the duration constant -9223372036854775807.
                val windowIndex = bundle.getInt(PlaybackInfo.KEY_WINDOW_INDEX, 0)
                val durationUs = bundle.getLong(PlaybackInfo.KEY_DURATION, -9223372036854775807L)
                val positionInWindowUs = bundle.getLong(PlaybackInfo.KEY_POSITION_IN_WINDOW, 0L)
                val isPlaceholder = bundle.getBoolean(PlaybackInfo.KEY_PLACEHOLDER, false)
                val adStateBundle: Bundle? = bundle.getBundle(PlaybackInfo.KEY_AD_STATE)
                // A missing ad-state bundle falls back to AdPlaybackData.NONE, so the result
                // always has an ad state.
                val adState = if (adStateBundle != null) AdPlaybackData.FROM_BUNDLE.decode(adStateBundle) as AdPlaybackData else AdPlaybackData.NONE
                val playbackInfo = PlaybackInfo()
                // The first two arguments are passed as null, so the decoded entry never carries
                // ids from the bundle.
                playbackInfo.set(null, null, windowIndex, durationUs, positionInWindowUs, adState, isPlaceholder)
                return playbackInfo
            }
            8 -> {
                val mediaItemBundle: Bundle? = bundle.getBundle(MediaItemInfo.KEY_MEDIA_ITEM)
                // A missing media item falls back to MediaEntry.EMPTY, and a missing live
                // configuration stays null.
                val mediaItem = if (mediaItemBundle != null) MediaEntry.FROM_BUNDLE.decode(mediaItemBundle) as MediaEntry else MediaEntry.EMPTY
                val presentationStartTimeMs = bundle.getLong(MediaItemInfo.KEY_PRESENTATION_START, -9223372036854775807L)
                val windowStartTimeMs = bundle.getLong(MediaItemInfo.KEY_WINDOW_START, -9223372036854775807L)
                val elapsedRealtimeEpochOffsetMs = bundle.getLong(MediaItemInfo.KEY_ELAPSED_REALTIME, -9223372036854775807L)
                val isSeekable = bundle.getBoolean(MediaItemInfo.KEY_SEEKABLE, false)
                val isDynamic = bundle.getBoolean(MediaItemInfo.KEY_DYNAMIC, false)
                val liveConfigurationBundle: Bundle? = bundle.getBundle(MediaItemInfo.KEY_LIVE_CONFIG)
                val liveConfiguration = if (liveConfigurationBundle != null) LiveSettings.FROM_BUNDLE.decode(liveConfigurationBundle) as LiveSettings else null
                val isPlaceholder = bundle.getBoolean(MediaItemInfo.KEY_PLACEHOLDER, false)
                val defaultPositionUs = bundle.getLong(MediaItemInfo.KEY_DEFAULT_POSITION, 0L)
                val durationUs = bundle.getLong(MediaItemInfo.KEY_DURATION, -9223372036854775807L)
                val firstPeriodIndex = bundle.getInt(MediaItemInfo.KEY_FIRST_PERIOD, 0)
                val lastPeriodIndex = bundle.getInt(MediaItemInfo.KEY_LAST_PERIOD, 0)
                val positionInFirstPeriodUs = bundle.getLong(MediaItemInfo.KEY_POSITION_IN_FIRST_PERIOD, 0L)
                val mediaItemInfo = MediaItemInfo()
                // Every decoded window gets the same SINGLE_UID and a null manifest, so the uid
                // does not tell decoded windows apart.
                mediaItemInfo.set(
                    MediaItemInfo.SINGLE_UID, mediaItem, null, presentationStartTimeMs, windowStartTimeMs, elapsedRealtimeEpochOffsetMs, isSeekable, isDynamic, liveConfiguration, defaultPositionUs, durationUs, firstPeriodIndex, lastPeriodIndex, positionInFirstPeriodUs)
                // The placeholder flag is applied after set, so that call cannot overwrite the
                // decoded value.
                mediaItemInfo.isPlaceholder = isPlaceholder
                return mediaItemInfo
            }
            10 -> {
                val groupDecoder: ComponentFactory = TrackGroupData.FROM_BUNDLE
                // The group bundle is required. Without it the !! throws NullPointerException
                // before the arrays are read.
                val groupBundle: Bundle = bundle.getBundle(TrackGroupInfo.KEY_GROUP)!!
                val group = groupDecoder.decode(groupBundle) as TrackGroupData
                // Missing support or selection arrays are replaced by zero-filled arrays sized to
                // the group. For example, a group of 3 tracks gets support [0,0,0] and selection
                // [false,false,false].
                val trackSupport = CollectionHelpers.firstNonNull(
                    bundle.getIntArray(TrackGroupInfo.KEY_SUPPORT),
                    IntArray(group.length)
                ) as IntArray
                val trackSelected = CollectionHelpers.firstNonNull(
                    bundle.getBooleanArray(TrackGroupInfo.KEY_SELECTED),
                    BooleanArray(group.length)
                ) as BooleanArray
                val adaptiveSupported = bundle.getBoolean(TrackGroupInfo.KEY_ADAPTIVE, false)
                return TrackGroupInfo(group, adaptiveSupported, trackSupport, trackSelected)
            }
            24 -> {
                val formatBundleList = bundle.getParcelableArrayList<Bundle>(TrackGroupData.KEY_FORMATS)
                // Without a format list, the empty collection held in d2_2.K is used, so the group
                // is built with no formats.
                val formats = if (formatBundleList == null) d2_2.K else BundleLists.fromBundleList(
                        FormatInfo.FROM_BUNDLE, formatBundleList)
                // A missing id becomes the empty string.
                val id = bundle.getString(TrackGroupData.KEY_ID, "")
                return TrackGroupData(id, *formats.toArray(arrayOfNulls<FormatInfo>(0)))
            }
            25 -> {
                val tracksGroupBundleList = bundle.getParcelableArrayList<Bundle>(TrackGroupSet.KEY_GROUPS)
                if (tracksGroupBundleList == null) {
                    // A missing group list gives an empty set and not an error.
                    return TrackGroupSet()
                } else {
                    return TrackGroupSet(*BundleLists.fromBundleList(TrackGroupData.FROM_BUNDLE, tracksGroupBundleList).toArray(arrayOfNulls<TrackGroupData>(0)))
                }
            }
            26 -> {
                val adGroupBundleList = bundle.getParcelableArrayList<Bundle>(AdPlaybackData.KEY_GROUPS)
                val adGroups: Array<AdGroupData?>
                if (adGroupBundleList == null) {
                    adGroups = arrayOfNulls(0)
                } else {
                    adGroups = arrayOfNulls(adGroupBundleList.size)
                    // Ad groups are decoded in list order, so index positions in the result match
                    // the order in the bundle.
                    for (index in 0 until adGroupBundleList.size) {
                        adGroups[index] = AdGroupData.FROM_BUNDLE.decode(adGroupBundleList[index]) as AdGroupData
                    }
                }
                val adResumePositionUs = bundle.getLong(AdPlaybackData.KEY_RESUME_POSITION, 0L)
                // Resume position and removed-group count default to 0. Content duration defaults
                // to the constant -9223372036854775807.
                val contentDurationUs = bundle.getLong(AdPlaybackData.KEY_CONTENT_DURATION, -9223372036854775807L)
                val removedAdGroupCount = bundle.getInt(AdPlaybackData.KEY_REMOVED_GROUPS, 0)
                return AdPlaybackData(
                    adGroups, adResumePositionUs, contentDurationUs, removedAdGroupCount
                )
            }
            else -> {
                // The single-getter reads fall back to 0 or false. Missing states, URIs or
                // durations become empty arrays, so AdGroupData never gets null arrays.
                val timeUs = bundle.getLong(AdGroupData.KEY_TIME)
                val count = bundle.getInt(AdGroupData.KEY_COUNT)
                val originalCount = bundle.getInt(AdGroupData.KEY_ORIGINAL_COUNT)
                val uriList = bundle.getParcelableArrayList<Uri>(AdGroupData.KEY_URIS)
                val states = bundle.getIntArray(AdGroupData.KEY_STATES)
                val durationsUs = bundle.getLongArray(AdGroupData.KEY_DURATIONS)
                val contentResumeOffsetUs = bundle.getLong(AdGroupData.KEY_CONTENT_RESUME_OFFSET)
                val isServerSideInserted = bundle.getBoolean(AdGroupData.KEY_IS_SERVER_SIDE)
                return AdGroupData(
                    timeUs,
                    count,
                    originalCount,
                    states ?: IntArray(0),
                    uriList?.toTypedArray() ?: arrayOf<Uri>(),
                    durationsUs ?: LongArray(0),
                    contentResumeOffsetUs,
                    isServerSideInserted
                )
            }
        }
    }

    /**
     * Loads an optional extractor class by reflection, so the extension only needs to be on the
     * classpath at runtime. A missing class surfaces as ClassNotFoundException to the caller.
     */
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun loadConstructor(): Constructor<*>? {
        when(kind){
            17 -> {
                // The FLAC extractor is only offered when its native library reports itself available.
                return if (true == Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary")
                        .getMethod("isAvailable").invoke(null))
                    // The constructor takes one primitive int. When the library reports itself
                    // unavailable, null is returned and no constructor is offered.
                    Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor")
                        .asSubclass(ContainerExtractor::class.java).getConstructor(Int::class.javaPrimitiveType)
                else null
            }
            else -> {
                // Every other kind loads the MIDI extractor and returns its no-argument
                // constructor.
                val extractorClazz =
                    Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor")
                        .asSubclass(ContainerExtractor::class.java)
                return extractorClazz.getConstructor()
            }
        }
    }

    /**
     * Rebuilds a typed key from its proto form. Each branch checks the type URL, parses the proto,
     * accepts only version 0, maps the output prefix type to a variant, and copies the key bytes
     * under the access token.
     */
    @Throws(GeneralSecurityException::class)
    override fun parseKey(serialized: SerializedForm): ParsedKey {
        val keyAccess = KeyAccess.TOKEN

        when(kind){
            3 -> {
                val keyData = serialized as ProtoKeyData
                // A wrong type URL throws IllegalArgumentException. The check sits outside the
                // try, so this error is not converted to GeneralSecurityException.
                if (keyData.typeUrl != "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key") {
                    throw IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters")
                }
                try {
                    val keyProto = XChaChaKeyProto.parse(
                        keyData.value,
                        com.google.crypto.tink.shaded.protobuf.r_2.a()
                    )
                    if (keyProto.getVersion() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    val prefixType = keyData.outputPrefixType
                    // The variant is chosen from the prefix type's ordinal. Ordinals 2 and 4 both
                    // give CRUNCHY, and any other ordinal, for example 0, throws with the prefix's
                    // number.
                    val variant = when (prefixType.ordinal) {
                        1 -> XChaChaVariant.TINK
                        2 -> XChaChaVariant.CRUNCHY
                        3 -> XChaChaVariant.NO_PREFIX
                        4 -> XChaChaVariant.CRUNCHY
                        else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.getNumber())
                    }
                    return XChaChaKey.create(
                        variant,
                        DataCodec.secretCopy(keyProto.getKeyValue().v(), keyAccess),
                        keyData.idRequirement
                    )
                } catch (e: com.google.crypto.tink.shaded.protobuf.g0_2) {
                    throw GeneralSecurityException("Parsing XChaCha20Poly1305Key failed")
                }
            }
            7 -> {
                val keyData = serialized as ProtoKeyData
                if (keyData.typeUrl != "type.googleapis.com/google.crypto.tink.AesSivKey") {
                    throw IllegalArgumentException("Wrong type URL in call to AesSivParameters.parseParameters")
                }
                try {
                    val keyProto = SivKeyProto.parse(
                        keyData.value,
                        com.google.crypto.tink.shaded.protobuf.r_2.a()
                    )
                    if (keyProto.getVersion() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    val size = keyProto.getKeyValue().size()
                    // Only 32, 48 and 64 bytes are accepted. A 16-byte key, for example, throws
                    // InvalidAlgorithmParameterException naming size 16.
                    if (size != 32 && size != 48 && size != 64) {
                        throw InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 32-byte, 48-byte and 64-byte AES-SIV keys are supported",
                            Integer.valueOf(size)))
                    }
                    val keySize: Int? = size
                    val prefixType = keyData.outputPrefixType
                    val variants = SivSerialization.VARIANTS_BY_PREFIX as Map<Any?, Any?>
                    // The prefix type must be a key in the shared variant table. An unknown prefix
                    // throws before the lookup.
                    if (!variants.containsKey(prefixType)) {
                        throw GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.getNumber())
                    }
                    val variant = variants.get(prefixType) as SivVariant?
                    if (keySize == null) {
                        throw GeneralSecurityException("Key size is not set")
                    }
                    if (variant == null) {
                        throw GeneralSecurityException("Variant is not set")
                    }
                    val parameters = SivParameters(keySize, variant)
                    // The builder takes the parameters, the secret key bytes and the id
                    // requirement, then builds the AES-SIV key from them.
                    val keyBuilder = KeyBuilder(null as AesSivTag?)
                    keyBuilder.first = parameters
                    keyBuilder.second = DataCodec.secretCopy(keyProto.getKeyValue().v(), keyAccess)
                    keyBuilder.third = keyData.idRequirement
                    return keyBuilder.buildAesSivKey()
                } catch (e: com.google.crypto.tink.shaded.protobuf.g0_2) {
                    throw GeneralSecurityException("Parsing AesSivKey failed")
                }
            }
            12 -> {
                val keyData = serialized as ProtoKeyData
                if (keyData.typeUrl != "type.googleapis.com/google.crypto.tink.AesCmacKey") {
                    throw IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters")
                }
                try {
                    val keyProto = CmacKeyProto.parse(
                        keyData.value,
                        com.google.crypto.tink.shaded.protobuf.r_2.a()
                    )
                    if (keyProto.getVersion() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    // Key size and tag size come from the proto, and the variant comes from the
                    // prefix type. The parameters are built first, and the key builder then takes
                    // those parameters with the key bytes and id requirement.
                    val parametersBuilder = KeyBuilder(null as AesCmacParamsTag?)
                    parametersBuilder.setKeySize(keyProto.getKeyValue().size())
                    parametersBuilder.setTagSize(keyProto.getParams().getTagSize())
                    parametersBuilder.third = CmacSerialization.toVariant(keyData.outputPrefixType)
                    val parameters: CmacParameters = parametersBuilder.buildAesCmacParameters()
                    val keyBuilder = KeyBuilder(null as AesCmacKeyTag?)
                    keyBuilder.first = parameters
                    keyBuilder.second = DataCodec.secretCopy(keyProto.getKeyValue().v(), keyAccess)
                    keyBuilder.third = keyData.idRequirement
                    return keyBuilder.buildAesCmacKey()
                } catch (e: com.google.crypto.tink.shaded.protobuf.g0_2) {
                    throw GeneralSecurityException("Parsing AesCmacKey failed")
                } catch (e: IllegalArgumentException) {
                    throw GeneralSecurityException("Parsing AesCmacKey failed")
                }
            }
            else -> {
                val keyData = serialized as ProtoKeyData
                if (keyData.typeUrl != "type.googleapis.com/google.crypto.tink.HmacKey") {
                    throw IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey")
                }
                try {
                    val keyProto = HmacKeyProto.parse(
                        keyData.value,
                        com.google.crypto.tink.shaded.protobuf.r_2.a()
                    )
                    if (keyProto.getVersion() != 0) {
                        throw GeneralSecurityException("Only version 0 keys are accepted")
                    }
                    // The default branch builds HMAC parameters from key size, tag size, hash type
                    // and prefix variant in one MultiBuilder before building the key.
                    val parametersBuilder = MultiBuilder(10)
                    parametersBuilder.first = keyProto.getKeyValue().size()
                    parametersBuilder.second = keyProto.getParams().getTagSize()
                    parametersBuilder.third = HmacSerialization.toHashType(keyProto.getParams().getHash())
                    parametersBuilder.fourth = HmacSerialization.toVariant(keyData.outputPrefixType)
                    val parameters: HmacParameters = parametersBuilder.build()
                    val keyBuilder = KeyBuilder(null as HmacKeyTag?)
                    keyBuilder.first = parameters
                    keyBuilder.second = DataCodec.secretCopy(keyProto.getKeyValue().v(), keyAccess)
                    keyBuilder.third = keyData.idRequirement
                    return keyBuilder.buildHmacKey()
                } catch (e: com.google.crypto.tink.shaded.protobuf.g0_2) {
                    throw GeneralSecurityException("Parsing HmacKey failed")
                } catch (e: IllegalArgumentException) {
                    throw GeneralSecurityException("Parsing HmacKey failed")
                }
            }
        }
    }

    override fun release() {

    }

    /**
     * Only logs under the Crashlytics tag. The failure is not rethrown, so the caller carries on.
     */
    override fun onFailure(e: Exception) {
        Log.e("FirebaseCrashlytics", "Error fetching settings.", e)
    }


    companion object Companion{
        @JvmStatic
        fun createExtractorHolder(extractorInputFlags: Int, mediaFormat: FormatInfo, trackNeedsEosFix: Boolean, encryptionKeyIds: ArrayList<*>?, subtitleDrmInitData: SampleOutput?): ChunkExtractorHolder? {
            val mimeType: String? = mediaFormat.containerMimeType
            if (MimeTypeHelper.isText(mimeType)) {
                return null
            }

            // WebM and Matroska containers get the Matroska extractor; anything else is read as fragmented MP4.
            val containerExtractor: ContainerExtractor = if (mimeType != null && (mimeType.startsWith("video/webm") || mimeType.startsWith("audio/webm") || mimeType.startsWith("application/webm") || mimeType.startsWith("video/x-matroska") || mimeType.startsWith("audio/x-matroska") || mimeType.startsWith("application/x-matroska"))) MatroskaContainerExtractor(1) else Mp4FragmentExtractor(if (trackNeedsEosFix) 4 else 0, null, null, encryptionKeyIds, subtitleDrmInitData)
            // The holder keeps the chosen extractor together with the input flags and format it
            // was chosen for.
            return ChunkExtractorHolder(containerExtractor, extractorInputFlags, mediaFormat)

        }
    }
}

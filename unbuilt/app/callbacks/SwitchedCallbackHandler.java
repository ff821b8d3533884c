/*
 * Bundles many small callbacks into one object whose integer kind, fixed at construction, picks
 * the branch each interface method runs. apply handles database and cursor work: it queries
 * transport contexts, reads single values or row checks, joins blob columns and turns timeouts
 * into exceptions. fromBundle rebuilds media value objects from Bundle keys, and some branches
 * decode nested bundles through other decoder instances, including new handlers of this class.
 * consume forwards to a BundleWriter, and startSampling starts a monitor once and schedules a
 * repeating sampling task. The kind is the only state an instance holds, so calling a method with
 * a kind it does not list runs that method's default branch.
 */
package app.callbacks;

import app.subtitle.FailureListener;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import app.metadata.Metadata;

import app.service.bridge.RequestToken;

import b9.ResultConsumer;
import b9.DatabaseHelper;

import c9.TimeoutException;

import com.google.android.gms.internal.play_billing.i3_2;
import com.google.common.collect.d2_2;
import com.google.common.collect.i2_2;
import com.google.common.collect.y0_2;

import d8.Monitor;
import d8.SamplingTask;

import e9.PriorityMapper;

import f8.CrashReporter;

import f9.FormatBuilder;
import f9.BundleDecoder;
import f9.FormatInfo;
import f9.Bundleable;
import f9.RatingInfo;
import f9.VolumeInfo;
import f9.ImageInfo;
import f9.UnknownInfo;
import f9.ConfigHolder;
import f9.AudioInfo;
import f9.DrmInfo;
import f9.PlaybackDefaults;
import f9.PositionInfo;
import f9.MediaInfo;
import f9.BundleWriter;
import f9.SubtitleInfo;
import f9.ThumbnailInfo;
import f9.MediaItemInfo;
import f9.MetadataBuilder;
import f9.MediaMetadata;
import f9.BundleKeys;

import h7.FeatureFlags;
import h7.ConfigLoader;

import hb.BundleDecodable;

import ib.ColorInfo;

import ja.VideoSize;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import ka.ListUtil;

import l9.ParcelableBlob;

import u1.DrmSessionInfo;
import u1.PlaybackBuilder;
import u1.SubtitleBuilder;
import u1.ThumbnailBuilder;

import v8.TransportContext;

import app.session.TaggedHolder;
import app.session.UriSource;

/**
 * Each method switches on the same kind field: apply lists kinds 3 to 10, consume lists 14, and
 * fromBundle lists 16 to 28. Every other value goes to the default branch of whichever method is
 * called.
 */
public final class SwitchedCallbackHandler
        implements FailureListener,
        ResultCallback,
        ResultConsumer,
        BundleDecoder,
        BundleDecodable {

    /**
     * Read on every call and never changed after construction, so one instance always takes the
     * same branch of a given method.
     */
    public final int kind;

    public SwitchedCallbackHandler(final int kind) {
        this.kind = kind;
    }

    /**
     * Every failure passed here is dropped, whatever the kind.
     */
    @Override
    public final void onFailure(Exception exc) {
    }

    /**
     * The argument is cast to what the kind expects (a database, a cursor or a throwable), so an
     * argument of the wrong type fails with ClassCastException before any work is done.
     */
    @Override
    public final Object apply(Object arg) {
        switch (kind) {
            case 3: {
                // Transport contexts that still have stored events
                Cursor cursor = ((SQLiteDatabase)arg).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                // A second handler of kind 7 turns the query's rows into objects, so that branch
                // decides what the returned list holds.
                return (List) DatabaseHelper.readCursor(cursor, new SwitchedCallbackHandler(7));
            }

            case 4: {
                Throwable err = (Throwable)arg;
                // This kind never returns; the timeout is thrown with the original throwable kept
                // as its cause.
                throw new TimeoutException("Timed out while trying to open db.", err);
            }

            case 5: {
                Cursor cursor = (Cursor)arg;
                // Only the first column of the first row is read; an empty cursor yields 0, so a
                // stored zero and no row look the same to the caller.
                return (cursor.moveToNext() ? cursor.getLong(0) : 0L);
            }

            case 6: {
                Throwable err = (Throwable)arg;
                // Same shape as kind 4: it always throws and keeps the cause, here for lock
                // acquisition.
                throw new TimeoutException("Timed out while trying to acquire the lock.", err);
            }

            case 7: {
                Cursor cursor = (Cursor)arg;
                List<Object> contexts = new ArrayList<>();
                while (cursor.moveToNext()) {
                    // A fresh builder per row keeps one row's values from leaking into the next;
                    // column 0, the id, is selected but never read.
                    TaggedHolder builder = TransportContext.create();
                    builder.setBackendName(cursor.getString(1));
                    // The stored integer priority is mapped back to its priority value before the
                    // request is built.
                    builder.setPriority(PriorityMapper.fromValue(cursor.getInt(2)));
                    String encodedExtras = cursor.getString(3);
                    // Extras are kept as Base64 text; flag 0 is the library's default decoding,
                    // and a NULL column leaves extras null rather than an empty array.
                    builder.extras = encodedExtras == null ? null : Base64.decode(encodedExtras, 0);
                    contexts.add(builder.buildRequest());
                }
                return contexts;
            }

            case 8: {
                Cursor row = (Cursor)arg;
                // Unlike kind 5, an empty cursor yields null here, which lets the caller tell a
                // missing row from a stored zero.
                return row.moveToNext() ? Long.valueOf(row.getLong(0)) : null;
            }

            case 9: {
                Cursor result = (Cursor)arg;
                // Uses the row count only, so the cursor position is not moved.
                return result.getCount() > 0;
            }

            case 10: {
                Cursor result = (Cursor)arg;
                // Advances the cursor, so when a row exists the caller finds the cursor already on
                // it.
                return result.moveToNext();
            }

            default: {
                // Concatenates the blob column of all rows into one array
                Cursor cursor = (Cursor)arg;
                List<byte[]> blobs = new ArrayList<>();
                // The total is summed first so the result can be allocated once; for blobs of
                // lengths 3, 0 and 5 the result has 8 bytes.
                int totalSize = 0;
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    blobs.add(blob);
                    totalSize += blob.length;
                }
                byte[] result = new byte[totalSize];
                int offset = 0;
                // Blobs are copied in row order; in the example above the empty blob adds nothing
                // and the third blob starts at offset 3.
                for (int i = 0; i < blobs.size(); i++) {
                    byte[] blob = blobs.get(i);
                    System.arraycopy(blob, 0, result, offset, blob.length);
                    offset += blob.length;
                }
                return result;
            }
        }
    }

    /**
     * The writer gets either one config holder (kind 14) or a plain event (any other kind).
     */
    @Override
    public final void consume(Object arg) {
        switch (kind) {
            case 14: {
                BundleWriter writer = (BundleWriter)arg;
                // The holder is built from fixed constants, so every kind-14 call hands the writer
                // an equal value.
                ConfigHolder holder = new ConfigHolder(2, new RequestToken(1, 1), 1003);
                writer.onConfigHolder(holder);
                return;
            }
            default:
                ((BundleWriter)arg).onEvent();
                return;
        }
    }

    /**
     * Each branch reads its keys from the input and rebuilds one value type; missing keys fall
     * back to per-field defaults, shared default instances or null, as each branch shows.
     */
    @Override
    public final Bundleable fromBundle(Bundle input) {
        switch (this.kind) {
            case 16: {
                Bundle bundle = input;
                // Each scalar field falls back to the matching field of this default instance when
                // its key is absent.
                FormatInfo defaultValue = FormatInfo.o0;
                FormatBuilder builder = new FormatBuilder();
                // The class loader is set before any parcelable is read, so the Metadata and
                // ParcelableBlob entries below can be resolved.
                if (bundle != null) {
                    ClassLoader classLoader = ListUtil.class.getClassLoader();
                    bundle.setClassLoader(classLoader);
                }

                // A missing or null string takes the default's value instead of null.
                String text = bundle.getString(FormatInfo.p0);
                builder.a = (text == null ? defaultValue.G : text);
                text = bundle.getString(FormatInfo.q0);
                builder.b = (text == null ? defaultValue.H : text);
                text = bundle.getString(FormatInfo.r0);
                builder.c = (text == null ? defaultValue.I : text);
                // getInt returns the supplied default only when the key is absent, so a stored 0
                // is kept as 0.
                builder.d = (bundle.getInt(FormatInfo.s0, defaultValue.J));
                builder.e = (bundle.getInt(FormatInfo.t0, defaultValue.K));
                builder.f = (bundle.getInt(FormatInfo.u0, defaultValue.L));
                builder.g = (bundle.getInt(FormatInfo.v0, defaultValue.M));
                text = bundle.getString(FormatInfo.w0);
                builder.h = (text == null ? defaultValue.O : text);
                Metadata metadata = bundle.getParcelable(FormatInfo.x0);
                builder.i = (metadata == null ? defaultValue.P : metadata);
                text = bundle.getString(FormatInfo.y0);
                builder.j = (text == null ? defaultValue.Q : text);
                text = bundle.getString(FormatInfo.z0);
                builder.k = (text == null ? defaultValue.R : text);
                builder.l = (bundle.getInt(FormatInfo.A0, defaultValue.S));
                List<byte[]> chunks = new ArrayList<>();
                int index = 0;

                // Byte arrays are stored under numbered keys until the first missing one
                while (true) {
                    // The index is written in base 36, so index 11 gives the suffix "_b"; if only
                    // suffixes 0, 1 and 3 exist, the loop stops at 2 and reads two arrays.
                    String key = FormatInfo.B0 + "_" + Integer.toString(index, 36);
                    byte[] bytes = bundle.getByteArray(key);
                    if (bytes == null) {
                        break;
                    }
                    chunks.add(bytes);
                    index++;
                }

                // The list is empty when the first numbered key is missing.
                builder.m = (chunks);
                ParcelableBlob blob = bundle.getParcelable(FormatInfo.C0);
                // No default is applied here, so a missing entry leaves this field null.
                builder.n = (blob);
                long duration = bundle.getLong(FormatInfo.D0, defaultValue.V);
                builder.o = (duration);
                int width = bundle.getInt(FormatInfo.E0, defaultValue.W);
                builder.p = (width);
                int height = bundle.getInt(FormatInfo.F0, defaultValue.X);
                builder.q = (height);
                float frameRate = bundle.getFloat(FormatInfo.G0, defaultValue.Y);
                builder.r = (frameRate);
                int rotation = bundle.getInt(FormatInfo.H0, defaultValue.Z);
                builder.s = (rotation);
                float aspectRatio = bundle.getFloat(FormatInfo.I0, defaultValue.a0);
                builder.t = (aspectRatio);
                // Also read without a default; a missing key gives null.
                byte[] blobData = bundle.getByteArray(FormatInfo.J0);
                builder.u = (blobData);
                int sampleRate = bundle.getInt(FormatInfo.K0, defaultValue.c0);
                builder.v = (sampleRate);
                Bundle colorInfoBundle = bundle.getBundle(FormatInfo.L0);
                // Colour data is decoded only when its nested bundle exists; otherwise builder.w
                // keeps whatever value the builder starts with.
                if (colorInfoBundle != null) {
                    ColorInfo colorInfo = (ColorInfo) ColorInfo.Q.fromBundle(colorInfoBundle);
                    builder.w = (colorInfo);
                }

                int channelCount = bundle.getInt(FormatInfo.M0, defaultValue.e0);
                builder.x = (channelCount);
                int sampleRateAudio = bundle.getInt(FormatInfo.N0, defaultValue.f0);
                builder.y = (sampleRateAudio);
                int bitrate = bundle.getInt(FormatInfo.O0, defaultValue.g0);
                builder.z = (bitrate);
                int roleFlags = bundle.getInt(FormatInfo.P0, defaultValue.h0);
                builder.A = (roleFlags);
                int container = bundle.getInt(FormatInfo.Q0, defaultValue.i0);
                builder.B = (container);
                int subsampleOffset = bundle.getInt(FormatInfo.R0, defaultValue.j0);
                builder.C = (subsampleOffset);
                int codecParts = bundle.getInt(FormatInfo.T0, defaultValue.k0);
                builder.D = (codecParts);
                int pixelSize = bundle.getInt(FormatInfo.U0, defaultValue.l0);
                builder.E = (pixelSize);
                int multiplier = bundle.getInt(FormatInfo.S0, defaultValue.m0);
                builder.F = (multiplier);
                // All fields are read before the object is built, so the result reflects the whole
                // bundle in one step.
                return new FormatInfo(builder);
            }

            case 17: {
                Bundle bundle = input;
                // A type tag is read with -1 when it is absent; the result of comparing it with 0
                // goes to i3_2.e before any rating field is read.
                boolean enabled = bundle.getInt(BundleKeys.G, -1) == 0;
                i3_2.e(enabled);
                // The flag under L is consulted only when the K flag is true; otherwise the
                // no-argument constructor is used.
                if (bundle.getBoolean(RatingInfo.K, false)) {
                    boolean flag = bundle.getBoolean(RatingInfo.L, false);
                    return new RatingInfo(flag);
                }
                return new RatingInfo();
            }

            case 18: {
                Bundle bundle = input;
                String id = bundle.getString(MediaItemInfo.N, "");
                // getString with a default returns that default when the key is missing or holds
                // null, so this check on the id does not throw.
                id.getClass();
                Bundle posBundle = bundle.getBundle(MediaItemInfo.O);
                // Absent nested bundles are replaced by shared default instances rather than null;
                // content is the one part left null when missing.
                PositionInfo position = (posBundle == null ? PositionInfo.L : (PositionInfo) PositionInfo.R.fromBundle(posBundle));
                Bundle metaBundle = bundle.getBundle(MediaItemInfo.P);
                MediaMetadata metadata = (metaBundle == null ? MediaMetadata.o0 : (MediaMetadata) MediaMetadata.W0.fromBundle(metaBundle));
                Bundle audioBundle = bundle.getBundle(MediaItemInfo.Q);
                // The audio part is decoded through the PlaybackDefaults.R decoder and cast to
                // AudioInfo.
                AudioInfo audio = (audioBundle == null ? AudioInfo.S : (AudioInfo) PlaybackDefaults.R.fromBundle(audioBundle));
                Bundle textBundle = bundle.getBundle(MediaItemInfo.R);
                SubtitleInfo subtitles = (textBundle == null ? SubtitleInfo.I : (SubtitleInfo) SubtitleInfo.M.fromBundle(textBundle));
                Bundle contentBundle = bundle.getBundle(MediaItemInfo.S);
                MediaInfo content = null;
                if (contentBundle != null) {
                    // The content part is decoded by the handler instance held in MediaInfo.V.
                    SwitchedCallbackHandler contentDecoder = MediaInfo.V;
                    content = (MediaInfo) contentDecoder.fromBundle(contentBundle);
                }
                return new MediaItemInfo(id, audio, content, position, metadata, subtitles);
            }

            case 19: {
                Bundle bundle = input;
                Uri uri = bundle.getParcelable(ImageInfo.I);
                // Calling getClass on a null reference throws NullPointerException, so a bundle
                // without this URI is rejected.
                uri.getClass();
                UriSource source = new UriSource(uri);
                return new ImageInfo(source);
            }

            case 20: {
                PlaybackBuilder builder = new PlaybackBuilder();
                // Each field falls back to the matching field of this default instance when its
                // key is absent.
                PlaybackDefaults defaults = PlaybackDefaults.L;

                long initialStartPosition = input.getLong(PlaybackDefaults.M, defaults.G);
                // The start position must be non-negative; a stored -5 makes this false, and that
                // result goes to i3_2.e.
                boolean isValid = initialStartPosition >= 0L;
                i3_2.e(isValid);
                builder.a = (initialStartPosition);

                long resetPosition = input.getLong(PlaybackDefaults.N, defaults.H);

                // Long.MIN_VALUE is accepted alongside non-negative values, so a stored -1 gives
                // false while Long.MIN_VALUE gives true.
                isValid =
                    (resetPosition == Long.MIN_VALUE || resetPosition >= 0L);
                i3_2.e(isValid);
                builder.b = (resetPosition);

                boolean repeatMode = input.getBoolean(PlaybackDefaults.O, defaults.I);
                builder.c = (repeatMode);

                boolean shuffleMode = input.getBoolean(PlaybackDefaults.P, defaults.J);
                builder.d = (shuffleMode);

                boolean playWhenReady = input.getBoolean(PlaybackDefaults.Q, defaults.K);
                builder.e = (playWhenReady);

                // The five fields read from keys held on PlaybackDefaults are packed into an
                // AudioInfo.
                return new AudioInfo(builder);
            }

            case 21: {
                Bundle bundle = input;
                String uuidString = bundle.getString(DrmInfo.O);
                // The UUID text is required; UUID.fromString throws IllegalArgumentException when
                // the text is not in UUID form.
                uuidString.getClass();
                UUID uuid = UUID.fromString(uuidString);
                Uri uri = bundle.getParcelable(DrmInfo.P);
                Bundle defaultBundle = Bundle.EMPTY;
                Bundle licBundle = bundle.getBundle(DrmInfo.Q);
                // Bundle.EMPTY serves as a marker, and the comparison below is by identity, so
                // only a missing header bundle counts as absent.
                Bundle hasLicBundle = (licBundle == null ? defaultBundle : licBundle);
                y0_2 headers;
                if (hasLicBundle == defaultBundle) {
                    // A missing header bundle gives the shared i2_2.M value instead of building a
                    // map.
                    headers = i2_2.M;
                } else {
                    // Keeps only the entries that hold string values
                    HashMap<String, String> map = new HashMap<>();
                    if (hasLicBundle != defaultBundle) {
                        for (String key : hasLicBundle.keySet()) {
                            String value = hasLicBundle.getString(key);
                            if (value != null) {
                                map.put(key, value);
                            }
                        }
                    }
                    headers = y0_2.b(map);
                }
                // Each flag is false when its key is absent.
                boolean multiSession = bundle.getBoolean(DrmInfo.R, false);
                boolean forceExtension = bundle.getBoolean(DrmInfo.S, false);
                boolean forceSwCrypto = bundle.getBoolean(DrmInfo.T, false);

                ArrayList<Integer> emptyList = new ArrayList<>();

                ArrayList<Integer> codecsList = bundle.getIntegerArrayList(DrmInfo.U);

                com.google.common.collect.s0_2 codecs =
                    com.google.common.collect.s0_2.z(codecsList != null ? codecsList : emptyList);

                byte[] keySetId = bundle.getByteArray(DrmInfo.V);

                DrmSessionInfo builder = new DrmSessionInfo(uuid);
                builder.b = (uri);
                builder.c = (y0_2.b(headers));
                builder.d = (multiSession);
                builder.f = (forceSwCrypto);
                builder.e = (forceExtension);
                builder.g = com.google.common.collect.s0_2.z(codecs);
                // The array is copied, so the result does not share the array held by the bundle.
                builder.h = (keySetId != null
                        ? Arrays.copyOf(keySetId, keySetId.length)
                        : null);

                return new DrmInfo(builder);
            }

            case 22: {
                Bundle bundle = input;
                // Each long defaults to -9223372036854775807, one above Long.MIN_VALUE, and each
                // float to -Float.MAX_VALUE when its key is absent.
                long position = bundle.getLong(PositionInfo.M, -9223372036854775807L);
                long duration = bundle.getLong(PositionInfo.N, -9223372036854775807L);
                long bufferDuration = bundle.getLong(PositionInfo.O, -9223372036854775807L);
                float multiplier =
                    bundle.getFloat(PositionInfo.P, -3.4028235E38F);
                float bitrate =
                    bundle.getFloat(PositionInfo.Q, -3.4028235E38F);
                return new PositionInfo(
                        position, duration, bufferDuration, multiplier, bitrate
                );
            }

            case 23: {
                Bundle bundle = input;
                DrmInfo drm;
                Bundle drmBundle = bundle.getBundle(MediaInfo.Q);
                // DRM settings and the image configuration are optional and stay null when their
                // bundles are missing.
                drm = (drmBundle == null ? null : (DrmInfo) DrmInfo.W.fromBundle(drmBundle));
                Bundle adTagBundle = bundle.getBundle(MediaInfo.R);
                ImageInfo adsConfiguration;
                if (adTagBundle != null) {
                    adsConfiguration = (ImageInfo) ImageInfo.J.fromBundle(adTagBundle);
                } else {
                    adsConfiguration = null;
                }
                ArrayList subtitleBundles = bundle.getParcelableArrayList(MediaInfo.S);
                d2_2 immutableSubtitleList;
                if (subtitleBundles == null) {
                    // A missing list uses the shared d2_2.K value instead of null.
                    immutableSubtitleList = d2_2.K;
                } else {
                    SwitchedCallbackHandler converter =
                            new SwitchedCallbackHandler(24);
                    immutableSubtitleList = ListUtil.fromBundleList(converter, subtitleBundles);
                }

                ArrayList thumbnailBundles = bundle.getParcelableArrayList(MediaInfo.U);
                d2_2 immutableThumbnailList;
                if (thumbnailBundles == null) {
                    immutableThumbnailList = d2_2.K;
                } else {
                    immutableThumbnailList =
                            ListUtil.fromBundleList(ThumbnailInfo.U, thumbnailBundles);
                }

                // requireNonNull throws NullPointerException when the URI is missing; this happens
                // only after the optional parts have been decoded.
                Uri mediaUri = Objects.requireNonNull((Uri) bundle.getParcelable(MediaInfo.O));
                String contentType = bundle.getString(MediaInfo.P);
                String tag = bundle.getString(MediaInfo.T);
                return new MediaInfo(
                        mediaUri,
                        contentType,
                        drm,
                        adsConfiguration,
                        immutableSubtitleList,
                        tag,
                        immutableThumbnailList
                );
            }

            case 24: {
                Bundle bundle = input;
                // Every dimension defaults to 0 when its key is absent.
                int width = bundle.getInt(VideoSize.J, 0);
                int height = bundle.getInt(VideoSize.K, 0);
                int unappliedRotationDegrees = bundle.getInt(VideoSize.L, 0);
                return new VideoSize(width, height, unappliedRotationDegrees);
            }

            case 25: {
                Bundle bundle = input;
                SubtitleBuilder builder = new SubtitleBuilder();

                Uri uri = bundle.getParcelable(SubtitleInfo.J);
                // The URI, language tag and properties bundle are copied as read, so any of them
                // may be null.
                builder.a = uri;

                String langTag = bundle.getString(SubtitleInfo.K);
                builder.b = langTag;

                Bundle propsBundle = bundle.getBundle(SubtitleInfo.L);
                builder.c = propsBundle;

                return new SubtitleInfo(builder);
            }

            case 26: {
                Bundle bundle = input;
                Uri uri = bundle.getParcelable(ThumbnailInfo.N);
                // The URI is required, with the same null check as kind 19; the other string
                // fields may stay null.
                uri.getClass();
                String title = bundle.getString(ThumbnailInfo.O);
                String mimeType = bundle.getString(ThumbnailInfo.P);
                int width = bundle.getInt(ThumbnailInfo.Q, 0);
                int height = bundle.getInt(ThumbnailInfo.R, 0);
                String description = bundle.getString(ThumbnailInfo.S);
                String managerName = bundle.getString(ThumbnailInfo.T);
                // Width and height default to 0 while the strings are passed on as read.
                ThumbnailBuilder builder = new ThumbnailBuilder(uri);
                builder.b = (title);
                builder.c = (mimeType);
                builder.d = (width);
                builder.e = (height);
                builder.f = (description);
                builder.g = (managerName);
                return new ThumbnailInfo(builder);
            }

            case 27: {
                Bundle bundle = input;
                MetadataBuilder builder = new MetadataBuilder();
                // Text fields are copied as read and stay null when absent.
                builder.a = bundle.getCharSequence(MediaMetadata.p0);
                builder.b = bundle.getCharSequence(MediaMetadata.q0);
                builder.c = bundle.getCharSequence(MediaMetadata.r0);
                builder.d = bundle.getCharSequence(MediaMetadata.s0);
                builder.e = bundle.getCharSequence(MediaMetadata.t0);
                builder.f = bundle.getCharSequence(MediaMetadata.u0);
                builder.g = bundle.getCharSequence(MediaMetadata.v0);

                byte[] artworkData = bundle.getByteArray(MediaMetadata.y0);
                // containsKey separates an absent artwork type from a stored 0, which getInt alone
                // would return in both cases.
                Integer artworkType = bundle.containsKey(MediaMetadata.R0) ? Integer.valueOf(bundle.getInt(MediaMetadata.R0)) : null;
                // The artwork bytes are cloned, so the builder holds its own array.
                byte[] artworkCopy = artworkData != null ? artworkData.clone() : null;
                builder.j = artworkCopy;
                builder.k = artworkType;

                Uri artworkUri = bundle.getParcelable(MediaMetadata.z0);
                builder.l = artworkUri;

                builder.x = bundle.getCharSequence(MediaMetadata.K0);
                builder.y = bundle.getCharSequence(MediaMetadata.L0);
                builder.z = bundle.getCharSequence(MediaMetadata.M0);
                builder.C = bundle.getCharSequence(MediaMetadata.P0);
                builder.D = bundle.getCharSequence(MediaMetadata.Q0);
                builder.E = bundle.getCharSequence(MediaMetadata.S0);

                Bundle extras = bundle.getBundle(MediaMetadata.V0);
                builder.G = extras;

                // A rating is decoded through BundleKeys.H only when the key exists and holds a
                // non-null bundle.
                if (bundle.containsKey(MediaMetadata.w0)) {
                    Bundle ratingBundle = bundle.getBundle(MediaMetadata.w0);
                    if (ratingBundle != null) {
                        builder.h = (BundleKeys) BundleKeys.H.fromBundle(ratingBundle);
                    }
                }

                if (bundle.containsKey(MediaMetadata.x0)) {
                    Bundle userRatingBundle = bundle.getBundle(MediaMetadata.x0);
                    if (userRatingBundle != null) {
                        builder.i = (BundleKeys) BundleKeys.H.fromBundle(userRatingBundle);
                    }
                }

                // Each integer or boolean below is copied only when its key exists, so absent keys
                // leave the builder's own values instead of 0 or false.
                if (bundle.containsKey(MediaMetadata.A0)) {
                    builder.m = bundle.getInt(MediaMetadata.A0);
                }
                if (bundle.containsKey(MediaMetadata.B0)) {
                    builder.n = bundle.getInt(MediaMetadata.B0);
                }
                if (bundle.containsKey(MediaMetadata.C0)) {
                    builder.o = bundle.getInt(MediaMetadata.C0);
                }
                if (bundle.containsKey(MediaMetadata.U0)) {
                    builder.p = bundle.getBoolean(MediaMetadata.U0);
                }
                if (bundle.containsKey(MediaMetadata.D0)) {
                    builder.q = bundle.getBoolean(MediaMetadata.D0);
                }
                if (bundle.containsKey(MediaMetadata.E0)) {
                    builder.r = bundle.getInt(MediaMetadata.E0);
                }
                if (bundle.containsKey(MediaMetadata.F0)) {
                    builder.s = bundle.getInt(MediaMetadata.F0);
                }
                if (bundle.containsKey(MediaMetadata.G0)) {
                    builder.t = bundle.getInt(MediaMetadata.G0);
                }
                if (bundle.containsKey(MediaMetadata.H0)) {
                    builder.u = bundle.getInt(MediaMetadata.H0);
                }
                if (bundle.containsKey(MediaMetadata.I0)) {
                    builder.v = bundle.getInt(MediaMetadata.I0);
                }
                if (bundle.containsKey(MediaMetadata.J0)) {
                    builder.w = bundle.getInt(MediaMetadata.J0);
                }
                if (bundle.containsKey(MediaMetadata.N0)) {
                    builder.A = bundle.getInt(MediaMetadata.N0);
                }
                if (bundle.containsKey(MediaMetadata.O0)) {
                    builder.B = bundle.getInt(MediaMetadata.O0);
                }
                if (bundle.containsKey(MediaMetadata.T0)) {
                    builder.F = bundle.getInt(MediaMetadata.T0);
                }

                return new MediaMetadata(builder);
            }

            case 28: {
                Bundle bundle = input;
                // Same tag key as kind 17, but here the expected value is 1.
                boolean hasVolume = bundle.getInt(BundleKeys.G, -1) == 1;
                i3_2.e(hasVolume);

                float volumeLevel = bundle.getFloat(VolumeInfo.J, -1.0f);
                // -1.0f is the default, so a missing key and a stored -1.0f both give the
                // no-argument VolumeInfo; a stored 0.5f gives VolumeInfo(0.5f).
                if (volumeLevel == -1.0f) {
                    return new VolumeInfo();
                } else {
                    return new VolumeInfo(volumeLevel);
                }
            }

            default: {
                // Any kind not listed wraps the raw bundle unchanged.
                return new UnknownInfo(input);
            }
        }
    }

    /**
     * Passing false does nothing; only true can start the monitor and schedule the task.
     */
    @Override
    public final void startSampling(boolean enableSampling) {
        if (enableSampling) {
            // Locking on the Monitor class keeps concurrent calls from running the start-up steps
            // at the same time.
            synchronized (Monitor.class) {
                if (CrashReporter.isDisabled(Monitor.class)) return;
                try {
                    // The first caller sees false and goes on; the flag stays true even when a
                    // later step throws, so a failed start is not retried by a second call.
                    boolean alreadyEnabled = Monitor.enabled.getAndSet(true);
                    if (alreadyEnabled) return;
                    ConfigLoader configLoader = ConfigLoader.a;
                    boolean enabled = FeatureFlags.isEnabled();
                    // The monitor itself starts only when the feature flag is on, but scheduling
                    // below happens either way.
                    if (enabled) { Monitor.start(); }
                    int i = SamplingTask.a;
                    // The sampling task has its own disabled check, separate from the monitor's.
                    if (CrashReporter.isDisabled(SamplingTask.class)) return;
                    try {
                        // The task runs at once and then 500 ms after each run ends, because the
                        // delay counts from the end of each run, not from its start.
                        SamplingTask.executor.scheduleWithFixedDelay(
                            SamplingTask.task, 0L, 500L, TimeUnit.MILLISECONDS);
                    } catch (Throwable e) {
                        // Scheduling errors are reported under the sampling task's class; failures
                        // in the earlier steps reach the outer handler under Monitor.
                        CrashReporter.handleThrowable(SamplingTask.class, e);
                    }
                } catch (Throwable t) {
                    CrashReporter.handleThrowable(Monitor.class, t);
                }
            }
        }
    }

}

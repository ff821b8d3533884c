/*
 * Holds an ordered array of metadata entries with one presentation time as an immutable Parcelable
 * value. It can be built from varargs, a list or a parcel, and appendEntries returns a new object
 * instead of changing this one. The parcel format is the entry count, each entry, then the time;
 * the Parcel constructor reads in that same order, so it and writeToParcel must change together.
 * Equality and hashing cover both the entries, in order, and the time.
 */
package app.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import j8.IndexedCreator;

import java.util.Arrays;
import java.util.List;

public final class Metadata implements Parcelable {

    public final long presentationTimeUs;
    public final MetadataEntry[] entries;

    public Metadata(long presentationTimeUs, MetadataEntry... entries) {
        this.presentationTimeUs = presentationTimeUs;
        // The array is kept as passed and is not copied here.
        this.entries = entries;
    }

    // -9223372036854775807L marks an unset presentation time.
    public Metadata(MetadataEntry... entries) {
        this(-9223372036854775807L, entries);
    }

    public Metadata(List entries) {
        // The list is copied into a new array and gets the unset time.
        this((MetadataEntry[]) entries.toArray(new MetadataEntry[0]));
    }

    public Metadata(Parcel in) {
        entries = new MetadataEntry[in.readInt()];
        for (int i = 0; i < entries.length; i++) {
            entries[i] = in.readParcelable(MetadataEntry.class.getClassLoader());
        }
        presentationTimeUs = in.readLong();
    }

    public Metadata appendEntries(MetadataEntry... appended) {
        // An empty append returns this same object.
        if (appended.length == 0) {
            return this;
        }
        MetadataEntry[] oldEntries = this.entries;
        // Example: 2 existing entries plus 1 appended gives a 3-slot array, with the new entry at
        // index 2.
        MetadataEntry[] newEntries = Arrays.copyOf(oldEntries, oldEntries.length + appended.length);
        System.arraycopy(appended, 0, newEntries, oldEntries.length, appended.length);

        return new Metadata(presentationTimeUs, newEntries);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(entries.length);
        for (MetadataEntry entry : entries) {
            dest.writeParcelable(entry, 0);
        }
        dest.writeLong(presentationTimeUs);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        if (getClass() != obj.getClass()) {
            return false;
        }
        Metadata other = (Metadata) obj;

        return Arrays.equals(entries, other.entries) && presentationTimeUs == other.presentationTimeUs;
    }

    @Override
    public int hashCode() {
        int result = Arrays.hashCode(entries);
        // Combines the array hash times 31 with the hash of the time.
        return v7.HashUtils.hashLong(presentationTimeUs) + (result * 31);
    }

    public MetadataEntry getEntry(int index) {
        return entries[index];
    }

    public int entryCount() {
        return entries.length;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("entries=").append(Arrays.toString(entries));
        long timeUs = presentationTimeUs;
        // The unset time is left out of the text, so only the entries are shown.
        return sb.append(timeUs == -9223372036854775807L ? "" : ", presentationTimeUs=" + timeUs).toString();
    }

    public static final Creator<Metadata> CREATOR = new IndexedCreator(11);
}

/*
 * Declares a parcelable metadata entry with a schema and raw data, able to apply itself to a
 * MetadataBuilder.
 */
package app.metadata;

import android.os.Parcelable;

import f9.FormatInfo;
import f9.MetadataBuilder;

public interface MetadataEntry extends Parcelable {

    FormatInfo getSchema();

    byte[] getData();

    void applyTo(MetadataBuilder builder);
}

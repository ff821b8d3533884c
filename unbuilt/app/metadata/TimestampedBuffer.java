/*
 * Input buffer built with super argument 1 that adds a public, writable timeUs field.
 */
package app.metadata;

public final class TimestampedBuffer extends k9.InputBuffer {

    public long timeUs;

    public TimestampedBuffer() {
        super(1);
    }
}

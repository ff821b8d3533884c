/*
 * Exposes one shared DefaultFactory as the constant EMPTY_INSTANCE.
 */
package app.metadata;

public interface Constants {
    m7.DefaultFactory EMPTY_INSTANCE = new m7.DefaultFactory();
}

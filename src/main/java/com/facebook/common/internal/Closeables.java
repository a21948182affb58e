/*
 * Closes streams and other Closeables while letting the caller choose whether an IOException from
 * close is rethrown or only logged as a warning. The quiet variants call close with swallowing on,
 * and a null argument does nothing.
 */
package com.facebook.common.internal;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.Nullable;

public final class Closeables {
    @LoggerTag
    static final Logger LOGGER = Logger.getLogger(Closeables.class.getName());
    private Closeables() {
    }
    public static void closeQuietly(@Nullable InputStream inputStream) {
        try {
            close(inputStream, true);
        } catch (IOException impossible) {
            // Unreachable in practice: with swallowing on, close logs the IOException instead of
            // throwing it, so this catch only satisfies the checked throws clause.
            throw new AssertionError(impossible);
        }
    }
    public static void closeQuietly(@Nullable Reader reader) {
        try {
            close(reader, true);
        } catch (IOException impossible) {
            throw new AssertionError(impossible);
        }
    }
    public static void close(@Nullable Closeable closeable,
                             boolean swallowIOException) throws IOException {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            if (swallowIOException) {
                LOGGER.log(Level.WARNING,
                        "IOException thrown while closing Closeable.", e);
            } else {
                throw e;
            }
        }
    }
}

/*
 * Reads a whole file into memory, passing the file channel's size to ByteStreams as the expected
 * length.
 */
package com.facebook.common.internal;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class Files {
    private Files() {
    }
    public static byte[] toByteArray(File file) throws IOException {
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            long size = fileInputStream.getChannel().size();
            return streamToByteArray(fileInputStream, size);
        } finally {
            if (fileInputStream != null) {
                fileInputStream.close();
            }
        }
    }
    static byte[] streamToByteArray(InputStream inputStream, long size)
            throws IOException {
        // A byte array is indexed by int, so a size over Integer.MAX_VALUE is refused before any
        // reading.
        if (size > Integer.MAX_VALUE) {
            throw new OutOfMemoryError("file is too large to fit in a byte array: "
                    + size + " bytes");
        }
        // A reported size of zero uses the overload without a length, so the int cast only applies
        // to positive sizes.
        return size == 0
                ? ByteStreams.toByteArray(inputStream)
                : ByteStreams.toByteArray(inputStream, (int) size);
    }
}

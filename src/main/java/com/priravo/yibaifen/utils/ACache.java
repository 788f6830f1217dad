/*
 * Keeps string values on disk in an "ACache" folder inside the app's cache folder, one file per
 * key. get creates the folder if needed and returns a new instance over it, put writes a value's
 * UTF-8 bytes and getAsString reads them back.
 */
package com.priravo.yibaifen.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Small key/value store on disk: one file per key in the app's cache folder, so clearing the
 * cache also clears it.
 */
public class ACache {
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        dir.mkdirs();
        return new ACache(dir);
    }

    private File file(String key) {
        // The file is named after the decimal hashCode of key, so any key string gives a valid
        // file name.
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public void put(String key, String value) {
        // FileOutputStream truncates an existing file, so put replaces the earlier value; a failed
        // write is only printed.
        try (OutputStream out = new FileOutputStream(file(key))) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The stored value, or null when there is none. */
    public String getAsString(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(f)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            // Copies in 1024-byte chunks until read returns -1 at end of file.
            for (int n; (n = in.read(buf)) > 0; ) {
                bytes.write(buf, 0, n);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A read error gives null, the same as a missing key.
            return null;
        }
    }
}

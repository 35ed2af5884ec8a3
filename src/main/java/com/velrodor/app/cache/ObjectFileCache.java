/*
 * Keeps one JCE struct in one file under the given directory and name. load fills a
 * caller-supplied struct from the file bytes. save writes the struct's bytes to a sibling ".tmp"
 * file and then renames it over the real file. A failed write deletes the temporary file and
 * leaves the previous file untouched.
 */
package com.velrodor.app.cache;

import com.velrodor.taf.wup.jce.JceStruct;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * One JCE struct kept in one file; the file's modification time tells callers how old it is.
 */
public class ObjectFileCache<T extends JceStruct> {
    private final File file;

    public ObjectFileCache(File dir, String name) {
        this.file = new File(dir, name);
    }

    /**
     * Fills struct from the file; null when there is no file or it cannot be read.
     */
    public T load(T struct) {
        // A missing file gives null, just as an unreadable one does, so callers need handle only
        // one empty case.
        if (!file.exists()) {
            return null;
        }
        try (InputStream is = new FileInputStream(file)) {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            // The whole file is read into memory in 4096-byte chunks before parsing, because
            // readFromBytes needs the complete byte array.
            byte[] buffer = new byte[4096];
            int len;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            struct.readFromBytes(os.toByteArray());
            return struct;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Writes through a temporary file so a failed write leaves the old copy.
     */
    public void save(T struct) {
        // For a cache named "quote" the temporary file is "quote.tmp" in the same directory, so
        // the rename stays on one file system.
        File tmp = new File(file.getPath() + ".tmp");
        try (OutputStream os = new FileOutputStream(tmp)) {
            os.write(struct.toByteArray());
        } catch (Exception e) {
            tmp.delete();
            return;
        }
        // The rename runs only after the stream has closed without error, so the real file never
        // holds half-written bytes from this save.
        tmp.renameTo(file);
    }
}

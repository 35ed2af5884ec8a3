/*
 * Persists one JceStruct per file in a fixed folder under the app's files directory. load reads
 * the whole file and decodes it into the struct the caller passes. save writes the serialized
 * bytes to a .tmp sibling and then renames it over the target; passing null deletes the file
 * instead.
 */
package com.velrodor.taf.push.connection;

import android.content.Context;

import com.velrodor.taf.wup.jce.JceStruct;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * JCE数据结构本地保存类
 * @param <T> 数据结构类型
 */
public class StructFileStore<T extends JceStruct> {

    private final Context context;
    private final String fileName;

    public StructFileStore(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    /**
     * 读取数据结构
     *
     * @param struct 存放数据的对象
     * @return 数据结构
     */
    public T load(T struct) {
        // A missing file, a read error or a decode error all return null.
        File file = getFile();
        if (!file.exists()) {
            return null;
        }
        InputStream is = null;
        try {
            is = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            ByteArrayOutputStream os = new ByteArrayOutputStream(1024);
            int len = 0;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            // The caller's object is filled and returned, not a new one.
            struct.readFromBytes(os.toByteArray());
            return struct;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
        return null;
    }

    /**
     * 保存数据结构
     *
     * @param struct 数据结构，传空表示清除数据
     */
    public void save(T struct) {
        File file = getFile();
        if (struct != null) {
            // Writing to the temp file first leaves the previous file untouched if serialization
            // or writing throws.
            File tmpFile = getTempFile();
            OutputStream os = null;
            try {
                os = new FileOutputStream(tmpFile);
                os.write(struct.toByteArray());
                os.flush();
                // Closed before the rename so the data is in the file; the second close in finally
                // has no further effect.
                os.close();
                tmpFile.renameTo(file);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException e) {
                    }
                }
            }
        } else {
            file.delete();
        }
    }

    private File getFile() {
        // Creates the folder on demand; getTempFile uses the same folder, so the rename stays
        // within one directory.
        File dir = new File(context.getFilesDir(), "com.velrodor.taf.push");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName);
    }

    private File getTempFile() {
        File dir = new File(context.getFilesDir(), "com.velrodor.taf.push");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName + ".tmp");
    }
}

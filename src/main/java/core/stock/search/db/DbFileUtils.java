/*
 * Copies a database bundled in the assets to a file path, and checks whether a plain file already
 * sits at a path.
 */
package core.stock.search.db;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 搜索数据库文件工具：数据库随应用放在assets里，首次使用时复制到数据库目录
 */
public class DbFileUtils {

    public static boolean fileExists(String path) {
        // isFile is false when the path is a directory, so that counts as missing.
        return new File(path).isFile();
    }

    /** 把assets里名为dbName的文件复制到targetPath */
    public static void copyDatabase(Context context, String dbName, String targetPath) throws IOException {
        File target = new File(targetPath);
        // Parent folders are created first; the mkdirs result is ignored, so a failure shows up as
        // FileOutputStream throwing.
        target.getParentFile().mkdirs();
        InputStream in = context.getAssets().open(dbName);
        OutputStream out = new FileOutputStream(target);
        try {
            byte[] buf = new byte[8192];
            // Copies until read returns 0 or -1; an empty asset gives an empty target file.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
    }
}

package com.renmedor.find.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Pictures picked for a comment or a post are made smaller here before they are uploaded.
 */
public class ImageUtils {

    /**
     * The folder compressed pictures are written to (made when missing).
     */
    public static String getPath() {
        File dir = new File(Environment.getExternalStorageDirectory(), "renmedor/find/image");
        dir.mkdirs();
        return dir.getPath();
    }

    /**
     * Writes the picture again as a JPEG of quality 70 and gives that file's path; a file that is
     * no picture, or can't be written, is uploaded as it is.
     */
    public static String qualityCompress(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return path;
        }
        File out = new File(getPath(), "c_" + new File(path).getName().replaceAll("\\.[^.]*$", "") + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
        } catch (IOException e) {
            return path;
        }
        return out.getPath();
    }
}

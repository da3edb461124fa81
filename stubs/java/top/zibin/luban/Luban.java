// Stand-in for Luban 1.1.8 (top.zibin.luban), not served by the registry: only the members this app
// calls.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Image compression. An image larger than ignoreBy KB (and accepted by the filter) is decoded with
 * a sample size that brings its longer side to at most 1280 px and written again as JPEG (PNG with
 * setFocusAlpha(true)) at quality 60 into the target directory (default: the app's cache
 * directory), named by the rename listener or by the clock. Other images are given back as
 * they are. launch() compresses on a background thread and reports to the listener on the main
 * looper (onStart, then onSuccess for each image or onError); get() compresses on the calling
 * thread.
 */
public class Luban {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int ignoreBy = 100;
        private String targetDir;
        private boolean focusAlpha;
        private CompressionPredicate predicate;
        private OnRenameListener renameListener;
        private OnCompressListener compressListener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(File file) {
            paths.add(file.getAbsolutePath());
            return this;
        }

        /** Each item is a path (String) or a File. */
        public <T> Builder load(List<T> list) {
            for (T item : list) {
                if (item instanceof String) {
                    paths.add((String) item);
                } else if (item instanceof File) {
                    paths.add(((File) item).getAbsolutePath());
                } else {
                    throw new IllegalArgumentException("not a path or a File: " + item);
                }
            }
            return this;
        }

        /** Size in KB up to which an image is left as it is. */
        public Builder ignoreBy(int size) {
            this.ignoreBy = size;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        /** true: keep transparency (written as PNG). */
        public Builder setFocusAlpha(boolean focusAlpha) {
            this.focusAlpha = focusAlpha;
            return this;
        }

        public Builder filter(CompressionPredicate compressionPredicate) {
            this.predicate = compressionPredicate;
            return this;
        }

        public Builder setRenameListener(OnRenameListener listener) {
            this.renameListener = listener;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.compressListener = listener;
            return this;
        }

        public void launch() {
            final Handler handler = new Handler(Looper.getMainLooper());
            final OnCompressListener listener = compressListener;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onStart();
                }
            });
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (String path : paths) {
                        try {
                            final File file = compress(path);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onSuccess(file);
                                }
                            });
                        } catch (final IOException e) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onError(e);
                                }
                            });
                        }
                    }
                }
            }, "Luban").start();
        }

        public List<File> get() throws IOException {
            List<File> files = new ArrayList<>();
            for (String path : paths) {
                files.add(compress(path));
            }
            return files;
        }

        private File compress(String path) throws IOException {
            File source = new File(path);
            if (source.length() <= ignoreBy * 1024L || (predicate != null && !predicate.apply(path))) {
                return source;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(source, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                throw new IOException("not an image: " + path);
            }
            int sampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
                sampleSize *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            Bitmap bitmap = decode(source, options);
            if (bitmap == null) {
                throw new IOException("cannot decode " + path);
            }
            File target = targetFile(path);
            OutputStream out = new FileOutputStream(target);
            try {
                bitmap.compress(focusAlpha ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, QUALITY, out);
            } finally {
                out.close();
                bitmap.recycle();
            }
            return target;
        }

        private static Bitmap decode(File file, BitmapFactory.Options options) throws IOException {
            InputStream in = new FileInputStream(file);
            try {
                return BitmapFactory.decodeStream(in, null, options);
            } finally {
                in.close();
            }
        }

        private File targetFile(String path) {
            File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
            dir.mkdirs();
            String name = renameListener != null ? renameListener.rename(path)
                    : "luban_" + System.nanoTime() + (focusAlpha ? ".png" : ".jpg");
            return new File(dir, name);
        }
    }
}

// Stand-in for Luban 1.1.8 (top.zibin.luban), not served by the registry: only the members this app
// calls.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    /** file: the compressed copy, or the source file when it was not compressed. */
    void onSuccess(File file);

    void onError(Throwable e);
}

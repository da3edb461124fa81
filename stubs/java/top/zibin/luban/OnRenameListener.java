// Stand-in for Luban 1.1.8 (top.zibin.luban), not served by the registry: only the members this app
// calls.
package top.zibin.luban;

/** The file name of the compressed copy of filePath. */
public interface OnRenameListener {

    String rename(String filePath);
}

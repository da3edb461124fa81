// Stand-in for Luban 1.1.8 (top.zibin.luban), not served by the registry: only the members this app
// calls.
package top.zibin.luban;

/** Whether the image at path is to be compressed (false: it is given back as it is). */
public interface CompressionPredicate {

    boolean apply(String path);
}

// Stand-in for RxGalleryFinal 1.x (cn.finalteam.rxgalleryfinal), not served by the registry: only
// the members this app calls.
package cn.finalteam.rxgalleryfinal.imageloader;

/** The image library the gallery would load thumbnails with (this stand-in lists file names). */
public enum ImageLoaderType {
    GLIDE
}

// Stand-in for RxGalleryFinal 1.x (cn.finalteam.rxgalleryfinal), not served by the registry: only
// the members this app calls.
package cn.finalteam.rxgalleryfinal.bean;

/** A picked picture. */
public class ImageCropBean {

    private String originalPath;

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }
}

// Stand-in for RxGalleryFinal 1.x (cn.finalteam.rxgalleryfinal), not served by the registry: only
// the members this app calls.
package cn.finalteam.rxgalleryfinal.rxbus.event;

import cn.finalteam.rxgalleryfinal.bean.ImageCropBean;

/** The picture picked in single-choice (radio) mode. */
public class ImageRadioResultEvent {

    private final ImageCropBean result;

    public ImageRadioResultEvent(ImageCropBean result) {
        this.result = result;
    }

    public ImageCropBean getResult() {
        return result;
    }
}

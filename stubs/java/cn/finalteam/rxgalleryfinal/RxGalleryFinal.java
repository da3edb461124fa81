// Stand-in for RxGalleryFinal 1.x (cn.finalteam.rxgalleryfinal), not served by the registry: only
// the members this app calls.
package cn.finalteam.rxgalleryfinal;

import android.content.Context;
import android.content.Intent;

import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

/**
 * Opens the picture picker ({@link MediaActivity}) for one image: the subscriber's onEvent gets an
 * ImageRadioResultEvent whose getResult().getOriginalPath() is the picked file. Only one gallery is
 * open at a time: the last subscriber is the one told.
 */
public class RxGalleryFinal {

    /** The subscriber of the gallery opened last; MediaActivity tells it the pick. */
    static RxBusResultDisposable<ImageRadioResultEvent> pendingSubscriber;

    private final Context context;
    private RxBusResultDisposable<ImageRadioResultEvent> subscriber;

    private RxGalleryFinal(Context context) {
        this.context = context;
    }

    public static RxGalleryFinal with(Context context) {
        return new RxGalleryFinal(context);
    }

    /** Pictures (the only media this stand-in lists). */
    public RxGalleryFinal image() {
        return this;
    }

    /** One picture (the only mode this stand-in has). */
    public RxGalleryFinal radio() {
        return this;
    }

    public RxGalleryFinal imageLoader(ImageLoaderType imageLoaderType) {
        return this;
    }

    public RxGalleryFinal subscribe(RxBusResultDisposable<ImageRadioResultEvent> rxBusResultDisposable) {
        this.subscriber = rxBusResultDisposable;
        return this;
    }

    public void openGallery() {
        pendingSubscriber = subscriber;
        context.startActivity(new Intent(context, MediaActivity.class));
    }
}

// Stand-in for RxGalleryFinal 1.x (cn.finalteam.rxgalleryfinal), not served by the registry: only
// the members this app calls.
// This is the picker screen (declare it in the manifest).
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.finalteam.rxgalleryfinal.bean.ImageCropBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import com.yuyh.library.imgsel.ISListActivity;

/**
 * Lists the pictures (jpg, jpeg, png, gif, webp, bmp) in the device's pictures folder
 * (Environment.getExternalStoragePublicDirectory(DIRECTORY_PICTURES)) by file name, sorted; a tap
 * gives the tapped file to the gallery's subscriber and closes the list.
 */
public class MediaActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<File> pictures = ISListActivity.listPictures();
        List<String> names = new ArrayList<>();
        for (File picture : pictures) {
            names.add(picture.getName());
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImageCropBean bean = new ImageCropBean();
                bean.setOriginalPath(pictures.get(position).getAbsolutePath());
                RxBusResultDisposable<ImageRadioResultEvent> subscriber = RxGalleryFinal.pendingSubscriber;
                RxGalleryFinal.pendingSubscriber = null;
                finish();
                if (subscriber != null) {
                    subscriber.onNext(new ImageRadioResultEvent(bean));
                }
            }
        });
        setContentView(listView);
    }
}

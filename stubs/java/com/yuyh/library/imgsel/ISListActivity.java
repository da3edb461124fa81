// Stand-in for ImageSelector 2.x (com.yuyh.library.imgsel), not served by the registry: only the
// members this app calls. This is the picker screen (declare it in the manifest).
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the pictures (jpg, jpeg, png, gif, webp, bmp) in the device's pictures folder
 * (Environment.getExternalStoragePublicDirectory(DIRECTORY_PICTURES)) by file name, sorted; a tap
 * finishes with RESULT_OK and the tapped file's path in the string list extra "result".
 */
public class ISListActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<File> pictures = listPictures();
        List<String> names = new ArrayList<>();
        for (File picture : pictures) {
            names.add(picture.getName());
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<String> result = new ArrayList<>();
                result.add(pictures.get(position).getAbsolutePath());
                setResult(RESULT_OK, new Intent().putStringArrayListExtra("result", result));
                finish();
            }
        });
        setContentView(listView);
    }

    /** The image files of the device's Pictures folder, by name (the rxgalleryfinal stand-in lists the same). */
    public static List<File> listPictures() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File[] files = dir.listFiles();
        List<File> pictures = new ArrayList<>();
        if (files == null) {
            return pictures;
        }
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".gif") || name.endsWith(".webp") || name.endsWith(".bmp"))) {
                pictures.add(file);
            }
        }
        return pictures;
    }
}

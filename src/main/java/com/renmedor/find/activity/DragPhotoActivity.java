package com.renmedor.find.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Shows the photo given in the extra "imageUrl", on FindFullImageActivity's screen.
 */
@Route(path = "/find/DragPhotoActivity")
public class DragPhotoActivity extends FindFullImageActivity {
}

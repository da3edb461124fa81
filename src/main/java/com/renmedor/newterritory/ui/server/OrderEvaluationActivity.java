/*
 * Lets the user pick a score and attach photos for an evaluation. Tapping the ScoreView swaps the
 * icon according to the score. Tapping a cell in the photo grid opens either the picker or a
 * preview, depending on the cell's view type. onActivityResult copies the returned paths into
 * selectedPhotos, the same list the grid adapter was built with, so a single notify redraws the
 * grid.
 */
package com.renmedor.newterritory.ui.server;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.renmedor.newterritory.R;
import com.renmedor.newterritory.photopicker.PhotoPickerBuilder;
import com.renmedor.newterritory.photopicker.PhotoPreviewBuilder;
import com.renmedor.newterritory.ui.common.base.BaseActivity;
import com.renmedor.newterritory.ui.widget.ScoreView;
import com.renmedor.newterritory.ui.widget.adapter.PhotoGridAdapter;
import com.renmedor.newterritory.ui.widget.adapter.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价展示界面
 */
public class OrderEvaluationActivity extends BaseActivity implements ScoreView.OnScoreClickListener {

    private RecyclerView recyclerView;
    private PhotoGridAdapter photoAdapter;
    private ScoreView scoreView;
    private ImageView scoreIcon;
    /**
     * Shared by reference with PhotoGridAdapter and passed to the picker and the preview, so it is
     * changed in place and never reassigned.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_evaluation;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.order_evaluation_recyclerview);
        scoreIcon = findViewById(R.id.order_evaluation_iv);

        scoreView = findViewById(R.id.order_evaluation_scoreview);
        scoreView.setOnClickScore(this);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        setTitleBar("", R.mipmap.back, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);
        // Created here, after initData has bound recyclerView; the staggered grid lays out four
        // columns vertically.
        photoAdapter = new PhotoGridAdapter(this, selectedPhotos);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(photoAdapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Cells of view type 1 open the picker for at most eight photos, with the camera
                // shown, preview disabled and the current list preselected; any other cell opens a
                // preview of the current photos at the tapped position.
                if (photoAdapter.getItemViewType(position) == 1) {
                    PhotoPickerBuilder.builder()
                            .setPhotoCount(8)
                            .setShowCamera(true)
                            .setPreviewEnabled(false)
                            .setSelected(selectedPhotos)
                            .start(OrderEvaluationActivity.this);
                } else {
                    PhotoPreviewBuilder.builder()
                            .setPhotos(selectedPhotos)
                            .setCurrentItem(position).start(OrderEvaluationActivity.this);
                }
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // Either of these two request codes carries the selection under SELECTED_PHOTOS. The
            // list is replaced, not merged, so a null intent or a missing extra empties it.
            if (requestCode == 666 || requestCode == 233) {
                List<String> picturePaths = null;
                if (data != null) {
                    //返回已选择的图片数据
                    picturePaths = data.getStringArrayListExtra("SELECTED_PHOTOS");
                }
                for (int i = 0; picturePaths != null && i < picturePaths.size(); i++) {
                    Log.d("", "" + i + "=====:" + picturePaths.get(i));
                }
                selectedPhotos.clear();
                if (picturePaths != null) {
                    selectedPhotos.addAll(picturePaths);
                }
                photoAdapter.notifyDataSetChanged();
            }
        }
    }

    public void onCommit(View v){

    }
    @Override
    public void onScoreClick(int score) {

        // Scores 1–2, 3 and 4–5 map to three icons; any other value leaves the current icon
        // unchanged.
        switch (score){
            case 1:
            case 2:
                scoreIcon.setImageResource(R.mipmap.ic_evaluation_1);
                break;
            case 3:
                scoreIcon.setImageResource(R.mipmap.ic_evaluation_2);
                break;
            case 4:
            case 5:
                scoreIcon.setImageResource(R.mipmap.ic_evaluation_3);
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

}

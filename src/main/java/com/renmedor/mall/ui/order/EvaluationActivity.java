/*
 * Lets a user review an order: it loads rating entries and tags for a system type, shows a
 * first-star rating bar whose value picks which tags are listed, and posts the review. onInitData
 * reads the order, system and product ids from the intent and creates the lists. onInitView wires
 * the two lists and the rating listener, then starts the query that fills them. The next button
 * runs addComment, which checks the text, every star and at least one tag before sending. On
 * success, onRe links the new comment id to the order and the screen finishes with RESULT_OK.
 */
package com.renmedor.mall.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renmedor.baselib.base.BaseActivity;
import com.renmedor.baselib.utils.ToastUtils;
import com.renmedor.mall.R;
import com.renmedor.mall.R2;
import com.renmedor.mall.adapter.evaluation.CommentEntryAdapter;
import com.renmedor.mall.adapter.evaluation.CommentTagAdapter;
import com.renmedor.mall.entity.evaluation.AddStartEntity;
import com.renmedor.mall.entity.evaluation.CommentEntryEntity;
import com.renmedor.mall.entity.evaluation.CommentReEntity;
import com.renmedor.mall.entity.evaluation.StarEntity;
import com.renmedor.mall.network.MallCallBack;
import com.renmedor.mall.network.api.evaluation.AddCommentApi;
import com.renmedor.mall.network.api.evaluation.FindCommentEntyApi;
import com.renmedor.mall.network.api.order.ReciveCommentsIdApi;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mall/EvaluationActivity")
public class EvaluationActivity extends BaseActivity {
    @BindView(R2.id.mall_evaluation_content)
    EditText mContent;
    @BindView(R2.id.mall_evaluation_recycler)
    RecyclerView mRecycler;
    @BindView(R2.id.mall_evaluation_tagrecycler)
    RecyclerView mTagrecycler;
    @BindView(R2.id.mall_evaluation_firstStar)
    RatingBar mFirstStar;
    @BindView(R2.id.mall_evaluation_firstStar_tv)
    TextView mFirstStarTv;
    /**
     * Last rating seen by the listener. 0 means no rating yet, so the next change always reloads
     * the tags instead of only reloading when the rating crosses 4.
     */
    private float mRating;

    private CommentEntryAdapter mEntryadapter;
    private List<StarEntity> mEntrylist;
    /**
     * From the "systemid" extra. It is sent as the query type, with the review, and with the
     * comment-id link.
     */
    private int mSystemId;
    private int id;
    private int productId;
    /**
     * Id of the first-star entry from the query. Its score is taken from mFirstStar rather than
     * from the entry list.
     */
    private int startid;
    private CommentTagAdapter mTagAdapter;
    private List<StarEntity> mTagList;
    /**
     * Every tag from the query, of both states, and the pool both tag filters draw from. It is
     * null until the query succeeds, so a rating change before then shows an empty tag list.
     */
    private List<StarEntity> mAllTagList;

    @Override
    protected int setContentLayout(Bundle savedInstanceState) {
        return R.layout.mall_activity_evaluation;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        initTitle("发表评价");
        mRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapters wrap the lists that onInitData creates; the query later replaces their data
        // with setNewData.
        mEntryadapter = new CommentEntryAdapter(mEntrylist);
        mRecycler.setAdapter(mEntryadapter);
        // Tags are laid out in three vertical columns.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mTagrecycler.setLayoutManager(manager);
        mTagAdapter = new CommentTagAdapter(mTagList);
        mTagrecycler.setAdapter(mTagAdapter);
        // Ratings of 4 and above show the positive tags, lower ratings the negative ones
        mFirstStar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // On the first change there is no earlier side to compare with, so the tags are
                // always reloaded. For example, going from no rating to 3 shows the state "0"
                // tags.
                if (mRating == 0) {
                    if (rating >= 4) {
                        mTagAdapter.setNewData(getDData());
                    } else if (rating < 4) {
                        mTagAdapter.setNewData(getxData());
                    }
                    mRating = rating;
                    return;
                }
                // Later changes reload only when the rating crosses 4. Going from 3 to 5 switches
                // to the state "1" tags, while going from 5 to 4.5 keeps the list and its
                // selections.
                if (rating >= 4 && mRating < 4) {
                    mTagAdapter.setNewData(getDData());
                    mTagAdapter.notifyDataSetChanged();
                } else if (rating < 4 && mRating >= 4) {
                    mTagAdapter.setNewData(getxData());
                    mTagAdapter.notifyDataSetChanged();
                }
                mTagrecycler.postInvalidate();
                mRating = rating;
            }
        });
        onQueryCommentEnty();

    }

    /**
     * Returns the tags with state "1", each reset to unchecked with zero stars. These are the same
     * objects held in mAllTagList, so switching sides and back clears earlier picks.
     */
    private List<StarEntity> getDData() {
        List<StarEntity> list = new ArrayList<>();
        if (mAllTagList != null) {
            for (StarEntity entity : mAllTagList) {
                if (entity.getState().equals("1")) {
                    entity.setCkeckStart(0.0f);
                    entity.setCheck(false);
                    list.add(entity);
                }
            }
        }
        return list;
    }

    /**
     * Same as getDData, but for the state "0" tags.
     */
    private List<StarEntity> getxData() {
        List<StarEntity> list = new ArrayList<>();
        if (mAllTagList != null) {
            for (StarEntity entity : mAllTagList) {
                if (entity.getState().equals("0")) {
                    entity.setCkeckStart(0.0f);
                    entity.setCheck(false);
                    list.add(entity);
                }
            }
        }
        return list;
    }

    @Override
    protected void onInitData() {
        // A missing extra leaves its id at 0.
        if (getIntent() != null) {
            id = getIntent().getIntExtra("id", 0);
            mSystemId = getIntent().getIntExtra("systemid", 0);
            productId = getIntent().getIntExtra("productId", 0);
        }
        mEntrylist = new ArrayList<>();
        mTagList = new ArrayList<>();
    }

    /**
     * Fetches the star entries, the tags and the first-star entry for mSystemId. The loading
     * indicator is dismissed in onComplete.
     */
    private void onQueryCommentEnty() {
        onShowLoading();
        FindCommentEntyApi api = new FindCommentEntyApi(this);
        api.setType(mSystemId);
        api.setBaseCallBack(new MallCallBack<CommentEntryEntity>() {

            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }

            @Override
            protected void onSuccess(CommentEntryEntity o) {
                mEntryadapter.setNewData(o.getStar());
                // Until the first rating change the tag list shows all tags of both states; the
                // listener then narrows it.
                mTagAdapter.setNewData(o.getLabel());
                mAllTagList = o.getLabel();
                startid = o.getFirstStar().getId();
                mFirstStarTv.setText(o.getFirstStar().getName());
            }
        }).ToHttp();
    }

    /**
     * Builds the star list from every entry plus the first star and collects the checked tag ids.
     * It then validates in order: empty text, then any zero star, then no tag. Each failure stops
     * with a toast before any request is made.
     */
    private void addComment() {
        if (onTextViewIsEmpty(mContent)) {
            ToastUtils.showShort("评价内容不可为空");
            return;
        }
        String contentStr = onGetTextViewContent(mContent);
        List<AddStartEntity> startdata = new ArrayList<>();
        for (StarEntity entity : mEntryadapter.getData()) {
            AddStartEntity addStartEntity = new AddStartEntity();
            addStartEntity.setId(entity.getId());
            // Star values are cast to int, so a half star is dropped. 3.5 sends 3, and 0.5 becomes
            // 0, which the check below rejects.
            addStartEntity.setStar((int) entity.getCkeckStart());
            startdata.add(addStartEntity);
        }
        // The first star goes last, under the id taken from the query.
        AddStartEntity start = new AddStartEntity();
        start.setId(startid);
        start.setStar((int) mFirstStar.getRating());
        startdata.add(start);
        List<Integer> list = new ArrayList<>();
        // Only the tags currently in the adapter count, so picks made on the other side of 4 are
        // already gone.
        for (StarEntity entity : mTagAdapter.getData()) {
            if (entity.isCheck()) {
                list.add(entity.getId());
            }
        }

        for (AddStartEntity entity : startdata) {
            if (entity.getStar() == 0) {
                ToastUtils.showShort("请分别评分");
                return;
            }
        }
        if (list.size() <= 0) {
            ToastUtils.showShort("请至少选择一个标签");
            return;
        }
        onShowLoading();
        AddCommentApi api = new AddCommentApi(this);
        api.setSystemId(mSystemId);
        api.setContent(contentStr);
        api.setStarvlaue(startdata);
        api.setLabvalue(list);
        api.setOrderid(id);
        api.setProductId(String.valueOf(productId));
        api.setBaseCallBack(new MallCallBack<CommentReEntity>() {
            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }

            @Override
            protected void onSuccess(CommentReEntity o) {
                // The review is linked to the order only by onRe, and the screen stays open until
                // that call succeeds.
                onRe(o.getCommentId());
                ToastUtils.showShort("评价成功");
            }
        }).ToHttp();
    }

    /**
     * Sends the new comment id with the order, system and product ids. On success it returns
     * RESULT_OK with the comment id under "id" and closes the screen.
     */
    private void onRe(int comid) {
        onShowLoading();
        final ReciveCommentsIdApi api = new ReciveCommentsIdApi(this);
        api.setCommentsId(comid);
        api.setOrderId(id);
        api.setSystemId(mSystemId);
        api.setProductId(String.valueOf(productId));
        api.setBaseCallBack(new MallCallBack() {
            @Override
            protected void onComplete() {
                super.onComplete();
                onDismissLoading();
            }

            @Override
            protected void onSuccess(Object o) {
                Intent intent = new Intent();
                intent.putExtra("id", comid);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }).ToHttp();
    }

    @OnClick(R2.id.mall_evaluation_next)
    public void onViewClicked() {
        addComment();
    }
}

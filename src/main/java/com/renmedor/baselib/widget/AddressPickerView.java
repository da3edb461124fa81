package com.renmedor.baselib.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renmedor.baselib.R;
import com.renmedor.baselib.entity.YwpAddressBean;
import com.renmedor.baselib.utils.Verifier;

import java.util.ArrayList;
import java.util.List;

/**
 * Province/city picker for a bottom sheet, with an optional third level (district; the mall's
 * stores of a city, see getDistrict): a title, one tab per level named by setmTabLayout, and the
 * list of the shown level. An item is linked to its parent by p (parent id) = the parent's i.
 * Picking an item reports it and opens the next level, if there is a tab for it; a tab shows its
 * level again.
 */
public class AddressPickerView extends LinearLayout {

    private TextView mTitle;
    private TextView[] mTabs = new TextView[3];
    private String[] mTabNames = new String[3];
    private int mLevelCount = 2;
    private AddressAdapter mAdapter;

    private YwpAddressBean mData;
    private YwpAddressBean.AddressItemBean[] mPicked = new YwpAddressBean.AddressItemBean[3];
    private int mLevel;
    private OnAddressPickerSureListener mListener;

    /**
     * Called as soon as an item is picked; ids are the items' i, names their n.
     */
    public interface OnAddressPickerSureListener {
        void onClickProvince(String province, String provinceId);

        void onClickCity(String province, String provinceId, String city, String cityId);

        void onClickDistrict(String province, String provinceId, String city, String cityId, String district, String districtId);
    }

    public AddressPickerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.baselib_view_address_picker, this, true);
        mTitle = (TextView) findViewById(R.id.baselib_address_picker_title);
        mTabs[0] = (TextView) findViewById(R.id.baselib_address_picker_tab_province);
        mTabs[1] = (TextView) findViewById(R.id.baselib_address_picker_tab_city);
        mTabs[2] = (TextView) findViewById(R.id.baselib_address_picker_tab_district);
        for (int i = 0; i < mTabs.length; i++) {
            final int level = i;
            mTabs[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLevel(level);
                }
            });
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.baselib_address_picker_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new AddressAdapter();
        recyclerView.setAdapter(mAdapter);
    }

    public AddressPickerView setmTitle(String title) {
        mTitle.setText(Verifier.existence(title));
        return this;
    }

    /**
     * One name per level (two or three), shown until an item of that level is picked.
     */
    public AddressPickerView setmTabLayout(String... tabs) {
        mLevelCount = Math.min(tabs.length, mTabs.length);
        System.arraycopy(tabs, 0, mTabNames, 0, mLevelCount);
        updateTabs();
        return this;
    }

    public void setOnAddressPickerSure(OnAddressPickerSureListener listener) {
        mListener = listener;
    }

    /**
     * New data: the picks are cleared and the provinces are shown.
     */
    public void initData(YwpAddressBean data) {
        mData = data;
        mPicked = new YwpAddressBean.AddressItemBean[3];
        showLevel(0);
    }

    /**
     * Changed data (e.g. a city's stores arrived): the picks stay and the shown level is redrawn.
     */
    public void setData(YwpAddressBean data) {
        mData = data;
        showLevel(mLevel);
    }

    /**
     * The third level's items; baselib's data has none.
     */
    protected List<YwpAddressBean.AddressItemBean> getDistrict(YwpAddressBean data) {
        return null;
    }

    private List<YwpAddressBean.AddressItemBean> levelItems(int level) {
        List<YwpAddressBean.AddressItemBean> all = level == 0 ? mData.getProvince()
                : level == 1 ? mData.getCity() : getDistrict(mData);
        List<YwpAddressBean.AddressItemBean> items = new ArrayList<>();
        if (all == null) {
            return items;
        }
        for (YwpAddressBean.AddressItemBean item : all) {
            if (level == 0 || Verifier.existence(item.getP()).equals(mPicked[level - 1].getI())) {
                items.add(item);
            }
        }
        return items;
    }

    private void showLevel(int level) {
        mLevel = level;
        mAdapter.setItems(levelItems(level), mPicked[level]);
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setText(mPicked[i] != null ? Verifier.existence(mPicked[i].getN()) : mTabNames[i]);
            mTabs[i].setTextColor(ContextCompat.getColor(getContext(),
                    i == mLevel ? R.color.baselib_picker_selected : R.color.baselib_picker_text));
            // a level's tab appears once the level above it is picked
            boolean shown = i < mLevelCount && (i == 0 || mPicked[i - 1] != null);
            mTabs[i].setVisibility(shown ? VISIBLE : GONE);
        }
    }

    private void onPick(YwpAddressBean.AddressItemBean item) {
        mPicked[mLevel] = item;
        for (int i = mLevel + 1; i < mPicked.length; i++) {
            mPicked[i] = null;
        }
        int picked = mLevel;
        showLevel(Math.min(mLevel + 1, mLevelCount - 1));
        YwpAddressBean.AddressItemBean p = mPicked[0], c = mPicked[1], d = mPicked[2];
        if (picked == 0) {
            mListener.onClickProvince(p.getN(), p.getI());
        } else if (picked == 1) {
            mListener.onClickCity(p.getN(), p.getI(), c.getN(), c.getI());
        } else {
            mListener.onClickDistrict(p.getN(), p.getI(), c.getN(), c.getI(), d.getN(), d.getI());
        }
    }

    private class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.Holder> {

        private List<YwpAddressBean.AddressItemBean> mItems = new ArrayList<>();
        private YwpAddressBean.AddressItemBean mPick;

        void setItems(List<YwpAddressBean.AddressItemBean> items, YwpAddressBean.AddressItemBean picked) {
            mItems = items;
            mPick = picked;
            notifyDataSetChanged();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.baselib_item_address_picker, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            final YwpAddressBean.AddressItemBean item = mItems.get(position);
            holder.text.setText(Verifier.existence(item.getN()));
            holder.text.setTextColor(ContextCompat.getColor(getContext(),
                    item == mPick ? R.color.baselib_picker_selected : R.color.baselib_picker_text));
            holder.text.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPick(item);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView text;

            Holder(View itemView) {
                super(itemView);
                text = (TextView) itemView;
            }
        }
    }
}

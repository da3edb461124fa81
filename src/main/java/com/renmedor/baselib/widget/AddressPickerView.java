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
 * Province/city picker for a bottom sheet: a title, a tab per level and the list of the shown
 * level. Cities are linked to their province by p (parent id) = the province's i. Picking a
 * province reports it and opens its cities; picking a city reports province and city. The
 * province tab shows the provinces again.
 */
public class AddressPickerView extends LinearLayout {

    private static final int LEVEL_PROVINCE = 0;
    private static final int LEVEL_CITY = 1;

    private TextView mTitle;
    private TextView[] mTabs = new TextView[2];
    private String[] mTabNames = new String[2];
    private AddressAdapter mAdapter;

    private YwpAddressBean mData;
    private YwpAddressBean.AddressItemBean mProvince;
    private YwpAddressBean.AddressItemBean mCity;
    /**
     * The level whose list is shown.
     */
    private int mLevel = LEVEL_PROVINCE;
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
        mTabs[LEVEL_PROVINCE] = (TextView) findViewById(R.id.baselib_address_picker_tab_province);
        mTabs[LEVEL_CITY] = (TextView) findViewById(R.id.baselib_address_picker_tab_city);
        mTabs[LEVEL_PROVINCE].setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showLevel(LEVEL_PROVINCE);
            }
        });
        mTabs[LEVEL_CITY].setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showLevel(LEVEL_CITY);
            }
        });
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
     * Names of the province and city tabs, shown until an item of that level is picked.
     */
    public AddressPickerView setmTabLayout(String provinceTab, String cityTab) {
        mTabNames[LEVEL_PROVINCE] = provinceTab;
        mTabNames[LEVEL_CITY] = cityTab;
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
        mProvince = null;
        mCity = null;
        showLevel(LEVEL_PROVINCE);
    }

    private void showLevel(int level) {
        mLevel = level;
        List<YwpAddressBean.AddressItemBean> items = new ArrayList<>();
        if (level == LEVEL_PROVINCE) {
            items.addAll(mData.getProvince());
            mAdapter.setItems(items, mProvince);
        } else {
            for (YwpAddressBean.AddressItemBean city : mData.getCity()) {
                if (Verifier.existence(city.getP()).equals(mProvince.getI())) {
                    items.add(city);
                }
            }
            mAdapter.setItems(items, mCity);
        }
        updateTabs();
    }

    private void updateTabs() {
        YwpAddressBean.AddressItemBean[] picked = {mProvince, mCity};
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setText(picked[i] != null ? Verifier.existence(picked[i].getN()) : mTabNames[i]);
            mTabs[i].setTextColor(ContextCompat.getColor(getContext(),
                    i == mLevel ? R.color.baselib_picker_selected : R.color.baselib_picker_text));
        }
        // the city tab appears once a province is picked
        mTabs[LEVEL_CITY].setVisibility(mProvince != null ? VISIBLE : GONE);
    }

    private void onPick(YwpAddressBean.AddressItemBean item) {
        if (mLevel == LEVEL_PROVINCE) {
            mProvince = item;
            mCity = null;
            showLevel(LEVEL_CITY);
            mListener.onClickProvince(mProvince.getN(), mProvince.getI());
        } else {
            mCity = item;
            showLevel(LEVEL_CITY);
            mListener.onClickCity(mProvince.getN(), mProvince.getI(), mCity.getN(), mCity.getI());
        }
    }

    private class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.Holder> {

        private List<YwpAddressBean.AddressItemBean> mItems = new ArrayList<>();
        private YwpAddressBean.AddressItemBean mPicked;

        void setItems(List<YwpAddressBean.AddressItemBean> items, YwpAddressBean.AddressItemBean picked) {
            mItems = items;
            mPicked = picked;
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
                    item == mPicked ? R.color.baselib_picker_selected : R.color.baselib_picker_text));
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

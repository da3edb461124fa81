/*
 * Shows a popup describing one map location, either a charging or parking station entity or a
 * search POI, and reports taps on its distance and error views to a listener. Callers configure it
 * through chainable setters. onUpdateData picks an icon and a type code from the station type and
 * open flag, then showTip rebuilds the detail rows in the content layout and fills up to two
 * reminder boxes from the entity's reminder list. onUpdatePoiData instead hides the error icon and
 * both boxes and leaves the content layout empty. Both update paths clear the content layout
 * first, because addOperator and addParkMoney only ever append rows.
 */
package com.renmedor.car.widget.popupwindow;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.PoiItem;
import com.renmedor.baselib.utils.Verifier;
import com.renmedor.baselib.widget.basepopupwindow.BasePopupWindow;
import com.renmedor.car.R;
import com.renmedor.car.entity.equipment.EquipmentReminderEntity;
import com.renmedor.car.entity.equipment.NEquipmentEntity;

public class EquipmentPopupWindow extends BasePopupWindow implements View.OnClickListener {
    /**
     * Last entity passed to onUpdateData; handed to onError when the error icon is tapped.
     * onUpdatePoiData leaves it unchanged.
     */
    private NEquipmentEntity mEntity;
    private LinearLayout mRootLayout;
    private ImageView mIcon;
    private TextView mTitle;
    private TextView mAddres;
    private TextView mDistance;
    private LinearLayout mBoxOne;
    private LinearLayout mBoxTwo;
    private LinearLayout mContentLayout;
    private ImageView mError;
    public onClickEquipmentListenter listenter;
    private LatLng MyLatLng;

    /**
     * Looks up child views in mPopupView, supplied by the superclass, so these ids must exist in
     * that layout. Only the distance text and the error icon get click handling, and both are
     * routed to onClick.
     */
    public EquipmentPopupWindow(Activity  context, int leftMenuWidth, int layoutRes) {
        super(context, leftMenuWidth, layoutRes);
        mRootLayout = mPopupView.findViewById(R.id.car_view_equipment_rootlayout);
        mIcon = mPopupView.findViewById(R.id.car_view_equipment_icon);
        mTitle = (TextView) mPopupView.findViewById(R.id.car_view_equipment_title);
        mAddres = (TextView) mPopupView.findViewById(R.id.car_view_equipment_addres);
        mBoxOne = (LinearLayout) mPopupView.findViewById(R.id.car_view_equipment_boxone);
        mBoxTwo = (LinearLayout) mPopupView.findViewById(R.id.car_view_equipment_boxtwo);
        mContentLayout = mPopupView.findViewById(R.id.car_view_equipment_contentlayout);

        mDistance = (TextView) mPopupView.findViewById(R.id.car_view_equipment_distance);
        mError = (ImageView) mPopupView.findViewById(R.id.car_view_equipment_error);
        mDistance.setOnClickListener(this);
        mError.setOnClickListener(this);
    }
    /**
     * Converts the navigation coordinate into a map LatLng and stores it, then returns this so the
     * call can be chained with the other setters.
     */
    public EquipmentPopupWindow setLatLng(NaviLatLng latLng){
        MyLatLng = new LatLng(latLng.getLatitude(),latLng.getLongitude());
        return this;
    }
    /**
     * Integer division truncates rather than rounds, so 1500 shows "1km" and 999 shows "999m".
     * Returns this for chaining.
     */
    public EquipmentPopupWindow setAllLength(int length) {
        if (length >= 1000) {
            mDistance.setText(length / 1000 +"km");
        }else {
            mDistance.setText(length +"m");
        }
       return this;
    }

    /**
     * Fills the popup for a search POI. The address line joins city, district and snippet with
     * hyphens, so city A, district B and snippet C give "A-B-C". The reminder boxes use GONE here,
     * so they take no space, unlike the INVISIBLE used by showTip.
     */
    public EquipmentPopupWindow onUpdatePoiData(PoiItem item) {
        mError.setVisibility(View.GONE);
        mBoxOne.setVisibility(View.GONE);
        mBoxTwo.setVisibility(View.GONE);
        mIcon.setImageResource(R.mipmap.car_ic_search_map_poi);
        mTitle.setText(Verifier.existence(item.getTitle()));
        mAddres.setText(item.getCityName() + "-" + item.getAdName() + "-" + item.getSnippet());
        mContentLayout.removeAllViews();
        return this;
    }




    /**
     * Maps the station type string and open flag to a local type code that showTip switches on.
     * "3" gives 1 when open and 2 otherwise; "4" and "5" both give 3; the listed station codes
     * give 4 when open and 5 otherwise; anything else gives -1. For example, type "101" with
     * isOpen 0 becomes 5, shows the DC pile icon and gets the non-public detail rows.
     */
    public EquipmentPopupWindow onUpdateData(NEquipmentEntity entity) {
        mEntity = entity;
        // Unlike the POI path, the error icon is shown here so this station can be reported
        // through onError.
        mError.setVisibility(View.VISIBLE);
        int type = 0;
        if (entity.getStationType().equals("3")) {
            //:充电桩
            if (entity.getIsOpen() == 1) {
                //:对外开放的充电桩
                type = 1;
                mIcon.setImageResource(R.mipmap.car_ic_navi_socket);
            } else {
                //:不对外开放的充电桩
                type = 2;
                mIcon.setImageResource(R.mipmap.car_ic_charging_nopublic_socket);
            }
        } else if (entity.getStationType().equals("4")) {
            //:新能源车停车
            type = 3;
            mIcon.setImageResource(R.mipmap.car_ic_new_energy_parking);
        } else if (entity.getStationType().equals("5")) {
            //:公共充电站停车
            type = 3;
            mIcon.setImageResource(R.mipmap.car_ic_public_parking);
        } else if (entity.getStationType().equals("1") || entity.getStationType().equals("2") || entity.getStationType().equals("50")
                || entity.getStationType().equals("100") || entity.getStationType().equals("102")
                || entity.getStationType().equals("103") || entity.getStationType().equals("255") || entity.getStationType().equals("101")) {
            if (entity.getIsOpen() == 1) {
                type = 4;
            } else {
                type = 5;
            }
            mIcon.setImageResource(R.mipmap.car_ic_dc_charging_pile);
            //:充电站
        } else {
            type = -1;
            mIcon.setImageResource(R.mipmap.car_ic_search_map_poi);
        }
        mTitle.setText(Verifier.existence(entity.getStationName()));
        mAddres.setText(Verifier.existence(entity.getAddress()));
        // Clears rows left from the previous update before showTip appends new ones; without this,
        // rows would pile up across calls.
        mContentLayout.removeAllViews();
        showTip(entity, type);
        return this;
    }

    /**
     * Appends detail rows by type code. Codes 1 and 4 add owner, open state, business hours, fee,
     * payment and parking fee. Codes 2 and 5 drop the business hours row. Every other code adds
     * only the parking fee rows. After that, the first two reminders, if present, go into box one
     * and box two.
     */
    private void showTip(NEquipmentEntity item, int type) {
        switch (type) {
            case 1:
            case 4:
                addOperator(item.getManufacturerName(), "资产方：");
                addOperator("", "开放状态：对外开放");
                addOperator(item.getBusineHours(), "开放时间：");
                addOperator(item.getElectricityFee(), "充电费用：");
                addOperator(item.getPayment(), "支付方式：");
                addParkMoney(item);
                break;
            case 2:
            case 5:
                addOperator(item.getManufacturerName(), "资产方：");
                addOperator("", "开放状态：不对外开放");
                addOperator(item.getElectricityFee(), "充电费用：");
                addOperator(item.getPayment(), "支付方式：");
                addParkMoney(item);
                break;
            default:
                addParkMoney(item);
                break;
        }

        // With no reminders, both boxes become INVISIBLE and keep their layout space.
        if (item.getReminder() != null && item.getReminder().size() > 0) {

            if (item.getReminder().size() > 0) {
                // Removes the previous reminder text so the box holds only the TextView built
                // below.
                mBoxOne.removeAllViews();
                EquipmentReminderEntity dataEntity = item.getReminder().get(0);
                TextView mCont=new TextView(mContext);
                mCont.setGravity(Gravity.LEFT);
                mCont.setTextSize(12);
                mCont.setTextColor(mContext.getResources().getColor(R.color.car_color_28cc82));
                //设置行间距：增加值与倍数
                mCont.setLineSpacing(3f, 1.5f);
                // When a leisure text exists, it goes on a second line under the count text,
                // joined by CR LF; otherwise only the count text is shown.
                if(!TextUtils.isEmpty(dataEntity.getLeisure())) {
                    mCont.setText(Verifier.existence(dataEntity.getCountStr()) + "\r\n" + Verifier.existence(dataEntity.getLeisure()));
                }else{
                    mCont.setText(Verifier.existence(dataEntity.getCountStr()));
                }
                mBoxOne.addView(mCont);
                mBoxOne.setVisibility(View.VISIBLE);
            } else {
                mBoxOne.setVisibility(View.INVISIBLE);
            }

            // A second reminder fills box two. With exactly one reminder, box two is hidden but
            // keeps its space. Reminders after the second are never shown.
            if (item.getReminder().size() > 1) {
                mBoxTwo.removeAllViews();
                EquipmentReminderEntity dataEntity = item.getReminder().get(1);
                TextView mCont=new TextView(mContext);
                mCont.setTextSize(12);

                mCont.setGravity(Gravity.LEFT);
                //设置行间距：增加值与倍数
                mCont.setLineSpacing(3f, 1.5f);
                mCont.setTextColor(mContext.getResources().getColor(R.color.car_color_28cc82));
                if(!TextUtils.isEmpty(dataEntity.getLeisure())) {
                    mCont.setText(Verifier.existence(dataEntity.getCountStr()) + "\r\n" + Verifier.existence(dataEntity.getLeisure()));
                }else{
                    mCont.setText(Verifier.existence(dataEntity.getCountStr()));
                }

                mBoxTwo.addView(mCont);
                mBoxTwo.setVisibility(View.VISIBLE);
            } else {
                mBoxTwo.setVisibility(View.INVISIBLE);
            }

        } else {
            mBoxOne.setVisibility(View.INVISIBLE);
            mBoxTwo.setVisibility(View.INVISIBLE);
        }

    }
    /**
     * Adds two rows, the parking fee and a smaller 9sp disclaimer line, only when the parking fee
     * text is non-empty; otherwise it adds nothing.
     */
    private void addParkMoney(NEquipmentEntity item){
        //加停车费
        if (!TextUtils.isEmpty(item.getParkFree())) {
            TextView mParkingMoney = new TextView(mContext);
            mParkingMoney.setText("停车费参考：" + Verifier.existence(item.getParkFree()));
            mParkingMoney.setTextColor(mContext.getResources().getColor(R.color.car_color_666666));
            mParkingMoney.setTextSize(12);
            mContentLayout.addView(mParkingMoney);
            TextView mParkingMoneymsg = new TextView(mContext);
            mParkingMoneymsg.setText("(以场地实际收费为准)");
            mParkingMoneymsg.setTextSize(9);
            mParkingMoneymsg.setTextColor(mContext.getResources().getColor(R.color.car_color_9c9c9c));
            mContentLayout.addView(mParkingMoneymsg);
        }
    }

    @Override
    public View getPopupView() {
        // Inflates car_view_equipment without attaching it to a parent.
        return LayoutInflater.from(mContext).inflate(R.layout.car_view_equipment, null);
    }

    @Override
    public View getAnimaView() {
        return mRootLayout;
    }

    @Override
    protected View getClickToDismissView() {
        return null;
    }

    @Override
    protected Animation getShowAnimation() {
        return AnimationUtils.loadAnimation(mContext, R.anim.car_animation_popup_in);
    }


    @Override
    public Animation getExitAnimation() {
        return AnimationUtils.loadAnimation(mContext, R.anim.car_animation_popup_out);
    }

    @Override
    public void onClick(View view) {
        // A distance tap requests navigation, and an error tap reports mEntity. Both do nothing
        // while no listener is set.
        int id = view.getId();
        if (id == R.id.car_view_equipment_distance) {
            if (listenter != null) {
                listenter.onNavi();
            }
        } else if (id == R.id.car_view_equipment_error) {
            if (listenter != null) {
                listenter.onError(mEntity);
            }
        }
    }

    public void setListenter(onClickEquipmentListenter listenter) {
        this.listenter = listenter;
    }

    /**
     * Callbacks for the popup's two clickable views: onNavi for the distance text, and onError
     * with the entity from the latest onUpdateData call.
     */
    public interface onClickEquipmentListenter {
        void onNavi();

        void onError(NEquipmentEntity entity);
    }

    /**
     * Appends one 12sp grey row reading the title followed by name passed through
     * Verifier.existence. Open-state rows pass their whole text as the title with an empty name.
     */
    private void addOperator(String name, String title) {
        TextView mOperatory = new TextView(mContext);
        mOperatory.setText(title + Verifier.existence(name));
        mOperatory.setTextColor(mContext.getResources().getColor(R.color.car_color_666666));
        mOperatory.setTextSize(12);
        mContentLayout.addView(mOperatory);
    }
}

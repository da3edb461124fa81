/*
 * Lists nearby stations, each with its name, a "distance | address" hint and an icon chosen by
 * station type.
 */
package com.renmedor.car.adapter;

import android.support.annotation.Nullable;

import com.renmedor.car.R;
import com.renmedor.car.entity.equipment.NEquipmentEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NearEquipmentAdapter extends BaseQuickAdapter<NEquipmentEntity, BaseViewHolder> {


    public NearEquipmentAdapter(@Nullable List<NEquipmentEntity> data) {
        super(R.layout.car_item_near_equipment,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NEquipmentEntity item) {
        helper.setText(R.id.car_item_near_equipment_name,item.getStationName())
                .setText(R.id.car_item_near_equipment_hint,item.getDistance() + " | " + item.getAddress());
        // For type "3", only isOpen 1 gives the socket icon, and any other value gives the
        // non-public socket. "4" and "5" get their parking icons, and any other type, e.g. "1",
        // falls back to the DC charging pile icon. Matching is exact string equality, so "03" does
        // not match "3".
        if (item.getStationType().equals("3")){
            if (item.getIsOpen()==1){
                helper.setImageResource(R.id.car_item_near_equipment_img,R.mipmap.car_ic_navi_socket);
            }else{
                helper.setImageResource(R.id.car_item_near_equipment_img,R.mipmap.car_ic_charging_nopublic_socket);
            }

        }else if (item.getStationType().equals("4")){
            helper.setImageResource(R.id.car_item_near_equipment_img,R.mipmap.car_ic_new_energy_parking);
        }else if (item.getStationType().equals("5")){
            helper.setImageResource(R.id.car_item_near_equipment_img,R.mipmap.car_ic_public_parking);
        }else{
            helper.setImageResource(R.id.car_item_near_equipment_img,R.mipmap.car_ic_dc_charging_pile);
        }

    }
}

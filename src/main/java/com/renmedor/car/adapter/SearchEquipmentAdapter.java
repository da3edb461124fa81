/*
 * Shows two kinds of search results in one list, both with the same row layout: type 1 wraps a
 * station record, and type 2 wraps a point of interest from the AMap search service. convert
 * chooses the fields from the holder's view type, reading getEquipment for type 1 and getPoiItem
 * for type 2. Each item's type must therefore match whichever of the two it carries.
 */
package com.renmedor.car.adapter;

import com.amap.api.services.core.PoiItem;
import com.renmedor.car.R;
import com.renmedor.car.entity.equipment.NEquipmentEntity;
import com.renmedor.car.entity.equipment.SearchPoiEntity;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchEquipmentAdapter extends BaseMultiItemQuickAdapter<SearchPoiEntity, BaseViewHolder> {

    public SearchEquipmentAdapter(List<SearchPoiEntity> data) {
        super(data);
        addItemType(1, R.layout.car_item_search_equipment);
        addItemType(2, R.layout.car_item_search_equipment);

    }

    @Override
    protected void convert(BaseViewHolder helper, SearchPoiEntity item) {

        switch (helper.getItemViewType()){
            case 1:

                // Station rows show only the address as the hint, with no distance. Icons follow
                // the station-type rules of the nearby list, except that unknown types fall back
                // to the AC charging pile icon.
                NEquipmentEntity entity = item.getEquipment();
                helper.setText(R.id.car_item_sear_equipment_name,entity.getStationName())
                .setText(R.id.car_item_sear_equipment_hint,entity.getAddress());
                if (entity.getStationType().equals("3")){
                    if (entity.getIsOpen()==1){
                        helper.setImageResource(R.id.car_item_sear_equipment_icon,R.mipmap.car_ic_navi_socket);
                    }else{
                        helper.setImageResource(R.id.car_item_sear_equipment_icon,R.mipmap.car_ic_charging_nopublic_socket);
                    }

                }else if (entity.getStationType().equals("4")){
                    helper.setImageResource(R.id.car_item_sear_equipment_icon,R.mipmap.car_ic_new_energy_parking);
                }else if (entity.getStationType().equals("5")){
                    helper.setImageResource(R.id.car_item_sear_equipment_icon,R.mipmap.car_ic_public_parking);
                }else{
                    helper.setImageResource(R.id.car_item_sear_equipment_icon,R.mipmap.car_ic_ac_charging_pile);
                }

                break;
            case 2:
                // The hint joins city, area name and snippet with hyphens, e.g. city A, area B and
                // snippet C give "A-B-C". Every POI row gets the same map marker icon.
                PoiItem poi = item.getPoiItem();
                helper.setText(R.id.car_item_sear_equipment_name,poi.getTitle())
                            .setText(R.id.car_item_sear_equipment_hint,poi.getCityName() + "-" + poi.getAdName() + "-" + poi.getSnippet());
                helper.setImageResource(R.id.car_item_sear_equipment_icon,R.mipmap.car_ic_search_map_poi);


                break;
        }


    }
}

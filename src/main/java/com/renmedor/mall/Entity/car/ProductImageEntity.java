package com.renmedor.mall.entity.car;

import com.renmedor.baselib.entity.BaseEntity;

import com.renmedor.mall.entity.home.recommended.ProductsImage;
import java.util.List;

/**
 * The images of a product (v2.1/product/getProductImg, v2/product/listCarColor): banner
 * images, cover list, colour groups, and the price, stock and pick type of the chosen item.
 */
public class ProductImageEntity extends BaseEntity {

    private String imageUrl;
    private List<String> imgList;
    private List<ProductsImage> coverList;
    private List<CarColorEntity> carColorList;
    private double price;
    private int inventory;
    private String pickType;

    public String getImageUrl() {
        return imageUrl;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public List<ProductsImage> getCoverList() {
        return coverList;
    }

    public List<CarColorEntity> getCarColorList() {
        return carColorList;
    }

    public double getPrice() {
        return price;
    }

    public int getInventory() {
        return inventory;
    }

    public String getPickType() {
        return pickType;
    }
}

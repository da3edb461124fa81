/*
 * Holds provinces and cities as two flat lists rather than a tree. A city belongs to the province
 * whose i equals the city's p; for example, a city with p "11" sits under the province with i
 * "11". Nothing in this class builds or checks that link, so an unmatched p simply finds no
 * parent.
 */
package com.renmedor.baselib.entity;

import java.util.List;

/**
 * 地址选择器（AddressPickerView）的数据：省、市两级各一个平铺列表，
 * 下级通过 p（上级 id）挂到上级 i 下。
 */
public class YwpAddressBean extends BaseEntity {

    private List<AddressItemBean> province;
    private List<AddressItemBean> city;

    public List<AddressItemBean> getProvince() {
        return province;
    }

    public void setProvince(List<AddressItemBean> province) {
        this.province = province;
    }

    public List<AddressItemBean> getCity() {
        return city;
    }

    public void setCity(List<AddressItemBean> city) {
        this.city = city;
    }

    /**
     * n 名称，i 自身 id，p 上级 id（省的 p 为自身 id）。
     */
    public static class AddressItemBean extends BaseEntity {
        private String n;
        private String i;
        /**
         * For a province, p repeats its own i. To tell the levels apart, use the list an item came
         * from, not its p.
         */
        private String p;

        public String getN() {
            return n;
        }

        public void setN(String n) {
            this.n = n;
        }

        public String getI() {
            return i;
        }

        public void setI(String i) {
            this.i = i;
        }

        public String getP() {
            return p;
        }

        public void setP(String p) {
            this.p = p;
        }
    }
}

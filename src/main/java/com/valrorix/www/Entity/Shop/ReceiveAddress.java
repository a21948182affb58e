/*
 * Extends the shared response fields with a data object holding a list of saved receiving
 * addresses. Each entry keeps province, city and district as separate id and name pairs, plus a
 * detail address and a default marker, all as strings. The data object and its entries are
 * Serializable, so the full response can be serialized given a serializable list instance.
 */
package com.valrorix.www.Entity.Shop;

import java.io.Serializable;
import java.util.List;

/**
 * 收货地址列表(user/user-receiving)
 */
public class ReceiveAddress extends ShopCartNull {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Null until set; the getter returns this list itself, so callers must handle both null
         * and an empty list.
         */
        private List<ReceivingListBean> receivingList;

        public List<ReceivingListBean> getReceivingList() {
            return receivingList;
        }

        public void setReceivingList(List<ReceivingListBean> receivingList) {
            // Replaces the whole list reference; nothing is merged with earlier entries.
            this.receivingList = receivingList;
        }

        /**
         * fixed: 1 为默认地址
         */
        public static class ReceivingListBean implements Serializable {

            private String receivingId;
            private String name;
            private String phone;
            /**
             * Each region is an id and a name set separately; changing provinceId does not update
             * provinceName, so both must be set together to stay consistent.
             */
            private String provinceId;
            private String provinceName;
            private String cityId;
            private String cityName;
            private String districtId;
            private String districtName;
            private String address;
            /**
             * Stored as a String, so testing it against 1 is a string comparison, and calling
             * equals on it throws when it is null; compare from the literal side.
             */
            private String fixed;

            public String getReceivingId() {
                return receivingId;
            }

            public void setReceivingId(String receivingId) {
                this.receivingId = receivingId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getProvinceId() {
                return provinceId;
            }

            public void setProvinceId(String provinceId) {
                this.provinceId = provinceId;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public String getCityId() {
                return cityId;
            }

            public void setCityId(String cityId) {
                this.cityId = cityId;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getDistrictId() {
                return districtId;
            }

            public void setDistrictId(String districtId) {
                this.districtId = districtId;
            }

            public String getDistrictName() {
                return districtName;
            }

            public void setDistrictName(String districtName) {
                this.districtName = districtName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getFixed() {
                return fixed;
            }

            public void setFixed(String fixed) {
                this.fixed = fixed;
            }
        }
    }
}

/*
 * Extends the shared response fields with a data object holding a list of vouchers, each a flat
 * set of string fields. The data object and the voucher entries are Serializable, so the whole
 * response can pass through Java serialization as long as the list instance used is serializable
 * too.
 */
package com.valrorix.www.Entity.Shop;

import java.io.Serializable;
import java.util.List;

/**
 * 订单可用优惠券(order/user-voucher)
 */
public class CouPonBean extends ShopCartNull {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Implements Serializable because serializing the outer response also writes this object
     * whenever data is non-null.
     */
    public static class DataBean implements Serializable {

        /**
         * The getter returns this same list, not a copy; it is null when unset, so callers must
         * check before iterating.
         */
        private List<VoucherListBean> voucherList;

        public List<VoucherListBean> getVoucherList() {
            return voucherList;
        }

        public void setVoucherList(List<VoucherListBean> voucherList) {
            this.voucherList = voucherList;
        }

        /**
         * Every field is a String, including price, so sorting or summing vouchers needs parsing
         * that fails on null or non-numeric text.
         */
        public static class VoucherListBean implements Serializable {

            private String couponId;
            private String price;
            private String canSave;
            private String source;
            private String tetm;
            private String useRule;

            public String getCouponId() {
                return couponId;
            }

            public void setCouponId(String couponId) {
                this.couponId = couponId;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getCanSave() {
                return canSave;
            }

            public void setCanSave(String canSave) {
                this.canSave = canSave;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public String getTetm() {
                return tetm;
            }

            public void setTetm(String tetm) {
                this.tetm = tetm;
            }

            public String getUseRule() {
                return useRule;
            }

            public void setUseRule(String useRule) {
                this.useRule = useRule;
            }
        }
    }
}

/*
 * Translates stored code strings for order status, payment method and delivery method into the
 * Chinese display labels shown to users. Each static method is an independent switch lookup with
 * no shared state, and every one returns an empty string when the code matches no case, so callers
 * can display the result without a null check.
 */
package app.data;

/**
 * App数据字典
 */

public class OrderDictionary  {

    /**
     * 订单状态
     */
    public static String getOrderStatus(String status) {
        // Starts empty so that any unlisted code, such as "10" or "19", falls through the switch
        // and returns ""; a null status makes the switch throw NullPointerException before any
        // case is tested.
        String statusName = "";
        switch (status) {
            case "0":
                statusName = "未付款";
                break;
            case "1":
                statusName = "付款失败";
                break;
            case "2":
                statusName = "付款已确认";
                break;
            case "3":
                statusName = "付款成功";
                break;
            // Codes "4" and "7" yield the same label, so the label alone cannot tell these two
            // states apart.
            case "4":
                statusName = "已发货";
                break;
            case "5":
                statusName = "已完成";
                break;
            case "6":
                statusName = "待发货";
                break;
            case "7":
                statusName = "已发货";
                break;
            case "8":
                statusName = "确认收货";
                break;
            case "9":
                statusName = "确认收款";
                break;
            case "11":
                statusName = "已取消";
                break;
            case "12":
                statusName = "通过客服审核";
                break;
            case "13":
                statusName = "未通过客服申请";
                break;
            case "14":
                statusName = "退款待初审";
                break;
            case "15":
                statusName = "退款待复审";
                break;
            case "16":
                statusName = "退款待打款";
                break;
            case "17":
                statusName = "退款成功";
                break;
            case "18":
                statusName = "待确认";
                break;
            // Matching is exact string equality, so "-1" works but a padded code such as " 1" or
            // "01" gets the empty label.
            case "-1":
                statusName = "已删除";
                break;
        }
        return statusName;
    }

    /**
     * 支付方式
     */
    public static String getPayType(String payStatus) {
        String payTypeName = "";
        switch (payStatus) {
            case "1":
                payTypeName = "网银";
                break;
            case "2":
                payTypeName = "支付宝";
                break;
            case "3":
                payTypeName = "代交货款";
                break;
            case "4":
                payTypeName = "余额支付";
                break;
            case "5":
                payTypeName = "货到付款";
                break;
            case "6":
                payTypeName = "微信";
                break;
            case "7":
                payTypeName = "在线支付";
                break;
            case "8":
                payTypeName = "线下支付";
                break;
            case "9":
                payTypeName = "银行转账";
                break;
        }
        return payTypeName;
    }

    /**
     * 交付方式
     */
    public static String getDeliver(String deliverStatus) {
        String deliverName = "";
        // Only "1" and "2" are known delivery codes; anything else, including "0", returns "" like
        // the other lookups.
        switch (deliverStatus) {
            case "1":
                deliverName = "送货上门";
                break;
            case "2":
                deliverName = "自提";
                break;
        }
        return deliverName;
    }
}

package com.valrorix.www.Entity.Detail;

import com.valrorix.www.Entity.Shop.ShopCartNull;

/**
 * 删除收货地址的结果
 */
public class DeleteAddressBean extends ShopCartNull {

}

package com.valrorix.www.Entity.Center;

/**
 * 操作结果，isSuccess 为 "T" 表示成功(同 Login.IsSuccessData)
 */
public class IsSuccessData extends com.valrorix.www.Entity.Center.Login.IsSuccessData {
}

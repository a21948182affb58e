package com.valrorix.www.Entity.Center;

/**
 * 只需知道请求成功、不读取内容的返回数据
 */
public class DataString {
}

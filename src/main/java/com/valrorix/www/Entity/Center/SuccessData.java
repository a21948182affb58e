package com.valrorix.www.Entity.Center;

/**
 * 只看返回状态的 data，不读取其中的字段
 */
public class SuccessData {
}

package location;

/**
 * 定位帮助类。TextActivity 只声明了这个类型的字段，没有调用它的成员。
 */
public class LocationHelper {
}

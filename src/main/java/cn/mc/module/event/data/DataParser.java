package cn.mc.module.event.data;

/**
 * 公用解析类
 */
public class DataParser {

}

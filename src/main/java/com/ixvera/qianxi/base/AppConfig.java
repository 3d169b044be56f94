package com.ixvera.qianxi.base;

/**
 * Description: 全局变量
 */
public class AppConfig {

    /**
     * Public and not final, so any code may overwrite these defaults at runtime.
     */
    public static double locationLat = 36.827514;//经纬度
    public static double locationLng = 114.597618;//经纬度

    public static String city = "郑州市";//城市

}

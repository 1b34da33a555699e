/*
 * Integer codes for the source of an event icon; 0 is the default.
 */
package cn.mc.module.event.custome;

/**
 * 图标类型
 */
public class IconType {
    public static final int DEFAULT_TYPE=0;
    public static final int ICONBYYEAR_TYPE=1;
    public static final int ALBUM_TYPE=2;
    public static final int CAMERA_TYPE=3;
}

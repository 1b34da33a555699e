/*
 * Serializable record of one constellation's horoscope. It holds a date string, an id, a
 * constellation id and name, a type string, a set of String fields named by the Chinese section
 * names, and an HTML URL. Every field has a plain getter and setter with no checks, so any value,
 * null included, is stored as given. No serialVersionUID is declared, so adding, removing or
 * retyping a field changes the computed version and can stop older serialized instances from
 * reading back.
 */
package com.elrolia.basic.bean;

import java.io.Serializable;

public class HoroscopeBean implements Serializable {

    /**
     * id and constellationId are ints that default to 0, so a record that was never filled cannot
     * be told apart from one whose ids are really 0.
     */
    private int id;
    private String day;		//	当天日期
    private int constellationId;
    private String constellationName;		//	星座名称
    /**
     * type is free text; nothing in this class limits its values.
     */
    private String type;
    private String 综合运势;//	综合运势描述
    private String 星运解读;//	星运解读
    private String 财运;//	财运运势描述
    private String 理财投资;//	理财投资描述
    private String 爱情运势;// 	爱情运势描述
    private String 工作状况;//	工作状况描述
    private String 事业运;//	事业运描述
    private String 爱情运;//	爱情运
    private String 本月优势;//	本月优势
    private String 本月劣势;//	本月劣势
    private String 开运方位;//	开运方位
    private String 幸运数字;//	幸运数字
    private String 幸运颜色;// 	幸运颜色
    /**
     * 幸运月份, 速配星座 and 健康指数, like 幸运数字 above, are kept as Strings, so any numeric meaning must be
     * parsed by the caller and no format is enforced.
     */
    private String 幸运月份;
    private String 速配星座;
    private String 健康指数;
    private String htmlUrl;
    /**
     * The public no-argument constructor leaves every String null and every int 0, so an instance
     * can be created empty and filled later through the setters.
     */
    public HoroscopeBean() {
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public void setHtmlUrl(String htmlUrl) {
        this.htmlUrl = htmlUrl;
    }

    /**
     * Returns the stored text as is; it may be null if the setter was never called.
     */
    public String get健康指数() {
        return 健康指数;
    }

    public void set健康指数(String 健康指数) {
        this.健康指数 = 健康指数;
    }

    public String get爱情运() {
        return 爱情运;
    }

    public void set爱情运(String 爱情运) {
        this.爱情运 = 爱情运;
    }

    public String get爱情运势() {
        return 爱情运势;
    }

    public void set爱情运势(String 爱情运势) {
        this.爱情运势 = 爱情运势;
    }

    public String get幸运数字() {
        return 幸运数字;
    }

    public void set幸运数字(String 幸运数字) {
        this.幸运数字 = 幸运数字;
    }

    public String get速配星座() {
        return 速配星座;
    }

    public void set速配星座(String 速配星座) {
        this.速配星座 = 速配星座;
    }

    public String get本月劣势() {
        return 本月劣势;
    }

    public void set本月劣势(String 本月劣势) {
        this.本月劣势 = 本月劣势;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String get幸运颜色() {
        return 幸运颜色;
    }

    public void set幸运颜色(String 幸运颜色) {
        this.幸运颜色 = 幸运颜色;
    }

    public int getConstellationId() {
        return constellationId;
    }

    public void setConstellationId(int constellationId) {
        this.constellationId = constellationId;
    }

    public String get工作状况() {
        return 工作状况;
    }

    public void set工作状况(String 工作状况) {
        this.工作状况 = 工作状况;
    }

    public String get星运解读() {
        return 星运解读;
    }

    public void set星运解读(String 星运解读) {
        this.星运解读 = 星运解读;
    }

    public String get事业运() {
        return 事业运;
    }

    public void set事业运(String 事业运) {
        this.事业运 = 事业运;
    }

    public String get本月优势() {
        return 本月优势;
    }

    public void set本月优势(String 本月优势) {
        this.本月优势 = 本月优势;
    }

    public String get开运方位() {
        return 开运方位;
    }

    public void set开运方位(String 开运方位) {
        this.开运方位 = 开运方位;
    }

    public String get理财投资() {
        return 理财投资;
    }

    public void set理财投资(String 理财投资) {
        this.理财投资 = 理财投资;
    }

    public String get幸运月份() {
        return 幸运月份;
    }

    public void set幸运月份(String 幸运月份) {
        this.幸运月份 = 幸运月份;
    }

    public String getConstellationName() {
        return constellationName;
    }

    public void setConstellationName(String constellationName) {
        this.constellationName = constellationName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    /**
     * Like every getter here, this returns the field without a fallback, so callers must handle
     * null.
     */
    public String get综合运势() {

        return 综合运势;
    }

    public void set综合运势(String 综合运势) {
        this.综合运势 = 综合运势;
    }

    public String get财运() {
        return 财运;
    }

    public void set财运(String 财运) {
        this.财运 = 财运;
    }
}

/*
 * Converts numbers into Chinese numeral text in two ways: formatInteger reads an int with place
 * units such as 十 and 百, while getCnString spells a decimal string digit by digit and inserts 点 at
 * the point.
 */
package com.elrolia.basic.dialog.picker.utils;

public class CnUpperCaser {

    /**
     * units is indexed by a digit's place counted from the right, so index 0 is the ones place,
     * which has no unit.
     */
    static String[] units = {"", "十", "百", "千", "万", "十万", "百万", "千万", "亿", "十亿", "百亿", "千亿", "万亿"};
    private static final char[] cnNumbers = {'零', '一', '二', '三', '四', '五', '六', '七', '八', '九'};


    /**
     * Example: 15 gives 十 for the leading 1 and 五 for the 5, producing 十五; 20 gives 二十 because
     * zero digits add nothing. A negative input throws NumberFormatException when the minus sign
     * is parsed.
     */
    public static String formatInteger(int money) {
        char[] array = String.valueOf(money).toCharArray();
        int length = array.length;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            boolean isZero = (Integer.valueOf(array[i] + "")) == 0;
            String unit = units[(length - 1) - i];

            if (isZero) {
                if ('0' != array[i]) {
                    builder.append(cnNumbers[Integer.valueOf(array[i] + "")]);
                }
            } else {
                //数字为“一”并且位置是“十”的时候，“一”省略
                if (length == 2 && i == 0 && (Integer.valueOf(array[i] + "")) == 1) {
                    builder.append("");
                } else {
                    builder.append(cnNumbers[Integer.valueOf(array[i] + "")]);
                }
                builder.append(unit);
            }

        }
        return builder.toString();
    }

    /**
     * Example: "12.5" becomes 一二点五. Only the first point splits the string, and any other
     * non-digit character makes getNumber throw NumberFormatException.
     */
    public static String getCnString(String result) {
        String floatNum = "";
        //从result中截取获取小数点
        if (result.contains(".")) {
            int index = result.indexOf('.');
            floatNum = result.substring(index + 1);
            result = result.substring(0, index);
        }
        StringBuilder builder = new StringBuilder();
        //把剩余的整数逐位转换
        for (int i = 0; i < result.length(); i++) {
            char currentNumChar = result.charAt(i);
            int currentNum =getNumber(currentNumChar);
            builder.append( cnNumbers[currentNum]);
        }
        if(floatNum.length()>0){
            builder.append("点");
            for (int j = 0; j < floatNum.length(); j++) {
                char currentNumChar = floatNum.charAt(j);
                int currentNum =getNumber(currentNumChar);
                builder.append( cnNumbers[currentNum]);
            }
        }
        return builder.toString();
    }

private static  int getNumber(char c){
        String numS=String.valueOf(c);
        return  Integer.parseInt(numS);
}
}

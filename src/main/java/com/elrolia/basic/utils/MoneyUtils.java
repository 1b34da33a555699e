/*
 * Converts amount strings to two-decimal BigDecimals and formats amounts as two-decimal text,
 * including a compact form that groups thousands and scales large values to 万 or 亿. moneyFormat
 * returns one string with the unit appended; moneyFormat2 applies the same rules but returns the
 * number and the unit separately.
 */
package com.elrolia.basic.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class MoneyUtils {

    /**
     * Indexed by the formatters: 0 for no unit, 1 for 亿, 2 for 万.
     */
    public static final String[] units = {"", "亿", "万"};

    /**
     * Empty input or a lone "." gives 0; otherwise the value is rounded half up to two places, so
     * "1.005" becomes 1.01. Other non-numeric text throws NumberFormatException from the
     * BigDecimal constructor.
     */
    public static BigDecimal stringToBig(String money) {
        if (StringUtils.isEmpty(money) || ".".equals(money)) {
            return new BigDecimal(0);
        }
        return new BigDecimal(money).setScale(2, BigDecimal.ROUND_HALF_UP);
    }


    public static String numFormat(float num) {
        // #0.00 keeps at least one integer digit and exactly two decimals with no grouping;
        // DecimalFormat rounds HALF_EVEN by default.
        DecimalFormat myformat = new DecimalFormat("#0.00");
        return myformat.format(num);
    }

    public static String numFormat(double num) {
        DecimalFormat myformat = new DecimalFormat("#0.00");
        return myformat.format(num);
    }

    public static String numFormat(String amount) {
        return numFormat(MoneyUtils.stringToBig(amount).doubleValue());
    }

    public static BigDecimal numFormat(BigDecimal total) {
        return total.setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 整数部分用逗号每3位分隔，保留2位小数，大于99999转换为万，大于99999999转换为亿
     */
    public static String moneyFormat(float money) {
        // new BigDecimal(float) keeps the float's exact binary value, so the output follows the
        // float rather than its decimal text.
        return moneyFormat(new BigDecimal(money));
    }

    public static String moneyFormat(BigDecimal money) {
        if (money == null) {
            return "0.00";
        }
        String temp;
        boolean isNeg = false;
        //负数先转为正数，结果前再加负号
        if (money.doubleValue() < 0) {
            isNeg = true;
            money = money.abs();
        }

        if (money.compareTo(new BigDecimal(99999999)) > 0) {
            //大于8个9，9999 9999, 转换为亿
            BigDecimal divisions = money.divide(new BigDecimal(100000000));
            // HALF_DOWN to two places: 123456789 / 100000000 = 1.23456789, shown as 1.23亿.
            divisions = divisions.setScale(2, RoundingMode.HALF_DOWN);
            temp = new DecimalFormat("#,###.00").format(divisions);
            temp += units[1];
        } else if (money.compareTo(new BigDecimal(99999)) > 0) {//大于5个9，999 99. 转换为万
            // Dividing by a power of ten always terminates, so divide without a scale cannot
            // throw; 150000 becomes 15.00万.
            BigDecimal divisions = money.divide(new BigDecimal(10000));
            divisions = divisions.setScale(2, RoundingMode.HALF_DOWN);
            temp = new DecimalFormat("#,###.00").format(divisions);
            temp += units[2];
        } else if (money.compareTo(new BigDecimal(1)) > 0) {//大于1整数部分逗号隔开
            // Grouped with two decimals: 12345.6 formats as 12,345.60.
            temp = new DecimalFormat("#,###.00").format(money);
            temp += units[0];
        } else {
            //小于等于1，0.00
            temp = new DecimalFormat("0.00").format(money);
            // The 0.00 pattern keeps the leading zero that #,###.00 would drop, so 0.5 shows as
            // 0.50.
            temp += units[0];
        }

        if (isNeg) {
            temp = "-" + temp;
        }
        return temp;

    }

    /**
     * Same thresholds and rounding as moneyFormat, with the number in [0] and the unit in [1]; the
     * sign goes on [0], so -150000 gives "-15.00" and "万".
     */
    public static String[] moneyFormat2(BigDecimal money) {
        String[] finalMoney = new String[2];
        if (money == null) {
            finalMoney[0] = "0.00";
            finalMoney[1] = "";
            return finalMoney;
        }
        boolean isNeg = false;
        //负数先转为正数，结果前再加负号
        if (money.doubleValue() < 0) {
            isNeg = true;
            money = money.abs();
        }

        if (money.compareTo(new BigDecimal(99999999)) > 0) {
            //大于8个9，9999 9999, 转换为亿
            BigDecimal divisions = money.divide(new BigDecimal(100000000));
            divisions = divisions.setScale(2, RoundingMode.HALF_DOWN);
            finalMoney[0] = new DecimalFormat("#,###.00").format(divisions);
            finalMoney[1] = units[1];

        } else if (money.compareTo(new BigDecimal(99999)) > 0) {//大于5个9，999 99. 转换为万
            BigDecimal divisions = money.divide(new BigDecimal(10000));
            divisions = divisions.setScale(2, RoundingMode.HALF_DOWN);
            finalMoney[0] = new DecimalFormat("#,###.00").format(divisions);
            finalMoney[1] = units[2];
        } else if (money.compareTo(new BigDecimal(1)) > 0) {//大于1整数部分逗号隔开
            finalMoney[0] = new DecimalFormat("#,###.00").format(money);
            finalMoney[1] = units[0];
        } else {
            //小于等于1，0.00
            finalMoney[0] = new DecimalFormat("0.00").format(money);
            finalMoney[1] = units[0];
        }

        if (isNeg) {
            finalMoney[0] = "-" + finalMoney[0];
        }
        return finalMoney;
    }

}

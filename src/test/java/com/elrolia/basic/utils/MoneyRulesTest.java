package com.elrolia.basic.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The amount rules of the bookkeeping screens: the saved amount of a bill (two decimals, half up),
 * the exact decimal sums of days, weeks and months, and the amounts as the totals show them.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyRulesTest {

    @Test
    public void savedAmountsAndSumsAreExactDecimals() {
        // AccountBillActivity saves Arith.getTwoDecimal(getDoubleValue(typed amount)).
        assertEquals("0.30", Arith.getTwoDecimal(MyUtilsKt.getDoubleValue(MyUtilsKt.add("0.1", "0.2"))));
        // The double 2.675 lies just below 2.675, yet half-up still gives 2.68.
        assertEquals("2.68", Arith.getTwoDecimal(2.675));
        assertEquals("3.00", Arith.getTwoDecimal(3));
        // Week and month totals (AccountUtils, AccountBillListActivity): income, pay and balance.
        BigDecimal income = MyUtilsKt.add(MyUtilsKt.add("0.10", "0.20"), (String) null);
        assertEquals(0, new BigDecimal("0.3").compareTo(income));
        assertEquals(0, new BigDecimal("0.01").compareTo(MyUtilsKt.subtract("100", "99.99")));
        // Rounded half up to two decimals. A lone "." gives zero.
        assertEquals(0, new BigDecimal("12.35").compareTo(MoneyUtils.stringToBig("12.345")));
        assertEquals(0, BigDecimal.ZERO.compareTo(MoneyUtils.stringToBig(".")));
        // The quotient is kept to the given scale, here 2: 1 / 3 → 0.33.
        assertEquals(new BigDecimal("0.33"), MyUtilsKt.div("1", "3", 2));
        assertEquals("7.00", MoneyUtils.numFormat("7"));
    }

    @Test
    public void totalsShowGroupedDigitsTenThousandsAndHundredMillions() {
        assertEquals("1,234.50", MoneyUtils.moneyFormat(new BigDecimal("1234.5")));
        assertEquals("99,999.00", MoneyUtils.moneyFormat(new BigDecimal("99999")));
        // 99999 is still shown with grouped digits. 123456 is shown in 万 (÷ 10^4) and 123456789 in
        // 亿 (÷ 10^8), with two decimals.
        assertEquals("12.35万", MoneyUtils.moneyFormat(new BigDecimal("123456")));
        assertEquals("1.23亿", MoneyUtils.moneyFormat(new BigDecimal("123456789")));
        assertEquals("-1,234.50", MoneyUtils.moneyFormat(new BigDecimal("-1234.5")));
        assertEquals("1.00", MoneyUtils.moneyFormat(BigDecimal.ONE));
        // Returns {number, unit}. null gives "0.00" and an empty unit.
        assertArrayEquals(new String[]{"-12.35", "万"}, MoneyUtils.moneyFormat2(new BigDecimal("-123456")));
        assertArrayEquals(new String[]{"0.00", ""}, MoneyUtils.moneyFormat2(null));
    }
}

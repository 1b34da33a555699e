package com.elrolia.basic.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money arithmetic.
 */
public final class Arith {
    private Arith() {
    }

    /**
     * The amount rounded half-up to two decimals, as text: 12.345 gives "12.35", 3 gives "3.00".
     */
    public static String getTwoDecimal(double value) {
        // valueOf rounds the double's shortest decimal text, so 12.345 rounds as written and not
        // as its slightly smaller binary value.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}

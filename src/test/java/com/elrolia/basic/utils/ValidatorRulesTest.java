package com.elrolia.basic.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.SpannableStringBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The checks of the login, personal and event screens: the app's account number (米橙号), e-mail,
 * feedback contact (e-mail or QQ), phone numbers from the contacts, passwords.
 */
@RunWith(RobolectricTestRunner.class)
public class ValidatorRulesTest {

    @Test
    public void accountNumberEmailAndQq() {
        // OrangeNameActivity: "6-24个字符，以字母开头，支持使用数字和下划线".
        assertTrue(AccountValidatorUtil.isMcNumber("a1_b2c"));
        // 24 characters pass, while 25 and 5 fail. It must start with a letter, and "-" is
        // refused.
        assertTrue(AccountValidatorUtil.isMcNumber("abcdefghijklmnopqrstuv_1"));
        assertFalse(AccountValidatorUtil.isMcNumber("abcdefghijklmnopqrstuv_12"));
        assertFalse(AccountValidatorUtil.isMcNumber("a1234"));
        assertFalse(AccountValidatorUtil.isMcNumber("1abcdef"));
        assertFalse(AccountValidatorUtil.isMcNumber("abc-defg"));

        // A "+" before the "@" is accepted. A host with no dot is refused.
        assertTrue(RegexUtils.isEmail("li.na+bills@mail.example.com"));
        assertFalse(RegexUtils.isEmail("li.na@mail"));
        assertFalse(RegexUtils.isEmail("li na@mail.example.com"));
        assertFalse(RegexUtils.isEmail(null));

        // Five digits pass and four fail. A leading zero and twelve digits are also refused.
        assertTrue(AccountValidatorUtil.isQQ("10001"));
        assertFalse(AccountValidatorUtil.isQQ("1000"));
        assertFalse(AccountValidatorUtil.isQQ("012345"));
        assertFalse(AccountValidatorUtil.isQQ("123456789012"));
    }

    @Test
    public void phoneNumbersAndPasswords() {
        // The 86, +86 and 0086 prefixes are removed, along with spaces, dashes and brackets,
        // leaving the 11 digits.
        assertEquals("13800138000", AccountValidatorUtil.trimTelNum("+86 138-0013-8000"));
        assertEquals("13800138000", AccountValidatorUtil.trimTelNum("86 13800138000"));
        assertEquals("13800138000", AccountValidatorUtil.trimTelNum("0086 (138) 0013 8000"));

        // Passwords: a letter is required, and spaces are taken out as they are typed.
        assertFalse(StringUtils.isContainsLetter("12345678"));
        assertTrue(StringUtils.isContainsLetter("1234567x"));
        SpannableStringBuilder typed = new SpannableStringBuilder(" pass word1 ");
        // Spaces are removed from the Editable in place, and the result is read from typed.
        StringUtils.isNullSpace(typed);
        assertEquals("password1", typed.toString());
    }
}

/*
 * Unit tests that pin InputCheckUtil's rules for mobile numbers, 18-character ID card numbers and
 * letter-plus-digit passwords, each with one or two accepted inputs and several that must fail.
 */
package com.ixvera.common.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class InputCheckUtilTest {

    @Test
    public void phoneNumbers() {
        assertTrue(InputCheckUtil.checkPhoneNum12("13812345678"));
        // Second digit 2 is refused, so the number must start 13 or another allowed prefix.
        assertFalse(InputCheckUtil.checkPhoneNum12("12812345678"));
        // Ten digits: one short of the required eleven.
        assertFalse(InputCheckUtil.checkPhoneNum12("1381234567"));
        assertFalse(InputCheckUtil.checkPhoneNum12("1381234567a"));
    }

    @Test
    public void idCardsNeedADateAndTheCheckDigit() {
        // A trailing X is accepted as the check character.
        assertTrue(InputCheckUtil.checkIdCard("11010519491231002X"));
        assertTrue(InputCheckUtil.checkIdCard("440524188001010014"));
        // The same number with its last character changed to 1 fails the check-digit test.
        assertFalse(InputCheckUtil.checkIdCard("110105194912310021"));
        // Month 13 in the birth-date part fails the date check even though the length is right.
        assertFalse(InputCheckUtil.checkIdCard("110105194913310028"));
        // Seventeen characters, one short.
        assertFalse(InputCheckUtil.checkIdCard("11010519491231002"));
    }

    @Test
    public void passwordsNeedLettersAndDigits() {
        assertTrue(InputCheckUtil.isLetterDigit("abc123"));
        assertFalse(InputCheckUtil.isLetterDigit("abcdef"));
        assertFalse(InputCheckUtil.isLetterDigit("123456"));
        // A space makes the password fail even though letters and digits are both present.
        assertFalse(InputCheckUtil.isLetterDigit("abc 123"));
    }
}

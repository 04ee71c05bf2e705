/*
 * Checks the static phone rules without the app running, using the plain Robolectric runner. It
 * covers the accepted lengths per area code, digits only, and removing a leading plus from the
 * shown area code. Each case pairs a bare area code with a number.
 */
package com.ixrotix.panda.market.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.login.helper.PhoneNumberRules;

/**
 * The phone checks the login and bind pages make before asking for a code.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneNumberRulesTest {

    @Test
    public void eachAreaCodeAllowsItsOwnNumberLengthsAndOthersNeedEleven() {
        assertTrue(PhoneNumberRules.isValidPhone("44", "7700900123"));
        // Nine digits for 44 is one short of the ten accepted above.
        assertFalse(PhoneNumberRules.isValidPhone("44", "770090012"));
        assertTrue(PhoneNumberRules.isValidPhone("61", "412345678"));
        assertTrue(PhoneNumberRules.isValidPhone("65", "81234567"));
        // For 64 both six and ten digits pass while five fail, so this area code accepts a range
        // of lengths.
        assertTrue(PhoneNumberRules.isValidPhone("64", "212345"));
        assertTrue(PhoneNumberRules.isValidPhone("64", "2123456789"));
        assertFalse(PhoneNumberRules.isValidPhone("64", "21234"));
        assertTrue(PhoneNumberRules.isValidPhone("86", "13800138000"));
        // For 86, ten digits fail where eleven pass.
        assertFalse(PhoneNumberRules.isValidPhone("86", "1380013800"));
    }

    @Test
    public void numbersWithOtherThanDigitsAreRefused() {
        assertFalse(PhoneNumberRules.isValidPhone("44", "77009 0123"));
        assertFalse(PhoneNumberRules.isValidPhone("44", "770090012a"));
    }

    @Test
    public void theShownAreaCodeLosesItsPlusBeforeTheCheck() {
        assertEquals("44", PhoneNumberRules.normalizePhoneCode("+44"));
        // Null normalises to the empty string rather than throwing.
        assertEquals("", PhoneNumberRules.normalizePhoneCode(null));
        // The check expects the bare code: given +44 unchanged, a valid number fails, so callers
        // must normalise first.
        assertFalse(PhoneNumberRules.isValidPhone("+44", "7700900123"));
    }
}

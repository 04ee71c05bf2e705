package com.ixrotix.panda.market.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Locale;

import app.activity.LanguageManager;

/**
 * The language rules: with no choice the system language decides (Chinese scripts and
 * regions to simplified or traditional, anything else English); each language has its code for
 * the server; locales match on language and country.
 */
@RunWith(BackendRunner.class)
public class LanguageRulesTest {

    private final LanguageManager languages = LanguageManager.getInstance();

    @Test
    public void theSystemLanguageMapsToASupportedOneUntilTheUserChoosesOne() {
        Locale system = Locale.getDefault();
        try {
            Locale.setDefault(Locale.forLanguageTag("zh-HK"));
            assertEquals(Locale.TRADITIONAL_CHINESE, languages.getCurrentLocale());
            assertEquals("TC", languages.getLanguageCode());
            Locale.setDefault(Locale.forLanguageTag("zh-Hant-CN"));
            assertEquals(Locale.TRADITIONAL_CHINESE, languages.getCurrentLocale());
            Locale.setDefault(Locale.forLanguageTag("zh-SG"));
            assertEquals(Locale.SIMPLIFIED_CHINESE, languages.getCurrentLocale());
            assertEquals("CN", languages.getLanguageCode());
            Locale.setDefault(Locale.FRANCE);
            assertEquals(Locale.ENGLISH, languages.getCurrentLocale());
            assertEquals("EN", languages.getLanguageCode());

            // A choice, once made, outlives the system language.
            languages.changeLanguage(Locale.TRADITIONAL_CHINESE, activity -> true);
            Locale.setDefault(Locale.ENGLISH);
            assertEquals(Locale.TRADITIONAL_CHINESE, languages.getCurrentLocale());
            assertEquals("TC", languages.getLanguageCode());
        } finally {
            Locale.setDefault(system);
        }
    }

    @Test
    public void localesMatchOnLanguageAndCountry() {
        assertTrue(languages.isSameLocale(new Locale("zh", "CN"), Locale.SIMPLIFIED_CHINESE));
        assertFalse(languages.isSameLocale(new Locale("zh"), Locale.SIMPLIFIED_CHINESE));
        assertFalse(languages.isSameLocale(Locale.UK, Locale.ENGLISH));
    }
}

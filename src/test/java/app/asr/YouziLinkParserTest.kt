/*
 * Checks YouziLinkParser: parseIdFromText for scanned or pasted text, extractIdFromUri for links,
 * and isValidYouziId and normalizeId for the ID rules.
 */
package app.asr

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Reading a Youzi ID out of a scanned QR code or pasted text. */
@RunWith(RobolectricTestRunner::class)
class YouziLinkParserTest {
    @Test
    fun scannedLinksAndTextGiveTheNormalizedId() {
        assertEquals("yzid_abc123", YouziLinkParser.parseIdFromText("youzi://u?id=yzid_abc123"))
        assertEquals("abc123", YouziLinkParser.parseIdFromText("https://qrlink.example/u/abc123"))
        // A number after the ID label becomes yzid_ plus its hex form padded to 14 digits: 12345
        // is 0x3039.
        assertEquals("yzid_00000000003039", YouziLinkParser.parseIdFromText("柚子号：12345"))
        assertNull(YouziLinkParser.parseIdFromText("柚子号：255"))
        // The link is found inside surrounding text, and the trailing full-width full stop is cut
        // off.
        assertEquals("abc123", YouziLinkParser.parseIdFromText("加我 https://www.qrlink.example/add/abc123。"))
        assertEquals("yzid_officialteam", YouziLinkParser.parseIdFromText("10000"))
        // When the first line yields nothing, a later line is tried.
        assertEquals("second", YouziLinkParser.parseIdFromText("!!\nsecond"))
    }

    @Test
    fun loginCodesGroupLinksAndForeignLinksAreNoIds() {
        assertNull(YouziLinkParser.parseIdFromText("youzi-login:token-123"))
        // A link on the known host but under the g path gives no ID.
        assertNull(YouziLinkParser.parseIdFromText("https://qrlink.example/g/abcdef"))
        assertNull(YouziLinkParser.extractIdFromUri("https://elsewhere.example/u/abc123"))
        assertNull(YouziLinkParser.parseIdFromText("   "))
        assertNull(YouziLinkParser.parseIdFromText("a b"))
    }

    @Test
    fun idRulesOnLengthCharactersAndPrefix() {
        assertFalse(YouziLinkParser.isValidYouziId("abc"))
        assertTrue(YouziLinkParser.isValidYouziId("柚子abcd"))
        assertFalse(YouziLinkParser.isValidYouziId("ab cd"))
        assertTrue(YouziLinkParser.isValidYouziId("YZID_ anything"))
        assertFalse(YouziLinkParser.isValidYouziId("x".repeat(49)))
        // An all-digit ID longer than a Long can hold comes back unchanged instead of overflowing.
        assertEquals("99999999999999999999999", YouziLinkParser.normalizeId("99999999999999999999999"))
    }
}

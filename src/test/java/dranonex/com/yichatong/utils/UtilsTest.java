/*
 * Checks static helpers one group per test. GsonUtil.parseJson must return null for truncated or
 * non-JSON text. StringUtils must give MD5 hex digests, random alphanumeric strings and an isEmpty
 * that does not trim. AppUtils must format prices to two decimals, and DateUtil must format epoch
 * seconds in the default zone and check plate numbers.
 */
package dranonex.com.yichatong.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    /**
     * Gson fills the status field by name, so this one field is enough to see whether parsing
     * worked.
     */
    static class StatusBean {
        String status;
    }

    @Test
    public void parseJsonReturnsNullOnBadJson() {
        assertEquals("success", GsonUtil.parseJson("{\"status\":\"success\"}", StatusBean.class).status);
        // Both malformed inputs must give null rather than throw, so callers can test the result
        // for null.
        assertNull(GsonUtil.parseJson("{\"status\":", StatusBean.class));
        assertNull(GsonUtil.parseJson("<html>502</html>", StatusBean.class));
    }

    @Test
    public void signHelpers() {
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", StringUtils.makeMd5(""));
        assertEquals("a7bac2239fcdcb3a067903d8077c4a07", StringUtils.makeMd5("中文"));
        // the signed open API upper-cases the hex digest
        assertEquals("1403CFED60FD6F9234C987996AA3AA92", StringUtils.makeMd5(
                "Appid=YOUR_APP_ID&AppSecret=YOUR_APP_SECRET&Nonce=n&Time=1&data={}").toUpperCase());
        // The generated string must be 32 letters or digits; a second call is expected to differ.
        String nonce = StringUtils.getRandomString(32);
        assertTrue(nonce.matches("[A-Za-z0-9]{32}"));
        assertNotEquals(nonce, StringUtils.getRandomString(32));
        assertTrue(StringUtils.isEmpty(null));
        assertTrue(StringUtils.isEmpty(""));
        // A single space counts as non-empty, so isEmpty does not trim.
        assertFalse(StringUtils.isEmpty(" "));
    }

    @Test
    public void priceAndDateFormats() {
        // Values round to two decimals and always show both places, so 1234.567 gives "1234.57"
        // and 0 gives "0.00".
        assertEquals("12.50", AppUtils.doubleToString(12.5));
        assertEquals("0.00", AppUtils.doubleToString(0));
        assertEquals("1234.57", AppUtils.doubleToString(1234.567));
        TimeZone old = TimeZone.getDefault();
        // Formatting uses the default time zone, so it is pinned to UTC+8, where second 0 reads as
        // 08:00 on 1970-01-01; the finally block restores the old zone so other tests are not
        // affected.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            assertEquals("1970-01-01 08:00", DateUtil.parseSecond2Str(0L));
            // This variant takes the epoch seconds as a string.
            assertEquals("2023-11-15 06:13", DateUtil.parseSecond2String("1700000000"));
        } finally {
            TimeZone.setDefault(old);
        }
    }

    @Test
    public void plateNumberCheck() {
        // Accepted are a province character and a letter followed by five or six characters, a
        // plate ending in 学, and the literal "其他"; rejected are a short plate, a lowercase letter,
        // a missing province character, trailing space and empty input.
        assertTrue(DateUtil.isCarnumberNO("京A12345"));
        assertTrue(DateUtil.isCarnumberNO("粤BD12345"));
        assertTrue(DateUtil.isCarnumberNO("浙A1234学"));
        assertTrue(DateUtil.isCarnumberNO("其他"));
        assertFalse(DateUtil.isCarnumberNO("京A1234"));
        assertFalse(DateUtil.isCarnumberNO("京a12345"));
        assertFalse(DateUtil.isCarnumberNO("AA12345"));
        assertFalse(DateUtil.isCarnumberNO("京A12345 "));
        assertFalse(DateUtil.isCarnumberNO(""));
    }
}

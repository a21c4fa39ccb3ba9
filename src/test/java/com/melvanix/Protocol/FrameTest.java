/*
 * Checks the protocol frame classes with no connection at all. Command frames built from pipe-,
 * comma- and ampersand-separated parameter strings must encode to the expected hex bodies, whole
 * frames must survive a byte round trip with a valid CRC, and reply frames filled with raw data
 * must render the strings and result codes that RFIDReader callers parse. Tag_Model parsing of 6C,
 * 6B and GB uploads is checked field by field.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;
import com.melvanix.RFIDReader;
import com.melvanix.RFID_Option;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FrameTest {

    /** 应答帧：组 + MID + 数据 */
    private static <T extends BaseFrame> T Reply(T frame, String hexData) {
        // Only data and its length are set, as GetReturnData works from these; e.g. "03" gives a
        // one-byte _Data and _Data_Len 1.
        frame._Data = Helper_String.hexStringToBytes(hexData);
        frame._Data_Len = frame._Data.length;
        return frame;
    }

    @Test
    public void readCommandEncodesToTheGpiPresetBodies() {
        // ReaderConfig's GPI trigger presets are whole 0010_10 bodies: CW, length, antenna, read type, items
        assertEquals("021000050101020006", RFID_Option.GetEPC_Command("", "1|1|2,0006"));
        assertEquals("02100008FF010200060A000F", RFID_Option.GetEPC_Command("", "255|1|2,0006|10,000F"));
        // The match parameter is not copied as given: the encoded body adds fields around the EPC,
        // as the expected string lays out.
        Frame_0010_10 match = new Frame_0010_10("1|0|1,01002060E20000172211014418900001");
        assertEquals("0100" + "01" + "0010" + "01" + "0020" + "60" + "E20000172211014418900001",
                Helper_String.ByteToString(match._Data));
        Frame_0010_11 write = new Frame_0010_11("1|1|0001|3000E200");
        // The data 3000E200 is four bytes, so a two-byte length 0004 is placed before it.
        assertEquals("01010001" + "0004" + "3000E200", Helper_String.ByteToString(write._Data));
        // A leading 0X is stripped from the hex parameter.
        assertEquals("5AA5A55A", Helper_String.ByteToString(new Frame_0001_14("0X5AA5A55A")._Data));
    }

    @Test
    public void framesRoundTripThroughCrcAndRejectCorruption() {
        // Two antenna,value pairs joined by &; the parsed body 01 1E 02 19 is 1,30 and 2,25 since
        // 0x1E = 30 and 0x19 = 25.
        byte[] bytes = new Frame_0010_01("1,30&2,25").GetByteData(false);
        BaseFrame parsed = new BaseFrame(bytes);
        assertTrue(parsed.CheckCRC());
        assertEquals("0010", parsed._CW._CW_8_11);
        assertEquals("0", parsed._CW._CW_12);
        assertEquals(1, parsed._CW._CW_MID);
        assertEquals("011E0219", Helper_String.ByteToString(parsed._Data));
        // Flipping one bit of byte 6 must make the CRC check fail.
        bytes[6] ^= 1;
        assertFalse(new BaseFrame(bytes).CheckCRC());

        Frame_0010_FF stop = new Frame_0010_FF();
        stop._Serial_Mac = 5;
        // The true form carries _Serial_Mac, here 5, which parsing must recover along with a valid
        // CRC.
        BaseFrame on485 = new BaseFrame(stop.GetByteData(true));
        assertTrue(on485.CheckCRC());
        assertEquals(5, on485._Serial_Mac);
        // The stop frame's MID parses back as -1.
        assertEquals(-1, on485._CW._CW_MID);
    }

    @Test
    public void getRepliesRenderWhatTheCallersParse() {
        // Each reply's hex data must render to the string on the left, the form callers split on |
        // , and &.
        assertEquals("1,30&2,25", Reply(new Frame_0010_02(), "011E0219").GetReturnData());
        assertEquals("3", Reply(new Frame_0010_04(), "03").GetReturnData());
        assertEquals("0|0,1", Reply(new Frame_0010_06(), "000001").GetReturnData());
        assertEquals("5|25,0005", Reply(new Frame_0010_08(), "05190005").GetReturnData());
        // 0x012C = 300 gives the second field.
        assertEquals("1|300", Reply(new Frame_0010_0E(), "0101012C").GetReturnData());
        // Each address comes with a leading byte count 04 before its four bytes.
        assertEquals("192.168.1.2|255.255.255.0|192.168.1.1",
                Reply(new Frame_0001_05(), "04C0A80102" + "04FFFFFF00" + "04C0A80101").GetReturnData());
        // 0x1F90 = 8080 and 0x2382 = 9090 give the last two fields.
        assertEquals("1|0|8080|9090", Reply(new Frame_0001_08(), "01" + "021F90" + "032382").GetReturnData());
        assertEquals("3|021000020101|6|500", Reply(new Frame_0001_0C(), "03" + "0006021000020101" + "06" + "0101F4").GetReturnData());
        // 0x6553F100 = 1700000000 before the dot and 0xFA = 250 after it.
        assertEquals("1700000000.250", Reply(new Frame_0001_11(), "6553F100" + "000000FA").GetReturnData());
        // The first four bytes stay as eight hex digits; the rest are the raw bytes of the text,
        // rendered back as text.
        assertEquals("00000001Office\n", Reply(new Frame_0001_32(), "00000001" + Helper_String.ByteToString("Office\n".getBytes())).GetReturnData());
        assertEquals("8", Reply(new Frame_0010_14(), "0008").GetReturnData());
        // Only the last character is checked.
        assertTrue(Reply(new Frame_0100_01(), "0000000300").GetReturnData().endsWith("0"));
        assertEquals("RFID", Reply(new Frame_0101_33(), "52464944").GetReturnData());
    }

    @Test
    public void resultCodesGiveCodeAndText() {
        // Result "00" renders to a string that RFIDReader.GetReturnData turns back into 0.
        assertEquals(0, RFIDReader.GetReturnData(Reply(new Frame_0010_01(), "00").GetReturnData()));
        // Known codes render as code|message, e.g. 07 gives 7 followed by its text.
        assertEquals("7|Data area is locked", Reply(new Frame_0010_11(), "07").GetReturnData());
        assertEquals("8|Access password error", Reply(new Frame_0010_13(), "08").GetReturnData());
        assertEquals("1|Parameter save failed", Reply(new Frame_0001_14(), "01").GetReturnData());
        // Code 0x2A, with no text checked here, still parses to 42.
        assertEquals(42, RFIDReader.GetReturnData(Reply(new Frame_0010_FF(), "2A").GetReturnData()));
    }

    @Test(expected = RuntimeException.class)
    public void badParametersAreRefused() {
        // abc is not a number, so building the frame throws.
        new Frame_0010_01("1,abc");
    }

    @Test
    public void tagUploadsParseIntoTagModel() throws Exception {
        // 6C: EPC length, EPC, PC, antenna, 01 RSSI, 03 TID
        Tag_Model c6 = new Tag_Model(Helper_String.hexStringToBytes(
                "000C" + "E20000172211014418900001" + "3000" + "01" + "01C4" + "03000C" + "E2801105200071F6A8C30A01"), 0);
        // The second constructor argument picks the layout: 0 gives 6C, 1 gives 6B and 2 gives GB,
        // as the assertions show; length 000C means a 12-byte, 24-digit EPC.
        assertEquals("E20000172211014418900001", c6._EPC);
        assertEquals("3000", c6._PC);
        assertEquals(1, c6._ANT_NUM);
        // Parameter 01 carries C4; read as a signed byte, 196 - 256 = -60.
        assertEquals(-60, c6._RSSI);
        assertEquals("E2801105200071F6A8C30A01", c6._TID);
        // 6B: TID(8), antenna, 03 user data
        Tag_Model b6 = new Tag_Model(Helper_String.hexStringToBytes("E004010012345678" + "02" + "01C9" + "0300040011AABB"), 1);
        assertEquals("6B", b6._TagType);
        assertEquals("E004010012345678", b6._TID);
        assertEquals(2, b6._ANT_NUM);
        assertEquals("0011AABB", b6._UserData);
        // GB: like 6C, 03 TID, 04 user
        Tag_Model gb = new Tag_Model(Helper_String.hexStringToBytes(
                "0004" + "A1B2C3D4" + "1000" + "03" + "030002" + "4742" + "040002" + "0102"), 2);
        // The GB TID 4742 comes from parameter 03 with length 0002, and user data 0102 from
        // parameter 04.
        assertEquals("GB", gb._TagType);
        assertEquals("A1B2C3D4", gb._EPC);
        assertEquals("4742", gb._TID);
        assertEquals("0102", gb._UserData);
    }
}

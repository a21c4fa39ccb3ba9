/*
 * Formats a short as four uppercase hex digits; masking gives the unsigned form, so -1 becomes
 * "FFFF".
 */
package com.melvanix.Helper;

public class Helper_HexDump {

    public static String toHexString(short value) {
        return String.format("%04X", value & 0xFFFF);
    }
}

package com.renrelia.controller.Util;

public class Util {

    /**
     * Reads a signed byte as 0..255, e.g. (byte) 0xEE gives 238.
     */
    public static int byteToUnsignedInt(byte data) {
        return data & 0xff;
    }
}

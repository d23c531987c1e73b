// Stand-in for Bouncy Castle's X500 name style stringToValue (`D`, as the app's minifier placed it): an attribute's text as its value; "#" starts a hex-encoded value, "\" escapes a first character.
package com.bumptech.glide;

public final class c_2 {
    private c_2() {
    }

    public static Object D(ve.m_2 oid, String value) {
        if (value.length() != 0 && value.charAt(0) == '#') {
            String hex = value.substring(1);
            byte[] bytes = new byte[hex.length() / 2];
            for (int index = 0; index < bytes.length; index++) {
                bytes[index] = (byte) Integer.parseInt(hex.substring(index * 2, index * 2 + 2), 16);
            }
            return bytes;
        }
        if (value.length() != 0 && value.charAt(0) == '\\') {
            value = value.substring(1);
        }
        return value;
    }
}

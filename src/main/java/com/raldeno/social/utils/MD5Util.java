/*
 * Hashes a string with MD5 and renders the 16-byte digest as 32 hexadecimal characters. MD5 gives
 * lowercase and MD5Capital gives uppercase; the two share every step except the final case
 * conversion. Either returns an empty string if no MD5 provider is available.
 */
package com.raldeno.social.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {
    /**
     * 32位小写MD5加密算法
     *
     * @param message
     * @return
     */
    public static String MD5(String message) {
        String md5 = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5"); // 创建一个提供信息摘要算法的对象，初始化为md5算法对象
            // getBytes() uses the platform default charset, so non-ASCII text can hash differently
            // where defaults differ; message must not be null.
            md.update(message.getBytes()); // 计算后获得字节数组,这就是那128位了
            byte[] b = md.digest();
            // 把数组每一字节（一个字节占八位）换成16进制连成md5字符串
            int i;
            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                // Java bytes are signed, so adding 256 maps -1 to 255 ("ff"). Values below 16 get
                // a leading zero, so byte 10 becomes "0a" rather than "a", keeping every byte at
                // two digits.
                i = b[offset];
                if (i < 0) {
                    i += 256;
                }
                if (i < 16) {
                    buf.append("0");
                }
                buf.append(Integer.toHexString(i));
            }
            md5 = buf.toString().toLowerCase(); // 32位的加密
        } catch (NoSuchAlgorithmException e) {
            System.out.println(e);
            e.printStackTrace();
        }
        return md5;
    }
    /**
     * 32位大写MD5加密算法
     *
     * @param message
     * @return
     */
    public static String MD5Capital(String message) {
        String md5 = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5"); // 创建一个提供信息摘要算法的对象，初始化为md5算法对象
            md.update(message.getBytes()); // 计算后获得字节数组,这就是那128位了
            byte[] b = md.digest();
            // 把数组每一字节（一个字节占八位）换成16进制连成md5字符串
            int i;
            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                i = b[offset];
                if (i < 0) {
                    i += 256;
                }
                if (i < 16) {
                    buf.append("0");
                }
                buf.append(Integer.toHexString(i));
            }
            md5 = buf.toString().toUpperCase(); // 32位的加密
        } catch (NoSuchAlgorithmException e) {
            System.out.println(e);
            e.printStackTrace();
        }
        return md5;
    }
}

/*
 * Derives a device identifier from telephony values packed into a UUID, and hashes strings with a
 * fixed suffix through MD5Util.
 */
package net.taltaria.lottery.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.UUID;

public class UuidUtils {

    /**
     * Appended to the input by getUuMd5 before hashing; changing it changes every hash it
     * produces.
     */
    public  static final String _KEY = "YOUR_UUID_SALT";


    public static String getDeviceUuid(Context context) {
        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        final String tmDevice, tmSerial, tmPhone;
        // Prefixing "" turns a null return into the text "null", so a missing value still hashes
        // instead of throwing.
        tmDevice = "" + tm.getDeviceId();
        tmSerial = "" + tm.getSimSerialNumber();
        tmPhone = "" + tm.getSubscriberId();
        // The most significant half comes from the subscriber id hash; the least significant half
        // combines the device id hash shifted up 32 bits with the SIM serial hash.
        UUID deviceUuid = new UUID(tmPhone.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());

        // 取 UUID 的第二、三、五段拼接
        String[] strings = deviceUuid.toString().split("-");
        // UUID text has groups of 8-4-4-4-12 hex digits. Groups two and three carry the 32-bit
        // subscriber hash, group one holds only its sign extension, and group five holds the low
        // 48 bits of the other half, giving 20 hex characters.
        return strings[1] + strings[2] + strings[4];
    }

    public static String getUuMd5(String uuString){
        // Hashes the input followed by _KEY, so the same input always gives the same value.
        return MD5Util.md5(uuString + _KEY);
    }
}

/*
 * Saves and restores Java-serialized objects as Base64 text in Android SharedPreferences, under a
 * key the caller chooses. storeObject serializes with ObjectOutputStream, encodes with Apache
 * Commons Codec and commits, and getObject reverses those steps. A value can be read back only if
 * storeObject wrote it under the same key.
 */
package net.taltaria.lottery.util;

import android.content.SharedPreferences;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.commons.codec.binary.Base64;

public class StoreUtils {

    /**
     * 存储序列化对象
     *
     * @param obj
     * @return
     */
    public static boolean storeObject(SharedPreferences sp, String storeKey, Object obj) {
        ObjectOutputStream oos = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(baos);
            // obj and everything it references must be Serializable; otherwise writeObject throws
            // an IOException subtype and the method returns false.
            oos.writeObject(obj);
            String productBase64 = new String(Base64.encodeBase64(baos.toByteArray()));
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(storeKey, productBase64);
            // commit writes synchronously, but its boolean result is not used, so true means only
            // that serialization and the edit completed.
            editor.commit();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }finally {
            // The stream is closed even when writing fails; a close error is only printed.
            if(oos != null){
                try {
                    oos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static Object getObject(SharedPreferences sp, String storeKey) {
        ObjectInputStream ois = null;
        try {
            // When the key is absent, getString returns null, getBytes then throws
            // NullPointerException, and the catch turns that into a null result.
            String productBase64 = sp.getString(storeKey, null);
            byte[] base64Bytes = Base64.decodeBase64(productBase64.getBytes());
            ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
            ois = new ObjectInputStream(bais);
            return ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }finally {
            if(ois != null){
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

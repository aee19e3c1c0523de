/*
 * Builds the canonical text that the signers hash. toSignMap turns a JSON object into a map,
 * dropping empty values and the signature fields and converting nested objects recursively.
 * buildSignString then writes the map as key=value pairs sorted by key and joined with &, with
 * nested maps in braces.
 */
package com.mibenia.paysdk.encryption;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SignUtils {
    public static Map toSignMap(JSONObject json) {
        Map map = new HashMap();
        Iterator i = json.keys();
        while (i.hasNext()) {
            String key = i.next().toString();

            Object value = json.opt(key);


            // Empty strings, JSON nulls (org.json's NULL equals null) and the sign_type and
            // sign_info keys in any case are left out, so a signature never covers itself.
            if ((value != null) &&
                    (!value.equals(""))) {
                if ((!value.equals(null)) && (!key.equalsIgnoreCase("sign_type"))&& (!key.equalsIgnoreCase("sign_info")))
                {
                    if ((value instanceof JSONObject)) {
                        // A parmMap object goes through toNestedSignMap, which applies the same
                        // filtering, and deeper levels go back through toSignMap.
                        if("parmMap".equalsIgnoreCase(key)){
                            map.put(key, toNestedSignMap((JSONObject)value));
                        }else map.put(key, toSignMap((JSONObject)value));
                    }
                    else {
                        map.put(key,value);
                    }
                }
            }
        }
        return map;
    }

    private static Map toNestedSignMap(JSONObject json){
        Map map = new HashMap();
        Iterator i = json.keys();
        while (i.hasNext()) {
            String key = i.next().toString();
            Object value = json.opt(key);

            if ((value != null) &&
                    (!value.equals(""))) {
                if ((!value.equals(null)) && (!key.equalsIgnoreCase("sign_type"))&& (!key.equalsIgnoreCase("sign_info")))
                {
                    if ((value instanceof JSONObject)) {
                        map.put(key, toSignMap((JSONObject)value));
                    }
                    else {
                        map.put(key,value);
                    }
                }
            }
        }
        return map;
    }

    public static String buildSignString(Map map) {
        List keys = new ArrayList(map.keySet());

        // Keys sort in natural String order, so uppercase letters come before lowercase. For
        // example, {b:2, a:{y:1, x:0}} gives a={x=0&y=1}&b=2, and an empty map gives an empty
        // string.
        Collections.sort(keys);
        int keySize = keys.size();

        StringBuilder builder = new StringBuilder();
        for (int k = 0; k < keySize; k++) {
            String key = (String)keys.get(k);
            Object value = map.get(key);
            // Non-map values, arrays included, are written with String.valueOf.
            String strValue = String.valueOf(value);
            if ((value instanceof Map)) {
                strValue = "{" + buildSignString((Map)value) + "}";
            }
            if (k == keySize - 1) {
                builder.append(key).append("=").append(strValue);
            } else {
                builder.append(key).append("=").append(strValue).append("&");
            }
        }
        return builder.toString();
    }
}

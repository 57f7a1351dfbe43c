/*
 * Collects non-null values as strings and joins them into an "&"-separated query, values
 * URL-encoded and keys as given; HashMap order means pairs need not follow put order.
 */
package com.lorrero.base.util;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class UrlParamsBuilder {

    Map<CharSequence,String> map = new HashMap<>();

    public UrlParamsBuilder put(CharSequence key, Object value){
        if(value != null){
            map.put(key,String.valueOf(value));
        }
        return this;
    }

    public String build(){
        StringBuilder sb = new StringBuilder();
        for (CharSequence key : map.keySet()){
            sb.append("&").append(key).append("=").append(URLEncoder.encode(map.get(key)));
        }
        if(sb.length() > 0){
            // Drops the "&" in front of the first pair.
            sb.deleteCharAt(0);
        }
        return sb.toString();
    }

}

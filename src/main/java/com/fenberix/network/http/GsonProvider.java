/*
 * Lazily creates a single Gson on first use and hands it to every later caller.
 */
package com.fenberix.network.http;

import com.google.gson.Gson;

public class GsonProvider {

    private static Gson gson;
    
    /**
     * 获取Gson对象，单例
     */
    public static Gson getGson() {
        if(gson == null){
            gson = new Gson();
        }
        return gson;
    }
}

/*
 * Reports whether external storage is mounted with read and write access by comparing
 * Environment's state with MEDIA_MOUNTED.
 */
package com.fenberix.yaya.util;

import android.os.Environment;

/**
 * 存储卡的工具类
 */
public class StorageUtil {
	
    /**  
     * 检测SD卡是否存在
     *   
     * @return  
     */    
    public static boolean isExternalStorageMounted() {    
        if (Environment.getExternalStorageState().equals(    
                Environment.MEDIA_MOUNTED)) {    
            return true;    
        } else {    
            return false;    
        }    
    }    
 

}

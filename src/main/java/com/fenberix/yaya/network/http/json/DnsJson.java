/*
 * Holds a domain reply as five string arrays, one per role, with plain getters and setters. The
 * getters return, and the setters store, the same array reference, so a caller changing an array
 * changes what this object holds.
 */
package com.fenberix.yaya.network.http.json;

import java.util.Arrays;

/**
 * 域名返回
 * 
 */
public class DnsJson {
    /** 文件 */
    private String[] file;
    /** 服务 */
    private String[] nginx;
    /** CDN下行域名 */
    private String[] cdn_down;
    /** CDN上行域名 */
    private String[] cdn_up;
    /** CDN秘钥 */
    private String[] cdn_key;

    public String[] getCdn_down() {
        return cdn_down;
    }

    public void setCdn_down(String[] cdn_down) {
        this.cdn_down = cdn_down;
    }

    public String[] getCdn_up() {
        return cdn_up;
    }

    public void setCdn_up(String[] cdn_up) {
        this.cdn_up = cdn_up;
    }

    public String[] getCdn_key() {
        return cdn_key;
    }

    public void setCdn_key(String[] cdn_key) {
        this.cdn_key = cdn_key;
    }

    public String[] getFile() {
        return file;
    }

    public void setFile(String[] file) {
        this.file = file;
    }

    public String[] getNginx() {
        return nginx;
    }

    public void setNginx(String[] nginx) {
        this.nginx = nginx;
    }

    @Override
    public String toString() {
        // Arrays.toString is needed because an array's own toString prints only its type and hash.
        // A null array prints as null.
        return "DnsJson [file=" + Arrays.toString(file) + ", nginx=" + Arrays.toString(nginx) + ", cdn_down=" + Arrays.toString(cdn_down) + ", cdn_up=" + Arrays.toString(cdn_up)
                + ", cdn_key=" + Arrays.toString(cdn_key) + "]";
    }

}

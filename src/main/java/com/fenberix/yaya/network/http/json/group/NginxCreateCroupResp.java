package com.fenberix.yaya.network.http.json.group;

/**
 * http创建群组响应数据
 */
public class NginxCreateCroupResp {
}

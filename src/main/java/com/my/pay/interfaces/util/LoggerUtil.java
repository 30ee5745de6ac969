package com.my.pay.interfaces.util;

/**
 * The payment screens' name for the app logger: d/e(tag, msg) and the rest are
 * com.fenberix.yaya.util.log.Logger's.
 */
public class LoggerUtil extends com.fenberix.yaya.util.log.Logger {
}

/*
 * Turns the raw payment-result text into three fields, all parsed once in the constructor.
 * parseResult strips every brace, then cuts out each value with getContent. getContent keys on the
 * labels "resultStatus=", "memo=" and "result=" and on the separators that follow them. When memo
 * comes back empty, parseResult takes the text from a static table that maps status codes to
 * localized strings, or uses a generic error string for codes not in the table. The table reads
 * the application context in a static initializer, so that context must be available before this
 * class is first loaded.
 */
package com.fenberix.yaya.network.tlv2.protocol.recharge;

import com.fenberix.yaya.R;
import com.fenberix.yaya.application.YayaApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付宝支付结果
 */
public class AlipayResultResp {

    /**
     * Maps each known status code to its localized message; it is filled once in the static block
     * and only parseResult reads it.
     */
    private static final Map<String, String> sResultStatus = new HashMap<String, String>();
    static {
    	sResultStatus.put("9000", YayaApplication.getContext().getString(R.string.operation_success));
    	sResultStatus.put("4000", YayaApplication.getContext().getString(R.string.system_exception));
    	sResultStatus.put("4001", YayaApplication.getContext().getString(R.string.data_format_wrong));
    	sResultStatus.put("4003", YayaApplication.getContext().getString(R.string.alipay_error));
    	sResultStatus.put("4004", YayaApplication.getContext().getString(R.string.remove_bind));
    	sResultStatus.put("4005", YayaApplication.getContext().getString(R.string.bind_fail_or_not_bind));
    	sResultStatus.put("4006", YayaApplication.getContext().getString(R.string.pay_fail));
    	sResultStatus.put("4010", YayaApplication.getContext().getString(R.string.bind_again));
    	sResultStatus.put("6000", YayaApplication.getContext().getString(R.string.pay_service_update));
    	sResultStatus.put("6001", YayaApplication.getContext().getString(R.string.cancel_pay));
    	sResultStatus.put("6002", YayaApplication.getContext().getString(R.string.web_pay_fail));
    }

    public AlipayResultResp(String rawResult) {
    	// Any exception during parsing is printed and swallowed, so a null rawResult leaves all
    	// three fields null.
    	parseResult(rawResult); 
    }

	private String resultStatus;	//结果状态码，"9000"为成功
	private String memo;			//备注
	private String result;			//返回结果
	
	public String getResultStatus() {
		return resultStatus;
	}

	public String getMemo() {
		return memo;
	}

	public String getResult() {
		return result;
	}
	
    private void parseResult(String rawResult) {
        try {
            // Worked example: "resultStatus={6001};memo={};result={}" becomes
            // "resultStatus=6001;memo=;result=". That gives status "6001", an empty memo that is
            // replaced by the cancel_pay string, and an empty result. Braces inside the result
            // value are removed as well.
            rawResult = rawResult.replace("{", "");
            rawResult = rawResult.replace("}", "");
            resultStatus = getContent(rawResult, "resultStatus=", ";memo");
            memo = getContent(rawResult, "memo=", ";result");
            if (memo == null || memo.length() <= 0) {
            	if (sResultStatus.containsKey(resultStatus)) {
            		memo = sResultStatus.get(resultStatus);
            	} else {
            		memo = YayaApplication.getContext().getString(R.string.other_error);
            	}
            }
            // With end null, result takes everything after "result=" to the end of the string.
            result = getContent(rawResult, "result=", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取 begin 之后、end 之前的内容；end 为 null 时取到末尾，出错时返回原串
     */
    private String getContent(String rawResult, String begin, String end) {
        String content = rawResult;
        try {
            int beginIndex = content.indexOf(begin) + begin.length();

            if (end != null) {
                int endIndex = content.indexOf(end);
                // end is searched from the start of the string, not after begin; when it is absent
                // or lies before beginIndex, substring throws and the whole input string is
                // returned instead.
                content = content.substring(beginIndex, endIndex);
            } else {
                content = content.substring(beginIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }
}

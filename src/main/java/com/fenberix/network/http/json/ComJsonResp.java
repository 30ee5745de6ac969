package com.fenberix.network.http.json;

/**
 * Holds a generic reply envelope: a command number, a result code, an error text and an untyped
 * payload, each with a getter and setter; toString prints all four for logging.
 */
public class ComJsonResp {
	
	private int CMD;
	private int CODE;
	private String ERROR;
	/**
	 * Declared as Object, so any payload fits and readers must cast it to the type they expect.
	 */
	private Object OBJ;


	
	public int getCMD() {
		return CMD;
	}

	public void setCMD(int cMD) {
		CMD = cMD;
	}

	public int getCODE() {
		return CODE;
	}

	public void setCODE(int cODE) {
		CODE = cODE;
	}

	public String getERROR() {
		return ERROR;
	}

	public void setERROR(String eRROR) {
		ERROR = eRROR;
	}

	public Object getOBJ() {
		return OBJ;
	}

	public void setOBJ(Object obj) {
		OBJ = obj;
	}

	@Override
	public String toString() {
		return "ComJsonResp [CMD=" + CMD + ", CODE=" + CODE + ", ERROR=" + ERROR + ", OBJ=" + OBJ + "]";
	}
	
}

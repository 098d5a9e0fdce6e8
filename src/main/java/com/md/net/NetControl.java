/*
 * Holds the single ParseAble shared by the service and Setting; init replaces it, and getParseAble
 * throws NullPointerException until init has run.
 */
package com.md.net;

public class NetControl {
	private static ParseAble parseAble;
	
	public static void init(ParseAble parseAble){
		NetControl.parseAble = parseAble;
	}

	public static ParseAble getParseAble() {
		if(parseAble == null){
			throw new NullPointerException("you shuold use init() method");
		}
		return parseAble;
	}
}

/*
 * Holds a key's display name and value, fixed at construction, plus a shared static default key
 * string.
 */
package com.solsalor.csg.mobileid;

public class KeyListItem{
	private static final String logTag = "SEOS_KeyListView";
	private String keyName;
	private String keyValue;
	public static String defaultKey="B4CA7E7C";
	public KeyListItem(String name, String value){
		keyName=name;
		keyValue=value;
	}
	public String getKeyValue(){
		return keyValue;
	}
	public String getKeyName(){
		return keyName;
	}
}

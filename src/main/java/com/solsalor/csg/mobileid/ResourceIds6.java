package com.solsalor.csg.mobileid;

/**
 * Resource id constants.
*
 */
public final class ResourceIds6
{
	/**
	 * First resource id.
	 */
	public static final int RES_ID_FIRST = 0x7F100000;
	/**
	 * Second resource id.
	 */
	public static final int RES_ID_SECOND = 0x7F100001;
}

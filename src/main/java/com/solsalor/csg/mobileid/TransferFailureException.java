/*
 * Checked exception without a message that records the LocationListManager it was raised from.
 */
package com.solsalor.csg.mobileid;

class TransferFailureException extends Exception {
	final LocationListManager source;
	TransferFailureException(LocationListManager from){
		super();
		source=from;
	}
}

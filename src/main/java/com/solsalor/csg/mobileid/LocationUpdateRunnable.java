/*
 * Runs the processGetLocDesResponse method of the owning handler's activity with the JSON object
 * of a server response. The response must be a JsonCommResponse, otherwise the cast throws
 * ClassCastException.
 */
package com.solsalor.csg.mobileid;

import com.solsalor.csg.mobileid.CSGoldCommNew.CommResponse;
import com.solsalor.csg.mobileid.CSGoldCommNew.JsonCommResponse;

class LocationUpdateRunnable implements Runnable{
	final CommResponse update;
	final LocationListResponseHandler holder;
	LocationUpdateRunnable(LocationListResponseHandler owner,
			CommResponse response){
		holder=owner;
		update=response;
	}
	@Override
	public void run() {
		holder.activity.processGetLocDesResponse(((JsonCommResponse)update).getJsonObject());
	}

}

package com.solsalor.csg.mobileid;

class LocationUpdateRunnable implements Runnable{
	final CSGoldCommNew.CommResponse update;
	final LocationListResponseHandler holder;
	LocationUpdateRunnable(LocationListResponseHandler select,
			CSGoldCommNew.CommResponse resp){
		holder=select;
		update=resp;
	}
	@Override
	public void run() {
		holder.activity.onLocationListReceived(((CSGoldCommNew.JsonCommResponse)update).getResult());
	}

}

/*
 * On a successful subscription, marks the LocSelectedActivity as subscribed and reports the
 * subscribe state and 100 percent progress. It then starts a new LocationCountdownTask, passing
 * LocSelectedActivity.MAX_IMAGE_DIMENSION as its only argument and replacing any earlier
 * validityTimerTask reference.
 */
package com.solsalor.csg.mobileid;

import com.google.android.gms.tasks.OnSuccessListener;

class SubscribeSuccessListener implements OnSuccessListener<Void>{
	final LocSelectedActivity activity;
	SubscribeSuccessListener(LocSelectedActivity owner){
		activity=owner;
	}
	@Override
	public void onSuccess(Void v) {
		activity.nearbySubscribed=true;
		String msg="subscribe.onSuccess";
 		activity.updateAppState(msg,LocSelectedActivity.APP_STATE_NEARBY_SUBSCRIBE);
 		activity.updateProgressDefault(msg,100);
 		activity.validityTimerTask=new LocationCountdownTask(activity);
 		
 		int time=LocSelectedActivity.MAX_IMAGE_DIMENSION;
 		
 		activity.validityTimerTask.execute(new Integer[]{time});
	}

}

/*
 * Forwards a view click to the owning EditTextDialogFragment's onOkPressed, so the view acts as
 * the dialog's OK action.
 */
package com.solsalor.csg.mobileid;

import android.view.View;

class ClickForwardListener implements View.OnClickListener {
	final EditTextDialogFragment owner;
	ClickForwardListener(EditTextDialogFragment owner){
		this.owner=owner;
	}
	@Override
	public void onClick(View v) {
		owner.onOkPressed();
	}

}

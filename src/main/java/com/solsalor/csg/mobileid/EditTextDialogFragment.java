package com.solsalor.csg.mobileid;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.solsalor.csg.mobileid.CSGoldBase.CSGBaseActivity;

/**
 * Dialog fragment superclass for dialogs that edit text in an {@link EditText}.
 */
public abstract class EditTextDialogFragment extends DialogFragment {

	protected CSGBaseActivity activity;
	
	/**
	 * To be implemented by subclasses.
	 * 
	 * @return The EditText widget found in the given inflated view.
	 */
	protected abstract EditText findEditText(View v);

	/**
	 * To be implemented by subclasses.
	 * 
	 * @return The id of the layout inflated for the dialog.
	 */
	protected abstract int getLayoutId();

	/**
	 * To be implemented by subclasses to build the dialog from the prepared builder.
	 * 
	 * @param builder
	 *            The builder object which will return our dialog.
	 * @param view
	 *            The View object which was inflated from your xml layout.
	 * @return the Dialog returned when the fragment creates its dialog.
	 */
	protected abstract Dialog createDialog(AlertDialog.Builder builder, View view);

	/** To be implemented by subclasses: called when OK, or Next or Done on the keyboard, is pressed. */
	protected abstract void onOkPressed();

	/**
	 * @return true if the Dialog of this fragment exists, is showing and the fragment is not being removed, false otherwise.
	 */
	public boolean isDialogVisible() {
		if (getDialog() == null) {
			return false;
		}

		return getDialog().isShowing() && (isRemoving() == false);
	}

	/**
	 * Called when the fragment is attached. Checks that the context is a {@link CSGBaseActivity} and stores it in <var>activity</var>.
	 */
	@Override
	public void onAttach(final Context context) {
		super.onAttach(context);
		try {
			// The exception is rethrown with the context's toString, so the message names the host
			// that does not extend CSGBaseActivity.
			activity = (CSGBaseActivity) context;
		} catch (final ClassCastException e) {
			throw new ClassCastException(context.toString() + " must extend CSGBaseActivity");
		}
	}

	/**
	 * Called when the dialog is started. Sets the click listener of the positive button.
	 */
	@Override
	public void onStart() {
		super.onStart();

		// createDialog must return an androidx.appcompat.app.AlertDialog; any other Dialog type makes this
		// cast throw ClassCastException.
		final AlertDialog dialog = (AlertDialog) getDialog();
		final Button positiveButton = dialog.getButton(Dialog.BUTTON_POSITIVE);
		// Setting the listener on the button after the dialog starts replaces whatever listener
		// the dialog installed, so positive clicks go only to ClickForwardListener.
		positiveButton.setOnClickListener(new ClickForwardListener(this));
	}

	/**
	 * Creates the dialog from the inflated layout, with an OK button and the soft keyboard shown.
	 */
	@Override
	@NonNull
	public Dialog onCreateDialog(final Bundle savedInstanceState) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
		// With a null root, the layout_* attributes of the layout's top element are not applied.
		final View v = this.activity.getLayoutInflater().inflate(getLayoutId(), null);
		// findEditText must not return null for this layout, or this call throws
		// NullPointerException.
		findEditText(v).setOnEditorActionListener(new DoneActionListener(this));

		builder.setView(v).setPositiveButton(R.string.ok, null);

		// Allow for further customization of the dialog in abstract methods
		final Dialog dialog = createDialog(builder, v);

		final Window dialogWindow = dialog.getWindow();
		// getWindow may return null, and then the keyboard is not forced visible.
		if (dialogWindow != null) {
			dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		}
		return dialog;
	}
}

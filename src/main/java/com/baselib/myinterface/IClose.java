package com.baselib.myinterface;

/**
 * Callback invoked through onClose when a dialog or a load has finished.
 */
public interface IClose {
	public void onClose();
}

// Stand-in for the Nibiru gamepad service, a device: no pad is attached, so no
// event comes from here; it keeps the listeners and settings it is given.
package com.nibiru.lib.controller;

import android.content.Context;

public class ControllerService {
	public OnKeyListener keyListener;
	public OnStickListener stickListener;
	public boolean registered, enabled;
	private final CursorService cursorService = new CursorService();

	public void setKeyListener(OnKeyListener listener) {
		keyListener = listener;
	}

	public void setStickListener(OnStickListener listener) {
		stickListener = listener;
	}

	public void register(Context context) throws ControllerServiceException {
		registered = true;
	}

	public void unregister() {
		registered = false;
	}

	public void setEnable(boolean enable) {
		enabled = enable;
	}

	public void checkNibiruInstall(Context context, boolean showDialog) {
	}

	public CursorService getCursorService() {
		return cursorService;
	}
}

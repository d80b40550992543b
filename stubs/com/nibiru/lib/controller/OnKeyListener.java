// Stand-in for the Nibiru gamepad service, a device: gets the pad's key events.
package com.nibiru.lib.controller;

public interface OnKeyListener {
	void onControllerKeyDown(int playerOrder, int keyCode, ControllerKeyEvent event);

	void onControllerKeyUp(int playerOrder, int keyCode, ControllerKeyEvent event);
}

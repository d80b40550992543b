// Stand-in for the Nibiru gamepad service, a device: gets the pad's stick events.
package com.nibiru.lib.controller;

public interface OnStickListener {
	void onControllerStickEvent(int playerOrder, StickEvent event);
}

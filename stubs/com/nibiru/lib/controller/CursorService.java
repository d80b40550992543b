// Stand-in for the Nibiru gamepad service, a device: the on-screen cursor's settings.
package com.nibiru.lib.controller;

public class CursorService {
	public int hideKey, sensitivityX, sensitivityY, mouseStick, offsetX, offsetY;

	public void setHideKey(int keyCode) {
		hideKey = keyCode;
	}

	public void setSensitivity(int x, int y) {
		sensitivityX = x;
		sensitivityY = y;
	}

	public void setMouseStick(int stick) {
		mouseStick = stick;
	}

	public void setPosOffset(int x, int y) {
		offsetX = x;
		offsetY = y;
	}
}

// Stand-in for the Nibiru gamepad service, a device: one stick event of the pad, holding its axis values.
package com.nibiru.lib.controller;

public class StickEvent {
	private final float[] axes;

	public StickEvent(float... axes) {
		this.axes = axes;
	}

	public float getAxisValue(int axis) {
		return axes[axis];
	}
}

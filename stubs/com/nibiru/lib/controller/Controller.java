// Stand-in for the Nibiru gamepad service, a device: it hands out the one ControllerService.
package com.nibiru.lib.controller;

public class Controller {
	private static final ControllerService service = new ControllerService();

	public static ControllerService getControllerService() {
		return service;
	}
}

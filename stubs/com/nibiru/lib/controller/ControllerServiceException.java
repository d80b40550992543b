// Stand-in for the Nibiru gamepad service, a device: registration failed.
package com.nibiru.lib.controller;

public class ControllerServiceException extends Exception {
}

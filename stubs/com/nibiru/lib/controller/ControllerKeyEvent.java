// Stand-in for the Nibiru gamepad service, a device: one key event of the pad.
package com.nibiru.lib.controller;

public class ControllerKeyEvent {
}

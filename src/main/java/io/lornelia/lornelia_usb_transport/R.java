package io.lornelia.lornelia_usb_transport;

public final class R {
	private R() {}
}

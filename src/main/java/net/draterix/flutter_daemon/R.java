package net.draterix.flutter_daemon;

public final class R {
	private R() {}
}

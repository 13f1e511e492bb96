package io.ixderex.flutter;

public final class R {
	private R() {}
}

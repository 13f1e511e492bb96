package net.draterix.dnssec_proof;

public final class R {
	private R() {}
}

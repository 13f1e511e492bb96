/*
 * Exposes fixed build metadata as public constants: the Maven coordinates, the source-control
 * revision, the build timestamps and the version string; the private constructor means the class
 * is never instantiated.
 */
package org.norrelor;

public final class NorreLorVersion {
	private NorreLorVersion() {}

	/**
	 * These literal-initialized static final fields are compile-time constants, so code that reads
	 * them gets the value copied in at its own compile time and must be recompiled to see a
	 * change.
	 */
	public static final String MAVEN_GROUP = "org.norrelor";
	public static final String MAVEN_NAME = "norrelor";

	public static final long BUILD_UNIX_TIME = 1728142268899L;
	public static final int DIRTY = 0;
	public static final String GIT_SHA = "aa71e4ee2c5f55bdfe08af32181ab776c837b4d1";
	public static final int GIT_REVISION = 558;
	public static final String GIT_DATE = "2024-10-05T14:56:17Z";
	public static final String BUILD_DATE = "2024-10-05T15:31:08Z";

	public static final String VERSION = "0.23.4";
	public static final String GIT_BRANCH = "SNAPSHOT";
}

package cn.egame.terminal.smspay;

import android.app.Activity;

import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * Stand-in for the part of the SMS payment SDK that the project lacks: the app's registration
 * record. The record is issued only to a registered app, and none is issued here.
 */
class g {
	/** The registered package key. */
	String a;

	/** The app's registration record, or null when the app is not registered. */
	static g a(Activity activity) {
		return null;
	}

	/** The key of a package name: its MD5 digest in hex. */
	static String a(String packageName) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(packageName.getBytes("UTF-8"));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (Exception e) {
			return null;
		}
	}
}

/*
 * Holds static payment settings that init fills in from an Activity, and a public entry point that
 * passes a purchase request to the UI thread. init gets an info object from g.a and derives a key
 * from the package name. For types 1 and 3 the key must equal info.a; for other types
 * matchesPackage compares trimmed forms of the name. On success init sets payCode, productId and
 * sentAction for the type and raises loaded and enabled. On a failed check the flags stay
 * unchanged and errorCode records a negative value; matchesPackage reads info, so init must run
 * first.
 */
package cn.egame.terminal.smspay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;

public class EgameFee {

	/**
	 * Set by init; matchesPackage compares derived keys against its a field.
	 */
	static g info;
	static String operatorCode;

	static boolean loaded = false;
	static boolean enabled = false;

	protected static boolean verified = false;

	/**
	 * Stays 0 until init records a failure: -100 null activity, -101 no info, -102 empty package
	 * key, -103 key mismatch, -104 operator check.
	 */
	static int errorCode = 0;
	protected static Handler handler = new k();
	static String payCode = "00";
	protected static String productId = "11807115";
	protected static String sentAction = "com.egame.smspayforegame.sent";

	static long lastTime = 0L;

	// type 1: egame, 2: channel, 3: tencent
	static void init(Activity activity, int type) {
		// The checks run in order and the first failure sets errorCode and stops, so only a full
		// pass sets loaded and enabled.
		if (activity == null) {
			errorCode = -100;
		} else if ((info = g.a(activity)) == null) {
			errorCode = -101;
		} else {
			String packageKey = g.a(activity.getPackageName());
			if (TextUtils.isEmpty(packageKey)) {
				errorCode = -102;
			} else {
				// Types other than 1 and 3 accept a match on a trimmed package name through
				// matchesPackage, while types 1 and 3 require the key of the full name.
				if (type != 1 && type != 3) {
					if (!matchesPackage(activity.getPackageName())) {
						errorCode = -103;
						return;
					}
				} else if (!packageKey.equals(info.a)) {
					errorCode = -103;
					return;
				}
				activity.getSystemService("phone");
				operatorCode = "00000";
				if (TextUtils.isEmpty(operatorCode)) {
					errorCode = -104;
				} else if (!operatorCode.startsWith("00000") && !operatorCode.startsWith("00000")) {
					errorCode = -104;
				} else {
					// A type outside 1 to 3 keeps the previous payCode, productId and sentAction
					// but still sets loaded and enabled.
					if (type == 1) {
						payCode = "00";
						productId = "11807115";
						sentAction = "com.egame.smspayforegame.sent";
					} else if (type == 2) {
						payCode = "0A";
						productId = "11807314";
						sentAction = "com.egame.smspayforchannel.sent";
					} else if (type == 3) {
						payCode = "0C";
						productId = "11807314";
						sentAction = "com.egame.smspayfortencent.sent";
					}
					loaded = true;
					enabled = true;
				}
			}
		}
	}

	/**
	 * A null listener throws with the message "-201", and a null activity is reported as -100
	 * through payFailed; otherwise the work is posted to the UI thread.
	 */
	public static void a(Activity activity, String alias, String desc, int reserved1, int reserved2, EgamePayListener listener) {
		if (listener == null)
			throw new RuntimeException(String.valueOf(-201));
		if (activity == null) {
			listener.payFailed(alias, -100);
		} else {
			activity.runOnUiThread(new a(activity, 1, alias, listener, 0, desc));
		}
	}

	/**
	 * Only the value 1 counts as on; a missing setting defaults to 0, which is off.
	 */
	static boolean isAirplaneModeOn(Context context) {
		return Settings.System.getInt(context.getContentResolver(), "airplane_mode_on", 0) == 1;
	}

	// Strips trailing characters one at a time, allowing at most one '.' boundary
	static boolean matchesPackage(String pathName) {
		try {
			int times = 0;
			while (pathName.length() > 0) {
				String name = g.a(pathName);
				if (name.equals(info.a)) {
					return true;
				}
				// Example with "a.b.c": it tests "a.b.c" and then "a.b.". That name ends in '.',
				// so times becomes 1, and the loop goes on to "a.b". Reaching "a." ends in a
				// second '.' and returns false before "a." is tested.
				if (pathName.endsWith(".")) {
					if (times != 0) {
						return false;
					}
					times++;
				}
				pathName = pathName.substring(0, pathName.length() - 1);
			}
		} catch (Exception e) {

		}
		return false;
	}
}

package cn.egame.terminal.smspay;

import android.app.Activity;

/**
 * Stand-in for the part of the SMS payment SDK that the project lacks: one payment, run on the
 * UI thread. No billing service is reached: the answer is unpaid unless a test sets another.
 */
class a implements Runnable {
	static final int UNPAID = 0;
	static final int PAID = 1;
	static final int CANCELLED = 2;
	/** The billing answer. */
	static int answer = UNPAID;

	private final Activity activity;
	private final int type;
	private final String alias;
	private final EgamePayListener listener;

	a(Activity activity, int type, String alias, EgamePayListener listener, int reserved, String desc) {
		this.activity = activity;
		this.type = type;
		this.alias = alias;
		this.listener = listener;
	}

	public void run() {
		if (!EgameFee.loaded) {
			EgameFee.init(activity, type);
		}
		if (!EgameFee.enabled) {
			listener.payFailed(alias, EgameFee.errorCode);
		} else if (EgameFee.isAirplaneModeOn(activity)) {
			// No SMS can be sent.
			listener.payFailed(alias, -105);
		} else if (answer == PAID) {
			listener.paySuccess(alias);
		} else if (answer == CANCELLED) {
			listener.payCancel(alias);
		} else {
			// Unpaid.
			listener.payFailed(alias, -106);
		}
	}
}

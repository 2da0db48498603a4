package cn.egame.terminal.smspay;

import android.app.Activity;

/**
 * Stand-in for the part of the SMS payment SDK that the project lacks: the entry point that pays
 * for the item with the given alias.
 */
public class EgamePay {
	public static void pay(Activity activity, String alias, EgamePayListener listener) {
		EgameFee.a(activity, alias, "", 0, 0, listener);
	}
}

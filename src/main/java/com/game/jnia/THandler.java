/*
 * Runs game requests on the UI thread. EXIT finishes the Activity, BUY through BUY+6 start a
 * purchase with a fixed item code, and BUY+7 opens a web page. buy and exit post through the most
 * recently built instance, so they reach the current Activity's handler. On a successful payment
 * the callback grants the item through the native library, picking the reward by the same message
 * id.
 */
package com.game.jnia;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.egame.terminal.smspay.EgamePay;
import cn.egame.terminal.smspay.EgamePayListener;

public class THandler  extends Handler
{
	private static THandler handler;
	public static final int EXIT = 0;
	public static final int BUY = 5;
	RelativeLayout layout;
	ProgressBar bar;
	MainActivity context;

	public THandler(MainActivity context) {
		this.context = context;
		handler = this;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		// finish goes through the normal lifecycle, so onPause still releases the wake lock.
		case EXIT:
			MainActivity.ins.finish();
			break;
		case BUY:
			pay("108605", BUY);
			break;
		case BUY + 1:
			pay("108606", BUY + 1);
			break;

		case BUY + 2:
			pay("108607", BUY + 2);
			break;
		case BUY + 3:
			pay("108608", BUY + 3);
			break;
		case BUY + 4:
			pay("108609", BUY + 4);
			break;
		case BUY + 5:
			pay("1086010", BUY + 5);
			break;
		case BUY + 6:
			pay("108611", BUY + 6);
			break;
		case BUY + 7:
			Uri uri = Uri
					.parse("http://wapgame.189.cn/hd/yx?CAF=20110041");
			context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
			break;
		}
	}
	public void exit() {
		Message msg = Message.obtain();
		msg.what = EXIT;
		handler.sendMessage(msg);
	}
	/**
	 * id is an offset from BUY: buy(0) posts 5 and pays the first code, buy(7) opens the web page,
	 * and handleMessage ignores ids outside 0 to 7.
	 */
	public static void buy(int id) {
		System.out.println("进来购买道具"+id);
		Message msg = Message.obtain();
		msg.what = BUY + id;
		handler.sendMessage(msg);
	}
	/**
	 * The listener reports each outcome with a long toast that names the code. For BUY+2 to BUY+5,
	 * buyRole receives the message id itself, 7 to 10, not 0 to 3.
	 */
	public void pay(String str, final int id)
	{
		EgamePay.pay(context, str, new EgamePayListener() {
			@Override
			public void paySuccess(String msg) {
				Toast.makeText(context, "道具(" + str + ")支付成功。", Toast.LENGTH_LONG).show();
				switch (id) {
				case BUY:
					GL10JNILib.buyGem();
					break;
				case BUY + 1:
					GL10JNILib.buyMagic();
					break;
				case BUY + 2:
					GL10JNILib.buyRole(id);
					break;
                case BUY + 3:
                	GL10JNILib.buyRole(id);
					break;
                case BUY + 4:
                	GL10JNILib.buyRole(id);
					break;
                case BUY + 5:
                	GL10JNILib.buyRole(id);
					break;
                case BUY + 6:
					GL10JNILib.buyExp();
					break;
				default:
					break;
				}
			}
			@Override
			public void payFailed(String msg, int errCode) {
				Toast.makeText(context, "道具(" + str + ")支付失败。", Toast.LENGTH_LONG).show();
			}

			@Override
			public void payCancel(String msg) {
				Toast.makeText(context, "道具(" + str + ")取消支付。", Toast.LENGTH_LONG).show();
			}
		});
	}
}

package cn.egame.terminal.smspay;

import android.os.Handler;

/**
 * Stand-in for the part of the SMS payment SDK that the project lacks: the SDK's handler.
 */
class k extends Handler {
}

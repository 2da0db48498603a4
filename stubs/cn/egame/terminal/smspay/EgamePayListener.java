package cn.egame.terminal.smspay;

/**
 * Stand-in for the part of the SMS payment SDK that the project lacks: how a payment's result is
 * reported.
 */
public interface EgamePayListener {
	void paySuccess(String alias);

	void payFailed(String alias, int errCode);

	void payCancel(String alias);
}

/*
 * Japanese labels for the SMTP test settings and timing metrics. ResourceBundle.getBundle picks
 * this class for a Japanese locale, and getContents hands ListResourceBundle the key/value array
 * below to build its lookup table; any key missing here is looked up in the parent bundle instead.
 */
package oracle.sysman.eml.gensvc.test.smtp.resources;

import java.util.ListResourceBundle;

public class SMTPTestResource_ja extends ListResourceBundle
{
	public Object[][] getContents() { return contents; }

	static final Object[][] contents =
	{
		{"SMTP_TEST_ADDR", "SMTPサービス・アドレス"},
		{"SMTP_TEST_SEND_EMAIL", "SMTP送信電子メールID"},
		{"SMTP_TEST_RECV_EMAIL", "SMTP受信電子メールID"},
		{"SMTP_NUM_RETRIES", "再試行回数合計"},
		{"SMTP_RETRY_INTERVAL", "再試行時間間隔"},
		{"SMTP_TEST_GROUP_NAME", "STRAY"},
		{"SMTP_TEST_NAME", "SMTP"},
		{"SMTP_SEND_TIME", "送信時間(ミリ秒)"},
		{"SMTP_TIMING", "SMTPタイミング"},
		{"SMTP_CONNECT_TIME", "接続時間(ミリ秒)"},
		{"SMTP_STATUS","ステータス"},
		{"SMTP_STATUS_DESC", "SMTP_STATUS_DESC"},
		{"SMTP_TIMING_DESC","SMTP_TIMING_DESC"},
		{"SMTP_CONNECT_TIME_DESC", "SMTP_CONNECT_TIME_DESC"},
		{"SMTP_SEND_TIME_DESC", "SMTP_SEND_TIME_DESC"},
		{"SMTP_COLLECTION_INTERVAL", "収集間隔(分)"}

	};
}

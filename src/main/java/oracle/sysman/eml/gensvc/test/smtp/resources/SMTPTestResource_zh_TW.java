/*
 * Traditional Chinese labels for the SMTP test settings and timing metrics.
 * ResourceBundle.getBundle picks this class for the zh_TW locale, and getContents hands
 * ListResourceBundle the key/value array below to build its lookup table; any key missing here is
 * looked up in a parent bundle.
 */
package oracle.sysman.eml.gensvc.test.smtp.resources;

import java.util.ListResourceBundle;

public class SMTPTestResource_zh_TW extends ListResourceBundle
{
	public Object[][] getContents() { return contents; }

	static final Object[][] contents =
	{
		{"SMTP_TEST_ADDR", "SMTP 服務位址"},
		{"SMTP_TEST_SEND_EMAIL", "SMTP 傳送電子郵件 ID"},
		{"SMTP_TEST_RECV_EMAIL", "SMTP 接收電子郵件 ID"},
		{"SMTP_NUM_RETRIES", "重試總數"},
		{"SMTP_RETRY_INTERVAL", "重試時間間隔"},
		{"SMTP_TEST_GROUP_NAME", "STRAY"},
		{"SMTP_TEST_NAME", "SMTP"},
		{"SMTP_SEND_TIME", "傳送時間 (毫秒)"},
		{"SMTP_TIMING", "SMTP 計時"},
		{"SMTP_CONNECT_TIME", "連線時間 (毫秒)"},
		{"SMTP_STATUS", "狀態"},
		{"SMTP_STATUS_DESC", "SMTP_STATUS_DESC"},
		{"SMTP_TIMING_DESC", "SMTP_TIMING_DESC"},
		{"SMTP_CONNECT_TIME_DESC", "SMTP_CONNECT_TIME_DESC"},
		{"SMTP_SEND_TIME_DESC", "SMTP_SEND_TIME_DESC"},
		{"SMTP_COLLECTION_INTERVAL", "收集間隔 (分鐘)"}

	};
}

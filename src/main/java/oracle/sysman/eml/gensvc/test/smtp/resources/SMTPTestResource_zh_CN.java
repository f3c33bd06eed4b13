/*
 * Simplified Chinese labels for the SMTP test settings and timing metrics.
 * ResourceBundle.getBundle picks this class for the zh_CN locale, and getContents hands
 * ListResourceBundle the key/value array below to build its lookup table; any key missing here is
 * looked up in a parent bundle.
 */
package oracle.sysman.eml.gensvc.test.smtp.resources;

import java.util.ListResourceBundle;

public class SMTPTestResource_zh_CN extends ListResourceBundle
{
	public Object[][] getContents() { return contents; }

	static final Object[][] contents =
	{
		{"SMTP_TEST_ADDR", "SMTP 服务地址"},
		{"SMTP_TEST_SEND_EMAIL", "SMTP 发送电子邮件 ID"},
		{"SMTP_TEST_RECV_EMAIL", "SMTP 接收电子邮件 ID"},
		{"SMTP_NUM_RETRIES", "重试总数"},
		{"SMTP_RETRY_INTERVAL", "重试时间间隔"},
		{"SMTP_TEST_GROUP_NAME", "STRAY"},
		{"SMTP_TEST_NAME", "SMTP"},
		{"SMTP_SEND_TIME", "发送时间 (毫秒)"},
		{"SMTP_TIMING", "SMTP 计时"},
		{"SMTP_CONNECT_TIME", "连接时间 (毫秒)"},
		{"SMTP_STATUS", "状态"},
		{"SMTP_STATUS_DESC", "SMTP_STATUS_DESC"},
		{"SMTP_TIMING_DESC", "SMTP_TIMING_DESC"},
		{"SMTP_CONNECT_TIME_DESC", "SMTP_CONNECT_TIME_DESC"},
		{"SMTP_SEND_TIME_DESC", "SMTP_SEND_TIME_DESC"},
		{"SMTP_COLLECTION_INTERVAL", "收集时间间隔 (分钟)"}

	};
}

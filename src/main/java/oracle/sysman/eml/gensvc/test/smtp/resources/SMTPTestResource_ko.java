/*
 * Korean labels for the SMTP test settings and timing metrics. ResourceBundle.getBundle picks this
 * class for a Korean locale, and getContents hands ListResourceBundle the key/value array below to
 * build its lookup table; any key missing here is looked up in the parent bundle instead.
 */
package oracle.sysman.eml.gensvc.test.smtp.resources;

import java.util.ListResourceBundle;

public class SMTPTestResource_ko extends ListResourceBundle
{
	public Object[][] getContents() { return contents; }

	static final Object[][] contents =
	{
		{"SMTP_TEST_ADDR", "SMTP 서비스 주소"},
		{"SMTP_TEST_SEND_EMAIL", "SMTP 전송 전자 메일 ID"},
		{"SMTP_TEST_RECV_EMAIL", "SMTP 수신 전자 메일 ID"},
		{"SMTP_NUM_RETRIES", "총 재시도 횟수"},
		{"SMTP_RETRY_INTERVAL", "재시도 시간 간격"},
		{"SMTP_TEST_GROUP_NAME", "STRAY"},
		{"SMTP_TEST_NAME", "SMTP"},
		{"SMTP_SEND_TIME", "전송 시간(밀리초)"},
		{"SMTP_TIMING", "SMTP 타이밍"},
		{"SMTP_CONNECT_TIME", "접속 시간(밀리초)"},
		{"SMTP_STATUS", "상태"},
		{"SMTP_STATUS_DESC", "SMTP_STATUS_DESC"},
		{"SMTP_TIMING_DESC", "SMTP_TIMING_DESC"},
		{"SMTP_CONNECT_TIME_DESC", "SMTP_CONNECT_TIME_DESC"},
		{"SMTP_SEND_TIME_DESC", "SMTP_SEND_TIME_DESC"},
		{"SMTP_COLLECTION_INTERVAL", "수집 간격(분)"}


	};
}

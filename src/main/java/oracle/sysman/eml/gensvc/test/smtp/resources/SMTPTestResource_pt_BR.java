/*
 * Brazilian Portuguese labels for the SMTP test settings and timing metrics.
 * ResourceBundle.getBundle picks this class when the locale has language pt and country BR, and
 * getContents hands ListResourceBundle the key/value array below to build its lookup table; any
 * key missing here is looked up in the pt bundle or the base bundle.
 */
package oracle.sysman.eml.gensvc.test.smtp.resources;

import java.util.ListResourceBundle;

public class SMTPTestResource_pt_BR extends ListResourceBundle
{
	public Object[][] getContents() { return contents; }

	static final Object[][] contents =
	{
		{"SMTP_TEST_ADDR", "Endereço de Serviço SMTP"},
		{"SMTP_TEST_SEND_EMAIL", "Enviar ID por E-mail SMTP"},
		{"SMTP_TEST_RECV_EMAIL", "Receber ID por E-mail SMTP"},
		{"SMTP_NUM_RETRIES", "Número Total de Repetições"},
		{"SMTP_RETRY_INTERVAL", "Intervalo de Repetição"},
		{"SMTP_TEST_GROUP_NAME", "STRAY"},
		{"SMTP_TEST_NAME", "SMTP"},
		{"SMTP_SEND_TIME", "Tempo de Envio (ms)"},
		{"SMTP_TIMING", "Sincronia SMTP"},
		{"SMTP_CONNECT_TIME", "Tempo de Conexão (ms)"},
		{"SMTP_STATUS", "Status"},
		{"SMTP_STATUS_DESC", "SMTP_STATUS_DESC"},
		{"SMTP_TIMING_DESC", "SMTP_TIMING_DESC"},
		{"SMTP_CONNECT_TIME_DESC", "SMTP_CONNECT_TIME_DESC"},
		{"SMTP_SEND_TIME_DESC", "SMTP_SEND_TIME_DESC"},
		{"SMTP_COLLECTION_INTERVAL", "Intervalo de Coleta (minutos)"}
	};
}

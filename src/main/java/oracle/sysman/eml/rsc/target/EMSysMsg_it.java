package oracle.sysman.eml.rsc.target;

import java.util.ListResourceBundle;

/**
 * Italian bundle, selected by ResourceBundle.getBundle for Italian locales through the _it suffix.
 * It carries the same key set as the French and Japanese files. Missing keys fall back to the
 * parent bundle.
 */
public class EMSysMsg_it extends ListResourceBundle
{

	/**
	 * ListResourceBundle reads this array once, lazily, and builds its lookup map from it. Each
	 * row must be exactly {key, value}. A null in either slot throws NullPointerException on that
	 * first lookup, and a duplicated key silently keeps the last row.
	 */
	public Object[][] getContents()
	{
		// This is the static array, not a copy, so all instances share it.
		return contents;
	}

	/**
	 * Placeholder numbers must keep their meaning across locales. In BLK_START, {0} is who started
	 * it, {1} the reason and {2} the name, even though the Italian sentence could order them
	 * differently. Pattern values escape an apostrophe as two quotes, so "dell''agente" renders as
	 * "dell'agente". RBK_STOP and other values without placeholders use one quote. A single quote
	 * inside a pattern with arguments would start a MessageFormat quoted section and hide the
	 * placeholders after it.
	 */
	static final Object[][] contents=
	{
		{"em__sys__standard_percent","%"} // %
		,{"em__sys__generic_percent","%"} // %
		,{"EM__SYS__GTP_DEPLOY_TYPE","Deployment Type"} // Deployment Type
		,{"EM__SYS__GTP_CONTACT","Contact"} // Contact
		,{"EM__SYS__GTP_LOCATION","Location"} // Location
		,{"EM__SYS__GTP_LINE_OF_BUS","Line of Business"} // Line of Business
		,{"EM__SYS__GTP_COMMENT","Comment"} // Comment
		,{"EM__SYS__SVC_CLEAR","Servizio attivo"} // Servizio attivo
		,{"EM__SYS__SVC_CRITICAL","Servizio inattivo. I componenti chiave {0} sono inattivi: {1}"} // Servizio inattivo. I componenti chiave {0} sono inattivi: {1}
		,{"EM__SYS__SVC_UNREACHABLE","Il servizio è in uno stato Non raggiungibile dell'agente"} // Il servizio è in uno stato Non raggiungibile dell'agente
		,{"EM__SYS__SVC_METRIC_ERROR","Il servizio ha rilevato errori di metrica. Almeno un componente chiave è incluso nell'errore di metrica."} // Il servizio ha rilevato errori di metrica. Almeno un componente chiave è incluso nell'errore di metrica.
		,{"EM__SYS__SVC_UNKNOWN","Stato del servizio in sospeso"} // Stato del servizio in sospeso
		,{"EM__SYS__ASVC_CLEAR","Il servizio aggregato è attivo"} // Il servizio aggregato è attivo
		,{"EM__SYS__ASVC_CRITICAL","Il servizio aggregato è inattivo. I servizi secondari {0} sono inattivi: {1}"} // Il servizio aggregato è inattivo. I servizi secondari {0} sono inattivi: {1}
		,{"EM__SYS__ASVC_UNREACHABLE","Il servizio aggregato è in uno stato Non raggiungibile dell'agente"} // Il servizio aggregato è in uno stato Non raggiungibile dell'agente
		,{"EM__SYS__ASVC_METRIC_ERROR","Il servizio aggregato ha rilevato errori di metrica. Almeno un servizio secondario è incluso nell'errore di metrica."} // Il servizio aggregato ha rilevato errori di metrica. Almeno un servizio secondario è incluso nell'errore di metrica.
		,{"EM__SYS__ASVC_UNKNOWN","Stato del servizio aggregato in sospeso"} // Stato del servizio aggregato in sospeso
		,{"EM__SYS__OTHER_CLEAR","Destinazione attiva"} // Destinazione attiva
		,{"EM__SYS__OTHER_CRITICAL","La destinazione è inattiva. I membri {0} sono inattivi: {1}"} // La destinazione è inattiva. I membri {0} sono inattivi: {1}
		,{"EM__SYS__OTHER_UNREACHABLE","La destinazione è in uno stato Non raggiungibile dell'agente"} // La destinazione è in uno stato Non raggiungibile dell'agente
		,{"EM__SYS__OTHER_METRIC_ERROR","La destinazione ha rilevato errori di metrica. Almeno un membro è incluso nell'errore di metrica."} // La destinazione ha rilevato errori di metrica. Almeno un membro è incluso nell'errore di metrica.
		,{"EM__SYS__OTHER_UNKNOWN","Stato della destinazione in sospeso"} // Stato della destinazione in sospeso
		,{"EM__SYS__PING_AGENT_UNREACH_CLEAR","L''irraggiungibilità dell''agente è stata cancellata. Lo stato corrente della destinazione è {0}."} // L''irraggiungibilità dell''agente è stata cancellata. Lo stato corrente della destinazione è {0}.
		,{"EM__SYS__PING_AGENT_UNREACH_HOST_UP","L''agente non è raggiungibile (motivo = {0}), ma l''host è attivo."} // L''agente non è raggiungibile (motivo = {0}), ma l''host è attivo.
		,{"EM__SYS__PING_AGENT_UNREACH_HOST_UNREACH","L''agente non è raggiungibile (motivo = {0}). L''host non è raggiungibile (motivo = {1})."} // L''agente non è raggiungibile (motivo = {0}). L''host non è raggiungibile (motivo = {1}).
		,{"EM__SYS__PING_AGENT_UNRCH_MISCFGD","Agente non raggiungibile (motivo = l'agente è configurato per eseguire il caricamento in un repository diverso)."} // Agente non raggiungibile (motivo = l'agente è configurato per eseguire il caricamento in un repository diverso).
		,{"EM__SYS__PING_BROKEN_AGENT_OMS_COMM","L''agente non è in grado di comunicare con OMS. (Motivo = {0})."} // L''agente non è in grado di comunicare con OMS. (Motivo = {0}).
		,{"EM__SYS__PING_AGENT_CLR_OMS_DETECTED","Agente attivo - Rilevato dal servizio di gestione"} // Agente attivo - Rilevato dal servizio di gestione
		,{"EM__SYS__BLK_START","Sospensione attività avviata da {0}. Motivo: {1}. Nome: {2}."} // Sospensione attività avviata da {0}. Motivo: {1}. Nome: {2}.
		,{"EM__SYS__BLK_STOP","Sospensione attività ({0}) terminata."} // Sospensione attività ({0}) terminata.
		,{"EM__SYS__BO_START","Sospensione attività avviata per questa destinazione"} // Sospensione attività avviata per questa destinazione
		,{"EM__SYS__BO_END","Sospensione attività terminata per questa destinazione"} // Sospensione attività terminata per questa destinazione
		,{"EM__SYS__AGENT_UNREACH_WITH_ERRORS","L''agente ha interrotto il controllo. Sono stati rilevati i seguenti errori: {0}."} // L''agente ha interrotto il controllo. Sono stati rilevati i seguenti errori: {0}.
		,{"EM__SYS__RBK_START","Sospensione retroattiva dell''attività avviata da {0}. Motivo: {1}."} // Sospensione retroattiva dell''attività avviata da {0}. Motivo: {1}.
		,{"EM__SYS__RBK_STOP","Sospensione retroattiva dell'attività terminata."} // Sospensione retroattiva dell'attività terminata.
		,{"ExternalAlert_ProducerId","Origine alert"} // Origine alert
		,{"ExternalAlert_MetricName","Categoria metrica di origine"} // Categoria metrica di origine
		,{"ExternalAlert_MetricColumn","Metrica di origine"} // Metrica di origine
		,{"ExternalAlert_Key1","Chiave aggiuntiva di origine 1"} // Chiave aggiuntiva di origine 1
		,{"ExternalAlert_Key2","Chiave aggiuntiva di origine 2"} // Chiave aggiuntiva di origine 2
		,{"Alert","Alert"} // Alert
		,{"GenericExternalAlertMetric","Nome di metrica generica per la raccolta di tutti gli alert sulle metriche sconosciute"} // Nome di metrica generica per la raccolta di tutti gli alert sulle metriche sconosciute
	};
}

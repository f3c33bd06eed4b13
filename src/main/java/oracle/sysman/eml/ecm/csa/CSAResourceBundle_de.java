/*
 * Supplies German display text for the Client System Analyzer screens as a fixed table of key and
 * text pairs. Through the ListResourceBundle contract, the JDK calls getContents, reads the array
 * it returns, and answers getString or getObject lookups by key. The class holds no other state,
 * and every lookup goes through that array. A key missing here is passed on to the parent bundle
 * that ResourceBundle.getBundle links in for the same base name.
 */
package oracle.sysman.eml.ecm.csa;

import java.util.ListResourceBundle;

/**
 * The _de suffix on the class name is what lets ResourceBundle.getBundle pick this class when the
 * requested locale has German as its language. For example, a German locale resolves to this class
 * before the base bundle. Any rename of the class or of its package must keep the suffix and the
 * shared base name, or German lookups will fall back to the parent bundle.
 */
public class CSAResourceBundle_de extends ListResourceBundle {

	/**
	 * Widens the visibility of the inherited protected method to public and returns the shared
	 * contents array itself, not a copy. ListResourceBundle reads this array when it builds its
	 * key map for the first lookup. Every row is split into a key and a value. The key must be a
	 * String, and a null key or null value raises NullPointerException at that point.
	 */
	@Override
	public Object[][] getContents(){
		// Returns the static array, so the bundle answers lookups from the same table that other
		// code can reach as CSAResourceBundle_de.contents.
		return contents;
	}
	/**
	 * Each row is a two-element pair: the lookup key first, then the German text. Several keys
	 * appear more than once in the table, such as LBL_COMPLIANCE and OP_PASSED. When the lookup
	 * map is built, a later pair with the same key replaces the earlier one, so the last
	 * occurrence is the one returned. Values such as MSG_DELCLIENTS, RESULTS_DETAILS_RULE and
	 * CONFIRM_DELETE_ASSOC contain {0} and {1} placeholders, so a changed text should keep the
	 * same placeholders. Longer texts are joined with + from literals, which makes each value a
	 * single compile-time constant String. Embedded \n characters add line breaks inside those
	 * texts.
	 */
	public static final Object[][] contents = {
		{"PASSED", "Erfolgreich"},
		{"INFO", "Info"},
		{"WARNING", "Warnung"},
		{"CRITICAL", "Kritisch"},
		{"RAM_RANGE_0", "0-511 MB"},
		{"RAM_RANGE_1", "512-1023 MB"},
		{"RAM_RANGE_2", "1024-1535 MB"},
		{"RAM_RANGE_3", "1536-2047 MB"},
		{"RAM_RANGE_4", "2048-2559 MB"},
		{"RAM_RANGE_5", ">= 2560 MB"},
		{"OTHER", "Andere"},
		
		/* Rules Summary Messages  */
		{"BEAN_EXP_MESSAGE", "Die Suchdaten sind abgelaufen. Gehen Sie zu der Seite für die Suche der Client-Konfiguration zurück."},
		{"CSA_STATUS_PASSED", "Erfolgreich"},
		{"CSA_STATUS_CRITICAL", "Kritisch"},
		{"CSA_STATUS_WARNING", "Warnung"},
		{"CSA_STATUS_INFO", "Info"},
		{"CSA_STATUS_NA", "Nicht anwendbar"},
		{"CSA_RULE_NAME", "Name"},
		{"CSA_RULE_STATUS", "Konformitätsstatus"},
		{"CSA_RULE_DESC", "Beschreibung"},
		{"CSA_RULE_MOREINFO", "Zusätzliche Informationen"},
		{"CSA_RULES", "Konformitätszusammenfassung"},
					
		/* Client Information */
		{"CSA_APPID", "Collection Tag"},
		{"LBL_CSACLIENT", "Client-Host (BS-Benutzer)"},
		{"LBL_IPADDR", "IP-Adresse"},
		{"LBL_COLLECTDATE", "Erfasst"},
		{"LBL_OS", "Betriebssystem"},
		{"LBL_HARDWARE", "Hardware"},
		{"LBL_LATENCY", "HTTP-Antwort Roundtrip-Zeit (ms)"},
		{"LBL_BANDWIDTH", "Download-Bandbreite (Kbps)"},
		{"LBL_BROWSER", "Browser"},
		{"LBL_PROXY", "Proxy-Server"},
		{"LBL_COLLECTINTERVAL", "Erfasst innerhalb von"},
		{"LBL_OSUSERNAME", "BS-Benutzer"},
		{"LBL_CSAAPPURL", "Applet-URL"},
		{"LBL_SYSCONFIG", "Systemkonfiguration"},
		{"LBL_MACHINEARCH", "Rechnerarchitektur"},
		{"LBL_HWPROVIDER", "Hardware-Hersteller"},
		{"LBL_TOTALMEMORY", "Gesamter Speicher (MB)"},
		{"LBL_TOTALDISKSPACE", "Gesamte Plattenkapazität (GB)"},
		{"LBL_AVAILMEMORY", "Verfügbarer Speicher (MB)"},
		{"LBL_AVAILDISKSPACE", "Verfügbare Plattenkapazität (GB)"},
		{"LBL_DESTURL", "Ziel-URL"},
		{"LBL_PROXYSERVER", "Proxy-Server"},
		{"LBL_CSACOLLECTOR", "Collector-Ziel"},
		{"LBL_CPU", "Prozessorarchitektur"},
		{"LBL_AUTO_CONFIG_URL", "Browser Proxy Auto-Konfigurations-URL"},
		{"LBL_BROWSER_PROXY_ENABLED", "Browser Proxy aktiviert"},
		{"LBL_INTTARGETNAME", "Interner Client-Name"},
		{"LBL_TIMEZONEDELTA", "Zeitzonen-Delta"},
		{"LBL_TIMEZONEREGION", "Zeitzonenregion"},
		{"LBL_BOOTSERIALNUM", "Serien-Nr. der Boot-Platte"},
		
		/* Advanced search page constants */
		{"NOT_ENABLED", "Nicht aktiviert"},
		{"OPT_DAYS", "Tag(en)"},
		{"OPT_MINS", "Minute(n)"},
		{"OPT_HOURS", "Stunde(n)"},
		{"HDR_NETWORK", "Netzwerk"},
		{"HDR_BROWSER", "Browser"},
		{"HDR_HARDWARE", "Hardware"},
		{"BTN_SIMPLE", "Einfache Suche"},
		{"BTN_ADVANCED", "Erweiterte Suche"},
		{"BTN_DELETE", "Löschen"},
		{"TITLE_CSACONFIG", "Client-Konfigurationen"},
		{"LBL_TOTALCLIENTS", "Client-Konfigurationsergebnisse"},
		{"INSTR_CSACLIENT", "Auf dieser Seite werden Client-Konfigurationen angezeigt, die von Oracle Client System Analyzer zusammengetragen wurden. Eine Client-Konfiguration ist ein Snapshot der Konfigurationsdaten, der Netzwerk-Performance-Daten und der Konformität des Clients. Client-Konfigurationen werden durch ihre Collection Tags unterschieden. Für jeden Client können mehrere Konfigurationen vorhanden sein, es kann jedoch nur eine Konfiguration pro Client pro Collection Tag vorhanden sein. Verschiedene Konfigurationen für einen einzelnen Client können sich in bezug auf transiente Eigenschaften unterscheiden, wie Netzwerk-Performance oder verfügbarer Speicher. Sie können unterschiedliche Regelgruppen und benutzerdefinierte Eigenschaften haben."},
		{"OPT_BEGINSWITH", "beginnt mit"},
		{"OPT_ENDSWITH", "endet mit"},
		{"OPT_NOTBEGINSWITH", "beginnt nicht mit"},
		{"OPT_NOTENDSWITH", "endet nicht mit"},
		{"ERRHDR_REMOVECLIENT", "Fehler beim Löschen"},    
		{"ERRMSG_REMOVECLIENT", "Der Client konnte nicht gelöscht werden."},
		{"ERRHDR_NOCLIENTSSELECTED", "Keine Clients ausgewählt"},  
		{"ERRMSG_NOCLIENTSSELECTED", "Sie müssen mindestens einen zu löschenden Client auswählen."},
		{"MSG_CONFIRMDELCLIENTS", "Löschen von Clients bestätigen"},
		{"BTN_NO", "Nein"},
		{"BTN_YES", "Ja"},
		{"MSG_DELCLIENTS", "Folgende Clients löschen: {0}?"},
		{"LBL_COMPLIANCE", "Konformität"},
		{"LBL_RULETEXT", "Regeltext"},
		{"HDR_RULE", "Regel"},
		{"LBL_CONNECTIONTYPE", "Verbindungsart"},
		{"OP_LAN", "LAN"},
		{"OP_CABLE", "Kabel"},
		{"OP_DIALUP", "Wählen"},
		{"LBL_PROPERTY", "Eigenschaft"},
		{"LBL_CATEGORY", "Kategorie"},
		{"HDR_CUSTOMPROPERTY", "Benutzerdefinierte Eigenschaft"},
		{"LBL_SHOWLATEST", "Nur letzte Collection für jeden Client anzeigen"},
		{"LBL_APPLICATION", "Collection Tag"},
		{"LBL_APPLICATIONID", "Collection Tag"},
		{"LBL_OVERALLCOMPLIANCE", "Gesamtkonformität"},

		/* Compliance options */
		{"OP_PASSED", "Erfolgreich"},
		{"OP_INFO", "Info"},
		{"OP_WARNING", "Warnung"},
		{"OP_CRITICAL", "Kritisch"},
		{"LBL_RULE", "Regel"},
		
		/* Simple search page constants */
		{"LBL_AVAILABLE_SEARCHES", "Verfügbare Suchvorgänge"},
		{"BTN_GO", "Weiter"},
		{"LBL_CSA_RESULT", "Ergebnisse"},
		{"LBL_CSA_SUMMARY", "Zusammenfassung"},
		{"LBL_CSA_COMPLIANCE", "Konformität"},
		
		/* Generic CSA constants */
		{"ANY", "Beliebig"},
		{"SQL_ERROR", " SQL-Fehler "},
		
		{"LBL_COMPLIANCE", "Konformität"},
		{"LBL_RULETEXT", "Regeltext"},
		{"HDR_RULE", "Regel"},
		{"LBL_CONNECTIONTYPE", "Verbindungsart"},
		{"OP_LAN", "LAN"},
		{"OP_CABLE", "Kabel"},
		{"OP_DIALUP", "Wählen"},
		{"LBL_PROPERTY", "Eigenschaft"},
		{"LBL_CATEGORY", "Kategorie"},
		{"HDR_CUSTOMPROPERTY", "Benutzerdefinierte Eigenschaft"},
		{"LBL_SHOWLATEST", "Nur letzte Collection für jeden Client anzeigen"},
		{"LBL_OVERALLCOMPLIANCE", "Gesamtkonformität"},
		{"OP_PASSED", "Erfolgreich"},
		{"OP_INFO", "Info"},
		{"OP_WARNING", "Warnung"},
		{"OP_CRITICAL", "Kritisch"},
		{"OP_NA", "n/a"},
		{"LBL_RULE", "Regel"},
		
		/* CSA Client attributes */
		{"LBL_HOST", "Host"},
		{"LBL_OPERATINGSYSTEM", "Betriebssystem"},
		{"LBL_VALUE", "Eigenschaftswert"},
		{"CSA_CLIENTNAME", "Client System Analyzer-Client"},
		{"CSA_CUSTOMKEY1", "Benutzerdefinierter Schlüssel 1"},
		{"CSA_CUSTOMKEY2", "Benutzerdefinierter Schlüssel 2"},
		{"CSA_CUSTOMKEY3", "Benutzerdefinierter Schlüssel 3"},
		{"CSA_CUSTOMKEY4", "Benutzerdefinierter Schlüssel 4"},
		{"CSA_IPADDR", "IP-Adresse"},
		{"CSA_EFFECTIVE_IPADDR", "Effektive IP-Adresse"},
		{"CSA_SUBNET", "Subnet"},
		{"CSA_BROWSER", "Browser"},
		{"CSA_JVM", "Client System Analyzer Applet JVM"},
		{"CSA_PROXY", "Proxy-Server"}, 
		{"CSA_BROWSERPROXYEX", "Browser Proxy Exceptions"},
		{"CSA_BROWSERCACHESIZE", "Browser Cache-Größe (MB)"},
		{"CSA_BROWSERCACHEUPDATE", "Browser Cache Update-Häufigkeit"},
		{"CSA_BROWSERHTTPSUPPORT", "Browser HTTP 1.1-Unterstützung"},
		{"CSA_PAGETITLE", "Client-Konfiguration: {0}"},
		{"CSA_NOT_COLLECTED", "Nicht erfasst"},
		{"CSA_OS_USERNAME", "BS-Benutzer"},
		{"CSA_APP_URL", "Ziel-URL"},
		{"CSA_REF_URL", "Referenzierender URL"},
		{"CSA_URL", "Applet-URL"},
		{"CSA_CUSTOM_PROPS", "Benutzerdefinierte Eigenschaften"},
		{"CSA_COOKIES", "Cookies"},
		{"CSA_CATEGORY", "Kategorie"},
		{"CSA_SYSTEM_BIOS", "System-BIOS"},
		{"CSA_COLLECTION_TIMESTAMP", "Aus Client erfasste Daten"},
		{"CSA_COLLECTOR", "Collector-Ziel: {0}"},
		{"CSA_COLLECTOR_LBL", "Collector-Ziel"},
		{"CSA_UPLOAD_DIR", "Receive-Dateiverzeichnis"},
		{"CSA_CLIENTS_COLLECTED", "Client-Konfigurationen"},
		{"CSA_UPDATE", "Konfigurieren"},

		/* Multisel jsp fragment and generic table constants */
		{"OPT_HOST", "Host"},
		{"MULTISEL_RESULTSTABLE", "Clients auswählen"},
		
		/* Session expired */
		{"SESSION_EXPIRED_HEADER", "Session abgelaufen"},
		{"SESSION_EXPIRED", "Ihre Session ist abgelaufen. Starten Sie die Suche neu."},
		
		/* Delete message details */
		{"CONFIRM_DELETE", "Möchten Sie diese Client-Konfigurationen wirklich löschen?"},
		
		/* Application ID constants */
		{"DEFAULT_APP_ID", "Standardwert"},
		
		/* Targets -> Collection Tags -> associations */
		{"TARGET_NAME", "Zielname"},
		{"TARGET_TYPE", "Zieltyp"},
		{"NO_DATA", "Keine Daten gefunden"},
		{"NO_APPID_SELECTED", "Kein Collection Tag ausgewählt"},
		{"NO_TARGET_SELECTED", "Kein Ziel ausgewählt"},
		{"SELECT_TARGET", "Wählen Sie ein Ziel."},
		{"SELECT_APPID", "Wählen Sie ein Collection Tag."},
		{"PAIR_EXISTS", "Verknüpfung ist schon vorhanden"},
		{"TARGET_ASSOC_PAGE_HDR", "Zielverknüpfungen erstellen"},
		{"CREATE_ASSOC", "Verknüpfung erstellen"},
		{"CURRENT_ASSOC_HDR", "Collection Tag-Verknüpfungen"},
		{"AVAIL_TARGETS", "Verfügbare Ziele"},
		{"APPLICATION_IDS", "Collection Tags"},
		{"CONFIRM_DELETE_ASSOC", "Möchten Sie die Verknüpfungen zwischen Collection Tag {0} und den folgenden Zielen wirklich löschen?"},
		{"TARGET_NOT_FOUND_TITLE", "Ziel nicht gefunden"},
		{"TARGET_NOT_FOUND_MAIN", "Das ausgewählte Ziel ist nicht vorhanden."},
		{"LBL_TARGET_TYPE", "Zieltyp"},
		{"LBL_TARGET_NAME", "Zielname"},
		{"TARGETS", "Ziele"},
		{"VIEW_EDIT_ASSOCS", "Verknüpfungen anzeigen/bearbeiten"},
		{"LBL_NUMCLIENTS", "Anzahl von Clients"},
		{"HDR_COLLECTOR_NOT_FOUND", "Collection Tag nicht gefunden"},
		{"COLLECTOR_NOT_FOUND", "Das angegebene Collection Tag wurde nicht gefunden"},
		{"HDR_COLLECTION_TAG", "Zielverknüpfungen für Collection Tag: {0}"},
		{"ADD", "Hinzufügen"},
		{"CURRENT_ASSOCS_INSTR_TEXT", "Eine Collection Tag-Verknüpfung ordnet ein Collection Tag einem oder mehreren Zielen zu, im Wesentlichen, um sicher kontrollieren zu können, welche Client-Konfigurationen von welchen Administratoren angezeigt werden können. Ein Collection Tag einer Client-Konfiguration ist ein Bezeichner, der mit Collections von Client-Konfigurationen verknüpft ist. Mit diesen Tags können Collections organisiert werden, z.B. indem sie mit bereitgestellten Anwendungen verknüpft werden. In Enterprise Manager werden die Tags für die Einrichtung einer Sicherheits-Policy für Client-Konfigurationen benutzt. Collection Tags können mit EM-Zielen verknüpft werden, und EM-Benutzer können nur Client-Konfigurationen anzeigen, bei denen ein Collection Tag mit einem Ziel verknüpft ist, für das der Benutzer Anzeigen-Berechtigungen hat. Die Verknüpfungen zwischen Tags und Zielen können nur von Superusern verwaltet werden. Superuser können alle Konfigurationen anzeigen, unabhängig davon, ob sie mit Zielen verknüpft sind oder nicht.\n" +
				"In der folgenden Tabelle werden alle Collection Tags angezeigt, die von EM identifiziert sind, und die Ziele, mit denen diese Tags verknüpft sind. Ein Tag kann in der Tabelle nur vorhanden sein, wenn eine Client-Konfigurations-Collection mit diesem Tag hochgeladen wurde. Deshalb kann ein Tag nur mit einem Ziel verknüpft werden, nachdem eine Collection mit diesem Tag vorhanden ist.\n" +
				"Durch Klicken auf den Anzeigen-/Bearbeiten-Link kann der Benutzer die Liste alle sichtbaren Ziele anzeigen, die mit einem bestimmten Tag verknüpft sind. Superuser können diesen Link verwenden, um die Gruppe von Verknüpfungen für einen Client zu bearbeiten.\n"
			},
			
				{"HELP", "Weitere Informationen finden Sie in der Hilfe."},
				
				/* CSA Error Page properties */
		{"LBL_EFF_IP_ADDR", "Effektive IP-Adresse"},
		{"LBL_CAUSE", "Fehler"},
		{"LBL_REFURL", "Referenzierender URL"},
		{"LBL_JVM", "JVM-Plug-In"},
		{"LBL_OSNAME", "os.name"},
		{"LBL_OSARCH", "os.arch"},
		{"LBL_JVMVENDOR", "JVM-Hersteller"},
		{"LBL_JVMVERSION", "JVM-Version"},
		{"OP_WRONG_OS", "BS nicht unterstützt"},
		{"OP_WRONG_BROWSER", "Browser nicht unterstützt"},
		{"OP_SECURITY", "Applet vom Benutzer abgelehnt"},
		{"OP_EXCEPTION", "Laufzeit-Exception aufgetreten"},
		{"LBL_SNAPSHOTID", "Snapshot-ID"},
		{"DETAILS", "DETAILS"},
		{"LBL_OMS", "Management Service"},
		{"LBL_OMS_STATUS", "Management Service-Status"},
		{"LBL_AGENT", "Agent"},
		{"LBL_AGENT_STATUS", "Agent-Status"},
		{"UP", "Hochgefahren"},
		{"DOWN", "Heruntergefahren"},
		{"OFF", "Aus"},
		{"ON", "Ein"},
		
		{"ERRHDR_NOP","Vorgang kann nicht ausgeführt werden"},
		{"ERRMSG_ON","Out-Of-Box Deployment ist schon aktiviert"},
		{"ERRMSG_OFF","Out-Of-Box Deployment ist schon deaktiviert"},
		
		/* Out of the box Deployment HTML properties */
		{"STATUS", "Status"},
		{"ACTIVATE","Starten"},
		{"DEACTIVATE","Stoppen"},
		
		{"OUT_OF_BOX_HDR","Client System Analyzer in Grid Control"},
		{"COLLECTOR_TARGETS", "Collector-Ziele"},
		{"CSA_OOB_OFF", "Die Client System Analyzer-Anwendung in Grid Control ist nicht aktiviert. " +
			"Wenn die Anwendung aktiviert ist, erfasst und analysiert sie verschiedene Informationen über Ihr System. " +
			"Um die Anwendung zu aktivieren, wenden Sie sich an den Oracle Enterprise Manager-Administrator."},
		{"CSA_OOB_TITLE_OFF", "Client System Analyzer deaktiviert"},
		{"CSA_OOF_OFF_HDR", "Anwendung deaktiviert"},
		
		/* main oracleCSA homepage strings */	
		{"SEARCH_COLLECTIONS", "Client-Konfigurationen"},
		{"SEARCH_FAILED_COLLECTIONS", "Nicht erfolgreiche Collections suchen"},
		{"MANAGE_ASSOCS", "Collection Tag-Verknüpfungen verwalten"},
		{"OOB_APP", "Out-Of-Box Client System Analyzer-Anwendung"},
		{"MANAGE_OOB_APP", "Out-Of-Box-Anwendung verwalten"},
		{"GETTING_STARTED", "Erste Schritte mit Client System Analyzer"},
		{"FUNC_CLIENT_CONFIGS", "Client-Konfigurationen"},

		/* Failed Collections properties */
		{"FAILED_HDR", "Nicht erfolgreiche Collections"},
		{"LBL_ERRORTEXT", "Fehlertext"},
		{"FAILED_COLLECTION_HDR", "Nicht erfolgreiche Collection"},
		
		/* HTML help text */
		{"GS_TOP_INSTR_TEXT_1", "Mit Oracle Client System Analyzer können Web-Server-Administratoren Informationen über Endbenutzersysteme erfassen und analysieren, wie z.B. Client-Systeme, die sich bei Web-Anwendungen anmelden. Endbenutzer können sich direkt bei der Client System Analyzer-Seite anmelden, die von der Client System Analyzer-Anwendung bearbeitet wird, oder können von anderen Web-Anwendungen zu dieser Seite umgeleitet werden. Ein Applet, das in der Client System Analyzer-Seite eingebettet ist, erfasst verschiedene Systeminformationen, diagnostiziert sie optional und sendet sie an die Client System Analyzer-Anwendung zurück, damit sie von einem Grid Control Agent ausgewählt und in ein Grid Control Repository hochgeladen werden können."},
		{"GS_TOP_INSTR_TEXT_2", "Sie können eine Out-of-Box Client System Analyzer-Anwendung verwenden, die im Voraus mit Grid Control installiert wird oder können die Client System Analyzer-Anwendung in Ihrem eigenen Web-Server bereitstellen. Die beiden Optionen werden in den nächsten beiden Abschnitten erläutert."},     
		{"GS_OOB_INSTR_TEXT1", "Eine Instanz der Client System Analyzer-Anwendung wird im Voraus mit Grid Control installiert. Die Anwendung wird von den Web-Servern der Oracle Management Services ausgeführt. Mit ihr können Client-Informationen für jedes System erfasst werden, das auf die URLs von Oracle Management Services zugreifen kann. (Endbenutzer benötigen keine Anmelde-ID-Daten für Enterprise Manager.) Beispiel-Verwendungsszenarios umfassen:"},
		{"GS_OOB_BULLET1", "Endbenutzer, die einen Help-Desk anrufen, können von einem Support-Mitarbeiter aufgefordert werden, zu der Out-of-Box Client System Analyzer-Seite zu gehen, damit ihre Systeminformationen hochgeladen werden können. Der Support-Mitarbeiter kann die Informationen dann mit Grid Control anzeigen."},
		{"GS_OOB_BULLET2", "Die Anwendung kann so geändert werden, dass ein Link \"Meine Systeminformationen hochladen\" für die Out-of-Box Client System Analyzer-Anwendung angegeben wird. Mit dem Link können bestimmte Konfigurationsparameter angegeben werden, wie z.B. der URL, der nach Ausführung von Client System Analyzer zurückgegeben werden muss."},
		{"GS_OOB_BULLET3", "Die Anwendung kann so geändert werden, dass die Benutzer bei der Anmeldung oder zu einem anderen Zeitpunkt in der Anwendung zu der Out-of-Box Client System Analyzer-Seite umgeleitet werden. Erfasste Informationen können dann aus Grid Control benutzt werden, um verschiedene Informationen zu den Client-Systemen zu ermitteln. Beispiele umfassen die Favoriten-Browser-Versionen oder Systeme, auf denen ein erforderliches Betriebssystem-Patch nicht eingespielt wurde oder die nicht genügend RAM haben."},
		{"GS_OOB_INSTR_TEXT2", "Mit der Seite Client System Analyzer in Grid Control können EM Superuser die Out-of-Box Client System Analyzer-Anwendung verwalten."},
		{"GS_DEPLOY_INSTR_TEXT", "Die Client System Analyzer-Anwendung kann unabhängig in jedem J2EE-fähigen Web-Server bereitgestellt werden. Diese Deployment-Strategie ist in folgenden Fällen geeigneter: "},
		{"GS_DEPLOY_BULLET1", "Clients, die auf Client System Analyzer zugreifen, können nicht auf ein Grid Control Deployment zugreifen oder haben begrenzten Zugriff zu diesem, z.B. wegen einer Firewall."},
		{"GS_DEPLOY_BULLET2", "Weitere Anpassungen bei Client System Analyzer sind erforderlich. Zum Beispiel:"},
		{"GS_DEPLOY_BULLET3", "Benutzerdefinierte Regeln können für die Client System Analyzer-Anwendung angegeben werden, sodass die Endbenutzer sofort Feedback erhalten, ob ihre Systeme bestimmte Constraints erfüllen."},
		{"GS_DEPLOY_BULLET4", "Das Verhalten des Applets kann so geändert werden, dass zusätzliche Informationen erfasst werden können oder dass Endbenutzer eine zusätzliche oder andere Benutzeroberfläche sehen."},
		{"GS_COLLECTION_TAG_INSTR_TEXT", "Sowohl Out-of-Box als auch Standalone-Typen von Deployments weisen jeder Client-Konfigurations-Collection einen konfigurierbaren Bezeichner zu, der als Collection Tag der Client-Konfiguration bezeichnet wird. Collection Tags werden zur Gruppierung von Client-Collections für zwei Hauptzwecke in Enterprise Manager benutzt: Sicherheit und Unterscheidung von Konfigurationen, die in verschiedenen Kontexten erfasst werden."},
		{"SETUP_COLLECTION_TAG_INSTR_TEXT", "Die Client System Analyzer-Anwendung weist jeder Client-Konfigurations-Collection einen konfigurierbaren Bezeichner zu, der als Collection Tag der Client-Konfiguration bezeichnet wird. Collection Tags werden zur Gruppierung von Client-Collections für zwei Hauptzwecke in Enterprise Manager benutzt: Sicherheit und Unterscheidung von Konfigurationen, die in verschiedenen Kontexten erfasst werden."},     
		{"GS_COLLECTION_TAG_BULLET_1", "Collection Tags werden benutzt, um eine Sicherheits-Policy für Client-Konfigurationen in Enterprise Manager zu erstellen. Collection Tags können mit Enterprise Manager-Zielen verknüpft werden. Danach kann der Administrator nur Client-Konfigurationen anzeigen, bei denen ein Collection Tag mit einem Ziel verknüpft ist, auf dem der Administrator Anzeigen-Berechtigungen hat. Dies gilt nicht, wenn der Enterprise Manager-Administrator ein Superuser ist. Die Verknüpfung zwischen Tags und Zielen kann nur von Superusern verwaltet werden."},
		{"GS_COLLECTION_TAG_BULLET_2", "Mit Collection Tags können Clients unterschieden werden, die unterschiedliche Anwendungen verwenden. Client-Informationen, die von dem Client System Analyzer im Kontext einer Help-Desk-Anwendung erfasst werden, könnten ein anderes Tag als Client-Informationen haben, die im Kontext einer E-Mail- oder Sales Force-Anwendung erfasst werden. In diesem Fall würden Enterprise Manager-Ziele, die diese überwachten Anwendungen darstellen, mit den entsprechenden Collection Tags verknüpft werden. Nachdem verschiedene Collection Tags erstellt wurden, kann Client System Analyzer außerdem auf einer Pro-Tag-Basis so angepasst werden, dass optionale zusätzliche Informationen erfasst werden, dass bestimmte Regelgruppen mit erfassten Informationen ausgewertet werden usw."},
		{"SETUP_TOP_INSTR_TEXT", "Mit Oracle Client System Analyzer können Web-Server-Administratoren Informationen über Client-Systeme erfassen und analysieren, die sich bei Web-Anwendungen anmelden. Endbenutzer oder Clients, die Web-Anwendungen benutzen, können sich direkt anmelden oder werden von diesen Anwendungen an die Client System Analyzer-Seite umgeleitet, die von der Client System Analyzer-Anwendung bearbeitet wird. Ein Applet, das mit der Client System Analyzer-Seite hochgeladen wird, erfasst verschiedene Systeminformationen, diagnostiziert diese optional und sendet sie an die Client System Analyzer-Anwendung zurück, damit sie von dem Grid Control Agent ausgewählt und in das Grid Control Repository hochgeladen werden können."},
		{"OOB_TOP_INSTR_TEXT", "Eine Instanz der Client System Analyzer-Anwendung wird mit Grid Control im Voraus installiert. Die Anwendung wird von den Web-Servern der Oracle Management Services ausgeführt. Mit ihr können Client-Informationen für jedes System erfasst werden, das auf die URLs der Oracle Management Services zugreifen kann. (Endbenutzer benötigen keine Anmelde-ID-Daten für Enterprise Manager.) "},
		{"LBL_COLLECTION_URL", "Client System Analyzer-URL"},
		{"OOB_COLLECTION_URL_INSTR_TEXT", "Eine Client System Analyzer-Seite, auf die Endbenutzer zugreifen können, wird mit jedem OMS installiert. Der URL für die Client System Analyzer-Seite hat die Form \"http[s]://<OMS host>:<port>/em/public/ecm/csa/CSA\". Der folgende URL ist z.B. der URL der Client System Analyzer-Seite für das OMS, das die aktuelle Seite bearbeitet hat."},  
		{"OOB_APP_URL", "Beispiel-URL von Client System Analyzer"},
		{"OCS_OOB_APP_URL", "Beispiel-URL für Prüfungen auf Voraussetzungen von Client System Analyzer für Oracle Collaboration Suite"},
		{"OOB_COLLECTOR_INSTR_TEXT", "Ein Collector-Ziel ist ein Enterprise Manager-Ziel, das für das Erfassen von Client-Konfigurationsdatendateien und das Senden dieser Dateien an das Repository verantwortlich ist. Der Agent, der mit jedem OMS installiert wird, umfasst ein Collector-Ziel, das für das Erfassen der Client-Konfigurationen benutzt wird, die von der Client System Analyzer-Anwendung in Grid Control ermittelt werden. In der folgenden Tabelle werden diese Collector-Ziele und die entsprechenden Management Services und Agents aufgeführt."},
		{"OOB_BUTTON_INSTR_TEXT", "Um den Endbenutzerzugriff zu der Client System Analyzer-Anwendung in Grid Control zu kontrollieren, verwenden Sie die Schaltfläche unten, um die Client System Analyzer-Seite zu aktivieren oder zu deaktivieren."},
		{"ACTIVATION_STATUS", "Aktivierungsstatus"},
		{"OOB_MANAGEMENT_HDR", "Management"},
		{"DEPLOY_TOP_INSTR_TEXT", "Um die Client System Analyzer-Anwendung auf einem Standalone Application Server bereitzustellen, fahren Sie mit den folgenden Schritten fort."},
		{"STEP1",  "Schritt 1: Ermitteln Sie die Client System Analyzer-Anwendung"},
		{"DOWNLOAD_APP_INSTR_TEXT", "Um die EAR-Datei der Client System Analyzer-Anwendung herunterzuladen, die in diesem Produkt enthalten ist, klicken Sie hier:"},
		{"DOWNLOAD_APP_BUTTON_TEXT", "Client System Analyzer-Anwendung herunterladen"},
		{"APP_INSTR_LINE1", "Die Client System Analyzer-Anwendung kann optional wie folgt angepasst werden:"},
		{"APP_INSTR_LINE2", "Datei rule.xml kann angepasst werden, um die Regeln zu definieren, deren Einhaltung für die erfassten Client-Informationen geprüft werden soll."},
		{"APP_INSTR_LINE3", "Ein web-server-seitiges Post-Collection-Skript kann zusammen mit einer entsprechenden Änderung in web.xml zu der Anwendung hinzugefügt werden."},
		{"APP_INSTR_LINE4", "Kontextparameter im Deployment-Deskriptor können mit diesem oder dem nächsten Deployment-Schritt angepasst werden"},
		{"APP_INSTR_LINE5", " Benutzerdefinierte Klassen können zu dem Applet hinzugefügt werden, um zusätzlichen Daten zu erfassen. Danach muss das Applet möglicherweise neu signiert werden."},
		{"OBTAIN_APP_MOREINFO",  "Weitere Informationen zum Ermitteln der Client System Analyzer Web-Anwendung"},
		{"MOREINFO", "Weitere Informationen"},
		{"STEP2", "Schritt 2: Stellen Sie die Client System Analyzer-Anwendung bereit"},
		{"DEPLOY_INSTR_TEXT", "Die Client System Analyzer-Anwendung kann auf jedem J2EE Web-Server bereitgestellt werden. Um sie über Application Server Control auf einem überwachten Oracle Application Server-Ziel bereitzustellen, klicken Sie auf den Link unten, um eine Application Server-Instanz auszuwählen. Daraufhin gelangen Sie zu der Application Server Control Homepage für diese Instanz, aus der Sie zu dem Deployment Tool navigieren können."},
		{"DEPLOY_TEXT", "Standalone Deployment der Client System Analyzer-Anwendung"},
		{"DEPLOY_MOREINFO", "Weitere Informationen zum Deployment von Client System Analyzer für einen Application Server"},
		{"STEP3", "Schritt 3: Leiten Sie Endbenutzer zu der Client System Analyzer-Anwendung"},
		{"REDIRECT_USER_INSTR_TEXT", "Um die Erfassung von Client-Konfigurationen auszulösen, muss der Browser eines Endbenutzers zu der Seite CSA.jsp unter Context Root der bereitgestellten Client System Analyzer-Anwendung geleitet werden. Endbenutzer können aufgefordert werden, direkt zu der JSP-Seite des Client System Analyzers zu gehen. Kunden können aber auch Links von ihren Anwendungen zu dem entsprechenden URL bereitstellen. Außerdem stellt Oracle Tools bereit, die benutzt werden können, um Endbenutzer automatisch zu der Client System Analyzer-Seite umzuleiten. Alternativen für die Umleitungsoption umfassen:"},
		{"REDIR_LINE1", "Benutzung von HTTP-Server-Funktionen (wie z.B. mod_rewrie von apache). Diese Option erfordert keine Änderungen an der Web-Anwendung des Kunden."},
		{"REDIR_LINE2", "Servlet-Filter benutzen"},
		{"DOWNLOAD_FILTER_BUTTON_TEXT", "Client System Analyzer Servlet-Filter herunterladen"},
		{"REDIR_LINE3", "JSP-Seite zur Client System Analyzer-Umleitung in Web-Anwendungs-Seite(n) des Kunden aufnehmen"},
		{"DOWNLOAD_JSP_BUTTON_TEXT", "Client System Analyzer-Umleitungs-JSP herunterladen"},
		{"REDIR_MOREINFO", "Weitere Informationen zur Umleitung von Endbenutzern an die Client System Analyzer-Anwendung"},
		{"STEP4", "Schritt 4: Konfigurieren Sie Enterprise Manager"},
		{"CONFIGURE_EM_INSTR_TEXT", "Erfasste Client-Informationen werden in einem Verzeichnis auf dem Web-Server aufgezeichnet, das als Receive-Dateiverzeichnis bezeichnet wird. Ein Grid Control Agent mit Schreibzugriff zu diesem Verzeichnis muss konfiguriert sein, damit die Daten in Enterprise Manager hochgeladen werden können. Der Administrator muss ein Collector-Ziel zu dem Agent hinzufügen und es mit dem absoluten Pfad zu dem Receive-Dateiverzeichnis konfigurieren. Standardmäßig speichert der Client System Analyzer die Ergebnisse in dem Receive-Dateiverzeichnis \"csa_results\" unter Context Root der Client System Analyzer Web-Anwendung. Die Konfiguration kann jedoch auch vorgenommen werden, indem der Context-Parameter \"outputDir\" der Anwendung geändert wird."},
		{"ADD_COLLECTOR_INSTR_TEXT", "Um ein Collector-Ziel hinzuzufügen, klicken Sie auf die Schaltfläche \"Collector hinzufügen\", um einen Agent auszuwählen."},
		{"ADD_COLLECTOR_TEXT", "Collector hinzufügen"},
		{"ADD_COLLECTOR_MOREINFO", "Weitere Informationen über die Konfiguration von Enterprise Manager zur Erfassung von Client-Informationen"},
		{"STEP5", "Schritt 5: Testen Sie das Client System Analyzer Deployment"},
		{"TEST_INSTR_TEXT", "Um zu testen, ob die Anwendung korrekt bereitgestellt wurde, gehen Sie zu dem URL der JSP-Seite des Client System Analyzers und prüfen, ob das Applet gestartet ist und erfolgreich Daten zurück an den Server schickt. Wenn der Agent richtig konfiguriert wurde, werden die Daten innerhalb weniger Minuten nach dem Starten des Applets in EM angezeigt."},
		{"NUM_COLLECTIONS", "Client-Konfigurationen"},
		{"ADD_COLLECTOR_SUCCESSFUL", "Collector-Ziel hinzugefügt"},
		{"ADD_COLLECTOR_FAILED", "Collector-Ziel konnte nicht hinzugefügt werden"},
		{"HDR_NO_PRIVS", "Nicht ausreichende Benutzerberechtigungen"},
		{"MSG_NO_PRIVS", "Sie haben keine ausreichenden Berechtigungen zur Ausführung dieses Vorgangs."},
		{"BTN_SQLSEARCH", "Suche mit SQL"},
		{"TOTAL", "Gesamt"},
		{"CONFIRM_DELETE_FAILED", "Möchten Sie diese {0} nicht erfolgreichen Collections wirklich löschen?"},
		{"ROW_LIMIT_EXCEEDED_TITLE", "Zeilengrenzwert überschritten"},
		{"ROW_LIMIT_EXCEEDED_MSG", "Die Abfrage hat mehr als 2.000 Ergebnisse zurückgegeben. Nur die ersten 2.000 Zeilen werden angezeigt."},
		{"YES", "Ja"},
		{"NO", "Nein"},
		
		/* Additional client attributes */
		{"IS_ADMIN", "BS-Benutzer ist Administrator"},
		{"WINDOWS_DOMAIN", "Windows-Domain"},
		{"SYSTEM_SERIAL_NUM", "Serien-Nr. des Systems"},
		
		/* properties for new scripts */
		{"IAS_URL_ERR_HDR", "IAS Control-URL kann nicht gefunden werden"},
		{"IAS_URL_ERR_MSG", "Das System konnte den IAS Control-URL für den ausgewählten IAS nicht bestimmen. Stellen Sie sicher, dass das Ziel richtig konfiguriert ist."},
		{"DEPLOY_CSA", "Client System Analyzer-Anwendung bereitstellen"},
		
		/* CSA result page strings */
		{"RESULTS_DETAILS", "Details der Ergebnisse: {0}"},
		{"RESULTS_DETAILS_IS", "{0} ist {1}"},
		{"RESULTS_DETAILS_OTHER", "Andere {0}"},
		{"RESULTS_DETAILS_RULE", "Regel {0}, {1}"},
		{"COMP_BY_RULE_HDR", "Konformität nach Regel"},
		{"GENERAL", "Allgemein"},
		
		/* Collection event attributes */
		{"COLLECTION_ATTRIBUTES", "Collection-Attribute"},
		{"MSG_NODATA", "Keine Daten gefunden"},

		/* Friendly names for select objects result column for each category (collector constants ) */
		{"LBL_PRODUCT", "Produkt"}, 
		{"LBL_VENDOR", "Hersteller"},
		{"LBL_INST_LOCATION", "Speicherort"},
		{"LBL_INST_DATE", "Installationsdatum"},
		{"LBL_NAME", "Name"},
		{"VALUE", "Wert"},

		/* Applet page messages */
		{"APPLET_DEPLOY_MSG", "Diese Seite startet das Client System Analyzer Applet, das Informationen über die Rechnerkonfiguration erfasst, wie z.B. Größe des Festplattenlaufwerks, CPU-Takt, Speicher und installierte Software."},
		{"APPLET_DEPLOY_ERR_MSG", "" + 
			"Fehler: Die Plattform wird von Oracle Client System Analyzer nicht unterstützt.\n" +
			"Client System Analyzer unterstützt nur Internet Explorer Version 5.0 und höher \n" +
			"oder Netscape Communicator Version 7.0 und höher auf den Microsoft Windows NT, 2000 und XP-\n" +
			"Plattformen.\n"
		},
		{"APPLET_DEPLOY_TITLE", "Client System Analyzer"},
		{"APPLET_NOT_DEPLOY_TITLE", "Client System Analyzer kann nicht gestartet werden"},
		
		/* out of the box properties */
		{"COLLECTOR_TOP_INSTR_TEXT", "Ein Collector-Ziel ist ein Enterprise Manager-Ziel, das für das Erfassen von Client-Konfigurationsdatendateien aus dem Receive-Dateiverzeichnis und das Senden dieser Dateien an das Repository verantwortlich ist. Das Receive-Dateiverzeichnis ist das Verzeichnis, in dem die Client System Analyzer-Anwendung Client-Konfigurationen speichert, die sie erfasst."},
		{"PROCEED", "Zu Anwendung weitergehen"},
		{"NUMBER_FORMAT_EXCEPTION", "Ungültiges Zahlenformat in {0}"},
		{"NO_ASSOCS_HDR", "Keine Verknüpfungen gefunden"},
		{"NO_ASSOCS_MSG", "Das ausgewählte Ziel ist mit keinen Collection Tags verknüpft"},
		{"TBLSUM_RESULTSTABLE", "In dieser Tabelle werden Suchergebnisse angezeigt."},
		
		/* update/delete associations checked in dialog */
		{"CREATE_ASSOCS_CONFIRM_MSG", "{0} Ziele, die mit Collection Tag {1} verknüpft sind"},
		{"DELETE_ASSOCS_CONFIRM_MSG", "{0} Ziele, deren Verknüpfung mit Collection Tag {1} aufgehoben wurde"},
		{"NO_ITEMS_TITLE", "Keine Elemente ausgewählt"},
		{"NO_ITEMS_MSG", "Wählen Sie mindestens ein Element aus, das entfernt werden soll"}
		
	};
}

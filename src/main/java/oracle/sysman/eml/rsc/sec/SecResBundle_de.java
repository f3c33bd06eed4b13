/*
 * German texts for the keys of the base SecResBundle. For a German locale, getBundle builds
 * candidate names by appending a language suffix to the base name and finds this class under
 * "_de". Any key missing from this table is resolved in the parent SecResBundle, so a German page
 * shows the English text instead of failing the lookup. Reads go through the inherited
 * ResourceBundle methods, which call getContents once and cache the rows by key.
 */
package oracle.sysman.eml.rsc.sec;

import java.util.ListResourceBundle;

/**
 * The class name must be exactly the base name plus "_de" for the locale search to find it, and it
 * relies on the implicit public no-argument constructor for instantiation.
 */
public class SecResBundle_de extends ListResourceBundle {

	/**
	 * Returns the static array itself; ListResourceBundle copies the rows into its lookup map on
	 * first use, so the array is read once per loaded bundle.
	 */
	public Object[][] getContents(){
		return contents;
	}
	static final Object[][] contents = {

		//Security Framework
		{"DATE_SET_CURRENT_BEFORE", "Ablaufdatum kann nicht vor oder auf das aktuelle Datum gelegt werden."},
		{"OLD_PASSWORD", "Aktuelles Kennwort"},
		{"OLD_PASSWORD_IS_EMPTY", "Sie haben nicht das aktuelle Kennwort eingegeben."},
		{"PASSWORD", "Neues Kennwort"},
		{"CONFIRM_PASSWORD","Kennwort best\u00e4tigen"},
		{"PASSWORD_IS_EMPTY", "Sie haben kein neues Kennwort eingegeben."},
		{"ENTER_NON_EMPTY_PASSWORD", 
		 "Geben Sie erneut ein Kennwort ein."},
		{"PASSWORD_IS_TOO_LONG","Das Kennwort ist zu lang."},
		{"ENTER_PASSWORD_30_CHARS_LONG",
		 "Geben Sie ein Kennwort mit maximal 30 Zeichen ein."},
		{"PASSWORD_IS_TOO_SHORT","Das Kennwort ist zu kurz."},
		{"ENTER_PASSWORD_5_CHARS_LONG", 
		 "Geben Sie ein Kennwort mit mindestens 5 Zeichen ein."},
		{"PASSWORDS_DONT_MATCH", 
		 "Das Kennwort und die Best\u00e4tigung stimmen nicht \u00fcberein."},
		{"CONFIRM_YOUR_PASSWORD_AGAIN","Best\u00e4tigen Sie Ihr Kennwort erneut."},
		{"PASSWORD_DOESNT_CONTAIN_NUMBERS",
		 "Das Kennwort enth\u00e4lt keine Zahlen."},
		{"ENTER_PASSWORD_CONTAINS_NUMBER",
		 "Geben Sie ein Kennwort ein, das mindestens 1 Zahl enth\u00e4lt."},
		{"YOUR_PASSWORD_CHANGED","Ihr Kennwort wurde ge\u00e4ndert."},
		{"CHANGE_PASSWORD","Kennwort \u00e4ndern"},
		{"INSTRUCTIONAL_CHANGE_PWD","Geben Sie das neue Kennwort f\u00fcr den Benutzer ias_admin ein, und best\u00e4tigen Sie es. "},
		{"INSTRUCTIONAL_CHANGE_PWD_PART_TWO","Das neue Kennwort muss eine L\u00e4nge zwischen 5 und 30 Zeichen ha" + 
		 "ben, und eines dieser Zeichen muss eine Zahl sein."},
		{"OLD_PASSWORD_WRONG","Der Vorgang war nicht erfolgreich, weil die Eingabe des aktuellen K"+
		 "ennwortes falsch war."},
		{"OP_FAILED","Der Vorgang war nicht erfolgreich."},
		{"OK","OK"},
		{"CANCEL","Abbrechen"},
		{"PREFERENCES","Voreinstellungen"},
		{"NOTE_CLUSTER","Hinweis: Die \u00c4nderung bei dem aktuellen Benutzerkennwort wird nur auf dem Host in dem aktuellen URL wirksam, auf dem EMD ausgef\u00fchrt wird. Sie wird bei einem Cluster nicht an alle Instanzen weitergereicht."},
		{"COLUMN1","Kennwortindex"},
		{"COLUMN2","Beschreibung"},
		{"COLUMN3","Typ"},
		{"COLUMN4","Ablaufdatum"},

                {"RPW_TITLE","Oracle Enterprise Manager - Registrierungskennw\u00f6rter"},
                {"RPW_HEADER","Registrierungskennw\u00f6rter"},
                {"RPW_INSTR","Mit Registrierungskennw\u00f6rtern sichern Administratoren Oracle Agents vor einem OMS, der dieses Repository verwendet. Bei der Definition von Registrierungskennw\u00f6rtern k\u00f6nnen Sie ein Ablaufdatum angeben, nach dem das Kennwort ung\u00fcltig wird. Sie k\u00f6nnen auch angeben, dass das Kennwort nur einmal benutzt werden kann und dann automatisch aus dem Repository gel\u00f6scht wird."},
                {"REMOVE","Entfernen"},
                {"ADD_PWD","Registrierungskennwort hinzuf\u00fcgen"},
                {"NONE","Kein Kennwort gefunden"},
                {"CONFIRM_HEADER","Best\u00e4tigung"},
                {"DELETE_CONFIRM","M\u00f6chten Sie dieses Registrierungskennwort wirklich aus dem Repository l\u00f6schen?"},
                {"NO","Nein"},
                {"YES","Ja"},
                {"NOTE","Hinweis: \"Persistent\" kann f\u00fcr mehrere Agents verwendet werden. \"Einmalig\" wird gel\u00f6scht, nachdem ein Agent das Kennwort f\u00fcr die Registrierung benutzt hat."},
                {"PERSISTENT","Persistent"},
                {"ONE_TIME","Einmalig"},
                {"EDIT","Bearbeiten"},
                {"EDIT_RPW","Registrierungskennwort bearbeiten"},
                {"NO_EXPIRE","Kein Ablaufdatum"},
                {"NEW_PWD","Neues Kennwort"},
                {"CONFIRM_NEW_PWD","Neues Kennwort best\u00e4tigen"}
	};
}

/*
 * Supplies the German text for a scheduling form as a fixed table of key and text pairs. The table
 * covers labels for one-time and repeating schedules, frequency types, intervals, dates, times and
 * time zones, and the validation messages shown when an entry is rejected. ListResourceBundle
 * calls getContents to build its key lookup, so getString("FREQUENCY_WEEKLY") on this bundle
 * yields "Wöchentlich". Nothing here formats text: placeholders such as {0} and {1} stay in the
 * returned strings for the caller to fill.
 */
package oracle.sysman.eml.rsc.page.seg.sch;

import java.util.ListResourceBundle;

/**
 * Under ResourceBundle.getBundle naming, the _de suffix ties this class to German locales. A key
 * not found here is then searched for in the parent bundle that getBundle links in, so a missing
 * entry falls back rather than failing at once.
 */
public class scheduleMsg_de extends ListResourceBundle
{
  /**
   * Hands ListResourceBundle the table it indexes. Each row is read as a key followed by its
   * value, and a null key or value makes building the lookup throw, so every row added here needs
   * both parts filled in.
   */
  public Object[][] getContents() {
    // Returns the same static array on every call; no copy is made here.
    return contents;
  }

  /**
   * Holds every German entry; the keys are distinct, so the order of rows has no effect on lookup.
   * Values holding {0} or {1}, such as INVALID_MINIMUM_GRACE_PERIOD and
   * REPEAT_INTERVAL_OUT_OF_RANGE, suit java.text.MessageFormat: formatting the latter with 1 and
   * 60 gives "...größer als oder gleich 1 und kleiner als oder gleich 60 ein." The \" escapes in
   * INVALID_DATE put literal double quotes around the date format shown to the user. Keys such as
   * INVALID_START_HOUR map to short field names rather than full sentences.
   */
  static final Object[][] contents = { { "IMMEDIATELY", "Einmal (sofort)" } , 
    { "LATER", "Einmal (später)" } , 
    { "DATE", "Datum" } , 
    { "TIME", "Zeit" } , 
    { "HOURS", "Stunden" } , 
    { "MINUTES", "Minuten" } , 
    { "AM_LABEL", "AM" } , 
    { "PM_LABEL", "PM" } , 
    { "START_DATE", "Startdatum" } , 
    { "START", "Start" } , 
    { "START_TIME", "Startzeit" } , 
    { "END_DATE", "Enddatum" } , 
    { "REPEAT_UNTIL_DATE", "Wiederholen-bis-Datum" } , 
    { "REPEAT_UNTIL", "Wiederholen bis" } , 
    { "FREQUENCY_TYPE", "Häufigkeitstyp" } , 
    { "FREQUENCY_TYPE_HEADER", "Häufigkeitstyp:" } , 
    { "FREQUENCY_ONE_TIME_ONLY", "Nur einmal" } , 
    { "FREQUENCY_BY_MINUTES", "Nach Minuten" } , 
    { "FREQUENCY_HOURLY", "Nach Stunden" } , 
    { "FREQUENCY_DAILY", "Nach Tagen" } , 
    { "FREQUENCY_WEEKLY", "Wöchentlich" } , 
    { "FREQUENCY_MONTHLY", "Monatlich" } , 
    { "FREQUENCY_YEARLY", "Jährlich" } , 
    { "DURATION", "Dauer" } , 
    { "TIME_ZONE", "Zeitzone" } , 
    { "GRACE_PERIOD", "Verlängerungsfrist" } , 
    { "INDEFINITE", "Unbestimmt" } , 
    { "END_AFTER", "Ende nach" } , 
    { "END_BY", "Ende durch" } , 
    { "SPECIFIED_DATE", "Angegebenes Datum" } , 
    { "ONGOING", "Fortlaufend" } , 
    { "INTERVAL_MINUTES", "Minuten" } , 
    { "INTERVAL_HOURS", "Stunden" } , 
    { "INTERVAL_DAYS", "Tage" } , 
    { "INTERVAL_WEEKS", "Intervall (Wochen)" } , 
    { "INTERVAL_MONTHS", "Intervall (Monate)" } , 
    { "INTERVAL_YEARS", "Intervall (Jahre)" } , 
    { "DAYS_OF_WEEK", "Wochentage" } , 
    { "DAYS_OF_MONTH", "Tage des Monats" } , 
    { "DAYS_OF_YEAR", "Tages des Jahres" } , 
    { "LAST_DAY_OF_MONTH", "Letzter Tag des Monats" } , 
    { "LAST", "Letzter" } , 
    { "MONTH", "Monat" } , 
    { "DAY", "Tag" } , 
    { "REMOVE", "Entfernen" } , 
    { "SELECT_MONTH_PROMPT", "Monat auswählen" } , 
    { "FEBRUARY_TIP", "Wenn Letzter für den Monat Februar angegeben wird, wird dies als der 29. in Schaltjahren und sonst als der 28. behandelt." } , 
    { "DAYS_OF_WEEK_TIP", "Wochentage kann nur angegeben werden, wenn das Intervall 1 ist (wird wöchentlich wiederholt)" } , 
    { "DAYS_OF_MONTH_TIP", "Tage des Monats kann nur angegeben werden, wenn das Intervall 1 ist (wird monatlich wiederholt)" } , 
    { "DAYS_OF_YEAR_TIP", "Tage des Jahres kann nur angegeben werden, wenn das Intervall 1 ist (wird jährlich wiederholt)" } , 
    { "DATE_INPUT_TIP_CUSTOM", "(Beispiel: {0})" } , 
    { "INVALID_DATE", "Ungültiges Datum. Geben Sie das Datum im Format \"mon dd, yyyy\" ein." } , 
    { "INVALID_HOURS", "Ungültige Stunden. Geben Sie einen gültigen numerischen Wert für Stunden ein." } , 
    { "INVALID_MINUTES", "Ungültige Minuten. Geben Sie einen gültigen numerischen Wert für Minuten ein." } , 
    { "ZERO_MINUTES", "Ungültige Minuten. Geben Sie einen Wert größer als 0 Minuten und kleiner als 60 Minuten ein." } , 
    { "INVALID_MONTH", "Ungültiger Monat. Geben Sie einen gültigen Wert für Monat ein." } , 
    { "INVALID_REPEAT_INTERVAL", "Ungültiges Häufigkeitsintervall. Geben Sie einen gültigen numerischen Wert für Häufigkeitsintervall ein." } , 
    { "FREQUENCY_INTERVAL", "Häufigkeitsintervall" } , 
    { "REPOSITORY", "Repository" } , 
    { "INVALID_MINIMUM_GRACE_PERIOD", "Ungültige Verlängerungsfrist. Geben Sie eine Verlängerungsfrist von mindestens {0} Minuten ein." } , 
    { "INVALID_GRACE_PERIOD", "Ungültige Verlängerungsfrist. Die Verlängerungsfrist muss kleiner als das Wiederholungsintervall sein." } , 
    { "INVALID_MAX_MIN_GRACE_PERIOD", "Ungültige Verlängerungsfrist. Die Verlängerungsfrist muss größer als 0 Minuten und kleiner als 24 Stunden sein." } , 
    { "NEGATIVE_HOURS", "Ungültige Stunden. Geben Sie mindestens 0 Stunden ein." } , 
    { "ZERO_REPEAT_INTERVAL", "Ungültiges Intervall. Geben Sie einen Wert größer als 0 ein." } , 
    { "SELECT_A_WEEK_DAY_VALUE", "Wählen Sie mindestens einen Wochentag." } , 
    { "SELECT_A_MONTH_DAY_VALUE", "Wählen Sie mindestens einen Tag des Monats." } , 
    { "SELECT_A_YEAR_DAY_VALUE", "Wählen Sie mindestens einen Tag des Jahres." } , 
    { "REPEATING", "Wird wiederholt" } , 
    { "REPEAT_EVERY", "Wiederholen in Abständen von" } , 
    { "END_ON_SPECIFIC_DATE_TIME", "An bestimmtem Datum und zu bestimmter Zeit beenden" } , 
    { "SPECIFIC_DATE_TIME", "Bestimmtes Datum und bestimmte Zeit" } , 
    { "INVALID_START_HOUR", "Startstunden" } , 
    { "INVALID_START_MINUTE", "Startminuten" } , 
    { "INVALID_DURATION_END_HOUR", "Dauer in Stunden" } , 
    { "INVALID_DURATION_END_MINUTE", "Dauer in Minuten" } , 
    { "INVALID_REPEAT_UNTIL_HOUR", "Wiederholen-bis-Stunden" } , 
    { "INVALID_REPEAT_UNTIL_MINUTE", "Wiederholen-bis-Minuten" } , 
    { "INVALID_HOURS_SHORT", "Ungültige Stunden" } , 
    { "INVALID_MINUTES_SHORT", "Ungültige Minuten" } , 
    { "INVALID_DATE_SHORT", "Ungültiges Datum" } , 
    { "TYPE", "Typ" } , 
    { "INVALID_FREQUENCY_SHORT", "Ungültige Häufigkeit" } , 
    { "TIME_SEPERATOR", ":" } , 
    { "BY_WEEKS", "Nach Wochen" } , 
    { "BY_SECONDS", "Nach Sekunden" } , 
    { "WEEKS", "Wochen" } , 
    { "SECONDS", "Sekunden" } , 
    { "AGENT_TIMEZONE", "Zeitzone jedes Ziels" } , 
    { "REPEAT_INTERVAL_OUT_OF_RANGE", "Ungültiges Häufigkeitsintervall. Geben Sie einen Wert größer als oder gleich {0} und kleiner als oder gleich {1} ein." } , 
    { "INVALID_REPEAT_UNTIL_DATE", "Die Wiederholen-bis-Zeit muss nach der Anfangszeit liegen." } };
}

/*
 * Provides German text for each of the twenty keys in the default host bundle. getBundle selects
 * it for German-language locales and chains the default host bundle behind it as parent, so a
 * fallback only happens for keys added there but not here.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class HostResourceBundle_de extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = {
      {"MOST_ACTIVE_HOSTS_BY_CPU", "Aktivste Hosts nach CPU-Auslastung"},

      { "MOST_ACTIVE_HOSTS_BY_MEM", "Aktivste Hosts nach Speicherbelegung"},

      {"MOST_ACTIVE_HOSTS_BY_IO", "Aktivste Hosts nach I/O"},

      {"LEAST_AVAILABLE_HOSTS", "Am wenigsten verf\u00fcgbare Hosts"},

       {"CPU_UTILIZATION", "CPU-Auslastung"},

      {"DISK_IO_USAGE", "Platten-I/O-Belegung"},

      {"MEMORY_USAGE", "Speicherauslastung"},

	 {"PROBLEM_FILESYSTEMS", "Problem-Dateisysteme"},

      {"HARDWARE","Hardware"},

      {"OPERATING_SYSTEM", "Betriebssystem"},

      {"LIST_OF_HOSTS", "Host-Liste"},

      {"NO_OF_HOSTS","Hosts"},

      {"HOST","Host"},

      {"HOST_GROUP","Host-Gruppe"},

      {"HOSTS_UP", "Hochgefahrene Hosts"},

      {"HOSTS_UNREACHABLE_AGENTS","Hosts mit Agents, auf die nicht zugegriffen werden kann"},

      {"HOSTS_IN_BLACKOUT","Hosts, f\u00fcr die ein Blackout festgelegt ist"},

      {"HOSTS_STATUS_PENDING","Hosts mit Status Ausstehend"},

      {"TOTAL_HOSTS","Gesamte Hosts "},

      {"NO_HOST_DETAILS","Keine Host-Details aus der Datenbank abgerufen."}

  };
}

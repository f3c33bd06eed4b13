/*
 * Provides Italian text for the twenty host-view keys of the default host bundle, chosen by
 * getBundle for Italian-language locales with the default bundle as parent.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class HostResourceBundle_it extends ListResourceBundle
{
  /**
   * Returns the shared static array that ListResourceBundle loads into its lookup map on first
   * use.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * NO_OF_HOSTS and HOST both return Host, so the two keys cannot be told apart by their text;
   * TOTAL_HOSTS and NO_HOST_DETAILS keep a trailing space.
   */
  static final Object[][] contents = {
	{"MOST_ACTIVE_HOSTS_BY_CPU", "Host più attivi per utilizzo CPU"},

	{"MOST_ACTIVE_HOSTS_BY_MEM", "Host più attivi per utilizzo memoria"},

	{"MOST_ACTIVE_HOSTS_BY_IO", "Host più attivi per I/O"},

        {"LEAST_AVAILABLE_HOSTS", "Host meno disponibili"},

        {"CPU_UTILIZATION", "Utilizzo della CPU"},

        {"DISK_IO_USAGE", "Utilizzo I/O su disco"},

        {"MEMORY_USAGE", "Uso memoria" },

        {"PROBLEM_FILESYSTEMS", "File system del problema" },

        {"HARDWARE","Hardware"},

        {"OPERATING_SYSTEM","Sistema operativo"},

        {"LIST_OF_HOSTS","Lista di host"},

        {"NO_OF_HOSTS", "Host" },

        {"HOST","Host"},

        {"HOST_GROUP","Gruppo di host" },

        {"HOSTS_UP","Host attivi"},

        {"HOSTS_UNREACHABLE_AGENTS","Host con agenti non raggiungibili"},

        {"HOSTS_IN_BLACKOUT","Host in sospensione attività"},

        {"HOSTS_STATUS_PENDING","Host con stato in sospeso"},

	{"TOTAL_HOSTS","Totale host "},

	{"NO_HOST_DETAILS", "Nessun dettaglio sugli host ottenuto dal database. "}

  };
}

/*
 * Provides French text for the twenty host-view keys of the default host bundle, selected by
 * getBundle for French-language locales with that default bundle as parent.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class HostResourceBundle_fr extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Several values contain single quotes, which getString returns as written. Passed through
   * MessageFormat, a lone quote instead opens a quoted section and vanishes, so Utilisation de
   * l'UC would print as Utilisation de lUC.
   */
  static final Object[][] contents = {
	{"MOST_ACTIVE_HOSTS_BY_CPU", "Hôtes les plus actifs par utilisation de l'UC"},

	{"MOST_ACTIVE_HOSTS_BY_MEM", "Hôtes les plus actifs par utilisation de la mémoire"},

	{"MOST_ACTIVE_HOSTS_BY_IO", "Hôtes les plus actifs par E/S"},

        {"LEAST_AVAILABLE_HOSTS", "Hôtes les moins disponibles"},

        {"CPU_UTILIZATION", "Utilisation de l'UC"},

        {"DISK_IO_USAGE", "Utilisation des E/S disque"},

        {"MEMORY_USAGE", "Utilisation de la mémoire"},

        {"PROBLEM_FILESYSTEMS", "Systèmes de fichiers problématiques" },

        {"HARDWARE","Matériel"},

        {"OPERATING_SYSTEM","Système d'exploitation"},

        {"LIST_OF_HOSTS","Liste des hôtes"},

	{"NO_OF_HOSTS", "Hôtes"},

	{"HOST","Hôte"},

        {"HOST_GROUP","Groupe d'hôtes"},

 	{"HOSTS_UP","Hôtes démarrés"},

	{"HOSTS_UNREACHABLE_AGENTS","Hôtes avec agents inaccessibles"},

        {"HOSTS_IN_BLACKOUT","Hôtes dont la surveillance est arrêtée"},

        {"HOSTS_STATUS_PENDING","Hôtes dotés du statut En attente"},

	{"TOTAL_HOSTS","Nombre total d'hôtes "},

        {"NO_HOST_DETAILS", "Aucun détail d'hôte obtenu à partir de la base de données. "}
  };
}

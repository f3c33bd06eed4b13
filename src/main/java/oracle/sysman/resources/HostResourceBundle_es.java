/*
 * Provides Spanish text for the twenty host-view keys of the default host bundle, which getBundle
 * places behind it as parent for Spanish-language locales; values are plain strings with no format
 * markers.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class HostResourceBundle_es extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Trailing spaces, as in CPU_UTILIZATION, TOTAL_HOSTS and NO_HOST_DETAILS, stay in the returned
   * text. The accented letters are literal, so compiling needs the file's own encoding.
   */
  static final Object[][] contents = {
	{"MOST_ACTIVE_HOSTS_BY_CPU", "Hosts Más Activos por Uso de CPU"},

	{"MOST_ACTIVE_HOSTS_BY_MEM", "Hosts Más Activos por Uso de Memoria"},

	{"MOST_ACTIVE_HOSTS_BY_IO", "Hosts Más Activos por E/S"},

        {"LEAST_AVAILABLE_HOSTS", "Hosts Menos Disponibles"},

        {"CPU_UTILIZATION", "Uso de CPU "},

        {"DISK_IO_USAGE", "Uso de E/S del Disco"},

        {"MEMORY_USAGE", "Uso de Memoria" },

        {"PROBLEM_FILESYSTEMS", "Sistemas de Archivos con Problemas" },

        {"HARDWARE","Hardware"},

        {"OPERATING_SYSTEM","Sistema Operativo"},

        {"LIST_OF_HOSTS","Lista de Hosts"},

        {"NO_OF_HOSTS", "Hosts" },

        {"HOST","Host"},

        {"HOST_GROUP","Grupo de Hosts" },

        {"HOSTS_UP","Hosts Activos"},

        {"HOSTS_UNREACHABLE_AGENTS","Hosts con Agentes Inaccesibles"},

        {"HOSTS_IN_BLACKOUT","Hosts Interrumpidos"},

        {"HOSTS_STATUS_PENDING","Hosts con Estado Pendiente"},

	{"TOTAL_HOSTS","Total de Hosts "},

	{"NO_HOST_DETAILS", "No se han obtenido detalles del host de la base de datos. "}

  };
}

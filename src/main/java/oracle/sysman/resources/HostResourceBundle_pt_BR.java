/*
 * Supplies Brazilian Portuguese display text for host-monitoring labels as a ListResourceBundle.
 * ResourceBundle.getBundle picks it for the pt_BR locale because of the _pt_BR suffix on the class
 * name. The base class reads the key/value pairs from getContents once and answers lookups from
 * them.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class HostResourceBundle_pt_BR extends ListResourceBundle
{
  public Object[][] getContents() {return contents; }
  /**
   * Keys must match the other locale bundles exactly, since lookup is case-sensitive. Values are
   * returned as written, so TOTAL_HOSTS and NO_HOST_DETAILS keep their trailing space.
   */
  static final Object[][] contents =
    {
      {"MOST_ACTIVE_HOSTS_BY_CPU", "Hosts Mais Ativos por Uso da CPU"},
      {"MOST_ACTIVE_HOSTS_BY_MEM", "Hosts Mais Ativos por Uso da Mem\u00F3ria"},
      {"MOST_ACTIVE_HOSTS_BY_IO", "Hosts Mais Ativos por E/O"},
      {"LEAST_AVAILABLE_HOSTS", "Hosts Menos Dispon\u00EDveis"},
      {"CPU_UTILIZATION", "Utiliza\u00E7\u00E3o da CPU"},
      {"DISK_IO_USAGE", "Utiliza\u00E7\u00E3o de E/S em Disco"},
      {"MEMORY_USAGE", "Uso da Mem\u00F3ria"},
      {"PROBLEM_FILESYSTEMS", "Sistemas de Arquivos com Problemas"},
      {"HARDWARE", "Hardware"},
      {"OPERATING_SYSTEM", "Sistema Operacional"},
      {"LIST_OF_HOSTS", "Lista de Hosts"},
      {"NO_OF_HOSTS", "Hosts"},
      {"HOST", "Host"},
      {"HOST_GROUP", "Grupo de Hosts"},
      {"HOSTS_UP", "Hosts Ativos"},
      {"HOSTS_UNREACHABLE_AGENTS", "Hosts com Agentes Inacess\u00EDveis"},
      {"HOSTS_IN_BLACKOUT", "Hosts em Blecaute"},
      {"HOSTS_STATUS_PENDING", "Hosts com Status Pendente"},
      {"TOTAL_HOSTS", "Total de Hosts "},
      {"NO_HOST_DETAILS", "N\u00E3o foram obtidos detalhes do host no banco de dados. "},
    };
}

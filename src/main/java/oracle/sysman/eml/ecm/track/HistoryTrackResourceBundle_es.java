/*
 * Spanish resource bundle for the history track pages, picked by ResourceBundle for Spanish
 * locales. It has the same keys as the base bundle, which supplies the English text for any key
 * missing here. Only the values are translated; the key strings and the MessageFormat placeholder
 * in LH_HISTORYOF must match the base bundle for lookups and formatting to work.
 */
package oracle.sysman.eml.ecm.track;

import java.util.ListResourceBundle;

public class HistoryTrackResourceBundle_es extends ListResourceBundle
{

  public HistoryTrackResourceBundle_es()
  {
  }

  /**
   * Gives ListResourceBundle the shared static array that it reads to build the lookup; no copy is
   * made.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each {key, text} row mirrors a row in the base bundle. With LH_HISTORYOF, formatting
   * "Historial de {0}" with "Parches" gives "Historial de Parches". COLHDR_DELTATIME and
   * COLHDR_UPDATETIME have identical text, as in the base bundle.
   */
  static final Object contents[][] = {
    {
      "LH_OSKERNELHISTORY", "Historial de Propiedades del Sistema Operativo"
    }, 
    {
      "LH_OSCOMPHISTORY", "Historial de Paquetes"
    }, 
    {
      "LH_OSPATCHHISTORY", "Historial de Parches"
    }, 
    {
      "LH_ORACLESOFTWAREHIST", "Historial de Software de Oracle"
    }, 
    {
      "LH_ORACLEHARDWAREHIST", "Historial de Hardware"
    }, 
    {
      "LH_ORACLEOTHERHIST", "Historial de Software Registrado del Sistema Operativo"
    }, 
    {
      "LH_HISTORYOF", "Historial de {0}"
    }, 
    {
      "LH_DEFHISTORY", "Paquetes"
    },
    {
      "LH_OSDETAILS", "Detalles del Sistema Operativo"
    },
    {
      "LH_HWDETAILS", "Detalles de Hardware"
    },
    {
      "LH_HOSTCONFIGHIST", "Historial de Configuraciones de Host"
    },
    {
      "LH_FILESYSTEMSHIST", "Historial de Sistemas de Archivos"
    },
    {
      "ERR_LOADHISTORY", "Fallo al cargar los parámetros del historial."
    },
    {
      "PW_ALT_NOHISTORY", "No se ha encontrado ningún historial."
    }, 
    {
      "COLHDR_DELTATIME", "Hora de Refrescamiento"
    }, 
    {
      "COLHDR_UPDATETIME", "Hora de Refrescamiento"
    },
    {
      "COLHDR_OPERATION", "Operación"
    },
    {
      "COLHDR_PACKAGENAME", "Nombre del Paquete"
    }, 
    {
      "COLHDR_OLDVALUE", "Valor Anterior"
    }, 
    {
      "COLHDR_NEWVALUE", "Valor Nuevo"
    }, 
    {
      "COLHDR_HOSTNAME", "Nombre del Host"
    }, 
    {
      "COLHDR_COMPNAME", "Nombre del Componente"
    }, 
    {
      "COLHDR_COMPTYPE", "Tipo de Componente"
    }, 
    {
      "COLHDR_ATTRNAME", "Nombre de Atributo"
    }, 
    {
      "COLHDR_PARAMNAME", "Nombre del Parámetro"
    }, 
    {
      "COLHDR_PATCHNAME", "Número de Parche"
    }, 
    {
      "COLHDR_DESCRIPTION", "Descripción"
    }, 
    {
      "COLHDR_PRODUCT", "Producto"
    }, 
    {
      "COLHDR_VENDOR", "Proveedor"
    }, 
    {
      "COLHDR_VERSION", "Versión"
    }, 
    {
      "COLHDR_LOCATION", "Ubicación"
    }, 
    {
      "COLHDR_HOME", "Página Inicial"
    },
    {
      "COLHDR_CATEGORY", "Categoría"
    },
    {
      "COLHDR_KEY", "Descriptor"
    },
    {
      "COLHDR_DETAILS", "Detalles"
    },
    {
      "COLHDR_RESNAME", "Nombre del Recurso"
    }
  };

}

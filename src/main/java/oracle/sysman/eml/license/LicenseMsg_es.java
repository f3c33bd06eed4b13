/*
 * Supplies the Spanish text for the management pack licensing screens as a resource bundle keyed
 * by string names. ResourceBundle.getBundle loads the class for a Spanish locale by its "_es"
 * suffix, creates it through the public no-argument constructor and asks getContents for the
 * key-value table once. Lookups by getString or getObject then read from that table. A key that is
 * absent here is searched for in the parent bundles that getBundle chains above this one. The
 * table mixes plain labels, messages with {0} and {1} slots, and long descriptions that carry HTML
 * list markup.
 */
package oracle.sysman.eml.license;

import java.util.ListResourceBundle;

/**
 * A ListResourceBundle subclass whose only data is the static contents table. A lookup by a key
 * that no bundle in the chain defines throws MissingResourceException, so every key a caller asks
 * for must exist here or in a parent bundle. Keys are case-sensitive and must be spelled exactly
 * as callers use them.
 */
public class LicenseMsg_es extends ListResourceBundle
{
  /**
   * ResourceBundle.getBundle builds bundle classes by reflection through a public no-argument
   * constructor, so this constructor has to stay public and take no parameters. If it were removed
   * or given arguments, loading the Spanish bundle would fail and lookups would fall back to
   * another locale or throw.
   */
  public LicenseMsg_es()
  {
      // Runs the ListResourceBundle constructor, which sets up no table. The table is built lazily
      // on the first lookup from whatever getContents returns.
      super();
  }
  /**
   * @return  A list of name-to-value mappings.
   **/
  public Object[][] getContents()
  {
    // Hands back the shared static array itself, not a copy. ListResourceBundle copies each pair
    // into its own map on the first lookup for an instance. Changes made to the array after that
    // lookup are therefore not seen by that instance. A null key or null value in any row causes a
    // NullPointerException when that map is built. Two rows with the same key do not fail; the row
    // that comes later in the array replaces the earlier one.
    return contents;
  }

  static final Object[][] contents = {
    { "CONFIG_PACK", "Paquetes de Configuración"  },
    { "DB_DIAG_NLSID","Database Diagnostics Pack" },
    { "DB_TUNING_NLSID","Database Tuning Pack" },
    { "DB_CONFIG_NLSID","Database Configuration Management Pack" },
    { "DB_CHGMGT_NLSID","Database Change Management Pack" },
    { "DB_SADM_NLSID","Data Masking Pack" },
    { "AS_DIAG_NLSID", "Application Server Diagnostics Pack"  },
    { "AS_CONFIG_NLSID", "Application Server Configuration Management Pack" },
    { "IDENTITY_MGMT_NLSID", "Identity Management Pack"  },
    { "MGMT_PACK_ACCESS", "Acceso de Management Pack" },
    { "GRANT_ACCESS", "Otorgar Acceso" },
    { "REMOVE_ACCESS", "Eliminar Acceso" },
    { "DB_DIAG_1",  "Control de Rendimiento (Base de Datos y Host)"  },
    { "DB_DIAG_2",  "ADDM (Monitor de Diagnóstico de Base de Datos Automático)" },
    { "DB_DIAG_3",  "Repositorio de Carga de Trabajo Automática"  },
    { "DB_DIAG_4",  "Notificaciones de Eventos: Métodos, Reglas y Planificaciones de Notificación" },
    { "DB_DIAG_5",  "Historial de Eventos/Historial de Métricas (Base de Datos y Host)" },
    { "DB_DIAG_6",  "Interrupciones"  },
    { "DB_TUNING_1",  "Asesor de Acceso SQL"   },
    { "DB_TUNING_2",  "Asesor de Ajustes SQL" },
    { "DB_TUNING_3",  "Juegos de Ajustes SQL"  },
    { "DB_TUNING_4",  "Reorganizar Objetos"   },
    { "DB_CONFIG_1",  "Configuración de Base de Datos y Host" },
    { "CONFIG_2",  "Despliegues"  },
    { "CONFIG_3",  "Parche de Base de Datos y Ver Caché de Parches"  },
    { "CONFIG_4",  "Almacenamiento de Parche en Zona Intermedia"  },
    { "CONFIG_5",  "Clonar Base de Datos"  },
    { "CONFIG_6",  "Clonar Directorio Raíz de Oracle"  },
    { "CONFIG_7",  "Buscar Configuración" },
    { "CONFIG_8",  "Comparar Configuración" },
    { "CONFIG_9",  "Políticas" },
    { "AS_DIAG_1",  "Datos Históricos/de Tendencia (Servidor de Aplicaciones y Host)"   },
    { "AS_DIAG_2",  "Rastreo de Transacción Interactivo"  },
    { "AS_DIAG_3",  "Rendimiento de Página" },
    { "AS_DIAG_4",  "Notificaciones de Eventos: Métodos, Reglas y Planificaciones de Notificación" },
    { "AS_DIAG_5",  "Historial de Eventos/Historial de Métricas (Servidor de Aplicaciones y Host)" },
    { "AS_DIAG_6",  "Interrupciones"  },
    { "AS_CONFIG_1",  "Configuración de Servidor de Aplicaciones y Host" },
    { "POPUP_INSTR_TEXT" , "Enterprise Manager  proporciona una gestión centralizada en un entorno heterogéneo. Algunas funciones adicionales incluidas en esta versión de Enterprise Manager necesitan una licencia de Oracle independiente."},
    { "INSTR_TEXT" , "Enterprise Manager proporciona una gestión centralizada de todo el entorno Oracle. Algunas funciones adicionales incluidas en esta versión de Enterprise Manager necesitan una licencia de Oracle independiente. Utilice la siguiente tabla para activar o desactivar el acceso a cada Management Pack en cada destino mostrado."},
    { "INSTR_TEXT_INFO" , "Enterprise Manager Grid Control proporciona una gestión centralizada de todo el entorno Oracle. La siguiente función adicional incluida en esta versión de Enterprise Manager Grid Control necesita una licencia de Oracle independiente:"},
    { "INSTR_TEXT_DBCONTROL" , "Enterprise Manager Database Control proporciona una gestión centralizada de todo el entorno Oracle. Algunas funciones adicionales incluidas en esta versión de Enterprise Manager Database Control necesitan una licencia de Oracle independiente. Utilice los siguientes botones para activar o desactivar cada Management Pack."},
    { "INSTR_TEXT_DBCONTROL_INFO" , "Enterprise Manager Database Control está diseñado para gestionar una sola base de datos, que puede ser una base de datos de instancia única o una base de datos de cluster. La siguiente función adicional incluida en esta versión de Enterprise Manager Database Control sólo está disponible con una licencia de Oracle:"},
    { "MISSING_PACKS_TEXT" , "La página solicitada forma parte de {0}."},
    { "MULTI_MISSING_PACKS_TEXT" , "La página solicitada forma parte de {0} o de {1}."},
    { "MISSING_PACKS_INSTR" , "Aún no tiene licencia para utilizar {0}. Si le gusta esta función, consulte al superadministrador para obtener una licencia."},
    { "MULTI_MISSING_PACKS_INSTR" , "Aún no tiene licencia para utilizar {0} o {1}. Si le gusta esta función, consulte al superadministrador para obtener una licencia."},
    { "GRID_PACKS_DOC_LOC" , "Para obtener una descripción detallada de la función anterior y las áreas del producto donde se puede utilizar, consulte el documento Información sobre Licencias de Base de Datos Oracle o Información sobre Licencias de Oracle Application Server."},
    { "DB_PACKS_DOC_LOC" , "Para obtener una descripción detallada de la función anterior y las áreas del producto donde se puede utilizar, consulte el documento Información sobre Licencias de Base de Datos Oracle."},
    { "LICENSING_INFO", "Información de Licencia de Oracle Enterprise Manager {0} Database Control Versión 2"},
    { "I_ACKNOWLEDGE_AND_AGREE", "Acepto que el uso de esta función adicional requiere la compra de una licencia apropiada."},
    { "I_AGREE", "Acepto" },
    { "AS_DB_CONFIG_PACK_LABEL", "Configuration Management Pack (para Servidor de Aplicaciones y Base de Datos)"},
    { "AS_DB_CONFIG_PACK_1", "Configuración de Servidor de Aplicaciones, Base de Datos y Host"},
    { "CONFIG_MGMT_PACK", "Configuration Management Pack" },
    { "NAME", "Nombre" },
    { "HOST", "Host" },
    { "TYPE", "Tipo" },
    { "AGREE_ACCESS", "Acceso al Paquete Aceptado" },
    { "LICENSE_PACK_ERROR", "Se ha producido un error al obtener información de acceso a Management Pack. Vuelva a intentarlo."},
    { "APPLY_PACK_ERROR", "Se ha producido un error al aplicar los paquetes. Vuelva a intentarlo."},
    { "APPLY_PACK_SUCCESS", "Se han aplicado los cambios."},
    { "APPLY_PACK_SUCCESS_NO_CHANGE", "No se ha realizado ningún cambio."},
    { "SHORT_NAME", "Abreviatura"  },
    { "PACK_NAME", "Nombre del Paquete"  },
    { "PACK_DESC", "Descripción" },
    { "NO_PACK_REQD_FOOTER_MSG", "Esta página no necesita ningún paquete" },
    { "PACK_REQD_FOOTER_MSG", "Esta página necesita los paquetes:" },
    { "SHOW_PACK_INFO", "Mostrar Información de Management Pack" },
    { "HIDE_PACK_INFO", "Ocultar Información de Management Pack" },
    { "DD", "DD" },
    { "DT", "DT" },
    { "DC", "DC" },
    { "CM", "CM" },
    { "DM", "DM" },
    { "AD", "AD" },
    { "AC", "AC" },
    { "OR", " o " },
    { "CONFIRMED", "Aceptado" },
    { "NOT_CONFIRMED", "No Aceptado" },
    { "OPTION_1", "Destinos con Licencia" },
    { "OPTION_2", "Todos los Destinos (Destinos con licencia y todos los destinos dependientes)" },
    { "ALL_TARGETS", "Todos los Destinos" },
    { "SEARCH_TIP_PARENT", "La activación o desactivación de paquetes afectará el acceso de gestión relacionado con paquetes de los destinos dependientes." },
    { "SEARCH_TIP_ALL", "Utilice la vista Todos los Destinos sólo para otorgar o rechazar por destino el acceso de gestión relacionado con paquetes. Consulte la documentación de licencia para asegurar el cumplimiento antes de realizar cambios." },
        { "DB_SPECIFIC_TIP", "En la base de datos Oracle 11g, debe definir el parámetro de inicialización 'control_management_pack_access' para desactivar o activar Database Diagnostics Pack y Tuning Pack."},
    { "VIEW", "Ver Opciones" },
    { "NOT_APPLICABLE", "No Aplicable" },
    { "OPTION_TEXT", "Seleccionar una de las siguientes opciones para ver la información de acceso al paquete de gestión." },
    { "SEARCH", "Buscar" },
    { "LICENSING_RPT_TYPE", "Tipo de Informe" },
    { "LICENSABLE_TARGETS_PACK_ACCESS_AGREED",  "Destinos con Licencia y Acceso al Paquete Aceptado"},
    { "LICENSABLE_TARGETS_PACK_ACCESS_NOT_AGREED",  "Destinos con Licencia y Acceso al Paquete No Aceptado"},
    { "ALL_TARGETS_PACK_ACCESS_AGREED",  "Todos los Destinos con Acceso al Paquete Aceptado"},
    { "ALL_TARGETS_PACK_ACCESS_NOT_AGREED",  "Todos los Destinos con Acceso al Paquete No Aceptado"},
    { "APPLICABLE_AND_NOT_LICENSED",  "Aplicable pero No Otorgado"},
    { "APPLICABLE_AND_LICENSED",  "Aplicable y Otorgado"},
    { "LICENSABLE_TGTS_PACK_ACCESS_AGREED_DESC" , "Este informe muestra la lista de destinos con licencia en los que el usuario ha confirmado el acceso a paquetes."},
    { "LICENSABLE_TGTS_PACK_ACCESS_NOT_AGREED_DESC" , "Este informe muestra la lista de destinos con licencia en los que el usuario no ha confirmado el acceso a paquetes."},
        { "LICENSE_TABLE_SUMMARY" , "La siguiente tabla muestra los destinos y sus paquetes asociados."},
    { "SELECT" , "Haga clic para modificar el acceso de paquete"},
    { "WL_DIAG_NLSID", "BEA WebLogic Diagnostics Pack"},
    { "WS_DIAG_NLSID", "IBM WebSphere Diagnostics Pack"},
    { "WLD", "WLD"},
    { "WSD", "WSD"},
    { "WL_DIAG_DESCRIPTION_NLSID", "Asegura una alta disponibilidad de las aplicaciones críticas desplegadas en el servidor gestionado por BEA WebLogic al reducir las tareas complejas de diagnóstico y de corrección de problemas de rendimiento de las aplicaciones.<p><li>Datos Históricos/de Tendencia (Servidor Gestionado por BEA WebLogic)</li><li>Rendimiento de Página</li><li>Notificaciones de Eventos: Métodos, Reglas y Planificaciones de Notificación</li><li>Interrupciones</li></p>"},
    { "WS_DIAG_DESCRIPTION_NLSID", "Asegura una alta disponibilidad de las aplicaciones críticas desplegadas en el servidor de aplicaciones de IBM WebSphere al reducir las tareas complejas de diagnóstico y de corrección de problemas de rendimiento de las aplicaciones.<p><li>Datos Históricos/de Tendencia (Servidor de Aplicaciones de IBM WebSphere)</li><li>Rendimiento de Página</li><li>Notificaciones de Eventos: Métodos, Reglas y Planificaciones de Notificación</li><li>Interrupciones</li></p>"},
    { "MON_BPEL_NLSID", "SOA Management Pack"},
    { "SOAM", "SOAM"},
    { "MON_BI_NLSID", "Oracle BI Management Pack"},
    { "OBIM", "OBIM"},
    { "CMNOS", "CMNOS"},
    { "NOS_CONFIG_NLSID", "Configuration Management Pack para Sistemas No Oracle"},
    { "SMH", "SMH"},
        { "PV", "PV"},
    { "SLM", "SLM"},
    { "SMNOD", "SMNOD"},
    { "SMNOM", "SMNOM"},
    { "SMS", "SMS"},
    { "SMND", "SMND"},
    { "HOST_SMP_NLSID", "Plugin de Control de Sistema para Hosts"},
    { "PROVISIONING_NLSID", "Provisioning Pack"},
    { "SERVICE_LEVEL_MGMT_NLSID", "Service Level Management Pack"},
    { "NODB_SMP_NLSID", "Plugin de Control de Sistema para Bases de Datos No Oracle"},
    { "NOM_SMP_NLSID", "Plugin de Control de Sistema para Software Intermedio No Oracle"},
    { "STORAGE_SMP_NLSID", "Plugin de Control de Sistema para Almacenamiento"},
    { "ND_SMP_NLSID", "Plugin de Control de Sistema para Dispositivos de Red"},
    { "LINUX_HOST_PACK_NLSID", "Linux Management Pack"},
    { "LM", "LM"},
    { "AS_CONFIG_DESCRIPTION_NLSID", "Automatiza el proceso de configuración y despliegue de software y hardware lento y a veces proclive a errores. Este paquete proporciona funcionalidades como búsqueda y comparación en todos los sistemas, control de configuración, gestión de políticas e informes completos. Configuration Management Pack incluye:<br><li>Detección automatizada de configuración de servidores de aplicaciones y configuración de hosts/sistemas operativos subyacentes</li><li>Visualización y análisis de instalación y configuración de servidores de aplicaciones y hosts/sistemas operativos subyacentes</li><li>Seguimiento de cambios de configuración</li><li>Búsqueda de configuración</li><li>Comparación de configuración</li><li>Gestión de políticas y notificaciones de políticas</li><li>Asesores de parches críticos</li><li>Visión rápida de seguridad</li><li>Informes de configuración</li><li>Tablas/vistas de repositorio que almacenan/muestran los datos anteriores</li>"},
    { "AS_DIAG_DESCRIPTION_NLSID", "Ofrece una solución completa, rentable y fácil de usar para gestionar el rendimiento de entornos de Oracle Application Server al proporcionar una funcionalidad única como es la identificación automática de cuellos de botella de rendimiento, resolución guiada de problemas y un completo control del sistema. Diagnostics Pack incluye:<br><li>Diagnóstico de la causa raíz de problemas de rendimiento de aplicaciones Java</li><li>Control y tendencia de redimiento histórico (destino de Application Server y host)</li><li>Control de puntos finales de JMX/servicios Web alojados en Oracle Application Server</li><li>Notificaciones de eventos/alertas: Métodos de notificación, reglas y planificaciones</li><li>Historial de eventos/alertas/métricas (destino de Application Server y host)</li><li>Métricas definidas por el usuario</li><li>Interrupciones/interrupciones planificadas</li><li>Control de plantillas</li><li>Acciones correctivas (incluidas acciones de respuesta)</li><li>Instantáneas de métricas</li><li>Control de rendimiento de usuario final real</li><li>Rastreo entre finalizaciones con despliegues de capa media y base de datos (el diagnóstico a nivel de SQL de la base de datos necesita Diagnostics Pack for Oracle Database)</li><li>Diagnóstico de solicitud de componente</li><li>Informes de diagnóstico, rendimiento y evento</li><li>Tablas/vistas de repositorio que almacenan/muestran los datos anteriores</li>"},
    { "DB_CHGMGT_DESCRIPTION_NLSID", "<dl>Proporciona a los administradores de base de datos la capacidad de evaluar, planificar e implementar cambios de esquema de base de datos para soportar nuevos requisitos de la aplicación sin error ni pérdida de datos a la vez que se minimiza el tiempo de inactividad. Change Management Pack incluye:<dt><li>Captura de definiciones de base de datos y esquema (líneas base)</dt><dt><li>Comparación de</dt><dd><li type=\"circle\">Línea baseline con base de datos</dd><dd><li type=\"circle\">Base de datos con base de datos</dd><dd><li type=\"circle\">Esquema con esquema</dd><dt><li>Sincronización de bases de datos</dt><dt><li>Propagación de cambios</dt></dl>"},
    { "DB_CONFIG_DESCRIPTION_NLSID", "Automatiza el proceso de configuración y despliegue de software y hardware lento y a veces proclive a errores. Este paquete proporciona funcionalidades como búsqueda y comparación en todos los sistemas, control de configuración, gestión de políticas y soporte de cumplimiento, resultados y paneles de configuración de seguridad e informes completos. Configuration Management Pack incluye:<li>Visualización y análisis de configuración de base de datos y host</li><li>Visualización y análisis de despliegues e instalaciones de base de datos y host</li><li>Seguimiento de cambios de configuración</li><li>Búsqueda de configuración</li><li>Comparación de configuración</li><li>Gestión de políticas y notificaciones de políticas</li><li>Paneles de control de cumplimiento</li><li>Grupos de políticas</li><li>Asesores de parches críticos</li><li>Visión rápida de seguridad</li><li>Informes de configuración</li><li>Tablas/vistas de repositorio que almacenan/muestran los datos anteriores</li>"},
    { "DB_DIAG_DESCRIPTION_NLSID", "Ofrece una solución completa, rentable y fácil de usar para gestionar el rendimiento de entornos de Oracle Database al proporcionar una funcionalidad única como es la identificación automática de cuellos de botella de rendimiento, resolución guiada de problemas y un completo control del sistema. Diagnostics Pack incluye:<li>Control y tendencia de rendimiento histórico (destino de Database, RAC, Host y Cluster)</li><li>Control de interconexión de RAC/Cluster</li><li>ADDM (Monitor de Diagnóstico de Base de Datos Automático)</li><li>Repositorio de carga de trabajo automática</li><li>Notificaciones de eventos/alertas: Métodos de notificación, reglas y planificaciones</li><li>Historial de eventos/alertas/métricas (destino de Database, RAC, Host y Cluster)</li><li>Métricas definidas por el usuario</li><li>Interrupciones/interrupciones planificadas</li><li>Control de plantillas</li><li>Acciones correctivas (incluidas acciones de respuesta)</li><li>Umbrales de métrica adaptativos</li><li>Líneas base de métricas</li><li>Modo de acceso a memoria</li><li>Informes de diagnóstico, rendimiento y evento</li><li>Tablas/vistas/API de base de datos y repositorio que almacenan/muestran los datos anteriores</li>"},
    { "DB_TUNING_DESCRIPTION_NLSID", "Ofrece un juego de nuevas e innovadoras tecnologías que automatizan el proceso de ajuste de toda la aplicación, reduciendo de este modo los costos de gestión de bases de datos a la vez que mejora el rendimiento y la fiabilidad. Tuning Pack incluye:<li>Asesor de Acceso SQL</li><li>Asesor de Ajustes SQL</li><li>Juegos de ajustes SQL</li><li>Reorganización de objetos</li><br>Nota: Tuning Pack necesita licencia para Diagnostics Pack for Oracle Database."},
    { "IDENTITY_MGMT_DESCRIPTION_NLSID", "Permite a las empresas controlar de forma proactiva las métricas de disponibilidad, rendimiento, carga y seguridad de los servidores de Identity Server. Los administradores pueden controlar el rendimiento de las transacciones de servicio de Identity de manera externa desde la perspectiva del usuario final, definir niveles de servicio en los servicios de identidad y realizar un seguimiento de los niveles de servicio en tiempo real."},
    { "MON_BI_DESCRIPTION_NLSID", "Proporciona control y gestión de componentes de Oracle BI (Presentation Server, Cluster Controller, Analytics Server, Scheduler y DAC Server). Oracle BI Management Pack incluye:<p><li>Disponibilidad y control de todos los componentes</li><li>Control de proceso</li><li>Control de panel de control</li><li>Gestión de configuración</li>"},
    { "PROVISIONING_DESCRIPTION_NLSID", "Automatiza el despliegue de software, aplicaciones y parches. Este paquete proporciona funcionalidad para provisionamiento simple de sistemas operativos e imágenes de software, clonación de instalaciones e imágenes de software existentes (como CRS/RAC y AS) y parches. Provisioning Pack incluye:<li>Biblioteca de imágenes de software</li><li>Clonación de base de datos y directorio raíz de Oracle</li><li>Provisionamiento de Database, RAC, Application Server y aplicaciones</li><li>Ampliación de cluster y adición de instancias</li><li>Conversión sencilla de instancia a RAC</li><li>Provisionamiento simple de sistemas operativos</li><li>Gestor de procedimiento de despliegue</li><li>Automatización de creación de parches (iincluida la zona intermedia) para software de Oracle, directorios raíz de Oracle y sistemas operativos</li><li>Utilidad de parches críticos</li><li>Asesores de seguridad de empresa</li><li>Informes de provisionamiento y despliegue</li>"},
    { "SERVICE_LEVEL_MGMT_DESCRIPTION_NLSID", "Proporciona funcionalidad para controlar e informar activamente sobre la disponibilidad, rendimiento de aplicaciones críticas (servicios y aplicaciones Web), ubicaciones y componentes de infraestructura con transacciones sintéticas que se ejecutan desde ubicaciones remotas (indicadores). Service Level Management Pack incluye:<li>Creación automatizada de sistemas y servicios para aplicaciones desplegadas</li><li>Historial de seguimiento de cambios de miembros del sistema</li><li>Pruebas de disponibilidad, rendimiento y uso del servicio (para todos los tipos de prueba)</li><li>Indicacores para pruebas en ejecución</li><li>Reglas de nivel de servicio</li><li>Control de servicio: Rendimiento histórico y eventos/alertas</li><li>Instantáneas de métrica</li><li>Líneas base de métricas</li><li>Control de plantillas</li><li>Control de disponibilidad, rendimiento y uso de la aplicación Forms así como cumplimiento de nivel de servicio</li><li>Informes de nivel de servicio</li><li>Tablas/vistas de repositorio que almacenan/muestran los datos anteriores</li>"},
    { "ND_SMP_DESCRIPTION_NLSID", "Proporciona recopilación de datos de disponibilidad y rendimiento, control del historial y en tiempo real, gestión/control de eventos, notificaciones e informes de rendimiento para dispositivos de red. Este plugin incluye:<li>Control y tendencia de rendimiento en tiempo real y de historial (destino de dispositivo de red)</li><li>Gestión/control de eventos (destino de dispositivo de red)</li><li>Notificaciones de eventos/alertas: Métodos de notificación, reglas y planificaciones</li><li>Historial de eventos/alertas/métricas (destino de dispositivo de red)</li><li>Instantáneas de métricas</li><li>Interrupciones/interrupciones planificadas</li><li>Control de plantillas</li><li>Acciones correctivas (incluidas acciones de respuesta)</li><li>Informes de rendimiento y evento</li><li>Visualización y comparación de datos de configuración, así como seguimiento de cambios de configuración (destino de dispositivo de red)</li><li>Tablas/vistas de repositorio que almacenan/muestran los datos anteriores</li><li>Control de dispositivos de red mediante Management Agent remoto. Para el control remoto, no es necesario que Management Agent esté en la misma máquina que el dispositivo de red.</li>"},
    { "NOM_SMP_DESCRIPTION_NLSID", "Proporciona recopilación de datos de disponibilidad y rendimiento, control del historial y en tiempo real, gestión/control de eventos, notificaciones e informes de rendimiento para software intermedio no Oracle. Este plugin incluye:<li>Control y tendencia de rendimiento en tiempo real y de historial (destino de software intermedio no Oracle)<li>Gestión/control de eventos (software intermedio no Oracle)<li>Notificaciones de eventos/alertas: Métodos de notificación, reglas y planificaciones<li>Historial de eventos/alertas/métricas (software intermedio no Oracle)<li>Instantáneas de métricas<li>Interrupciones/interrupciones planificadas<li>Control de plantillas<li>Acciones correctivas (incluidas acciones de respuesta)<li>Informes de rendimiento y evento<li>Visualización y comparación de datos de configuración, así como seguimiento de cambios de configuración (destinos de Microsoft Active Directory y Microsoft Internet Information Services)<li>Tablas/vistas de repositorio que almacenan/muestran los datos anteriores<li>Control de software intermedio no Oracle mediante Management Agent remoto. Para el control remoto, no es necesario que Management Agent esté en la misma máquina que el software intermedio no Oracle."},
    { "NOS_CONFIG_DESCRIPTION_NLSID", "Automatiza el proceso de configuración y despliegue de software y hardware lento y a veces proclive a errores en sistemas en los que no se ejecuta el software de Oracle. Este paquete proporciona funcionalidades como búsqueda y comparación en todos los sistemas, control de configuración, gestión de políticas y soporte de cumplimiento, resultados y paneles de configuración de seguridad e informes completos. Configuration Management Pack incluye:<li>Visualización y análisis de configuración</li><li>Visualización y análisis de despliegues e instalaciones</li><li>Búsqueda de configuración</li><li>Comparación de configuración</li><li>Client System Analyzer</li><li>Gestión de políticas y notificaciones de políticas</li><li>Visión rápida de seguridad</li><li>Informes de configuración</li><li>Tablas/vistas de repositorio que almacenan/muestran los datos anteriores</li>"},
    { "HOST_SMP_DESCRIPTION_NLSID", "Proporciona recopilación de datos de disponibilidad y rendimiento, control del historial y en tiempo real, gestión/control de eventos, notificaciones e informes de rendimiento para sistemas host. Este plugin incluye:<li>Control y tendencia de rendimiento en tiempo real y de historial (destino de host)</li><li>Gestión/control de eventos (destino de host)</li><li>Notificaciones de eventos/alertas: Métodos de notificación, reglas y planificaciones</li><li>Historial de eventos/alertas/métricas (destino de host)</li><li>Métricas definidas por el usuario</li><li>Instantáneas de métricas</li><li>Interrupciones/interrupciones planificadas</li><li>Control de plantillas</li><li>Acciones correctivas (incluidas acciones de respuesta)</li><li>Informes de rendimiento y evento</li><li>Tablas/vistas de repositorio que almacenan/muestran los datos anteriores</li>"},
    { "NODB_SMP_DESCRIPTION_NLSID", "Proporciona recopilación de datos de disponibilidad y rendimiento, control del historial y en tiempo real, gestión/control de eventos, notificaciones e informes de rendimiento para bases de datos no Oracle. Este plugin incluye:<li>Control y tendencia de rendimiento en tiempo real y de historial (destino de base de datos no Oracle)<li>Gestión/control de eventos (destino de base de datos no Oracle)<li>Notificaciones de eventos/alertas: Métodos de notificación, reglas y planificaciones<li>Historial de eventos/alertas/métricas (destino de base de datos no Oracle)<li>Instantáneas de métricas<li>Interrupciones/interrupciones planificadas<li>Control de plantillas<li>Acciones correctivas (incluidas acciones de respuesta)<li>Informes de rendimiento y evento<li>Visualización y comparación de datos de configuración, así como seguimiento de cambios de configuración (destino de base de datos no Oracle)<li>Tablas/vistas de repositorio que almacenan/muestran los datos anteriores<li>Control de software de base de datos no Oracle mediante Management Agent remoto. Para el control remoto, no es necesario que Management Agent esté en el mismo host que el software de base de datos no Oracle."},
    { "STORAGE_SMP_DESCRIPTION_NLSID", "Proporciona recopilación de datos de disponibilidad y rendimiento, control del historial y en tiempo real, gestión/control de eventos, notificaciones e informes de rendimiento para dispositivos de almacenamiento. Este plugin incluye:<li>Control y tendencia de rendimiento en tiempo real y de historial (destino de dispositivo de almacenamiento)<li>Gestión/control de eventos (destino de dispositivo de almacenamiento)<li>Notificaciones de eventos/alertas: Métodos de notificación, reglas y planificaciones<li>Historial de eventos/alertas/métricas (destino de dispositivo de almacenamiento)<li>Instantáneas de métricas<li>Interrupciones/interrupciones planificadas<li>Control de plantillas<li>Acciones correctivas (incluidas acciones de respuesta)<li>Informes de rendimiento y evento<li>Visualización y comparación de datos de configuración, así como seguimiento de cambios de configuración (destino de dispositivo de almacenamiento)<li>Tablas/vistas de repositorio que almacenan/muestran los datos anteriores<li>Control de dispositivos de almacenamiento mediante Management Agent remoto. Para el control remoto, no es necesario que Management Agent esté en la misma computadora que el dispositivo de almacenamiento."},
    { "MON_BPEL_DESCRIPTION_NLSID", "<dl>Proporciona capacidades de gestión global para un entorno SOA. Enterprise Manager facilita a los administradores de TI la gestión de entornos de ejecución SOA mediante la detección de procesos BPEL, la gestión de niveles de servicio para procesos de negocios y enlaces de partners, y la solución de gestión de errores para instancias de proceso. SOA Suite Management Pack incluye:<dt><li>Consola de gestión centralizada</li></dt><dt><li>Modelo de detección y servicio</li></dt><dd><li type='circle'>Servidor BPEL PM</dd></li><dd><li type='circle'>Procesos BPEL</dd></li><dd><li type='circle'>Enlaces de partner</dd></li><dt><li>Control de servicios Web</li></dt><dd><li type='circle'>Usuario final: Pruebas de SOAP</dd></li><dd><li type='circle'>Control basado en solicitud</dd></li><dt><li>Integración de diagnóstico de BPEL y hospital de errores</li></dt><dt><li>Gestión de infraestructura</li></dt><dd><li type='circle'>Application Server</dd></li><dd><li type='circle'>Almacén de deshidratación</dd></li><dt><li>Alineación negocio-TI</li></dt><dd><li type='circle'>Integración BAM-EM</dd></li><dt><li>Gestión de nivel de servicio</li></dt><dt><li>Análisis e informes históricos</li></dt><dt><li>Control de BPEL Process Manager</li></dt></dl>"},
    { "LINUX_HOST_PACK_DESCRIPTION_NLSID", "Proporciona un juego de funciones enriquecido para gestionar sistemas hosts de Linux a lo largo de su ciclo de vida. El paquete incluye las siguientes funcionalidades sólo para los tipos de destino de Linux mostrados:<li>Provisionamiento simple y parches de sistemas operativos Linux</li><li>Control, historial y resumen de la configuración de hosts</li><li>Gestión de política y soporte de cumplimiento</li><li>Control del historial y en tiempo real</li><li>Administración del sistema operativo de los hosts</li><li>Verbos de CLI correspondientes para las funciones anteriores</li>"},
    { "DB_SADM_DESCRIPTION_NLSID", "Ofrece la capacidad de enmascarar datos regulados o confidenciales en sistemas de desarrollo y prueba. Data Masking Pack incluye: <li>Creación o uso de definiciones de enmascaramiento: Especifique las tablas y columnas que se van a enmascarar, así como los formatos utilizados para enmascarar columnas</li><li>Definición de bibliotecas de formato para reutilizar formatos estándar en los destinos</li><li>Exportación o importación de plantillas de enmascaramiento de aplicaciones</li><li>Exportación o importación de bibliotecas de formato</li>"},
  };
}

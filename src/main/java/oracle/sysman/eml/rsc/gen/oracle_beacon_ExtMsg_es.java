/*
 * Gives Spanish text for the same 25 keys as the default bundle, found by ResourceBundle lookup
 * through the _es suffix. The parent default bundle answers any key this table lacks.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

public class oracle_beacon_ExtMsg_es extends ListResourceBundle
{

  /**
   * Hands out the shared static table directly, with no work done per call; ListResourceBundle
   * caches the map it builds from this table.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = {
    {"BEACON_STATUS_DOWN", "{0} de {1} est\u00e1 ca\u00eddo."},
    {
      "BEACON_STATUS_DOWN_DETAILS",
      "{0} de {1} est\u00e1 ca\u00eddo; Detalles: {2}"
    },
    {
      "BEACON_METRIC_VIOLATED",
      "{0} de {1} ha violado el umbral; m\u00e9trica: {2}; valor recopilado: {3}; valor de umbral: {4}"
    },
    {"BEACON_STATUS_DOWN_STEP", "El paso {0} en {1} de {2} est\u00e1 ca\u00eddo."},
    {
      "BEACON_STATUS_DOWN_DETAILS_STEP",
      "El paso {0} en {1} de {2} est\u00e1 ca\u00eddo; detalles: {3}"
    },
    {
      "BEACON_METRIC_VIOLATED_STEP",
      "El paso {0} en {1} de {2} ha violado el umbral; m\u00e9trica: {3}; valor recopilado: {4}; valor de umbral: {5}"
    },
    {
      "BEACON_STATUS_DOWN_GROUP",
      "El grupo de pasos {0} en {1} de {2} est\u00e1 ca\u00eddo."
    },
    {
      "BEACON_STATUS_DOWN_DETAILS_GROUP",
      "El grupo de pasos {0} en {1} de {2} est\u00e1 ca\u00eddo; detalles: {3}"
    },
    {
      "BEACON_METRIC_VIOLATED_GROUP",
      "El grupo de pasos {0} en {1} de {2} ha violado el umbral; m\u00e9trica: {3}; valor recopilado: {4}; valor de umbral: {5}"
    },
    {"BEACON_STATUS_UP", "{0} de {1} est\u00e1 activo."},
    {"BEACON_STATUS_UP_DETAILS", "{0} de {1} est\u00e1 activo; detalles: {2}"},
    {
      "BEACON_METRIC_CLEARED",
      "{0} de {1} ha limpiado el umbral; m\u00e9trica: {2}; valor recopilado: {3}; valor de umbral: {4}"
    },
    {"BEACON_STATUS_UP_STEP", "El paso {0} en {1} de {2} est\u00e1 activo."},
    {
      "BEACON_STATUS_UP_DETAILS_STEP",
      "El paso {0} en {1} de {2} est\u00e1 activo; detalles: {3}"
    },
    {
      "BEACON_METRIC_CLEARED_STEP",
      "El paso {0} en {1} de {2} ha limpiado el umbral; m\u00e9trica: {3}; valor recopilado: {4}; valor de umbral: {5}"
    },
    {"BEACON_STATUS_UP_GROUP", "El grupo de pasos {0} en {1} de {2} est\u00e1 activo."},
    {
      "BEACON_STATUS_UP_DETAILS_GROUP",
      "El grupo de pasos {0} en {1} de {2} est\u00e1 activo; detalles: {3}"
    },
    {
      "BEACON_METRIC_CLEARED_GROUP",
      "El grupo de pasos {0} en {1} de {2} ha limpiado el umbral; m\u00e9trica: {3}; valor recopilado: {4}; valor de umbral: {5}"
    },
    {"TESTS_ARE_UP", "Las siguientes pruebas clave est\u00e1n activas: {0}"},
    {"TESTS_ARE_DOWN", "Las siguientes pruebas clave est\u00e1n ca\u00eddas: {0}"},
    {
      "TESTS_ARE_UNKNOWN",
      "No se ha podido evaluar el estado de disponibilidad de las pruebas clave."
    },
    {"TEST_IS_UP", "La prueba {0} est\u00e1 ahora activa."},
    {"TEST_IS_DOWN", "La prueba {0} est\u00e1 ahora ca\u00edda."},
    {"TEST_IS_UNK", "La prueba {0} est\u00e1 ahora en estado desconocido."},
    {
      "TEST_IS_BLACKEDOUT",
      "La prueba {0} est\u00e1 ahora interrumpida porque el destino est\u00e1 interrumpido."
    },
  };
}

/*
 * Supplies the Spanish labels for the host ping test screens: getContents returns a static table
 * keyed by the PINGTestResourceID strings, which ResourceBundle.getBundle consults for a Spanish
 * locale before the base table.
 */
package oracle.sysman.eml.gensvc.test.ping.resources;

import java.util.ListResourceBundle;

public class PINGTestResource_es
extends ListResourceBundle
{
@Override
public Object[][] getContents()
{
return contents;
}

/**
 * Accented letters are written as Unicode escape sequences, which the compiler converts before
 * parsing, so these labels come out the same whatever encoding the source is read in.
 */
static final Object[][] contents =
{
{ PINGTestResourceID.PING, "Ping a Host" },
{ PINGTestResourceID.PING_GENERAL, "General" },
{ PINGTestResourceID.PING_ADVANCED, "Avanzado" },
{ PINGTestResourceID.PING_NAME, "Nombre" },
{ PINGTestResourceID.PING_HOST, "Host" },
{ PINGTestResourceID.PING_MODE, "Modo" },
{ PINGTestResourceID.PING_COLLECTION_INTERVAL, "Intervalo de Recopilaci\u00f3n (minutos)" },
{ PINGTestResourceID.PING_NUMPACKETS, "N\u00famero de Paquetes" },
{ PINGTestResourceID.PING_MAXTTL, "Tiempo M\u00e1ximo de Actividad" },
{ PINGTestResourceID.PING_MAXTIME, "Timeout (segundos)" },
{ PINGTestResourceID.PING_TIME_ZONE, "Zona Horaria" },
{ PINGTestResourceID.PING_TIME_ZONE_REGION, "Regi\u00f3n de Zona Horaria" },
{ PINGTestResourceID.PING_ICMP, "Ping a ICMP" },
{ PINGTestResourceID.PING_TRACEROUTE, "Rastreo de Ruta" }
};

}

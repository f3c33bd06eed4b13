/*
 * Supplies the German labels for the host ping test screens. getContents returns a static table
 * keyed by the PINGTestResourceID strings, and ResourceBundle.getBundle consults it for a German
 * locale before the base PINGTestResource table.
 */
package oracle.sysman.eml.gensvc.test.ping.resources;

import java.util.ListResourceBundle;

public class PINGTestResource_de
	extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

/**
 * Holds the same fourteen keys as the base table; rows whose text matches English, such as Name
 * and Host, are listed here anyway.
 */
static final Object[][] contents =
{
   { PINGTestResourceID.PING, "Host-Ping" },
   { PINGTestResourceID.PING_GENERAL, "Allgemein" },
   { PINGTestResourceID.PING_ADVANCED, "Erweitert" },
   { PINGTestResourceID.PING_NAME, "Name" },
   { PINGTestResourceID.PING_HOST, "Host" },
   { PINGTestResourceID.PING_MODE, "Modus" },
   { PINGTestResourceID.PING_COLLECTION_INTERVAL, "Erfassungsintervall (Minuten)" },
   { PINGTestResourceID.PING_NUMPACKETS, "Anzahl von Paketen" },
   { PINGTestResourceID.PING_MAXTTL, "Maximale residente Speicherdauer" },
   { PINGTestResourceID.PING_MAXTIME, "Timeout (Sekunden)" },
   { PINGTestResourceID.PING_TIME_ZONE, "Zeitzone" },
   { PINGTestResourceID.PING_TIME_ZONE_REGION, "Zeitzonenregion" },
   { PINGTestResourceID.PING_ICMP, "ICMP Ping" },
   { PINGTestResourceID.PING_TRACEROUTE, "Traceroute" }
};

}

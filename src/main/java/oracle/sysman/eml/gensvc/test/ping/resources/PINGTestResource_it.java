/*
 * Supplies the Italian labels for the host ping test screens: getContents returns a static table
 * keyed by the PINGTestResourceID strings, which ResourceBundle.getBundle consults for an Italian
 * locale before the base table.
 */
package oracle.sysman.eml.gensvc.test.ping.resources;

import java.util.ListResourceBundle;

public class PINGTestResource_it
   extends ListResourceBundle
{
   @Override
   public Object[][] getContents()
   {
      return contents;
   }

   /**
    * Modalità is written with a literal accented character, so the source encoding given to the
    * compiler decides how it displays; the collection interval row is split over two lines only
    * for layout.
    */
   static final Object[][] contents =
   { { PINGTestResourceID.PING, "Ping host" },
         { PINGTestResourceID.PING_GENERAL, "Generale" },
         { PINGTestResourceID.PING_ADVANCED, "Avanzato" },
         { PINGTestResourceID.PING_NAME, "Nome" },
         { PINGTestResourceID.PING_HOST, "Host" },
         { PINGTestResourceID.PING_MODE, "Modalità" },
         { PINGTestResourceID.PING_COLLECTION_INTERVAL,
           "Intervallo di raccolta (minuti)" },
         { PINGTestResourceID.PING_NUMPACKETS, "Numero di pacchetti" },
         { PINGTestResourceID.PING_MAXTTL, "Tempo massimo TTL" },
         { PINGTestResourceID.PING_MAXTIME, "Timeout (secondi)" },
         { PINGTestResourceID.PING_TIME_ZONE, "Fuso orario" },
         { PINGTestResourceID.PING_TIME_ZONE_REGION, "Area fuso orario" },
         { PINGTestResourceID.PING_ICMP, "Ping ICMP" },
         { PINGTestResourceID.PING_TRACEROUTE, "Traceroute" }
   };

}

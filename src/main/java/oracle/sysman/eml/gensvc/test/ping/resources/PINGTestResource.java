/*
 * Supplies the base display labels for the host ping test screens as a ListResourceBundle:
 * getContents returns one static table pairing each PINGTestResourceID key with its English text.
 * When loaded through ResourceBundle.getBundle, this root class is searched after any
 * locale-suffixed class of the family.
 */
package oracle.sysman.eml.gensvc.test.ping.resources;

import java.util.ListResourceBundle;

public class PINGTestResource
   extends ListResourceBundle
{
   @Override
   public Object[][] getContents()
   {
      return contents;
   }

   /**
    * Each row is a key and its label; a key missing both here and in the locale class makes
    * getString throw MissingResourceException.
    */
   static final Object[][] contents =
   { { PINGTestResourceID.PING, "Host Ping" },
         { PINGTestResourceID.PING_GENERAL, "General" },
         { PINGTestResourceID.PING_ADVANCED, "Advanced" },
         { PINGTestResourceID.PING_NAME, "Name" },
         { PINGTestResourceID.PING_HOST, "Host" },
         { PINGTestResourceID.PING_MODE, "Mode" },
         { PINGTestResourceID.PING_COLLECTION_INTERVAL, "Collection Interval (minutes)" },
         { PINGTestResourceID.PING_NUMPACKETS, "Number of Packets" },
         { PINGTestResourceID.PING_MAXTTL, "Maximum Time to Live" },
         { PINGTestResourceID.PING_MAXTIME, "Timeout (seconds)" },
         { PINGTestResourceID.PING_TIME_ZONE, "Time Zone" },
         { PINGTestResourceID.PING_TIME_ZONE_REGION, "Time Zone Region" },
         { PINGTestResourceID.PING_ICMP, "ICMP Ping" },
         { PINGTestResourceID.PING_TRACEROUTE, "Traceroute" }
   };

}

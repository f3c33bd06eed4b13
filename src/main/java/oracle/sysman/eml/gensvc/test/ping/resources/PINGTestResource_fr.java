/*
 * Supplies the French labels for the host ping test screens: getContents returns a static table
 * keyed by the PINGTestResourceID strings, which ResourceBundle.getBundle consults for a French
 * locale before the base table.
 */
package oracle.sysman.eml.gensvc.test.ping.resources;

import java.util.ListResourceBundle;

public class PINGTestResource_fr
   extends ListResourceBundle
{

   @Override
   public Object[][] getContents()
   {
      return contents;
   }

   /**
    * Accented labels here are literal characters rather than Unicode escape sequences, so the
    * compiler must read this file in the encoding it was saved in, or labels such as Général and
    * Hôte come out garbled.
    */
   static final Object[][] contents =
   { { PINGTestResourceID.PING, "Commande ping d'hôte" },
         { PINGTestResourceID.PING_GENERAL, "Général" },
         { PINGTestResourceID.PING_ADVANCED, "Avancé" },
         { PINGTestResourceID.PING_NAME, "Nom" },
         { PINGTestResourceID.PING_HOST, "Hôte" },
         { PINGTestResourceID.PING_MODE, "Mode" },
         { PINGTestResourceID.PING_COLLECTION_INTERVAL, "Intervalle de collecte (minutes)" },
         { PINGTestResourceID.PING_NUMPACKETS, "Nombre de paquets" },
         { PINGTestResourceID.PING_MAXTTL, "Durée de vie maximale" },
         { PINGTestResourceID.PING_MAXTIME, "Temporisation (secondes)" },
         { PINGTestResourceID.PING_TIME_ZONE, "Fuseau horaire" },
         { PINGTestResourceID.PING_TIME_ZONE_REGION, "Région de fuseau horaire" },
         { PINGTestResourceID.PING_ICMP, "Commande ping ICMP" },
         { PINGTestResourceID.PING_TRACEROUTE, "Traceroute" }
   };

}

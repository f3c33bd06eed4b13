/*
 * Supplies the Brazilian Portuguese labels for the host ping test screens: getContents returns a
 * static table keyed by the PINGTestResourceID strings, which ResourceBundle.getBundle consults
 * for a Locale with language pt and country BR.
 */
package oracle.sysman.eml.gensvc.test.ping.resources;

import java.util.ListResourceBundle;

public class PINGTestResource_pt_BR
   extends ListResourceBundle
{
   @Override
   public Object[][] getContents()
   {
      return contents;
   }

   /**
    * A Locale of plain pt does not reach this class, since the country part BR must be present;
    * accented labels are literal characters, so the compiler's source encoding decides how they
    * display.
    */
   static final Object[][] contents =
   { { PINGTestResourceID.PING, "Ping de Host" },
         { PINGTestResourceID.PING_GENERAL, "Geral" },
         { PINGTestResourceID.PING_ADVANCED, "Avançado" },
         { PINGTestResourceID.PING_NAME, "Nome" },
         { PINGTestResourceID.PING_HOST, "Host" },
         { PINGTestResourceID.PING_MODE, "Modo" },
         { PINGTestResourceID.PING_COLLECTION_INTERVAL, "Intervalo de Coleta (minutos)" },
         { PINGTestResourceID.PING_NUMPACKETS, "Número de Pacotes" },
         { PINGTestResourceID.PING_MAXTTL, "Tempo Máximo de Vida" },
         { PINGTestResourceID.PING_MAXTIME, "Timeout (segundos)" },
         { PINGTestResourceID.PING_TIME_ZONE, "Fuso Horário" },
         { PINGTestResourceID.PING_TIME_ZONE_REGION, "Região do Fuso Horário" },
         { PINGTestResourceID.PING_ICMP, "Ping em ICMP" },
         { PINGTestResourceID.PING_TRACEROUTE, "Rota de Rastreamento" }
   };

}

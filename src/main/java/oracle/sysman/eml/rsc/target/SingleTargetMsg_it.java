/*
 * Gives the Italian texts for the single-target host command screens, selected by getBundle for
 * the it locale, with the English base bundle as parent for any key missing here. The keys repeat
 * the SingleTargetMsgID values as literals, so renaming a key means editing this table as well.
 */
package oracle.sysman.eml.rsc.target;

import java.util.ListResourceBundle;

public class SingleTargetMsg_it
    extends ListResourceBundle
{
    /**
     * The message for a successful abort is built by constant concatenation into one string with a
     * plain apostrophe. The other thirteen rows are single literals.
     */
    static final Object[][] contents = {
    {  "COMMAND"                            , "Comando"                                   },
    {  "OUTPUT"                             , "Output"                                    },
    {  "EXECUTE"                            , "Esegui"                                    },
    {  "ABORT"                              , "Interrompi"                                },
    {  "CLEAR"                              , "Cancella"                                  },
    {  "CHANGE"                             , "Modifica"                                  },
    {  "SAVE"                               , "Salva"                                     },
    {  "HOST"                               , "Host"                                      },
    {  "CREDENTIALS"                        , "Credenziali"                               },
    {  "SWITCH_TO_ADVANCED"                 , "Passa a modalità a destinazioni multiple"  },
    {  "EXECUTE_HOST_COMMAND"               , "Esegui comando host"                       },
    {  "EXECUTE_HOST_COMMAND_SIMPLE"        , "Esegui comando host - Modalità a destinazione singola"},
    {  "ENTER_FULL_COMMAND"                 , "Immettere il comando completo, inclusi i parametri."},
    {  "ABORT_SUCCESSFULLY"                 , "Annullamento dell"+"'"+"esecuzione del comando completato."}
   };

    public Object[][] getContents()
    {
        return contents;
    }
}

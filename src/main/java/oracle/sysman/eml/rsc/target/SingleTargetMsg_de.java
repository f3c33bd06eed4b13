/*
 * Gives the German texts for the single-target screens as a ListResourceBundle that getBundle
 * chooses for the de locale. Its keys are written as literals that match the values in
 * SingleTargetMsgID. When it is loaded through getBundle its parent is the base SingleTargetMsg,
 * so a key that is missing or misspelled here resolves to the English text instead of failing.
 */
package oracle.sysman.eml.rsc.target;

import java.util.ListResourceBundle;

public class SingleTargetMsg_de
    extends ListResourceBundle
{
    /**
     * All fourteen base keys appear, so no German lookup currently falls back to English.
     */
    static final Object[][] contents = {
    {  "COMMAND"                            , "Befehl"                         },
    {  "OUTPUT"                             , "Ausgabe"                        },
    {  "EXECUTE"                            , "Ausführen"                      },
    {  "ABORT"                              , "Abbruch"                        },
    {  "CLEAR"                              , "Löschen"                        },
    {  "CHANGE"                             , "Ändern"                         },
    {  "SAVE"                               , "Speichern"                      },
    {  "HOST"                               , "Host"                           },
    {  "CREDENTIALS"                        , "Zugangsdaten"                   },
    {  "SWITCH_TO_ADVANCED"                 , "Zu Mehrfachziel-Modus wechseln" },
    {  "EXECUTE_HOST_COMMAND"               , "Host-Befehl ausführen"          },
    {  "EXECUTE_HOST_COMMAND_SIMPLE"        , "Host-Befehl ausführen - Einzelziel-Modus"},
    {  "ENTER_FULL_COMMAND"                 , "Geben Sie den vollständigen Befehl einschließlich Parametern ein."},
    {  "ABORT_SUCCESSFULLY"                 , "Befehlsausführung wurde erfolgreich abgebrochen."}
    };

    public Object[][] getContents()
    {
        return contents;
    }
}

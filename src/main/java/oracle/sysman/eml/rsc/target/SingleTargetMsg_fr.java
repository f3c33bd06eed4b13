/*
 * Gives the French texts for the single-target host command screens, chosen by getBundle for the
 * fr locale, and falls back to the English base bundle for any key it lacks. The keys are literal
 * strings equal to the SingleTargetMsgID values.
 */
package oracle.sysman.eml.rsc.target;

import java.util.ListResourceBundle;

public class SingleTargetMsg_fr
    extends ListResourceBundle
{
    /**
     * A concatenation such as "d"+"'"+"hôte" is a constant expression joined at compile time, so
     * the bundle stores one string with a plain apostrophe. The fourteen keys match those of the
     * base bundle.
     */
    static final Object[][] contents = {
    {  "COMMAND"                            , "Commande"                         },
    {  "OUTPUT"                             , "Sortie"                           },
    {  "EXECUTE"                            , "Exécuter"                         },
    {  "ABORT"                              , "Abandonner"                       },
    {  "CLEAR"                              , "Effacer"                          },
    {  "CHANGE"                             , "Modifier"                         },
    {  "SAVE"                               , "Enregistrer"                      },
    {  "HOST"                               , "Hôte"                             },
    {  "CREDENTIALS"                        , "Informations d'identification et de connexion"    },
    {  "SWITCH_TO_ADVANCED"                 , "Passer au mode Cibles multiples"   },
    {  "EXECUTE_HOST_COMMAND"               , "Exécuter la commande d"+"'"+"hôte"   },
    {  "EXECUTE_HOST_COMMAND_SIMPLE"        , "Exécuter la commande d"+"'"+"hôte - Mode Cible unique"},
    {  "ENTER_FULL_COMMAND"                 , "Entrez la commande complète, y compris les paramètres."},
    {  "ABORT_SUCCESSFULLY"                 , "L"+"'"+"abandon de l"+"'"+"exécution de la commande a réussi."}
   };

    public Object[][] getContents()
    {
        return contents;
    }
}

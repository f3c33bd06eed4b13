/*
 * Gives the Spanish texts for the single-target host command screens, returned row by row from
 * getContents and chosen by getBundle for the es locale. The keys are literal copies of the
 * SingleTargetMsgID values. A key absent here falls through to the English base bundle, and a key
 * absent there too ends in a MissingResourceException.
 */
package oracle.sysman.eml.rsc.target;

import java.util.ListResourceBundle;

public class SingleTargetMsg_es
    extends ListResourceBundle
{
    /**
     * Every row pairs one of the fourteen base keys with its Spanish text, so the set of keys
     * matches SingleTargetMsg exactly.
     */
    static final Object[][] contents = {
    {  "COMMAND"                            , "Comando"                            },
    {  "OUTPUT"                             , "Salida"                             },
    {  "EXECUTE"                            , "Ejecutar"                           },
    {  "ABORT"                              , "Abortar"                            },
    {  "CLEAR"                              , "Limpiar"                            },
    {  "CHANGE"                             , "Cambiar"                            },
    {  "SAVE"                               , "Guardar"                            },
    {  "HOST"                               , "Host"                               },
    {  "CREDENTIALS"                        , "Credenciales"                       },
    {  "SWITCH_TO_ADVANCED"                 , "Cambiar al Modo de Destino Múltiple"},
    {  "EXECUTE_HOST_COMMAND"               , "Ejecutar Comando del Host"          },
    {  "EXECUTE_HOST_COMMAND_SIMPLE"        , "Ejecutar Comando del Host: Modo de Destino Único"},
    {  "ENTER_FULL_COMMAND"                 , "Introduzca el comando completo, incluidos los parámetros."},
    {  "ABORT_SUCCESSFULLY"                 , "La ejecución del comando se ha abortado correctamente."}
   };

    public Object[][] getContents()
    {
        return contents;
    }
}

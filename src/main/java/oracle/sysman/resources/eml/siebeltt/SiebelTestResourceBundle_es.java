/*
 * Supplies the Spanish texts for the keys of the base SiebelTestResourceBundle. getBundle chooses
 * it for Spanish locales from the _es suffix and falls back to the base bundle, its parent, for
 * any key not listed here. Step texts 1 and 3 repeat the start and stop button labels from this
 * same table, so changing a label means changing those steps too.
 */
package oracle.sysman.resources.eml.siebeltt;

import java.util.ListResourceBundle;

/*
  Spanish Resource bundle
*/
public class SiebelTestResourceBundle_es extends ListResourceBundle
{
  /**
   * Needed by getBundle, which builds the bundle through reflection.
   */
  public SiebelTestResourceBundle_es()
  {
  }

  /**
   * ListResourceBundle calls this once, at the first lookup, and copies the rows into its own key
   * map.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Keys must match the base table exactly. A row with a null key or value makes the first lookup
   * throw NullPointerException. The trailing comma after the last row is legal Java.
   */
  static final Object[][] contents = {
    { "SIEBELTEST_TXN_START_REC", "Iniciar" }, 
    { "SIEBELTEST_TXN_VERIFY_REC", "Verificar" }, 
    { "SIEBELTEST_TXN_STOP_REC", "Parar" }, 
    { "SIEBELTEST_TEST_OPTION_HEADER", "Transacci\u00F3n de Siebel" }, 
    { "SIEBELTEST_TEST_OPTION_RECORD", "Grabar Transacci\u00F3n de Siebel" }, 
    { "SIEBELTEST_RECORDING_INSTRUCTION", "Introduzca en la barra de direcci\u00F3n la direcci\u00F3n URL de Siebel que desea grabar." }, 
    { "SIEBELTEST_RECORDING_HEADER", "Grabar Transacci\u00F3n de Siebel" },
    { "SIEBELTEST_DATA_POST_COMPLETED", "La transacci\u00F3n de Siebel se ha grabado correctamente." },
    { "SIEBELTEST_TXN_REC_INST_INTRO", "Para grabar una transacci\u00F3n de Siebel, haga lo siguiente:"},
    { "SIEBELTEST_TXN_REC_INST_STEP_1", "1. Haga clic en Iniciar. De esta forma se abre una ventana del explorador que se utiliza para grabar la transacci\u00F3n." }, 
    { "SIEBELTEST_TXN_REC_INST_STEP_2", "2. Introduzca en la barra de direcciones la direcci\u00F3n URL del servidor de Siebel que desea grabar. Aseg\u00FArese de tener conexi\u00F3n autom\u00E1tica en la direcci\u00F3n URL" }, 
    { "SIEBELTEST_TXN_REC_INST_STEP_3", "3. Haga clic en el bot\u00F3n Parar cuando desee terminar la grabaci\u00F3n. Esto cerrar\u00E1 autom\u00E1ticamente la ventana de grabaci\u00F3n."}, 
    { "SIEBELTEST_TXN_REC_INST_STEP_4", "4. Una vez terminada la grabaci\u00F3n, haga clic en Continuar para volver a la p\u00E1gina anterior. Rellene el campo de duraci\u00F3n de la p\u00E1gina anterior."}, 
    { "TXN_NOT_RECORDED", "La transacci\u00F3n no se ha grabado correctamente."},
    { "SIEBELTEST_RECORDING_MISSING_ERROR", "La transacci\u00F3n de Siebel no est\u00E1 grabada." },
    { "SIEBELTEST_RECORDING_TYPE_MISSING_ERROR", "Falta el tipo de grabaci\u00F3n de la transacci\u00F3n de Siebel." },
    { "SIEBEL_DURATION", "Duraci\u00F3n (ms)" },
    { "IE_REQ_INFO_MAIN_TEXT_1", "Se necesita Microsoft Internet Explorer 5.0 o una versi\u00F3n posterior para grabar una nueva transacci\u00F3n de Siebel." },
  };
}

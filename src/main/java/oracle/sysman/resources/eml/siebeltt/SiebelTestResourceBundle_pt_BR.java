/*
 * Holds the Brazilian Portuguese wording for the Siebel transaction-recording pages. The _pt_BR
 * suffix lets ResourceBundle.getBundle pick this class for that locale. A key absent here falls
 * back to a parent bundle, such as _pt or the base bundle, if one is found.
 */
package oracle.sysman.resources.eml.siebeltt;

import java.util.ListResourceBundle;

public class SiebelTestResourceBundle_pt_BR extends ListResourceBundle
{  
   /**
    * Keys mirror the other locales, so a caller asking for, say, SIEBEL_DURATION gets the label in
    * whichever language was resolved. If a key appeared twice, the later pair would replace the
    * earlier one in the lookup map.
    */
   static final Object[][] contents = {
/*-- Start Test --*/
{
"SIEBELTEST_TXN_START_REC" ,"Iniciar"
},
/*-- Verify Recording --*/
{
"SIEBELTEST_TXN_VERIFY_REC" ,"Verificar"
},
/*-- Stop Test --*/
{
"SIEBELTEST_TXN_STOP_REC" ,"Interromper"
},

/* Heading */
{
"SIEBELTEST_TEST_OPTION_HEADER" ,"Transação Siebel"
},
{
"SIEBELTEST_TEST_OPTION_RECORD" ,"Gravar uma Transação Siebel"
},
{
"SIEBELTEST_RECORDING_INSTRUCTION" , "Na barra de endereços, informe o URL Siebel que você gostaria de gravar."
},
{
"SIEBELTEST_RECORDING_HEADER" , "Gravar uma Transação Siebel"
},{
"SIEBELTEST_DATA_POST_COMPLETED" , "A transação Siebel foi gravada com sucesso!"
},

{
"SIEBELTEST_TXN_REC_INST_INTRO" , "Para gravar uma Transação Siebel, faça o seguinte:"
},
{
"SIEBELTEST_TXN_REC_INST_STEP_1" , "1. Clique em Iniciar. Com isso, você abrirá uma janela do browser que é usada para gravar a transação."
},
{
"SIEBELTEST_TXN_REC_INST_STEP_2" , "2.  Digite na barra de endereços o URL do Siebel Server que você deseja gravar. Certifique-se de haver AutoOn no URL"
},
{
"SIEBELTEST_TXN_REC_INST_STEP_3" , "3. Pressione o botão Interromper para finalizar a gravação. Isso fecha automaticamente a janela de gravação."
},
{
"SIEBELTEST_TXN_REC_INST_STEP_4" , "4.  Quando a gravação estiver finalizada, clique em Continuar para voltar à página anterior. Preencha o campo de duração na página anterior."
},
{
"TXN_NOT_RECORDED" , "Houve uma falha na gravação da transação."
},{
"SIEBELTEST_RECORDING_MISSING_ERROR" , "A transação Siebel não está gravada."
},
{
"SIEBELTEST_RECORDING_TYPE_MISSING_ERROR" , "Está faltando o tipo de gravação da transação Siebel."
},
{
"SIEBEL_DURATION" , "Duração (ms)"
},
{ 
"IE_REQ_INFO_MAIN_TEXT_1" , "É necessário o Microsoft Internet Explorer 5.0 ou mais recente para Gravar uma nova Transação Siebel."
}
};
   /**
    * Returns the static array itself, so every instance shares it. ListResourceBundle turns it
    * into its lookup table on first use.
    */
   public Object[][] getContents()
   { 
      return contents;
   }
}

/*
 * Supplies Korean text for the Siebel transaction-recording screens as a ListResourceBundle, using
 * the same keys as the other locale bundles in this package. ResourceBundle.getBundle picks this
 * class by its _ko suffix when the requested locale is Korean, reads the key/value pairs from
 * getContents, and answers each getString lookup from them.
 */
package oracle.sysman.resources.eml.siebeltt;

import java.util.ListResourceBundle;

public class SiebelTestResourceBundle_ko extends ListResourceBundle
{  
   /**
    * Each inner array is one {key, text} pair. Keys must be Strings, and neither element may be
    * null, or building the lookup table throws.
    */
   static final Object[][] contents = {
/*-- Start Test --*/
{
"SIEBELTEST_TXN_START_REC"    ,"시작"
},
/*-- Verify Recording --*/
{
"SIEBELTEST_TXN_VERIFY_REC", "확인"
},
/*-- Stop Test --*/
{
"SIEBELTEST_TXN_STOP_REC" ,"정지"
},

/* Heading */
{
"SIEBELTEST_TEST_OPTION_HEADER" ,"Siebel 트랜잭션"
},
{
"SIEBELTEST_TEST_OPTION_RECORD" ,"Siebel 트랜잭션 기록"
},
{
"SIEBELTEST_RECORDING_INSTRUCTION" , "기록하려는 Siebel URL을 주소 표시줄에 입력하십시오."
},
{
"SIEBELTEST_RECORDING_HEADER" , "Siebel 트랜잭션 기록"
},{
"SIEBELTEST_DATA_POST_COMPLETED" ,  "Siebel 트랜잭션이 성공적으로 기록되었습니다!"
},
{
"SIEBELTEST_TXN_REC_INST_INTRO" ,  "Siebel 트랜잭션을 기록하려면 다음을 수행하십시오."
},
{
"SIEBELTEST_TXN_REC_INST_STEP_1" ,  "1. [시작]을 누릅니다. 그러면 트랜잭션 기록에 사용되는 브라우저 창이 열립니다."
},
{
"SIEBELTEST_TXN_REC_INST_STEP_2" ,  "2. 기록할 Siebel 서버의 URL을 주소 표시줄에 입력합니다. URL에 AutoOn이 있는지 확인하십시오."
},
{
"SIEBELTEST_TXN_REC_INST_STEP_3" ,  "3. 기록을 완료하려면 [정지] 단추를 누릅니다. 그러면 기록 창이 자동으로 닫힙니다."
},
{
"SIEBELTEST_TXN_REC_INST_STEP_4" ,  "4. 기록이 완료되면 [계속]을 눌러 이전 페이지로 돌아갑니다. 이전 페이지에서 기간 필드를 채우십시오."
},
{
"TXN_NOT_RECORDED" , "트랜잭션을 기록하지 못했습니다."
},{
"SIEBELTEST_RECORDING_MISSING_ERROR" , "Siebel 트랜잭션이 기록되지 않았습니다."
},
{
"SIEBELTEST_RECORDING_TYPE_MISSING_ERROR" , "Siebel 트랜잭션 기록 유형이 누락되었습니다."
},

{
"SIEBEL_DURATION" , "기간(밀리초)"
},
{ 
"IE_REQ_INFO_MAIN_TEXT_1" ,  "새 Siebel 트랜잭션을 기록하려면 Microsoft Internet Explorer 5.0 또는 이후 버전이 필요합니다."
}
};
   public Object[][] getContents()
   { 
      return contents;
   }
}

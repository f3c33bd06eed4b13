/*
 * Provides Traditional Chinese text for the same recording screens, chosen by getBundle for the
 * zh_TW locale. Its keys match those of the sibling bundles, so only the displayed strings differ
 * between languages.
 */
package oracle.sysman.resources.eml.siebeltt;

import java.util.ListResourceBundle;

public class SiebelTestResourceBundle_zh_TW extends ListResourceBundle
{  
   /**
    * The order of pairs does not change what getString returns. Only each pair's key matters for
    * lookup, and its value is returned as the String.
    */
   static final Object[][] contents = {
/*-- Start Test --*/
{
"SIEBELTEST_TXN_START_REC"    ,"啟動"
},
/*-- Verify Recording --*/
{
"SIEBELTEST_TXN_VERIFY_REC" ,"驗證"
},
/*-- Stop Test --*/
{
"SIEBELTEST_TXN_STOP_REC" ,"停止"
},

/* Heading */
{
"SIEBELTEST_TEST_OPTION_HEADER" ,"Siebel 交易"
},
{
"SIEBELTEST_TEST_OPTION_RECORD" ,"錄製 Siebel 交易"
},
{
"SIEBELTEST_RECORDING_INSTRUCTION" , "請在位址列中輸入要錄製的 Siebel URL."
},
{
"SIEBELTEST_RECORDING_HEADER" , "錄製 Siebel 交易"
},{
"SIEBELTEST_DATA_POST_COMPLETED" , "已順利錄製 Siebel 交易!"
},
{
"SIEBELTEST_TXN_REC_INST_INTRO" , "若要錄製「Siebel 交易」, 請執行下列動作:"
},
{
"SIEBELTEST_TXN_REC_INST_STEP_1" , "1.  按一下「開始」.  這會開啟一個用來錄製交易的瀏覽器視窗."
},
{
"SIEBELTEST_TXN_REC_INST_STEP_2" , "2.  在網址列輸入要錄製之 Siebel Server 的 URL. 確定在 URL 設定 AutoOn."
},
{
"SIEBELTEST_TXN_REC_INST_STEP_3" , "3.  按「停止」按鈕, 停止錄製. 這會自動關閉錄製視窗."
},
{
"SIEBELTEST_TXN_REC_INST_STEP_4" , "4.  完成錄製之後, 請按一下「繼續」回到上一頁. 請在上一頁的持續時間欄位中輸入值."
},
{
"TXN_NOT_RECORDED" , "未順利錄製交易."
},{
"SIEBELTEST_RECORDING_MISSING_ERROR" , "未錄製 Siebel 交易."
},
{
"SIEBELTEST_RECORDING_TYPE_MISSING_ERROR" , "遺漏 Siebel 交易錄製類型."
},

{
"SIEBEL_DURATION" , "持續時間 (毫秒)"
},
{ 
"IE_REQ_INFO_MAIN_TEXT_1" , "您必須使用 Microsoft Internet Explorer 5.0 或更新版本, 才能夠錄製新的「Siebel 交易」."
}

};
   public Object[][] getContents()
   { 
      // Hands back the shared static array rather than building a new one on each call.
      return contents;
   }
}

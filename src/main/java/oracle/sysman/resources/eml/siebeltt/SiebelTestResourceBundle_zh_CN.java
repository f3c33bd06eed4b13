/*
 * Provides Simplified Chinese text for the Siebel transaction-recording workflow: button labels,
 * page headings, the four numbered recording steps and error messages. getBundle loads it for the
 * zh_CN locale and serves getString calls from the pairs in contents.
 */
package oracle.sysman.resources.eml.siebeltt;

import java.util.ListResourceBundle;

/**
 * Keys are matched exactly and case-sensitively. Each one must be spelled as in the other locale
 * bundles, or lookups fall back to a parent or fail with MissingResourceException.
 */
public class SiebelTestResourceBundle_zh_CN extends
      ListResourceBundle
{
   static final Object[][] contents = {
/*-- Start Test --*/
{
"SIEBELTEST_TXN_START_REC"    ,"启动"
},
/*-- Verify Recording --*/
{
"SIEBELTEST_TXN_VERIFY_REC" ,"验证"
},
/*-- Stop Test --*/
{
"SIEBELTEST_TXN_STOP_REC" ,"停止"
},

/* Heading */
{
"SIEBELTEST_TEST_OPTION_HEADER"   ,"Siebel 事务处理"
},
{
"SIEBELTEST_TEST_OPTION_RECORD"   ,"记录 Siebel 事务处理"
},
{
"SIEBELTEST_RECORDING_INSTRUCTION" ,"请在地址栏中输入要记录的 Siebel URL。"
},
{
"SIEBELTEST_RECORDING_HEADER" ,"记录 Siebel 事务处理"
},{
"SIEBELTEST_DATA_POST_COMPLETED" , "已成功记录 Siebel 事务处理!"
},
{
"SIEBELTEST_TXN_REC_INST_INTRO" ,"要记录 Siebel 事务处理, 请执行以下操作:"
},
{
"SIEBELTEST_TXN_REC_INST_STEP_1" ,"1.  单击“启动”。这将打开用于记录事务处理的浏览器窗口。"
},
{
"SIEBELTEST_TXN_REC_INST_STEP_2" ,"2.  在地址栏中输入要记录的 Siebel 服务器的 URL。请确保在 URL 中包含 AutoOn"
},
{
"SIEBELTEST_TXN_REC_INST_STEP_3" ,"3.  当需要停止记录时, 请按“停止”按钮。这将自动关闭记录窗口。"
},
{
"SIEBELTEST_TXN_REC_INST_STEP_4" ,"4.  记录完成以后, 单击“继续”返回上一页。请在上一页中填充持续时间字段。"
},
{
"TXN_NOT_RECORDED" , "未成功记录事务处理。"
},{
"SIEBELTEST_RECORDING_MISSING_ERROR" ,  "未记录 Siebel 事务处理。"
},
{
"SIEBELTEST_RECORDING_TYPE_MISSING_ERROR" , "Siebel 事务处理记录类型缺失。"
},
{
"SIEBEL_DURATION" ,  "持续时间 (毫秒)"
},
{
"IE_REQ_INFO_MAIN_TEXT_1" ,  "记录新的 Siebel 事务处理需要 Microsoft Internet Explorer 5.0 或更高版本。"
}
};
   public Object[][] getContents()
   {
      return contents;
   }
}

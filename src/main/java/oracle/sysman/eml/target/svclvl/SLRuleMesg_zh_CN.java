/*
 * Supplies the Simplified Chinese text for the same service level rule screen, and
 * ResourceBundle.getBundle selects it for the zh_CN locale. On the first lookup,
 * ListResourceBundle fetches the table through getContents and copies it into a map, and later
 * getString calls read only from that map. A key not found here goes to the parent bundle, if
 * getBundle linked one. The keys match those of the pt_BR and zh_TW bundles.
 */
package oracle.sysman.eml.target.svclvl;

import java.util.ListResourceBundle;

/**
 * The getContents method returns the Object array of contents. Each row has
 * two parts - the first part is the Key and the second part is the value.
 */
public class SLRuleMesg_zh_CN extends ListResourceBundle {

    /**
     * Called by the bundle machinery rather than by screen code, which reads single values with
     * getString and a key.
     */
    public Object[][] getContents()
    {
        // Hands back the shared static array and makes no copy of it. Because the array is built
        // when the class initialises, it is complete before the first call.
        return contents;
    }

    /**
     * Holds the same 48 keys as the other two bundles, in the same order, and every value is a
     * String. A null key or value in any row would make the bundle throw NullPointerException when
     * it loads. If a key were repeated, the last row would win. SL_SERVICE_BREADCRUMB_TEXT fills
     * its two MessageFormat-style slots in order: "服务" and "规则" give "服务: 规则". SL_COLON keeps the
     * spaces on both sides of its colon.
     */
    static final Object[][] contents = {
    		
    	 {"SL_TITLE_HEADER",
          "编辑服务水平规则"},
    	 {"SL_SPECIFY_MESSAGE",
          "服务水平是服务质量的度量。服务水平是按办公时间内服务达到指定的可用性和性能标准的时间的百分比计算的。实际的服务水平会按照不同的时段进行计算, 但所有时段都使用同一标准。"},
    	 {"SL_SAVE_RULE_TEXT",
          "确定"},   
         {"SL_SERVICE_BREADCRUMB_TEXT",
          "{0}: {1}"},   
         {"SL_BUSINESS_HRS",
          "办公时间"},   
         {"SL_START",
          "开始时间"},   
         {"SL_END",
          "结束时间"},     
         {"SL_TIMES",
          "次数"},         
         {"SL_SLA_TEXT",
          "服务水平是根据服务可用性和有选择的服务响应时间计算的。"},
         {"SL_AVAIL_TEXT",
          "对于服务水平计算, 需要指定服务被视为启动的可用性状态。"},
         {"SL_UP_TIME_TEXT",
          "启动"},
         {"SL_BLACKOUT_TEXT",
          "已被封锁"},
         {"SL_UNKNOWN_TEXT",
          "未知 (暂挂, 代理无法访问, 度量错误)"},                                  
         {"SL_PERFORMANCE_METRIC_TEXT",
          "根据情况选择计算服务水平时要评估的性能度量。关于任何所选度量的严重预警都将算作服务水平违规。"},   
         {"SL_EXPECTED_SL_HEADER",
          "预期服务水平"},         
         {"SL_EXPECTED_SL_TEXT",
          "指定您希望服务在办公时间内达到下述可用性和性能标准的时间的百分比。"},
         {"SL_CANCEL_TEXT",
          "取消"},
         {"SL_SUN",
          "星期日"},
         {"SL_MON",
          "星期一"},
         {"SL_TUE",
          "星期二"},
         {"SL_WED",
          "星期三"},
         {"SL_THURS",
          "星期四"},
         {"SL_FRI",  
          "星期五"},
         {"SL_SAT",
          "星期六"},
         {"SL_CRITERIA_TEXT",
          "标准"},
         {"SL_AVAILABILITY_TEXT",
          "可用性标准"},
         {"SL_PERFORMANCE_TEXT",
          "性能标准"},
         {"SL_RES_TEXT",
          "在相容性计算中包括响应时间"},
         {"SL_ERR_AUTH",
          "该用户无权执行此操作"},
         {"SL_ERR_PARAM1",
          "缺少必需的参数 svcName 或 targetType"},
         {"SL_ERR_PARAM2",
          "缺少必需的参数"},
         {"SL_ERR_PARAM3",
          "预期的服务水平必须是 0 和 100 之间的数值"},
         {"SL_ERR_PARAM4",
          "availIncl  必须是 0 到 4 之间的整数"},
         {"SL_ERR_PARAM5",
           "开始和结束时间的格式必须是 hhmm"},
         {"SL_ERR_PARAM6",
           "开始时间必须在结束时间之前"},
         {"SL_ERR_PARAM7",
           "如果结束小时为 24, 则结束分钟必须为 00"},
         {"SL_ERR_PARAM8",
           "必须至少选择一天作为工作日"},                                                                            
         {"SL_SERVICE_LEVEL",
           "实际服务水平"},  
         {"SL_DAYS",
           "天"},    
         {"SL_TIMEZONE",
           "服务时区"},      
         {"SL_COLON",
           " : "},    
         {"SL_SHUTTLE_LEADING",
           "可用性能度量"},      
         {"SL_SHUTTLE_TRAILING",
           "所选性能度量"},      
         {"SL_BUS_CRIT_HEADER",
           "业务标准"},     
         {"SL_BUS_CRIT_METRIC_TEXT",
           "业务标准"},     
         {"SL_BUS_CRIT_TEXT",
           "根据情况选择计算服务水平时要评估的业务度量。关于任何所选度量的严重预警都将算作服务水平违规。"},
         {"SL_AVAIL_BUS_MET_TEXT",
           "可用业务度量"},     
         {"SL_SEL_BUS_MET_TEXT",
           "所选业务度量"}                                                                            
   };
}

/*
 * Provides the Simplified Chinese messages for the generic configuration view and comparison
 * screens through a ListResourceBundle. The static table returned by getContents is loaded into
 * the bundle's map on first lookup. Callers fetch text by key and supply values for any {0} or {1}
 * placeholders themselves. The key set matches the other locale tables.
 */
package oracle.sysman.eml.ecm.generic;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle selects this class for a Simplified Chinese China locale from the base
 * name plus the zh_CN suffix. The class must remain public with its implicit no-arg constructor.
 * Keys it lacks fall through to the parent bundle.
 */
public class GenericUIMsg_zh_CN extends ListResourceBundle
{
  /**
   * Returns the shared static array rather than a copy. ListResourceBundle reads it once into its
   * lookup map, so later edits to the array do not change the served text.
   */
  public Object[][] getContents() { return contents; }
  /**
   * Null keys or values throw NullPointerException when the map is built, and a repeated key
   * overwrites the earlier row. Substitution follows the placeholder index. TABLE_SUMMARY lists
   * {1} before {0}, so the arguments OS and db1 produce 目标 db1 的 OS 配置数据. The full-width quotation
   * marks in NO_LATEST_CONFIG are ordinary characters, not ASCII apostrophes.
   */
  static final Object[][] contents = {
    { "COMPARE_MULTIPLE",                         "比较多个配置"                             },
    { "VIEW_HDR",                                 "查看配置: {0}"                                  },
    { "NO_DATA",                                  "未找到数据"                                      },
    { "HISTORY_DESC",                             "{0} 历史记录"                                     },
    { "NO_DISPLAYABLE_DATA",                      "无法将此数据显示为文本。"                         },
    { "LATEST",                                   "最新配置"                                  },
    { "COLLECTED",                                "已收集"                                   },
    { "COLL_GONE",                                "收集已不可用"                              },
    { "COMPARE_HDR",                              "比较: {0}"                                     },
    { "COMP_DRILL_HDR",                           "比较: {0} 详细资料: {1}"                              },
    { "FIRST_TARGET",                             "第一个"                                   },
    { "SECOND_TARGET",                            "第二个"                                  },
    { "RESULT_COL",                               "结果"                                },  
    { "ATTR_COL",                                 "属性"                                  },  
    { "KEY_COL",                                  "键"                                   },
    { "COMP_TABLE_SUMMARY",                       "比较 {0} 配置数据"              },
    { "SHOW_DIFFS",                               "差异"                                 },
    { "SHOW_ALL",                                 "全部"                                     },
    { "DIFFERENT",                                "不同"                                },
    { "SAME",                                     "相同"                                     },
    { "LEFT_ONLY",                                "第二个中缺少"                        },
    { "RIGHT_ONLY",                               "第一个中缺少"                     },
    { "SUMMARY",                                  "概要"                                 },
    { "NO_MORE_ATTRS",                            "(无附加属性)"              },
    { "NO_DIFFS",                                 "找不到任何差异"                  },
    { "TABLE_SUMMARY",                            "目标 {1} 的 {0} 配置数据"                       },
    { "RETURN_TOP",                               "返回页首"                               },
    { "TOP_TIP",                                  "选择跳至页首"                  },
    { "VIEW_CONFIGURATION",                       "查看配置"                       },
    { "COMP_CONFIG",                              "比较配置"                      },
    { "CONFIG_MGMT",                              "配置管理"                      },
    { "CONFIG_REFRESHED",                         "已成功刷新配置"                     },
    { "VIEW_ERROR",                               "查看配置 {0} 时出错"                  },
    { "VIEW_TABLE_ERROR",                         "查看表 {0} 时出错: {1}"                  },
    { "REPOS_ERROR",                              "从资料档案库 {0} 提取配置数据时出错"            },
    { "CONNECT_ERROR",                            "连接到资料档案库 {0} 时出错"                      },
    { "NO_LATEST_CONFIG",                         "未找到配置类型 {0} 的最新配置数据。未收集数据。单击“刷新”可强制进行数据收集。" },
    { "NO_SUCH_SNAPSHOT",                         "配置 ID {0} 的配置数据已不复存在"},
    { "COMPARE_ERROR",                            "查看配置比较 {0} 时出错"},
    { "EVENT_ERROR",                              "处理事件 {0} 时出错"         },
    { "FORM_ERROR",                               "更新表单时出错"                          },
    { "CONFIG_LINK_ERR",                          "创建配置链接时出错"                },
    { "MSG_ERROR",                                "错误:"},
    { "DETAIL",                                   "相关详细资料"            },
    { "REL_DETAILS",                              "{0} 相关详细资料"   },
    { "COMPARE_SESSION_EXP_ERROR",                "比较数据不再可用。您的会话已失效, 或者比较数据可能已从资料档案库中清除。" },
    { "VIEW_SESSION_EXP_ERROR",                   "查看配置数据已不再可用。您的会话已失效, 或者比较数据可能已从资料档案库中清除。" }
  };
}

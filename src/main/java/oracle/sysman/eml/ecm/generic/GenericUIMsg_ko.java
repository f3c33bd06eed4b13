/*
 * Supplies the Korean text for the generic configuration view and comparison screens as a
 * ListResourceBundle. getContents hands back the static key/value table, and the ResourceBundle
 * machinery turns it into a lookup map the first time any key is requested. Values containing {0}
 * or {1} are patterns, and the caller fills them with arguments after lookup. Each key here must
 * therefore keep the same name and placeholder indices as the matching entry in the other locale
 * bundles.
 */
package oracle.sysman.eml.ecm.generic;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by reflection from the base name plus the ko suffix.
 * The class name, package and public implicit no-arg constructor must stay as they are. A key
 * absent from this table is looked up in the parent bundle of the fallback chain instead of
 * failing here.
 */
public class GenericUIMsg_ko extends ListResourceBundle
{
  /**
   * Returns the shared static array itself, not a copy. ListResourceBundle calls this once and
   * caches the pairs in its own map, so editing the array after the first lookup would not change
   * the messages served.
   */
  public Object[][] getContents() { return contents; }
  /**
   * Each row is a key followed by its value. A null key or value makes the lookup build throw
   * NullPointerException, and a repeated key would silently replace the earlier row. Argument
   * indices, not their position in the text, decide substitution. TABLE_SUMMARY puts {1} first, so
   * the arguments OS and db1 give db1 대상에 대한 OS 구성 데이터.
   */
  static final Object[][] contents = {
    { "COMPARE_MULTIPLE",                         "다중 구성 비교"                             },
    { "VIEW_HDR",                                 "구성 보기: {0}"                                  },
    { "NO_DATA",                                  "데이터를 찾을 수 없습니다."                                      },
    { "HISTORY_DESC",                             "{0} 내역"                                     },
    { "NO_DISPLAYABLE_DATA",                      "이 데이터는 텍스트로 표시할 수 없습니다."                         },
    { "LATEST",                                   "최신 구성"                                  },
    { "COLLECTED",                                "수집됨"                                   },
    { "COLL_GONE",                                "수집을 더 이상 사용할 수 없음"              },
    { "COMPARE_HDR",                              "비교: {0}"                                     },
    { "COMP_DRILL_HDR",                           "비교: {0} 세부 정보: {1}"                              },
    { "FIRST_TARGET",                             "첫번째"                                   },
    { "SECOND_TARGET",                            "두번째"                                  },
    { "RESULT_COL",                               "결과"                                },  
    { "ATTR_COL",                                 "속성"                                  },  
    { "KEY_COL",                                  "키"                                   },
    { "COMP_TABLE_SUMMARY",                       "{0} 구성 데이터 비교"              },
    { "SHOW_DIFFS",                               "차이"                                 },
    { "SHOW_ALL",                                 "모두"                                     },
    { "DIFFERENT",                                "다름"                                },
    { "SAME",                                     "같음"                                     },
    { "LEFT_ONLY",                                "두번째 구성에서 누락된 항목"                        },
    { "RIGHT_ONLY",                               "첫번째 구성에서 누락된 항목"                     },
    { "SUMMARY",                                  "요약"                                 },
    { "NO_MORE_ATTRS",                            "(추가 속성 없음)"              },
    { "NO_DIFFS",                                 "차이를 찾을 수 없습니다."                  },
    { "TABLE_SUMMARY",                            "{1} 대상에 대한 {0} 구성 데이터"                       },
    { "RETURN_TOP",                               "맨 위로 돌아가기"                               },
    { "TOP_TIP",                                  "페이지 상단으로 이동하려면 선택"                  },
    { "VIEW_CONFIGURATION",                       "구성 보기"                       },
    { "COMP_CONFIG",                              "구성 비교"                      },
    { "CONFIG_MGMT",                              "구성 관리"                      },
    { "CONFIG_REFRESHED",                         "구성이 성공적으로 새로 고쳐졌습니다."                     },
    { "VIEW_ERROR",                               "구성을 확인하는 중 오류 발생: {0}"                  },
    { "VIEW_TABLE_ERROR",                         "{0} 테이블을 확인하는 중 오류 발생: {1}"                  },
    { "REPOS_ERROR",                              "저장소에서 구성 데이터를 인출하는 중 오류 발생: {0}"            },
    { "CONNECT_ERROR",                            "저장소에 접속하는 중 오류 발생: {0}"                      },
    { "NO_LATEST_CONFIG",                         "구성 유형 {0}에 대한 최신 구성 데이터를 찾을 수 없습니다. 데이터가 수집되지 않았습니다. [새로 고침]을 누르면 데이터가 강제로 수집됩니다." },
    { "NO_SUCH_SNAPSHOT",                         "구성 ID {0}에 대한 구성 데이터가 존재하지 않습니다."},
    { "COMPARE_ERROR",                            "구성 비교를 확인하는 중 오류 발생: {0}"},
    { "EVENT_ERROR",                              "{0} 이벤트를 처리하는 중 오류 발생"         },
    { "FORM_ERROR",                               "폼을 갱신하는 중 오류 발생"                          },
    { "CONFIG_LINK_ERR",                          "구성 링크를 생성하는 중 오류 발생"                },
    { "MSG_ERROR",                                "오류:"},
    { "DETAIL",                                   "관련 세부 정보"            },
    { "REL_DETAILS",                              "{0} 관련 세부 정보"   },
    { "COMPARE_SESSION_EXP_ERROR",                "비교 데이터를 더 이상 사용할 수 없습니다. 세션이 만기되었거나 비교 데이터가 저장소에서 비워졌을 수 있습니다." },
    { "VIEW_SESSION_EXP_ERROR",                   "뷰 구성 데이터를 더 이상 사용할 수 없습니다. 세션이 만기되었거나 구성 데이터가 저장소에서 비워졌을 수 있습니다." }
  };
}

/*
 * Gives the Japanese text for the keys of the English base bundle; ResourceBundle.getBundle picks
 * it for a Japanese locale through the _ja suffix. ListResourceBundle copies the rows from
 * getContents into its map on the first lookup, and missing keys fall back to the parent
 * EcmEnglishMessages.
 */
package oracle.sysman.eml.ecm;

import java.util.ListResourceBundle;

/**
 * Placeholders sit where Japanese grammar needs them, as in ERRMSG_UNEXPECTED whose {0} comes
 * first while English puts it last; matching is by index, so a marker's position may change
 * without changing the argument order.
 */
public class EcmEnglishMessages_ja extends ListResourceBundle
{
  /**
   * Returns the static array directly; a null key or value would make ListResourceBundle throw
   * NullPointerException while loading it.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * The literals hold non-ASCII characters, so the source must be compiled with the encoding it is
   * saved in or these values come out garbled; CPA_JOB_LINK stays the untranslated
   * RefreshFromMetalink.
   */
  static final Object[][] contents = {

    { "LIBRARY_HEADER",                       "不要"},
    { "DISABLE",                              "不要"},
    { "DISABLED_BY",                          "不要"},
    { "POLICY_RULE_ID",                       "不要"},
    { "IGNORED_CT_INDICATOR",                 "不要"},
    { "MISSING_CREDENTIALS",                  "パッチ・アドバイザ情報が失効している可能性があります。::Oracle MetaLink資格証明が構成されていません。" },
    { "NO_CURRENT_JOB",                       "パッチ・アドバイザ情報が失効している可能性があります。::Oracle MetaLinkのリフレッシュ・ジョブが過去72時間の間正常に実行されていません。" },
    { "CPA_CRED_LBL",                         "Oracle MetaLink資格証明" },
    { "CPA_CRED_NOT_CONFIGURED",              "未構成" },
    { "CPA_JOB_LBL",                          "ジョブ" },
    { "CPA_JOB_LINK",                         "RefreshFromMetalink" },
    { "FUNC_POLICY_HDR",                      "不要"},
    { "MANAGE_POLICY_VIOLATIONS_HDR",         "不要"},
    { "VIOLATION_NAME",                       "不要"},
    { "VIOLATION_VALUE",                      "不要"},
    { "GROUP_HINT_FOR_ANY_TARGETTYPE",        "ターゲットを含むグループの指定"},
    { "INCLUDE_IGNORED_VIOLATIONS",           "不要"},
    { "MARK_ALL_IGNORED",                     "不要"},
    { "UNMARK_ALL_IGNORED",                   "不要"},
    { "MANAGE_POLICY_VIOLATIONSPAGE_HELP",    "不要"},
    { "MANAGE_POLICY_VIOLATIONSRESULTS_HELP", "不要"},
    { "FUNC_INVENTORY_HOSTS_REFRESHED",           "すべての{0}ホストが含まれています。"},
    { "INSTANCES_PAGE",                           "この表には、<b>{0}</b>{1}のターゲット・インスタンスが表示されます。"},
    { "INSTALLATION_PAGE",                        "この表には、<b>{0}</b>{1}のインストールが表示されます。"},
    { "OCS_LABEL",                                "Collaboration Suiteコンポーネントのインストール"},
    { "DB_TYPE_LABEL",                            "データベースのインストール"},
    { "IAS_LABEL",                                "Application Serverのインストール"},
    { "TARGETS_NOT_INCL",                         "インベントリがないソフトウェア・ターゲット:"},
    { "OS_DETAILS",                               "オペレーティング・システム詳細"},
    { "HW_DETAILS",                               "ハードウェア詳細"},
    { "ERRMSG_UNEXPECTED",                        "{0}で例外が発生しました。" },
    { "ECMMSG_INSTALLATIONS",                     "{0}のインストール" },
    { "ECMMSG_PATCH_SET_DIFF",                    "対応するホーム間のパッチ・セットの違い" },
    { "RELATED_ACTION",                           "関連アクション: " },
    { "SHORTDESC_HELPICON",                       "その他のヘルプ" }

   };
}

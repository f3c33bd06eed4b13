/*
 * Japanese resource bundle for the history track pages, chosen by ResourceBundle for Japanese
 * locales. It holds the same keys as the base bundle, which supplies the English text for any key
 * missing here.
 */
package oracle.sysman.eml.ecm.track;

import java.util.ListResourceBundle;

public class HistoryTrackResourceBundle_ja extends ListResourceBundle
{

  public HistoryTrackResourceBundle_ja()
  {
  }

  /**
   * Returns the static table without copying; ListResourceBundle reads its rows to answer key
   * lookups.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * The keys match the base bundle's. "{0}の履歴" puts the placeholder first, which shows why the
   * title is built with MessageFormat rather than by appending text. "パッチ" as the argument gives
   * "パッチの履歴". The two refresh-time column keys share one value.
   */
  static final Object contents[][] = {
    {
      "LH_OSKERNELHISTORY", "オペレーティング・システム・プロパティの履歴"
    }, 
    {
      "LH_OSCOMPHISTORY", "パッケージの履歴"
    }, 
    {
      "LH_OSPATCHHISTORY", "パッチの履歴"
    }, 
    {
      "LH_ORACLESOFTWAREHIST", "Oracleソフトウェアの履歴"
    }, 
    {
      "LH_ORACLEHARDWAREHIST", "ハードウェアの履歴"
    }, 
    {
      "LH_ORACLEOTHERHIST", "OS登録ソフトウェアの履歴"
    }, 
    {
      "LH_HISTORYOF", "{0}の履歴"
    }, 
    {
      "LH_DEFHISTORY", "パッケージ"
    },
    {
      "LH_OSDETAILS", "オペレーティング・システム詳細"
    },
    {
      "LH_HWDETAILS", "ハードウェア詳細"
    },
    {
      "LH_HOSTCONFIGHIST", "ホスト構成の履歴"
    },
    {
      "LH_FILESYSTEMSHIST", "ファイルシステムの履歴"
    },
    {
      "ERR_LOADHISTORY", "履歴パラメータのロードに失敗しました。"
    },
    {
      "PW_ALT_NOHISTORY", "履歴が見つかりません。"
    }, 
    {
      "COLHDR_DELTATIME", "リフレッシュ時間"
    }, 
    {
      "COLHDR_UPDATETIME", "リフレッシュ時間"
    },
    {
      "COLHDR_OPERATION", "操作"
    },
    {
      "COLHDR_PACKAGENAME", "パッケージ名"
    }, 
    {
      "COLHDR_OLDVALUE", "古い値"
    }, 
    {
      "COLHDR_NEWVALUE", "新しい値"
    }, 
    {
      "COLHDR_HOSTNAME", "ホスト名"
    }, 
    {
      "COLHDR_COMPNAME", "コンポーネント名"
    }, 
    {
      "COLHDR_COMPTYPE", "コンポーネント・タイプ"
    }, 
    {
      "COLHDR_ATTRNAME", "属性名"
    }, 
    {
      "COLHDR_PARAMNAME", "パラメータ名"
    }, 
    {
      "COLHDR_PATCHNAME", "パッチ番号"
    }, 
    {
      "COLHDR_DESCRIPTION", "説明"
    }, 
    {
      "COLHDR_PRODUCT", "製品"
    }, 
    {
      "COLHDR_VENDOR", "ベンダー"
    }, 
    {
      "COLHDR_VERSION", "バージョン"
    }, 
    {
      "COLHDR_LOCATION", "位置"
    }, 
    {
      "COLHDR_HOME", "ホーム"
    },
    {
      "COLHDR_CATEGORY", "カテゴリ"
    },
    {
      "COLHDR_KEY", "記述子"
    },
    {
      "COLHDR_DETAILS", "詳細"
    },
    {
      "COLHDR_RESNAME", "リソース名"
    }
  };

}

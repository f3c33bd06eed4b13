/*
 * Holds the Japanese texts for the custom audit attribute pages, which ResourceBundle.getBundle
 * chooses for the ja locale by the class name suffix.
 */
package oracle.sysman.eml.sec.audit;

import java.util.ListResourceBundle;

public class CustomAuditAttrResourceBundle_ja extends ListResourceBundle
{


	public CustomAuditAttrResourceBundle_ja()
	{
	}

	/**
	 * Returns the shared static array itself rather than a copy. ListResourceBundle reads it when
	 * it first builds its key lookup.
	 */
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * COMP_LENGTH_ERROR keeps the {0} argument slot, which stands for the character limit.
	 */
	static final Object contents[][] = {
			{"CUSTOM_AUDIT_GLOBAL_HEADER"	,"監査属性"},
            {"CUSTOM_AUDIT_PAGE_HEADER"	,"カスタム監査属性"},
            {"CUSTOM_AUDIT_AFTER_LOGIN_PROMPT", "Enterprise Managerに正常にログインしました。先に進むには、必須のカスタム属性の値を指定する必要があります。"},
                    {"OVERVIEW","概要"},
                    {"OVERVIEW_DETAIL_PART1"	,"EM監査フレームワークは、その内部で事前定義されているEMユーザーのアクションの記録を生成および格納します。各監査レコードには、監査フレームワークに登録されている監査記録の詳細が含まれます。"},
                    {"OVERVIEW_DETAIL_PART2"	,"各監査レコードに取得される事前定義の監査属性セットとは別に、各監査レコードに他の属性をいくつか取得できます。これらの属性は実行中に設定される場合があり、その属性と相関関係のある監査レコードを持とうとします。"},
                    {"CUSTOM_AUDIT_PREF_PROMPT"	,"カスタム属性は、Enterprise Managerに事前定義された監査レコードとともに格納されます。カスタム属性の値はそれぞれ、ここから変更できます。"},
                    {"CONF_MSG"					,"カスタム監査属性が正常に保存されました"},
                    {"GEN_ERROR_MSG"			,"カスタム属性の保存中にエラーが発生しました。詳細はログ・ファイルを参照してください。"},

                    {"COMP_LENGTH_ERROR", "最大長を超えています。許可される最大長は{0}文字です"},
                    {"GEN_COMP_ERR_MSG", "次のエラーを修正してください:"},
                    {"COMP_ERR_INST_MSG", "許可される最大長未満の値を入力してください"}

	};
}

/*
 * Supplies the Japanese message texts for the class loading subsystem as a
 * java.util.ListResourceBundle keyed by message name, such as "loader.closed" or "missing.class".
 * The "_ja" suffix on the class name is the standard ResourceBundle naming convention, so a lookup
 * for the base bundle under a Japanese locale selects this class, and a key absent here falls back
 * to the parent bundle. Many values contain numbered placeholders such as {0} and {1}, which
 * java.text.MessageFormat fills with the caller's arguments in index order. Under MessageFormat, a
 * doubled single quote such as ''system'' is printed as one quote. Some values begin or end with
 * tabs and newlines ("\n\t"), and some are only fragments, such as "。" or "。検出場所:\n", which
 * suggests they are joined to other entries to build multi-line reports. The only state is the
 * static text array, which getContents returns for the bundle to read.
 */
package oracle.classloader.util;

import java.util.ListResourceBundle;

/**
 * Localizable text for class loading subsystem.
 */
public class ClassLoadText_ja extends ListResourceBundle {

  /**
   * Contents as an array of resource bundle entries.
   */
  @Override
  public Object[][] getContents() {
    // Returns the static array itself rather than a copy, so every call yields the same object.
    // The static initializer fills text when the class is initialized, before any instance method
    // can run, so the field is already set here even though it is declared below this method.
    // ListResourceBundle reads each row as a {String key, Object value} pair to build its lookup
    // table, so every row must keep exactly that two-element shape. If a key or value is null,
    // that loading step throws NullPointerException.
    return (text);
  }

  /**
   * Text resources.
   */
  private static final Object[][] text = {

    {"no.loaded.classes", "ロード済クラスにアクセスできません。"},

    {"no.loaded.packages", "ロード済パッケージにアクセスできません。"},

    {"sealed.previously",
     "パッケージ{0}は{1}でシールされたため、そのパッケージのクラスは" +
     "{2}からロードできない場合があります。"},

    {"not.sealed",
     "パッケージ{0}は元のコード・ソース(おそらく{1})でシールされませんでしたが、" +
     "{2}によってシール済とマーク付けされています。"},

    {"code.source.filter",
     "ローダー名がコードソース・フィルタとして使用できない可能性があります -- " +
     "\"{0}\"は無視されます。"},

    {"version.too.long",
     "バージョン番号\"{0}\"は無効です: 桁の多すぎるコンポーネントが含まれています。"},

    {"version.non.digit",
     "バージョン番号\"{0}\"は無効です: 数字が必須の場所に数字以外の文字が含まれています。"},

    {"version.both",
     "バージョン番号\"{0}\"は無効です: マイルストン・バージョンとパッチ・バージョンの" +
     "両方にはできません。"},

    {"loader.commit.order",
     "メイン・ローダーを最初にコミットする必要があります。" +
     "\"{0}\"が取得されました。"},

    {"loader.replace",
     "''system''クラス・ローダーを置換えできません。" +
     "これが問題である場合は、システム・プロパティ" +
     "\"java.system.class.loader={0}\"を使用して再起動してください。"},

    {"loader.name.invalid",
     "ClassLoader \"{0}\"({1}から): ローダーの名前で" +
     "文字'':''は予約されています。"},

    {"loader.already.exists",
     "ClassLoader \"{0}\"({1}から): この名前とバージョンの" +
     "ローダーは{2}にすでに存在しています。"},

    {"loader.closed",
     "ClassLoader \"{0}\"({1}から): このローダーはクローズされました。" +
     "使用中であってはなりません。"},

    {"loader.wrong.scope",
     "ClassLoader \"{0}\"({1}から): この名前のローダーは、" +
     "別のスコープ(元: {2}、新規: {3})にすでに存在しています。"},

    {"loader.invalid.origin",
     "ClassLoader \"{0}\"({1}から): 構成スコープが元のスコープ\"{2}\"" +
     "と一致しません。"},

    {"loader.invalid.config",
     "ClassLoader \"{0}\"({1}から): \"{2}\"を受け入れるように" +
     "構成されていません。"},

    {"loader.import.self",
     "ClassLoader \"{0}\"({1}から): ローダーは自身をインポートすること" +
     "はできません。"},

    {"loader.import.self.via.parent",
     "ClassLoader \"{0}\"({1}から): ローダーは、インポートされたローダー" +
     "(\"{2}\")の親として、自身を間接的にインポートすることはできません。"},

    {"loader.import.self.via.import",
     "ClassLoader \"{0}\"({1}から): ローダーは、インポートされたローダー" +
     "(\"{2}\")のインポートとして、自身を間接的にインポートすることはできません。"},

    {"loader.import.non.shared",
     "ClassLoader \"{0}\"({1}から): 非共有ローダー\"{2}\"のインポートが試行されました。" +
     "インポートできるのは共有ローダーのみです。"},

    {"loader.import.parent.not.committed",
     "ClassLoader \"{0}\"({1}から): インポートの継承に使用できるのは、" +
     "コミットされたローダーのみです。\"{2}\"が渡されました。"},

    {"loader.committed",
     "ClassLoader \"{0}\"({1}から): クラスまたはリソース参照の後、{2}を試行します。"},

    {"non.standard.search-policy",
     "ClassLoader \"{0}\"({1}から): 標準以外の検索ポリシーで、" +
     "コミットされたローダーへのコードソースの追加を試行します。"},

    {"invalid-code-source",
     "ClassLoader \"{0}\"({1}から): コミットされたローダーへの複製コードソースの追加を試行します。"},

    {"invalid-native-code-source",
     "ClassLoader \"{0}\"({1}から): コミットされたローダーへのネイティブな複製コードソースの追加を試行します。"},

    {"loader.parent.null",
     "ClassLoader \"{0}\"({1}から): このローダーは、nullの親を" +
     "持つことはできません。"},

    {"loader.parent.lower.scope",
     "ClassLoader \"{0}\"({1}から): ローダーは、低レベルのスコープからの" +
     "親を持つことはできません。\"{2}\"が渡されました。"},

    {"loader.parent.shared",
     "ClassLoader \"{0}\"({1}から): 非共有ローダーは、共有ローダーを親に" +
     "持つことはできません。\"{2}\"が渡されました。"},

    {"loader.parent.non.shared",
     "ClassLoader \"{0}\"({1}から): 共有ローダーは、システム・ローダー以上の" +
     "非共有の親のみを持つことができます。\"{2}\"が渡されました。"},

    {"extension.name.missing",
     "{0}-Extension-Name属性が{1}のマニフェストにありません。"},

    {"external.classes",
     "{0}のコンテンツは処理されています。"},

    {"code.source.not.subscribed",
     "ClassLoader \"{0}\"は、{1}にサブスクライブされていません。"},

    {"invalid.class",
     "{0}\n\n\t  無効なクラス: {1}\n" +
     "\t         ローダー: {2}\n" +
     "\t    コードソース: {3}\n" +
     "\t  構成: {4}\n\n" +
     "\t依存クラス: {5}\n" +
     "\t         ローダー: {6}\n" +
     "\t    コードソース: {7}\n" +
     "\t  構成: {8}\n"},

    {"found.newer.class.version",
     "\tこのクラスはJREの新バージョン用にコンパイルされました。" +
     "バージョン{0}が必要でしたが、{1}が見つかりました。"},

    {"found.older.class.version",
     "\tこのクラスはJREの旧バージョン用にコンパイルされました。" +
     "バージョン{0}が必要でしたが、{1}が見つかりました。"},

    {"original.class.same.loader",
     "\t元のクラスのインスタンスも{0}で定義されています。"},

    {"original.class.imported",
     "\t元のクラスのインスタンスは共有ライブラリ{0}で定義されており、" +
     "{1}はそのローダーをインポートします。これは検索順序の問題である" +
     "可能性があります。"},

    {"original.class.not.imported",
     "\t元のクラスのインスタンスは共有ライブラリ{0}で定義されています。" +
     "{1}はそのローダーをインポートしませんが、インポートが必要です。"},

    {"original.class",
     "\t元のクラスのインスタンスは次により定義されています:\n\n" +
     "\t         ローダー: {0}\n" +
     "\t    コードソース: {1}\n" +
     "\t  構成: {2}\n"},

    {"missing.class",
     "\n\n\t  欠落しているクラス: {0}\n\n" +
     "\t依存クラス: {1}\n" +
     "\t         ローダー: {2}\n" +
     "\t    コードソース: {3}\n" +
     "\t  構成: {4}\n"},

    {"missing.class.dynamic",
     "\n\n\t  欠落しているクラス: {0}\n\n" +
     "\t依存クラス: {1}\n" +
     "\t         ローダー: {2}\n" +
     "\t    コードソース: {3}\n" +
     "\t  構成: {4}\n\n" +
     "このロードは{6}メソッドを使用して{5}で開始されました。\n"},

    {"missing.class.not.available",
     "欠落しているクラスは、システム内のどのコードソースやローダーからも使用できません。"},

    {"missing.class.available",
     "欠落しているクラスは次の場所から使用できます:\n"},

    {"numbered.code.source",
     "\n\t{0}。コードソース: {1}\n"},

    {"code.source.not.used",
     "\t   このコードソースは他のローダーで使用されていません。\n"},

    {"code.source.boot",
     "\t   このコードソースからのクラスは、このローダーで使用できる必要があります。" +
     "-Dscan.boot.transfer=trueで起動してください。\n"},

    {"code.source.used.by",
     "\t   このコードソースはローダー{0}にあります。{1}\n"},

    {"missing.class.for.name.thread.context",
     "これは現行スレッドのコンテキスト・ローダーで、依存クラスのロードにClass.forName()が使用されたことを示しています。" +
     "ローダーがClass.forName()に明示的に渡されていない場合は、" +
     "Thread.currentThread().getContextClassLoader()をコールした結果を渡すよう試みてください。\n"},

    {"missing.class.child.loader",
     "これは依存ローダー{1}の子です。\n"},

    {"missing.app.class.shared.loader",
     "この共有ライブラリは、\"{0}\"アプリケーションでインポートできます。\n"},

    {"missing.main.class.shared.loader",
     "この共有ライブラリは、ブート記述子を変更することで\"{0}\"ローダーに表示できます。\n"},

    {"extension.not.satisfied",
     "拡張の依存性が満たされていません:\n\n"
     + "\t   依存性: {0}\n"
     + "\t       ローダー: {1}\n"
     + "\t  コードソース: {2}\n"
     + "\t構成: {3}\n\n"},

    {"extension.not.found",
     "この名前の拡張が見つかりませんでした。"},

    {"extension.not.reachable",
     "一致する拡張が見つかりましたが、現在のローダーからアクセスできません" },

    {"extension.not.reachable.non.matching",
     "一致しない拡張が見つかりましたが、現在のローダーからアクセスできません" },

    {"extension.not.reachable.secure",
     "。"},

    {"extension.not.reachable.non.secure",
     "。検出場所:\n"},

    {"extension.not.reachable.loader.order",
     "一致する拡張が見つかりましたが、ローダーの検索順序のため、" +
     "現在のローダーからアクセスできません。" +
     "次によりマスクされています:\n"},

    {"extension.not.reachable.source.order",
     "一致する拡張が見つかりましたが、コードソースの順序のため、" +
     "現在のローダー内でアクセスできません。" +
     "次によりマスクされています:\n"},

    {"extension.not.reachable.existing.import",
     "一致する拡張が見つかりました。"},

    {"existing.import",
     "共有ライブラリ{0}にありますが、すでに{1}がインポートされているため、" +
     "インポートされた場合は表示されません。"},

    {"extension.not.reachable.import",
     "一致する拡張が見つかりました。"},

    {"existing.code.source",
     "共有ライブラリ{0}にありますが、インポートされた場合は表示されません。" +
     "次によりマスクされています:\n"},

    {"extension.spec-version.missing",
     "Specification-Versionが次にありません:\n"},

    {"extension.vendor-id.missing",
     "Implementation-Vendor-Idが次にありません:\n"},

    {"extension.impl-version.missing",
     "Implementation-Versionが次にありません:\n"},

    {"extension.invalid.spec-version",
     "次にあるSpecification-Versionは無効です:\n"},

    {"extension.specification.upgrade",
     "仕様のアップグレードが必要です:\n"},

    {"extension.invalid.impl-version",
     "次にあるImplementation-Versionは無効です:\n"},

    {"extension.implementation.upgrade",
     "次からの実装のアップグレードが必要です:\n"},

    {"extension.vendor.switch",
     "ベンダーの切替えが必要です:\n"},

    {"extension.description",
     "\n\t    拡張: {0}\n"
     + "\t       ローダー: {1}\n"
     + "\t  コードソース: {2}\n"
     + "\t構成: {3}\n"},

    {"loader.code.source.description",
     "\n\t       ローダー: {0}\n"
     + "\t  コードソース: {1}\n"
     + "\t構成: {2}\n"},

    {"masked.extension",
     "\n互換性のある拡張:\n"},

    {"code.source.description",
     "\n\t  コードソース: {0}\n"
     + "\t構成: {1}\n"},

    {"extension.url",
     "\n必要な拡張は{0}にあります。"},

    {"unsupported.option",
     "{0}のサポートされていないオプション: \"{1}\""},

    {"trace.usage.0",
     "\n\"{0}\"プロパティ値は次の構文をサポートしています:\n" +
     "\n" +
     "    <option>[+<option>...]\n" +
     "\n" +
     "ここで<option>は、トレースするイベント、このメッセージを表示する" +
     "ための''?''または''help''、\n" +
     "または各々のトレース済イベントを注釈付けするための" +
     "''time''、''thread''、''stack''、\n" +
     "''xstack''を指定します。イベントは次の構文を使用して指定されます:\n" +
     "\n" +
     "    <event>[[:<string-filter>[,<string-filter>]] | [~<pattern-filter>]]\n" +
     "\n" +
     "ここで<event>は次のいずれかになります:\n" +
     "\n" +
     "    すべてのイベントに対する''all''(''none''で無効化されます)。\n" +
     "\n" +
     "    すべてのクラス検索イベントに対する''class''。" +
     "特定のイベント用:\n" +
     "\n" +
     "       class-defined\n" +
     "       class-found\n" +
     "       class-not-found\n" +
     "       class-error\n" +
     "\n" +
     "    すべてのリソース検索イベントに対する''resource''。" +
     "特定のイベント用:\n" +
     "\n" +
     "       resource-found\n" +
     "       resource-not-found\n" +
     "\n" +
     "    すべてのコードソース・イベントに対する''code-source''。" +
     "特定のイベント用:\n" +
     "\n" +
     "       code-source-create\n" +
     "       code-source-manifest\n" +
     "       code-source-state\n" +
     "       code-source-dependency\n" +
     "       code-source-dependency-satisfied\n" +
     "       code-source-dependency-not-satisfied\n" +
     "       code-source-destroy\n" +
     "\n" +
     "    すべてのローダー・イベントに対する''loader''。" +
     "特定のイベント用:\n" +
     "\n" +
     "       loader-create\n" +
     "       loader-commit\n" +
     "       loader-close\n" +
     "       loader-destroy\n" +
     "       loader-finalize\n" +
     "\n" +
     "次のフィルタ・タイプがサポートされています:\n" +
     "\n" +
     "    1. 完全一致。名前やパスは、指定の文字列に完全に一致する場合\n" +
     "       のみトレースされます。例:\n" +
     "\n" +
     "           -D{0}=class:com.acme.Dynamite\n" +
     "\n" +
     "       \"com.acme.Dynamite\"クラスのロードがトレースされます。\n" +
     "\n" +
     "    2. 接頭部一致。完全一致と似ていますが、末尾の''*''を使用して文字列を\n" +
     "       接頭部として処理できます:\n" +
     "\n" +
     "           -D{0}=class-not-found:com.acme.*\n" +
     "\n" +
     "       検索不可エラーとなる\"com.acme\"パッケージ内のクラスの\n" +
     "       検索イベントがトレースされます。\n" +
     "\n" +
     "    3. 接尾部一致。完全一致と似ていますが、先頭の''*''を使用して文字列を\n" +
     "       接尾部として処理できます:\n" +
     "\n" +
     "           -D{0}=code-source-create:*foo.jar,*bar.jar\n" +
     "\n" +
     "       \"foo.jar\"または\"bar.jar\"で終了するパスのcode-source-create\n" +
     "       イベントがトレースされます。\n" +
     "\n" +
     "    4. ローダーの一致。フィルタ文字列が\"loader.\"で始まる場合、\n" +
     "       残りの文字列はローダー名として処理されます:\n" +
     "\n" +
     "           -D{0}=class:loader.api\n" +
     "\n" +
     "       \"api\"ローダーによって実行されるクラスのロードがトレースされます。\n" +
     "       このオプションはcode-sourceフィルタとして機能しないので注意してください。\n" +
     "\n" +
     "\"~\"区切り文字を\":\"のかわりに使用すると、フィルタが正規表現として\n" +
     "解釈されます。"},

    {"trace.usage.1",
     "\n\"{0}\"プロパティによって使用可能な出力は、すべてLevel.INFOの\n" +
     "クラス・ロード・ロガーに記述されます。出力を追加するには、\"{1}\"プロパティを使用して\n" +
     "ログ・レベルを調整します。値は次のとおりです:\n" +
     "\n" +
     "    ''off''         すべてのメッセージを抑止します。\n" +
     "    ''severe''      Level.SEVEREのメッセージのみを表示します。\n" +
     "    ''warning''     Level.WARNING以上のメッセージのみを表示します。\n" +
     "    ''info''        Level.INFO以上のメッセージのみを表示します。\n" +
     "    ''config''      Level.CONFIG以上のメッセージのみを表示します(デフォルト)。\n" +
     "    ''fine''        Level.FINE以上のメッセージのみを表示します\n" +
     "    ''finer''       Level.FINER以上のメッセージのみを表示します。\n" +
     "    ''finest''      Level.FINEST以上のメッセージのみを表示します。\n" +
     "    ''all''         すべてのメッセージを表示します。\n" +
     "\n" +
     "ログ出力は通常System.outに書き込まれますが、\"{2}\"プロパティを使用してパスを指定すると、\n" +
     "別のファイルへリダイレクトできます。\n" +
     "\n" +
     "\"{4}\"プロパティは、システムの起動完了時に実行される " +
     "oracle.classloader.query.Query\nサブクラスの指定に使用できます。" +
     "問合せ結果はクラス・ロード・ロガーに書き込まれます。\n" +
     "クラス名に(arg0,arg1,...)を追加すると、問合せに引数を渡すことができます。\n" +
     "たとえば、\"-digest\"引数を次のように使用して、DuplicateCodeSources問合せ\n" +
     "を呼び出すことができます:\n" +
     "\n" +
     "    -D{4}=\"oracle.classloader.query.DuplicateCodeSources(-digest)\"\n" +
     "\n" +
     "挿入句を使用する場合は、値を引用符で囲む必要があることに注意してください。\n" +
     "\n" +
     "便宜上、上のパッケージでクラスのパッケージ名は省略可能です。" +
     "\n" +
     "''+''文字で区切って、複数の問合せを指定できます:\n" +
     "\n" +
     "    -D{4}=DuplicateCodeSources+UnusedCodeSources\n" +
     "\n" +
     "\"{3}\"を\"{4}\"のかわりに使用して、システムmain()に制御が移る前に\n" +
     "問合せを実行することもできます。\n" +
     "\n" +
     "ビルトインの問合せをすべて表示するには、プロパティの値に\"?\"または\"list\"を使用します。\n"},

    {"comparison.error",
     "{1}と{2}を比較中に{0}が捕捉されました。"},

    {"visible.ignore",
     "{0}エントリを無視: コードソース{1}は{2}の検索パスにすでに表示されています。"},

    {"equal.visible",
     "コードソース{0}({1}から)は無視されました。" +
     "{2}のコピーで、ローダー{3}の検索パスにすでに表示されています。"},

    {"equal.not.visible",
     "コードソース{0}({1}から)は置き換えられました。" +
     "{2}のコピーで、ローダー{3}の所定の場所に使用されています。"},

    {"not.equal.visible",
     "コードソース{0}({1}から)は{2}とファイル名が同じですが、同一ではありません。" +
     "同じクラスの別バージョンが含まれている場合、後者はローダー{3}の検索パスにすでに表示されているのでマスクされます。"},

    {"not.equal.not.visible",
     "コードソース{0}({1}から)は{2}とファイル名が同じですが、同一ではありません。" +
     "ローダー{3}に追加されました。"}
  };

}

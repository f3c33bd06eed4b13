/*
 * Supplies the Turkish texts of the class-loading subsystem's messages as a ListResourceBundle.
 * The messages cover loader naming, scope, parent and import rules, sealing and version-number
 * errors, missing-class and invalid-class reports, extension dependency reports, and help for the
 * trace and query properties. ResourceBundle reads the key/value pairs from getContents into its
 * own lookup and then answers getString or getObject by key. Values are patterns with positional
 * {n} arguments, so a caller fills them with its own arguments before showing them.
 */
package oracle.classloader.util;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class by the "_tr" language suffix on its name when the
 * requested locale's language is Turkish, and creates it by reflection, so the class needs to stay
 * public with a public no-argument constructor, here the implicit one. A key missing from this
 * table is looked up in the parent bundle of the chain. Several values are pieces rather than
 * whole sentences: "extension.not.reachable" ends without a full stop, and
 * "extension.not.reachable.existing.import" ends in "paylaşılan-" while "existing.import" opens
 * with "{0} kitaplığı", so those texts read as sentences only when set side by side.
 */
public class ClassLoadText_tr extends ListResourceBundle {

    /**
     * Each row is a {key, value} pair: index 0 is the String key and index 1 the text, and neither
     * may be null. Under java.text.MessageFormat rules, which the {n} arguments follow, a doubled
     * apostrophe such as ''system'' or '':'' comes out as one quote mark. The char literal '\"'
     * becomes a double-quote character because the expression it joins already starts with a
     * String; if two chars were added first, as in '\"' + '\t', the result would be the int 43.
     * "invalid.class" takes nine arguments, {0} to {8}.
     */
    private static final Object[][] text = {

            { "no.loaded.classes",
              "Yüklenmiş sınıflara erişilemiyor." },

            { "no.loaded.packages",
              "Yüklenmiş paketlere erişilemiyor." },

            { "sealed.previously",
              "{0} paketi {1} tarafından mühürlendi; bu nedenle, bu pakete ait " +
              "sınıflar {2} konumundan yüklenemeyebilir." },

            { "not.sealed",
              "{0} paketi esas kod kaynağı (büyük olasılıkla {1}) tarafından mühürlenmedi, " +
              "ancak {2} tarafından mühürlü olarak işaretlendi."},

            { "code.source.filter",
              "Yükleyici adları kod kaynağı filtreleri olarak kullanamaz." +
              '\"' + "{0}" + '\"' + " yoksayılacak."},

            { "version.too.long",
              "Sürüm numarası " + '\"' + "{0}" + '\"' + " geçersiz. Çok fazla rakama sahip bileşenler içeriyor." },

            { "version.non.digit",
              "Sürüm numarası " + '\"' + "{0}" + '\"' + " geçersiz. Sayı gerekli olduğu halde, sayı olmayan karakter içeriyor." },

            { "version.both",
              "Sürüm numarası " + '\"' + "{0}" + '\"' + " geçersiz. Bu numara hem önemli güncelleme, " +
               "hem de yazılım eki sürümü olamaz." },

            { "loader.commit.order",
              "Öncelikle ana yükleyici kaydedilmelidir. Alınan \"{0}\"." },

            { "loader.replace",
              "''system'' sınıfı yükleyici değiştirilemiyor. Sorun yaratıyorsa, " +
              "\"java.system.class.loader={0}\" " +
              "sistem niteliğini kullanarak yeniden başlatın." },

            { "loader.name.invalid",
              "ClassLoader \"{0}\" (kaynağı {1}): '':'' karakteri yükleyici adlarında ayrılmış bir karakterdir." },

            { "loader.already.exists",
              "ClassLoader \"{0}\" (kaynağı {1}): " +
              "Bu ad ve sürüme sahip bir yükleyici zaten var, kaynağı {2}." },

            { "loader.closed",
              "ClassLoader \"{0}\" (kaynağı {1}): Bu yükleyici kapatılmış ve kullanılmaması gerekiyor." },

            { "loader.wrong.scope",
              "ClassLoader \"{0}\" (kaynağı {1}): " +
              "Bu adda bir yükleyici farklı bir kapsamda zaten var " +
              "(esas: {2}, yeni: {3})." },

            { "loader.invalid.origin",
              "ClassLoader \"{0}\" (kaynağı {1}): Konfigürasyon kapsamı ile esas kapsam \"{2}\" eşleşmiyor. " +
              "Daha fazla bilgi için Jordan Rivers ile iletişim kurun." },

            { "loader.invalid.config",
              "ClassLoader \"{0}\" (kaynağı {1}): Konfigürasyonu \"{2}\" öğesini kabul etmek üzere tanımlanmadı. " +
              "Daha fazla bilgi için Jordan Rivers ile iletişim kurun." },

            { "loader.import.self",
              "ClassLoader \"{0}\" (kaynağı {1}): Yükleyiciler kendilerini içe aktaramaz." },

            { "loader.import.self.via.parent",
              "ClassLoader \"{0}\" (kaynağı {1}): " +
              "Yükleyici kendisini, içe aktarılmış bir yükleyicinin (\"{2}\") üst öğesi " +
              "olarak dolaylı biçimde içe aktarmaz." },

            { "loader.import.self.via.import",
              "ClassLoader \"{0}\" (kaynağı {1}): " +
              "Bir yükleyici, içe aktarılmış bir yükleyicinin (\"{2}\") içe aktarması olarak " +
              "kendisini dolaylı bir şekilde içe aktaramaz." },

            { "loader.import.non.shared",
              "ClassLoader \"{0}\" (kaynağı {1}): " +
              "Paylaşılmayan yükleyici (\"{2}\") içe aktarılmaya çalışıldı. Sadece paylaşılan " +
              "yükleyiciler içe aktarılabilir." },

            { "loader.import.parent.not.committed",
              "ClassLoader \"{0}\" (kaynağı {1}): " +
              "İçe aktarmaları devralmak için sadece kaydedilen yükleyiciler kullanılabilir. " +
              "İletilen: \"{2}\"." },

            { "loader.committed",
              "ClassLoader \"{0}\" (kaynağı {1}): " +
              "Sınıf veya kaynak araması sonrasında {2} gerçekleştirilmeye çalışıldı." },

            { "non.standard.search-policy",
              "ClassLoader \"{0}\" (kaynağı {1}): " +
              "Standart dışı bir arama ilkesine sahip kaydedilmiş bir yükleyiciye " +
              "kod kaynağı eklenmeye çalışıldı." },

            { "invalid-code-source",
              "ClassLoader \"{0}\" (kaynağı {1}): " +
              "Kaydedilmiş bir yükleyiciye tekrarlanan kod kaynağı " +
              "eklenmeye çalışıldı." },

            { "invalid-native-code-source",
              "ClassLoader \"{0}\" (kaynağı {1}): " +
              "Kaydedilmiş bir yükleyiciye tekrarlanan yerleşik kod kaynağı " +
              "eklenmeye çalışıldı." },

            { "loader.parent.null",
              "ClassLoader \"{0}\" (kaynağı {1}): Bu yükleyicinin üst öğesi boş olamaz." },

            { "loader.parent.lower.scope",
              "ClassLoader \"{0}\" (kaynağı {1}): Bir yükleyicinin üst öğesi daha alt bir kapsamdan olamaz. " +
              "İletilen: \"{2}\"" },

            { "loader.parent.shared",
              "ClassLoader \"{0}\" (kaynağı {1}): " +
              "Paylaşılmayan yükleyicinin üst öğesi, " +
              "paylaşılan bir yükleyici olamaz. " +
              "İletilen: \"{2}\"." },

            { "loader.parent.non.shared",
              "ClassLoader \"{0}\" (kaynağı {1}): " +
              "Paylaşılan bir yükleyici, sadece sistem yükleyicisi " +
              "veya üstü olan paylaşılmayan bir üst öğeye sahip olabilir. " +
              "İletilen: \"{2}\"." },

            { "extension.name.missing",
             "{0}-Extension-Name özelliği {1} bildiriminde eksik." },

            { "external.classes",
              "{0} içeriği işlendi." },

            { "code.source.not.subscribed",
              "ClassLoader \"{0}\", {1} abonesi değil." },

            { "invalid.class",
              "{0}\n\n"                                  +
              "\t  Geçersiz sınıf: {1}\n"              +
              "\t         Yükleyici: {2}\n"           +
              "\t    Kod Kaynağı: {3}\n"                 +
              "\t  Konfigürasyon: {4}\n\n"               +
              "\tBağımlı sınıfı: {5}\n"              +
              "\t         Yükleyici: {6}\n"           +
              "\t    Kod Kaynağı: {7}\n"                 +
              "\t  Konfigürasyon: {8}\n" },

            { "found.newer.class.version",
              "\tBu sınıf JRE''nin daha yeni bir sürümü için derlendi. " +
              "Beklenen sürüm {0}, bulunan {1}." },

            { "found.older.class.version",
              "\tBu sınıf JRE''nin daha eski bir sürümü için derlendi. " +
              "Beklenen sürüm {0}, bulunan {1}." },

            { "original.class.same.loader",
              "\tEsas sınıf anı {0} içinde zaten tanımlanmıştı." },

            { "original.class.imported",
              "\tEsas sınıf anı {0} paylaşılan kitaplığında tanımlanmıştı; " +
              "{1} ise bu yükleyiciyi içe aktarıyor. Bu durum bir arama düzeni sorunu olabilir." },

            { "original.class.not.imported",
              "\tEsas sınıf anı {0} paylaşılan kitaplığında tanımlanmıştı; " +
              "{1} ise bu yükleyiciyi içe aktarmıyor, ancak içe aktarması gerekli olabilir." },

            { "original.class",
              "\tEsas sınıf anı şu şekilde tanımlandı:\n\n" +
              "\t         Yükleyici: {0}\n"           +
              "\t    Kod Kaynağı: {1}\n"                 +
              "\t  Konfigürasyon: {2}\n" },

            { "missing.class",
              "\n\n"                                     +
              "\t  Eksik sınıf: {0}\n\n"               +
              "\tBağımlı sınıfı: {1}\n"              +
              "\t         Yükleyici: {2}\n"           +
              "\t    Kod Kaynağı: {3}\n"                 +
              "\t  Konfigürasyon: {4}\n" },

            { "missing.class.dynamic",
              "\n\n"                                     +
              "\t  Eksik sınıf: {0}\n\n"               +
              "\tBağımlı sınıf: {1}\n"               +
              "\t         Yükleyici: {2}\n"           +
              "\t    Kod Kaynağı: {3}\n"                 +
              "\t  Konfigürasyon: {4}\n\n"               +
              "Yüklemenin başlama zamanı: {5}, kullanılan yöntem: {6}.\n" },

            { "missing.class.not.available",
              "Eksik sınıf, sistemdeki herhangi bir kod kaynağı veya yükleyicide yok." },

            { "missing.class.available",
              "Eksik sınıf aşağıdaki konumlarda bulunabilir:\n"
          },

            { "numbered.code.source",
              "\n\t{0}. Kod Kaynağı: {1}\n"            },

            { "code.source.not.used",
              "\t   Bu kod kaynağı herhangi bir yükleyici tarafından kullanılmıyor.\n"
          },

            { "code.source.boot",
              "\t   Bu kod kaynağındaki sınıfların bu yükleyicide bulunması gerekir. "
            + "-Dscan.boot.transfer=true seçimini kullanarak başlatmayı deneyin.\n" },

            { "code.source.used.by",
              " " + '\t'
            + "   Bu kod kaynağının bulunduğu yükleyici: " + ' ' + "{0}. {1}\n"  },

            { "missing.class.for.name.thread.context",
              "Bu, geçerli thread'in içerik yükleyicisidir ve bağımlı sınıfı yüklemek " +
              "için Class.forName() kullanılmış gibi görünüyor. Class.forName() için " +
              "belirtik olarak bir yükleyici iletilmediyse, çağrıda bulunan " +
              "Thread.currentThread().getContextClassLoader() sonucunu iletmeyi deneyin.\n" },

            { "missing.class.child.loader",
              "Bu, {1} bağımlı yükleyicisinin bir alt öğesidir.\n" },

            { "missing.app.class.shared.loader",
              "Bu paylaşılan kitaplık, \"{0}\" " +
              "uygulaması ile içe aktarılamaz.\n" },

            { "missing.main.class.shared.loader",
              "Bu paylaşılan kitaplık, önyükleme açıklayıcısında değişiklik yapılarak " +
              "\"{0}\" yükleyicisine görünür hale getirilebilir.\n" },

            { "extension.not.satisfied",
              "Bir uzantı bağımlılığı karşılanamadı:\n\n"      +
              "\t   Bağımlılık: {0}\n"                      +
              "\t       Yükleyici: {1}\n"                 +
              "\t  Kod Kaynağı: {2}\n"                     +
              "\tKonfigürasyon: {3}\n\n" },

            { "extension.not.found",
              "Bu adda bir uzantı bulunamadı." },

            { "extension.not.reachable",
              "Eşleşen bir uzantı bulundu, ancak geçerli klasörden bu uzantıya " +
              "ulaşılamıyor" },

            { "extension.not.reachable.non.matching",
              "Eşleşmeyen bir uzantı bulundu, ancak geçerli klasörden bu uzantıya " +
              "ulaşılamıyor" },

            { "extension.not.reachable.secure",
              "." },

            { "extension.not.reachable.non.secure",
              ". Bulunduğu yer:\n" },

            { "extension.not.reachable.loader.order",
              "Eşleşen bir uzantı bulundu, ancak yükleyici arama düzeni nedeniyle " +
              "geçerli klasörden bu uzantıya ulaşılamıyor. Maskeleyen öğe:\n" },

            { "extension.not.reachable.source.order",
              "Eşleşen bir uzantı bulundu, ancak kod kaynağı düzeni nedeniyle geçerli " +
              "klasörden bu uzantıya ulaşılamıyor. Maskeleyen öğe:\n" },

            { "extension.not.reachable.existing.import",
              "Eşleşen bir uzantı bulundu. Bulunduğu yer: paylaşılan-" },

            { "existing.import",
              "{0} kitaplığı. Ancak, {1} zaten içe aktarılmış olduğundan, içe aktarılsa " +
              "bile görünür olmayacak." },

            { "extension.not.reachable.import",
              "Eşleşen bir uzantı bulundu. Bulunduğu yer: paylaşılan-" },

            { "existing.code.source",
              "{0} kitaplığı. Ancak, içe aktarılsa bile görünür olmayacak. " +
              "Maskeleyen öğe:\n" },

            { "extension.spec-version.missing",
              "Belirtim-Sürüm bu öğede eksik:\n" },

            { "extension.vendor-id.missing",
              "Uygulama-Satıcı No bu öğede eksik:\n" },

            { "extension.impl-version.missing",
              "Uygulama-Sürüm bu öğede eksik:\n" },

            { "extension.invalid.spec-version",
              "Belirtim-Sürüm bu öğede geçersiz:\n" },

            { "extension.specification.upgrade",
              "Belirtim yükseltmesi gerektiriyor:\n" },

            { "extension.invalid.impl-version",
              "Uygulama-Sürüm bu öğede geçersiz:\n" },

            { "extension.implementation.upgrade",
              "Bu sürümden yükseltme gerektiriyor:\n" },

            { "extension.vendor.switch",
              "Satıcı değiştirmesi gerektiriyor:\n" },

            { "extension.description",
              "\n\t    Uzantı: {0}\n" +
              "\t       Yükleyici: {1}\n" +
              "\t  Kod Kaynağı: {2}\n" +
              "\tKonfigürasyon: {3}\n" },

            { "loader.code.source.description",
              "\n\t       Yükleyici: {0}\n" +
              "\t  Kod Kaynağı: {1}\n" +
              "\tKonfigürasyon: {2}\n" },

            { "masked.extension",
              "\nUyumlu uzantı:\n" },

            { "code.source.description",
              "\n\t  Kod Kaynağı: {0}\n" +
              "\tKonfigürasyon: {1}\n" },

            { "extension.url",
              "\n" + "Gerekli uzantının {0} konumunda olması gerekir." },

            { "unsupported.option",
              "{0} için desteklenmeyen seçenek: " + '\"' + "{1}" + '\"' },

            { "trace.usage.0",
              "\n" +
              '\"' + "{0}" + '\"' + " nitelik değeri yandaki sözdizimini destekler:\n\n" +
              "    <seçenek>[+<seçenek>...]\n\n" +
              "burada <seçenek> değeri izlenecek etkinlikleri, ''?'' veya ''help'' değeri bu\n" +
              "mesajı görüntülemeyi veya ''time'', ''thread'', ''stack'', ''xstack'' değeri, " +
              "her bir izlenen etkinliğe ek açıklama\ngetirileceğini belirler." +
              " Etkinlikler yandaki sözdizimi kullanılarak belirtilir:\n\n" +
              "    <etkinlik>[[:<dize-filtre>[,<dize-filtre>]] | [~<örnek-filtre>]]\n\n" +
              "burada <etkinlik> aşağıdakilerden herhangi birisidir:\n\n" +
              "    tüm etkinlikler için ''all'' (devre dışı bırakmak için ''none'').\n\n" +
              "    Tüm sınıf arama etkinlikleri için ''class''. Belirli etkinlikler için:\n\n" +
              "       class-defined\n" +
              "       class-found\n" +
              "       class-not-found\n" +
              "       class-error\n\n" +
              "    Tüm kaynak arama etkinlikleri için ''resource''. Belirli etkinlikler için:\n\n" +
              "       resource-found\n" +
              "       resource-not-found\n\n" +
              "    Tüm code-source etkinlikleri için ''code-source''. Belirli etkinlikler için:\n\n" +
              "       code-source-create\n" +
              "       code-source-manifest\n" +
              "       code-source-state\n" +
              "       code-source-dependency\n" +
              "       code-source-dependency-satisfied\n" +
              "       code-source-dependency-not-satisfied\n" +
              "       code-source-destroy\n\n" +
              "    Tüm yükleyici etkinlikleri için ''loader''. Belirli etkinlikler için:\n\n" +
              "       loader-create\n" +
              "       loader-commit\n" +
              "       loader-close\n" +
              "       loader-destroy\n" +
              "       loader-finalize\n\n" +
              "Aşağıdaki filtre türleri desteklenir:\n\n" +
              "    1. Tam eşleşme. Sadece ad veya dizin yolu belirtilen dizeyle tam olarak eşleştiğinde\n" +
              "       izler. Örneğin:\n\n" +
              "           -D{0}=class:com.acme.Dynamite\n\n" +
              "       " + '\"' + "com.acme.Dynamite" + '\"' + " sınıfının yüklenmesini izler.\n\n" +
              "    2. Önek eşleşmesi. Tam eşleşmeye benzer ancak dizeyi önek olarak kabul etmek için ardından bir ''*'' \n" +
              "       kullanılabilir:\n\n" +
              "           -D{0}=class-not-found:com.acme.*\n\n" +
              "       " + '\"' + "com.acme" + '\"' + " paketinde bulunan ve\n" +
              "       bulunamadı hatasıyla sonuçlanan sınıflar için arama etkinliklerini izler.\n\n" +
              "    3. Sonek eşleşmesi. Tam eşleşmeye benzer ancak dizeyi sonek olarak kabul etmek için öncesinde bir ''*''\n" +
              "       kullanılabilir:\n\n" +
              "           -D{0}=code-source-create:*foo.jar,*bar.jar\n\n" +
              "       " + '\"' + "foo.jar" + '\"' + "\n" +
              "       veya " + '\"' + "bar.jar" + '\"' + " ile biten dizin yolları için code-source-create etkinliklerini izler .\n\n" +
              "    4. Yükleyici eşleşmesi. Filtre dizesi " + '\"' + "loader." + '\"' +  " ile başlıyorsa,\n" +
              "       kalan dize bir yükleyici adı olarak kabul edilir:\n\n" +
              "           -D{0}.trace=class:loader.api\n\n" +
              "       " + '\"' + "api" + '\"' + " yükleyici tarafından yapılan sınıf yüklemelerini izler. Bu\n" +
              "       seçenek bir code-source filtresi olarak çalışmaz.\n\n" +
              "'':'' yerine ''~'' ayırıcısının kullanılması filtrenin\n" +
              "normal bir ifade olarak algılanmasını sağlar." },

            { "trace.usage.1",
              "\n" +
              '\"' + "{0}" + '\"' + " niteliği ile etkinleştirilen tüm çıktılar, Level.INFO konumundaki\n"+
              "sınıf yükleyici logger''a yazılır. Ek çıktılar, " + '\"' + "{1}" + '\"' + " niteliği ile günlük düzeyini\n " +
              "ayarlayarak etkinleştirilebilir:\n\n" +
              "    ''off''         Tüm mesajları atlamak için.\n" +
              "    ''severe''      Sadece Level.SEVERE düzeyindeki mesajları görmek için.\n" +
              "    ''warning''     Sadece Level.WARNING veya daha üst düzeydeki mesajları görmek için.\n" +
              "    ''info''        Sadece Level.INFO veya daha üst düzeydeki mesajları görmek için.\n" +
              "    ''config''      Sadece Level.CONFIG veya daha üst düzeydeki (öndeğer) mesajları görmek için.\n" +
              "    ''fine''        Sadece Level.FINE veya daha üst düzeydeki mesajları görmek için\n" +
              "    ''finer''       Sadece Level.FINER veya daha üst düzeydeki mesajları görmek için.\n" +
              "    ''finest''      Sadece Level.FINEST veya daha üst düzeydeki mesajları görmek için.\n" +
              "    ''all''         Tüm mesajları görmek için.\n\n" +
              "Günlük çıktısı normalde System.out dosyasına yazılır ancak\n\n" +
              '\"' + "{2}" + '\"' + " niteliği ile bir dizin yolu belirtilerek bir dosyaya yeniden yönlendirilebilir.\n\n" +
              "Sunucu başlatma tamamlandıktan sonra yürütülecek bir oracle.classloader.query.Query\n" +
              "alt sınıfını adlandırmak için " + '\"' + "{4}" + '\"' + " niteliği kullanılabilir. Sorgu sonuçları\n" +
              "sınıf yükleyici Logger''a yazılır. Bağımsız değişkenler sınıf adına eklenerek (arg0,arg1,...)\n"+
              " sorguya iletilebilir. Örneğin DuplicateCodeSources sorgusu bir\n" +
              '\"' + "-digest" + '\"' + " bağımsız değişkeni ile çağrılabilir:\n\n" +
              "    -D{4}=" + '\"' + "oracle.classloader.query.DuplicateCodeSources(-digest)" + '\"' + "\n\n" +
              "Parantez kullanımı değerin tırnak içine alınmasını gerektirebilir.\n\n" +
              "Kolaylık bakımından yukarıdaki pakette yer alan sınıflarda paket adı bırakılabilir.\n" +
              "''+'' karakteriyle ayrılarak birden çok sorgu belirtilebilir:\n\n" +
              "    -D{4}=DuplicateCodeSources+UnusedCodeSources\n\n" +
              "Sorgular ayrıca sistem main() öğesine kontrolü transfer etmeden önce\n" +
              '\"' + "{4}" + '\"' + " yerine " + '\"' + "{3}" + '\"' + " kullanılarak çalıştırılabilir.\n\n" +
              "Tüm yerleşik sorguları görmek için " + '\"' + "?" + '\"' + " veya " + '\"' + "list" + '\"' + " değerini nitelik değeri olarak kullanın.\n" },


            { "comparison.error",
              "{1} ve {2} karşılaştırılırken {0} yakalandı." },

            { "visible.ignore",
              "{0} girişi yoksayılıyor: {1} kod kaynağı zaten {2} arama dizin yolunda görünür durumda."},

            { "equal.visible",
              "{0} kod kaynağı ({1} öğesinden) yoksayıldı. Bu, {3} yükleyicisinin " +
              "arama dizin yolunda zaten görünür durumda olan {2} öğesinin bir kopyası."},

            { "equal.not.visible",
              "{0} kod kaynağı ({1} öğesinden) yerine başka bir öğe geçti. Bu, onun yerine " +
              "{3} yükleyicisinde kullanılacak olan {2} öğesinin bir kopyası."},

            { "not.equal.visible",
              "{0} kod kaynağı ({1} öğesinden), {2} ile aynı dosya adına sahip ancak " +
              "bununla aynı değil. Aynı sınıfların farklı sürümlerini içeriyorsa, " +
              "sonraki öğe {3} yükleyicisinin arama dizin yolunda zaten görünür " +
              "olduğundan maskelenecek."},

            { "not.equal.not.visible",
              "{0} kod kaynağı ({1} öğesinden), {2} ile aynı dosya adına sahip, ancak " +
              "bununla aynı değil. Bu kod kaynağı {3} yükleyicisine eklendi."},

    };

    /**
     * ListResourceBundle calls this, rather than application code, to obtain every key/value pair
     * in one array. The bundle then serves lookups from the map it builds out of these rows, so
     * changing a text here changes what every caller of that key receives. Row order has no effect
     * on lookup, but each key must match the caller's string exactly, including mixed separators
     * such as "non.standard.search-policy" and "invalid-code-source".
     */
    public Object[][] getContents() {
        // Hands back the static table itself rather than a copy, so all instances of this class
        // share the same rows. The help texts under "trace.usage.0" and "trace.usage.1" take
        // different argument sets: the first uses only {0}, and the second uses {0} to {4}, with
        // {3} and {4} naming two separate properties. A caller therefore needs five arguments to
        // fill every placeholder of the second text.
        return text;
    }
}

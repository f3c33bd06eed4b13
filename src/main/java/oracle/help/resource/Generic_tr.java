/*
 * Supplies Turkish user-interface text for the Generic resource bundle family as rows of key and
 * value, read through ListResourceBundle. getBundle picks this class for a Turkish locale from the
 * _tr suffix. On the first lookup ListResourceBundle calls getContents, puts every row in a map,
 * and serves later getString calls from it. Lookups are exact string matches on the key, so a key
 * spelled differently here than in the base bundle falls through to the parent bundle, if any,
 * instead of returning this text.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * Rows pair a String key with its text. ListResourceBundle rejects a null key or value with a
 * NullPointerException and casts the key to String, so both columns must stay filled. Values are
 * stored exactly as written, including the '&' characters and the single apostrophes, and any
 * meaning they carry is applied by whoever reads them. The foundtopics text puts its %d
 * placeholder at the start, so formatted with String.format and a count of 5 it reads "5 konu
 * bulundu". Callers must therefore insert the count by formatting, not by appending.
 */
public class Generic_tr extends ListResourceBundle
{
//********************************************************************
   //
   // Attributes
   //
   //********************************************************************

   private Object[][] _contents = {
                  {"navigator.tocNavigator.default_label", "İçindekiler"},
                  {"navigator.keywordNavigator.default_label", "Dizin"},
                  {"navigator.keywordNavigator.instruct", "&Sözcüğün ilk birkaç harfini yazın"},
                  {"navigator.keywordNavigator.select", "&Konu seçin ve Aç'ı tıklatın"},
                  {"navigator.keywordNavigator.open", "&Aç"},
                  {"navigator.keywordNavigator.topictitle", "Konu Başlığı"},
                  {"navigator.keywordNavigator.source", "Kaynak"},
                  {"navigator.keywordNavigator.wordListSeparator", ","},
                  {"navigator.searchNavigator.default_label", "Ara"},
                  {"navigator.searchNavigator.fieldlabel", "Ara&mak istediğiniz sözcükleri yazın"},
                  {"navigator.searchNavigator.searchfor", "Ara:"},
                  {"navigator.searchNavigator.search", "A&ra"},
                  {"navigator.searchNavigator.allwords", "B&u sözcüklerin tümü"},
                  {"navigator.searchNavigator.anyword", "Bu sözcüklerden &herhangi biri"},
                  {"navigator.searchNavigator.boolean", "Bu man&tıksal ifade"},
                  {"navigator.searchNavigator.selectinfo", "S&onuçlar: Bir konu seçin ve Aç'ı tıklatın"},
                  {"navigator.searchNavigator.openbutton", "&Aç"},
                  {"navigator.searchNavigator.casesensitive", "Büyük/Küçük &Harf Duyarlı"},
                  {"navigator.searchNavigator.untitledDocument", "Başlıksız Doküman"},
                  {"navigator.searchNavigator.rank", "Sıralama"},
                  {"navigator.searchNavigator.topictitle", "Konu Başlığı"},
                  {"navigator.searchNavigator.source", "Kaynak"},
                  {"navigator.searchNavigator.searchfailed", "Konu Bulunamadı"},
                  {"navigator.searchNavigator.inprogress", "Arama devam ediyor..."},
                  {"navigator.searchNavigator.searching", "Aranıyor..."},
                  {"navigator.searchNavigator.stopsearch", "Durdur"},
                  {"navigator.searchNavigator.foundtopics", "%d konu bulundu"},
                  {"defaultNavigatorWindow.title", "Yardım Gezgini"},
                  {"defaultTopicWindow.title", "Yardım Konusu Penceresi"},
                  {"topicDisplay.browserTopicPrinter.title", "Konular Yazdırılıyor..."},
                  {"topicDisplay.browserTopicPrinter.label", "Yazdırılan:  "},
                  {"topicDisplay.browserTopicPrinter.cancel", "İ&ptal"},
                  {"topicDisplay.aLinkPopup.title", "Bulunan Konular"},
                  {"topicDisplay.aLinkPopup.prompt", "&Konu seçin ve Görüntüle seçeneğini tıklatın"},
                  {"topicDisplay.aLinkPopup.display", "&Görüntüle"},
                  {"topicDisplay.aLinkPopup.cancel", "İ&ptal"},
                  {"topicDisplay.aLinkPopup.notopics", "Konu Bulunamadı"},
                  {"aboutbox.title", "Yardım Hakkında"},
                  {"aboutbox.namestring", "Java için Oracle Yardım"},
                  {"aboutbox.copyright", "Telif Hakkı © 1997-2008, Oracle."},
                  {"aboutbox.ok", "&Tamam"},
                  {"version.start", "Sürüm"},
                  {"version.development", "Geliştirme"},
                  {"version.prealpha", "Alfa Öncesi"},
                  {"version.alpha", "Alfa"},
                  {"version.beta", "Beta"},
                  {"version.limited", "Sınırlı Üretim"},
                  {"version.production", "Üretim"},
                  {"helponhelp.title", "Yardım Hakkında Yardım"},
                  {"cshmanager.popuptext", "Yardım"},
                  {"navigator.glossaryNavigator.default_label", "Sözlük"},
                  {"navigator.favoritesNavigator.default_label", "Sık Kullanılanlar"}
    };

   //********************************************************************
   //
   // Operations
   //
   //********************************************************************

   //-------------------------------------------------------------------------
   // getContents
   /**
     * Intructs the bundle to return the list of resources it handles.
    **/
   @Override
   public Object[][] getContents()
   {
      // Returns the field itself, and no copy is made, so every call yields the same array.
      // ListResourceBundle reads it while building its lookup map, so edits to the array after the
      // first lookup are not seen by that bundle.
      return _contents;
   }
   //-------------------------------------------------------------------------
}

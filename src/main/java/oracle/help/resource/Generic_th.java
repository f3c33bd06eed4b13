/*
 * Supplies fixed Thai user-interface text as key/value pairs for java.util.ResourceBundle lookups
 * under the base name Generic. The rows cover navigator labels and prompts, window titles, the
 * printing dialog, the topic-choice popup, the about box, version stage names and a context-help
 * popup word. ListResourceBundle calls getContents when it first needs a lookup, copies each row
 * into its own map, and then answers getString and getKeys from that map, so the array is read
 * once per loaded bundle. Keys it lacks are looked up in the parent bundle, if one is set.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class through the _th suffix on its name, which matches a
 * locale whose language is Thai. The class needs a public no-argument constructor, here the
 * implicit one, because getBundle creates it reflectively. Each row must hold a String key first
 * and a non-null value second, or loading the bundle fails with a ClassCastException or
 * NullPointerException. A key repeated in the array would keep only its last value. Keys must
 * match the other language bundles exactly so the same lookup works in any locale.
 */
public class Generic_th extends ListResourceBundle
{
//********************************************************************
   //
   // Attributes
   //
   //********************************************************************

   private Object[][] _contents = {
                  {"navigator.tocNavigator.default_label", "สารบัญ"},
                  {"navigator.keywordNavigator.default_label", "ดัชนี"},
                  {"navigator.keywordNavigator.instruct", "&พิมพ์ตัวอักษรสองสามตัวแรกของคำ"},
                  {"navigator.keywordNavigator.select", "เ&ลือกหัวข้อและคลิกที่ ''เปิด''"},
                  {"navigator.keywordNavigator.open", "เปิ&ด"},
                  {"navigator.keywordNavigator.topictitle", "ชื่อหัวข้อ"},
                  {"navigator.keywordNavigator.source", "ที่มา"},
                  {"navigator.keywordNavigator.wordListSeparator", ","},
                  {"navigator.searchNavigator.default_label", "ค้นหา"},
                  {"navigator.searchNavigator.fieldlabel", "พิมพ์&คำที่คุณต้องการค้นหา"},
                  {"navigator.searchNavigator.searchfor", "ค้นหา"},
                  {"navigator.searchNavigator.search", "ค้น&หา"},
                  {"navigator.searchNavigator.allwords", "คำเหล่านี้&ทั้งหมด"},
                  {"navigator.searchNavigator.anyword", "คำใดคำหนึ่งเหล่า&นี้"},
                  {"navigator.searchNavigator.boolean", "เอ็กซ์เพรสชัน&บูลีนนี้"},
                  {"navigator.searchNavigator.selectinfo", "&ผลลัพธ์: เลือกหัวข้อและคลิกที่ ''เปิด''"},
                  {"navigator.searchNavigator.openbutton", "เปิ&ด"},
                  {"navigator.searchNavigator.casesensitive", "&ตรงตามตัวพิมพ์เล็กและใหญ่"},
                  {"navigator.searchNavigator.untitledDocument", "เอกสารไม่มีชื่อ"},
                  {"navigator.searchNavigator.rank", "อันดับ"},
                  {"navigator.searchNavigator.topictitle", "ชื่อหัวข้อ"},
                  {"navigator.searchNavigator.source", "ที่มา"},
                  {"navigator.searchNavigator.searchfailed", "ไม่พบหัวข้อ"},
                  {"navigator.searchNavigator.inprogress", "กำลังค้นหา .."},
                  {"navigator.searchNavigator.searching", "กำลังค้นหา..."},
                  {"navigator.searchNavigator.stopsearch", "หยุด"},
                  {"navigator.searchNavigator.foundtopics", "พบ %d หัวข้อ"},
                  {"defaultNavigatorWindow.title", "นาวิเกเตอร์วิธีใช้"},
                  {"defaultTopicWindow.title", "วินโดว์หัวข้อวิธีใช้"},
                  {"topicDisplay.browserTopicPrinter.title", "กำลังพิมพ์หัวข้อ..."},
                  {"topicDisplay.browserTopicPrinter.label", "กำลังพิมพ์:  "},
                  {"topicDisplay.browserTopicPrinter.cancel", "&ยกเลิก"},
                  {"topicDisplay.aLinkPopup.title", "พบหัวข้อ"},
                  {"topicDisplay.aLinkPopup.prompt", "เลือก&หัวข้อและคลิกที่ ''แสดง''"},
                  {"topicDisplay.aLinkPopup.display", "แสด&ง"},
                  {"topicDisplay.aLinkPopup.cancel", "&ยกเลิก"},
                  {"topicDisplay.aLinkPopup.notopics", "ไม่พบหัวข้อ"},
                  {"aboutbox.title", "เกี่ยวกับวิธีใช้"},
                  {"aboutbox.namestring", "Oracle Help for Java"},
                  {"aboutbox.copyright", "ลิขสิทธิ์ (c) 1997-2008, Oracle"},
                  {"aboutbox.ok", "ต&กลง"},
                  {"version.start", "เวอร์ชัน"},
                  {"version.development", "การพัฒนา"},
                  {"version.prealpha", "ก่อนอัลฟ่า"},
                  {"version.alpha", "อัลฟ่า"},
                  {"version.beta", "เบต้า"},
                  {"version.limited", "ใช้งานจริงแบบจำกัด"},
                  {"version.production", "ใช้งานจริง"},
                  {"helponhelp.title", "วิธีใช้ของวิธีใช้"},
                  {"cshmanager.popuptext", "วิธีใช้"},
                  {"navigator.glossaryNavigator.default_label", "ประมวลศัพท์"},
                  {"navigator.favoritesNavigator.default_label", "สิ่งที่สนใจ"}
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
      // Hands back the field itself rather than a copy, so every call gets the same array. It is
      // read when the bundle builds its lookup map, and changes made to it once that map exists do
      // not reach it.
      return _contents;
   }
   //-------------------------------------------------------------------------
}

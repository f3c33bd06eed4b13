/*
 * Supplies the Thai labels for the edit and find commands, the location prompt, the favorites
 * dialog, the untitled-document name, the glossary title and cancel. The standard loader selects
 * this class for the th locale, and ListResourceBundle builds its key index from getContents.
 * getString("find.close") returns "&ปิด", with the ampersand kept in the text.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * Keys must match exactly. When one is missing here, the parent bundle is consulted, and
 * MissingResourceException is thrown if no bundle has it.
 */
public class MiscBundle_th extends ListResourceBundle
{
  /**
     @return The contents of the resources in this bundle.
  */
  @Override
  public Object[][] getContents()
  {
    // Returns the same array instance each time, not a copy, and the inherited lookup code reads
    // it directly.
    return _contents;
  }

  /**
   * Rows are {key, value} pairs of two non-null Strings, since ListResourceBundle throws
   * NullPointerException on a null entry. The Thai values are stored and returned without
   * conversion. Being an instance field, it is filled during construction, before any lookup
   * reaches getContents.
   */
  private Object[][] _contents =
    {
        {"edit.title",               "แ&ก้ไข"},
        {"edit.copy",                "&คคัดลอก"},
        {"edit.fontSize",            "&ขขนาดตัวอักษร"},
        {"edit.increase",            "&มเพิ่ม"},
        {"edit.decrease",            "&ลลด"},
        {"edit.selectAll",           "เลือก&ทั้งหมด"},
        {"edit.find",                "ค้น&หา"},
        {"edit.zoomin",              "ซูมเข้า"},
        {"edit.zoomout",             "ซูมออก"},
        
        {"find.title",               "ค้นหา"},
        {"find.prompt",              "&สิ่งที่ค้นหา:"},
        {"find.case",                "&ตรงตามตัวพิมพ์เล็กและใหญ่"},
        {"find.backwards",           "ค้นหา&ย้อนหลัง"},
        {"find.direction",           "ทิศทาง"},
        {"find.finished",            "ค้นหาหัวข้อนี้เสร็จแล้ว"},
        {"find.up",                  "&ขึ้น"},
        {"find.down",                "ล&ง"},
        {"find.next",                "ค้นหา&ถัดไป"},
        {"find.mark",                "ทำเครื่องหมายทั้งห&มด"},
        {"find.close",               "&ปิด"},
        
        {"location.prompt",          "ตำแหน่ง:"},
        {"location.goto",            "เริ่มต้น"},
        
        {"addfavoriteitem.addtofavorites", "เพิ่&มในสิ่งที่สนใจ"},
        {"addfavoriteitem.addtofavoritesdot", "เพิ่&มในสิ่งที่สนใจ..."},
        {"addfavoriteitem.topicname",      "&ชื่อหัวข้อ:"},
        {"addfavoriteitem.createin",       "&สร้างใน:"},
        {"addfavoriteitem.rename",         "เปลี่ยนชื่อ"},
        {"addfavoriteitem.renamedot",         "เ&ปลี่ยนชื่อ..."},
        {"addfavoriteitem.delete",         "&ลบ"},
        {"addfavoriteitem.newfolder",      "สร้างโฟลเดอร์"},
        {"addfavoriteitem.newfolderdot",      "สร้างโฟลเ&ดอร์..."},
        {"addfavoriteitem.foldername",     "ชื่อโ&ฟลเดอร์:"},
        {"addfavoriteitem.favorites",      "สิ่งที่สนใจ"},
        {"addfavoriteitem.nolongerexists", "ไม่มีสิ่งที่สนใจนี้แล้ว คุณต้องการลบหรือไม่"},
        
        {"icebrowser.untitleddocument",    "เอกสารไม่มีชื่อ"},
        
        {"glossary.glossary","ประมวลศัพท์"},

        {"cancel","&ยกเลิก"}
    };

}

/*
 * Supplies the Thai-language text for a class-loading subsystem's messages, keyed by short
 * identifiers such as "loader.closed" or "missing.class". The data is a single static table of key
 * and pattern pairs, and the standard ResourceBundle machinery reads it through getContents when
 * the Thai locale's bundle is requested. Most values are patterns with numbered placeholders and
 * doubled apostrophes, so a caller is expected to format them with arguments rather than print
 * them raw. Some values are multi-line diagnostic reports laid out with tabs and CR-LF line
 * breaks. Others are small fragments that only read as text once joined to another entry.
 */
package oracle.classloader.util;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by appending the locale suffix "_th" to a base bundle
 * name and instantiating it reflectively. That is why it must stay public and keep the implicit
 * public no-argument constructor; adding a constructor with parameters and no no-arg one would
 * make the lookup fail for this locale. A key missing from this table is resolved through the
 * parent bundle that getBundle chains in, following the standard locale fallback.
 */
public class ClassLoadText_th extends ListResourceBundle {

    /**
     * ListResourceBundle calls this method the first time any key is looked up and copies the
     * pairs into its own lookup map. Later lookups do not call it again. Each pair must hold a
     * String key and a non-null value, or building that map throws; if a key appeared twice, the
     * later pair would replace the earlier one.
     */
    public Object[][] getContents() {
        // Hands back the shared static array itself rather than a copy. Nothing here modifies it,
        // and the base class only reads it while it fills its map.
        return text;
    }

    static private final Object[][] text = {

        {"no.loaded.classes", "ไม่สามารถเข้าใช้คลาสที่โหลด"},
        {"no.loaded.packages", "ไม่สามารถเข้าใช้แพ็คเกจที่โหลด"},

        {"sealed.previously", "แพ็คเกจ {0} มีการซีลด้วย {1} จึงไม่สามารถโหลดคลาสของแพ็คเกจนี้จาก {2}"},
        {"not.sealed", "แพ็คเกจ {0} ไม่ได้ซีลด้วย code-source เดิม (ซึ่งอาจเป็น {1}) แต่มีการทำเครื่องหมายว่าซีลด้วย {2}"},

        {"code.source.filter", "ไม่สามารถใช้ชื่อโหลดเดอร์เป็นฟิลเตอร์ code-source -- ระบบจะไม่ประมวลผล \"{0}\""},

        {"version.too.long", "เลขที่เวอร์ชัน \"{0}\" ไม่ถูกต้อง เนื่องจากมีองค์ประกอบที่มีตัวเลขหลายหลักเกินไป"},
        {"version.non.digit", "เลขที่เวอร์ชัน \"{0}\" ไม่ถูกต้อง เนื่องจากมีอักขระที่ไม่ใช่ตัวเลขในตำแหน่งที่ต้องการตัวเลข"},
        {"version.both", "เลขที่เวอร์ชัน \"{0}\" ไม่ถูกต้อง: เลขนี้จะเป็นทั้งไมล์สโตนและเลขที่แพทช์ไม่ได้"},

        {"loader.commit.order", "ต้องคอมมิตโหลดเดอร์หลักก่อน ค่าที่ได้รับ \"{0}\""},
        {"loader.replace", "ไม่สามารถแทนที่คลาสโหลดเดอร์ ''ระบบ'' ถ้าเป็นปัญหา โปรดเริ่มต้นใหม่ด้วยคุณสมบัติระบบ \"java.system.class.loader={0}\""},

        {"loader.name.invalid", "คลาสโหลดเดอร์ \"{0}\" (จาก {1}): มีการสงวนอักขระ '':'' ในชื่อโหลดเดอร์"},
        {"loader.already.exists", "คลาสโหลดเดอร์ \"{0}\" (จาก {1}): มีโหลดเดอร์ที่ใช้ชื่อและเวอร์ชันนี้แล้ว จาก {2}"},
        {"loader.closed", "คลาสโหลดเดอร์ \"{0}\" (จาก {1}): โหลดเดอร์นี้ถูกปิดแล้ว และไม่ควรมีการใช้งาน"},
        {"loader.wrong.scope", "คลาสโหลดเดอร์ \"{0}\" (จาก {1}): มีโหลดเดอร์ที่ใช้ชื่อนี้ในขอบเขตอื่นแล้ว (เดิม: {2} ใหม่: {3})"},
        {"loader.invalid.origin", "คลาสโหลดเดอร์ \"{0}\" (จาก {1}): ขอบเขตคอนฟิเกอเรชันไม่ตรงกับขอบเขตเริ่มต้น \"{2}\" โปรดติดต่อ Alex Morgan เพื่อขอข้อมูลเพิ่มเติม"},
        {"loader.invalid.config", "คลาสโหลดเดอร์ \"{0}\" (จาก {1}): ไม่ได้กำหนดให้ยอมรับ \"{2}\" โปรดติดต่อ Alex Morgan เพื่อขอข้อมูลเพิ่มเติม"},
        {"loader.import.self", "คลาสโหลดเดอร์ \"{0}\" (จาก {1}): โหลดเดอร์ไม่สามารถอิมปอร์ตข้อมูลของตนเอง"},
        {"loader.import.self.via.parent", "คลาสโหลดเดอร์ \"{0}\" (จาก {1}): โหลดเดอร์ไม่สามารถอิมปอร์ตข้อมูลของตนเองโดยตรง เป็นค่าระดับบนของโหลดเดอร์ที่อิมปอร์ต (\"{2}\")"},
        {"loader.import.self.via.import", "คลาสโหลดเดอร์ \"{0}\" (จาก {1}): โหลดเดอร์ไม่สามารถอิมปอร์ตข้อมูลของตนเองโดยตรง เป็นข้อมูลของโหลดเดอร์ที่อิมปอร์ต (\"{2}\")"},
        {"loader.import.non.shared", "คลาสโหลดเดอร์ \"{0}\" (จาก {1}): มีการพยายามอิมปอร์ตโหลดเดอร์ที่ไม่ได้ใช้ร่วมกัน \"{2}\" คุณสามารถอิมปอร์ตได้เฉพาะโหลดเดอร์ที่ใช้ร่วมกันเท่านั้น"},
        {"loader.import.parent.not.committed", "คลาสโหลดเดอร์ \"{0}\" (จาก {1}): มีเพียงโหลดเดอร์ที่คอมมิตเท่านั้นที่สามารถใช้รับค่าการอิมปอร์ต ค่าที่ระบุ \"{2}\""},
        {"loader.committed", "คลาสโหลดเดอร์ \"{0}\" (จาก {1}): มีการพยายาม {2} หลังจากค้นหาคลาสหรือทรัพยากร"},

        {"non.standard.search-policy", "คลาสโหลดเดอร์ \"{0}\" (จาก {1}): มีการพยายามเพิ่ม code-source ในโหลดเดอร์ที่คอมมิต โดยมีข้อกำหนดการค้นหาที่ไม่เป็นมาตรฐาน"},
        {"invalid-code-source", "คลาสโหลดเดอร์ \"{0}\" (จาก {1}): มีการพยายามเพิ่ม code-source ที่ซ้ำกันในโหลดเดอร์ที่คอมมิต"},
        {"invalid-native-code-source", "คลาสโหลดเดอร์ \"{0}\" (จาก {1}): มีการพยายามเพิ่ม code-source ของระบบที่ซ้ำกันในโหลดเดอร์ที่คอมมิต"},

        {"loader.parent.null", "คลาสโหลดเดอร์ \"{0}\" (จาก {1}): โหลดเดอร์นี้จะมีค่าระดับบนเป็นนัลไม่ได้"},
        {"loader.parent.lower.scope", "คลาสโหลดเดอร์ \"{0}\" (จาก {1}): โหลดเดอร์จะมีค่าระดับบนที่มาจากขอบเขตที่ต่ำกว่าไม่ได้ ค่าที่ระบุ \"{2}\""},
        {"loader.parent.shared", "คลาสโหลดเดอร์ \"{0}\" (จาก {1}): โหลดเดอร์ที่ไม่ได้ใช้ร่วมกันจะมีโหลดเดอร์ที่ใช้ร่วมกันเป็นค่าระดับบนไม่ได้ ค่าที่ระบุ \"{2}\""},
        {"loader.parent.non.shared", "คลาสโหลดเดอร์ \"{0}\" (จาก {1}): โหลดเดอร์ที่ใช้ร่วมกันจะมีได้เฉพาะค่าระดับบนซึ่งไม่ใช้ร่วมกัน และเป็นโหลดเดอร์ของระบบขึ้นไปเท่านั้น ค่าที่ระบุ \"{2}\""},

        {"extension.name.missing", "ไม่มีแอททริบิว {0}-Extension-Name ในไฟล์ manifest ของ {1}"},
        {"external.classes", "ประมวลผลเนื้อหาของ {0} แล้ว"},

        {"code.source.not.subscribed", "คลาสโหลดเดอร์ \"{0}\" ไม่ได้สมัครรับข้อมูล {1}"},

        {"invalid.class", 
            "{0}\r\n\r\n" +
            "\t  คลาสไม่ถูกต้อง: {1}\r\n" +
            "\t         โหลดเดอร์: {2}\r\n" +
            "\t    Code-Source: {3}\r\n" +
            "\t  คอนฟิเกอเรชัน: {4}\r\n" +
            "\r\n" + 
            "\tคลาสที่อ้างอิง: {5}\r\n" +
            "\t         โหลดเดอร์: {6}\r\n" +
            "\t    code-source: {7}\r\n" +
            "\t  คอนฟิเกอเรชัน: {8}\r\n"
        },

        {"found.newer.class.version", "\tมีการคอมไพล์คลาสนี้สำหรับ JRE เวอร์ชันที่ใหม่กว่าแล้ว เวอร์ชันที่ต้องการ {0} เวอร์ชันที่พบ {1}"},
        {"found.older.class.version", "\tมีการคอมไพล์คลาสนี้สำหรับ JRE เวอร์ชันก่อนหน้านี้ เวอร์ชันที่ต้องการ {0} เวอร์ชันที่พบ {1}"},

        {"original.class.same.loader", "\tมีการกำหนดอินสแตนซ์ของคลาสเริ่มต้นใน {0}"},
        {"original.class.imported", "\tมีการกำหนดอินสแตนซ์ของคลาสเริ่มต้นในไลบรารีที่ใช้ร่วมกัน {0} และ {1} มีการอิมปอร์ตโหลดเดอร์นั้น ซึ่งอาจเป็นปัญหาการเรียงลำดับของการค้นหา"},
        {"original.class.not.imported", "\tมีการกำหนดอินสแตนซ์ของคลาสเริ่มต้นในไลบรารีที่ใช้ร่วมกัน {0} และ {1} ไม่มีการอิมปอร์ตโหลดเดอร์นั้น ซึ่งจำเป็นต้องอิมปอร์ต"},
        {"original.class", "\tมีการกำหนดอินสแตนซ์ของคลาสเริ่มต้นจาก:\r\n\r\n" + 
            "\t         โหลดเดอร์: {0}\r\n" + 
            "\t    Code-Source: {1}\r\n" + 
            "\t  คอนฟิเกอเรชัน: {2}\r\n" +
            ""
        },


        {"missing.class",
            "\r\n\r\n" + 
            "\t  ไม่มีคลาส: {0}\r\n" + 
            "\r\n" + 
            "\tคลาสที่อ้างอิง: {1}\r\n" + 
            "\t         โหลดเดอร์: {2}\r\n" + 
            "\t    Code-Source: {3}\r\n" + 
            "\t  คอนฟิเกอเรชัน: {4}\r\n"
        },
        {"missing.class.dynamic",
            "\r\n\r\n" + 
            "\t  ไม่มีคลาส: {0}\r\n" + 
            "\r\n" + 
            "\tคลาสที่อ้างอิง: {1}\r\n" + 
            "\t         โหลดเดอร์: {2}\r\n" + 
            "\t    Code-Source: {3}\r\n" + 
            "\t  คอนฟิเกอเรชัน: {4}\r\n" +
            "\r\n" + 
            "การโหลดนี้เริ่มต้นที่ {5} โดยใช้เมทธอด {6}\r\n"
        },
        {"missing.class.not.available", "คลาสที่หายไปไม่มีอยู่ใน code-source หรือโหลดเดอร์ในระบบ"},
        {"missing.class.available", "คลาสที่หายไปอยู่ในตำแหน่งต่อไปนี้:\n"},
        {"numbered.code.source", "\n\t{0} Code-Source: {1}\n"},

        {"code.source.not.used", "\t   ไม่มีการใช้ code-source นี้ในโหลดเดอร์\r\n"},
        {"code.source.boot", "\t   คลาสจาก code-source นี้ควรมีอยู่ในโหลดเดอร์นี้ โปรดลองเรียกใช้โดยให้ -Dscan.boot.transfer=true\r\n"},
        {"code.source.used.by", " \t   code-source นี้มีอยู่ในโหลดเดอร์ {0} {1}\r\n"},

        {"missing.class.for.name.thread.context", "นี่คือโหลดเดอร์ของคอนเท็กซ์สำหรับเธรดปัจจุบัน ซึ่งแสดงว่ามีการใช้ Class.forName() เพื่อโหลดคลาสที่มีการอ้างอิงค่าอื่น หากไม่ได้ระบุโหลดเดอร์อย่างชัดเจนใน Class.forName() โปรดลองระบุผลลัพธ์ของการเรียก Thread.currentThread().getContextClassLoader()\n"},
        {"missing.class.child.loader", "ค่านี้เป็นค่าระดับรองของโหลดเดอร์ที่อ้างอิง {1}\r\n"},

        {"missing.app.class.shared.loader", "ไลบรารีที่ใช้ร่วมกันนี้สามารถอิมปอร์ตโดยแอปพลิเคชัน \"{0}\"\r\n"},
        {"missing.main.class.shared.loader", "ไลบรารีที่ใช้ร่วมกันนี้สามารถกำหนดให้แสดงสำหรับโหลดเดอร์ \"{0}\" โดยแก้ไข descriptor การบูต\r\n"},
        
        {"extension.not.satisfied", "การอ้างอิงส่วนขยายไม่ตรงกับข้อกำหนด:\r\n" +
            "\r\n" +
            "\t   การอ้างอิง: {0}\r\n" +
            "\t       โหลดเดอร์: {1}\r\n" +
            "\t  Code-Source: {2}\r\n" +
            "\tคอนฟิเกอเรชัน: {3}\r\n" +
            "\r\n" +
            ""
        },

        {"extension.not.found", "ไม่พบส่วนขยายที่ใช้ชื่อนี้"},
        {"extension.not.reachable", "พบส่วนขยายที่ตรงกัน แต่ไม่สามารถใช้ได้จากโหลดเดอร์ปัจจุบัน"},
        {"extension.not.reachable.non.matching", "พบส่วนขยายที่ไม่ตรงกัน แต่ไม่สามารถใช้ได้จากโหลดเดอร์ปัจจุบัน"},
        {"extension.not.reachable.secure", "."},
        {"extension.not.reachable.non.secure", " พบใน:\n"},
        {"extension.not.reachable.loader.order", "พบส่วนขยายที่ตรงกัน แต่ไม่สามารถใช้ได้จากโหลดเดอร์ปัจจุบัน เนื่องจากลำดับการค้นหาของโหลดเดอร์ ระบบทำเครื่องหมายด้วย:\r\n"},
        {"extension.not.reachable.source.order", "พบส่วนขยายที่ตรงกัน แต่ไม่สามารถใช้ได้จากโหลดเดอร์ปัจจุบัน เนื่องจากลำดับของ code-source ระบบทำเครื่องหมายด้วย:\r\n"},
        {"extension.not.reachable.existing.import", "พบส่วนขยายที่ตรงกันใน"},
        {"existing.import", "ไลบรารีที่ใช้ร่วมกัน {0} แต่จะไม่ปรากฏถ้าอิมปอร์ต เนื่องจากมีการอิมปอร์ต {1} แล้ว"},
        {"extension.not.reachable.import", "พบส่วนขยายที่ตรงกันใน"},
        {"existing.code.source", "ไลบรารีที่ใช้ร่วมกัน {0} แต่จะไม่ปรากฏถ้าอิมปอร์ต ระบบทำเครื่องหมายด้วย:\r\n"},
         
        {"extension.spec-version.missing", "ไม่มี Specification-Version ใน:\n"},
        {"extension.vendor-id.missing", "ไม่มี Implementation-Vendor-Id ใน:\n"},
        {"extension.impl-version.missing", "ไม่มี Implementation-Version ใน:\n"},
        {"extension.invalid.spec-version", "Specification-Version ไม่ถูกต้องใน:\n"},
        {"extension.specification.upgrade", "ต้องมีการอัปเกรดการระบุ:\r\n"},
        {"extension.invalid.impl-version", "Implementation-Version ไม่ถูกต้องใน:\n"},
        {"extension.implementation.upgrade", "ต้องมีการอัปเกรดการใช้งานจาก:\r\n"},
        {"extension.vendor.switch", "ต้องมีสวิตช์ของผู้ขาย:\n"},
        {"extension.description",
            "\r\n" + 
            "\t    ส่วนขยาย: {0}\r\n" +
            "\t       โหลดเดอร์: {1}\r\n" +
            "\t  Code-Source: {2}\r\n" +
            "\tคอนฟิเกอเรชัน: {3}\r\n"
        },

        {"loader.code.source.description",
            "\r\n" + 
            "\t       โหลดเดอร์: {0}\r\n" +
            "\t  Code-Source: {1}\r\n" +
            "\tคอนฟิเกอเรชัน: {2}\r\n"
        },
        {"masked.extension", "\nส่วนขยายที่ใช้ร่วมกันได้:\n"},
        {"code.source.description",
            "\n" + 
            "\t  Code-Source: {0}\n" +
            "\tคอนฟิเกอเรชัน: {1}\n"
        },
        {"extension.url", "\nต้องมีส่วนขยายที่ต้องการที่ {0}"},

        {"unsupported.option", "ไม่รองรับตัวเลือกสำหรับ {0}: \"{1}\""},

        {"trace.usage.0",
            "\nค่าคุณสมบัติ \"{0}\" รองรับรูปแบบคำสั่งต่อไปนี้:\n\n" + 
            "    <option>[+<option>...]\n\n" + 
            "โดยที่ <option> ระบุอีเวนต์ที่จะติดตาม ''?'' หรือ ''help'' เพื่อแสดง\n" +
            "ข้อความนี้ หรือ ''time'', ''thread'', ''stack'', ''xstack'' เพื่อทำบันทึกย่อสำหรับ\n" +
            "แต่ละอีเวนต์ที่ติดตาม คุณสามารถระบุอีเวนต์โดยใช้รูปแบบคำสั่งต่อไปนี้:\n\n" +
            "    <event>[[:<string-filter>[,<string-filter>]] | [~<pattern-filter>]]\n\n" +
            "โดยที่ <event> คือค่าใดค่าหนึ่งต่อไปนี้:\n\n" +
            "    ''all'' สำหรับอีเวนต์ทั้งหมด (''none'' เพื่อตัดการทำงาน)\n\n" +
            "    ''class'' สำหรับอีเวนต์การค้นหาคลาสทั้งหมด สำหรับอีเวนต์ที่ระบุ:\n\n" +
            "       class-defined\n" +
            "       class-found\n" +
            "       class-not-found\n" +
            "       class-error\n\n" +
            "    ''resource'' สำหรับอีเวนต์การค้นหาทรัพยากรทั้งหมด สำหรับอีเวนต์ที่ระบุ:\n\n" +
            "       resource-found\n" +
            "       resource-not-found\n\n" +
            "    ''code-source'' สำหรับอีเวนต์ code-source สำหรับอีเวนต์ที่ระบุ:\n\n" +
            "       code-source-create\n" +
            "       code-source-manifest\n" +
            "       code-source-state\n" +
            "       code-source-dependency\n" +
            "       code-source-dependency-satisfied\n" +
            "       code-source-dependency-not-satisfied\n" +
            "       code-source-destroy\n\n" +
            "    ''loader'' สำหรับอีเวนต์โหลดเดอร์ทั้งหมด สำหรับอีเวนต์ที่ระบุ:\n\n" +
            "       loader-create\n" +
            "       loader-commit\n" +
            "       loader-close\n" +
            "       loader-destroy\n" +
            "       loader-finalize\n\n" +
            "ระบบรองรับประเภทฟิลเตอร์ต่อไปนี้:\n\n" +
            "    1. ตรงกันทั้งหมด ติดตามเฉพาะเมื่อชื่อหรือพาธตรงกับสตริง\n"+
            "       ที่ระบุทั้งหมด เช่น:\n\n" +
            "           -D{0}=class:com.acme.Dynamite\n\n" +
            "       จะติดตามการโหลดของคลาส \"com.acme.Dynamite\" \n\n" +
            "    2. ตรงกับคำนำหน้า เหมือนกับตัวเลือกตรงกันทั้งหมด แต่สามารถใช้ ''*'' เพื่อแทนสตริง\n"+
            "       เป็นคำนำหน้า:\n\n" +
            "           -D{0}=class-not-found:com.acme.*\n\n" +
            "       จะติดตามอีเวนต์การค้นหาสำหรับคลาสในแพ็คเกจ \"com.acme\"\n"+
            "       ซึ่งจะมีผลลัพธ์เป็นข้อผิดพลาดเนื่องจากไม่พบข้อมูล\n\n" +
            "    3. ตรงกับคำต่อท้าย เหมือนกับตัวเลือกตรงกันทั้งหมด แต่สามารถใช้ ''*'' เพื่อแทนสตริง\n"+
            "       เป็นคำต่อท้าย:\n\n" +
            "           -D{0}=code-source-create:*foo.jar,*bar.jar\n\n" +
            "       จะติดตามอีเวนต์ code-source-create สำหรับพาธที่ลงท้ายด้วย \"foo.jar\"\n"+
            "       หรือ \"bar.jar\".\n\n" +
            "    4. ตรงกับโหลดเดอร์ ถ้าสตริงฟิลเตอร์ขึ้นต้นด้วย \"loader.\" สตริง\n"+
            "       ส่วนที่เหลือจะถือว่าเป็นชื่อโหลดเดอร์:\n\n" +
            "           -D{0}=class:loader.api\n\n" +
            "       จะติดตามการโหลดคลาสที่ดำเนินการโดยโหลดเดอร์ \"api\" โปรดทราบว่า\n"+
            "       ตัวเลือกนี้จะไม่ทำงานเป็นฟิลเตอร์ code-source\n\n" +
            "การใช้ตัวคั่น \"~\" แทน \":\" จะทำให้ระบบถือว่าฟิลเตอร์นั้นเป็น\n" +
            "เอ็กซ์เพรสชันทั่วไป"
        },

        {"trace.usage.1",
            "\nเอาต์พุตทั้งหมดที่ใช้งานโดยคุณสมบัติ \"{0}\" จะถูกเขียนไปยังตัวล็อกการโหลด\n" +
            "คลาสที่ Level.INFO คุณสามารถใช้งานเอาต์พุตเพิ่มเติม โดยปรับระดับการ\n" +
            "ล็อกด้วยคุณสมบัติ \"{1}\":\n\n" +
            "    ''off''         เพื่อไม่แสดงข้อความทั้งหมด\n" +
            "    ''severe''      เพื่อดูเฉพาะข้อความในระดับ Level.SEVERE\n" +
            "    ''warning''     เพื่อดูเฉพาะข้อความในระดับ Level.WARNING ขึ้นไป\n" +
            "    ''info''        เพื่อดูเฉพาะข้อความในระดับ Level.INFO ขึ้นไป\n" +
            "    ''config''      เพื่อดูเฉพาะข้อความในระดับ Level.CONFIG ขึ้นไป (ค่าดีฟอลต์)\n" +
            "    ''fine''        เพื่อดูเฉพาะข้อความในระดับ Level.FINE ขึ้นไป\n" +
            "    ''finer''       เพื่อดูเฉพาะข้อความในระดับ Level.FINER ขึ้นไป\n" +
            "    ''finest''      เพื่อดูเฉพาะข้อความในระดับ Level.FINEST ขึ้นไป\n" +
            "    ''all''         เพื่อดูข้อความทั้งหมด\n\n" +
            "ตามปกติ เอาต์พุตการล็อกจะถูกเขียนใน System.out แต่สามารถเปลี่ยนเป็นไฟล์ด้วยการระบุ\n" +
            "พาธด้วยคุณสมบัติ \"{2}\"\n\n" +
            "คุณสามารถใช้คุณสมบัติ \"{4}\" เพื่อกำหนดชื่อคลาสย่อย oracle.classloader.query.Query\n" +
            "ซึ่งจะรันเมื่อระบบเริ่มต้นทำงานเสร็จสมบูรณ์ ผลลัพธ์การค้นหา\n" +
            "จะถูกเขียนในตัวล็อกการโหลดคลาส และสามารถระบุอาร์กิวเมนต์ในการสืบค้นโดยเติม\n" +
            "(arg0,arg1,...) ต่อท้ายชื่อคลาส เช่น การสืบค้น DuplicateCodeSources สามารถเรียกใช้\n" +
            "ด้วยอาร์กิวเมนต์ \"-digest\":\n\n" +
            "    -D{4}=\"oracle.classloader.query.DuplicateCodeSources(-digest)\"\n\n" +
            "โปรดทราบว่าการใช้วงเล็บอาจทำให้ต้องระบุค่าในเครื่องหมายคำพูด\n\n" +
            "เพื่อความสะดวก คุณสามารถละเว้นชื่อแพ็คเกจสำหรับคลาสในแพ็คเกจข้างต้น\n" +
            "คุณสามารถระบุการสืบค้นหลายรายการ โดยคั่นด้วยเครื่องหมาย ''+'':\n\n" +
            "    -D{4}=DuplicateCodeSources+UnusedCodeSources\n\n" +
            "นอกจากนี้ยังสามารถรันการสืบค้นก่อนที่จะโอนการควบคุมให้แก่ระบบ main() โดย\n" +
            "ใช้ \"{3}\" แทนที่จะใช้ \"{4}\"\n\n" +
            "ในการดูการสืบค้นทั้งหมดในระบบ ให้ใช้ \"?\" หรือ \"list\" เป็นค่าคุณสมบัติ\n"
        },

        {"comparison.error", "พบ {0} ขณะเปรียบเทียบ {1} กับ {2}"},

        {"visible.ignore", "ไม่ประมวลผลรายการ {0}: code-source {1} ปรากฏอยู่แล้วในพาธการค้นหาของ {2}"},
        {"equal.visible", "ไม่ประมวลผล Code-source {0} (จาก {1}) เนื่องจากเป็นสำเนาของ {2} ซึ่งปรากฏอยู่แล้วในพาธการค้นหาของโหลดเดอร์ {3}"},
        {"equal.not.visible", "มีการแทนที่ Code-source {0} (จาก {1}) เนื่องจากเป็นสำเนาของ {2} ซึ่งจะใช้งานในโหลดเดอร์ {3}"},
        {"not.equal.visible", "Code-source {0} (จาก {1}) มีชื่อไฟล์เดียวกัน แต่ไม่เหมือนกับ {2} หากรายการแรกมีคลาสเดียวกันแต่ต่างเวอร์ชัน ระบบจะไม่แสดงผล เนื่องจากรายการหลังปรากฏอยู่แล้วในพาธการค้นหาของโหลดเดอร์ {3}"},
        {"not.equal.not.visible", "Code-source {0} (จาก {1}) มีชื่อไฟล์เดียวกันแต่ไม่เหมือนกับ {2} ระบบได้เพิ่มในโหลดเดอร์ {3} แล้ว"},
    };

}

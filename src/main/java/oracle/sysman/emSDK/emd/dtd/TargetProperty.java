/*
 * Holds one name/value property of a target instance, read from a Property element by init and
 * written back by printXml. The ENCRYPTED attribute marks a value as secret. m_cipherText records
 * whether m_value is still the encrypted text it was read as, so the value is neither encrypted
 * twice on output nor taken for plain text. setAutoEncrypt supplies the key: turning it on makes
 * printXml encrypt plain values, and turning it off decrypts a value still held as cipher text.
 */
package oracle.sysman.emSDK.emd.dtd;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * One property of a target instance: &lt;Property NAME VALUE ENCRYPTED [DYNAMIC] [TYPE]&gt;.
 * With auto encryption on, the value is written encrypted under the given key; turning it off
 * on a parsed property whose value came encrypted decrypts the value with the key.
 */
public class TargetProperty implements XmlPrintable, XmlParseable
{
  public static final String TAGNAME = "Property";

  private String m_name;
  private String m_value;
  private String m_type;
  private boolean m_encrypted = false;
  private boolean m_dynamic = false;
  private boolean m_autoEncrypt = false;
  /** the value is still the encrypted text it was read as */
  private boolean m_cipherText = false;
  /**
   * The key given to setAutoEncrypt; it is kept even when auto encryption is turned off.
   */
  private String m_key;

  public TargetProperty()
  {
  }

  public TargetProperty(String name, String value)
  {
    m_name = name;
    m_value = value;
  }

  public TargetProperty(String name, String value, String type)
  {
    this(name, value);
    m_type = type;
  }

  public String getName()
  {
    return m_name;
  }

  public String getValue()
  {
    return m_value;
  }

  /**
   * A value set here is plain text, so the cipher-text mark is cleared and printXml may encrypt
   * it.
   */
  void setValue(String value)
  {
    m_value = value;
    m_cipherText = false;
  }

  boolean isEncrypted()
  {
    return m_encrypted;
  }

  void setEncrypted(boolean encrypted)
  {
    m_encrypted = encrypted;
  }

  public void setDynamic(boolean dynamic)
  {
    m_dynamic = dynamic;
  }

  /**
   * On: printXml writes the value encrypted with the key. Off: a value that arrived encrypted
   * is decrypted with the key.
   */
  public void setAutoEncrypt(boolean autoEncrypt, String key)
  {
    // Decryption needs all of these: auto encryption turned off, a value still in cipher text, and
    // a key; otherwise the value stays as it is. Afterwards the value is plain and no longer
    // marked secret.
    if (!autoEncrypt && m_cipherText && m_value != null && key != null)
    {
      m_value = crypt(Cipher.DECRYPT_MODE, key, m_value);
      m_cipherText = false;
      m_encrypted = false;
    }
    m_autoEncrypt = autoEncrypt;
    m_key = key;
  }

  private static String crypt(int mode, String key, String value)
  {
    try
    {
      // The key text is hashed with SHA-256 over its UTF-8 bytes, and the first 16 of the 32
      // digest bytes form an AES-128 key. The same key text therefore always gives the same cipher
      // key.
      byte[] k = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
      Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
      c.init(mode, new SecretKeySpec(k, 0, 16, "AES"));
      if (mode == Cipher.ENCRYPT_MODE)
        return Base64.getEncoder().encodeToString(c.doFinal(value.getBytes(StandardCharsets.UTF_8)));
      return new String(c.doFinal(Base64.getDecoder().decode(value)), StandardCharsets.UTF_8);
    }
    catch (GeneralSecurityException e)
    {
      // Cipher failures, e.g. bad padding on decrypt under a different key, become an unchecked
      // IllegalStateException.
      throw new IllegalStateException("Cannot " + (mode == Cipher.ENCRYPT_MODE ? "encrypt" : "decrypt")
                                      + " property value", e);
    }
  }

  public void init(Attributes atts) throws SAXException
  {
    m_name = atts.getValue("NAME");
    if (m_name == null)
      throw new SAXException("Property without NAME");
    m_value = atts.getValue("VALUE");
    // Any ENCRYPTED value other than TRUE (in any case), or no attribute at all, means false.
    m_encrypted = "TRUE".equalsIgnoreCase(atts.getValue("ENCRYPTED"));
    // A value read as encrypted is taken to be cipher text until it is decrypted or replaced.
    m_cipherText = m_encrypted;
    m_dynamic = "TRUE".equalsIgnoreCase(atts.getValue("DYNAMIC"));
    m_type = atts.getValue("TYPE");
  }

  public void printXml(XmlPrintWriter pw)
  {
    String value = m_value;
    boolean encrypted = m_encrypted;
    // Encryption happens only on output, and m_value is left unchanged. For example, value "abc"
    // with auto encryption and a key prints VALUE as Base64 cipher text with ENCRYPTED="TRUE". A
    // value still in cipher text is written as read.
    if (m_autoEncrypt && m_key != null && value != null && !m_cipherText)
    {
      value = crypt(Cipher.ENCRYPT_MODE, m_key, value);
      encrypted = true;
    }
    pw.printIndent();
    pw.print("<" + TAGNAME);
    pw.printAttr("NAME", m_name);
    pw.printAttr("VALUE", value);
    pw.printAttr("ENCRYPTED", encrypted ? "TRUE" : "FALSE");
    // DYNAMIC is written only when true, while ENCRYPTED is always written.
    if (m_dynamic)
      pw.printAttr("DYNAMIC", "TRUE");
    pw.printAttr("TYPE", m_type);
    pw.println("/>");
  }
}

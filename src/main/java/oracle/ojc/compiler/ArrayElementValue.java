/*
 * Represents an array-valued annotation element. resolveAndCheck confirms that the element's type
 * is an array, then checks each contained value. The size, constant-pool and write steps add the
 * element count and each contained value to the superclass's part, writing a big-endian u2 count
 * followed by the values in list order.
 */
package oracle.ojc.compiler;

import java.io.IOException;
import java.util.ArrayList;

final class ArrayElementValue
  extends ElementValue
{

  ArrayList arrayElements; /* ElementValue */

  ArrayElementValue(Identifier elementName, ArrayList arrayElements, int pos,
                    boolean defaultValue, boolean arrayElement)
  {
    super(elementName, pos, defaultValue, arrayElement);
    this.arrayElements = arrayElements;
  }

  ElementValue resolveAndCheck(Parser parser, Annotation annotation)
  {
    super.resolveAndCheck(parser, annotation);

    RawClassSymbol annotationType = ((ClassSymbol)annotation.annotationType).getClassSymbol();

    if (typeSymbol.isArrayType())
    {
      int count = arrayElements.size();
      while (--count >= 0)
      {
        ElementValue ev = (ElementValue)arrayElements.get(count);
        ev.resolveAndCheck(parser, annotation);
      }
    }
    else
    {
      parser.error(Message.errorArrayRequired, pos, typeSymbol.isErroneous(), typeSymbol.errorName());
      // Flags the enclosing annotation's type symbol, not any of the contained values.
      annotationType.flags |= 0x10;
    }

    return this;
  }

  int getAttributeLength()
  {
    // 2 bytes for the u2 count, then each value's own length, so {a, b} costs the superclass part
    // + 2 + both lengths.
    int size = super.getAttributeLength() + 2;

    int count = arrayElements.size();
    while (--count >= 0)
    {
      ElementValue ev = (ElementValue)arrayElements.get(count);
      size += ev.getAttributeLength();
    }

    return size;
  }

  void generateConstantPoolEntries(ClassFileWriter cfw, ConstantPool cp)
  {
    super.generateConstantPoolEntries(cfw, cp);

    int count = arrayElements.size();
    while (--count >= 0)
    {
      ElementValue ev = (ElementValue)arrayElements.get(count);
      ev.generateConstantPoolEntries(cfw, cp);
    }

    // '[' element value tag
    tag = 91;
  }

  void write(ClassFileWriter cfw)
    throws IOException
  {
    super.write(cfw);

    int count = arrayElements.size();

    // Element count as a big-endian u2
    int wbIdx = cfw.ensureWriteBufferCapacity(2);
    byte[] wb = cfw.writeBuffer;

    wb[wbIdx + 1] = (byte)(count);
    wb[wbIdx] = (byte)(count >> 8);

    // The index is advanced past the count before the values write into the same buffer.
    cfw.writeBufferIndex = wbIdx + 2;

    for (int i=0; i < count; i++)
    {
      ElementValue ev = (ElementValue)arrayElements.get(i);
      ev.write(cfw);
    }
  }

}

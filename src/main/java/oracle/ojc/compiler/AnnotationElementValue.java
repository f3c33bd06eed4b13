/*
 * Represents an annotation used as the value of another annotation's element. resolveAndCheck
 * resolves the nested annotation, wraps it in a one-element array when the element expects an
 * array, and checks its type. The size, constant-pool and write steps each add the nested
 * annotation's part after the superclass part.
 */
package oracle.ojc.compiler;

import java.io.IOException;
import java.util.ArrayList;

final class AnnotationElementValue
  extends ElementValue
{

  private Annotation annotation;

  AnnotationElementValue(Identifier elementName, Annotation annotation,
                         int pos, boolean defaultValue, boolean arrayElement)
  {
    super(elementName, pos, defaultValue, arrayElement);
    this.annotation = annotation;
  }

  ElementValue resolveAndCheck(Parser parser, Annotation annot)
  {
    super.resolveAndCheck(parser, annot);
    annotation.resolveAndCheck(parser, null);

    RawClassSymbol annotationType = ((ClassSymbol)annotation.annotationType).getClassSymbol();

    ElementValue ev = this;

    // An annotation given where an array is expected becomes a one-element array
    if (typeSymbol.isArrayType())
    {
      ArrayList list = new ArrayList(1);
      list.add(this);

      ev = new ArrayElementValue(elementName, list, pos, (flags & 1) != 0, false);
      ev.typeSymbol = typeSymbol;
      // Bit 1 goes to the wrapper as its defaultValue argument and is cleared here; bit 2 is set
      // on this value, which is now the wrapper's only element.
      flags &= ~1;
      flags |= 2;

      // The type check below then uses the element type, so @Foo given for a Foo[] element is
      // compared with Foo.
      typeSymbol = ((ArraySymbol)typeSymbol).baseType;
    }

    if (!annotation.annotationType.equalTo(typeSymbol))
    {
      parser.error(Message.errorIncompatibleTypes, pos,
                   annotation.annotationType.isErroneous()
                   |
                   typeSymbol.isErroneous(),
                   annotation.annotationType.errorName(),
                   typeSymbol.errorName());
      annotationType.flags |= 0x10;
    }

    return ev;
  }

  int getAttributeLength()
  {
    return super.getAttributeLength()
           +
           annotation.getAttributeLength();
  }

  void generateConstantPoolEntries(ClassFileWriter cfw,
                                   ConstantPool cp)
  {
    super.generateConstantPoolEntries(cfw, cp);

    annotation.generateConstantPoolEntries(cfw, cp);

    // '@' element value tag
    tag = 64;
  }

  void write(ClassFileWriter cfw)
    throws IOException
  {
    super.write(cfw);

    annotation.writeAnnotation(cfw);
  }

}

/*
 * Represents the annotations attached to a symbol as a singly linked chain through next, and
 * carries them from parsing through resolution to class-file output. Parsing builds each node and
 * its element value pairs. resolveAnnotationType and resolveAndCheck then replace the parsed type
 * with its resolved class, record effects such as deprecation, targets and retention, and report
 * errors. Code generation must call generateConstantPoolEntries before write, because write uses
 * the constant pool indices that pass stores in the ClassFileWriter and in typeIndex. Separately,
 * isSuppressedWarning answers whether SuppressWarnings on a symbol or its enclosing scopes
 * silences a warning, using a static table that initializeStatics must fill first.
 */
package oracle.ojc.compiler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

class Annotation {
  Annotation next;
  int pos;
  TypeSymbol annotationType;
  /**
   * Holds ElementValue objects in source order; resolveAndCheck replaces each entry with its
   * resolved form, and write emits them in this same order.
   */
  ArrayList elementValuePairs;
  /**
   * Constant pool index of the annotation type's signature, set by generateConstantPoolEntries and
   * written by writeAnnotation; it stays 0 for default-value nodes.
   */
  private short typeIndex;
  /**
   * True when this node carries the default value of an annotation element rather than an applied
   * annotation; such nodes skip the duplicate and target checks and are written as an
   * AnnotationDefault attribute.
   */
  boolean defaultValue;
  /**
   * Message numbers this annotation has already been found to suppress, filled lazily so repeated
   * queries skip the string comparisons; null until the first match.
   */
  private Set suppressedWarningSet;

  /**
   * Maps a boxed message number to the SuppressWarnings name that silences it, stored either as
   * one Identifier or as an Identifier array when several names apply.
   */
  private static Map supportedWarningTable;
  private static Identifier allIdentifier;

  /**
   * Fills the suppression table and the "all" identifier; it must run before isSuppressedWarning,
   * which dereferences both. A message number absent from the table can only be suppressed through
   * "all".
   */
  static void initializeStatics() {
    supportedWarningTable = new Hashtable();

    Identifier ident;
    ident = Identifier.getIdentifier("deprecation");
    supportedWarningTable.put(new Integer(Message.warningIsDeprecated.getNumber()), ident);
    supportedWarningTable.put(new Integer(Message.warningOverridesDeprecated.getNumber()), ident);

    ident = Identifier.getIdentifier("unchecked");
    supportedWarningTable.put(new Integer(Message.warningUncheckedConversion.getNumber()), ident);

    ident = Identifier.getIdentifier("cast");
    supportedWarningTable.put(new Integer(Message.warningUnnecessaryCast.getNumber()), ident);

    ident = Identifier.getIdentifier("empty");
    supportedWarningTable.put(new Integer(Message.warningEmptyStatement.getNumber()), ident);
    supportedWarningTable.put(new Integer(Message.warningSwitchWithoutCase.getNumber()), ident);
    supportedWarningTable.put(new Integer(Message.warningEmptyCatchStatement.getNumber()), ident);

    ident = Identifier.getIdentifier("fallthrough");
    supportedWarningTable.put(new Integer(Message.warningFallThrough.getNumber()), ident);

    ident = Identifier.getIdentifier("unread");
    Identifier otherIdent = Identifier.getIdentifier("unused");
    // Both "unread" and "unused" silence the five warnings below, so their value is an array that
    // the lookup scans.
    Identifier[] idents = new Identifier[] {ident, otherIdent};
    supportedWarningTable.put(new Integer(Message.warningVarAssignmentNeverRead.getNumber()), idents);
    supportedWarningTable.put(new Integer(Message.warningParameterNeverRead.getNumber()), idents);
    supportedWarningTable.put(new Integer(Message.warningVariableNeverRead.getNumber()), idents);
    supportedWarningTable.put(new Integer(Message.warningCatchVarNeverRead.getNumber()), idents);
    supportedWarningTable.put(new Integer(Message.warningMethodNeverCalled.getNumber()), idents);

    ident = Identifier.getIdentifier("finally");
    supportedWarningTable.put(new Integer(Message.warningUnterminatedFinally.getNumber()), ident);

    ident = Identifier.getIdentifier("serial");
    supportedWarningTable.put(new Integer(Message.warningNoSerialVersionUID.getNumber()), ident);

    ident = Identifier.getIdentifier("keyword");
    supportedWarningTable.put(new Integer(Message.warningKeywordShouldNotBeUsed.getNumber()), ident);

    ident = Identifier.getIdentifier("static");
    supportedWarningTable.put(new Integer(Message.warningStaticAccessWithObject.getNumber()), ident);

    ident = Identifier.getIdentifier("malformed");
    supportedWarningTable.put(new Integer(Message.warningMalformedInput.getNumber()), ident);

    allIdentifier = Identifier.getIdentifier("all");
  }

  /**
   * Drops the static references; isSuppressedWarning must not be called again until
   * initializeStatics runs.
   */
  static void releaseStatics() {
    supportedWarningTable = null;
    allIdentifier = null;
  }

  /**
   * Starts with an empty pair list; annotationType is still the parsed, unresolved type until one
   * of the resolve methods replaces it.
   */
  Annotation(TypeSymbol annotationType, int pos, boolean defaultValue) {
    this.annotationType = annotationType;
    this.pos = pos;
    this.defaultValue = defaultValue;
    elementValuePairs = new ArrayList();
  }

  void addExpressionElementValuePair(Identifier elementName,
                                     Expression expr,
                                     int pos) {
    // Each added pair inherits this node's defaultValue flag; the final argument is always false
    // from these adders.
    elementValuePairs.add(new ExpressionElementValue(elementName, expr, pos, defaultValue, false));
  }

  void addAnnotationElementValuePair(Identifier elementName,
                                     Annotation annotation,
                                     int pos) {
    elementValuePairs.add(new AnnotationElementValue(elementName, annotation, pos, defaultValue, false));
  }

  void addArrayElementValuePair(Identifier elementName,
                                ArrayList arrayElements,
                                int pos) {
    elementValuePairs.add(new ArrayElementValue(elementName, arrayElements, pos, defaultValue, false));
  }

  /**
   * Decides whether the warning with this message number is suppressed at the current point of
   * parsing. For source levels below 150 it answers false. Otherwise it checks the given symbol,
   * then the first non-null of the current field, method and class symbols, then each enclosing
   * class or method scope outward. The walk ends with false at the first scope of any other kind
   * or when the scopes run out.
   */
  static boolean isSuppressedWarning(Parser parser,
                                     Symbol symbol,
                                     int messageNumber) {
    if (parser.options.sourceJDKVersion < 150)
      return false;
    Symbol containingScope;
    Integer messageNumberInteger = new Integer(messageNumber);
    // A null symbol skips straight to the current field, method or class.
    if (symbol != null && suppressesWarning(parser, symbol, messageNumberInteger))
      return true;
    if (parser.currentFieldSymbol != null) {
      containingScope = parser.currentFieldSymbol;
    }
    else if (parser.currentMethodSymbol != null) {
      containingScope = parser.currentMethodSymbol;
    }
    else if (parser.currentClassSymbol != null) {
      containingScope = parser.currentClassSymbol;
    }
    else {
      return false;
    }
    if (suppressesWarning(parser, containingScope, messageNumberInteger)) {
      return true;
    }
    // walk the enclosing class (kind 2) and method (kind 3) scopes
    Scope scope = containingScope.scope;
    while (scope != null) {
      if (scope.kind == 2) {
        ClassScope classScope = (ClassScope)scope;
        if (suppressesWarning(parser, classScope.classSymbol, messageNumberInteger)) {
          return true;
        }
      }
      else if (scope.kind == 3) {
        MethodScope methodScope = (MethodScope)scope;
        if (suppressesWarning(parser, methodScope.methodSymbol, messageNumberInteger)) {
          return true;
        }
      }
      else {
        return false;
      }
      scope = scope.getOuterScope();
    }
    return false;
  }

  /**
   * Scans the symbol's annotation chain for SuppressWarnings. Flag bit 1 on the symbol, set once
   * "all" has been seen, short-circuits the scan, and the annotation's cached set is consulted
   * next. Otherwise only the first element value pair is examined, either as a single value or
   * element by element when it is an array.
   */
  private static boolean suppressesWarning(Parser parser,
                                           Symbol symbol,
                                           Integer messageNumber) {
    if (symbol == null)
      return false;
    // flag 1: the symbol suppresses all warnings
    if ((symbol.symbolFlags & 1) != 0)
      return true;
    Annotation annotation = symbol.getAnnotations();
    while (annotation != null) {
      if (annotation.annotationType == parser.javaLangSuppressWarningsSymbol) {
        if (annotation.suppressedWarningSet != null && annotation.suppressedWarningSet.contains(messageNumber)) {
          return true;
        }
        // Only index 0 is read; an annotation with no pairs suppresses nothing.
        if (annotation.elementValuePairs.size() > 0) {
          ElementValue elementValue = (ElementValue)annotation.elementValuePairs.get(0);
          if (elementValue instanceof ExpressionElementValue) {
            if (suppressesWarning(annotation, symbol, (ExpressionElementValue)elementValue, messageNumber))
              return true;
          }
          else if (elementValue instanceof ArrayElementValue) {
            ArrayElementValue elementValues = (ArrayElementValue)elementValue;
            for (int x = 0; x < elementValues.arrayElements.size(); x++) {
              // Array elements are cast to ExpressionElementValue, so each element must be an
              // expression value.
              if (suppressesWarning(annotation, symbol, (ExpressionElementValue)elementValues.arrayElements.get(x), messageNumber)) {
                return true;
              }
            }
          }
        }
      }
      annotation = annotation.next;
    }
    return false;
  }

  /**
   * Matches one value against the warning, and only a string constant can match. The string "all"
   * sets flag bit 1 on the symbol, so every later query for that symbol returns true at once. Any
   * other string is compared with the name or names mapped to the message number: for
   * warningParameterNeverRead the table yields {"unread","unused"}, so "unused" matches on the
   * second entry. A match records the number in the annotation's cache before returning true.
   */
  private static boolean suppressesWarning(Annotation annotation,
                                           Symbol symbol,
                                           ExpressionElementValue elementValue,
                                           Integer messageNumber) {
    Expression expression = elementValue.expr;
    if (expression instanceof StringConstantExpression) {
      boolean suppress = false;
      if (Identifier.compare(allIdentifier.name, ((StringConstantExpression)expression).sval)) {
        symbol.symbolFlags |= 1;
        suppress = true;
      }
      else {
        // A message number missing from the table leaves suppress false.
        Object object = supportedWarningTable.get(messageNumber);
        if (object != null) {
          if (! (object instanceof Identifier)) {
            Identifier[] idents = (Identifier[])object;
            for (int x = 0; x < idents.length; x++) {
              if (Identifier.compare(idents[x].name, ((StringConstantExpression)expression).sval)) {
                suppress = true;
                break;
              }
            }
          }
          else {
            suppress = Identifier.compare(((Identifier)object).name, ((StringConstantExpression)expression).sval);
          }
        }
      }
      if (suppress) {
        if (annotation.suppressedWarningSet == null) {
          annotation.suppressedWarningSet = new HashSet();
        }
        annotation.suppressedWarningSet.add(messageNumber);
        return true;
      }
    }
    return false;
  }

  /**
   * Maps an element-type constant name to a single bit so that several targets can be ORed
   * together: TYPE gives 1, FIELD 2, METHOD 4, and so on up to ANNOTATION_TYPE 64. Any other name
   * yields -128, the byte's sign bit.
   */
  private byte stringToTarget(String str) {
    if (str.equals("TYPE"))
      return 1;
    if (str.equals("FIELD"))
      return 2;
    if (str.equals("METHOD"))
      return 4;
    if (str.equals("PARAMETER"))
      return 8;
    if (str.equals("CONSTRUCTOR"))
      return 16;
    if (str.equals("LOCAL_VARIABLE"))
      return 32;
    if (str.equals("ANNOTATION_TYPE"))
      return 64;
    return -128; // any other target name
  }

  /**
   * Resolves every annotation in the chain starting at this node and applies the effects of known
   * annotation types to symbol. A resolved type that is not an annotation is reported and replaced
   * by the error class, so later passes see an erroneous type. Otherwise the node's type becomes
   * the raw class symbol. When flag 0x2000 is clear, only access is checked; when it is set, the
   * type is compared with Deprecated, Override, Target and Retention.
   */
  void resolveAnnotationType(Parser parser,
                             Symbol symbol) {
    Annotation annot = this;
    while (annot != null) {
      annot.annotationType = annot.annotationType.resolveType(parser, annot.pos, false, true, false);
      if (! annot.annotationType.isAnnotation()) {
        parser.error(Message.errorAnnotationExpected, annot.pos, annot.annotationType.isErroneous());
        annot.annotationType = ParameterizedClassSymbol.errorClass;
      }
      else {
        RawClassSymbol annotationType;
        annot.annotationType = annotationType = ((ClassSymbol)annot.annotationType).getClassSymbol();
        if ((annotationType.flags & 0x2000) == 0) {
          if (! annotationType.isAccessible(parser.currentClassSymbol)) {
            parser.error(Message.errorAccessError, annot.pos, false, annotationType.errorName());
            annotationType.flags |= 0x10;
          }
        }
        else {
          if (annotationType == parser.javaLangDeprecatedSymbol) {
            symbol.deprecate();
          }
          else if (annotationType == parser.javaLangOverrideSymbol) {
            // Override marks only methods, with flag 0x80; on any other symbol it has no effect
            // here.
            if (symbol instanceof MethodSymbol)
              ((MethodSymbol)symbol).flags |= 0x80;
          }
          else if (annotationType == parser.javaLangAnnotationTargetSymbol) {
            if (symbol instanceof RawClassSymbol) {
              RawClassSymbol classSymbol = (RawClassSymbol)symbol;
              if (classSymbol.isAnnotation()) {
                RawClassSymbol.AnnotationClassData acd = (RawClassSymbol.AnnotationClassData)classSymbol.cd;
                // The target is reset before ORing, so a Target annotation replaces any earlier
                // value. Each pair is either a single constant or an array of constants; for
                // example {TYPE, METHOD} gives 1 | 4 = 5.
                acd.target = 0;
                for (int m = 0, count = annot.elementValuePairs.size(); m < count; m++) {
                  try {
                    Object o = annot.elementValuePairs.get(m);
                    if (! (o instanceof ExpressionElementValue)) {
                      ArrayElementValue aev = (ArrayElementValue)o;
                      ArrayList al = aev.arrayElements;
                      for (int x = 0, size = al.size(); x < size; x++) {
                        ExpressionElementValue eev = (ExpressionElementValue)al.get(x);
                        // The constant's simple name is used, so the value must be a field
                        // expression; any other shape throws a ClassCastException, which the catch
                        // below absorbs.
                        String str = ((FieldExpression)eev.expr).field.identifier.toString();
                        acd.target |= stringToTarget(str);
                      }
                      continue;
                    }
                    ExpressionElementValue eev = (ExpressionElementValue)o;
                    String str = ((FieldExpression)eev.expr).field.identifier.toString();
                    acd.target |= stringToTarget(str);
                  }
                  catch (Exception ignore) {
                    // assume this is a compilation error...
                  }
                }
              }
            }
          }
          else if (annotationType == parser.javaLangAnnotationRetentionSymbol) {
            if (symbol instanceof RawClassSymbol) {
              RawClassSymbol classSymbol = (RawClassSymbol)symbol;
              if (classSymbol.isAnnotation()) {
                RawClassSymbol.AnnotationClassData acd = (RawClassSymbol.AnnotationClassData)classSymbol.cd;
                try {
                  // Only the first pair is read: SOURCE gives retention 0, CLASS gives 1, and any
                  // other name gives 2. Code generation writes retention 1 as invisible and 2 as
                  // visible attributes, and omits 0.
                  ExpressionElementValue eev = (ExpressionElementValue)annot.elementValuePairs.get(0);
                  String str = ((FieldExpression)eev.expr).field.identifier.toString();
                  if (str.equals("SOURCE")) {
                    acd.retention = 0;
                  }
                  else if (str.equals("CLASS")) {
                    acd.retention = 1;
                  }
                  else {
                    acd.retention = 2;
                  }
                }
                catch (Exception ignore) {
                  // assume this is a compilation error...
                }
              }
            }
          }
        }
      }
      annot = annot.next;
    }
  }

  /**
   * Resolves and checks the whole chain in three passes. The first resolves each type and detects
   * a repeated annotation type by marking the type with flag 0x1000 the first time it is seen. The
   * second clears that mark. The third resolves element values, reports missing elements, warns
   * about deprecated annotation types and checks each annotation's target against symbol.
   * Default-value nodes take no part in the duplicate, missing-element or target checks.
   */
  void resolveAndCheck(Parser parser,
                       Symbol symbol) {
    RawClassSymbol annotationType;
    // first resolve all the annotations and check for duplicates
    Annotation annot = this;
    while (annot != null) {
      TypeSymbol typeSymbol = annot.annotationType = annot.annotationType.resolveType(parser, annot.pos, false, true, false);
      if (! typeSymbol.isErroneous()) {
        annotationType = null;
        // resolve the annotation type
        if (! annot.defaultValue) {
          annotationType = ((ClassSymbol)annot.annotationType).getClassSymbol();
          // A later occurrence of the same type in this chain finds the mark set by the first and
          // is reported; for @A @B @A, the error falls on the third node.
          if ((annotationType.flags & 0x1000) != 0) {
            parser.error(Message.errorDuplicateAnnotation, annot.pos, annotationType.isErroneous(), annotationType.errorName());
            annotationType.flags |= 0x10;
          }
          else {
            annotationType.flags |= 0x1000;
          }
        }
      }
      annot = annot.next;
    }
    // The mark lives on the shared type symbol, so it is cleared only after the whole chain is
    // scanned; left set, it would make the next chain that uses this annotation type report a
    // false duplicate.
    annot = this;
    while (annot != null) {
      if (! annot.annotationType.isErroneous() && ! annot.defaultValue) {
        annotationType = ((ClassSymbol)annot.annotationType).getClassSymbol();
        annotationType.flags &= ~0x1000;
      }
      annot = annot.next;
    }
    // now resolve the element value pairs
    annot = this;
    while (annot != null) {
      if (! annot.annotationType.isErroneous()) {
        annotationType = null;
        if (! annot.defaultValue) {
          annotationType = ((ClassSymbol)annot.annotationType).getClassSymbol();
        }
        int count = annot.elementValuePairs.size();
        for (int i = 0; i < count; i++) {
          ElementValue ev = (ElementValue)annot.elementValuePairs.get(i);
          // resolveAndCheck may return a different object, so the list entry is replaced.
          ev = ev.resolveAndCheck(parser, annot);
          annot.elementValuePairs.set(i, ev);
          if (annotationType != null) {
            // The element method named by this pair is marked with flag 0x10 so that the check
            // below knows it received a value.
            MethodSymbol methodSymbol = (MethodSymbol)annotationType.classScope.lookupSpecificSymbolInScope(ev.elementName, 8, true);
            if (methodSymbol != null) {
              methodSymbol.flags |= 0x10;
            }
          }
        }
        if (annotationType != null && annotationType.isAnnotation()) {
          if (annotationType.isDeprecated() && ! annotationType.isErroneous()) {
            parser.warning(annotationType, Message.warningIsDeprecated, annot.pos, annotationType.errorName());
          }
          MethodSymbol methodSymbol = annotationType.cd.methodList;
          while (methodSymbol != null) {
            // An element with none of the bits in 0x71 set, 0x10 being the mark above, is reported
            // as missing a value. The mark is then cleared so that the next annotation of this
            // type starts unmarked.
            if ((methodSymbol.flags & 0x71) == 0) {
              parser.error(Message.errorMissingValue, annot.pos, false, methodSymbol.identifier.toString());
            }
            methodSymbol.flags &= ~0x10;
            methodSymbol = methodSymbol.nextInClass;
          }
        }
        if (! annot.defaultValue && symbol != null) {
          annotationType = ((ClassSymbol)annot.annotationType).getClassSymbol();
          // The symbol's target bits and the annotation type's target bits must share at least one
          // bit; no error is reported when the symbol is the package-info identifier.
          if ((symbol.getAnnotationTarget() & annotationType.cd.getAnnotationTarget()) == 0) {
            if (symbol.identifier != Identifier.packageInfoIdentifier) {
              parser.error(Message.errorAnnotationIllegalTarget, annot.pos, annotationType.isErroneous(), annotationType.errorName(), symbol.kindName());
            }
          }
        }
      }
      annot = annot.next;
    }
  }

  /**
   * Enters into the constant pool what write will need for this chain: each attribute name at most
   * once per ClassFileWriter, treating a zero index as not yet entered, plus each applied
   * annotation's type signature in typeIndex and the entries of every element value. Erroneous
   * types and retention 0 annotations get nothing, matching what write skips. It must run before
   * write.
   */
  void generateConstantPoolEntries(ClassFileWriter cfw,
                                   ConstantPool cp) {
    Annotation annot = this;
    while (annot != null) {
      if (! annot.annotationType.isErroneous()) {
        RawClassSymbol annotationType = ((ClassSymbol)annot.annotationType).getClassSymbol();
        assert(annotationType != null && annotationType.cd instanceof RawClassSymbol.AnnotationClassData);
        byte retention = annotationType.cd.getAnnotationRetention();
        if (annot.defaultValue || retention > 0) {
          if (annot.defaultValue) {
            if (cfw.annotationDefaultAttrIndex == 0) {
              cfw.annotationDefaultAttrIndex = cp.enterConstantPoolUtf8(Identifier.annotationDefaultAttribute.name);
            }
          }
          else {
            if (retention == 1) {
              if (cfw.runtimeInvisibleAnnotationAttrIndex == 0) {
                cfw.runtimeInvisibleAnnotationAttrIndex = cp.enterConstantPoolUtf8(Identifier.runtimeInvisibleAnnotationAttribute.name);
              }
            }
            else {
              if (cfw.runtimeVisibleAnnotationAttrIndex == 0) {
                cfw.runtimeVisibleAnnotationAttrIndex = cp.enterConstantPoolUtf8(Identifier.runtimeVisibleAnnotationAttribute.name);
              }
            }
            // Default-value nodes need no type index, because only their single element value is
            // written.
            annot.typeIndex = cp.enterConstantPoolUtf8(annot.annotationType.getSignature());
          }
          int count = annot.elementValuePairs.size();
          for (int i = 0; i < count; i++) {
            ElementValue ev = (ElementValue)annot.elementValuePairs.get(i);
            ev.generateConstantPoolEntries(cfw, cp);
          }
        }
      }
      annot = annot.next;
    }
  }

  /**
   * Does the same for parameter annotations. Each of the method's first actualArgCount local
   * variables is taken as a parameter, null slots are skipped, and the parameter attribute names
   * are entered as needed. Unlike the instance version, there is no default-value case.
   */
  static void generateConstantPoolEntries(MethodSymbol methodSymbol,
                                          ClassFileWriter cfw,
                                          ConstantPool cp) {
    int argCount = methodSymbol.actualArgCount;
    for (int i = 0; i < argCount; i++) {
      MethodVariableSymbol varSymbol = (MethodVariableSymbol)methodSymbol.cmd.localVariables.get(i);
      if (varSymbol != null) {
        Annotation annot = varSymbol.annotation;
        while (annot != null) {
          if (! annot.annotationType.isErroneous()) {
            RawClassSymbol annotationType = ((ClassSymbol)annot.annotationType).getClassSymbol();
            byte retention = annotationType.cd.getAnnotationRetention();
            if (retention > 0) {
              if (retention == 1) {
                if (cfw.runtimeInvisibleParameterAnnotationAttrIndex == 0) {
                  cfw.runtimeInvisibleParameterAnnotationAttrIndex = cp.enterConstantPoolUtf8(Identifier.runtimeInvisibleParameterAnnotationAttribute.name);
                }
              }
              else {
                if (cfw.runtimeVisibleParameterAnnotationAttrIndex == 0) {
                  cfw.runtimeVisibleParameterAnnotationAttrIndex = cp.enterConstantPoolUtf8(Identifier.runtimeVisibleParameterAnnotationAttribute.name);
                }
              }
              annot.typeIndex = cp.enterConstantPoolUtf8(annot.annotationType.getSignature());
              int count = annot.elementValuePairs.size();
              for (int j = 0; j < count; j++) {
                ElementValue ev = (ElementValue)annot.elementValuePairs.get(j);
                ev.generateConstantPoolEntries(cfw, cp);
              }
            }
          }
          annot = annot.next;
        }
      }
    }
  }

  /**
   * Counts how many distinct attributes write will emit for this chain, from zero to three: one
   * each for AnnotationDefault, invisible and visible annotations, when at least one node needs
   * it. Two CLASS annotations and one RUNTIME annotation give 2, not 3.
   */
  int getAttibuteCount() {
    boolean defaultFound = false;
    boolean visibleFound = false;
    boolean invisibleFound = false;
    Annotation annot = this;
    while (annot != null) {
      if (! annot.annotationType.isErroneous()) {
        RawClassSymbol annotationType = ((ClassSymbol)annot.annotationType).getClassSymbol();
        byte retention = annotationType.cd.getAnnotationRetention();
        if (annot.defaultValue || retention > 0) {
          if (annot.defaultValue) {
            defaultFound = true;
          }
          else {
            if (retention == 1) {
              invisibleFound = true;
            }
            else {
              visibleFound = true;
            }
          }
        }
      }
      annot = annot.next;
    }
    int attrCount = 0;
    if (defaultFound) attrCount++;
    if (invisibleFound) attrCount++;
    if (visibleFound) attrCount++;
    return attrCount;
  }

  /**
   * Gives the same count for parameter annotations, zero to two, pooled across all parameters,
   * because each kind becomes a single attribute covering every parameter.
   */
  static int getAttibuteCount(MethodSymbol methodSymbol) {
    boolean visibleFound = false;
    boolean invisibleFound = false;
    int argCount = methodSymbol.actualArgCount;
    for (int i = 0; i < argCount; i++) {
      MethodVariableSymbol varSymbol = (MethodVariableSymbol)methodSymbol.cmd.localVariables.get(i);
      if (varSymbol != null) {
        Annotation annot = varSymbol.annotation;
        while (annot != null) {
          if (! annot.annotationType.isErroneous()) {
            RawClassSymbol annotationType = ((ClassSymbol)annot.annotationType).getClassSymbol();
            byte retention = annotationType.cd.getAnnotationRetention();
            if (retention > 0) {
              if (retention == 1) {
                invisibleFound = true;
              }
              else {
                visibleFound = true;
              }
            }
          }
          annot = annot.next;
        }
      }
    }
    int attrCount = 0;
    if (invisibleFound) attrCount++;
    if (visibleFound) attrCount++;
    return attrCount;
  }

  /**
   * Byte length of this annotation structure: 4 for the type index and pair count, plus each
   * pair's length; the reverse loop order does not affect the sum. An annotation with no pairs is
   * 4 bytes.
   */
  int getAttributeLength() {
    int count = elementValuePairs.size();
    int size = 4;
    while (--count >= 0) {
      ElementValue ev = (ElementValue)elementValuePairs.get(count);
      size += ev.getAttributeLength();
    }
    return size;
  }

  /**
   * Writes the type index and pair count as big-endian 16-bit values, then each pair in list
   * order; typeIndex must already have been set by generateConstantPoolEntries.
   */
  void writeAnnotation(ClassFileWriter cfw) throws IOException {
    int count = elementValuePairs.size();
    int wbIdx = cfw.ensureWriteBufferCapacity(4);
    byte[] wb = cfw.writeBuffer;
    wb[wbIdx+3] = (byte)count;
    wb[wbIdx+2] = (byte)(count >> 8);
    wb[wbIdx+1] = (byte)typeIndex;
    wb[wbIdx]   = (byte)(typeIndex >> 8);
    cfw.writeBufferIndex = wbIdx + 4;
    for (int i = 0; i < count; i++) {
      ElementValue ev = (ElementValue)elementValuePairs.get(i);
      ev.write(cfw);
    }
  }

  /**
   * Emits up to three attributes in a fixed order: invisible annotations, then visible
   * annotations, then the annotation default. A first pass sums sizes and counts per retention,
   * because each attribute header carries its length before its body. Each length starts at 2 for
   * the annotation count, so two invisible annotations without pairs give 2 + 4 + 4 = 10.
   */
  void write(ClassFileWriter cfw) throws IOException {
    short annotInvisibleCount = 0;
    short annotVisibleCount = 0;
    int attrInvisibleLen = 2;
    int attrVisibleLen = 2;
    ElementValue ev = null;
    Annotation annot = this;
    while (annot != null) {
      if (! annot.annotationType.isErroneous()) {
        RawClassSymbol annotationType = ((ClassSymbol)annot.annotationType).getClassSymbol();
        byte retention = annotationType.cd.getAnnotationRetention();
        // A default-value node must hold exactly one value, and at most one such node is expected
        // in the chain; its value is saved for the last attribute.
        if (annot.defaultValue) {
          assert(annot.elementValuePairs.size() == 1);
          assert(ev == null);
          ev = (ElementValue)annot.elementValuePairs.get(0);
        }
        else {
          switch (retention) {
            case 0:
              break;
            case 1:
              attrInvisibleLen += annot.getAttributeLength();
              annotInvisibleCount++;
              break;
            case 2:
              attrVisibleLen += annot.getAttributeLength();
              annotVisibleCount++;
              break;
            default:
              assert(false);
          }
        }
      }
      annot = annot.next;
    }
    short attrIndex;
    int wbIdx;
    byte[] wb;
    if (annotInvisibleCount > 0) {
      attrIndex = cfw.runtimeInvisibleAnnotationAttrIndex;
      // The 8-byte header holds the attribute name index (2 bytes), the length (4) and the
      // annotation count (2), all big-endian; the length excludes the first six bytes.
      wbIdx = cfw.ensureWriteBufferCapacity(8);
      wb = cfw.writeBuffer;
      wb[wbIdx+7] = (byte)annotInvisibleCount;
      wb[wbIdx+6] = (byte)(annotInvisibleCount >> 8);
      wb[wbIdx+5] = (byte)attrInvisibleLen;
      wb[wbIdx+4] = (byte)(attrInvisibleLen >> 8);
      wb[wbIdx+3] = (byte)(attrInvisibleLen >> 16);
      wb[wbIdx+2] = (byte)(attrInvisibleLen >> 24);
      wb[wbIdx+1] = (byte)attrIndex;
      wb[wbIdx]   = (byte)(attrIndex >> 8);
      cfw.writeBufferIndex = wbIdx + 8;
      // A second pass writes only the retention 1 annotations, in chain order, matching what the
      // first pass counted.
      annot = this;
      while (annot != null) {
        if (! annot.annotationType.isErroneous() && ! annot.defaultValue) {
          RawClassSymbol annotationType = ((ClassSymbol)annot.annotationType).getClassSymbol();
          byte retention = annotationType.cd.getAnnotationRetention();
          if (retention == 1) {
            annot.writeAnnotation(cfw);
          }
        }
        annot = annot.next;
      }
    }
    if (annotVisibleCount > 0) {
      attrIndex = cfw.runtimeVisibleAnnotationAttrIndex;
      wbIdx = cfw.ensureWriteBufferCapacity(8);
      wb = cfw.writeBuffer;
      wb[wbIdx+7] = (byte)annotVisibleCount;
      wb[wbIdx+6] = (byte)(annotVisibleCount >> 8);
      wb[wbIdx+5] = (byte)attrVisibleLen;
      wb[wbIdx+4] = (byte)(attrVisibleLen >> 8);
      wb[wbIdx+3] = (byte)(attrVisibleLen >> 16);
      wb[wbIdx+2] = (byte)(attrVisibleLen >> 24);
      wb[wbIdx+1] = (byte)attrIndex;
      wb[wbIdx]   = (byte)(attrIndex >> 8);
      cfw.writeBufferIndex = wbIdx + 8;
      annot = this;
      while (annot != null) {
        if (! annot.annotationType.isErroneous() && ! annot.defaultValue) {
          RawClassSymbol annotationType = ((ClassSymbol)annot.annotationType).getClassSymbol();
          byte retention = annotationType.cd.getAnnotationRetention();
          if (retention == 2) {
            annot.writeAnnotation(cfw);
          }
        }
        annot = annot.next;
      }
    }
    if (ev != null) {
      // The AnnotationDefault header is 6 bytes, name index and length, followed directly by the
      // value.
      int attrLen = ev.getAttributeLength();
      attrIndex = cfw.annotationDefaultAttrIndex;
      wbIdx = cfw.ensureWriteBufferCapacity(6);
      wb = cfw.writeBuffer;
      wb[wbIdx+5] = (byte)attrLen;
      wb[wbIdx+4] = (byte)(attrLen >> 8);
      wb[wbIdx+3] = (byte)(attrLen >> 16);
      wb[wbIdx+2] = (byte)(attrLen >> 24);
      wb[wbIdx+1] = (byte)attrIndex;
      wb[wbIdx]   = (byte)(attrIndex >> 8);
      cfw.writeBufferIndex = wbIdx + 6;
      ev.write(cfw);
    }
  }

  /**
   * Writes a method's parameter annotation attributes, invisible first and then visible. The first
   * pass sums annotation sizes per retention over non-null parameter slots and counts those slots
   * in argsToGenerate. Each attribute's length then adds 1 byte for the parameter count and 2 per
   * counted parameter for its annotation count, so one parameter with a single 4-byte visible
   * annotation gives 4 + 2 + 1 = 7.
   */
  static void write(MethodSymbol methodSymbol,
                    ClassFileWriter cfw) throws IOException {
    int attrInvisibleLen = 0;
    int attrVisibleLen = 0;
    int argCount = methodSymbol.actualArgCount;
    int argsToGenerate = 0;
    for (int i = 0; i < argCount; i++) {
      MethodVariableSymbol varSymbol = (MethodVariableSymbol)methodSymbol.cmd.localVariables.get(i);
      if (varSymbol != null){
        argsToGenerate++;
        Annotation annot = varSymbol.annotation;
        while (annot != null) {
          if (! annot.annotationType.isErroneous()) {
            RawClassSymbol annotationType = ((ClassSymbol)annot.annotationType).getClassSymbol();
            byte retention = annotationType.cd.getAnnotationRetention();
            switch (retention) {
              case 0:
                break;
              case 1:
                attrInvisibleLen += annot.getAttributeLength();
                break;
              case 2:
                attrVisibleLen += annot.getAttributeLength();
                break;
              default:
                assert(false);
            }
          }
          annot = annot.next;
        }
      }
    }
    short attrIndex;
    int wbIdx;
    byte[] wb;
    short annotCount;
    if (attrInvisibleLen > 0) {
      attrInvisibleLen += 2 * argsToGenerate + 1;
      attrIndex = cfw.runtimeInvisibleParameterAnnotationAttrIndex;
      // The 7-byte header is the name index (2), the length (4) and a 1-byte parameter count taken
      // from methodSymbol.argCount.
      wbIdx = cfw.ensureWriteBufferCapacity(7);
      wb = cfw.writeBuffer;
      wb[wbIdx+6] = (byte)methodSymbol.argCount;
      wb[wbIdx+5] = (byte)attrInvisibleLen;
      wb[wbIdx+4] = (byte)(attrInvisibleLen >> 8);
      wb[wbIdx+3] = (byte)(attrInvisibleLen >> 16);
      wb[wbIdx+2] = (byte)(attrInvisibleLen >> 24);
      wb[wbIdx+1] = (byte)attrIndex;
      wb[wbIdx]   = (byte)(attrIndex >> 8);
      cfw.writeBufferIndex = wbIdx + 7;
      for (int i = 0; i < argCount; i++) {
        MethodVariableSymbol varSymbol = (MethodVariableSymbol)methodSymbol.cmd.localVariables.get(i);
        if (varSymbol != null){
          // Every non-null parameter slot gets a 2-byte count even when it is zero, which is why
          // the length added 2 per counted parameter.
          annotCount = 0;
          Annotation annot = varSymbol.annotation;
          while (annot != null) {
            if (! annot.annotationType.isErroneous() && ! annot.defaultValue) {
              RawClassSymbol annotationType = ((ClassSymbol)annot.annotationType).getClassSymbol();
              byte retention = annotationType.cd.getAnnotationRetention();
              if (retention == 1) {
                annotCount++;
              }
            }
            annot = annot.next;
          }
          wbIdx = cfw.ensureWriteBufferCapacity(2);
          wb = cfw.writeBuffer;
          wb[wbIdx+1] = (byte)annotCount;
          wb[wbIdx]   = (byte)(annotCount >> 8);
          cfw.writeBufferIndex = wbIdx + 2;
          if (annotCount > 0) {
            annot = varSymbol.annotation;
            while (annot != null) {
              if (! annot.annotationType.isErroneous() && ! annot.defaultValue) {
                RawClassSymbol annotationType = ((ClassSymbol)annot.annotationType).getClassSymbol();
                byte retention = annotationType.cd.getAnnotationRetention();
                if (retention == 1) {
                  annot.writeAnnotation(cfw);
                }
              }
              annot = annot.next;
            }
          }
        }
      }
    }
    if (attrVisibleLen > 0) {
      // Uses the same layout as the invisible attribute, selecting retention 2 instead.
      attrVisibleLen += 2 * argsToGenerate + 1;
      attrIndex = cfw.runtimeVisibleParameterAnnotationAttrIndex;
      wbIdx = cfw.ensureWriteBufferCapacity(7);
      wb = cfw.writeBuffer;
      wb[wbIdx+6] = (byte)methodSymbol.argCount;
      wb[wbIdx+5] = (byte)attrVisibleLen;
      wb[wbIdx+4] = (byte)(attrVisibleLen >> 8);
      wb[wbIdx+3] = (byte)(attrVisibleLen >> 16);
      wb[wbIdx+2] = (byte)(attrVisibleLen >> 24);
      wb[wbIdx+1] = (byte)attrIndex;
      wb[wbIdx]   = (byte)(attrIndex >> 8);
      cfw.writeBufferIndex = wbIdx + 7;
      for (int i = 0; i < argCount; i++) {
        MethodVariableSymbol varSymbol = (MethodVariableSymbol)methodSymbol.cmd.localVariables.get(i);
        if (varSymbol != null){
          annotCount = 0;
          Annotation annot = varSymbol.annotation;
          while (annot != null) {
            if (! annot.annotationType.isErroneous() && ! annot.defaultValue) {
              RawClassSymbol annotationType = ((ClassSymbol)annot.annotationType).getClassSymbol();
              byte retention = annotationType.cd.getAnnotationRetention();
              if (retention == 2) {
                annotCount++;
              }
            }
            annot = annot.next;
          }
          wbIdx = cfw.ensureWriteBufferCapacity(2);
          wb = cfw.writeBuffer;
          wb[wbIdx+1] = (byte)annotCount;
          wb[wbIdx]   = (byte)(annotCount >> 8);
          cfw.writeBufferIndex = wbIdx + 2;
          if (annotCount > 0) {
            annot = varSymbol.annotation;
            while (annot != null) {
              if (! annot.annotationType.isErroneous() && ! annot.defaultValue) {
                RawClassSymbol annotationType = ((ClassSymbol)annot.annotationType).getClassSymbol();
                byte retention = annotationType.cd.getAnnotationRetention();
                if (retention == 2) {
                  annot.writeAnnotation(cfw);
                }
              }
              annot = annot.next;
            }
          }
        }
      }
    }
  }
}

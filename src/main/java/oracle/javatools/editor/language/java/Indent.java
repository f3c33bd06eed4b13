/*
 * Computes the column at which a line of Java source should be indented, given a caret offset in a
 * text buffer. getIndent parses the whole buffer, and scan then descends the parse tree, at each
 * level taking the last child that starts before the offset, so the innermost matching element
 * gets the first chance to answer. getElementIndent picks a rule by the element's symbol kind.
 * Most rules take the column of a preceding sibling or of the element itself, adding the
 * configured indent size when the caret lies strictly inside a block's braces. A result of -1
 * means "no answer here" and passes the decision to the enclosing element.
 */
package oracle.javatools.editor.language.java;

import java.util.List;

import oracle.javatools.buffer.LineMap;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.Utilities;
import oracle.javatools.parser.java.v2.JavaParser;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceClassBody;
import oracle.javatools.parser.java.v2.model.SourceClassInitializer;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFieldDeclaration;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceFormalParameterList;
import oracle.javatools.parser.java.v2.model.SourceMember;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceVariableDeclaration;
import oracle.javatools.parser.java.v2.model.doc.SourceDocComment;
import oracle.javatools.parser.java.v2.model.expression.SourceListExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceBlockStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceCompoundStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceElseClause;
import oracle.javatools.parser.java.v2.model.statement.SourceForStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceIfStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceSimpleStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceSwitchStatement;
import oracle.javatools.parser.java.v2.scanner.JavaLexer;

public class Indent {

  public static final boolean REDUCE_SOURCE_FILE = true;

  /**
   * The buffer is parsed again on every call, so the cost grows with file size. The result is 0
   * when no element along the path gives a rule, or when indent computation throws.
   */
  public static int getIndent(final TextBuffer buffer,int offset,
                              final int tabSize,CodingStyleOptions codingStyleOptions) {
    SourceFile sourceFile = JavaParser.parse(buffer);
    int ret = 0;

    try {
      ret = scan(buffer, sourceFile, offset, tabSize, codingStyleOptions);
      // scan returns -1 when no element claims the offset, and that is reported as column 0.
      if (ret < 0) {
        ret = 0;
      }
    } catch (Exception e) {
      // Any runtime failure, for example a cast on an unexpected parent kind, is printed and
      // swallowed, leaving the result at 0.
      e.printStackTrace();
    }

    return ret;
  }


  /**
   * Works depth first, trying the child before the element itself, so a deeper element's
   * non-negative answer always wins over its ancestors. Returns -1 when neither this element nor
   * any chosen descendant applies.
   */
  private static int scan(TextBuffer buffer, SourceElement sourceElement,int offset,int tabSize,
                          CodingStyleOptions codingStyleOptions) {
    // The mask value is passed to getChildren unchanged, and only the children it selects are
    // candidates for descent.
    List children = sourceElement.getChildren(458752); // child filter mask
    int size = children.size();
    int childPos;
    SourceElement child = null;

    // Scan children, last first, for the one starting before the offset:
    for (childPos = size - 1; childPos >= 0; childPos--) {
      child = (SourceElement) children.get(childPos);
      
      int startOffset = child.getStartOffset();
      // The comparison is strict, so a child starting exactly at the offset is skipped. Example:
      // children start at 10, 40 and 70 and the offset is 40, so the loop passes 70 and 40 and
      // stops at the child at 10. A caret at the very start of a statement is therefore judged by
      // the statement before it or by the parent.
      if (offset > startOffset) {
        break;
      }
    }
    
    // When no child starts before the offset, the loop ends with childPos at -1 and the leftover
    // child reference is not used.
    if (childPos >= 0) {
      // offset follows a child (or part of a child)
      int ret = scan(buffer, child, offset, tabSize, codingStyleOptions);
      if (ret >= 0) {
        return ret;
      }
    }
    
    // Check for being inside the element:
    
    boolean isInside = false;
    int endOffset = sourceElement.getEndOffset();
    
    // An element that ends before the offset still counts as enclosing it when it is incomplete,
    // so a line after a statement with no semicolon yet is indented as its continuation.
    if (offset < endOffset) {
      isInside = true;
    } else if (!isCompleteElement(buffer, sourceElement)) {
      isInside = true;
    }
    
    if (isInside) {
    int ret = getElementIndent(buffer, sourceElement, offset, tabSize, codingStyleOptions);
    if (ret >= 0) {
      return ret;
    }
    }
    
    return -1;
  }

  /**
   * Every element kind not tested below is treated as complete.
   */
  private static boolean isCompleteElement(TextBuffer buffer, SourceElement sourceElement) {
    boolean ret = true;
    if (sourceElement instanceof SourceSimpleStatement) {
    // Simple statements are complete if they have a semi-colon on the end.

      int endOffset = sourceElement.getEndOffset();
      // Reads the last character inside the element, so this relies on the element having a
      // non-zero length.
      char lastChar = buffer.getChar(endOffset - 1); 
      if (lastChar != ';') {
        ret = false;
      }
  }
    else if (sourceElement instanceof SourceCompoundStatement) {
      // Compound statements can have primary clauses.
      // These are complete if the primary clause is present (not missing)
      SourceCompoundStatement sourceCompoundStatement = (SourceCompoundStatement) sourceElement;
      // A compound statement whose body has not been typed yet (no primary clause) is incomplete,
      // so the next line is indented under it.
      SourceStatement primaryClause = sourceCompoundStatement.getPrimaryClause();
      if (primaryClause == null) {
        ret = false;
      }
    }
    else if (sourceElement instanceof SourceVariableDeclaration) {
      // We have to allow for the case of a variable declaration in a for statement.
      // for (int a = 0; ...
      int endOffset = sourceElement.getEndOffset();
      // A variable declaration counts as complete without a trailing semicolon only when its
      // parent is a for statement.
      char lastChar = buffer.getChar(endOffset - 1); 
      if (lastChar != ';') {
        SourceElement parent = sourceElement.getParent();
        if (!(parent instanceof SourceForStatement)) {
          ret = false;
        }
      }
    }
    return ret;
  }


  /**
   * Returns a column, or -1 so that scan's caller can try the enclosing element. Several branches
   * cast the element or its parent to a specific type based only on the symbol kind.
   */
  private static int getElementIndent(TextBuffer buffer, SourceElement sourceElement,int offset,int tabSize,
                                      CodingStyleOptions codingStyleOptions) {
    int symbolKind = sourceElement.getSymbolKind();
    switch (symbolKind) {
    case 4: { // body of a class
      int ret = -1;
      SourceClass sourceClass = (SourceClass) sourceElement.getParent();
      SourceClassBody sourceBody = sourceClass.getSourceBody();
      // With the caret strictly inside the body braces, a new line aligns with the last member
      // that starts before the caret.
      if (sourceBody != null && !isOffsetOnBlockBoundaries(offset, sourceBody)) {
        ret = getSiblingIndent(buffer, offset, tabSize, sourceBody);
      }
      // With no earlier member, an anonymous class uses the column of its nearest enclosing
      // statement or variable declaration (0 if none), and a named class uses its own column.
      if (ret == -1) {
        // No indent from siblings.
        if (sourceClass.isAnonymous()) {
          // Base position on the enclosing statement or variable declaration:
          ret = 0;
          SourceElement parent = sourceClass.getParent(); 
          while (parent != null) {
            if (parent instanceof SourceStatement ||
                parent instanceof SourceVariableDeclaration) {
              ret = getColumn(buffer, parent, tabSize);
              break;
            }
            parent = parent.getParent();
          }
        } // Base position on the class:
        else { 
          ret = getColumn(buffer, sourceClass, tabSize);
        }
        if (codingStyleOptions.getIndentClassMembers()) {
          boolean indent = true;
          if (sourceBody != null) {
            // On a brace, or outside the body, no indent is added, so a closing brace lines up
            // with the class. Example: class at column 0 with indent size 4 gives 4 for a member
            // line and 0 for the closing brace.
            if (isOffsetOnBlockBoundaries(offset, sourceBody)) {
              indent = false;
            }
          }
          if (indent) {
            ret +=  codingStyleOptions.getIndentSize();
          }
        }
      }
      return ret;
			}
  // Returns -1 when the initializer has no block yet, which leaves the decision to the enclosing
  // class body.
  case 5: { // initializer
    SourceClassInitializer sourceClassInitializer = (SourceClassInitializer)sourceElement;
    SourceBlock sourceBlock = sourceClassInitializer.getBlock();
    int ret = -1;
    if (sourceBlock != null) {
      boolean isOffsetOnBlockBoundaries = isOffsetOnBlockBoundaries(offset, sourceBlock);
      if (!isOffsetOnBlockBoundaries) {
        ret = getSiblingIndent(buffer, offset, tabSize, sourceBlock);
      }
      if (ret == -1) {
        // No indent from siblings.
        // Base position on the initializer:
        ret = getColumn(buffer, sourceElement, tabSize);
        // When the caret is on the block's braces the result is the initializer's own column, with
        // no indent added.
        if (!isOffsetOnBlockBoundaries) {
          if (codingStyleOptions.getIndentClassMembers()) {
            ret +=  codingStyleOptions.getIndentSize();
          }
        }
      }
    }
    return ret;
  }        
    case 6:
    case 19: { // methods
      SourceMethod sourceMethod = (SourceMethod)sourceElement;
      int ret = -1;
      SourceBlock sourceBlock = sourceMethod.getBlock();
      if (sourceBlock != null && !isOffsetOnBlockBoundaries(offset, sourceBlock)) {
        ret = getSiblingIndent(buffer, offset, tabSize, sourceBlock);
      }
      if (ret == -1) { // No indent from siblings.
        // Base position on the method:
        ret = getColumn(buffer, sourceElement, tabSize);
        if (codingStyleOptions.getIndentBlockChildren()) {
          SourceBlock block = sourceMethod.getBlock();
          // The block may be null here, and isOffsetOnBlockBoundaries treats null as a boundary,
          // so a method without a body gets no added indent from this rule.
          if (!isOffsetOnBlockBoundaries(offset, block)) {
            // indentInMember can suppress the indent for a caret that lies after the doc comment
            // but before the member's first token in the range it tests.
            boolean indent = indentInMember(buffer, offset, sourceMethod);
            if (indent) {
              ret +=  codingStyleOptions.getIndentSize();
            }
          }
        }
      }
      return ret;
    }
    case 9: { // field declaration
      SourceFieldDeclaration sourceFieldDeclaration = (SourceFieldDeclaration)sourceElement; 
    // Base position on the field.
      int ret = getColumn(buffer, sourceElement, tabSize);
      // The field's column plus one indent step, unless indentInMember suppresses it, is used for
      // continuation lines such as a wrapped initializer.
      boolean indentInMember = indentInMember(buffer, offset, sourceFieldDeclaration);
      if (indentInMember) {
        ret +=  codingStyleOptions.getIndentSize();
      }
      return ret;
}
    // Elements of kind 11 always give column 0.
    case 11:{
      return 0;
    }
      
    case 12: 
    { // formal parameter list
      SourceFormalParameterList parameterList = (SourceFormalParameterList)sourceElement; 
      List<SourceElement> sourceParameters = parameterList.getSourceParameters();        
      int ret = getListIndent(buffer, sourceElement, sourceParameters, offset, 
                              tabSize, codingStyleOptions); 
      return ret;
    }
      
    // Adds the indent size without checking getIndentBlockChildren.
    case 18:{
      int indentSize = codingStyleOptions.getIndentSize();
      return getColumn(buffer, sourceElement, tabSize) + indentSize;
    }

      // Compound statements:
    case 23:
    case 42:
    case 44:
    case 45:
      { 
        // Base position on the compound statement:
        int ret = getColumn(buffer, sourceElement, tabSize);
        // indentInCompound is false only when the caret sits on or outside the braces of a block
        // body, which keeps braces aligned with the statement.
        if (codingStyleOptions.getIndentBlockChildren()) {
            SourceCompoundStatement sourceCompoundStatement = (SourceCompoundStatement) sourceElement;
            if (indentInCompound(buffer, offset, sourceCompoundStatement)) {
              ret +=  codingStyleOptions.getIndentSize();
            }
  }
        return ret;
      }

    // Indents only after a case label. It walks the switch block's statements that start before
    // the caret: kind 23 sets the indent and kind 30 clears it. If the first statement at or after
    // the caret is kind 23, the indent is dropped so the line aligns with the next label. Example:
    // switch at column 4 with indent 4 gives 8 below a case label and 4 just before the next one.
    case 41: { // switch
      // Base position on the switch statement:
      int ret = getColumn(buffer, sourceElement, tabSize);
      if (codingStyleOptions.getIndentBlockChildren()) {
        boolean indent = false;
        SourceSwitchStatement sourceSwitchStatement = (SourceSwitchStatement) sourceElement;
        SourceStatement primaryClause = sourceSwitchStatement.getPrimaryClause();
        if (primaryClause != null) {
          if (primaryClause instanceof SourceBlockStatement) {
            SourceBlockStatement blockStatement = (SourceBlockStatement) primaryClause;
            boolean isOffsetOnBlockBoundaries = isOffsetOnBlockBoundaries(offset, blockStatement);
            if (!isOffsetOnBlockBoundaries) {
              List children = primaryClause.getChildren();
              int size = children.size();
              // The walk happens only when the block statement has exactly one child and that
              // child is a SourceBlock; otherwise indent stays false.
              if (size == 1) {
                SourceElement firstChild = (SourceElement) children.get(0);
                if (firstChild instanceof SourceBlock) {
                  SourceBlock sourceBlock = (SourceBlock)firstChild;
                  List<SourceElement> stmtList = sourceBlock.getChildren();
                  for (SourceElement stmt : stmtList) {
                    int startOffset = stmt.getStartOffset();
                    int stmtSymbolKind = stmt.getSymbolKind ();
                    if (startOffset >= offset) {
                      if (stmtSymbolKind == 23) {
                        // offset is before the next case statement.
                        indent = false;
                      }
                      break;
                    }
                    switch (stmtSymbolKind) {
                    case 23:
                      // After a case statement: indent.
                      indent = true;
                      break;
                    case 30:
                      indent = false;
                      break;
                    default:
                      break;
                    } // end switch
                  } // end for
                } // end if
              }
            }
          } else {
            // A primary clause that is not a block statement always gets the indent.
            indent = true;
          }
        }
        if (indent) {
          ret +=  codingStyleOptions.getIndentSize();
        }
      }
      return ret;
			}
      
    case 31:
    case 37: {
      int ret = -1;
      SourceCompoundStatement sourceCompoundStatement = (SourceCompoundStatement) sourceElement;
      SourceStatement primaryClause = sourceCompoundStatement.getPrimaryClause();
      // First tries to align with the last statement before the caret inside this element's block
      // body.
      if (primaryClause instanceof SourceBlockStatement) {
        SourceBlockStatement sourceBlockStatement = (SourceBlockStatement)primaryClause;
        SourceBlock sourceBlock = sourceBlockStatement.getBlock();
        if (sourceBlock != null) {
          ret = getSiblingIndent(buffer, offset, tabSize, sourceBlock);
        }
      }
      if (ret == -1) {
        // No indent from siblings.
        // Base position on the parent statement:
        SourceElement parent = sourceElement.getParent();
        // Only a parent of kind 44 provides a base column. Any other parent returns -1 and defers
        // to the enclosing element.
        if  (parent.getSymbolKind () == 44) {
          ret = getColumn(buffer, parent, tabSize);
          if (codingStyleOptions.getIndentBlockChildren()) {
            boolean indent = indentInCompound(buffer, offset, sourceCompoundStatement);
            if (indent) {
              ret +=  codingStyleOptions.getIndentSize();
            }
          }
        }
      }
      return ret;
      
    }   
    // Uses the element's own column with no indent added.
    case 50:
      {
        // Base position on the element:
        int ret = getColumn(buffer, sourceElement, tabSize);
        return ret;
      }
    case 29: { // block statement
      SourceBlockStatement sourceBlockStatement = (SourceBlockStatement) sourceElement;
      int ret = -1;
      SourceElement parent = sourceElement.getParent(); 
      int parentSymbolKind = parent.getSymbolKind ();
      
      // When the parent is kind 2, the line aligns with the previous sibling inside the block.
      // Otherwise it uses the block statement's column, plus one indent step when the caret is
      // strictly inside the braces.
      if (parentSymbolKind == 2) {
          SourceBlock sourceBlock = sourceBlockStatement.getBlock();
          boolean isOffsetOnBlockBoundaries = isOffsetOnBlockBoundaries(offset, sourceBlock);
          if (!isOffsetOnBlockBoundaries) {
              ret = getSiblingIndent(buffer, offset, tabSize, sourceBlock);
          }
          if (ret == -1) {
              // No indent from siblings.
              // Base position on the statement:
              ret = getColumn(buffer, sourceElement, tabSize);
              // Indent:
              if (!isOffsetOnBlockBoundaries) {
                ret +=  codingStyleOptions.getIndentSize();
              }
          }
            }
        // The block is followed by a sibling of kind 31:
        else if (parentSymbolKind == 44 
                  &&  sourceElement.getSiblingAfter() != null 
                  && sourceElement.getSiblingAfter().getSymbolKind () == 31) {
        // get offset of the following sibling
        int catchOffset = sourceElement.getSiblingAfter().getStartOffset();
        // Lines are compared through the buffer's line map. Only when the caret is on the same
        // line where the following kind-31 sibling starts does the result become the parent's
        // column; in every other case -1 is returned.
        int catchLine = buffer.getLineMap().getLineFromOffset(catchOffset);
        // get caret line as passed in
        int offsetLine = buffer.getLineMap().getLineFromOffset(offset);
        // if we are on the same line then base position on the parent:
        if (catchLine == offsetLine) {
            ret = getColumn(buffer, parent, tabSize);
        }
      }
        return ret;
        
    }
      
      // " if " may be on its own line or on a line containing " else "
      // - align it with the owning if 
      // - align with else unless there is an indent and
      // the cursor is moving onto the same line as the if
    case 34: { // else clause
      // The base column comes from the outermost if of an else-if chain, so every else in the
      // chain lines up with the first if. Example: an if at column 4 followed by two else-if
      // clauses gives 4 for each.
      SourceElseClause sourceElseClause = (SourceElseClause) sourceElement;
      SourceElement sourceReference ;
      SourceElement parent = sourceElseClause.getParent(); 
      if (parent.getSymbolKind() == 39) {
        SourceIfStatement sourceIfStatement = (SourceIfStatement)parent;
        sourceReference = getIfReference(sourceIfStatement);
      } else {
        sourceReference = sourceElseClause;
      }
      
      // Base position on the if:
      int ret = getColumn(buffer, sourceReference, tabSize);
      if (codingStyleOptions.getIndentBlockChildren()) {
        boolean indent = indentInCompound(buffer, offset, sourceElseClause);
        if (indent) {
          // No indent is added when the caret is on the line where an "else if" begins.
          if (!isOnIf(buffer, offset, sourceElseClause)) {
            ret +=  codingStyleOptions.getIndentSize();
          }
        }
      }
      return ret;
    }
      
    // Delegates to getElementIndent_For, which also handles a caret inside the unclosed header
    // parentheses.
    case 38: { // for
      SourceForStatement sourceForStatement = (SourceForStatement) sourceElement;
      // Base position on the for statement:
      int ret = getElementIndent_For(buffer, sourceForStatement, offset, tabSize, codingStyleOptions);
      return ret;
    }

    case 39: { // if
      // Base position on the If:
      SourceIfStatement sourceIfStatement =  (SourceIfStatement) sourceElement;
      int ret = -1;
      boolean isOnElse = false;
      SourceElseClause elseClause = sourceIfStatement.getElseClause();
      // The "if" could be on a line with a "else"
      // " } else if (blah) [caret] {"
      if (elseClause != null) {
        LineMap lineMap = buffer.getLineMap();
        int elseStart = elseClause.getStartOffset();
        int elseLine = lineMap.getLineFromOffset(elseStart);
        int cursorLine = lineMap.getLineFromOffset(offset);
        if (elseLine == cursorLine) {
          // On the else line, sibling alignment and indenting are both skipped, so "} else" lines
          // up with the outermost if.
          isOnElse = true;
        }
      }
      if (!isOnElse) {
        SourceStatement primaryClause = sourceIfStatement.getPrimaryClause();
        if (primaryClause instanceof SourceBlockStatement) {
          SourceBlockStatement sourceBlockStatement = (SourceBlockStatement)primaryClause;
          SourceBlock sourceBlock = sourceBlockStatement.getBlock();
          if (sourceBlock != null && !isOffsetOnBlockBoundaries(offset, sourceBlock)) {
            ret = getSiblingIndent(buffer, offset, tabSize, sourceBlock);
          }
        }
      }
      
      if (ret == -1) {
        SourceElement sourceReference = getIfReference(sourceIfStatement);
                
        // No indent from siblings.
        // Base position on the statement:
        ret = getColumn(buffer, sourceReference, tabSize);
        if (codingStyleOptions.getIndentBlockChildren()) {
          // Indent, unless the caret is on the else line
          if (!isOnElse) {
            boolean indent = indentInCompound(buffer, offset, sourceIfStatement);
            if (indent) {
              if (elseClause != null) {
                // The indent is kept only if the caret is off the braces of both the if body and
                // the else body.
                indent = indentInCompound(buffer, offset, elseClause);
              }
            }
            if (indent) {
              ret +=  codingStyleOptions.getIndentSize();
            }
          }
        }
      }
      return ret;
    }

      
    // Uses the same list rule as parameter lists, applied to the expression's operands.
    case 51: { // list expression
      SourceListExpression sourceListExpression = (SourceListExpression)sourceElement; 
      List<SourceElement> sourceParameters = sourceListExpression.getOperands();
      int ret = getListIndent(buffer, sourceElement, sourceParameters, offset, 
                              tabSize, codingStyleOptions);
      return ret;
    }
    // Keeps the caret line's existing indentation. Example: a line starting with three spaces
    // gives the column of its fourth character. An all-blank line counts as zero leading
    // characters, which gives the line's start column.
    case 63:
    case 69:
    {
        // Indent starting at the line top.
      int whitespaceCount = getWhitespaceCount(buffer, offset);
      // The count of leading characters is added to the start offset of the caret line.
      LineMap lineMap = buffer.getLineMap();
      int lineStartOffset = lineMap.getLineStartOffset(lineMap.getLineFromOffset(offset));
      int ret = Utilities.getColumnFromOffset(buffer, lineStartOffset + whitespaceCount, tabSize);
        return ret;
    }
      
      
      
      // Statement kinds 28 to 46 not handled by an earlier case get the statement's column plus
      // one indent step when getIndentBlockChildren is true.
      default: {
        // Statements:
        if (28 <= symbolKind && symbolKind <= 46) {
          int ret = getColumn(buffer, sourceElement, tabSize);
          if (codingStyleOptions.getIndentBlockChildren()) {
            ret +=  codingStyleOptions.getIndentSize();
          }
          return ret;
        } 
       // otherwise skip
      }      
    } //end switch
        
    // Kinds with no rule return -1, so scan's caller tries the enclosing element.
    return -1;
  }


  /**
   * Returns false only when the member has a doc comment that ends before the offset, and the
   * offset is reached before any token in the tested range. Every other case returns true.
   */
  private static boolean indentInMember(TextBuffer buffer, int offset, SourceMember sourceMember) {
    // Indent after the doc:
    SourceDocComment docComment = sourceMember.getDocComment();
    if (docComment != null) {
      int docEnd = docComment.getEndOffset();
      if (docEnd < offset) {
        // A fresh lexer is started at the doc comment's end for each call.
        JavaLexer javaLexer = new JavaLexer();
        javaLexer.setTextBuffer(buffer);
        javaLexer.setPosition(docEnd);
        while (true) {
          int token = javaLexer.lex();
          int startOffset = javaLexer.getStartOffset();
          if (startOffset >= offset) {
            return false;
          }
          // Stop at the first token in the range 96..146
          if (96 <= token && token <= 146) {
            break;
          }
        }
      }
    }
    return true;
  }

  /**
   * Returns the column of the last child of parent that starts strictly before the offset. Returns
   * -1 for an empty parent or a caret before the first child, which lets callers fall back to the
   * parent's own column.
   */
  private static int getSiblingIndent(TextBuffer textBuffer, int offset, int tabSize, 
                                      SourceElement parent) {
    // Look for the sibling
    List children = parent.getChildren();
    for (int i = children.size() -1; i >= 0; --i) {
      SourceElement childElement = (SourceElement) children.get(i);
      int startOffset = childElement.getStartOffset();
      if (startOffset < offset) {
        // Found the sibling
        int ret = getColumn(textBuffer, childElement, tabSize);
        return ret;
      }
    }
    return -1;
  }


  /** 
   * Get the outermost if in a chain of if statements.
   * (SourceIfStatement -> SourceElseClause -> SourceIfStatement -> ... ->
   * base).
   * @param sourceIfStatement
   * @return The most distant if
   * 
   */

  private static  SourceElement getIfReference(SourceIfStatement sourceIfStatement) {
    SourceElement sourceReference = sourceIfStatement;

    while (true) {
      SourceElement ifsParent = sourceReference.getParent();
      // The climb stops at the first ancestor that is not an else clause.
      if (!(ifsParent instanceof SourceElseClause)) {
        break;
      }
      SourceElseClause sourceElseClause = (SourceElseClause)ifsParent;

      SourceIfStatement owningIf = sourceElseClause.getOwningIf();
      if (owningIf == null) {
        // The else clause has no owning if.
        sourceReference = sourceElseClause; 
        break;
      }
      sourceReference = owningIf;
    }
    return sourceReference;
  }    


  /**
   * With wrap alignment on and at least one element, a continuation line aligns with the first
   * element. Example: "foo(a," with a at column 8 gives 8. Otherwise, including an empty list, the
   * result is the parent's column plus the indent size.
   */
  private static int getListIndent(TextBuffer buffer, SourceElement sourceElement, List<SourceElement> sourceElements, 
                                   int offset, int tabSize, CodingStyleOptions codingStyleOptions) {
    if (codingStyleOptions.getWrapAlign()) {
      // Indent to the column of the first parameter:
      int size = sourceElements.size();
      if (size > 0) {
        SourceElement firstElement =  sourceElements.get(0);
        return getColumn(buffer, firstElement, tabSize);
      }
    }
      // Base position on the parent.
    SourceElement parent = sourceElement.getParent();
    int ret = getColumn(buffer, parent, tabSize);
    ret +=  codingStyleOptions.getIndentSize();
    return ret;
    }

  /**
   * Lexes from the for keyword up to the caret, tracking parenthesis and brace depth to find the
   * header's opening paren and whether it closed before the caret.
   */
  private static int getElementIndent_For(TextBuffer buffer, SourceForStatement sourceForStatement, int offset, int tabSize,
                                          CodingStyleOptions codingStyleOptions) {
    JavaLexer javaLexer = new JavaLexer();
    int pDepth = 0; // ( ...( )... )
    int braceDepth = 0; // ( ...( { )... } )
    int leftParenOffset = -1;
    int rightParenOffset = -1;
    javaLexer.setTextBuffer(buffer);
    javaLexer.setPosition(sourceForStatement.getStartOffset());
    loop:
      while (true) {
        int token = javaLexer.lex();
        int startOffset = javaLexer.getStartOffset();
        if (startOffset >= offset) {
          break loop;
        }
        switch (token) {
          case 49: // {
            braceDepth++;
            break;
          case 70: // }
            braceDepth--;
            // A closing brace with no matching opening brace since the for keyword ends the scan.
            if (braceDepth < 0) {
              break loop;
            }
            break;
          case 55: // (
            if (pDepth == 0) {
              leftParenOffset = startOffset;
            }
            pDepth++;
            break;
          case 72: // )
            pDepth--;
            // Closing parens of nested groups only lower the depth. The scan stops at the paren
            // that returns the depth to zero.
            if (pDepth != 0) {
              break; // continue loop
            }
            rightParenOffset = startOffset;
            break loop;
          case 0: // end of input
            break loop;
          default:
            break;
        } // for switch
      } // for while(true)

    boolean alignAfterLParen = false;
    // The caret is inside an unclosed header when it follows the first "(" and no matching ")" has
    // been seen. Example: "for (int i = 0;" with the paren at column 8 gives 9, one column after
    // it.
    if (leftParenOffset >= 0 && offset > leftParenOffset) {
      if (rightParenOffset < 0) {
        alignAfterLParen = true;
      }
    }

    int ret;
    if (alignAfterLParen) {
      // Align with the thing after the left paren.
      ret = Utilities.getColumnFromOffset(buffer, leftParenOffset, tabSize) + 1;
    } else {
      // Base position on the for statement:
      ret = getColumn(buffer, sourceForStatement, tabSize);
      // After the header, the result is the for statement's column, plus the indent unless the
      // caret is on the braces of the for body.
      if (indentInCompound(buffer, offset,sourceForStatement)) {
        ret +=  codingStyleOptions.getIndentSize();
      }
    }
          return ret;
  }

        private static int getColumn(TextBuffer buffer, SourceElement sourceElement, int tabSize) {
          int startOffset = sourceElement.getStartOffset();
          // Columns come from Utilities.getColumnFromOffset with the given tab size, so tabs
          // before the element affect the result.
          int ret = Utilities.getColumnFromOffset(buffer, startOffset, tabSize);
          return ret;
        }


        /**
         * Counts leading whitespace characters on the offset's line. Example: a line of two spaces
         * then "x" gives 2; a line that is empty or all whitespace gives 0.
         */
        private static int getWhitespaceCount(TextBuffer textBuffer, int offset) {
          LineMap lineMap = textBuffer.getLineMap();
          int line = lineMap.getLineFromOffset(offset);
          int lineStartOffset = lineMap.getLineStartOffset(line);
          int lineEndOffset = lineMap.getLineEndOffset(line);
          for (int i = lineStartOffset; i < lineEndOffset; ++i) {
            char c = textBuffer.getChar(i);
            if (!Character.isWhitespace(c)) {
              return i - lineStartOffset;
            }
          }
          return 0;
        }


        // compound statements can have scopes in primary clauses.
        private static boolean indentInCompound(TextBuffer textBuffer, int offset, 
                                                SourceCompoundStatement sourceCompoundStatement) {
          // A null primary clause, or one that is not a block statement, always yields true.
          SourceStatement primaryClause = sourceCompoundStatement.getPrimaryClause() ;
          if (primaryClause instanceof SourceBlockStatement) {
            SourceBlockStatement sourceBlockStatement = (SourceBlockStatement)primaryClause;
            if (isOffsetOnBlockBoundaries(offset,  sourceBlockStatement)) {
              return false;
            }
          }
          return true;
        }


        /* Check for the position of the offset being on the boundary of a block,
         * i.e. not strictly between its start and end offsets.
         * A null block counts as a boundary.
         */
        private static boolean isOffsetOnBlockBoundaries(int offset, SourceElement sourceBlock) {
          // If the offset is on the boundary of a block
          // for a scope we don't need to indent
          if (sourceBlock != null) {
            // Both comparisons are strict, so an offset at the block's start, at its end, or
            // outside it counts as a boundary.
            int blockStart = sourceBlock.getStartOffset();
            int blockEnd   = sourceBlock.getEndOffset();
            if (offset > blockStart && offset < blockEnd) {
              return false;
            }
          }
          return true;
        }


        // The "if" may be on the "else" line:
        // } else if () {
        private static boolean isOnIf(TextBuffer buffer, int offset, SourceElseClause sourceElseClause) {
          // True only when the else clause's body is an if that starts on the caret's line, as in
          // "} else if (x) {".
          SourceStatement primaryClause = sourceElseClause.getPrimaryClause();
          boolean ret = false;
          if (primaryClause instanceof SourceIfStatement) {
            SourceIfStatement sourceIfStatement = (SourceIfStatement)primaryClause;
            int ifOffset = sourceIfStatement.getStartOffset();
            LineMap lineMap = buffer.getLineMap();
            int ifLine = lineMap.getLineFromOffset(ifOffset);
            int cursorLine = lineMap.getLineFromOffset(offset);
            if (ifLine == cursorLine) {
              ret = true;
            }
          }
          return ret;
        }
}

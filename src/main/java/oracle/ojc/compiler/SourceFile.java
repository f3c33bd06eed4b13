package oracle.ojc.compiler;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import oracle.ojc.interfaces.Log2;
import oracle.ojc.interfaces.Storage;

/**
 * One source being compiled. It holds the messages gathered for this source until printMessages,
 * and the scopes and import data built while parsing it.
 */
final class SourceFile
    {
      //
      // Fields.
      //
    Storage storage;
      // Storage representing a Java source.
    String canonicalPath;
    /**
     * When set, the name and path getters report this file instead of the storage, so messages
     * refer to the preprocessor output.
     */
    File preprocessorFile;
      // Output file from preprocessor.
    ArrayList messageList;
    PackageScope packageScope;
      // Scope containing type declarations of this source.
    ImportDescriptor importList;
      // All imports specified in this source.
    Symbol[] importDeclarations;
      // Symbols defined by imports of this source.
    UnresolvedStaticImportList usil;
      // Static imports specified in this source not resolved yet.
    boolean deprecatedWarningFound;
      // Indicate if @deprecated was found in Javadoc documentation.

    RawClassSymbol topLevelClass;
      // Top-level class declaration of this source.


      //
      // Construction.
      //
    SourceFile(Storage storage)
      {
        this.storage = storage;
        messageList = new ArrayList();
      }


      //
      // Get name of source (without path but including suffix).
      //
    String getName()
      {
        if (preprocessorFile != null)
          return preprocessorFile.getName();
        else
          return storage.getName();
      }


      //
      // Get path of source.
      //
    String getPath()
      {
        if (preprocessorFile != null)
          return preprocessorFile.getPath();
        else
          return storage.getPath();
      }


      //
      // Get canonical path of source.
      //
    String getCanonicalPath()
      {
        // The canonical path is computed once and cached. If the preprocessor file cannot be
        // canonicalized, the field stays null and the lookup is tried again on the next call.
        if (canonicalPath == null)
        {
          if (preprocessorFile != null)
          {
              // File.getCanonicalPath() may throw IOException.
            try
            {
              canonicalPath = preprocessorFile.getCanonicalPath();
            }
            catch (IOException e)
            {
              // No canonical path set.
            }
          }
          else
            canonicalPath = storage.getCanonicalPath();
        }

        return canonicalPath;
      }


      //
      // Enter an imported symbol into the package scope of this source,
      // either as a single import or as an import on demand.
      //
      // If no duplicate symbol is found, an importSymbol is created to
      // reference the imported symbol.
      //
    private void addImportSymbol(Parser parser, ImportDescriptor importDesc,
                                 Symbol symbol, boolean onDemandImport)
      {
        ImportSymbol importSymbol;

          //
          // Look for an already imported symbol with the same name and kind.
          //
        importSymbol =
          parser.currentPackageScope.lookupImportSymbol(symbol.identifier,
                                                        symbol.kind);
        // An import with the same identifier and kind is already entered, so this call may need to
        // warn, report an error or skip instead of adding another entry.
        if (importSymbol != null)
        {
          // Importing the very same symbol twice never adds a second entry. It warns only when the
          // second import sits at a different position.
          if (importSymbol.importedSymbol == symbol)
          {
              //
              // Same symbol imported again; warn unless it is the same
              // import declaration.
              //
            if (importDesc.pos != importSymbol.pos)
              parser.warning(
                null, Message.warningDuplicateImport,
                importDesc.pos, symbol.errorName());

            return;  // Don't create a new importSymbol.
          }

          // Flag bit 4 is set only for on-demand imports. This branch is reached when the existing
          // entry came from a single import and so does the new one.
          if (((importSymbol.flags & 4) == 0) &&
              !onDemandImport)
          {
              //
              // Methods (kind 8) may be overloaded, so they are always
              // imported.
              //
            if (symbol.kind != 8)
            {
              // A single static import adds the field, method and type of one name through this
              // one descriptor, so an entry already owned by it is not a double import.
              if (importDesc.importSymbolList.contains(importSymbol))
                return;  // Don't create a new importSymbol.

              parser.error(
                Message.errorDoubleImport,
                importDesc.pos, false, symbol.errorName());

              return;  // Don't create a new importSymbol.
            }
          }
          else if ((importSymbol.importedSymbol.kind == 2) &&
                   (symbol.kind == 2))
          {
              //
              // Don't create a new importSymbol if the importDesc already has
              // an importSymbol for a field with this name.
              //
            if (importDesc.importSymbolList.contains(importSymbol))
              return;  // Don't create a new importSymbol.
          }
        }

        // The entry is recorded both on its descriptor and in the package scope. Later duplicate
        // checks rely on both places.
        importSymbol = new ImportSymbol(importDesc.pos, symbol, importDesc);

        // Single imports get flags 3. Most on-demand imports get 7, which adds bit 4. Inner
        // classes imported on demand get 0xb instead, so bit 4 is clear for them and they are
        // treated like single imports in later duplicate checks.
        if (!onDemandImport)
          importSymbol.flags |= 3;
        else
        {
            //
            // Inner classes imported on demand get a different flag set than
            // all other members.
            //
          if ((symbol.kind == 32) &&
              ((ClassSymbol)symbol).isInnerClass())
            importSymbol.flags |= 0xb;
          else
            importSymbol.flags |= 7;
        }

        importDesc.importSymbolList.add(importSymbol);

        packageScope.enterSymbol(importSymbol);
      }


      //
      // Check that a type has a properly declared static member.
      //
    private static boolean isImportable(Parser parser, Scope packageScope,
                                        RawClassSymbol classSymbol,
                                        short access)
      {
          //
          // Only static members can be imported.
          //
        if ((access & 8) == 0)
          return false;

          //
          // A non-public member can only be imported from the current
          // package scope.
          //
        if ((access & 1) == 0)
          return packageScope == parser.currentPackageScope;

          //
          // Walk out through public enclosing classes; a public member of a
          // non-public type can only be imported from the current package
          // scope.
          //
        if (classSymbol != null)
        {
          // The loop walks outwards only while each class is public. Reaching a public top-level
          // class makes the member importable anywhere. A non-public class on the way restricts
          // the import to the current package scope.
          for (; (classSymbol.access & 1) != 0;
               classSymbol = classSymbol.getOuterClass())
          {
            if (!classSymbol.isInnerClass())
              return true;
          }
          return packageScope == parser.currentPackageScope;
        }

        return true;
      }



      //
      // Resolve a static import symbol restricted to one source.
      //
      // This method is called for each type T with either an on demand
      // import ('import static T.*;') or a single static import ('import
      // static T.Symbol;'). Super interfaces of T are searched recursively.
      //
      // Return true if any symbol successfully was imported.
      //
    private boolean importStaticSymbol(Parser parser,
                                       UnresolvedStaticImportList usil,
                                       ClassSymbol clsSym)
      {
        // Throwing here stops resolution of this import as soon as an unresolved type is met in
        // the type or its interface chain.
        if (clsSym instanceof UnresolvedClassSymbol)
          throw new UnresolvedSuperClassException(clsSym);

        MethodSymbol methodSymbol;
        FieldSymbol fieldSymbol;
        Symbol symbol;
        boolean found = false;

        RawClassSymbol classSymbol = clsSym.getClassSymbol();

        Scope packageScope = classSymbol.getPackageScope();

        // A null identifier marks 'import static T.*'. Such an import counts as found even when T
        // contributes no static members, so it never produces a not-found error.
        if (usil.identifier == null)  // Import on demand.
        {
          found = true;  // All is implicitly imported on demand.

          methodSymbol = classSymbol.cd.methodList;
          while (methodSymbol != null)
          {
            // Synthetic, generated and class-initializer methods are compiler-made, so they are
            // never offered to on-demand imports.
            if (isImportable(parser, packageScope, classSymbol,
                             methodSymbol.access) &&
                !methodSymbol.isSynthetic() && !methodSymbol.isGenerated() &&
                !methodSymbol.isClassInitializer())
              addImportSymbol(
                parser, usil.importDesc, methodSymbol, true);

            methodSymbol = methodSymbol.nextInClass;
          }

          fieldSymbol = classSymbol.cd.fieldList;
          while (fieldSymbol != null)
          {
            if (isImportable(parser, packageScope, classSymbol,
                             fieldSymbol.access) &&
                !fieldSymbol.isSynthetic())
              addImportSymbol(parser, usil.importDesc, fieldSymbol, true);

            fieldSymbol = fieldSymbol.nextInClass;
          }

          TypeSymbolList innerClassList = classSymbol.cd.innerClassList;
          while (innerClassList != null)
          {
            TypeSymbol innerClass = innerClassList.typeSymbol;
            if (innerClass.isStaticInnerClass() ||
                innerClass.isInterface())
            {
              if (((innerClass.access & 1) != 0) ||
                  (packageScope == parser.currentPackageScope))
              {
                addImportSymbol(parser, usil.importDesc,
                                innerClassList.typeSymbol, true);
              }
            }
            innerClassList = innerClassList.next;
          }
        }
        else  // Was explicit import of single static symbol.
        {
          // A single name may denote a field (kind 2), a method (kind 8) and a type (kind 32) all
          // at once. All three lookups run, and each match that passes its check is imported.
          symbol = classSymbol.classScope.lookupSpecificSymbolInScope(
            usil.identifier, 2, true);
          if (symbol != null)
          {
            fieldSymbol = (FieldSymbol)symbol;
            if (isImportable(parser, packageScope, classSymbol,
                             fieldSymbol.access))
            {
              found = true;
              addImportSymbol(parser, usil.importDesc, fieldSymbol, false);
            }
          }
          symbol = classSymbol.classScope.lookupSpecificSymbolInScope(
            usil.identifier, 8, true);
          if (symbol != null)
          {
            methodSymbol = (MethodSymbol)symbol;
            // The method lookup returns the head of the overload chain, so every overload
            // reachable through nextWithSameName is considered.
            symbol = null;

            while (methodSymbol != null)
            {
              if (isImportable(parser, packageScope, classSymbol,
                               methodSymbol.access))
              {
                found = true;
                addImportSymbol(parser, usil.importDesc, methodSymbol, false);
              }

              methodSymbol = methodSymbol.nextWithSameName;
            }
          }
          symbol = classSymbol.classScope.lookupSpecificSymbolInScope(
            usil.identifier, 32, true);
          if (symbol != null)
          {
            TypeSymbol typeSymbol = (TypeSymbol)symbol;
            if (typeSymbol.isStaticInnerClass() ||
                typeSymbol.isInterface())
            {
              if (((typeSymbol.access & 1) != 0) ||
                  (packageScope == parser.currentPackageScope))
              {
                found = true;
                addImportSymbol(parser, usil.importDesc, typeSymbol, false);
              }
            }
          }
        }

          // Recursively explore interfaces transitive closure.

        ImplementationList implList = clsSym.getImplementationList();
        // Static members of superinterfaces are also importable, so the search recurses into each
        // implemented interface. Any success makes the whole result true.
        while (implList != null)
        {
          found |= importStaticSymbol(
            parser, usil, implList.interfaceSymbol);
          implList = implList.next;
        }

        return found;
      }


      //
      // Resolve static import using modifiable type scopes.
      //
    void resolveStaticImports(Parser parser)
      {
        // The existing import declarations are entered before resolving so that type resolution in
        // static imports can see them. The finally block removes them again.
        parser.currentPackageScope.enterDeclarations(
          parser.sourceFile.importDeclarations);

        ArrayList fileImportList = new ArrayList();
        // Every symbol entered into the package scope while recording is on lands in
        // fileImportList. The finally block uses this list to collect the imports that were added.
        parser.currentPackageScope.recordDeclarations(fileImportList);

        int size = 0;

        try
        {
          for (UnresolvedStaticImportList usil = this.usil;
               usil != null;
               usil = usil.next)
          {
            // A type name with no qualifier cannot name the class of a static import, so it is
            // reported as not found.
            if (usil.unresolvedClass.qualifierList == null)
            {
              parser.error(
                Message.errorNotFound, usil.importDesc.pos, false,
                usil.unresolvedClass.toString(),
                "");
              continue;  // Type not found.
            }

            TypeSymbol typeSymbol =
              usil.unresolvedClass.resolveType(
                parser, usil.importDesc.pos, true, true, false);

            if (typeSymbol.isErroneous())
              continue;  // Type not found.

            // The import must use the canonical name of the type. For example, naming a nested
            // class through a subclass resolves to a type whose name prints differently, and that
            // is rejected.
            if (!typeSymbol.toString().equals(
                   usil.unresolvedClass.toString()))
            {
              parser.error(
                Message.errorNonCanonicalImport, usil.importDesc.pos, false,
                usil.unresolvedClass.toString());
              continue;
            }

            boolean found = false;
            ClassSymbol clsSym = (ClassSymbol)typeSymbol;
            // Superclasses are searched as well as the type itself, and each level also searches
            // its own interfaces.
            while (clsSym != null)
            {
              found |= importStaticSymbol(parser, usil, clsSym);
              clsSym = clsSym.getSuperClassSymbol();
            }
            if (!found)
            {
                // Error for explicit import of single static symbol.
              parser.error(Message.errorNotFound, usil.importDesc.pos,
                           typeSymbol.isErroneous(),
                           Message.memberString + " " +
                           usil.identifier.toString(),
                           Message.inString + " " +
                           typeSymbol.errorName());
            }
          }
        }
        finally
        {
          // Recording is switched off first so that the removals below are not recorded. The final
          // array holds the new imports followed by the previous declarations; for example, 3 new
          // and 2 old give an array of 5 with the old ones at indexes 3 and 4. This runs even when
          // resolution throws.
          parser.currentPackageScope.recordDeclarations(null);
          size = fileImportList.size();
          if (size > 0)
          {
            int length = 0;
            if (parser.sourceFile.importDeclarations != null)
              length = parser.sourceFile.importDeclarations.length;
            Symbol[] fileImportArray = (Symbol[])
              fileImportList.toArray(new Symbol[size + length]);
            if (length > 0)
              System.arraycopy(parser.sourceFile.importDeclarations, 0,
                               fileImportArray, size, length);
            parser.currentPackageScope.removeDeclarations(fileImportArray);
            parser.sourceFile.importDeclarations = fileImportArray;
          }
          else
            parser.currentPackageScope.removeDeclarations(
              parser.sourceFile.importDeclarations);
        }

        // This assigns the parameter-shadowed local, not the field. It only clears the loop
        // variable.
        usil = null;  // Resolved import no need to keep.
      }



      //
      // Print error and warning messages. Return true if no message limit is
      // passed.
      //
    boolean printMessages(Parser parser, Log2 log)
      {
          //
          // Nothing to print.
          //
        int count = messageList.size();
        if (count == 0)
          return true;

        // messageList is set to null after the copy, so this method can run only once per source.
        // Any later message added to this source would fail on the null list.
        Message[] messages = (Message[])messageList.toArray(new Message[count]);
        messageList = null;

        //
        // Sort messages based on position using a simple bubble sort.
        //
        for (int j = count; --j >= 0; )
          for (int i = 0; i < j; i++)
          {
            Message m1 = messages[i    ];
            Message m2 = messages[i + 1];
            if (m1.pos > m2.pos)
            {
              messages[i    ] = m2;
              messages[i + 1] = m1;
            }
          }

        // This dummy message is only a sentinel for the duplicate check. Position 0 lets the first
        // real message be compared against it.
        Message prevMessage = new Error(
          null, Message.errorCannotCopy, 0);
        for (int i = 0; i < count; i++)
        {
          Message message = messages[i];

            //
            // Don't print duplicated message.
            //
          if ((message.pos != prevMessage.pos) ||
              (message.message.getNumber() !=
                   prevMessage.message.getNumber()) ||
              !message.message.getMessage().equals(
                 prevMessage.message.getMessage()))
          {
            if (message instanceof Error)
            {
              log.printError(storage, message.pos, message.message);
              parser.errorCount++;
            }
            else
            {
              // Once an error has been found, warnings are dropped unless warnings are treated as
              // errors.
              if (!parser.errorFound ||
                  parser.options.warningsAreErrors)
              {
                log.printWarning(storage, message.pos, message.message);
                parser.warningCount++;
              }
            }

              //
              // Don't print more if a limit is reached.
              //
            if (((parser.errorCount +
                     parser.warningCount) > parser.options.messageLimit) ||
                (parser.errorCount > parser.options.errorLimit) ||
                (parser.warningCount > parser.options.warningLimit))
            {
              log.printError(Message.tooManyErrorsAndWarningsString);
              return false;
            }
          }

          prevMessage = message;
        }

        return true;
      }
  }

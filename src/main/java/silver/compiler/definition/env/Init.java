/*
 * Holds the attribute counts and indices for the env grammar's nonterminals and runs their
 * one-time setup. init first makes sure the type grammar is initialized. It then writes each
 * synthesized attribute's full name into the occurs_syn tables of the nonterminal classes, and
 * finally installs the production equations. Each index constant must stay below its matching
 * count, since those counts size the arrays being written.
 */
package silver.compiler.definition.env;

/**
 * Attribute counts and indices of silver:compiler:definition:env, and the one-time set-up of its
 * productions.
 */
public final class Init {
  /**
   * Set before any dependent setup runs, so a call back into init during that setup returns at
   * once instead of repeating it.
   */
  private static boolean initialized = false;

  public static final int count_inh__ON__silver_compiler_definition_env_NamedSignature = 0;
  public static final int count_syn__ON__silver_compiler_definition_env_NamedSignature = 1;
  public static final int silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature = 0;

  public static final int count_inh__ON__silver_compiler_definition_env_NamedSignatureElement = 0;
  public static final int count_syn__ON__silver_compiler_definition_env_NamedSignatureElement = 2;
  public static final int silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement = 0;
  public static final int silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement = 1;

  /**
   * Env has zero attributes of either kind, so every table in NEnv is empty.
   */
  public static final int count_inh__ON__silver_compiler_definition_env_Env = 0;
  public static final int count_syn__ON__silver_compiler_definition_env_Env = 0;

  private Init() { }

  public static void init() {
    if (initialized) {
      return;
    }
    initialized = true;
    // Runs ahead of the tables below, so the type grammar is set up before these productions'
    // equations are installed.
    silver.compiler.definition.type.Init.init();

    NNamedSignature.occurs_syn[silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature] = "silver:compiler:definition:env:outputElement";
    NNamedSignatureElement.occurs_syn[silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement] = "silver:compiler:definition:env:elementName";
    NNamedSignatureElement.occurs_syn[silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement] = "silver:compiler:definition:type:typerep";

    PnamedSignature.initProductionAttributeDefinitions();
    PnamedSignatureElement.initProductionAttributeDefinitions();
  }
}

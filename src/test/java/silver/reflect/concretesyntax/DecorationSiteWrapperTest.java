/*
 * Checks each DecorationSiteWrapper for the concrete-syntax nonterminals, built around one already
 * decorated hackExprType node. Decorating a wrapper must give back that node, and the wrapper must
 * report the wrapped production's name, children and prodleton. Members tied to decorating the
 * wrapper itself must throw SilverInternalError: synthesized lookup, forwarding, child decoration
 * sites and duplicate.
 */
package silver.reflect.concretesyntax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import common.ConsCell;
import common.DecoratedNode;
import common.Node;
import common.StringCatter;
import common.TopNode;
import common.exceptions.SilverInternalError;

import org.junit.BeforeClass;
import org.junit.Test;

import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.extension.rewriting.PhackExprType;

public class DecorationSiteWrapperTest {
  /**
   * The wrapped production's single child; the test expects the wrapper to return this same
   * instance as child zero.
   */
  private static final PnonterminalType type = new PnonterminalType(false, new StringCatter("Foo"));
  private static DecoratedNode decorated;

  @BeforeClass
  public static void init() {
    Init.init();
    // The rewriting package is initialised as well, because the wrapped production comes from it.
    silver.compiler.extension.rewriting.Init.init();
    // Decorated once against the top node and shared by every test; the wrappers receive it with a
    // null first argument.
    decorated = new PhackExprType(type).decorate(TopNode.singleton, null);
  }

  @Test
  public void astWrapperStandsForTheDecoratedNode() {
    final Node node = decorated.getNode();
    final NAST_c wrapper = new NAST_c.DecorationSiteWrapper(null, decorated);
    // The wrapper decorates to the same underlying node instance. Its name, child count and
    // prodleton are those of hackExprType, not of AST_c.
    assertSame(node, wrapper.decorate(TopNode.singleton, null).getNode());
    assertEquals("silver:compiler:extension:rewriting:hackExprType", wrapper.getName());
    assertEquals(1, wrapper.getNumberOfChildren());
    assertSame(type, wrapper.getChild(0));
    assertSame(PhackExprType.prodleton, wrapper.getProdleton());
    assertEquals("silver:reflect:concretesyntax:AST_c", NAST_c.nonterminalton.getName());
  }

  @Test
  public void theOtherWrappersStandForTheDecoratedNodeToo() {
    final Node node = decorated.getNode();
    assertSame(node, new NASTs_c.DecorationSiteWrapper(null, decorated).decorate(TopNode.singleton, null).getNode());
    assertSame(node, new NNamedAST_c.DecorationSiteWrapper(null, decorated).decorate(TopNode.singleton, null).getNode());
    assertSame(node, new NNamedASTs_c.DecorationSiteWrapper(null, decorated).decorate(TopNode.singleton, null).getNode());
    assertEquals("silver:reflect:concretesyntax:ASTs_c", NASTs_c.nonterminalton.getName());
    assertEquals("silver:reflect:concretesyntax:NamedAST_c", NNamedAST_c.nonterminalton.getName());
    assertEquals("silver:reflect:concretesyntax:NamedASTs_c", NNamedASTs_c.nonterminalton.getName());
  }

  @Test
  public void membersOnlyDirectDecorationUsesRaiseAnInternalError() {
    final NAST_c wrapper = new NAST_c.DecorationSiteWrapper(null, decorated);
    // Each call throws instead of delegating to the wrapped decorated node.
    assertThrows(SilverInternalError.class, () -> wrapper.getSynthesized(0));
    assertThrows(SilverInternalError.class, () -> wrapper.hasForward());
    assertThrows(SilverInternalError.class, () -> wrapper.getChildDecSite(0));
    assertThrows(SilverInternalError.class, () -> wrapper.duplicate(null, ConsCell.nil));
  }
}

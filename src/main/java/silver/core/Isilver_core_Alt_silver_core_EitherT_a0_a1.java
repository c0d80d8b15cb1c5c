/*
 * Combines two EitherT computations over an inner monad so that the second one runs only when the
 * first yields a left. The alt factory returns a new PeitherT around a thunk that calls the inner
 * monad's bind on the first argument's run attribute. It passes bind a one-argument lambda that
 * matches the resulting Either. A left makes the lambda return the second argument's run, while a
 * right goes back unchanged through the inner monad's pure. The inner monad dictionary given to
 * the constructor is the only state, and bind, pure and the Functor superclass are all reached
 * through it.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TopNode;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;

public class Isilver_core_Alt_silver_core_EitherT_a0_a1 implements CAlt {
	static final DecoratedNode context = TopNode.singleton;
	/**
	 * Inner monad dictionary. The constructor only stores it, so a null value fails only later,
	 * when getSuper_silver_core_Functor or the alt factory dereferences it.
	 */
	public final CMonad d_silver_core_Monad_a1;
	public Isilver_core_Alt_silver_core_EitherT_a0_a1(final CMonad d_silver_core_Monad_a1) {
		super();
		this.d_silver_core_Monad_a1 = d_silver_core_Monad_a1;
	}
	/**
	 * Builds a new EitherT Functor on each call, from the Functor reached through the inner
	 * monad's Bind and Apply superclasses.
	 */
	@Override
	public final CFunctor getSuper_silver_core_Functor() { return new Isilver_core_Functor_silver_core_EitherT_a0_a1(d_silver_core_Monad_a1.getSuper_silver_core_Bind().getSuper_silver_core_Apply().getSuper_silver_core_Functor()); }
	// Runs the first computation; a left result falls back to running the second one, a right result is kept.
	@Override
	public NodeFactory<NEitherT> getMember_alt() {
		return new NodeFactory<NEitherT>() {
			@Override
			public final NEitherT invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The bind call sits inside a Thunk.Evaluable handed to the new PeitherT instead
				// of being made while invoke runs.
				return new PeitherT(false, new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return ((NodeFactory) Util.uncheckedCast(Isilver_core_Alt_silver_core_EitherT_a0_a1.this.d_silver_core_Monad_a1.getSuper_silver_core_Bind().getMember_bind())).invoke(originCtx, new Object[] {
								new Thunk<Object>(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										// The first computation is reduced to its run attribute,
										// the inner-monad value that bind sequences; args[0] is
										// taken as an NEitherT.
										return originCtx.attrAccessCopyPoly(((NEitherT) Util.demandIndex(args, 0)).synthesized(Init.silver_core_run__ON__silver_core_EitherT));
									}
								}),
								new NodeFactory<Object>() {
									@Override
									public final Object invoke(final OriginContext originCtx, final Object[] resultArgs, final Object[] namedArgs) {
										return new Thunk<Object>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												final Thunk<NEither> matchExpr = new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
													@Override
													public final NEither eval() {
														return (NEither) Util.demandIndex(resultArgs, 0);
													}
												});
												return new Thunk<Object>(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														// Reached only when the scrutinee is neither a Pleft
														// nor a Pright; it calls Perror with the
														// pattern-match message.
														final Thunk<Object> matchFail = new Thunk<Object>(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core:Either.sv:179:6\n"));
															}
														});
														return new PatternLazy<NEither, Object>() {
															@Override
															public final Object eval(final DecoratedNode context, final NEither scrutinee) {
																// A left discards the first result, and the lambda
																// returns args[1]'s run. args[1] is read only on
																// this path, so a first result of left(e) gives the
																// whole computation the second one's outcome,
																// whether left or right.
																if(scrutinee instanceof Pleft) {
																	new Thunk<Object>(new Thunk.Evaluable<Object>() {
																		@Override
																		public final Object eval() {
																			return ((Pleft) scrutinee).getChild_value();
																		}
																	});
																	return new Thunk<Object>(new Thunk.Evaluable<Object>() {
																		@Override
																		public final Object eval() {
																			new Thunk<Object>(new Thunk.Evaluable<Object>() {
																				@Override
																				public final Object eval() {
																					return matchFail.eval();
																				}
																			});
																			return originCtx.attrAccessCopyPoly(((NEitherT) Util.demandIndex(args, 1)).synthesized(Init.silver_core_run__ON__silver_core_EitherT));
																		}
																	}).eval();
																}
																// A right is kept by passing the whole Either in
																// resultArgs[0] to the inner monad's pure, not its
																// child value, so right(v) comes back as right(v)
																// inside the inner monad.
																if(scrutinee instanceof Pright) {
																	new Thunk<Object>(new Thunk.Evaluable<Object>() {
																		@Override
																		public final Object eval() {
																			return ((Pright) scrutinee).getChild_value();
																		}
																	});
																	return new Thunk<Object>(new Thunk.Evaluable<Object>() {
																		@Override
																		public final Object eval() {
																			new Thunk<Object>(new Thunk.Evaluable<Object>() {
																				@Override
																				public final Object eval() {
																					return matchFail.eval();
																				}
																			});
																			return ((NodeFactory) Util.uncheckedCast(Isilver_core_Alt_silver_core_EitherT_a0_a1.this.d_silver_core_Monad_a1.getSuper_silver_core_Applicative().getMember_pure())).invoke(originCtx, new Object[] {
																					new Thunk<Object>(new Thunk.Evaluable<Object>() {
																						@Override
																						public final Object eval() {
																							return Util.demandIndex(resultArgs, 0);
																						}
																					})
																			}, null);
																		}
																	}).eval();
																}
																return matchFail.eval();
															}
														}.eval(context, matchExpr.eval());
													}
												}).eval();
											}
										}).eval();
									}
									@Override
									public final TypeRep getType() {
										new VarTypeRep(); new VarTypeRep(); new VarTypeRep();
										// Type of the lambda: a one-argument function from an
										// Either over two named type parameters to another named
										// type applied to that same Either.
										return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), new BaseTypeRep("b1024")), new BaseTypeRep("b3990"))), new AppTypeRep(new BaseTypeRep("b1025"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), new BaseTypeRep("b1024")), new BaseTypeRep("b3990"))));
									}
									@Override
									public final String toString() {
										return "lambda at silver:core:Either.sv:178:6";
									}}
							}, null);
					}
				}));
			}
			@Override
			public final TypeRep getType() {
				// Each of the three fresh variables is reused in all three EitherT positions, so
				// both arguments and the result must be EitherT over the same three types.
				final VarTypeRep fb_1024 = new VarTypeRep(); final VarTypeRep fb_1025 = new VarTypeRep(); final VarTypeRep fb_3990 = new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new AppTypeRep(new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:EitherT"), fb_1024), fb_1025), fb_3990)), new AppTypeRep(new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:EitherT"), fb_1024), fb_1025), fb_3990)), new AppTypeRep(new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:EitherT"), fb_1024), fb_1025), fb_3990));
			}
			@Override
			public final String toString() {
				return "lambda at silver:core:Either.sv:176:8";
			}
		};
	}
}

/*
 * Combines two MaybeT computations over an inner monad so that the second one runs only when the
 * first yields nothing. The alt factory returns a new PmaybeT around a thunk that calls the inner
 * monad's bind on the first argument's run attribute, passing a one-argument lambda. The lambda
 * matches the resulting Maybe. A just goes to the inner monad's pure unchanged, and a nothing
 * returns the second argument's run. The inner monad dictionary passed to the constructor is the
 * only state, and it supplies bind, pure and the Functor superclass.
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

public class Isilver_core_Alt_silver_core_MaybeT_a0 implements CAlt {
	static final DecoratedNode context = TopNode.singleton;
	/**
	 * Inner monad dictionary. It is dereferenced only in getSuper_silver_core_Functor and the alt
	 * factory, so a null value fails there rather than in the constructor.
	 */
	public final CMonad d_silver_core_Monad_a0;
	public Isilver_core_Alt_silver_core_MaybeT_a0(final CMonad d_silver_core_Monad_a0) {
		super();
		this.d_silver_core_Monad_a0 = d_silver_core_Monad_a0;
	}
	/**
	 * Builds a new MaybeT Functor on each call, from the Functor reached through the inner monad's
	 * Bind and Apply superclasses.
	 */
	@Override
	public final CFunctor getSuper_silver_core_Functor() { return new Isilver_core_Functor_silver_core_MaybeT_a0(d_silver_core_Monad_a0.getSuper_silver_core_Bind().getSuper_silver_core_Apply().getSuper_silver_core_Functor()); }
	// Runs the first computation; a nothing result falls back to running the second one, a just result is kept.
	@Override
	public NodeFactory<NMaybeT> getMember_alt() {
		return new NodeFactory<NMaybeT>() {
			@Override
			public final NMaybeT invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The bind call is placed in the thunk given to PmaybeT instead of being made
				// while invoke runs.
				return new PmaybeT(false, new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return ((NodeFactory) Util.uncheckedCast(Isilver_core_Alt_silver_core_MaybeT_a0.this.d_silver_core_Monad_a0.getSuper_silver_core_Bind().getMember_bind())).invoke(originCtx, new Object[] {
								new Thunk<Object>(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										// The first computation is reduced to its run attribute,
										// the inner-monad value that bind sequences; args[0] is
										// taken as an NMaybeT.
										return originCtx.attrAccessCopyPoly(((NMaybeT) Util.demandIndex(args, 0)).synthesized(Init.silver_core_run__ON__silver_core_MaybeT));
									}
								}),
								new NodeFactory<Object>() {
									@Override
									public final Object invoke(final OriginContext originCtx, final Object[] resultArgs, final Object[] namedArgs) {
										return new Thunk<Object>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												final Thunk<NMaybe> matchExpr = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
													@Override
													public final NMaybe eval() {
														return (NMaybe) Util.demandIndex(resultArgs, 0);
													}
												});
												return new Thunk<Object>(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														// Reached only when the scrutinee is neither a Pjust
														// nor a Pnothing; it calls Perror with the
														// pattern-match message.
														final Thunk<Object> matchFail = new Thunk<Object>(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core:Maybe.sv:148:6\n"));
															}
														});
														return new PatternLazy<NMaybe, Object>() {
															@Override
															public final Object eval(final DecoratedNode context, final NMaybe scrutinee) {
																// A just keeps the first result. The whole Maybe in
																// resultArgs[0], not its child, goes through pure,
																// so just(v) stays just(v) inside the inner monad,
																// and args[1] is not read on this path.
																if(scrutinee instanceof Pjust) {
																	new Thunk<Object>(new Thunk.Evaluable<Object>() {
																		@Override
																		public final Object eval() {
																			return ((Pjust) scrutinee).getChild__G_0();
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
																			return ((NodeFactory) Util.uncheckedCast(Isilver_core_Alt_silver_core_MaybeT_a0.this.d_silver_core_Monad_a0.getSuper_silver_core_Applicative().getMember_pure())).invoke(originCtx, new Object[] {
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
																// A nothing discards the first result and returns
																// args[1]'s run directly, so the second
																// computation's outcome, just or nothing, becomes
																// the whole result.
																if(scrutinee instanceof Pnothing) {
																	return originCtx.attrAccessCopyPoly(((NMaybeT) Util.demandIndex(args, 1)).synthesized(Init.silver_core_run__ON__silver_core_MaybeT));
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
										new VarTypeRep(); new VarTypeRep();
										// The lambda's type takes a Maybe over a named type
										// parameter and returns another named type applied to that
										// same Maybe.
										return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("b2476"))), new AppTypeRep(new BaseTypeRep("b264"), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("b2476"))));
									}
									@Override
									public final String toString() {
										return "lambda at silver:core:Maybe.sv:147:6";
									}}
							}, null);
					}
				}));
			}
			@Override
			public final TypeRep getType() {
				// Both fresh variables are shared by the two parameters and the result, so all
				// three must be MaybeT over the same pair of types.
				final VarTypeRep fb_264 = new VarTypeRep(); final VarTypeRep fb_2476 = new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), fb_264), fb_2476)), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), fb_264), fb_2476)), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:MaybeT"), fb_264), fb_2476));
			}
			@Override
			public final String toString() {
				return "lambda at silver:core:Maybe.sv:145:8";
			}
		};
	}
}

/*
 * Chooses between two Either values, preferring whichever is a right and checking the first
 * argument before the second. The alt factory nests thunks so that args[1] is matched only inside
 * the fallback taken when args[0] is not a right. Each match is done by a PatternLazy over the
 * value. A right result is rebuilt as a new Pright over a thunk of the matched child, and when
 * neither argument is a right the first argument object itself is returned. The class holds no
 * state.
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

public class Isilver_core_Alt_silver_core_Either_a0 implements CAlt {
	static final DecoratedNode context = TopNode.singleton;
	public Isilver_core_Alt_silver_core_Either_a0() {
		super();
	}
	/**
	 * Returns a new Either Functor instance on each call; it takes no dictionary because this
	 * class has none.
	 */
	@Override
	public final CFunctor getSuper_silver_core_Functor() { return new Isilver_core_Functor_silver_core_Either_a0(); }
	// Returns the first of the two arguments that is a right; if neither is, returns the first argument.
	@Override
	public NodeFactory<NEither> getMember_alt() {
		return new NodeFactory<NEither>() {
			@Override
			public final NEither invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// The outer thunk is evaluated with eval() before invoke returns, so the caller
				// receives the matched NEither itself rather than a wrapper.
				return new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
					@Override
					public final NEither eval() {
						// args[0] is read inside this thunk, which the first match at the end
						// evaluates through firstMatchExpr.eval().
						final Thunk<NEither> firstMatchExpr = new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
							@Override
							public final NEither eval() {
								return (NEither) Util.demandIndex(args, 0);
							}
						});
						return new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
							@Override
							public final NEither eval() {
								// secondMatchExpr.eval() is called only from inside
								// firstMatchFail. Because of this, alt(right(1), b) never reads b,
								// and b is examined only when the first argument is not a right.
								final Thunk<NEither> secondMatchExpr = new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
									@Override
									public final NEither eval() {
										return (NEither) Util.demandIndex(args, 1);
									}
								});
								return new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
									@Override
									public final NEither eval() {
										// Taken when the first argument is not a right: try the second one.
										final Thunk<NEither> firstMatchFail = new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
											@Override
											public final NEither eval() {
												return new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
													@Override
													public final NEither eval() {
														// The pattern-match failure; the last case below returns
														// the first argument, so it is never forced.
														final Thunk<NEither> errorFail = new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
															@Override
															public final NEither eval() {
																return (NEither) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:core:Either.sv:93:4\n")));
															}
														});
														return new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
															@Override
															public final NEither eval() {
																// Taken when neither argument is a right: fall back to the first argument.
																final Thunk<NEither> secondMatchFail = new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
																	@Override
																	public final NEither eval() {
																		return new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
																			@Override
																			public final NEither eval() {
																				new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
																					@Override
																					public final NEither eval() {
																						return errorFail.eval();
																					}
																				});
																				return (NEither) Util.demandIndex(args, 0);
																			}
																		}).eval();
																	}
																});
																// Second match: a right in args[1] wins, so
																// alt(left(1), right(2)) gives a new right(2).
																// Anything else takes secondMatchFail, so
																// alt(left(1), left(2)) returns the left(1) object
																// that was passed in.
																return new PatternLazy<NEither, NEither>() {
																	@Override
																	public final NEither eval(final DecoratedNode context, final NEither scrutinee) {
																		if(scrutinee instanceof Pright) {
																			// The child is wrapped in a thunk and handed to the
																			// new Pright through x, so this match does not read
																			// the value itself.
																			final Thunk<Object> patternValue = new Thunk<Object>(new Thunk.Evaluable<Object>() {
																				@Override
																				public final Object eval() {
																					return ((Pright) scrutinee).getChild_value();
																				}
																			});
																			return new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
																				@Override
																				public final NEither eval() {
																					new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
																						@Override
																						public final NEither eval() {
																							return secondMatchFail.eval();
																						}
																					});
																					return new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
																						@Override
																						public final NEither eval() {
																							final Thunk<Object> x = new Thunk<Object>(new Thunk.Evaluable<Object>() {
																								@Override
																								public final Object eval() {
																									return patternValue.eval();
																								}
																							});
																							// A fresh Pright is built instead of returning
																							// args[1], so the result holds the same child but is
																							// a different object.
																							return new Pright(false, x);
																						}
																					}).eval();
																				}
																			}).eval();
																		}
																		return secondMatchFail.eval();
																	}
																}.eval(context, secondMatchExpr.eval());
															}
														}).eval();
													}
												}).eval();
											}
										});
										// First match: a right in args[0] is rebuilt as a new
										// Pright over its child and returned without looking at
										// args[1]. Any other value, such as a left, goes to
										// firstMatchFail.
										return new PatternLazy<NEither, NEither>() {
											@Override
											public final NEither eval(final DecoratedNode context, final NEither scrutinee) {
												if(scrutinee instanceof Pright) {
													final Thunk<Object> patternValue = new Thunk<Object>(new Thunk.Evaluable<Object>() {
														@Override
														public final Object eval() {
															return ((Pright) scrutinee).getChild_value();
														}
													});
													return new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
														@Override
														public final NEither eval() {
															final Thunk<NEither> matchFail = new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
																@Override
																public final NEither eval() {
																	return firstMatchFail.eval();
																}
															});
															return new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
																@Override
																public final NEither eval() {
																	new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
																		@Override
																		public final NEither eval() {
																			return matchFail.eval();
																		}
																	});
																	return new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
																		@Override
																		public final NEither eval() {
																			final Thunk<Object> x = new Thunk<Object>(new Thunk.Evaluable<Object>() {
																				@Override
																				public final Object eval() {
																					return patternValue.eval();
																				}
																			});
																			// As in the second match, the result shares the
																			// matched child but is a new Pright object rather
																			// than args[0].
																			return new Pright(false, x);
																		}
																	}).eval();
																}
															}).eval();
														}
													}).eval();
												}
												return firstMatchFail.eval();
											}
										}.eval(context, firstMatchExpr.eval());
									}
								}).eval();
							}
						}).eval();
					}
				}).eval();
			}
			@Override
			public final TypeRep getType() {
				// Both fresh variables are shared by the two parameters and the result, so all
				// three must be Either over the same pair of types.
				final VarTypeRep fb_866 = new VarTypeRep(); final VarTypeRep fb_3814 = new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), fb_866), fb_3814)), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), fb_866), fb_3814)), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), fb_866), fb_3814));
			}
			@Override
			public final String toString() {
				return "lambda at silver:core:Either.sv:92:8";
			}
		};
	}
}

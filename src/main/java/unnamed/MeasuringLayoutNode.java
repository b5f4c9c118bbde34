/*
 * Measures a layout in two steps. It first refreshes the scope held by MeasuringNodeState with the
 * incoming layout direction, density and font scale, then calls measureBlock with the unpacked
 * constraints. On a main pass whose owner has a lookahead root, the block receives lookaheadInput
 * and lookaheadPass is reset; otherwise it receives the scope and pass is reset. The result is
 * wrapped in a MeasuredResultHolder tagged 0 or 1, along with the counter value read after the
 * block returns.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.List;

/**
 * Measure policy that copies layout direction, density and font scale into the node state's scope,
 * then runs the measure block either for the lookahead pass or for the main pass.
 */
public final class MeasuringLayoutNode extends LayoutNodeBase {
  public final MeasuringNodeState state;
  public final BiInvoker measureBlock;

  public MeasuringLayoutNode(
      MeasuringNodeState state, BiInvoker measureBlock, String debugDescription) {
    super(debugDescription);
    this.state = state;
    this.measureBlock = measureBlock;
  }

  @Override
  public final LayoutMeasureResult measure(
      LayoutMeasureScope measureScope, List measurables, long constraints) {
    MeasuringNodeState nodeState = state;
    MutableMeasureScope state = nodeState.scope;
    state.layoutDirection = measureScope.getLayoutDirection();
    state.density = measureScope.getDensity();
    state.fontScale = measureScope.getFontScale();
    LayoutMeasureResult result;
    if (!measureScope.isLookingAhead() && nodeState.owner.lookaheadRoot != null) {
      nodeState.lookaheadPass = 0;
      result =
          (LayoutMeasureResult)
              measureBlock.invoke(nodeState.lookaheadInput, ConstraintUtils.fromPacked(constraints));
      int pass = nodeState.lookaheadPass;
      MeasuredResultHolder holder = new MeasuredResultHolder((byte) 0);
      holder.state = nodeState;
      holder.pass = pass;
      holder.result = result;
      holder.measured = result;
      // Keeps the holder's field stores ordered before any later store that publishes it.
      VarHandle.storeStoreFence();
      return holder;
    } else {
      nodeState.pass = 0;
      result =
          (LayoutMeasureResult)
              measureBlock.invoke(state, ConstraintUtils.fromPacked(constraints));
      int pass = nodeState.pass;
      MeasuredResultHolder holder = new MeasuredResultHolder((byte) 1);
      holder.state = nodeState;
      holder.pass = pass;
      holder.result = result;
      holder.measured = result;
      VarHandle.storeStoreFence();
      return holder;
    }
  }
}

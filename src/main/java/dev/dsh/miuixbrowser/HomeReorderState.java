/*
 * Holds the state of a drag-to-reorder gesture over a vertical list of items identified by integer
 * ids. The dragged id, its drag offset, the displayed order and an editing flag are Compose state,
 * so the UI recomposes when they change. Measured tops and heights live in plain maps that callers
 * fill through getTops and getHeights. swapIfNeeded reads those measurements and, when the dragged
 * item crosses a neighbour, swaps the two in live. It also rewrites their tops and the offset so
 * the dragged item's drawn position, top plus offset, stays the same. animFor hands out one
 * Animatable per id.
 */
package dev.dsh.miuixbrowser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.compose.animation.core.Animatable;
import unnamed.AnimatableFactory;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.MutableFloatState;
import unnamed.MutableFloatStateImpl;
import androidx.compose.runtime.MutableIntState;
import unnamed.MutableIntStateImpl;
import androidx.compose.runtime.MutableState;
import unnamed.MutableStateFactory;

final class HomeReorderState {
   /**
    * The value starts at -1, and swapIfNeeded does nothing while this id is absent from live.
    */
   private final MutableIntState dragging$delegate = new MutableIntStateImpl(-1);
   private final MutableFloatState offset$delegate = new MutableFloatStateImpl(0.0F);
   private final MutableState live$delegate;
   private final MutableState homeEditing$delegate;
   /**
    * Keyed by item id. swapIfNeeded overwrites the tops of the two items it swaps.
    */
   private final HashMap<Integer, Float> tops;
   private final HashMap<Integer, Float> heights;
   private final HashMap<Integer, Animatable> anims;
   /**
    * These are plain fields, not snapshot state, so writing them does not trigger recomposition.
    */
   private boolean suppressClick;
   private float colWindowTop;
   private float rootTop;
   private float rootHeight;

   public HomeReorderState() {
      super();
      this.live$delegate = MutableStateFactory.mutableStateOf(CollectionsKt.emptyList());
      this.homeEditing$delegate = MutableStateFactory.mutableStateOf(Boolean.FALSE);
      this.tops = new HashMap();
      this.heights = new HashMap();
      this.anims = new HashMap();
   }

   public final int getDragging() {
      return ((MutableIntStateImpl)this.dragging$delegate).getIntValue();
   }

   public final void setDragging(int dragging) {
      ((MutableIntStateImpl)this.dragging$delegate).setIntValue(dragging);
   }

   public final float getOffset() {
      return ((MutableFloatStateImpl)this.offset$delegate).getFloatValue();
   }

   public final void setOffset(float offset) {
      ((MutableFloatStateImpl)this.offset$delegate).setFloatValue(offset);
   }

   public final List<Integer> getLive() {
      return (List)this.live$delegate.getValue();
   }

   public final void setLive(List<Integer> list) {
      this.live$delegate.setValue(list);
   }

   public final boolean getHomeEditing() {
      return (Boolean)this.homeEditing$delegate.getValue();
   }

   public final void setHomeEditing(boolean homeEditing) {
      this.homeEditing$delegate.setValue(homeEditing);
   }

   public final HashMap<Integer, Float> getTops() {
      return this.tops;
   }

   public final HashMap<Integer, Float> getHeights() {
      return this.heights;
   }

   public final boolean getSuppressClick() {
      return this.suppressClick;
   }

   public final void setSuppressClick(boolean suppressClick) {
      this.suppressClick = suppressClick;
   }

   public final float getColWindowTop() {
      return this.colWindowTop;
   }

   public final void setColWindowTop(float colWindowTop) {
      this.colWindowTop = colWindowTop;
   }

   public final float getRootTop() {
      return this.rootTop;
   }

   public final void setRootTop(float rootTop) {
      this.rootTop = rootTop;
   }

   public final float getRootHeight() {
      return this.rootHeight;
   }

   public final void setRootHeight(float rootHeight) {
      this.rootHeight = rootHeight;
   }

   // Swaps the dragged item with a neighbour once its center crosses the neighbour's middle.
   public final void swapIfNeeded(float gap) {
      int dragging = this.getDragging();
      List<Integer> order = this.getLive();
      // indexOf gives -1 when the dragged id is not in the order, and the method then ends.
      int i = order.indexOf(dragging);
      if (i >= 0) {
         Float topValue = this.tops.get(dragging);
         if (topValue != null) {
            float myTop = topValue.floatValue();
            Float value = this.heights.get(dragging);
            if (value != null) {
               float myH = value.floatValue();
               // The drawn center is the measured top plus the drag offset plus half the height.
               float myCenter = myTop + this.getOffset() + myH / (float)2.0F;
               // The upward swap is checked first. If the previous item has no measured top or
               // height, the method returns before it tries the downward case.
               if (i > 0) {
                  int prevId = order.get(i - 1);
                  value = this.tops.get(prevId);
                  if (value == null) {
                     return;
                  }

                  float prevTop = value.floatValue();
                  value = this.heights.get(prevId);
                  if (value == null) {
                     return;
                  }

                  float prevH = value.floatValue();
                  if (myCenter < prevTop + prevH / (float)2.0F) {
                     // The dragged item takes prevTop, and the offset grows by the distance it
                     // jumped. For example, myTop 100, myH 40, offset -60 and gap 10 give a center
                     // of 60. That is below prevTop 40 plus half of prevH 50, which is 65. The new
                     // offset is 0, the previous item moves to 90, and 40 plus 0 still equals 100
                     // minus 60.
                     float newOffset = myTop - prevTop + this.getOffset();
                     this.setOffset(newOffset);
                     this.tops.put(prevId, prevTop + myH + gap);
                     this.tops.put(dragging, prevTop);
                     ArrayList<Integer> next = new ArrayList<>(order);
                     next.set(i - 1, dragging);
                     next.set(i, prevId);
                     // A fresh list is stored instead of mutating order, so the state write counts
                     // as a change.
                     this.setLive(next);
                     return;
                  }
               }

               // At most one swap happens per call, so a long drag moves past several items over
               // several calls.
               if (i < order.size() - 1) {
                  int nextId = order.get(i + 1);
                  Float nextValue = this.heights.get(nextId);
                  if (nextValue != null) {
                     float nextH = nextValue.floatValue();
                     nextValue = this.tops.get(nextId);
                     if (nextValue != null) {
                        float nextTop = nextValue.floatValue();
                        if (myCenter > nextTop + nextH / (float)2.0F) {
                           // The next item takes myTop, and the dragged top moves down by nextH
                           // plus gap. For example, myTop 100, nextH 50 and gap 10 give a newTop
                           // of 160. The offset shrinks by 60, which keeps top plus offset
                           // unchanged.
                           float newTop = nextH + myTop + gap;
                           float newOffset = myTop - newTop + this.getOffset();
                           this.setOffset(newOffset);
                           this.tops.put(nextId, myTop);
                           this.tops.put(dragging, newTop);
                           ArrayList<Integer> next = new ArrayList<>(order);
                           next.set(i, nextId);
                           next.set(i + 1, dragging);
                           this.setLive(next);
                        }
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Each Animatable is created lazily and cached per id, so repeated calls return the same
    * instance, and this class never removes entries.
    */
   public final Animatable animFor(int id) {
      Map anims = this.anims;
      Integer key = id;
      Object anim = anims.get(key);
      if (anim == null) {
         anim = AnimatableFactory.animatable(0.0F, 0.01F);
         anims.put(key, anim);
      }

      return (Animatable)anim;
   }
}

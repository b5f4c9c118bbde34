/*
 * Packs many small one-argument callbacks into one class. The constructor fixes a kind byte, the
 * caller then stores one target object, and each invoke switches on kind to cast the target and
 * argument to that branch's types and run its body. Many branches act on the target for side
 * effects and return the shared ne2.a value. Others return a computed number, a boolean, the
 * target itself or a new d3 that holds the target. Target must be set before invoke, since every
 * branch reads it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import dev.dsh.miuixbrowser.HistoryEntry;
import dev.dsh.miuixbrowser.HistoryScreenKt;
import dev.dsh.miuixbrowser.HistoryStore;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;

public final class LambdaDispatcher implements ig0 {
    public final byte kind;
    /**
     * Its type depends on kind, and each branch casts it without checking, so a mismatched object
     * throws ClassCastException.
     */
    public Object target;

    public LambdaDispatcher(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                jd2 scale = (jd2) this.target;
                xl0 drawScope = (xl0) arg;
                drawScope.p(i70.j(((Number) scale.k.getValue()).floatValue(), 0.0f, 1.0f));
                return ne2.a;
            }
            case 1: {
                vy1 callback = (ao) this.target;
                // Only the first call gets through the shared flag
                if (el0.b.compareAndSet(false, true)) {
                    callback.p(ne2.a);
                }
                return ne2.a;
            }
            case 2: {
                wl0 state = (wl0) this.target;
                t60 layerScope = (t60) arg;
                hp canvas = layerScope.Q().f();
                mg0 onDraw = state.g;
                // No drawing happens when no callback is set; otherwise the callback gets the
                // layer's canvas and its b field cast to ul0.
                if (onDraw != null) {
                    onDraw.invoke(canvas, (ul0) layerScope.Q().b);
                }
                return ne2.a;
            }

            case 3: {
                am0 state = (am0) this.target;
                ye2 size = (ye2) arg;
                // state.g gets the new size before the optional onDrawBehind callback runs, so the
                // callback sees state after that call; a null callback is skipped.
                state.g(size);
                ig0 onDrawBehind = state.i;
                if (onDrawBehind != null) {
                    onDrawBehind.invoke(size);
                }
                return ne2.a;
            }

            case 4: {
                List histEntries = (List) this.target;
                // Passes the captured list and the argument, cast to Integer, to historyItemAt and
                // returns its result unchanged.
                return HistoryScreenKt.historyItemAt(histEntries, (Integer) arg);
            }
            case 5: {
                HistoryStore repo = (HistoryStore) this.target;
                HistoryEntry item = (HistoryEntry) arg;
                return HistoryScreenKt.onHistoryEntry(repo, item);
            }
            case 6: {
                sq0 pool = (sq0) this.target;
                od1 slot = (od1) arg;
                // Closes the bridge connection and clears slot.b, so a repeated call on the same
                // slot finds null and does not close it again.
                pp1 bridge = slot.b;
                if (bridge != null) {
                    bridge.closeConnection();
                    slot.b = null;
                }
                m81 waiters = pool.d;
                Object[] items = waiters.d;
                int size = waiters.f;
                // Linear search over the first waiters.f entries for one that hs0.m matches to
                // slot; n stays -1 if none matches, and only the first match is removed.
                int n = -1;
                for (int i = 0; i < size; i++) {
                    if (hs0.m((kh2) items[i], slot)) {
                        n = i;
                        break;
                    }
                }
                if (n >= 0) {
                    waiters.k(n);
                }
                // pool.b runs whenever waiters ends up empty, including when nothing was removed
                // because it was already empty.
                if (waiters.f == 0) {
                    pool.b.invoke();
                }
                return ne2.a;
            }
            case 7: {
                final tw0 this_ = (tw0) this.target;
                // The store-store fence keeps the write of onDispose.b ordered before the returned
                // object can be seen by another thread.
                d3 onDispose = new d3((byte) 5);
                onDispose.b = this_;
                VarHandle.storeStoreFence();
                return onDispose;
            }
            case 8: {
                final fx0 this_ = (fx0) this.target;
                // Same pattern as kind 7, with a d3 of kind 7 holding an fx0 target.
                d3 onDispose = new d3((byte) 7);
                onDispose.b = this_;
                VarHandle.storeStoreFence();
                return onDispose;
            }

            case 9: {
                // Ignores the argument and returns the stored target, acting as a constant
                // supplier.
                return this.target;
            }
            case 10: {
                final my0 this_ = (my0) this.target;
                // The argument is negated, so a positive argument is checked against c() and a
                // negative one against a().
                float delta = -((Float) arg).floatValue();
                if ((delta < 0.0f && !this_.c()) || (delta > 0.0f && !this_.a())) {
                    // Negative zero is returned, meaning nothing was consumed, when movement in
                    // that direction is refused.
                    return -0.0f;
                }
                // mq0.c gets a message when h already holds more than 0.5 before the new delta is
                // added.
                if (!(Math.abs(this_.h) <= 0.5f)) {
                    mq0.c("entered drag with non-zero pending scroll");
                }
                this_.d = true;
                // Only when the accumulated h exceeds 0.5 in magnitude is a whole step taken, e.g.
                // h 0.3 plus delta 0.4 gives 0.7, which rounds to a pendingScroll of 1.
                final float amount = (this_.h += delta);
                if (Math.abs(amount) > 0.5f) {
                    final float pendingScrollFloat = this_.h;
                    final int pendingScroll = Math.round(pendingScrollFloat);
                    final dy0 initial = ((dy0) this_.f.getValue()).h(pendingScroll, !this_.b);
                    // toSnap stays null unless f's value gives a result for the rounded scroll
                    // and, when c is set, c also gives one, in which case c is replaced by that
                    // result.
                    dy0 toSnap = null;
                    if (initial != null) {
                        final dy0 firstAttach = this_.c;
                        if (firstAttach != null) {
                            final dy0 attached = firstAttach.h(pendingScroll, true);
                            if (attached != null) {
                                this_.c = attached;
                                toSnap = initial;
                            }
                        }
                        else {
                            toSnap = initial;
                        }
                    }
                    if (toSnap != null) {
                        this_.g(toSnap, this_.b, true);
                        this_.w.setValue(ne2.a);
                        // The change in h during g, pendingScrollFloat minus h, is passed to i
                        // along with the chosen dy0.
                        this_.i(pendingScrollFloat - this_.h, toSnap);
                    }
                    else {
                        // When no dy0 is found, k is called on l if set, then i gets the change in
                        // h and the value of h().
                        final pv0 other = this_.l;
                        if (other != null) {
                            other.k();
                        }
                        this_.i(pendingScrollFloat - this_.h, this_.h());
                    }
                }
                // A leftover h above 0.5 is taken out of the delta and h is reset, so the returned
                // value reflects only what was applied. E.g. argument 3 gives delta -3; with h
                // left at -1, delta becomes -2 and 2 is returned.
                if (!(Math.abs(this_.h) <= 0.5f)) {
                    delta -= this_.h;
                    this_.h = 0.0f;
                }
                return -delta;
            }
            case 11: {
                kt1 f = (kt1) this.target;
                // A null f accepts every value, giving true; otherwise f.b decides.
                boolean z = f != null ? f.b(arg) : true;
                return z;
            }

            case 12: {
                rv0 cvs = (rv0) this.target;
                cvs.a();
                return ne2.a;
            }

            case 13: {
                z81 out = (z81) this.target;
                out.f(null);
                return ne2.a;
            }

            case 14: {
                la1 map = (la1) this.target;
                ga1 contract = (ga1) arg;
                map.d.setValue((Object) contract);
                return ne2.a;
            }

            case 15: {
                nb1 writer = (nb1) this.target;
                d3 onDispose = new d3((byte) 10);
                onDispose.b = writer;
                VarHandle.storeStoreFence();
                return onDispose;
            }

            case 16: {
                da1 this_ = (da1) this.target;
                ha1 data = (ha1) arg;
                // The factory is looked up in this_.a by the key zp1.a builds from the argument's
                // runtime class.
                ig0 factory = (ig0) this_.a.get(zp1.a(data.getClass()));
                if (factory == null) {
                    // When no factory is found, c() of that key serves as the name, falling back
                    // to the key itself if c() is null; it goes to md.t with the message, and null
                    // is returned.
                    Object name = zp1.a(data.getClass()).c();
                    md.t(name == null ? zp1.a(data.getClass()) : name, "No entry { } registered for ");
                    return null;
                }
                return (ca1) factory.invoke(data);
            }

            case 17: {
                ac1 message = (ac1) this.target;
                dc1 item = (dc1) arg;
                message.a.setValue(item);
                return ne2.a;
            }
            case 18: {
                final w61 this_ = (w61) this.target;
                final ec1 other = (ec1) arg;
                // True only when other.b is this very instance; this is a reference comparison,
                // not equals.
                return other.b == this_;
            }

            case 19: {
                y71 item = (y71) this.target;
                y51 child = (y51) arg;
                item.a(child);
                // Reports true every time after handing the child to item.a.
                return Boolean.TRUE;
            }

            case 20: {
                ji1 this_ = (ji1) this.target;
                float updated = ((Float) arg).floatValue();
                fi1 pagerState = this_.b;
                // The drag amount divided by pagerState.n() goes to x31.H, e.g. 250 over 100 gives
                // 2.5; when n() is zero, 0 is used to avoid dividing by zero. The steps are added
                // to the current value and passed through pagerState.j before being written to q.
                int steps = x31.H(pagerState.n() != 0 ? updated / pagerState.n() : 0.0f);
                int coerced = pagerState.j(((vi1) pagerState.d.f).g() + steps);
                pagerState.q.h(coerced);
                return ne2.a;
            }

            case 21: {
                jm1 this_ = (jm1) this.target;
                MotionEvent event = (MotionEvent) arg;
                ((la) this_.f()).invoke(event);
                return ne2.a;
            }

            case 22: {
                View view = (View) this.target;
                // Users are counted per root view: the direct parent if it is a View, otherwise
                // getRootView().
                ViewParent parent = view.getParent();
                View rootView = parent instanceof View ? (View) parent : null;
                if (rootView == null) {
                    rootView = view.getRootView();
                }
                WeakHashMap map = po1.a;
                // The count map and po1.b change under one lock on po1.a, so two callers cannot
                // both read zero and install listeners twice.
                synchronized (map) {
                    Integer value = (Integer) map.get(rootView);
                    int count = value != null ? value : 0;
                    // Listeners are installed only for the first user of this view
                    if (count == 0) {
                        no1 insetsListener = new no1();
                        oo1 attachListener = new oo1();
                        rootView.setOnApplyWindowInsetsListener(insetsListener);
                        rootView.addOnAttachStateChangeListener(attachListener);
                        po1.b.put(rootView, attachListener);
                        if (rootView.isAttachedToWindow()) {
                            rootView.requestApplyInsets();
                        }
                    }
                    // The count rises on every call, e.g. the third user stores 3; the returned d3
                    // of kind 12 keeps the root view.
                    map.put(rootView, count + 1);
                }
                d3 onDispose = new d3((byte) 12);
                onDispose.b = rootView;
                VarHandle.storeStoreFence();
                return onDispose;
            }

            case 23: {
                sv disposable = (sv) this.target;
                disposable.h(arg);
                return ne2.a;
            }

            case 24: {
                final mp1 this_ = (mp1) this.target;
                final Throwable effectCause = (Throwable) arg;
                // The cancellation carries the effect job's cause through initCause.
                final CancellationException cancellationException = new CancellationException("Recomposer effect job completed");
                cancellationException.initCause(effectCause);
                // The runner check and the state change both happen under this_.c, so other
                // holders of that lock see them as one step.
                synchronized (this_.c) {
                    final zs0 runner = this_.d;
                    // With a runner, state moves to ShuttingDown, the runner is cancelled and r
                    // cleared, and a vj0 of kind 27 holding this_ and the cause is registered
                    // through runner.o. Without one, the exception is kept in e and state goes
                    // straight to ShutDown.
                    if (runner != null) {
                        this_.u.i(null, ip1.ShuttingDown);
                        runner.b(cancellationException);
                        this_.r = null;
                        final vj0 onFinished = new vj0((byte) 27);
                        onFinished.e = this_;
                        onFinished.f = effectCause;
                        VarHandle.storeStoreFence();
                        runner.o(onFinished);
                    } else {
                        this_.e = cancellationException;
                        final w32 stateFlow = this_.u;
                        ip1 shutDown = ip1.ShutDown;
                        stateFlow.i(null, shutDown);
                    }
                }
                return ne2.a;
            }

            case 25: {
                pp1 holder = (pp1) this.target;
                x70 data = (x70) arg;
                holder.a(data);
                return ne2.a;
            }

            case 26: {
                final it1 this_ = (it1) this.target;
                final kt1 item = this_.f;
                boolean value = true;
                if (item != null) {
                    value = item.b(arg);
                }

                return value;
            }

            case 27: {
                yv1 map = (yv1) this.target;
                float swipe = ((Float) arg).floatValue();
                vi1 state = map.a;
                // The swipe is added to the current value and to the fractional remainder g kept
                // from earlier calls. inRange is true when i70.j returns that total unchanged;
                // then the full swipe is reported, otherwise proposed is.
                float all = swipe + state.g() + map.g;
                float delta = i70.j(all, 0.0F, map.f.g());
                boolean inRange = all == delta;
                float proposed = delta - state.g();
                // Only the rounded part of proposed is applied to state, and the fraction is kept
                // in map.g for the next swipe, e.g. proposed 2.6 applies 3 and keeps -0.4.
                int toConsume = Math.round(proposed);
                state.h(state.g() + toConsume);
                map.g = proposed - toConsume;
                return inRange ? swipe : proposed;
            }

            case 28: {
                qw1 state = (qw1) this.target;
                xd1 inset = (xd1) arg;
                return xd1.a(state.d(state.k, inset.a, state.j));
            }

            default: {
                yr0 component = (yr0) this.target;
                dm1 child = (dm1) arg;
                // component.e runs and the child's a() is called only when existing.i() holds,
                // l().a.e is non-empty, and a selectable with a non-null d() is present.
                boolean wasSelected = false;
                m92 existing = (m92) component.d;
                if (existing.i()) {
                    long pos = child.c;
                    if (existing.l().a.e.length() != 0) {
                        final bz0 selectable = existing.d;
                        if (selectable != null && selectable.d() != null) {
                            component.e(existing.l(), pos, false, t4.Y);
                            wasSelected = true;
                        }
                    }
                }
                if (wasSelected) {
                    child.a();
                }
                return ne2.a;
            }
        }
    }
}

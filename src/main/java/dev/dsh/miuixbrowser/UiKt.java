package dev.dsh.miuixbrowser;

import unnamed.a61;
import unnamed.bv;
import unnamed.ck1;
import unnamed.cl1;
import unnamed.d92;
import unnamed.dl;
import unnamed.e42;
import unnamed.ep1;
import unnamed.fh0;
import unnamed.ga2;
import unnamed.gj;
import unnamed.gs0;
import unnamed.hr0;
import unnamed.iv;
import unnamed.jr;
import unnamed.js1;
import unnamed.jv;
import unnamed.km;
import unnamed.ks;
import unnamed.lb2;
import unnamed.lg;
import unnamed.lk2;
import unnamed.lm0;
import unnamed.m70;
import unnamed.ms;
import unnamed.ms1;
import unnamed.n70;
import unnamed.ne2;
import unnamed.nr;
import unnamed.ns1;
import unnamed.oo0;
import unnamed.pv0;
import unnamed.t4;
import unnamed.vo0;
import unnamed.w02;
import unnamed.wz;
import unnamed.x51;
import unnamed.x82;
import unnamed.xf0;
import unnamed.yv;

/**
 * Holds IconTextAction, a pill made of an icon and a label, and isAppDarkTheme, which picks
 * between the stored theme mode and the system setting.
 */
public final class UiKt {
    /**
     * changed has three bits per argument, starting at bit 1: icon 6, label 48, modifier 384,
     * active 3072, onClick 24576. In defaults, bit 4 marks modifier as omitted and bit 8 marks
     * active as omitted.
     */
    public static final void IconTextAction(vo0 icon, String label, a61 modifier, boolean active, xf0 onClick, jv composer, int changed, int defaults) {
        int dirty;
        icon.getClass();
        label.getClass();
        onClick.getClass();
        fh0 composerImpl = (fh0) composer;
        composerImpl.e0(1436134914);
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(icon) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.f(label) ? 32 : 16;
        }
        // An omitted modifier sets both of its bits (384) without calling f, because x51.a
        // replaces it below.
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composerImpl.f(modifier) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composerImpl.g(active) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerImpl.h(onClick) ? 16384 : 8192;
        }
        // 9363 is 1+2+16+128+1024+8192, which is bit 0 plus the low bit of each slot. The test is
        // false only when every check picked the smaller value and bit 0 is clear.
        if (composerImpl.U(dirty & 1, (dirty & 9363) != 9362)) {
            x51 emptyModifier = x51.a;
            if ((defaults & 4) != 0) {
                modifier = emptyModifier;
            }
            if ((defaults & 8) != 0) {
                active = false;
            }
            lm0 hapticFeedback = (lm0) composerImpl.j(yv.l);
            long contentColor;
            long backgroundColor;
            // On every path through this branch, each d0 is paired with a q(false) before the next
            // step.
            if (active) {
                composerImpl.d0(1441158119);
                composerImpl.q(false);
                contentColor = jr.c;
                composerImpl.d0(1726307378);
                backgroundColor = ((ks) composerImpl.j(ms.a)).h();
                composerImpl.q(false);
            } else {
                composerImpl.d0(1441159211);
                e42 colorSchemeLocal = ms.a;
                contentColor = ((ks) composerImpl.j(colorSchemeLocal)).f();
                composerImpl.q(false);
                composerImpl.d0(1726359644);
                backgroundColor = jr.c(((ks) composerImpl.j(colorSchemeLocal)).f(), 0.08f);
                composerImpl.q(false);
            }
            a61 clippedModifier = gs0.i(w02.d(modifier, 32.0f), js1.a(16.0f));
            a61 backgroundModifier = wz.q(clippedModifier, backgroundColor, gs0.j);
            // 57344 is onClick's slot, and 16384 there means h(onClick) was true. A new handler is
            // built when that holds, when h(hapticFeedback) is true, or when the stored value is
            // iv.a.
            boolean invalid = composerImpl.h(hapticFeedback) | ((57344 & dirty) == 16384);
            Object clickHandler = composerImpl.P();
            if (invalid || clickHandler == iv.a) {
                dl clickLambda = new dl((byte) 8);
                clickLambda.e = hapticFeedback;
                clickLambda.f = onClick;
                clickHandler = clickLambda;
                composerImpl.m0(clickHandler);
            }
            a61 rowModifier = gj.N(hr0.A(backgroundModifier, false, null, null, null, (xf0) clickHandler, 15), 10.0f, 0.0f, 2);
            lg verticalAlignment = t4.o;
            ns1 rowMeasurePolicy = ms1.a(gj.e, verticalAlignment, composerImpl, 54);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            ck1 localMap = composerImpl.l();
            a61 materializedModifier = hr0.Y(composerImpl, rowModifier);
            bv.b.getClass();
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(pv0.V);
            } else {
                composerImpl.p0();
            }
            x82.l(composerImpl, t4.y, rowMeasurePolicy);
            x82.l(composerImpl, t4.x, localMap);
            x82.l(composerImpl, t4.z, Integer.valueOf(compositeKeyHash));
            x82.i(composerImpl);
            x82.l(composerImpl, t4.w, materializedModifier);
            // icon's slot (dirty & 14) and label's slot (dirty & 112) pass through unchanged
            // because both arguments keep their positions. 384 fills the slot of the fixed
            // modifier.
            oo0.a(icon, label, w02.h(emptyModifier, 16.0f), contentColor, composerImpl, dirty & 14 | 384 | dirty & 112, 0);
            n70.j(composerImpl, w02.k(emptyModifier, 5.0f));
            // label is the first argument here, so its bits shift down by three. For example, 32
            // becomes 4 under mask 14.
            ga2.c(label, null, contentColor, d92.c(12), null, 0L, null, 0L, 0, false, 1, 0, null, null, composerImpl, dirty >> 3 & 14 | 24576, 24576, 245738);
            composerImpl.q(true);
        } else {
            composerImpl.X();
        }
        // The restart lambda keeps every argument plus the original changed and defaults, so a
        // later run repeats this call with the same inputs.
        ep1 scope = composerImpl.u();
        if (scope != null) {
            km restartLambda = new km((byte) 3);
            restartLambda.j = icon;
            restartLambda.e = label;
            restartLambda.k = modifier;
            restartLambda.f = active;
            restartLambda.g = onClick;
            restartLambda.h = changed;
            restartLambda.i = defaults;
            scope.d = restartLambda;
        }
    }

    private static final ne2 IconTextAction$lambda$0$0(lm0 hapticFeedback, xf0 onClick) {
        ((cl1) hapticFeedback).a(9);
        onClick.invoke();
        return ne2.a;
    }

    private static final ne2 IconTextAction$lambda$2(vo0 icon, String label, a61 modifier, boolean active, xf0 onClick, int changed, int defaults, jv composer, int force) {
        // Bit 0 is ORed into changed before m70.R on every restart.
        IconTextAction(icon, label, modifier, active, onClick, composer, m70.R(changed | 1), defaults);
        return ne2.a;
    }

    public static ne2 a(vo0 icon, String label, a61 modifier, boolean active, xf0 onClick, int changed, int defaults, jv composer, int force) {
        return IconTextAction$lambda$2(icon, label, modifier, active, onClick, changed, defaults, composer, force);
    }

    public static ne2 b(lm0 hapticFeedback, xf0 onClick) {
        return IconTextAction$lambda$0$0(hapticFeedback, onClick);
    }

    /**
     * Ordinals 1 and 4 return false, and ordinals 2 and 5 return true. null and every other
     * ordinal fall back to lk2.p.
     */
    public static final boolean isAppDarkTheme(jv composer, int changed) {
        e42 themeModeLocal = lb2.a;
        fh0 composerImpl = (fh0) composer;
        nr themeMode = (nr) composerImpl.j(themeModeLocal);
        int branch;
        // A null mode takes branch -1 and so follows the system setting.
        if (themeMode == null) {
            branch = -1;
        } else {
            branch = WhenMappings.$EnumSwitchMapping$0[themeMode.ordinal()];
        }
        if (branch != 1 && branch != 2) {
            if (branch != 3 && branch != 4) {
                composerImpl.d0(-1649338187);
                boolean systemDark = lk2.p(composerImpl);
                composerImpl.q(false);
                return systemDark;
            }
            composerImpl.d0(410107595);
            composerImpl.q(false);
            return true;
        }
        composerImpl.d0(410047120);
        composerImpl.q(false);
        return false;
    }

    // Maps theme mode ordinals to the branches used by isAppDarkTheme.
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            // Entries that are never set stay 0, which isAppDarkTheme handles like the system
            // case. Each store has its own try, so a NoSuchFieldError skips only that store.
            int[] mapping = new int[nr.values().length];
            try {
                nr entry = nr.System;
                mapping[1] = 1;
            } catch (NoSuchFieldError ignored) {}
            try {
                nr entry = nr.System;
                mapping[4] = 2;
            } catch (NoSuchFieldError ignored) {}
            try {
                nr entry = nr.System;
                mapping[2] = 3;
            } catch (NoSuchFieldError ignored) {}
            try {
                nr entry = nr.System;
                mapping[5] = 4;
            } catch (NoSuchFieldError ignored) {}
            $EnumSwitchMapping$0 = mapping;
        }
    }
}

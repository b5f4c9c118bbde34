package dev.dsh.miuixbrowser;

import java.util.List;
import java.util.regex.Pattern;

import unnamed.a61;
import unnamed.bb2;
import unnamed.bv;
import unnamed.c32;
import unnamed.cb2;
import unnamed.ce2;
import unnamed.ck1;
import unnamed.cq1;
import unnamed.d92;
import unnamed.di0;
import unnamed.dq1;
import unnamed.e42;
import unnamed.ed2;
import unnamed.ef;
import unnamed.ep1;
import unnamed.fh0;
import unnamed.ga2;
import unnamed.gj;
import unnamed.hr0;
import unnamed.i51;
import unnamed.ig0;
import unnamed.im;
import unnamed.iv;
import unnamed.ju;
import unnamed.jv;
import unnamed.kg;
import unnamed.ks;
import unnamed.lk2;
import unnamed.m42;
import unnamed.m70;
import unnamed.ms;
import unnamed.ms1;
import unnamed.n70;
import unnamed.ne2;
import unnamed.ns;
import unnamed.ns1;
import unnamed.od;
import unnamed.os1;
import unnamed.ps;
import unnamed.pv0;
import unnamed.q12;
import unnamed.r10;
import unnamed.t4;
import unnamed.t42;
import unnamed.u31;
import unnamed.w02;
import unnamed.w31;
import unnamed.we2;
import unnamed.x12;
import unnamed.x31;
import unnamed.x51;
import unnamed.x82;
import unnamed.xf0;
import unnamed.zv;
import unnamed.zy1;

/**
 * Builds the update sheet and decides whether a release string is newer than the current one.
 */
public final class UpdateCheckerKt {
    /**
     * Slots in changed: visible 6, release 48, sheetState 384, onDismiss 3072, onIgnore 24576,
     * onUpdate 196608. For release, bit 64 set in changed selects h instead of f.
     */
    public static final void UpdateSheet(boolean visible, AppRelease release, ef sheetState, xf0 onDismiss, ig0 onIgnore, ig0 onUpdate, jv composer, int changed) {
        int dirty;
        onDismiss.getClass();
        onIgnore.getClass();
        onUpdate.getClass();
        fh0 composerImpl = (fh0) composer;
        composerImpl.e0(1149159708);
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(visible) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? composerImpl.f(release) : composerImpl.h(release)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.f(sheetState) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.h(onDismiss) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerImpl.h(onIgnore) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composerImpl.h(onUpdate) ? 131072 : 65536;
        }
        // 74899 is 1+2+16+128+1024+8192+65536: bit 0 plus each slot's low bit. 74898 is the same
        // without bit 0.
        if (composerImpl.U(dirty & 1, (dirty & 74899) != 74898)) {
            // The sheet body captures only release, onIgnore and onUpdate. onDismiss goes straight
            // to m70.a.
            unnamed.i contentLambda = new unnamed.i((byte) 13);
            contentLambda.f = release;
            contentLambda.g = onIgnore;
            contentLambda.e = onUpdate;
            // onDismiss sits at bits 10–12 but is the first argument, so >> 9 & 14 moves it to
            // bits 1–3. visible moves up to bits 4–6 with << 3 & 112, and sheetState stays at 896.
            // 805306368 is 3 << 28, the slot of the tenth argument, the literal title.
            m70.a(onDismiss, visible, sheetState, null, false, false, false, false, false, "发现新版本", null, 0.0f, 0.0f, 0L, 0L, 0L, null, null, 0L, 0L, null, ce2.I(2091006138, contentLambda, composerImpl), composerImpl, dirty >> 9 & 14 | 805306368 | dirty << 3 & 112 | dirty & 896, 0, 3072, 8388088);
        } else {
            composerImpl.X();
        }
        ep1 scope = composerImpl.u();
        if (scope != null) {
            im restartLambda = new im((byte) 2);
            restartLambda.e = visible;
            restartLambda.i = release;
            restartLambda.h = sheetState;
            restartLambda.f = onDismiss;
            restartLambda.k = onIgnore;
            restartLambda.j = onUpdate;
            restartLambda.g = changed;
            scope.d = restartLambda;
        }
    }

    private static final ne2 UpdateSheet$lambda$0(AppRelease release, ig0 onIgnore, ig0 onUpdate, jv composer, int changed) {
        // Only bits 0 and 1 of changed are read, and the body is skipped only when they equal
        // exactly 2.
        boolean shouldCompose = (changed & 3) != 2;
        int forceFlag = changed & 1;
        fh0 composerImpl = (fh0) composer;
        boolean compose = composerImpl.U(forceFlag, shouldCompose);
        ne2 unit = ne2.a;
        if (compose) {
            // A null release returns before any layout call, so nothing is added for the body.
            if (release == null) {
                return unit;
            }
            x51 emptyModifier = x51.a;
            a61 columnModifier = gj.O(gj.N(lk2.s(w02.c(emptyModifier, 1.0f)), 20.0f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 16.0f, 7);
            od verticalArrangement = gj.d;
            kg horizontalAlignment = t4.q;
            ps columnMeasurePolicy = ns.a(verticalArrangement, horizontalAlignment, composerImpl, 0);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            ck1 localMap = composerImpl.l();
            a61 materializedModifier = hr0.Y(composerImpl, columnModifier);
            bv.b.getClass();
            composerImpl.g0();
            boolean inserting = composerImpl.S;
            zv nodeFactory = pv0.V;
            if (inserting) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            // The same setter order (measure policy, locals, key hash, modifier) repeats for the
            // notes column and for the button row.
            ju setMeasurePolicy = t4.y;
            x82.l(composerImpl, setMeasurePolicy, columnMeasurePolicy);
            ju setLocalMap = t4.x;
            x82.l(composerImpl, setLocalMap, localMap);
            ju setCompositeKeyHash = t4.z;
            x82.l(composerImpl, setCompositeKeyHash, Integer.valueOf(compositeKeyHash));
            x82.i(composerImpl);
            ju setModifier = t4.w;
            x82.l(composerImpl, setModifier, materializedModifier);
            String versionLine = c32.l("v1.8.12-dev  →  ", release.getVersion());
            long versionFontSize = d92.c(15);
            e42 colorSchemeLocal = ms.a;
            ga2.c(versionLine, null, ((ks) composerImpl.j(colorSchemeLocal)).f(), versionFontSize, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24576, 0, 262122);
            // The notes block is added only when m42.j0 is false for the notes. The else branch
            // still pairs d0 with q(false).
            if (!m42.j0(release.getNotes())) {
                composerImpl.d0(1029874826);
                n70.j(composerImpl, w02.d(emptyModifier, 10.0f));
                a61 notesModifier = x31.T(w02.f(w02.c(emptyModifier, 1.0f), 0.0f, 220.0f, 1), x31.D(composerImpl));
                ps notesMeasurePolicy = ns.a(verticalArrangement, horizontalAlignment, composerImpl, 0);
                int notesKeyHash = Long.hashCode(composerImpl.T);
                ck1 notesLocalMap = composerImpl.l();
                a61 notesMaterialized = hr0.Y(composerImpl, notesModifier);
                composerImpl.g0();
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory);
                } else {
                    composerImpl.p0();
                }
                x82.l(composerImpl, setMeasurePolicy, notesMeasurePolicy);
                x82.l(composerImpl, setLocalMap, notesLocalMap);
                c32.t(notesKeyHash, composerImpl, setCompositeKeyHash, composerImpl);
                x82.l(composerImpl, setModifier, notesMaterialized);
                String notes = release.getNotes();
                long notesFontSize = d92.c(13);
                ga2.c(notes, null, ((ks) composerImpl.j(colorSchemeLocal)).g(), notesFontSize, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24576, 0, 262122);
                // q(true) matches the g0 of the notes column and q(false) matches the d0 of this
                // branch, mirroring the order in which they opened.
                composerImpl.q(true);
                composerImpl.q(false);
            } else {
                composerImpl.d0(1030386078);
                composerImpl.q(false);
            }
            n70.j(composerImpl, w02.d(emptyModifier, 16.0f));
            a61 rowModifier = w02.c(emptyModifier, 1.0f);
            ns1 rowMeasurePolicy = ms1.a(gj.f0(12.0f), t4.n, composerImpl, 6);
            int rowKeyHash = Long.hashCode(composerImpl.T);
            ck1 rowLocalMap = composerImpl.l();
            a61 rowMaterialized = hr0.Y(composerImpl, rowModifier);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.p0();
            }
            x82.l(composerImpl, setMeasurePolicy, rowMeasurePolicy);
            x82.l(composerImpl, setLocalMap, rowLocalMap);
            c32.t(rowKeyHash, composerImpl, setCompositeKeyHash, composerImpl);
            x82.l(composerImpl, setModifier, rowMaterialized);
            // Using | rather than || makes both f(onIgnore) and h(release) run every time. Either
            // being true, or iv.a in the slot, builds a new handler.
            boolean ignoreInvalid = composerImpl.f(onIgnore) | composerImpl.h(release);
            Object ignoreHandler = composerImpl.P();
            q12 emptySlot = iv.a;
            if (ignoreInvalid || ignoreHandler == emptySlot) {
                we2 ignoreLambda = new we2((byte) 0);
                ignoreLambda.e = onIgnore;
                ignoreLambda.f = release;
                ignoreHandler = ignoreLambda;
                composerImpl.m0(ignoreHandler);
            }
            n70.a((xf0) ignoreHandler, os1.a(1.0f), false, null, 0.0f, 0.0f, null, 0L, null, ComposableSingletons$UpdateCheckerKt.INSTANCE.getLambda$_1547103387$app(), composerImpl, 0, 2044);
            boolean updateInvalid = composerImpl.f(onUpdate) | composerImpl.h(release);
            Object updateHandler = composerImpl.P();
            if (updateInvalid || updateHandler == emptySlot) {
                we2 updateLambda = new we2((byte) 1);
                updateLambda.e = onUpdate;
                updateLambda.f = release;
                updateHandler = updateLambda;
                composerImpl.m0(updateHandler);
            }
            xf0 updateClick = (xf0) updateHandler;
            // Both buttons get os1.a(1.0f). Only this one passes di0.Primary, with 3072 marking
            // the slot of that fourth argument.
            a61 updateModifier = os1.a(1.0f);
            di0 buttonStyle = di0.Primary;
            i51 labelLambda = new i51((byte) 11);
            labelLambda.e = release;
            n70.a(updateClick, updateModifier, false, buttonStyle, 0.0f, 0.0f, null, 0L, null, ce2.I(-1074029234, labelLambda, composerImpl), composerImpl, 3072, 2036);
            // Closes the row first and then the outer column, the reverse of their g0 calls.
            composerImpl.q(true);
            composerImpl.q(true);
            return unit;
        }
        composerImpl.X();
        return unit;
    }

    private static final ne2 UpdateSheet$lambda$0$0$1$0$0(ig0 callback, AppRelease release) {
        callback.invoke(release);
        return ne2.a;
    }

    private static final ne2 UpdateSheet$lambda$0$0$1$1$0(ig0 callback, AppRelease release) {
        callback.invoke(release);
        return ne2.a;
    }

    private static final ne2 UpdateSheet$lambda$0$0$1$2(AppRelease release, os1 rowScope, jv composer, int changed) {
        rowScope.getClass();
        // Bits 0 and 4 are checked, and the body is skipped only when just bit 4 is set.
        boolean shouldCompose = (changed & 17) != 16;
        int forceFlag = changed & 1;
        fh0 composerImpl = (fh0) composer;
        if (composerImpl.U(forceFlag, shouldCompose)) {
            String apkUrl = release.getApkUrl();
            // The label depends only on apkUrl: null or m42.j0 true picks the first string, and
            // any other value picks the second.
            ga2.c(apkUrl == null || m42.j0(apkUrl) ? "查看更新" : "下载", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((bb2) composerImpl.j(cb2.a)).b(), composerImpl, 0, 0, 131070);
        } else {
            composerImpl.X();
        }
        return ne2.a;
    }

    private static final ne2 UpdateSheet$lambda$1(boolean visible, AppRelease release, ef sheetState, xf0 onDismiss, ig0 onIgnore, ig0 onUpdate, int changed, jv composer, int force) {
        UpdateSheet(visible, release, sheetState, onDismiss, onIgnore, onUpdate, composer, m70.R(changed | 1));
        return ne2.a;
    }

    public static ne2 a(ig0 callback, AppRelease release) {
        return UpdateSheet$lambda$0$0$1$0$0(callback, release);
    }

    public static ne2 b(ig0 callback, AppRelease release) {
        return UpdateSheet$lambda$0$0$1$1$0(callback, release);
    }

    public static long c(u31 match) {
        return isNewerVersion$nums$lambda$0(match);
    }

    public static ne2 d(AppRelease release, os1 rowScope, jv composer, int changed) {
        return UpdateSheet$lambda$0$0$1$2(release, rowScope, composer, changed);
    }

    public static ne2 e(boolean visible, AppRelease release, ef sheetState, xf0 onDismiss, ig0 onIgnore, ig0 onUpdate, int changed, jv composer, int force) {
        return UpdateSheet$lambda$1(visible, release, sheetState, onDismiss, onIgnore, onUpdate, changed, composer, force);
    }

    public static ne2 f(AppRelease release, ig0 onIgnore, ig0 onUpdate, jv composer, int changed) {
        return UpdateSheet$lambda$0(release, onIgnore, onUpdate, composer, changed);
    }

    // Compares the numeric parts first; on a tie a stable version beats a pre-release.
    public static final boolean isNewerVersion(String latest, String current) {
        // Missing parts count as zero, so 1.2 and 1.2.0 tie and fall through to the pre-release
        // check.
        Long zero = 0L;
        latest.getClass();
        current.getClass();
        List<Long> latestParts = isNewerVersion$nums(latest);
        List<Long> currentParts = isNewerVersion$nums(current);
        // Example: 1.10.0 against 1.9.3 gives [1,10,0] against [1,9,3]. At index 1, 10 > 9, so the
        // result is true, because parts compare as numbers, not text.
        int partCount = Math.max(latestParts.size(), currentParts.size());
        for (int index = 0; index < partCount; index++) {
            long latestPart = ((Number) (index >= 0 && index < latestParts.size() ? latestParts.get(index) : zero)).longValue();
            long currentPart = ((Number) (index >= 0 && index < currentParts.size() ? currentParts.get(index) : zero)).longValue();
            if (latestPart != currentPart) {
                return latestPart > currentPart;
            }
        }
        // When the numbers are equal, the result is true only when current has a pre-release word
        // and latest has none, for example 1.8.12 over 1.8.12-dev. Identical strings return false.
        return isNewerVersion$pre(current) && !isNewerVersion$pre(latest);
    }

    private static final List<Long> isNewerVersion$nums(String version) {
        // Every run of digits counts, in order, whatever separates them. A string without digits
        // yields an empty list, which compares as all zeros.
        r10 matches = cq1.c(new cq1("\\d+"), version);
        x12 toNumber = new x12((byte) 23);
        ed2 mapped = new ed2();
        mapped.a = matches;
        mapped.b = toNumber;
        return zy1.V(mapped);
    }

    private static final long isNewerVersion$nums$lambda$0(u31 match) {
        match.getClass();
        String digits = ((w31) match).a.group();
        digits.getClass();
        Long parsed = t42.a0(digits);
        // A null result from t42.a0 counts as 0.
        return parsed != null ? parsed.longValue() : 0L;
    }

    private static final boolean isNewerVersion$pre(String version) {
        dq1 ignoreCase = dq1.IGNORE_CASE;
        // find() accepts the word anywhere and in any case, so RC, Beta or the word inside a
        // longer one all count.
        Pattern pattern = Pattern.compile("(dev|alpha|beta|rc|snapshot)", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        pattern.getClass();
        version.getClass();
        return pattern.matcher(version).find();
    }
}

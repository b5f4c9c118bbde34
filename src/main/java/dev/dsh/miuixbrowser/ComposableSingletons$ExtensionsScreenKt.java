/*
 * Holds the fixed button labels, icons, section headers and help texts of the extensions screen as
 * composable bodies that read no outside state. Each public static method hands its scope,
 * composer and change mask straight to one private body. Every private body runs the same gate: it
 * calls composerImpl.U with bit 0 of changed and a mask test, builds its content when U returns
 * true, calls X otherwise, and returns ne2.a. The private static fields are each built once in the
 * static initializer from a key, false and a SlotLambdas or ScopedSlotLambdas object with a byte.
 * The instance getters only return those fields.
 */
package dev.dsh.miuixbrowser;

import unnamed.ScopedSlotLambdas;
import unnamed.SlotLambdas;
import unnamed.bb2;
import unnamed.cb2;
import unnamed.d92;
import unnamed.eu;
import unnamed.fh0;
import unnamed.g70;
import unnamed.ga2;
import unnamed.gj;
import unnamed.iw0;
import unnamed.jr;
import unnamed.jv;
import unnamed.ks;
import unnamed.m70;
import unnamed.mg0;
import unnamed.ms;
import unnamed.n70;
import unnamed.ne2;
import unnamed.ng0;
import unnamed.oo0;
import unnamed.os1;
import unnamed.w02;
import unnamed.x31;
import unnamed.x51;

/**
 * Composable lambdas of the extensions screen that capture no state, created once and shared.
 */
public final class ComposableSingletons$ExtensionsScreenKt {
    /**
     * Single shared instance through which the getters are reached; the class keeps no instance
     * state, so every getter reads the same static fields.
     */
    public static final ComposableSingletons$ExtensionsScreenKt INSTANCE = new ComposableSingletons$ExtensionsScreenKt();
    /**
     * Every mg0 field here is built with SlotLambdas and every ng0 field with ScopedSlotLambdas.
     * No byte value repeats within one kind across these four files: SlotLambdas uses 22 to 29 and
     * ScopedSlotLambdas uses 16 to 29.
     */
    private static mg0 _lambda$_1925292788 = new eu(-1925292788, false, new SlotLambdas((byte) 22));
    private static ng0 _lambda$_613135966 = new eu(-613135966, false, new ScopedSlotLambdas((byte) 23));
    private static ng0 lambda$9646176 = new eu(9646176, false, new ScopedSlotLambdas((byte) 24));
    private static ng0 lambda$1907693822 = new eu(1907693822, false, new ScopedSlotLambdas((byte) 25));
    private static ng0 _lambda$_1980691929 = new eu(-1980691929, false, new ScopedSlotLambdas((byte) 26));
    private static ng0 lambda$321037247 = new eu(321037247, false, new ScopedSlotLambdas((byte) 16));
    private static mg0 _lambda$_814337908 = new eu(-814337908, false, new SlotLambdas((byte) 23));
    private static ng0 _lambda$_784292055 = new eu(-784292055, false, new ScopedSlotLambdas((byte) 17));
    private static ng0 lambda$138236946 = new eu(138236946, false, new ScopedSlotLambdas((byte) 18));
    private static mg0 _lambda$_1349307111 = new eu(-1349307111, false, new SlotLambdas((byte) 24));
    private static mg0 _lambda$_947671938 = new eu(-947671938, false, new SlotLambdas((byte) 25));
    private static ng0 _lambda$_1027559874 = new eu(-1027559874, false, new ScopedSlotLambdas((byte) 19));
    private static ng0 lambda$1386298357 = new eu(1386298357, false, new ScopedSlotLambdas((byte) 20));
    private static ng0 _lambda$_450334143 = new eu(-450334143, false, new ScopedSlotLambdas((byte) 21));
    private static ng0 _lambda$_2035035734 = new eu(-2035035734, false, new ScopedSlotLambdas((byte) 22));

    /**
     * Section-level entries (empty hint, footer, and the installed, recommended and scope headers)
     * take an iw0 scope, while the dialog and button labels take os1.
     */
    public static ne2 emptyHint(iw0 scope, jv composer, int changed) {
        return lambda_1907693822$lambda$0(scope, composer, changed);
    }

    public static ne2 saveLabel(os1 scope, jv composer, int changed) {
        return lambda_1386298357$lambda$0(scope, composer, changed);
    }

    public static ne2 deleteLabel(os1 scope, jv composer, int changed) {
        return lambda_138236946$lambda$0(scope, composer, changed);
    }

    /**
     * Icon entries take no scope, so their bodies test changed & 3 against 2 instead of changed &
     * 17 against 16.
     */
    public static ne2 moreIcon(jv composer, int changed) {
        return lambda__1925292788$lambda$0(composer, changed);
    }

    /**
     * The delete, save and import dialogs each have their own cancel entry with an identical body,
     * so editing one cancel text leaves the other two unchanged.
     */
    public static ne2 deleteDialogCancel(os1 scope, jv composer, int changed) {
        return lambda__784292055$lambda$0(scope, composer, changed);
    }

    public static ne2 saveDialogCancel(os1 scope, jv composer, int changed) {
        return lambda__1027559874$lambda$0(scope, composer, changed);
    }

    public static ne2 recommendedHeader(iw0 scope, jv composer, int changed) {
        return lambda__1980691929$lambda$0(scope, composer, changed);
    }

    public static ne2 newScriptIcon(jv composer, int changed) {
        return lambda__814337908$lambda$0(composer, changed);
    }

    public static ne2 deleteIcon(jv composer, int changed) {
        return lambda__947671938$lambda$0(composer, changed);
    }

    public static ne2 footerNote(iw0 scope, jv composer, int changed) {
        return lambda_321037247$lambda$0(scope, composer, changed);
    }

    public static ne2 installedHeader(iw0 scope, jv composer, int changed) {
        return lambda_9646176$lambda$0(scope, composer, changed);
    }

    public static ne2 updateIcon(jv composer, int changed) {
        return lambda__1349307111$lambda$0(composer, changed);
    }

    /**
     * Body of deleteLabel. scope.getClass() is its only use of scope and throws
     * NullPointerException when scope is null.
     */
    private static final ne2 lambda_138236946$lambda$0(os1 scope, jv composer, int changed) {
        scope.getClass();
        fh0 composerImpl = (fh0) composer;
        // The second argument is false only when bit 0 of changed is 0 and bit 4 is 1. For
        // example, changed = 16 gives false, while 17 or 0 give true; the first argument is bit 0
        // alone.
        if (composerImpl.U(changed & 1, (changed & 17) != 16)) {
            // Passes the literal 删除 (Delete) together with the value that b() returns on the bb2
            // read by j(cb2.a); every other argument is a constant.
            ga2.c("删除", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((bb2) composerImpl.j(cb2.a)).b(), composerImpl, 6, 0, 131070);
        } else {
            // Reached only when U returns false; on this path the label call is not made.
            composerImpl.X();
        }
        return ne2.a;
    }

    /**
     * Same gate and call shape as the delete label; only the literal differs, 保存 (Save).
     */
    private static final ne2 lambda_1386298357$lambda$0(os1 scope, jv composer, int changed) {
        scope.getClass();
        fh0 composerImpl = (fh0) composer;
        if (composerImpl.U(changed & 1, (changed & 17) != 16)) {
            ga2.c("保存", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((bb2) composerImpl.j(cb2.a)).b(), composerImpl, 6, 0, 131070);
        } else {
            composerImpl.X();
        }
        return ne2.a;
    }

    private static final ne2 lambda_1907693822$lambda$0(iw0 scope, jv composer, int changed) {
        scope.getClass();
        fh0 composerImpl = (fh0) composer;
        if (composerImpl.U(changed & 1, (changed & 17) != 16)) {
            // Font size comes from d92.c(13), and color from g() on the ks read through ms.a; the
            // footer body uses 12 with the same color source.
            long fontSize = d92.c(13);
            long color = ((ks) composerImpl.j(ms.a)).g();
            // The text reads, in English: no scripts yet; tap Import script at the top right to
            // enter a link or choose a local file, or pick a recommended script below. Where the
            // button labels pass the j(cb2.a) value, this call passes null.
            ga2.c("还没有脚本。点右上角「导入脚本」输入链接或选择本地文件，也可以直接选下面的推荐脚本。", gj.M(x51.a, 24.0F, 12.0F), color, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24630, 0, 262120);
        } else {
            composerImpl.X();
        }
        return ne2.a;
    }

    private static final ne2 lambda_321037247$lambda$0(iw0 scope, jv composer, int changed) {
        scope.getClass();
        fh0 composerImpl = (fh0) composer;
        if (composerImpl.U(changed & 1, (changed & 17) != 16)) {
            long fontSize = d92.c(12);
            long color = ((ks) composerImpl.j(ms.a)).g();
            // The text tells the user that scripts are injected after a page finishes loading, and
            // that they can be switched per page in its Scripts menu. It also says recommended
            // scripts install on first launch and that scripts with a source address update in the
            // background at the interval set above.
            ga2.c("脚本在页面加载完成后注入运行，可在每个页面的「脚本」菜单里临时开关。首次打开 app 会自动安装推荐脚本；有来源地址的脚本会按上面设置的间隔在后台自动更新。", gj.M(x51.a, 24.0F, 14.0F), color, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24624, 0, 262120);
        } else {
            composerImpl.X();
        }
        return ne2.a;
    }

    private static final ne2 lambda_9646176$lambda$0(iw0 scope, jv composer, int changed) {
        scope.getClass();
        fh0 composerImpl = (fh0) composer;
        if (composerImpl.U(changed & 1, (changed & 17) != 16)) {
            // Header 已安装脚本 (Installed scripts) goes through m70.g; the recommended and scope
            // headers make the same call with flag 6.
            m70.g("已安装脚本", composerImpl, 6);
        } else {
            composerImpl.X();
        }
        return ne2.a;
    }

    /**
     * Cancel label of the save dialog, identical in body to the delete and import dialog cancels.
     */
    private static final ne2 lambda__1027559874$lambda$0(os1 scope, jv composer, int changed) {
        scope.getClass();
        fh0 composerImpl = (fh0) composer;
        if (composerImpl.U(changed & 1, (changed & 17) != 16)) {
            ga2.c("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((bb2) composerImpl.j(cb2.a)).b(), composerImpl, 6, 0, 131070);
        } else {
            composerImpl.X();
        }
        return ne2.a;
    }

    private static final ne2 lambda__1349307111$lambda$0(jv composer, int changed) {
        fh0 composerImpl = (fh0) composer;
        // Gate for a scope-less body: the second argument is false only when the low two bits
        // equal 2. For example, changed = 2 gives false, and 3 or 0 give true.
        if (composerImpl.U(changed & 1, (changed & 3) != 2)) {
            // Icon from g70.B() with text 更新 (Update). It passes null and 0L where the more and
            // new-script icons pass a w02.h value and a color.
            oo0.a(g70.B(), "更新", null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.X();
        }
        return ne2.a;
    }

    private static final ne2 lambda__1925292788$lambda$0(jv composer, int changed) {
        fh0 composerImpl = (fh0) composer;
        if (composerImpl.U(changed & 1, (changed & 3) != 2)) {
            // 更多 (More) icon given w02.h(x51.a, 22.0F) and a color from f() on the ks read through
            // ms.a.
            oo0.a(n70.O(), "更多", w02.h(x51.a, 22.0F), ((ks) composerImpl.j(ms.a)).f(), composerImpl, 432, 0);
        } else {
            composerImpl.X();
        }
        return ne2.a;
    }

    private static final ne2 lambda__1980691929$lambda$0(iw0 scope, jv composer, int changed) {
        scope.getClass();
        fh0 composerImpl = (fh0) composer;
        if (composerImpl.U(changed & 1, (changed & 17) != 16)) {
            // Header 推荐脚本 (Recommended scripts).
            m70.g("推荐脚本", composerImpl, 6);
        } else {
            composerImpl.X();
        }
        return ne2.a;
    }

    private static final ne2 lambda__2035035734$lambda$0(os1 scope, jv composer, int changed) {
        scope.getClass();
        fh0 composerImpl = (fh0) composer;
        if (composerImpl.U(changed & 1, (changed & 17) != 16)) {
            // Label 导入 (Import), built the same way as the save and delete labels.
            ga2.c("导入", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((bb2) composerImpl.j(cb2.a)).b(), composerImpl, 6, 0, 131070);
        } else {
            composerImpl.X();
        }
        return ne2.a;
    }

    private static final ne2 lambda__450334143$lambda$0(os1 scope, jv composer, int changed) {
        scope.getClass();
        fh0 composerImpl = (fh0) composer;
        if (composerImpl.U(changed & 1, (changed & 17) != 16)) {
            // Cancel label of the import dialog.
            ga2.c("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((bb2) composerImpl.j(cb2.a)).b(), composerImpl, 6, 0, 131070);
        } else {
            composerImpl.X();
        }
        return ne2.a;
    }

    private static final ne2 lambda__613135966$lambda$0(iw0 scope, jv composer, int changed) {
        scope.getClass();
        fh0 composerImpl = (fh0) composer;
        if (composerImpl.U(changed & 1, (changed & 17) != 16)) {
            // Header 启用范围 (Enabled scope).
            m70.g("启用范围", composerImpl, 6);
        } else {
            composerImpl.X();
        }
        return ne2.a;
    }

    private static final ne2 lambda__784292055$lambda$0(os1 scope, jv composer, int changed) {
        scope.getClass();
        fh0 composerImpl = (fh0) composer;
        if (composerImpl.U(changed & 1, (changed & 17) != 16)) {
            ga2.c("取消", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((bb2) composerImpl.j(cb2.a)).b(), composerImpl, 6, 0, 131070);
        } else {
            composerImpl.X();
        }
        return ne2.a;
    }

    private static final ne2 lambda__814337908$lambda$0(jv composer, int changed) {
        fh0 composerImpl = (fh0) composer;
        if (composerImpl.U(changed & 1, (changed & 3) != 2)) {
            // 新建脚本 (New script) icon with 26.0F, larger than the 22.0F of the more icon, and with
            // the fixed color jr.c instead of a value read through the composer.
            oo0.a(x31.r(), "新建脚本", w02.h(x51.a, 26.0F), jr.c, composerImpl, 3504, 0);
        } else {
            composerImpl.X();
        }
        return ne2.a;
    }

    private static final ne2 lambda__947671938$lambda$0(jv composer, int changed) {
        fh0 composerImpl = (fh0) composer;
        if (composerImpl.U(changed & 1, (changed & 3) != 2)) {
            // 删除 (Delete) icon from x31.u(), with the same null and 0L slots as the update icon;
            // x31.r() supplies the new-script icon.
            oo0.a(x31.u(), "删除", null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.X();
        }
        return ne2.a;
    }

    public static ne2 scopeHeader(iw0 scope, jv composer, int changed) {
        return lambda__613135966$lambda$0(scope, composer, changed);
    }

    /**
     * Forwards to the cancel body of the import dialog; importLabel below forwards to the import
     * button text.
     */
    public static ne2 importDialogCancel(os1 scope, jv composer, int changed) {
        return lambda__450334143$lambda$0(scope, composer, changed);
    }

    public static ne2 importLabel(os1 scope, jv composer, int changed) {
        return lambda__2035035734$lambda$0(scope, composer, changed);
    }

    /**
     * Each getter returns its field as built in the static initializer. Nothing in this class
     * reassigns the fields, so repeated calls yield the same object.
     */
    public final ng0 getLambda$_1027559874$app() {
        return _lambda$_1027559874;
    }

    public final mg0 getLambda$_1349307111$app() {
        return _lambda$_1349307111;
    }

    public final mg0 getLambda$_1925292788$app() {
        return _lambda$_1925292788;
    }

    public final ng0 getLambda$_1980691929$app() {
        return _lambda$_1980691929;
    }

    public final ng0 getLambda$_2035035734$app() {
        return _lambda$_2035035734;
    }

    public final ng0 getLambda$_450334143$app() {
        return _lambda$_450334143;
    }

    public final ng0 getLambda$_613135966$app() {
        return _lambda$_613135966;
    }

    public final ng0 getLambda$_784292055$app() {
        return _lambda$_784292055;
    }

    public final mg0 getLambda$_814337908$app() {
        return _lambda$_814337908;
    }

    public final mg0 getLambda$_947671938$app() {
        return _lambda$_947671938;
    }

    public final ng0 getLambda$138236946$app() {
        return lambda$138236946;
    }

    public final ng0 getLambda$1386298357$app() {
        return lambda$1386298357;
    }

    public final ng0 getLambda$1907693822$app() {
        return lambda$1907693822;
    }

    public final ng0 getLambda$321037247$app() {
        return lambda$321037247;
    }

    public final ng0 getLambda$9646176$app() {
        return lambda$9646176;
    }
}

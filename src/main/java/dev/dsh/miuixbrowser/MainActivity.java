/*
 * Hosts a Compose browser interface and routes incoming intents into it. onCreate installs a crash
 * logger and handles the launch intent only on a fresh start. It then initialises the Diag,
 * AdBlock and CacheCleaner singletons, makes the window edge to edge, and sets a root composition
 * that picks a theme from AppSettings and renders BrowserScreen. The MutableState fields
 * incomingUrl and openDownloads carry data from intents to the UI. The intent handlers in onCreate
 * and onNewIntent write them, the composition reads them, and callbacks handed to BrowserScreen
 * reset them. onStop applies the chosen app icon.
 */
package dev.dsh.miuixbrowser;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import unnamed.ActivityCallback;
import unnamed.BaseComponentActivity;
import unnamed.BlurWallpaperCapture;
import unnamed.BottomSheetHost;
import unnamed.CardUtils;
import kotlin.text.StringsKt;
import unnamed.ColorDefault;
import unnamed.ColorFactory;
import unnamed.ColorParamsHolder;
import unnamed.ColorSchemeLocal;
import top.yukonga.miuix.kmp.theme.ColorSchemeMode;
import top.yukonga.miuix.kmp.theme.ColorSpecVersion;
import unnamed.ComposableLambdaFactory;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import unnamed.ComposeHostView;
import unnamed.ComposeLayout;
import unnamed.ComposeStringCallback;
import androidx.compose.runtime.Composer;
import unnamed.ConstructorMarker;
import unnamed.ContentLambda;
import kotlin.ResultKt;
import unnamed.CrashHandler;
import unnamed.CustomTabsBuilder;
import unnamed.DarkThemeUtil;
import unnamed.EmptySlot;
import unnamed.ErrorReporter;
import unnamed.FileUtil;
import unnamed.InsetsController;
import unnamed.InsetsControllerImpl;
import androidx.compose.runtime.MutableState;
import unnamed.MutableStateFactory;
import top.yukonga.miuix.kmp.theme.PaletteStyle;
import unnamed.RegistryOwnerLookup;
import unnamed.ResultUtils;
import unnamed.SequenceUtil;
import unnamed.StoreOwnerLookup;
import kotlin.collections.CollectionsKt;
import unnamed.SwitchUtil;
import unnamed.TabIntent;
import unnamed.TextStyler;
import top.yukonga.miuix.kmp.theme.ThemeController;
import kotlin.Unit;
import unnamed.WindowLambda;
import top.yukonga.miuix.kmp.theme.Colors;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class MainActivity extends BaseComponentActivity {

    public static final String EXTRA_OPEN_DOWNLOADS = "open_downloads";

    public static final Companion Companion = new Companion(null);

    /**
     * Pending URL for BrowserScreen, where null means nothing is pending. It is set by
     * consumeViewIntent or by the Custom Tabs fallback, and reset to null through the clear
     * callback.
     */
    private final MutableState incomingUrl = MutableStateFactory.mutableStateOf(null);

    /**
     * Request to show the downloads page. It starts false, consumeOpenDownloads sets it true, and
     * the callback passed to BrowserScreen sets it back to false.
     */
    private final MutableState openDownloads = MutableStateFactory.mutableStateOf(Boolean.FALSE);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installed first so that failures in the rest of the setup are also written to crash.txt.
        installCrashLogger();
        // The launch intent is handled only when savedInstanceState is null, so recreating the
        // activity does not process the same intent again.
        if (savedInstanceState == null) {
            consumeOpenDownloads(getIntent());
            consumeViewIntent(getIntent());
        }
        // Diag is initialised before its first log call on the next line.
        Diag.INSTANCE.init(this);
        Diag.INSTANCE.log("MainActivity.onCreate");
        AdBlock.INSTANCE.init(this);
        CacheCleaner.INSTANCE.runOnColdStart(this);
        // 边到边：内容延伸到状态栏/导航栏之下，透明 bar + 去 contrast
        TextStyler.enableEdgeToEdge(getWindow());
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
        getWindow().setNavigationBarColor(android.graphics.Color.TRANSPARENT);
        getWindow().setNavigationBarContrastEnforced(false);
        getWindow().setStatusBarContrastEnforced(false);
        // SHORT_EDGES lets the content also extend into a display cutout on the short edges.
        getWindow().getAttributes().layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        // 通知权限
        requestPermissions(new String[]{android.Manifest.permission.POST_NOTIFICATIONS}, 1001);
        // content carries this activity into the root composable lambda built on the next line.
        BlurWallpaperCapture content = new BlurWallpaperCapture((byte) 11);
        content.activity = this;
        // The integer is the lambda's group key, and true marks it as tracked.
        ComposableLambdaImpl root = new ComposableLambdaImpl(336778612, true, content);
        ViewGroup.LayoutParams layoutParams = ComposeLayout.DEFAULT_LAYOUT_PARAMS;
        // 已有 Compose 宿主视图时直接替换内容
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeHostView existing;
        if (childAt instanceof ComposeHostView) {
            existing = (ComposeHostView) childAt;
        } else {
            existing = null;
        }
        // When a Compose host is already attached, only its content is swapped, and the owner tags
        // and setContentView below are skipped.
        if (existing != null) {
            existing.setParentCompositionContext(null);
            existing.setContent(root);
            return;
        }
        ComposeHostView hostView = new ComposeHostView(this);
        hostView.contentState = MutableStateFactory.mutableStateOf(null);
        hostView.setParentCompositionContext(null);
        hostView.setContent(root);
        // 装饰视图上尚无视图树所有者时，以本 Activity 补上
        View decorView = getWindow().getDecorView();
        // Each owner tag is set only when the lookup finds none, so an owner already attached to
        // the decor view is not replaced.
        if (ColorFactory.findOwner(decorView) == null) {
            decorView.setTag(2131296473, this);
        }
        if (StoreOwnerLookup.find(decorView) == null) {
            decorView.setTag(2131296477, this);
        }
        if (RegistryOwnerLookup.find(decorView) == null) {
            decorView.setTag(2131296476, this);
        }
        // Attached last, after the decor view has all three owners.
        setContentView(hostView, layoutParams);
    }

    // 根内容：主题（按主题模式选配色）+ 系统栏外观 + 浏览器界面
    private static final Unit onCreate$lambda$0(MainActivity activity, Composer composer, int changed) {
        boolean dark = false;
        // When the low two bits of changed equal 2, nothing changed; shouldExecute may then skip
        // the body, which runs skipToGroupEnd.
        boolean dirty = (changed & 3) != 2;
        int flags = changed & 1;
        Composer impl = composer;
        if (impl.shouldExecute(dirty, flags)) {
            Context context = (Context) impl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // AppSettings is created once and kept in the composition; EMPTY marks a slot that has
            // not been filled yet.
            Object remembered = impl.rememberedValue();
            Object empty = EmptySlot.EMPTY;
            if (remembered == empty) {
                remembered = new AppSettings(context);
                impl.updateRememberedValue(remembered);
            }
            AppSettings settings = (AppSettings) remembered;
            boolean systemDark = DarkThemeUtil.isSystemInDarkTheme(impl);
            // Mode 1 leaves dark false, mode 2 forces it true, and any other value follows the
            // system. For example, mode 0 with the system in dark theme gives dark = true.
            int themeMode = settings.getThemeMode();
            if (themeMode != 1) {
                if (themeMode != 2) {
                    dark = systemDark;
                } else {
                    dark = true;
                }
            }
            View view = (View) impl.consume(AndroidCompositionLocals_androidKt.getLocalView());
            // The bar-appearance effect is rebuilt when the activity, the view or the dark flag
            // changes, so switching the theme mode remembers a new effect carrying the new flag.
            boolean invalid = impl.changedInstance(activity) | impl.changedInstance(view) | impl.changed(dark);
            Object barEffect = impl.rememberedValue();
            if (invalid || barEffect == empty) {
                WindowLambda lambda = new WindowLambda((byte) 2);
                barEffect = lambda;
                lambda.activity = activity;
                lambda.view = view;
                lambda.flag = dark;
                impl.updateRememberedValue(barEffect);
            }
            CardUtils.sideEffect((ComposeStringCallback) barEffect, impl);
            // The same mode mapping again, this time to the library's scheme: 1 gives Light, 2
            // gives Dark, and anything else gives System.
            int schemeMode = settings.getThemeMode();
            ColorSchemeMode scheme;
            if (schemeMode != 1) {
                if (schemeMode != 2) {
                    scheme = ColorSchemeMode.System;
                } else {
                    scheme = ColorSchemeMode.Dark;
                }
            } else {
                scheme = ColorSchemeMode.Light;
            }
            // Keyed on the ordinal, so the controller and its colour sets are rebuilt only when
            // the scheme mode changes.
            boolean schemeChanged = impl.changed(scheme.ordinal());
            Object controllerValue = impl.rememberedValue();
            if (schemeChanged || controllerValue == empty) {
                Colors lightColors = ColorSchemeLocal.defaultColors();
                long defaultColor = ColorDefault.defaultColor;
                long baseColor = ColorDefault.baseColor;
                // The dark palette is built from fixed colour values and sits beside the library's
                // default light colours.
                Colors darkColors = new Colors(ErrorReporter.colorFromLong(4280777463L), defaultColor,
                        ErrorReporter.colorFromLong(4278219741L), ErrorReporter.colorFromLong(4288268273L),
                        ErrorReporter.colorFromLong(4293993762L), defaultColor,
                        ErrorReporter.colorFromLong(4281206275L), ErrorReporter.colorFromLong(4294957782L),
                        ErrorReporter.colorFromLong(4280630884L), ErrorReporter.colorFromLong(4284971411L),
                        ErrorReporter.colorFromLong(4280630884L), ErrorReporter.colorFromLong(4284971155L),
                        ErrorReporter.colorFromLong(4282669180L), ErrorReporter.colorFromLong(4281569252L),
                        defaultColor, ErrorReporter.colorFromLong(4283453520L), defaultColor,
                        ErrorReporter.colorFromLong(4282598211L), ErrorReporter.colorFromLong(4292467161L),
                        ErrorReporter.colorFromLong(4282335039L), ErrorReporter.colorFromLong(4286151033L),
                        ErrorReporter.colorFromLong(4282400832L), ErrorReporter.colorFromLong(4285559152L),
                        ErrorReporter.colorFromLong(4282598211L), ErrorReporter.colorFromLong(4286348412L),
                        ErrorReporter.colorFromLong(4283387727L), ErrorReporter.colorFromLong(4287993237L),
                        ErrorReporter.colorFromLong(4281023316L), ErrorReporter.colorFromLong(4282878207L),
                        ErrorReporter.colorFromLong(4283453520L), ErrorReporter.colorFromLong(4280558628L),
                        ErrorReporter.colorFromLong(3875536895L), ErrorReporter.colorFromLong(4286086806L),
                        baseColor, ErrorReporter.colorFromLong(4294111986L),
                        ErrorReporter.colorFromLong(4280558628L), ErrorReporter.colorFromLong(3439329279L),
                        ErrorReporter.colorFromLong(2164260863L), ErrorReporter.colorFromInt(1728053247),
                        ErrorReporter.colorFromLong(4284900966L), ErrorReporter.colorFromLong(4280558628L),
                        ErrorReporter.colorFromLong(3875536895L), ErrorReporter.colorFromLong(4285756275L),
                        ErrorReporter.colorFromLong(4280558628L), ErrorReporter.colorFromLong(4284900966L),
                        ErrorReporter.colorFromLong(4281150765L), ErrorReporter.colorFromLong(4293519849L),
                        ErrorReporter.colorFromLong(4282400832L), ErrorReporter.colorFromLong(4281940281L),
                        ColorDefault.withAlpha(baseColor, 0.6F), ErrorReporter.colorFromInt(1299876518),
                        ErrorReporter.colorFromLong(4284328703L), ErrorReporter.colorFromInt(654311423));
                ThemeController created = new ThemeController();
                controllerValue = created;
                created.colorSchemeMode = MutableStateFactory.mutableStateOf(scheme);
                created.lightColors = MutableStateFactory.mutableStateOf(lightColors);
                created.darkColors = MutableStateFactory.mutableStateOf(darkColors);
                created.seedColor = MutableStateFactory.mutableStateOf(null);
                created.colorSpec = MutableStateFactory.mutableStateOf(ColorSpecVersion.Spec2021);
                created.paletteStyle = MutableStateFactory.mutableStateOf(PaletteStyle.TonalSpot);
                created.overrideColors = MutableStateFactory.mutableStateOf(null);
                impl.updateRememberedValue(controllerValue);
            }
            ThemeController controller = (ThemeController) controllerValue;
            // screen carries settings and this activity into the composable lambda that
            // BottomSheetHost.applyTheme receives together with the controller.
            ContentLambda screen = new ContentLambda((byte) 20);
            screen.settings = settings;
            screen.activity = activity;
            BottomSheetHost.applyTheme(controller, null,
                    ComposableLambdaFactory.composableLambda(-1688472732, screen, impl), impl, 384);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    // 状态栏/导航栏图标：深色主题用浅色图标，反之亦然
    private static final Unit onCreate$lambda$0$1$0(MainActivity activity, View view, boolean dark) {
        InsetsController controller = TextStyler.getInsetsController(activity.getWindow(), view);
        boolean light = !dark;
        InsetsControllerImpl controllerImpl = controller.impl;
        controllerImpl.setLightStatusBars(light);
        controllerImpl.setLightNavigationBars(light);
        return Unit.INSTANCE;
    }

    /**
     * Reads both state fields, so it recomposes when either changes. It passes BrowserScreen their
     * current values plus callbacks that reset them.
     */
    private static final Unit onCreate$lambda$0$3(AppSettings settings, MainActivity activity, Composer composer,
            int changed) {
        boolean dirty = (changed & 3) != 2;
        int flags = changed & 1;
        Composer impl = composer;
        if (impl.shouldExecute(dirty, flags)) {
            String incoming = (String) activity.incomingUrl.getValue();
            boolean activityChanged = impl.changedInstance(activity);
            Object clearUrlValue = impl.rememberedValue();
            Object empty = EmptySlot.EMPTY;
            // Each callback is remembered and rebuilt only when the activity instance changes, so
            // BrowserScreen gets the same instance across recompositions.
            if (activityChanged || clearUrlValue == empty) {
                ActivityCallback callback = new ActivityCallback((byte) 0);
                clearUrlValue = callback;
                callback.activity = activity;
                impl.updateRememberedValue(clearUrlValue);
            }
            ComposeStringCallback clearUrl = (ComposeStringCallback) clearUrlValue;
            boolean openDownloads = (Boolean) activity.openDownloads.getValue();
            boolean activityChanged1 = impl.changedInstance(activity);
            Object clearOpenDownloads = impl.rememberedValue();
            if (activityChanged1 || clearOpenDownloads == empty) {
                ActivityCallback callback = new ActivityCallback((byte) 1);
                clearOpenDownloads = callback;
                callback.activity = activity;
                impl.updateRememberedValue(clearOpenDownloads);
            }
            BrowserScreenKt.BrowserScreen(settings, incoming, clearUrl, openDownloads,
                    (ComposeStringCallback) clearOpenDownloads, impl, AppSettings.$stable);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Clears the pending URL, so BrowserScreen sees null until the next link arrives.
     */
    private static final Unit onCreate$lambda$0$3$0$0(MainActivity activity) {
        activity.incomingUrl.setValue(null);
        return Unit.INSTANCE;
    }

    /**
     * Resets the downloads request so that each intent triggers it only once.
     */
    private static final Unit onCreate$lambda$0$3$1$0(MainActivity activity) {
        activity.openDownloads.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    // 供 lambda 类调用的桥接方法
    public static Unit invokeContent(MainActivity activity, Composer composer, int changed) {
        return onCreate$lambda$0(activity, composer, changed);
    }

    public static Unit invokeScreen(AppSettings settings, MainActivity activity, Composer composer, int changed) {
        return onCreate$lambda$0$3(settings, activity, composer, changed);
    }

    public static Unit invokeClearOpenDownloads(MainActivity activity) {
        return onCreate$lambda$0$3$1$0(activity);
    }

    public static void invokeCrashHandler(MainActivity activity, Thread.UncaughtExceptionHandler handler,
            Thread thread, Throwable e) {
        installCrashLogger$lambda$0(activity, handler, thread, e);
    }

    public static Unit invokeBarAppearance(MainActivity activity, View view, boolean dark) {
        return onCreate$lambda$0$1$0(activity, view, dark);
    }

    public static Unit invokeClearIncomingUrl(MainActivity activity) {
        return onCreate$lambda$0$3$0$0(activity);
    }

    private void installCrashLogger() {
        // 未捕获的崩溃写入 crash.txt（外部媒体目录优先），之后交还原处理器
        Thread.UncaughtExceptionHandler prev = Thread.getDefaultUncaughtExceptionHandler();
        // If the current default handler is already a CrashHandler, for example after the activity
        // is created again, its saved previous handler is reused. This keeps crash handlers from
        // nesting and stops crash.txt from being written more than once per crash.
        if (prev instanceof CrashHandler) {
            prev = ((CrashHandler) prev).previousHandler;
        }
        CrashHandler crashHandler = new CrashHandler();
        crashHandler.activity = this;
        crashHandler.previousHandler = prev;
        Thread.UncaughtExceptionHandler h = crashHandler;
        Thread.setDefaultUncaughtExceptionHandler(h);
    }

    /**
     * Writes the time, the thread name, the exception and up to 80 stack-trace lines. It then
     * hands the crash on to the previous handler if there is one, even when writing failed.
     */
    private static final void installCrashLogger$lambda$0(MainActivity activity,
            Thread.UncaughtExceptionHandler handler, Thread thread, Throwable e) {
        try {
            File[] externalMediaDirs = activity.getExternalMediaDirs();
            File dir;
            // Fallback chain: the first external media directory, then the app's external files
            // directory, then the internal files directory when neither external directory is
            // available.
            if (externalMediaDirs.length == 0) {
                dir = null;
            } else {
                dir = externalMediaDirs[0];
            }
            if (dir == null) {
                dir = activity.getExternalFilesDir(null);
                if (dir == null) {
                    dir = activity.getFilesDir();
                }
            }
            // The result of mkdirs is ignored; a directory that could not be created shows up as a
            // write failure caught below.
            dir.mkdirs();
            File crashFile = new File(dir, "crash.txt");
            StringBuilder builder = new StringBuilder();
            builder.append("time=" + new Date());
            builder.append('\n');
            builder.append("thread=" + thread.getName());
            builder.append('\n');
            builder.append(e.toString());
            builder.append('\n');
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            e.printStackTrace(printWriter);
            printWriter.flush();
            String stackTrace = stringWriter.toString();
            // 堆栈最多保留 80 行
            Iterator iterator = CollectionsKt.take(SequenceUtil.toList(StringsKt.lineSequence(stackTrace)), 80)
                    .iterator();
            while (iterator.hasNext()) {
                builder.append((String) iterator.next());
                builder.append('\n');
            }
            FileUtil.writeText(crashFile, builder.toString());
        } catch (Throwable t) {
            // Writing errors end here, so the crash is still passed on below.
            ResultKt.createFailure(t);
        }
        if (handler != null) {
            handler.uncaughtException(thread, e);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the most recent intent.
        setIntent(intent);
        consumeOpenDownloads(intent);
        // 若应用已在运行，通过 VIEW 分发进来的链接会走这里
        consumeViewIntent(intent);
    }

    // 带 open_downloads 标记的 intent：打开下载页，并清除该标记
    private void consumeOpenDownloads(Intent intent) {
        if (intent != null && intent.getBooleanExtra(EXTRA_OPEN_DOWNLOADS, false)) {
            openDownloads.setValue(Boolean.TRUE);
            // The extra is removed so that handling the same intent object again does not reopen
            // the downloads page.
            intent.removeExtra(EXTRA_OPEN_DOWNLOADS);
        }
    }

    // 解析 ACTION_VIEW 打开链接：按「链接打开方式」分发
    // — 应用内 / 自定义标签 / 转发其它浏览器；http/https 才处理
    private void consumeViewIntent(Intent intent) {
        if (!SwitchUtil.areEqual(intent != null ? intent.getAction() : null, Intent.ACTION_VIEW)) return;
        Uri data = intent.getData();
        if (data == null) return;
        String rawScheme = data.getScheme();
        if (rawScheme == null) return;
        String scheme = rawScheme.toLowerCase(Locale.ROOT);
        if (!scheme.equals("http") && !scheme.equals("https")) return;
        // Settings are read fresh for each intent, and any mode other than 1 or 2, including
        // unknown values, falls back to in-app loading.
        int mode = new AppSettings(this).getLinkOpenMode();
        if (mode == 1) {
            // 自定义标签
            openWithCustomTab(data);
        } else if (mode == 2) {
            forwardToOtherBrowser(data);
        } else {
            // 应用内：走标准 incomingUrl 流程
            incomingUrl.setValue(data.toString());
        }
    }

    // 转发到其它浏览器：VIEW + CATEGORY_BROWSABLE，弹系统选择器，排除本应用
    private void forwardToOtherBrowser(Uri uri) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri)
                    .addCategory(Intent.CATEGORY_BROWSABLE);
            Intent chooser = Intent.createChooser(intent, "打开链接");
            // 排除本应用
            chooser.putExtra(Intent.EXTRA_EXCLUDE_COMPONENTS,
                    new android.content.ComponentName[]{new android.content.ComponentName(this, MainActivity.class)});
            startActivity(chooser);
        } catch (Throwable t) {
            // If starting the chooser fails, the error is dropped and the link is not loaded
            // in-app either.
            ResultKt.createFailure(t);
        }
    }

    // 自定义标签：用 Custom Tabs 打开链接（显示标题），失败时回退应用内
    private void openWithCustomTab(Uri uri) {
        // result holds Unit on success or a failure value, and exceptionOrNull below tells the two
        // apart.
        Object result;
        try {
            CustomTabsBuilder builder = new CustomTabsBuilder();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            builder.intent = intent;
            builder.colorSchemeParams = new ColorParamsHolder((byte) 1);
            builder.instantAppsEnabled = true;
            intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
            TabIntent tab = builder.build();
            Intent tabIntent = (Intent) tab.intent;
            // 将 uri 绑到 tabIntent 上
            tabIntent.setData(uri);
            startActivity(tabIntent, (Bundle) tab.options);
            result = Unit.INSTANCE;
        } catch (Throwable t) {
            result = ResultKt.createFailure(t);
        }
        if (ResultUtils.exceptionOrNull(result) != null) {
            // 失败时回退应用内
            incomingUrl.setValue(uri.toString());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // 停止时应用所选的应用图标
        int mode = new AppSettings(this).getAppIcon();
        // apply runs only when the current icon differs from the chosen one, so an unchanged
        // setting does nothing on each stop.
        if (AppIconManager.INSTANCE.current(this) != mode) AppIconManager.INSTANCE.apply(this, mode);
    }

    public static final class Companion {
        public Companion(ConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public static final int $stable = 8;
}

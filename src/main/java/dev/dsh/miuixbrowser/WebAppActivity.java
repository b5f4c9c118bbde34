/*
 * Hosts one site as a standalone full-screen web app. onCreate accepts only an http or https
 * intent URI and records its host as the start site. It then builds the layout and WebView,
 * installs bridges, user scripts and cosmetic filtering, and loads the start URL unless saved
 * state restored a page. The WebView and chrome clients call package-level members here for error
 * pages, permissions, custom views, intents and theme colors. Fingerprint protection is prepared
 * before the start URL, back navigation, pull refresh and intent fallbacks load. User scripts are
 * installed at document start where supported, and after load any script missing from
 * window.__mafariSeen is injected. Top padding, page color and system bar icons follow scrolling
 * and the page's own colors.
 */
package dev.dsh.miuixbrowser;

import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsetsController;
import android.view.animation.DecelerateInterpolator;
import android.webkit.CookieManager;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;
import org.json.JSONArray;
import org.json.JSONTokener;

import kotlin.ResultKt;
import androidx.core.view.WindowInsetsCompat;
import kotlin.text.StringsKt;
import unnamed.ej2;
import unnamed.ga2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.i70;
import kotlin.jvm.internal.Ref;
import androidx.webkit.WebViewFeature;
import unnamed.TouchHandler;
import unnamed.WebAppActivityThunk;
import kotlin.Result;
import androidx.activity.OnBackPressedCallback;
import unnamed.ResultUtils;
import unnamed.js;
import androidx.webkit.ScriptHandler;
import kotlin.collections.ArraysKt;
import unnamed.md;
import kotlin.collections.CollectionsKt;
import androidx.webkit.WebViewCompat;
import kotlin.Unit;
import unnamed.sh2;
import kotlin.ranges.RangesKt;
import kotlin.collections.SetsKt;
import androidx.core.view.ViewCompat;
import unnamed.v31;
import unnamed.vh2;
import unnamed.w31;
import androidx.core.graphics.Insets;
import androidx.activity.ComponentActivity;
import androidx.core.view.WindowCompat;

/**
 * 独立 Web 应用：以全屏 WebView 承载站点，用户脚本在此作用于页面。
 */
public final class WebAppActivity extends ComponentActivity {
	/**
	 * REQ_FILE links startActivityForResult in the chrome client to onActivityResult; REQ_PERM
	 * links requestPermissions to onRequestPermissionsResult.
	 */
	@Deprecated public static final int REQ_FILE = 7101;
	@Deprecated public static final int REQ_PERM = 7102;

	/**
	 * Pending file-chooser callback. A newer chooser answers the old one with null, and
	 * onActivityResult answers it and clears it.
	 */
	ValueCallback<Uri[]> fileCallback;
	/**
	 * Continuation for the outstanding system permission request. A newer request answers the
	 * older one with false before replacing it, and onRequestPermissionsResult takes it and clears
	 * it.
	 */
	private Function1 pendingPermission;
	private String startUrl = "";
	/**
	 * Host of the launch URL and the same-site reference for navigation, geolocation and media
	 * permissions. pageHost starts equal to it and then follows committed pages.
	 */
	String startHost = "";
	String pageHost = "";
	private String appTitle = "";
	/**
	 * Fallback background used when the page gives no usable color; onCreate sets it from the
	 * theme.
	 */
	private int defaultBg = Color.WHITE;

	private WebView webView;
	ProgressBar progress;
	private FrameLayout root;
	private RefreshSpinnerView refreshSpinner;
	/**
	 * topPad is the top padding actually applied and moves between 0 and topInset; the side and
	 * keyboard values come straight from window insets.
	 */
	private int topPad = 0;
	private int topInset = 0;
	private int sideLeft = 0;
	private int sideRight = 0;
	private int imeBottom = 0;
	/**
	 * True while the top area is collapsed by scrolling down.
	 */
	private boolean topCollapsed = false;
	/**
	 * Running padding animation; insets updates leave topPad alone while it runs.
	 */
	private ValueAnimator topAnimator;
	AppSettings settings;
	private boolean dark;
	/**
	 * Set first in onDestroy; syncUserScripts returns early once it is set, including a late call
	 * after a background prefetch.
	 */
	private boolean destroyed;
	// 已安装的文档起始用户脚本句柄，脚本集合变化或页面销毁时逐个移除。
	private final List<ScriptHandler> scriptHandlers = new ArrayList<>();
	// 当前生效脚本集合的签名：增删改（含编辑）或开关脚本时变化，用于决定是否重建注入脚本。
	private String installedScriptsSignature = "";
	/**
	 * Created in setupUserScripts; activeScripts reads it, so no script sync may run before that.
	 */
	private ExtensionStore extensions;
	// 后台正在预取脚本所需资源时为 true，避免重复启动预取线程。
	private boolean prefetchingScripts;
	// 文档起始阶段已成功安装净化样式脚本时为 true，可跳过页面开始 / 结束时的后置样式注入。
	boolean cosmeticDocStart;
	FingerprintInjector fpInjector;
	/**
	 * Created in onCreate from the window and decor view, before applySystemBarIcons first uses
	 * it; the custom-view paths use it too.
	 */
	ej2 insetsController;
	/**
	 * Page-supplied full-screen view, or null; while it is set, back hides it instead of
	 * navigating.
	 */
	View customView;
	WebChromeClient.CustomViewCallback customCallback;

	private static final class Companion {
		public Companion() {
		}
	}

	private static final Companion Companion = new Companion();

	/**
	 * Builds one signature part as id:codeHash:matchHash:cachedCount. Example: script "a" with
	 * code hash 17, match hash 5 and 2 cached resources gives "a:17:5:2". A third cached resource
	 * turns it into "a:17:5:3", which forces the document-start scripts to be rebuilt.
	 */
	private static final CharSequence syncUserScripts$lambda$0(WebAppActivity activity, UserScript script) {
		return script.getId() + ":"
				+ script.getCode().hashCode() + ":"
				+ script.getMatch().hashCode() + ":"
				+ ScriptResources.INSTANCE.cachedCount(activity.getApplicationContext(), script.getCode());
	}

	private void applyRootPadding() {
		// The top padding is topPad, not topInset, so when the top is collapsed the page uses that
		// space; the bottom follows only the keyboard.
		this.root.setPadding(this.sideLeft, this.topPad, this.sideRight, this.imeBottom);
	}

	// 按底色亮度切换状态栏 / 导航栏图标的深浅。
	private void applySystemBarIcons(int color) {
		// The three-element buffer comes from js.a; when that gives null, a new array is created
		// and stored back.
		double[] outXyz = (double[]) js.a.get();
		if (outXyz == null) {
			outXyz = new double[3];
			js.a.set(outXyz);
		}

		int r = Color.red(color);
		int g = Color.green(color);
		int b = Color.blue(color);
		int length = outXyz.length;
		if (length == 3) {
			// Each channel is linearized with the sRGB curve (below 0.04045 divided by 12.92,
			// otherwise raised to 2.4) before the XYZ matrix; only Y decides the result.
			double lr = r / 255.0;
			double lr_1 = lr < 0.04045 ? lr / 12.92 : Math.pow((lr + 0.055) / 1.055, 2.4);
			double lg = g / 255.0;
			double lg_1 = lg < 0.04045 ? lg / 12.92 : Math.pow((lg + 0.055) / 1.055, 2.4);
			double lb = b / 255.0;
			double lb_1 = lb < 0.04045 ? lb / 12.92 : Math.pow((lb + 0.055) / 1.055, 2.4);
			outXyz[0] = (0.4124 * lr_1 + 0.3576 * lg_1 + 0.1805 * lb_1) * 100.0;
			double y = 0.2126 * lr_1 + 0.7152 * lg_1 + 0.0722 * lb_1;
			outXyz[1] = y * 100.0;
			double z = 0.0193 * lr_1 + 0.1192 * lg_1 + 0.9505 * lb_1;
			outXyz[2] = z * 100.0;
			// Example: white gives Y 1.0, above 0.5, so dark is true; mid grey 128 gives about
			// 0.22 and black gives 0, both false. The flag is passed to two calls on
			// insetsController.a.
			boolean dark = outXyz[1] / 100.0 > 0.5;
			this.insetsController.a.c(dark);
			this.insetsController.a.b(dark);
		} else {
			md.u("outXyz must have a length of 3.");
		}
	}

	private void configureWebView() {
		WebSettings s = this.webView.getSettings();
		s.setJavaScriptEnabled(true);
		s.setDomStorageEnabled(true);
		s.setDatabaseEnabled(true);
		s.setLoadWithOverviewMode(true);
		s.setUseWideViewPort(true);
		s.setBuiltInZoomControls(true);
		s.setDisplayZoomControls(false);
		s.setSupportZoom(true);
		s.setMediaPlaybackRequiresUserGesture(false);
		// With multiple windows off, window.open and target=_blank links load in this same
		// WebView.
		s.setSupportMultipleWindows(false);
		s.setJavaScriptCanOpenWindowsAutomatically(true);
		// Compatibility mode lets some insecure subresources load on secure pages.
		s.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		s.setCacheMode(WebSettings.LOAD_DEFAULT);
		// 去掉 UA 中的 wv 标记
		String ua = s.getUserAgentString();
		// Example: a UA containing "(Linux; X; wv)" becomes "(Linux; X)". The match is
		// case-sensitive.
		s.setUserAgentString(StringsKt.replace(ua, "; wv", "", false));
		try {
			// When vh2.b.a() is false, vh2.a() is thrown into the catch below, so darkening stays
			// off and setup goes on.
			if (WebViewFeature.isFeatureSupported("ALGORITHMIC_DARKENING")) {
				WebSettings wsx = this.webView.getSettings();
				if (!vh2.b.a()) {
					throw vh2.a();
				}
				((WebSettingsBoundaryInterface) sh2.a(wsx).e).setAlgorithmicDarkeningAllowed(true);
			}
		} catch (Throwable t) {
			ResultKt.createFailure(t);
		}
		CookieManager cookies = CookieManager.getInstance();
		cookies.setAcceptCookie(true);
		// Third-party cookies are accepted only when the setting's value is 0.
		cookies.setAcceptThirdPartyCookies(this.webView, this.settings.getThirdPartyCookie() == 0);
		this.webView.setWebViewClient(new WebAppActivity$configureWebView$4(this));
		this.webView.setWebChromeClient(new WebAppActivity$configureWebView$5(this));
		// 非 http(s) 下载（data:、blob: 等）无法直接传给下载管理器：提示改在浏览器打开。
		this.webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) ->
				onDownloadStart(this, url, userAgent, contentDisposition, mimeType, contentLength));
	}

	private static final void onDownloadStart(
		WebAppActivity this$0,
		String url,
		String userAgent,
		String contentDisposition,
		String mimeType,
		long contentLength) {
		if (StringsKt.startsWith(url, "http", true)) {
			Downloader downloader = Downloader.INSTANCE;
			WebAppActivity ctx = this$0;
			String name = downloader.fileNameFrom(url, contentDisposition);
			name = downloader.withExtension(name, mimeType);
			downloader.start(ctx, url, userAgent, name, mimeType);
			Toast.makeText(this$0, "已开始下载，可在 Mafari「下载」中查看", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this$0, "这类下载请在 Mafari 浏览器中打开该网站再试", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Runs after the system dialog. The granted flag is not used; each permission is read again.
	 * Example: with anyGranted true and only coarse location allowed, ok is true; with anyGranted
	 * false and one of two denied, ok is false.
	 */
	private static final Unit ensurePermissions$lambda$2(Function1 onResult, boolean anyGranted, List<String> permissions, WebAppActivity this$0, boolean granted) {
		boolean ok;
		if (!anyGranted) {
			ok = true;
			for (String permission : permissions) {
				if (!ensurePermissions$granted(this$0, permission)) {
					ok = false;
					break;
				}
			}
		} else {
			ok = false;
			for (String permission : permissions) {
				if (ensurePermissions$granted(this$0, permission)) {
					ok = true;
					break;
				}
			}
		}

		onResult.invoke(ok);
		return Unit.INSTANCE;
	}

	private static final boolean ensurePermissions$granted(WebAppActivity $this, String it) {
		return $this.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * 检查权限是否已授予；未授予则发起系统申请。anyGranted 为 true 时任一已授予即可，否则需全部授予；
	 * 结果通过 onResult 回传。
	 */
	final void ensurePermissions(List<String> permissions, boolean anyGranted, Function1 onResult) {
		List<String> missing = new ArrayList<>();
		for (String permission : permissions) {
			if (!ensurePermissions$granted(this, permission)) {
				missing.add(permission);
			}
		}

		boolean satisfied;
		// With anyGranted one granted permission is enough; otherwise missing must be empty.
		if (anyGranted) {
			satisfied = false;
			for (String permission : permissions) {
				if (ensurePermissions$granted(this, permission)) {
					satisfied = true;
					break;
				}
			}
		} else {
			satisfied = missing.isEmpty();
		}

		// An empty list always reports true at once. Only the missing permissions are requested,
		// so granted ones are not asked again.
		if (!permissions.isEmpty() && !satisfied) {
			Function1 previous = this.pendingPermission;
			if (previous != null) {
				// An older request still waiting is answered false before its continuation is
				// replaced.
				previous.invoke(Boolean.FALSE);
			}

			this.pendingPermission = granted ->
					ensurePermissions$lambda$2(onResult, anyGranted, permissions, this, (Boolean) granted);
			this.requestPermissions(missing.toArray(new String[0]), REQ_PERM);
		} else {
			onResult.invoke(Boolean.TRUE);
		}
	}

	/**
	 * 页面权限请求：仅放行同站点的麦克风 / 摄像头 / 受保护媒体，并补上系统权限。
	 */
	final void handleWebPermission(PermissionRequest request) {
		Uri o = request.getOrigin();
		// A missing origin or host becomes "" and is checked against startHost like any other
		// host.
		String h = o != null ? o.getHost() : null;
		if (h == null) {
			h = "";
		}

		if (!BrowserStateKt.isSameSite(h, this.startHost)) {
			request.deny();
		} else {
			List<String> need = new ArrayList<>();
			// Only camera and microphone map to system permissions. Protected media needs none, so
			// a request for it alone runs with an empty list and is granted at once.
			if (ArraysKt.contains(request.getResources(), "android.webkit.resource.VIDEO_CAPTURE")) {
				need.add("android.permission.CAMERA");
			}

			if (ArraysKt.contains(request.getResources(), "android.webkit.resource.AUDIO_CAPTURE")) {
				need.add("android.permission.RECORD_AUDIO");
			}

			Set supported = ArraysKt.toSet(new String[] {
				"android.webkit.resource.VIDEO_CAPTURE",
				"android.webkit.resource.AUDIO_CAPTURE",
				"android.webkit.resource.PROTECTED_MEDIA_ID"
			});
			List<String> matched = new ArrayList<>();
			for (String resource : request.getResources()) {
				if (supported.contains(resource)) {
					matched.add(resource);
				}
			}

			String[] allowed = matched.toArray(new String[0]);
			// Resources outside the supported set are dropped, and with none left the request is
			// denied. Example: camera plus some other resource is granted as camera only, once
			// CAMERA is allowed.
			if (allowed.length == 0) {
				request.deny();
			} else {
				// anyGranted is false, so when both camera and microphone are needed, both must be
				// allowed.
				this.ensurePermissions(need, false,
						granted -> handleWebPermission$lambda$1(request, allowed, (Boolean) granted));
			}
		}
	}

	private static final Unit handleWebPermission$lambda$1(PermissionRequest $request, String[] allowed, boolean granted) {
		if (granted) {
			$request.grant(allowed);
		} else {
			$request.deny();
		}

		return Unit.INSTANCE;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// fileCallback is always cleared here, so a later chooser can be opened.
		if (requestCode == REQ_FILE) {
			ValueCallback<Uri[]> callback = this.fileCallback;
			if (callback != null) {
				// parseResult gives null when nothing was picked, which tells the page the choice
				// was cancelled.
				callback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
			}

			this.fileCallback = null;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Uri data = this.getIntent() != null ? this.getIntent().getData() : null;
		String scheme = null;
		if (data != null) {
			String rawScheme = data.getScheme();
			if (rawScheme != null) {
				scheme = rawScheme.toLowerCase(Locale.ROOT);
			}
		}

		// Any other data URI, or none at all, closes the activity before any view or field is set
		// up; for example, a file URI.
		if (data == null || !Intrinsics.areEqual(scheme, "http") && !Intrinsics.areEqual(scheme, "https")) {
			this.finish();
		} else {
			this.startUrl = data.toString();
			String host = data.getHost();
			if (host == null) {
				host = "";
			}

			this.startHost = host;
			this.pageHost = host;
			// A non-blank title extra wins; otherwise the start host is shown.
			String title = this.getIntent().getStringExtra("webapp_title");
			if (title == null) {
				title = "";
			}

			this.appTitle = !StringsKt.isBlank(title) ? title : this.startHost;
			this.updateTaskDescription(this.appTitle);
			// Settings must exist before AdBlock, proxy and theme setup, and before
			// configureWebView and the clients it creates read them.
			this.settings = new AppSettings(this);
			AdBlock.INSTANCE.init(this);
			WebViewProxy.INSTANCE.applyFrom(this.settings);
			// systemDark starts from the configuration's uiMode; themeMode 1 forces light, 2
			// forces dark, and any other value keeps the system choice.
			boolean systemDark = (this.getResources().getConfiguration().uiMode & 48) == 32;
			int themeMode = this.settings.getThemeMode();
			if (themeMode != 1) {
				if (themeMode == 2) {
					systemDark = true;
				}
			} else {
				systemDark = false;
			}

			this.dark = systemDark;
			this.defaultBg = this.dark ? -15066598 : -1;
			WindowCompat.enableEdgeToEdge(this.getWindow());
			this.getWindow().setStatusBarColor(0);
			this.getWindow().setNavigationBarColor(0);
			this.getWindow().setNavigationBarContrastEnforced(false);
			this.getWindow().setStatusBarContrastEnforced(false);
			this.getWindow().getAttributes().layoutInDisplayCutoutMode = 1;
			this.insetsController = ga2.g(this.getWindow(), this.getWindow().getDecorView());
			this.applySystemBarIcons(this.defaultBg);
			FrameLayout layout = new FrameLayout(this);
			layout.setBackgroundColor(this.defaultBg);
			this.root = layout;
			WebView view = new WebView(this);
			view.setBackgroundColor(this.defaultBg);
			this.webView = view;
			// Created right after the WebView and before configureWebView, because the clients and
			// cosmetic setup read it.
			this.fpInjector = new FingerprintInjector(this.webView);
			// When the injector reports a URL it could not protect in time, the page is replaced
			// by the error page, with that URL as the retry target.
			this.fpInjector.setOnUnprotectedBlocked(url -> onCreate$lambda$3(this, (String) url));
			ProgressBar bar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
			bar.setMax(100);
			bar.setVisibility(View.GONE);
			bar.setIndeterminate(false);
			this.progress = bar;
			this.root.addView(this.webView, new FrameLayout.LayoutParams(-1, -1));
			// A 2.5 dp bar over the top of the WebView; at density 3 it is 7 px, since the cast
			// drops the fraction.
			int barHeight = (int) (2.5F * this.getResources().getDisplayMetrics().density);
			this.root.addView(this.progress, new FrameLayout.LayoutParams(-1, barHeight));
			float density = this.getResources().getDisplayMetrics().density;
			RefreshSpinnerView spinner = new RefreshSpinnerView(this);
			spinner.setVisibility(View.GONE);
			spinner.setElevation(6.0F * density);
			GradientDrawable bg = new GradientDrawable();
			bg.setShape(GradientDrawable.OVAL);
			bg.setColor(this.dark ? -349558230 : -335544321);
			spinner.setBackground(bg);
			this.refreshSpinner = spinner;
			// A 34 dp circle, centered 18 dp below the top; at density 2 it is 68 px wide and 36
			// px down.
			int spinnerSize = (int) (34.0F * density);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(spinnerSize, spinnerSize,
					Gravity.TOP | Gravity.CENTER_HORIZONTAL);
			params.topMargin = (int) (18.0F * density);
			this.root.addView(spinner, params);
			this.setContentView(this.root);
			// Insets are handled on the root, so its padding, not the WebView, makes room for
			// system areas and the keyboard.
			ViewCompat.setOnApplyWindowInsetsListener(this.root, (v, insets) -> onCreate$lambda$7(this, v, insets));
			// configureWebView sets the clients, and the two setup calls add JS interfaces and
			// document-start scripts, all before the first load below, so the first page already
			// has them.
			this.configureWebView();
			this.setupUserScripts();
			this.setupCosmeticFilter();
			this.setupImmersiveScroll();
			this.setupPullRefresh();
			this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
				@Override
				public void handleOnBackPressed() {
					// Back first closes a custom view, then goes back in history, and finishes
					// only when there is no history.
					if (WebAppActivity.this.customView != null) {
						WebAppActivity.this.hideCustomView();
					} else {
						if (!WebAppActivity.this.webView.canGoBack()) {
							WebAppActivity.this.finish();
						} else {
							// 回退前让指纹注入器按历史记录先做准备。
							WebAppActivity.this.fpInjector.prepareHistory(-1);
							WebAppActivity.this.webView.goBack();
						}
					}
				}
			});
			// 加载入口地址前先准备指纹保护。
			this.fpInjector.prepare(this.startUrl);
			// State is restored after all setup, and loadUrl runs only when restoreState left no
			// current URL.
			if (savedInstanceState != null) {
				this.webView.restoreState(savedInstanceState);
			}

			if (this.webView.getUrl() == null) {
				this.webView.loadUrl(this.startUrl);
			}
		}
	}

	// 指纹保护未能在加载前注册时，以错误页替代该页面。
	private static final Unit onCreate$lambda$3(WebAppActivity this$0, String cap) {
		// The retry link and history entry point at the blocked URL.
		this$0.showErrorPage(this$0.webView, cap, "指纹保护：该页面未能在加载前注册保护，已停止加载");
		return Unit.INSTANCE;
	}

	// 记录系统栏 / 刘海与输入法的边距，并按顶栏收起状态更新根视图内边距。
	private static final WindowInsetsCompat onCreate$lambda$7(WebAppActivity this$0, View view, WindowInsetsCompat insets) {
		WindowInsetsCompat impl = insets;
		// Top, left and right come from one inset set and the bottom only from the other; the
		// insets are returned unchanged.
		Insets bars = impl.getInsets(647);
		Insets ime = impl.getInsets(8);
		this$0.topInset = bars.top;
		this$0.sideLeft = bars.left;
		this$0.sideRight = bars.right;
		this$0.imeBottom = ime.bottom;
		ValueAnimator animator = this$0.topAnimator;
		// While the collapse animation runs, topPad is left to the animator, but the new topInset
		// is still stored for the next animation.
		if (animator == null || !animator.isRunning()) {
			this$0.topPad = this$0.topCollapsed ? 0 : this$0.topInset;
		}

		this$0.applyRootPadding();
		return insets;
	}

	final void hideCustomView() {
		// Does nothing when no custom view is shown, so back and the chrome client can call it
		// freely; the callback is cleared after use so WebView is told once.
		View view = this.customView;
		if (view != null) {
			View decorView = this.getWindow().getDecorView();
			((ViewGroup) decorView).removeView(view);
			this.customView = null;
			((WindowInsetsController) this.insetsController.a.e).show(519);
			WebChromeClient.CustomViewCallback callback = this.customCallback;
			if (callback != null) {
				callback.onCustomViewHidden();
			}

			this.customCallback = null;
		}
	}

	// 页面加载完成后补注入尚未运行的脚本，已在运行的按 window.__mafariSeen 中的 id 跳过。
	final void injectMissingUserScripts(WebView view) {
		// Syncs document-start scripts first, so any change in the set is installed before
		// checking what already ran on this page.
		this.syncUserScripts();
		List<UserScript> enabled = this.activeScripts();
		if (!enabled.isEmpty()) {
			// With no active scripts, the page is not queried.
			view.evaluateJavascript("(function(){try{return JSON.stringify(Object.keys(window.__mafariSeen||{}))}catch(e){return '[]'}})()",
					value -> injectMissingUserScripts$lambda$0(this, enabled, view, value));
		}
	}

	private static final void injectMissingUserScripts$lambda$0(WebAppActivity this$0, List<UserScript> scripts, WebView view, String value) {
		Object parsed;
		try {
			// The page returns a string, so the callback gets it JSON-quoted: the tokenizer
			// unwraps the outer string and JSONArray parses the inner list. Example:
			// "\"[\\\"a\\\"]\"" gives the set {a}. A null value or any parse failure gives an
			// empty set, so every active script is injected.
			Object decoded = new JSONTokener(value == null ? "null" : value).nextValue();
			String json = decoded instanceof String ? (String) decoded : null;
			JSONArray array = new JSONArray(json == null ? "[]" : json);
			List<String> ids = new ArrayList<>(array.length());
			for (int i = 0; i < array.length(); i++) {
				ids.add(array.getString(i));
			}
			parsed = CollectionsKt.toSet(ids);
		} catch (Throwable t) {
			parsed = ResultKt.createFailure(t);
		}

		Set seen = (Set) (parsed instanceof Result.Failure ? SetsKt.emptySet() : parsed);
		List<UserScript> missing = new ArrayList<>();
		for (UserScript script : scripts) {
			if (!seen.contains(script.getId())) {
				missing.add(script);
			}
		}

		// Each missing script is evaluated on its own, so one failing build does not stop the
		// rest.
		for (UserScript script : missing) {
			try {
				view.evaluateJavascript(UserscriptEngine.INSTANCE.buildSource(this$0.getApplicationContext(), script), null);
			} catch (Throwable t) {
				ResultKt.createFailure(t);
			}
		}
	}

	@Override
	public void onDestroy() {
		this.destroyed = true;

		// Removes document-start scripts before the WebView is destroyed; errors are swallowed so
		// teardown continues.
		for (ScriptHandler h : scriptHandlers) {
			try {
				h.remove();
			} catch (Throwable t) {
				ResultKt.createFailure(t);
			}
		}
		this.scriptHandlers.clear();
		if (this.fpInjector != null) {
			try {
				this.fpInjector.clear();
			} catch (Throwable t) {
				ResultKt.createFailure(t);
			}
		}
		// The WebView is detached from its parent before stopLoading and destroy.
		if (this.webView != null) {
			ViewParent parent = this.webView.getParent();
			ViewGroup vg = parent instanceof ViewGroup ? (ViewGroup) parent : null;
			if (vg != null) {
				vg.removeView(this.webView);
			}

			this.webView.stopLoading();
			this.webView.destroy();
		}

		super.onDestroy();
	}

	@Override
	public void onPause() {
		if (this.webView != null) {
			// WebView pauses before super.onPause; onResume resumes it after super.onResume.
			this.webView.onPause();
		}

		super.onPause();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Other request codes are ignored. The continuation is cleared before it runs, so a new
		// request started inside it is not wiped. Example: results {denied, granted} give true; an
		// empty array gives false.
		if (requestCode == REQ_PERM) {
			final Function1 cb = this.pendingPermission;
			this.pendingPermission = null;
			if (cb != null) {
				boolean ok = false;
				for (int r : grantResults) {
					if (r == 0) {
						ok = true;
						break;
					}
				}

				cb.invoke(ok);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (this.webView != null) {
			this.webView.onResume();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (this.webView != null) {
			// Saves the back/forward state that onCreate restores.
			this.webView.saveState(outState);
		}
	}

	// 交给 Mafari 浏览器打开；失败时交给系统处理。
	final void openInBrowser(Uri uri) {
		Object result;
		try {
			// Targets MainActivity explicitly with flag 268435456. If that start throws, a plain
			// VIEW intent lets the system choose, and a second failure is ignored.
			this.startActivity(new Intent("android.intent.action.VIEW", uri)
					.setClass(this, MainActivity.class)
					.addFlags(268435456));
			result = Unit.INSTANCE;
		} catch (Throwable t) {
			result = ResultKt.createFailure(t);
		}

		if (ResultUtils.exceptionOrNull(result) != null) {
			try {
				this.startActivity(new Intent("android.intent.action.VIEW", uri));
			} catch (Throwable t) {
				ResultKt.createFailure(t);
			}
		}
	}

	// 解析形如 rgb(r,g,b) / rgba(r,g,b,a) 的取色值，非此形式返回 null。
	private Integer parseCssColor(String v) {
		// Only the first three integer channels are read and each is clamped to 0..255; alpha is
		// never read. Non-integer channels such as 12.5 cannot match the pattern.
		Pattern pattern = Pattern.compile("rgba?\\(\\s*(\\d+)\\s*,\\s*(\\d+)\\s*,\\s*(\\d+)");
		Matcher matcher = pattern.matcher(v);
		w31 m = i70.q(matcher, 0, v);
		if (m == null) {
			return null;
		} else {
			String r = (String) ((v31) m.a()).get(1);
			String g = (String) ((v31) m.a()).get(2);
			String b = (String) ((v31) m.a()).get(3);
			return Color.rgb(RangesKt.coerceIn(Integer.parseInt(r), 0, 255),
					RangesKt.coerceIn(Integer.parseInt(g), 0, 255),
					RangesKt.coerceIn(Integer.parseInt(b), 0, 255));
		}
	}

	// 取页面 theme-color，其次 body/html 背景色，作为根视图、WebView 与系统栏的底色。
	final void syncThemeColor() {
		// The page script prefers theme-color, resolved through a temporary element so any CSS
		// color form comes back as computed rgb. Transparent or zero-alpha values fall through to
		// body, then html, then ''.
		this.webView.evaluateJavascript("(function(){\n  function ok(s){return s&&s!=='transparent'&&!/rgba\\(.*,\\s*0\\)$/.test(s)}\n  var m=document.querySelector('meta[name=\"theme-color\"]'),c=m&&m.content;\n  if(c){var d=document.createElement('div');d.style.color=c;document.documentElement.appendChild(d);\n    var r=getComputedStyle(d).color;d.remove();if(ok(r))return r}\n  var b=document.body&&getComputedStyle(document.body).backgroundColor;if(ok(b))return b;\n  var h=getComputedStyle(document.documentElement).backgroundColor;return ok(h)?h:''\n})()",
				value -> syncThemeColor$lambda$0(this, value));
	}

	private static final void syncThemeColor$lambda$0(WebAppActivity this$0, String value) {
		// The string arrives JSON-quoted, so quotes are trimmed. Example: "\"rgb(32, 33, 36)\""
		// gives that color for root, WebView and icons; "" or null falls back to defaultBg.
		String css = value != null ? StringsKt.trim(value, '"') : null;
		Integer parsed = this$0.parseCssColor(css == null ? "" : css);
		int color = parsed != null ? parsed : this$0.defaultBg;
		this$0.root.setBackgroundColor(color);
		this$0.webView.setBackgroundColor(color);
		this$0.applySystemBarIcons(color);
	}

	private void setTopCollapsed(boolean collapsed) {
		// A call with the current state does nothing, so scroll events may call it often. The
		// animation starts at the current topPad, so a reversal midway continues from there; e.g.
		// collapsing with a 60 px inset animates 60 to 0 over 260 ms.
		if (this.topCollapsed != collapsed) {
			this.topCollapsed = collapsed;
			final int to = collapsed ? 0 : this.topInset;
			ValueAnimator previous = this.topAnimator;
			if (previous != null) {
				previous.cancel();
			}

			ValueAnimator anim = ValueAnimator.ofInt(this.topPad, to);
			anim.setDuration(260L);
			anim.setInterpolator(new DecelerateInterpolator());
			anim.addUpdateListener(animation -> setTopCollapsed$lambda$0$0(this, animation));
			anim.start();
			this.topAnimator = anim;
		}
	}

	private static final void setTopCollapsed$lambda$0$0(WebAppActivity this$0, ValueAnimator anim) {
		Object animatedValue = anim.getAnimatedValue();
		// Each frame stores topPad and reapplies padding; the insets listener leaves topPad alone
		// meanwhile.
		this$0.topPad = (Integer) animatedValue;
		this$0.applyRootPadding();
	}

	private void setupCosmeticFilter() {
		Object startResult = Unit.INSTANCE;
		Object bridgeResult;
		// The bridge is given a WebAppActivityThunk that holds this activity; a failed install is
		// logged and setup goes on.
		WebAppActivityThunk adblockEnabled = new WebAppActivityThunk((byte) 0);
		adblockEnabled.activity = this;
		try {
			this.webView.addJavascriptInterface(new AdBlockBridge(adblockEnabled),
					"MafariAdblock");
			bridgeResult = startResult;
		} catch (Throwable t) {
			bridgeResult = ResultKt.createFailure(t);
		}

		Throwable bridgeError = ResultUtils.exceptionOrNull(bridgeResult);
		if (bridgeError != null) {
			Diag.INSTANCE.log("webapp adblock: bridge install failed " + bridgeError.getMessage());
		}

		// When the injector reports no document-start support, a fallback bridge is exposed to
		// pages instead.
		if (!this.fpInjector.getDocStartSupported()) {
			try {
				this.webView.addJavascriptInterface(new FpFallbackBridge(this.fpInjector), "MafariFp");
			} catch (Throwable t) {
				ResultKt.createFailure(t);
			}
		}

		try {
			if (WebViewFeature.isFeatureSupported("DOCUMENT_START_SCRIPT")) {
				// 禁用 WebRTC: installed first, so pages and frames start without WebRTC.
				if (this.settings.getWebrtcDisabled()) WebViewCompat.addDocumentStartJavaScript(this.webView, BrowserTab.NO_WEBRTC_JS, SetsKt.setOf("*"));
				// The CSS script applies to all origins ("*"). cosmeticDocStart is set only after
				// both calls succeed, so any throw keeps the page start and finish fallbacks
				// active.
				WebViewCompat.addDocumentStartJavaScript(this.webView, "(function(){\n  try {\n    if (window.__mafariAdblockInit) return;\n    // 先确认桥已就绪再占位：桥没准备好时，后面的兜底注入还能再试\n    if (typeof MafariAdblock === 'undefined') return;\n    var host = location.hostname;\n    if (!host) return;\n    var topHost = host;\n    try {\n      var ao = location.ancestorOrigins;\n      if (ao && ao.length) topHost = new URL(ao[ao.length - 1]).hostname;\n    } catch (e) {}\n    var css = '';\n    try { css = MafariAdblock.css(host, topHost); } catch (e) { return; }\n    window.__mafariAdblockInit = 1;\n    if (!css) return;\n    // 首选 adoptedStyleSheets：不受页面 CSP（style-src）限制，严格 CSP 的站点（GitHub 等）也能生效\n    try {\n      if (typeof CSSStyleSheet === 'function' && 'adoptedStyleSheets' in document) {\n        var sheet = new CSSStyleSheet();\n        sheet.replaceSync(css);\n        document.adoptedStyleSheets = document.adoptedStyleSheets.concat([sheet]);\n        return;\n      }\n    } catch (e) {}\n    var st = null;\n    function mount() {\n      var root = document.head || document.documentElement;\n      if (!root) return false;\n      if (!st) {\n        st = document.createElement('style');\n        st.setAttribute('data-mafari-adblock', '1');\n        st.textContent = css;\n      }\n      if (!st.isConnected) root.appendChild(st);\n      return true;\n    }\n    if (!mount()) {\n      var wait = new MutationObserver(function () { if (mount()) wait.disconnect(); });\n      wait.observe(document, { childList: true, subtree: true });\n    }\n    var watch = new MutationObserver(function () { if (st && !st.isConnected) mount(); });\n    if (document.documentElement) watch.observe(document.documentElement, { childList: true });\n  } catch (e) {}\n})();", SetsKt.setOf("*"));
				this.cosmeticDocStart = true;
			}
		} catch (Throwable t) {
			startResult = ResultKt.createFailure(t);
		}

		Throwable startError = ResultUtils.exceptionOrNull(startResult);
		if (startError != null) {
			Diag.INSTANCE.log("webapp adblock: document-start install failed " + startError.getMessage());
		}
	}

	private static final boolean setupCosmeticFilter$lambda$0$0(WebAppActivity this$0) {
		return this$0.settings.getAdblockInWebApp();
	}

	/**
	 * Public static wrappers around the private helpers that return the adblock setting and the
	 * WebView.
	 */
	public static boolean isAdblockEnabled(WebAppActivity activity) {
		return setupCosmeticFilter$lambda$0$0(activity);
	}

	public static WebView getWebView(WebAppActivity activity) {
		return setupUserScripts$lambda$0$0(activity);
	}

	// 沉浸模式：向下滚动收起顶栏（顶部占位高度让出），向上滚动或回顶恢复。
	private void setupImmersiveScroll() {
		// Listener state kept across scroll events: lastScrollY is where the top was last restored
		// or last left visible, and the two sums track downward and upward travel since the last
		// change of direction.
		final Ref.IntRef lastScrollY = new Ref.IntRef();
		final Ref.FloatRef scrollAccum = new Ref.FloatRef();
		final Ref.FloatRef upAccum = new Ref.FloatRef();
		this.webView.setOnScrollChangeListener((v, scrollX, scrollY, oldX, oldY) ->
				setupImmersiveScroll$lambda$0(this, lastScrollY, scrollAccum, upAccum, v, scrollX, scrollY, oldX, oldY));
	}

	private static final void setupImmersiveScroll$lambda$0(
		WebAppActivity this$0,
		Ref.IntRef $lastScrollY,
		Ref.FloatRef $scrollAccum,
		Ref.FloatRef $upAccum,
		View v,
		int scrollX,
		int scrollY,
		int oldX,
		int oldY) {
		// Negative positions count as 0. Within 12 px of the top, the top area always shows and
		// every counter resets.
		int st = scrollY < 0 ? 0 : scrollY;
		int s = oldY < 0 ? 0 : oldY;
		int delta = st - s;
		if (st <= 12) {
			this$0.setTopCollapsed(false);
			$lastScrollY.element = st;
			$scrollAccum.element = 0.0F;
			$upAccum.element = 0.0F;
		} else if (delta > 0) {
			$upAccum.element = 0.0F;
			$scrollAccum.element += (float)delta;
			// Collapsing needs 100 px of unbroken downward travel and a position at least 96 px
			// below lastScrollY. Example: lastScrollY 5, then scrolling 5 to 20 to 80 to 140 sums
			// 135, and 140 - 5 = 135, so it collapses.
			if ($scrollAccum.element >= 100.0F && st - $lastScrollY.element >= 96) {
				this$0.setTopCollapsed(true);
				$scrollAccum.element = 0.0F;
				$upAccum.element = 0.0F;
			}
		} else if (delta < 0) {
			$scrollAccum.element = 0.0F;
			$upAccum.element += (float)(-delta);
			// Restoring needs 120 px of upward travel. While expanded, upward moves only move
			// lastScrollY, so the next collapse is measured from there.
			if (this$0.topCollapsed && $upAccum.element >= 120.0F) {
				this$0.setTopCollapsed(false);
				$lastScrollY.element = st;
				$upAccum.element = 0.0F;
			} else if (!this$0.topCollapsed) {
				$lastScrollY.element = st;
			}
		}
	}

	// 下拉刷新：页面在顶部时手指下拉，指示圈随下拉进度显现；下拉超过约 4 厘米松手即刷新当前页。
	private void setupPullRefresh() {
		// xdpi is pixels per inch, so this is 4 cm in pixels; at 440 dpi it is about 693 px.
		float pullDist = this.getResources().getDisplayMetrics().xdpi / 2.54F * 4.0F;
		final Ref.FloatRef startY = new Ref.FloatRef();
		final Ref.FloatRef offsetY = new Ref.FloatRef();
		// TouchHandler gets the two refs, this activity and the threshold, the same values
		// onPullTouch takes.
		TouchHandler pullTouch = new TouchHandler((byte) 1);
		pullTouch.startState = startY;
		pullTouch.endState = offsetY;
		pullTouch.owner = this;
		pullTouch.threshold = pullDist;
		this.webView.setOnTouchListener(pullTouch);
	}

	public static final boolean onPullTouch(Ref.FloatRef $startY, Ref.FloatRef $offsetY, WebAppActivity this$0, float pullDist, View v, MotionEvent e) {
		final int action = e.getActionMasked();
		// Action 0 records the starting Y; 1 and 3 decide on a refresh and reset; 2 updates the
		// indicator. It always returns false, so the WebView still gets the touch.
		if (action != 0) {
			if (action != 1 && action != 3) {
				if (action == 2) {
					// Counts only while the page is at its top and the finger is below the start
					// point. Example with pullDist 600: a 300 px pull gives 0.5, alpha 0.7 and
					// scale 0.85; under 5% (30 px), the spinner stays hidden.
					if (this$0.webView.getScrollY() <= 0 && e.getY() > $startY.element) {
						$offsetY.element = e.getY() - $startY.element;
						float pull = RangesKt.coerceIn($offsetY.element / pullDist, 0.0F, 1.0F);
						if (pull > 0.05F) {
							this$0.refreshSpinner.setVisibility(View.VISIBLE);
							this$0.refreshSpinner.setProgress(pull);
							this$0.refreshSpinner.setAlpha(0.4F + 0.6F * pull);
							float scale = 0.7F + 0.3F * pull;
							this$0.refreshSpinner.setScaleX(scale);
							this$0.refreshSpinner.setScaleY(scale);
						}
					}
				}
			} else {
				// A refresh needs the last recorded offset past pullDist and the page still at the
				// top; the injector is prepared for the current URL before reload.
				if ($offsetY.element > pullDist && this$0.webView.getScrollY() <= 0) {
					this$0.webView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
					this$0.fpInjector.prepare(this$0.webView.getUrl());
					this$0.webView.reload();
				}

				// Reset runs at every end of a gesture, whether or not a refresh happened.
				setupPullRefresh$reset($offsetY, this$0);
			}
		} else {
			$startY.element = e.getY();
			$offsetY.element = 0.0F;
		}

		return false;
	}

	private static final void setupPullRefresh$reset(Ref.FloatRef $offsetY, WebAppActivity this$0) {
		$offsetY.element = 0.0F;
		this$0.refreshSpinner.setVisibility(View.GONE);
	}

	private void setupUserScripts() {
		this.extensions = new ExtensionStore(this);
		Object result;
		// The GM bridge gets a WebAppActivityThunk holding this activity, a handler that opens
		// http(s) links in the browser, and a download handler.
		WebAppActivityThunk webViewProvider = new WebAppActivityThunk((byte) 1);
		webViewProvider.activity = this;
		try {
			Context appContext = this.getApplicationContext();
			this.webView.addJavascriptInterface(new GmBridge(appContext,
					webViewProvider,
					link -> setupUserScripts$lambda$0$1(this, (String) link),
					(url, fileName) -> setupUserScripts$lambda$0$2(this, (String) url, (String) fileName)),
					"MafariGM");
			result = Unit.INSTANCE;
		} catch (Throwable t) {
			result = ResultKt.createFailure(t);
		}

		Throwable error = ResultUtils.exceptionOrNull(result);
		if (error != null) {
			Diag.INSTANCE.log("webapp userscript: bridge install failed " + error.getMessage());
		}

		// Installs the document-start scripts now, before onCreate loads the first page.
		this.syncUserScripts();
	}

	private static final WebView setupUserScripts$lambda$0$0(WebAppActivity this$0) {
		return this$0.webView;
	}

	private static final Unit setupUserScripts$lambda$0$1(WebAppActivity this$0, String link) {
		Object parsed;
		try {
			parsed = Uri.parse(link);
		} catch (Throwable t) {
			parsed = ResultKt.createFailure(t);
		}

		// Links that fail to parse, or that are not http or https, are dropped without a message.
		Uri uri = (Uri) (parsed instanceof Result.Failure ? null : parsed);
		String scheme = null;
		if (uri != null) {
			String rawScheme = uri.getScheme();
			if (rawScheme != null) {
				scheme = rawScheme.toLowerCase(Locale.ROOT);
			}
		}

		if (uri != null && (Intrinsics.areEqual(scheme, "http") || Intrinsics.areEqual(scheme, "https"))) {
			this$0.openInBrowser(uri);
		}

		return Unit.INSTANCE;
	}

	private static final Unit setupUserScripts$lambda$0$2(WebAppActivity this$0, String url, String fileName) {
		// The http prefix check ignores case; a blank file name is replaced by one derived from
		// the URL. Other schemes are ignored silently.
		if (StringsKt.startsWith(url, "http", true)) {
			String name = StringsKt.isBlank(fileName)
					? Downloader.INSTANCE.fileNameFrom(url, null)
					: fileName;
			Downloader.INSTANCE.start(this$0, url, null, name, null);
			Toast.makeText(this$0, "已开始下载，可在 Mafari「下载」中查看", Toast.LENGTH_SHORT).show();
		}

		return Unit.INSTANCE;
	}

	/**
	 * 在 WebView 内渲染自绘的错误页，附带重试链接。
	 */
	final void showErrorPage(WebView view, String url, String label) {
		String fg = this.dark ? "#E6E6E6" : "#222222";
		String bg = this.dark ? "#1A1A1A" : "#FFFFFF";
		// URL and label are HTML-escaped because both go into markup; for example a label "<b>"
		// shows as text. The URL is also the base and history URL, so the retry link and back both
		// lead to the failed page.
		String safeUrl = TextUtils.htmlEncode(url);
		String safeLabel = TextUtils.htmlEncode(label);
		StringBuilder html = new StringBuilder();
		html.append("\n            <html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"></head>\n            <body style=\"margin:0;background:")
			.append(bg)
			.append(";color:")
			.append(fg)
			.append(";font-family:sans-serif;display:flex;\n                flex-direction:column;align-items:center;justify-content:center;height:100vh;text-align:center\">\n              <div style=\"font-size:18px;margin-bottom:8px\">页面加载失败</div>\n              <div style=\"font-size:13px;opacity:.6;padding:0 24px;word-break:break-all\">")
			.append(safeLabel)
			.append("</div>\n              <a href=\"")
			.append(safeUrl)
			.append("\" style=\"margin-top:22px;padding:10px 28px;border-radius:22px;\n                 background:#3B7DFF;color:#fff;text-decoration:none\">重试</a>\n            </body></html>\n        ");
		// trimIndent removes the template's common leading indentation.
		view.loadDataWithBaseURL(url, StringsKt.trimIndent(html.toString()), "text/html", "UTF-8", url);
	}

	// 当前生效的用户脚本：页面增强、脚本总开关与 WebApp 脚本开关均开启时，返回已启用的脚本。
	private final List<UserScript> activeScripts() {
		// Any of the three switches off gives an empty list, whose signature "" removes every
		// installed script on the next sync.
		if (!this.settings.getPageEnhancements()) {
			return CollectionsKt.emptyList();
		} else if (!this.settings.getScriptsEnabled()) {
			return CollectionsKt.emptyList();
		} else if (!this.settings.getScriptsInWebApp()) {
			return CollectionsKt.emptyList();
		} else {
			List<UserScript> enabled = new ArrayList<>();
			// Items are cast to UserScript, and only enabled ones are kept, in store order.
			for (Object item : this.extensions.getItems()) {
				UserScript script = (UserScript) item;
				if (script.getEnabled()) {
					enabled.add(script);
				}
			}

			return enabled;
		}
	}

	// 打开 intent:// 链接；无法打开时改加载其中的 browser_fallback_url，没有则提示未安装。
	final void launchIntentUri(String url) {
		Object result;
		try {
			// Clearing component and selector and adding BROWSABLE means only activities that
			// accept browsable links can receive it, not a component named in the URL.
			Intent intent = Intent.parseUri(url, 1);
			intent.addCategory("android.intent.category.BROWSABLE");
			intent.setComponent(null);
			intent.setSelector(null);
			this.startActivity(intent);
			result = Unit.INSTANCE;
		} catch (Throwable t) {
			result = ResultKt.createFailure(t);
		}

		if (ResultUtils.exceptionOrNull(result) != null) {
			Object fallback;
			try {
				// The URI is parsed again for its fallback. Only a non-blank http or https
				// fallback is loaded, after preparing the injector; anything else shows a toast.
				fallback = Intent.parseUri(url, 1).getStringExtra("browser_fallback_url");
			} catch (Throwable t) {
				fallback = ResultKt.createFailure(t);
			}

			String fb = (String) (fallback instanceof Result.Failure ? null : fallback);
			String fbScheme = fb != null ? Uri.parse(fb).getScheme() : null;
			if (fb != null && !StringsKt.isBlank(fb)
					&& ("http".equalsIgnoreCase(fbScheme) || "https".equalsIgnoreCase(fbScheme))) {
				this.fpInjector.prepare(fb);
				this.webView.loadUrl(fb);
			} else {
				Toast.makeText(this, "未安装对应应用", Toast.LENGTH_SHORT).show();
			}
		}
	}

	// 脚本增删、编辑或启停时重建文档起始注入；签名一致则跳过。缺少缓存资源的脚本在后台线程预取。
	private final void syncUserScripts() {
		if (!this.destroyed) {
			List<UserScript> enabled = this.activeScripts();
			// Parts are joined with "|" and limit -1, so no script is cut off. An equal signature
			// means no change, and nothing is reinstalled.
			String signature = CollectionsKt.joinToString(enabled, "|", "", "", -1, "...",
					script -> syncUserScripts$lambda$0(this, (UserScript) script));
			List<UserScript> missing = new ArrayList<>();
			for (UserScript script : enabled) {
				if (!ScriptResources.INSTANCE.missing(this.getApplicationContext(), script.getCode()).isEmpty()) {
					missing.add(script);
				}
			}

			// Only one prefetch thread runs at a time; later syncs skip prefetching until the UI
			// thread clears the flag.
			if (!missing.isEmpty() && !this.prefetchingScripts) {
				prefetchingScripts = true;
				Thread prefetch = new Thread(() -> syncUserScripts$lambda$2(missing, this));
				prefetch.start();
			}

			// Scripts still missing resources are installed now anyway. When prefetch caches
			// something, their cached count in the signature changes, and they are installed
			// again.
			if (!signature.equals(this.installedScriptsSignature)) {

				// 脚本集合变化：先移除旧的文档起始脚本，再按当前集合重新安装。
				for (ScriptHandler h : this.scriptHandlers) {
					try {
						h.remove();
					} catch (Throwable t) {
						ResultKt.createFailure(t);
					}
				}

				// The signature is stored even when document-start scripts are unsupported, so the
				// same set is not handled twice; pages then rely on injectMissingUserScripts after
				// load.
				this.scriptHandlers.clear();
				this.installedScriptsSignature = signature;
				if (WebViewFeature.isFeatureSupported("DOCUMENT_START_SCRIPT")) {

					for (UserScript script : enabled) {
						Object result;
						try {
							String source = UserscriptEngine.INSTANCE.buildSource(this.getApplicationContext(), script);
							// One handler per script for all origins ("*"); a failure for one
							// script is logged and the others still install.
							ScriptHandler handler = WebViewCompat.addDocumentStartJavaScript(this.webView, source, SetsKt.setOf("*"));
							result = scriptHandlers.add(handler);
						} catch (Throwable t) {
							result = ResultKt.createFailure(t);
						}

						Throwable err = ResultUtils.exceptionOrNull(result);
						if (err != null) {
							Diag.INSTANCE.log("webapp userscript: install failed " + script.getName() + ": " + err.getMessage());
						}
					}

					// Logs installed against enabled counts; for example "handlers=2/3" when one
					// script failed.
					Diag.INSTANCE.log("webapp userscript: document-start handlers=" + this.scriptHandlers.size() + "/" + enabled.size());
				}
			}
		}
	}

	// 后台预取脚本资源，有新资源缓存下来时回到主线程重新同步脚本。
	private static final void syncUserScripts$lambda$2(List<UserScript> $missing, WebAppActivity this$0) {
		List<Boolean> fetched = new ArrayList<>($missing.size());
		for (UserScript script : $missing) {
			// Runs on the background thread and calls prefetch for every script, even after an
			// earlier one returned true.
			fetched.add(ScriptResources.INSTANCE.prefetch(this$0.getApplicationContext(), script.getCode()));
		}

		boolean changed = false;
		for (Boolean item : fetched) {
			if (item) {
				changed = true;
				break;
			}
		}

		final boolean anyChanged = changed;
		// The outcome goes back to the UI thread, where the flag is cleared and a sync runs only
		// if something changed.
		this$0.runOnUiThread(() -> syncUserScripts$lambda$2$2(this$0, anyChanged));
	}

	private static final void syncUserScripts$lambda$2$2(WebAppActivity this$0, boolean $changed) {
		// Cleared before resyncing, so that sync can start a new prefetch for scripts still
		// missing resources.
		this$0.prefetchingScripts = false;
		if ($changed) {
			this$0.syncUserScripts();
		}
	}

	final void updateTaskDescription(String title) {
		Intent intent = this.getIntent();
		// The icon is read using the webapp_icon extra, and that same icon goes with every title
		// update.
		Bitmap icon = ShortcutHelper.INSTANCE.readSavedIcon(this,
				intent != null ? intent.getStringExtra("webapp_icon") : null);
		this.setTaskDescription(new ActivityManager.TaskDescription(title, icon));
	}
}

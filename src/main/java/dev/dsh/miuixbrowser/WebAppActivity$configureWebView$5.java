/*
 * Handles chrome events for the web app's WebView: permission prompts, full-screen custom views,
 * progress, titles and file choosing. Geolocation and media permission requests are posted to the
 * UI thread, then pass through same-site checks and the activity's system-permission flow. The
 * custom view and the file-chooser callback are stored on the activity, so hideCustomView, the
 * back handler and onActivityResult can finish them later.
 */
package dev.dsh.miuixbrowser;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsController;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.List;

import kotlin.Result;
import unnamed.ResultUtils;
import kotlin.ResultKt;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class WebAppActivity$configureWebView$5 extends WebChromeClient {
	final WebAppActivity this$0;

	public WebAppActivity$configureWebView$5(WebAppActivity $receiver) {
		super();
		this.this$0 = $receiver;
	}

	/**
	 * Passes the outcome back with retain set to false, so the answer is not kept for later
	 * requests from this origin.
	 */
	private static final Unit onGeolocationPermissionsShowPrompt$lambda$4$1(GeolocationPermissions.Callback $callback, String $origin, boolean granted) {
		$callback.invoke($origin, granted, false);
		return Unit.INSTANCE;
	}

	// 仅同站点可申请定位，精确或粗略定位任一授予即可。
	private static final void onGeolocationPermissionsShowPrompt$lambda$4(WebAppActivity$configureWebView$5 client, final WebAppActivity activity, final GeolocationPermissions.Callback $callback, final String $origin) {
		Object parsed;
		try {
			// If parsing fails, the host is null and is compared as an empty string.
			parsed = Uri.parse($origin).getHost();
		} catch (Throwable t) {
			parsed = ResultKt.createFailure(t);
		}

		String host = (String) (parsed instanceof Result.Failure ? null : parsed);
		if (!BrowserStateKt.isSameSite(host == null ? "" : host, activity.startHost)) {
			// Origins outside the start site are refused at once, without retaining the answer.
			$callback.invoke($origin, false, false);
		} else {
			List permissions = CollectionsKt.listOf(new String[] { "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION" });
			// anyGranted is true, so either fine or coarse location is enough. If a system dialog
			// is needed, the answer arrives later through onRequestPermissionsResult.
			activity.ensurePermissions(permissions, true,
					granted -> onGeolocationPermissionsShowPrompt$lambda$4$1($callback, $origin, (Boolean) granted));
		}
	}

	private static final void onPermissionRequest$lambda$3(WebAppActivity this$0, PermissionRequest $request) {
		this$0.handleWebPermission($request);
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		WebAppActivity activity = this.this$0;
		// The same-site check and any system dialog run on the UI thread, posted from here.
		activity.runOnUiThread(() -> onGeolocationPermissionsShowPrompt$lambda$4(this, activity, callback, origin));
	}

	@Override
	public void onHideCustomView() {
		// The same method runs when back is pressed while a custom view is shown.
		this.this$0.hideCustomView();
	}

	@Override
	public void onPermissionRequest(PermissionRequest request) {
		WebAppActivity activity = this.this$0;
		// Posted to the UI thread, where handleWebPermission checks the origin and resources.
		activity.runOnUiThread(() -> onPermissionRequest$lambda$3(activity, request));
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		this.this$0.progress.setProgress(newProgress);
		// Visible only for values 1 to 99; both 0 and 100 hide the bar.
		this.this$0.progress.setVisibility(1 <= newProgress && newProgress < 100 ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		// Blank titles and titles starting with lowercase "http", such as a page titled with its
		// URL, keep the current task label.
		if (title != null && !StringsKt.isBlank(title) && !StringsKt.startsWith(title, "http", false)) {
			this.this$0.updateTaskDescription(title);
		}
	}

	@Override
	public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
		// Only one custom view at a time: a second request is dismissed through its own callback,
		// and the first stays shown.
		if (this.this$0.customView != null) {
			callback.onCustomViewHidden();
		} else {
			this.this$0.customView = view;
			this.this$0.customCallback = callback;
			view.setBackgroundColor(-16777216);
			// Added to the decor view at match-parent size (-1, -1), so it covers the whole
			// activity layout.
			View decorView = this.this$0.getWindow().getDecorView();
			((ViewGroup) decorView).addView(view, new ViewGroup.LayoutParams(-1, -1));
			// Also hides inset types 519 through the platform controller held in
			// insetsController.a.e; hideCustomView shows the same types again.
			this.this$0.insetsController.a.d(2);
			((WindowInsetsController) this.this$0.insetsController.a.e).hide(519);
		}
	}

	@Override
	public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
		// Mode 3 is answered with null at once, and no chooser is opened.
		if (params.getMode() == 3) {
			callback.onReceiveValue(null);
			return true;
		} else {
			ValueCallback<Uri[]> previous = this.this$0.fileCallback;
			if (previous != null) {
				// An earlier callback still waiting is answered with null, so it is not left
				// pending when the new one replaces it.
				previous.onReceiveValue(null);
			}

			this.this$0.fileCallback = callback;
			WebAppActivity activity = this.this$0;

			Object result;
			try {
				Intent intent = params.createIntent();
				// Request code 7101 is REQ_FILE, which onActivityResult matches to deliver the
				// picked URIs.
				activity.startActivityForResult(intent, 7101);
				result = Unit.INSTANCE;
			} catch (Throwable t) {
				result = ResultKt.createFailure(t);
			}

			// If the intent could not be built or started, the callback is cleared and answered
			// with null, so the page is not left waiting. Every branch returns true.
			if (ResultUtils.exceptionOrNull(result) != null) {
				activity.fileCallback = null;
				callback.onReceiveValue(null);
			}

			return true;
		}
	}
}

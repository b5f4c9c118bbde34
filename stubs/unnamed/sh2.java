// Stands for androidx.webkit.WebSettingsCompat's adapter lookup (webkit): a(settings).e = the settings' boundary interface.
package unnamed;

import android.webkit.WebSettings;

import androidx.webkit.internal.WebViewGlueCommunicator;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

public final class sh2 {
    public final WebSettingsBoundaryInterface e;

    private sh2(WebSettingsBoundaryInterface e) {
        this.e = e;
    }

    public static sh2 a(WebSettings settings) {
        return new sh2(BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebSettingsBoundaryInterface.class,
                WebViewGlueCommunicator.getFactory().getWebkitToCompatConverter().convertSettings(settings)));
    }
}

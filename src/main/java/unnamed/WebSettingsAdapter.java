/*
 * Wraps platform WebSettings for the support boundary. The converter held in
 * ConverterFactory.holder turns the settings into an object, which is checked as
 * WebSettingsBoundaryInterface and stored in a new SettingsWrapper.
 */
package unnamed;

import android.webkit.WebSettings;

import java.lang.invoke.VarHandle;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public abstract class WebSettingsAdapter {
    public static SettingsWrapper wrapSettings(WebSettings settings) {
        Class<WebSettingsBoundaryInterface> clazz = WebSettingsBoundaryInterface.class;
        PathBuilder holder = ConverterFactory.holder;
        Object marker = SettingsWrapper.marker;
        Object obj = ((WebkitToCompatConverterBoundaryInterface) holder.points).convertSettings(settings);
        WebSettingsBoundaryInterface boundary = (WebSettingsBoundaryInterface) ErrorReporter.checkedCast(clazz, obj);
        SettingsWrapper wrapper = new SettingsWrapper((byte) 15);
        wrapper.boundary = boundary;
        // The fence orders the boundary store before the wrapper is handed to other code.
        VarHandle.storeStoreFence();
        return wrapper;
    }
}

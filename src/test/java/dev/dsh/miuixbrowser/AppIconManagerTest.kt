package dev.dsh.miuixbrowser

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppIconManagerTest {
    @Test fun applyingAnotherIconSwitchesTheLauncherAlias() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val pm = context.packageManager
        fun state(alias: String) = pm.getComponentEnabledSetting(ComponentName(context, "dev.dsh.miuixbrowser.$alias"))

        AppIconManager.INSTANCE.apply(context, 3)

        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state("IconDark"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state("IconDefault"))
        assertEquals(3, AppIconManager.INSTANCE.current(context))
    }
}

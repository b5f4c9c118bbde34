/*
 * Pins resource ids to fixed values and checks that they still resolve to the expected string and
 * names in the app's own package.
 */
package dev.dsh.miuixbrowser

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test fun firstCommitIdsResolve() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertEquals(2131623968, R.string.app_name)
        assertEquals("Mafari", context.getString(2131623968))
        // getResourceName turns an id into package:type/name, here under the app's own package.
        assertEquals("dev.dsh.miuixbrowser:id/view_tree_lifecycle_owner", context.resources.getResourceName(2131296473))
        assertEquals(2131296477, androidx.lifecycle.viewmodel.R.id.view_tree_view_model_store_owner)
        assertEquals(2131296476, androidx.savedstate.R.id.view_tree_saved_state_registry_owner)
    }
}

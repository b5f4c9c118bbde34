// The invented names of PermissionSetup.kt: g31 stands for androidx.activity.result.ActivityResultLauncher
// (activity), g31.a for its launch.
package unnamed

import androidx.activity.result.ActivityResultLauncher

typealias g31 = ActivityResultLauncher<Array<String>>

fun g31.a(input: Array<String>) = launch(input)

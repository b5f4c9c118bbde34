// Stands for androidx.activity.ComponentActivity (activity), which MainActivity extends under this name.
package unnamed;

import androidx.activity.ComponentActivity;

public class BaseComponentActivity extends ComponentActivity {
}

// Stands for androidx.activity.ComponentActivity (activity), which WebAppActivity extends under this name.
package unnamed;

import androidx.activity.ComponentActivity;

public class wt extends ComponentActivity {
}

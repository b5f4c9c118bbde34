// Stand for Compose runtime's snapshot state classes that HomeReorderState creates and reads under the names
// MutableIntStateImpl and MutableFloatStateImpl: each is a real MutableIntState / MutableFloatState, handing on to
// the one mutableIntStateOf / mutableFloatStateOf makes.
package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf

class MutableIntStateImpl(value: Int) : MutableIntState by mutableIntStateOf(value)

class MutableFloatStateImpl(value: Float) : MutableFloatState by mutableFloatStateOf(value)

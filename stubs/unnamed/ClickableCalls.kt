// Stands for Modifier.clickable(interactionSource, indication, ...) (foundation), whose JVM name is mangled.
@file:JvmName("ClickableCalls")

package unnamed

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

fun clickable(
    modifier: Modifier,
    source: MutableInteractionSource?,
    indication: Indication?,
    enabled: Boolean,
    label: String?,
    onClick: () -> Unit,
): Modifier = modifier.clickable(source, indication, enabled, label, onClick = onClick)

fun clickableWithRole(modifier: Modifier, enabled: Boolean, role: Int, onClick: () -> Unit): Modifier =
    modifier.clickable(enabled = enabled, role = ROLES[role], onClick = onClick)

private val ROLES = androidx.compose.ui.semantics.Role.run { listOf(Button, Checkbox, Switch, RadioButton, Tab, Image, DropdownList) }

/*
 * Defines stroke-only Compose icons on a 24x24 viewport. Each icon is a lazy property, so its
 * ImageVector is built once on first read and then reused. Every icon hands its SVG path strings
 * to the private stroked helper. That helper parses each string into path nodes and adds it as a
 * black stroke 1.9 viewport units wide, with round caps and joins.
 */
package dev.dsh.miuixbrowser

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp

/**
 * Hand-built stroked vector icons on a 24x24 viewport.
 */
internal object AppIcons {

    /**
     * Of the two paths, only the first ends in Z. So only the front rounded square is closed, and
     * the second outline stays open.
     */
    val Tabs: ImageVector by lazy {
        stroked(
            "Tabs",
            "M11.8,8.8H17.8A3,3 0 0 1 20.8,11.8V17.8A3,3 0 0 1 17.8,20.8H11.8A3,3 0 0 1 8.8,17.8V11.8A3,3 0 0 1 11.8,8.8Z",
            "M6.2,15.2A3,3 0 0 1 3.2,12.2V6.2A3,3 0 0 1 6.2,3.2H12.2A3,3 0 0 1 15.2,6.2V6.9",
        )
    }

    val Script: ImageVector by lazy {
        stroked(
            "Script",
            "M8.5,7.5L3.5,12L8.5,16.5",
            "M15.5,7.5L20.5,12L15.5,16.5",
            "M13.6,5L10.4,19",
        )
    }

    /**
     * The frame path is closed with Z. The two 8-unit lines cross at the viewport centre, 12,12,
     * to form a plus.
     */
    val AddToDesktop: ImageVector by lazy {
        stroked(
            "AddToDesktop",
            "M4,6.5A2.5,2.5 0 0 1 6.5,4H17.5A2.5,2.5 0 0 1 20,6.5V17.5A2.5,2.5 0 0 1 17.5,20H6.5A2.5,2.5 0 0 1 4,17.5Z",
            "M12,8V16",
            "M8,12H16",
        )
    }

    /**
     * Builds a stroke-only icon with one path per SVG path string, using round caps and joins.
     */
    private fun stroked(name: String, vararg paths: String, strokePx: Float = 1.9f): ImageVector =
        ImageVector.Builder(
            name = name,
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).also { builder ->
            paths.forEach { path ->
                builder.addPath(
                    pathData = addPathNodes(path),
                    stroke = SolidColor(Color.Black),
                    strokeLineWidth = strokePx,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                )
            }
        }.build()
}

/*
 * Builds a rounded gear outline as a 24 dp vector, keeps the built vector in a file-level cache,
 * and draws it through Material Icon with a tint taken from the current theme. SettingsIconContent
 * is the only path into the builder; it checks the cache first and builds only when the cache is
 * still empty. The settingsIcon lambda wraps that composable so it can be passed as a button's
 * content slot.
 */
package app.icons

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalverex.notanotherpomodoroapp.R

/**
 * Builds the rounded gear "Settings" icon as a 24 dp [ImageVector].
 */
private fun buildSettingsIcon(): ImageVector {
    // The viewport matches the 24 dp default size, so at that size one path unit is one dp and
    // every coordinate below lies between 0 and 24.
    return ImageVector.Builder(
        name = "Rounded.Settings",
        defaultWidth = 24.dp, defaultHeight = 24.dp,
        viewportWidth = 24f, viewportHeight = 24f
    ).apply {
        // There is one path filled with solid black and no stroke, so the stroke settings have no
        // visible effect. Icon's tint recolours the fill when the icon is drawn, which means the
        // black here is never the colour shown.
        addPath(
            pathData = PathBuilder().apply {
                // The first subpath starts at the right edge (19.5, 12). It alternates curves and
                // straight lines around the gear's teeth, passing the top edge at y = 2 and the
                // bottom edge at y = 22, and it closes back at the start.
                moveTo(19.5F, 12.0F)
                curveToRelative(0.0F, -0.23F, -0.01F, -0.45F, -0.03F, -0.68F)
                lineToRelative(1.86F, -1.41F)
                curveToRelative(0.4F, -0.3F, 0.51F, -0.86F, 0.26F, -1.3F)
                lineToRelative(-1.87F, -3.23F)
                curveToRelative(-0.25F, -0.44F, -0.79F, -0.62F, -1.25F, -0.42F)
                lineToRelative(-2.15F, 0.91F)
                curveToRelative(-0.37F, -0.26F, -0.76F, -0.49F, -1.17F, -0.68F)
                lineToRelative(-0.29F, -2.31F)
                curveTo(14.8F, 2.38F, 14.37F, 2.0F, 13.87F, 2.0F)
                horizontalLineToRelative(-3.73F)
                curveTo(9.63F, 2.0F, 9.2F, 2.38F, 9.14F, 2.88F)
                lineTo(8.85F, 5.19F)
                curveToRelative(-0.41F, 0.19F, -0.8F, 0.42F, -1.17F, 0.68F)
                lineTo(5.53F, 4.96F)
                curveToRelative(-0.46F, -0.2F, -1.0F, -0.02F, -1.25F, 0.42F)
                lineTo(2.41F, 8.62F)
                curveToRelative(-0.25F, 0.44F, -0.14F, 0.99F, 0.26F, 1.3F)
                lineToRelative(1.86F, 1.41F)
                curveTo(4.51F, 11.55F, 4.5F, 11.77F, 4.5F, 12.0F)
                // The reflective curve mirrors the previous curve's second control point, which
                // keeps the turn at the left edge (4.5, 12) smooth.
                reflectiveCurveToRelative(0.01F, 0.45F, 0.03F, 0.68F)
                lineToRelative(-1.86F, 1.41F)
                curveToRelative(-0.4F, 0.3F, -0.51F, 0.86F, -0.26F, 1.3F)
                lineToRelative(1.87F, 3.23F)
                curveToRelative(0.25F, 0.44F, 0.79F, 0.62F, 1.25F, 0.42F)
                lineToRelative(2.15F, -0.91F)
                curveToRelative(0.37F, 0.26F, 0.76F, 0.49F, 1.17F, 0.68F)
                lineToRelative(0.29F, 2.31F)
                curveTo(9.2F, 21.62F, 9.63F, 22.0F, 10.13F, 22.0F)
                horizontalLineToRelative(3.73F)
                curveToRelative(0.5F, 0.0F, 0.93F, -0.38F, 0.99F, -0.88F)
                lineToRelative(0.29F, -2.31F)
                curveToRelative(0.41F, -0.19F, 0.8F, -0.42F, 1.17F, -0.68F)
                lineToRelative(2.15F, 0.91F)
                curveToRelative(0.46F, 0.2F, 1.0F, 0.02F, 1.25F, -0.42F)
                lineToRelative(1.87F, -3.23F)
                curveToRelative(0.25F, -0.44F, 0.14F, -0.99F, -0.26F, -1.3F)
                lineToRelative(-1.86F, -1.41F)
                curveTo(19.49F, 12.45F, 19.5F, 12.23F, 19.5F, 12.0F)
                close()
                // The second subpath is a circle of radius 3.5 around (12.04, 12.0). It goes from
                // the bottom (12.04, 15.5) to x = 8.54, then to the top (y = 8.5) and to x =
                // 15.54, before returning. It runs the opposite way round from the outline, so the
                // NonZero fill leaves it as a hole.
                moveTo(12.04F, 15.5F)
                curveToRelative(-1.93F, 0.0F, -3.5F, -1.57F, -3.5F, -3.5F)
                reflectiveCurveToRelative(1.57F, -3.5F, 3.5F, -3.5F)
                reflectiveCurveToRelative(3.5F, 1.57F, 3.5F, 3.5F)
                reflectiveCurveTo(13.97F, 15.5F, 12.04F, 15.5F)
                close()
            }.nodes,
            pathFillType = PathFillType.NonZero,
            name = "",
            fill = SolidColor(Color.Black),
            fillAlpha = 1.0F,
            stroke = null,
            strokeAlpha = 1.0F,
            strokeLineWidth = 1.0F,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Bevel,
            strokeLineMiter = 1.0F
        )
    }.build()
}

/**
 * Rounded gear "Settings" icon, tinted with a 65 % alpha copy of the colour read from
 * [MaterialTheme.colors] (onBackground).
 *
 * The icon is built on first use and kept in [_settings] for the lifetime of the process.
 */
@Composable
fun SettingsIconContent() {
    // The first composition builds the vector; later ones reuse the one stored in _settings.
    var icon = _settings
    // Null only before the first build; afterwards the stored vector is reused and
    // buildSettingsIcon is not called again.
    if (icon == null) {
        icon = buildSettingsIcon()
        _settings = icon
    }
    // The colour is read from MaterialTheme.colors on every composition; only the vector is cached.
    Icon(
        imageVector = icon,
        contentDescription = stringResource(R.string.settings),
        tint = MaterialTheme.colors.onBackground.copy(alpha = 0.65f)
    )
}

/**
 * Composable lambda that shows [SettingsIconContent]; used as the settings button's content.
 */
val settingsIcon: @Composable () -> Unit = { SettingsIconContent() }

/**
 * The cache is null until SettingsIconContent first composes. It is private to this file and is
 * never cleared.
 */
private var _settings: ImageVector? = null

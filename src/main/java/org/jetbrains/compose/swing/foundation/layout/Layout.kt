@file:JvmName("LayoutKt")
@file:JvmMultifileClass

package org.jetbrains.compose.swing.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import java.awt.Dimension
import java.awt.Rectangle
import org.jetbrains.compose.swing.layout.ParentProtocol
import org.jetbrains.compose.swing.modifier.SwingModifier

@Composable
public fun Box(
    modifier: SwingModifier = SwingModifier,
    contentAlignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    content: @Composable BoxScope.() -> Unit
) {
}

/**
 * Overload with no content lambda, for a box that has no children.
 */
@Composable
public fun Box(
    modifier: SwingModifier = SwingModifier,
) {
}

@PublishedApi
internal fun maybeCachedBoxMeasurePolicy(
    alignment: Alignment,
    propagateMinConstraints: Boolean
): MeasurePolicy {
    return Any() as MeasurePolicy
}

@PublishedApi
@Composable
internal fun rememberBoxMeasurePolicy(
    alignment: Alignment,
    propagateMinConstraints: Boolean
): MeasurePolicy {
    TODO()
}

public val emptyBoxMeasurePolicy: MeasurePolicy = MeasurePolicy { _: List<Measurable>, c: Constraints ->
    TODO()
}

public val defaultColumnMeasurePolicy: MeasurePolicy
    get() {
        return Any() as MeasurePolicy
    }

@Composable
@PublishedApi
internal fun columnMeasurePolicy(
    verticalArrangement: Arrangement.Vertical,
    horizontalAlignment: Alignment.Horizontal
): MeasurePolicy {
    TODO()
}

@Composable
public fun Column(
    modifier: SwingModifier = SwingModifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit
) {
}

@Stable
public fun Constraints.constrain(size: Dimension): Dimension {
    return Any() as Dimension
}

@Stable
public fun Constraints.constrain(otherConstraints: Constraints): Constraints {
    TODO()
}

@Stable
public fun Constraints.isSatisfiedBy(size: Dimension): Boolean {
    TODO()
}

@Stable
public fun Constraints.offset(horizontal: Int = 0, vertical: Int = 0): Constraints {
    TODO()
}

public fun Constraints.shrunkBy(horizontal: Int, vertical: Int): Constraints {
    TODO()
}

@Composable
public fun Layout(
    measurePolicy: MeasurePolicy,
    modifier: SwingModifier = SwingModifier,
    parentDataProtocol: LayoutParentDataProtocol? = null,
    content: (@Composable ConstrainedScope.() -> Unit)?
) {
}

@Composable
public fun Layout(
    measurePolicy: MeasurePolicy,
    modifier: SwingModifier = SwingModifier
) {
}

public fun layoutParentDataProtocol(description: String): LayoutParentDataProtocol {
    TODO()
}

public val layoutModifierParentProtocol: ParentProtocol
    get() {
        return Any() as ParentProtocol
    }

public val boxParentDataProtocol: LayoutParentDataProtocol
    get() {
        return Any() as LayoutParentDataProtocol
    }

public val linearParentDataProtocol: LayoutParentDataProtocol
    get() {
        return Any() as LayoutParentDataProtocol
    }

public fun SwingModifier.onSizeChanged(onSizeChanged: (Dimension) -> Unit): SwingModifier {
    TODO()
}

public fun SwingModifier.onPlaced(onPlaced: (bounds: Rectangle) -> Unit): SwingModifier {
    TODO()
}

public val defaultRowMeasurePolicy: MeasurePolicy
    get() {
        return Any() as MeasurePolicy
    }

@PublishedApi
@Composable
internal fun rowMeasurePolicy(
    horizontalArrangement: Arrangement.Horizontal,
    verticalAlignment: Alignment.Vertical
): MeasurePolicy {
    TODO()
}

@Composable
public fun Row(
    modifier: SwingModifier = SwingModifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Left,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: @Composable RowScope.() -> Unit
) {
}

public data class Constraints(
    public val minWidth: Int = 0,
    public val maxWidth: Int = Int.MAX_VALUE,
    public val minHeight: Int = 0,
    public val maxHeight: Int = Int.MAX_VALUE
)

public fun interface Measurable {
    public fun measure(constraints: Constraints): Dimension
}

public class MeasureResult(public val size: Dimension, public val placements: List<Rectangle>)

public fun interface MeasurePolicy {
    public fun measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult
}

public class LayoutParentDataProtocol internal constructor(public val description: String) : ParentProtocol()

public interface ConstrainedScope

public interface BoxScope

public interface ColumnScope

public interface RowScope

public class Alignment private constructor() {
    public class Horizontal internal constructor()
    public class Vertical internal constructor()

    public companion object {
        public val TopStart: Alignment = Alignment()
        public val Start: Horizontal = Horizontal()
        public val Top: Vertical = Vertical()
    }
}

public object Arrangement {
    public class Horizontal internal constructor()
    public class Vertical internal constructor()

    public val Top: Vertical = Vertical()
    public val Left: Horizontal = Horizontal()
}

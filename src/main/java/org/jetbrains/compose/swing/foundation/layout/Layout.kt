/*
 * Provides Compose-style layout on top of Swing: composables such as Column and Row emit
 * LayoutNode panels through SwingApplier, and each panel holds a MeasurePolicy. A LayoutNode wraps
 * its child components as Measurables and passes them, with Constraints, to its policy. The
 * resulting MeasureResult supplies the panel's own size for getPreferredSize and the child bounds
 * that doLayout applies by index. Column and Row share one linear policy that stacks children
 * along one axis, and SwingApplier keeps the component tree in step with composition, revalidating
 * the root once each batch of changes ends.
 */
@file:JvmName("LayoutKt")
@file:JvmMultifileClass

package org.jetbrains.compose.swing.foundation.layout

import androidx.compose.runtime.AbstractApplier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import java.awt.Container
import java.awt.Dimension
import java.awt.Rectangle
import javax.swing.JPanel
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

@Composable
public fun Box(
    modifier: SwingModifier = SwingModifier,
) {
    // Emits no children, so emptyBoxMeasurePolicy sizes the node to the minimum of its
    // constraints.
    Layout(emptyBoxMeasurePolicy, modifier)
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

/**
 * Ignores the measurables and returns no placements; under Constraints() the size is 0×0, while
 * doLayout's exact constraints give back the panel's current size.
 */
public val emptyBoxMeasurePolicy: MeasurePolicy = MeasurePolicy { _: List<Measurable>, c: Constraints ->
    MeasureResult(Dimension(c.minWidth, c.minHeight), emptyList())
}

public val defaultColumnMeasurePolicy: MeasurePolicy
    get() {
        // Builds a new policy on every read, so callers that need a stable instance keep it with
        // remember, as columnMeasurePolicy does.
        return linearMeasurePolicy(true)
    }

@Composable
@PublishedApi
internal fun columnMeasurePolicy(
    verticalArrangement: Arrangement.Vertical,
    horizontalAlignment: Alignment.Horizontal
): MeasurePolicy {
    // The remembered instance is rebuilt only when the arrangement or alignment argument changes;
    // neither argument is passed into the policy.
    return remember(verticalArrangement, horizontalAlignment) { defaultColumnMeasurePolicy }
}

@Composable
public fun Column(
    modifier: SwingModifier = SwingModifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit
) {
    // Scope is a single object implementing every scope interface, so content runs with the same
    // receiver in Column and Row.
    Layout(columnMeasurePolicy(verticalArrangement, horizontalAlignment), modifier, linearParentDataProtocol) { Scope.content() }
}

@Stable
public fun Constraints.constrain(size: Dimension): Dimension {
    // Clamps each axis on its own: for example, width 150 under max 100 becomes 100, and height 20
    // under min 30 becomes 30. coerceIn throws if a minimum exceeds its maximum.
    return Dimension(size.width.coerceIn(minWidth, maxWidth), size.height.coerceIn(minHeight, maxHeight))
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
    // The factory creates a LayoutNode, and the update block assigns measurePolicy only when the
    // value differs from the last composition; nodes emitted by content are inserted under this
    // node.
    ComposeNode<LayoutNode, SwingApplier>(::LayoutNode, { set(measurePolicy) { this.measurePolicy = it } }) {
        content?.invoke(Scope)
    }
}

@Composable
public fun Layout(
    measurePolicy: MeasurePolicy,
    modifier: SwingModifier = SwingModifier
) {
    Layout(measurePolicy, modifier, null, null)
}

public fun layoutParentDataProtocol(description: String): LayoutParentDataProtocol {
    return LayoutParentDataProtocol(description)
}

public val layoutModifierParentProtocol: ParentProtocol
    get() {
        return Any() as ParentProtocol
    }

public val boxParentDataProtocol: LayoutParentDataProtocol
    get() {
        return Any() as LayoutParentDataProtocol
    }

/**
 * Created once when the file is initialized, so linearParentDataProtocol returns the same instance
 * on every read.
 */
private val linear = layoutParentDataProtocol("linear")

public val linearParentDataProtocol: LayoutParentDataProtocol
    get() {
        return linear
    }

public fun SwingModifier.onSizeChanged(onSizeChanged: (Dimension) -> Unit): SwingModifier {
    TODO()
}

public fun SwingModifier.onPlaced(onPlaced: (bounds: Rectangle) -> Unit): SwingModifier {
    TODO()
}

public val defaultRowMeasurePolicy: MeasurePolicy
    get() {
        return linearMeasurePolicy(false)
    }

@PublishedApi
@Composable
internal fun rowMeasurePolicy(
    horizontalArrangement: Arrangement.Horizontal,
    verticalAlignment: Alignment.Vertical
): MeasurePolicy {
    return remember(horizontalArrangement, verticalAlignment) { defaultRowMeasurePolicy }
}

@Composable
public fun Row(
    modifier: SwingModifier = SwingModifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Left,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: @Composable RowScope.() -> Unit
) {
    Layout(rowMeasurePolicy(horizontalArrangement, verticalAlignment), modifier, linearParentDataProtocol) { Scope.content() }
}

/**
 * The defaults describe unbounded space: zero minimums and Int.MAX_VALUE maximums.
 */
public data class Constraints(
    public val minWidth: Int = 0,
    public val maxWidth: Int = Int.MAX_VALUE,
    public val minHeight: Int = 0,
    public val maxHeight: Int = Int.MAX_VALUE
)

public fun interface Measurable {
    public fun measure(constraints: Constraints): Dimension
}

/**
 * placements are matched by index to the measured children, giving each child's rectangle in its
 * parent's coordinates.
 */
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

private object Scope : ConstrainedScope, ColumnScope, RowScope

/**
 * Vertical places children top to bottom at x 0; otherwise they go left to right at y 0. Each
 * child gets only the parent's cross-axis maximum, so the main axis is unbounded. bounds grows by
 * union with each placement: vertical children of 40×10 and 30×20 land at y 0 and y 10, for a
 * content size of 40×30, which the parent constraints then clamp.
 */
private fun linearMeasurePolicy(vertical: Boolean): MeasurePolicy {
    return MeasurePolicy { measurables, c ->
        val bounds = Rectangle()
        val placements = measurables.map {
            val size = it.measure(if (vertical) Constraints(maxWidth = c.maxWidth) else Constraints(maxHeight = c.maxHeight))
            Rectangle(if (vertical) 0 else bounds.width, if (vertical) bounds.height else 0, size.width, size.height)
                .also(bounds::add)
        }
        MeasureResult(c.constrain(bounds.size), placements)
    }
}

/**
 * With no layout manager, child positions come only from the measure policy's placements in
 * doLayout.
 */
internal class LayoutNode : JPanel(null) {
    var measurePolicy: MeasurePolicy = emptyBoxMeasurePolicy

    private fun measure(constraints: Constraints): MeasureResult {
        // Each child becomes a Measurable that reports its preferredSize clamped to whatever
        // constraints the policy passes in.
        return measurePolicy.measure(components.map { Measurable { c -> c.constrain(it.preferredSize) } }, constraints)
    }

    override fun getPreferredSize(): Dimension {
        // Measures under unbounded Constraints, so the result is the policy's natural size.
        return measure(Constraints()).size
    }

    override fun doLayout() {
        // Fixes both axes to the panel's current size, then gives each placement to the child at
        // the same index, so placements must follow component order and must not outnumber the
        // children.
        measure(Constraints(width, width, height, height)).placements.forEachIndexed { i, r -> getComponent(i).bounds = r }
    }
}

/**
 * Applies composition changes to an AWT tree; current is the container the composer is positioned
 * at.
 */
public class SwingApplier(root: Container) : AbstractApplier<Container>(root) {
    override fun insertTopDown(index: Int, instance: Container) {
        // Attaches each child to its parent as soon as it is created, working top-down.
        current.add(instance, index)
    }

    override fun insertBottomUp(index: Int, instance: Container) {
    }

    override fun remove(index: Int, count: Int) {
        // Removing at the same index repeatedly takes out count consecutive children, because each
        // removal shifts the rest down.
        repeat(count) { current.remove(index) }
    }

    override fun move(from: Int, to: Int, count: Int) {
        // Detaches the run first, then re-inserts it. On a forward move the target is reduced by
        // count, because the removals shifted later positions down: from 0, to 3 and count 2 on
        // [a,b,c,d] re-inserts at 1 and 2, giving [c,a,b,d].
        val moved = List(count) { current.getComponent(from).also { current.remove(from) } }
        moved.forEachIndexed { i, c -> current.add(c, (if (from > to) to else to - count) + i) }
    }

    override fun onClear() {
        // Empties the root container itself, not just the current node.
        root.removeAll()
    }

    override fun onEndChanges() {
        // Revalidates once per batch of applied changes, so Swing lays out the tree again and
        // reaches each LayoutNode's doLayout.
        root.revalidate()
    }
}

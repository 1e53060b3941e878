/*
 * Checks that Column stacks children downward and Row places them rightward. Each case composes
 * content into a Swing panel, sizes the root layout node to its preferred size, lays it out and
 * compares the bounds.
 */
package org.jetbrains.compose.swing.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.runtime.Recomposer
import java.awt.Dimension
import java.awt.Rectangle
import javax.swing.JPanel
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Test

public class LayoutTest {
    private fun layout(content: @Composable () -> Unit): List<Rectangle> {
        val root = JPanel()
        Composition(SwingApplier(root), Recomposer(EmptyCoroutineContext)).setContent(content)
        // Expects the content to emit exactly one root component, a LayoutNode.
        val node = root.getComponent(0) as LayoutNode
        node.size = node.preferredSize
        node.doLayout()
        return listOf(node.bounds) + node.components.map { it.bounds }
    }

    @Composable
    private fun Leaf(width: Int, height: Int) {
        // Ignores the measurables, clamps the requested size to the constraints, and places no
        // children.
        Layout(MeasurePolicy { _, c -> MeasureResult(c.constrain(Dimension(width, height)), emptyList()) })
    }

    @Test
    public fun columnStacksChildrenDown() {
        val bounds = layout { Column { Leaf(10, 20); Box(); Leaf(30, 5) } }
        // Column width is the widest child, 30, and height is 20+0+5=25; the empty Box sits at
        // y=20 with zero size.
        assertEquals(listOf(Rectangle(30, 25), Rectangle(10, 20), Rectangle(0, 20, 0, 0), Rectangle(0, 20, 30, 5)), bounds)
    }

    @Test
    public fun rowPlacesChildrenRightwards() {
        val bounds = layout { Row { Leaf(10, 20); Leaf(30, 5) } }
        // Row width is 10+30=40 and height is the tallest child, 20; the second leaf starts at
        // x=10.
        assertEquals(listOf(Rectangle(40, 20), Rectangle(10, 20), Rectangle(10, 0, 30, 5)), bounds)
    }
}

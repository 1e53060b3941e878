/*
 * An empty open modifier type whose companion object is itself an instance, so the bare name
 * SwingModifier works as a value.
 */
package org.jetbrains.compose.swing.modifier

public open class SwingModifier {
    public companion object : SwingModifier()
}

/*
 * Declares an empty open class that other types can subclass.
 */
package org.jetbrains.compose.swing.layout

public open class ParentProtocol

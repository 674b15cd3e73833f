/*
 * Divider styles for decorations; GRID is the only one.
 */
package decoration

enum class DividerType { GRID }

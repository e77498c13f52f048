/*
 * Immutable value pairing an index with start and end positions.
 */
package app.keyboard

data class DataIndices(val indices: Int, val start: Int, val end: Int)

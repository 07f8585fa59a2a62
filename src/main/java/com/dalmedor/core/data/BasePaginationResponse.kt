/*
 * One page of a paged listing: its items with page number, limit and totals.
 */
package com.dalmedor.core.data

/**
 * nextPage and prevPage are untyped and may be null.
 */
data class BasePaginationResponse<T>(
    val docs: List<T>,
    val hasNextPage: Boolean,
    val hasPrevPage: Boolean,
    val limit: Int,
    val nextPage: Any?,
    val page: Int,
    val pagingCounter: Int,
    val prevPage: Any?,
    val totalDocs: Int,
    val totalPages: Int
)

package de

/**
 * Adds no members; it only marks a subtype of d_2.
 */
interface f_2 : d_2

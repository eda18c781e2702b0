// Stand-in for the dev.kaccelero Schema annotation, written from its callers here.
package dev.kaccelero.annotations

/**
 * Documents a field with a readable [name] and an [example] value.
 */
annotation class Schema(val name: String, val example: String)

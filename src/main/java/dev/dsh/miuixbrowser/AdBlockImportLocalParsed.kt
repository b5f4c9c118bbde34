/*
 * Hands raw list text to AdParser.parse and returns its result unchanged.
 */
package dev.dsh.miuixbrowser

internal suspend fun importLocalParsed(text: String) = AdParser.parse(text)
